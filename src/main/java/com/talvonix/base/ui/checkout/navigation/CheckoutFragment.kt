package com.talvonix.base.ui.checkout.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.FragmentManager
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.ui.gone
import app.ui.setClickAction
import app.ui.show
import com.arellomobile.mvp.presenter.InjectPresenter
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.talvonix.base.R
import com.talvonix.base.data.Results
import com.talvonix.base.data.model.remote.request.Date
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.data.model.remote.response.OrderResponse
import com.talvonix.base.data.model.remote.response.UserProfile
import com.talvonix.base.payment.PaymentRequestFactory
import com.talvonix.base.ui.address.RestaurantAddressActivity
import com.talvonix.base.ui.checkout.CheckoutActivity
import com.talvonix.base.ui.checkout.address.CheckoutAddressActivity
import com.talvonix.base.ui.checkout.address.list.AddressListFragment
import com.talvonix.base.ui.checkout.delivery.DeliveryTypeActivity
import com.talvonix.base.ui.checkout.payment.CheckoutPaymentActivity
import com.talvonix.base.ui.checkout.success.OrderSuccessFragment
import com.talvonix.base.ui.common.BaseFragment
import com.talvonix.base.ui.custom_views.DateTimePickerDialog
import com.talvonix.base.ui.web.WebActivity
import kotlinx.android.synthetic.main.fragment_checkout.*
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The order form: contact, where the order goes (address or restaurant), delivery type, time,
 * payment, persons, comment and bonuses. The screens it opens write their choice into the current
 * order (PreferenceStore.getCurrentOrder); the form marks that part valid, shows it, and places
 * the order once the presenter finds every required part valid.
 */
class CheckoutFragment : BaseFragment(), CheckoutView {

    @InjectPresenter
    lateinit var presenter: CheckoutPresenter

    /** The injected presenter, for the Moxy binder (CheckoutPresenterProvider). */
    fun getPresenterOrThrow(): CheckoutPresenter = presenter

    override fun getLayoutId(): Int = R.layout.fragment_checkout

    override fun initViews(savedInstanceState: Bundle?) {
        (activity as CheckoutActivity).supportActionBar?.title = getString(R.string.checkout_form_title)
        // The spent bonus comes from the cart through the activity's presenter.
        presenter.setBonusSpent((activity as CheckoutActivity).presenter.getBonus())
        presenter.showUserData()
        presenter.loadUserInfo()

        watch(edit_name) { presenter.setNameValid(it.isNotBlank()) }
        watch(edit_phone) { presenter.setPhoneValid(it.isNotBlank()) }
        edit_comment.setOnEditorActionListener(HideKeyboardListener)

        text_address.setClickAction { openAddress() }
        text_delivery_type.setClickAction { startActivityForResult(Intent(activity!!, DeliveryTypeActivity::class.java), DELIVERY_TYPE_REQUEST_CODE) }
        text_payment.setClickAction { openPayment() }
        text_time.setClickAction { openTime() }

        val settings = presenter.preferenceHelper.configuration?.checkoutSettings
        if (settings?.numberOfPersons?.enabled == true) {
            edit_persons.show()
            watch(edit_persons) { presenter.updateDeliveryDays(it.toIntOrNull() ?: 0) }
        }
        if (settings?.orderConfirmType?.isEnabled == true) {
            check_confirm.show()
            check_confirm.isChecked = settings.orderConfirmType!!.isDefaultValue
        }
        // The time is asked for only where the presenter requires it: pickup with time selection on.
        if (settings?.deliveryTime == null || presenter.preferenceHelper.pickup != "true") {
            text_time.gone()
        }
        text_bonus.text = getString(R.string.pay_by_bonuses).format(presenter.getBonusSpent().toString())
        text_total.text = "${presenter.getBonusDifference(presenter.getBonusSpent())} ${getString(R.string.rub_currency)}"

        btn_make_order.setClickAction {
            presenter.setComment(edit_comment.text.toString())
            presenter.setDeliveryDays(if (check_confirm.isChecked) 1 else 0)
            showProgressDialog(true)
            if (presenter.preferenceHelper.currentOrder?.order?.payMethod == GOOGLE_PAY_METHOD) payWithGooglePay() else placeOrder(null)
        }
        disposables.add((activity as CheckoutActivity).eventBus.observe(Results.ActivityResult::class.java).subscribe { onGooglePayResult(it) })
        presenter.checkValidation()
    }

    private fun placeOrder(paymentData: String?) {
        presenter.makeOrder(edit_phone.text.toString(), edit_name.text.toString(), presenter.getBonusSpent(), paymentData)
    }

    // The wallet's sheet for the order's total; its answer reaches CheckoutActivity, which posts it on the bus.
    private fun payWithGooglePay() {
        val total = PaymentRequestFactory.INSTANCE.microsToString(presenter.getBonusDifference(presenter.getBonusSpent()) * 1000000L)
        val request = PaymentDataRequest.fromJson(PaymentRequestFactory.INSTANCE.createPaymentDataRequest(total).toString())
        AutoResolveHelper.resolveTask(PaymentRequestFactory.INSTANCE.createPaymentsClient(activity!!).loadPaymentData(request), activity!!, getRequestCode())
    }

    // Paid: the order goes with the card's token as payment_data; a closed sheet places nothing.
    private fun onGooglePayResult(result: Results.ActivityResult) {
        val paymentData = if (result.resultCode == Activity.RESULT_OK) PaymentData.getFromIntent(result.data) else null
        if (paymentData == null) {
            showProgressDialog(false)
            return
        }
        placeOrder(JSONObject(paymentData.toJson()).getJSONObject("paymentMethodData").getJSONObject("tokenizationData").getString("token"))
    }

    private fun watch(field: EditText, onChange: (String) -> Unit) {
        field.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onChange(s.toString())
                presenter.checkValidation()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    // In pickup mode the order goes to a restaurant; otherwise, and with address types on, the address
    // screen chooses (or adds) the address and writes it into the current order.
    private fun openAddress() {
        if (presenter.preferenceHelper.pickup == "true" && presenter.preferenceHelper.configuration?.section?.addressTypesEnabled != true) {
            val intent = Intent(activity!!, RestaurantAddressActivity::class.java)
            SelectIntentSetter(intent)
            startActivityForResult(intent, RESTAURANT_REQUEST_CODE)
        } else {
            startActivityForResult(Intent(activity!!, CheckoutAddressActivity::class.java), ADDRESS_REQUEST_CODE)
        }
    }

    // The address screens return the chosen address (or pickup address) under one key.
    private fun showAddress(data: Intent?) {
        val address = data?.getParcelableExtra<Parcelable>(AddressListFragment.resultKey)
        text_address.text = when (address) {
            is UserProfile.Address -> "${address.street}, ${address.building}"
            is UserProfile.PickupAddress -> address.address
            else -> null
        }
        presenter.setAddressValid(address != null)
    }

    private fun openPayment() {
        val bundle = Ref.ObjectRef<Bundle>()
        bundle.element = Bundle()
        bundle.element.putInt(CheckoutPaymentActivity.companion.allSumKey, presenter.getBonusDifference(presenter.getBonusSpent()))
        BundleFlagSetter(bundle)(presenter.preferenceHelper.currentOrder?.order?.isPickup == true)
        val intent = Intent(activity!!, CheckoutPaymentActivity::class.java)
        intent.putExtras(bundle.element)
        startActivityForResult(intent, PAYMENT_TYPE_REQUEST_CODE)
    }

    private fun openTime() {
        val colors = presenter.preferenceHelper.configuration?.section?.theme?.alert
        var picker: DateTimePickerDialog? = null
        picker = DateTimePickerDialog.Builder()
                .setListener { date, dateString, hour, minute ->
                    val envelope = presenter.preferenceHelper.currentOrder
                    envelope?.order?.setDate(Date().apply {
                        setDay(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date))
                        setHour(hour)
                        setMinute(minute)
                    })
                    presenter.preferenceHelper.saveCurrentOrder(envelope)
                    text_time.text = "%s %02d:%02d".format(dateString, hour, minute)
                    presenter.setTimeValid(true)
                    presenter.checkValidation()
                    picker?.dialog?.dismiss()
                }
                .build(baseActivity, colors, text_time.text.toString())
        picker.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            RESTAURANT_REQUEST_CODE -> {
                // The restaurant screen stores the chosen restaurant; the order is picked up there.
                val restaurant = presenter.preferenceHelper.restaurantBanner
                val envelope = presenter.preferenceHelper.currentOrder
                envelope?.order?.setWorkshopId(restaurant?.id?.toString())
                envelope?.order?.setIsPickup(true)
                presenter.preferenceHelper.saveCurrentOrder(envelope)
                text_address.text = restaurant?.name
                presenter.setAddressValid(restaurant != null)
            }
            ADDRESS_REQUEST_CODE -> showAddress(data)
            DELIVERY_TYPE_REQUEST_CODE -> {
                // With address types on, the type comes back with its address (TypeAddressActivity).
                if (data?.hasExtra(AddressListFragment.resultKey) == true) showAddress(data)
                val deliveryType = data?.getParcelableExtra<AppConfig.AddressTypeHolder.AddressType>("deliveryType")
                        ?: data?.getParcelableExtra<AppConfig.AddressTypeHolder.AddressType>("selected_address_type")
                text_delivery_type.text = deliveryType?.text
                presenter.setUseBonus(deliveryType?.pickupTakeaway)
                presenter.setDeliveryValid(true)
            }
            PAYMENT_TYPE_REQUEST_CODE -> {
                text_payment.text = data?.getStringExtra(CheckoutPaymentActivity.companion.resultPaymentKey)
                presenter.setPaymentValid(true)
            }
            PAYMENT_REQUEST_CODE -> openSuccess(presenter.getDiscount(), presenter.getTotalPrice())
        }
        presenter.checkValidation()
    }

    override fun onSuccessValidation() {
        btn_make_order.isEnabled = true
    }

    override fun onFailedValidation() {
        btn_make_order.isEnabled = false
    }

    override fun showUserData(userProfile: UserProfile?) {
        edit_name.setText(userProfile?.name)
        edit_phone.setText(userProfile?.phone)
    }

    override fun showOrderMade(response: OrderResponse) {
        openSuccess(response.number, response.sum)
    }

    // The order is made; it is paid on the payment page, and the success screen follows its OK.
    override fun showOrderWithOnlinePay(response: OrderResponse) {
        val intent = Intent(activity!!, WebActivity::class.java)
        intent.putExtra(WebActivity.getBundleUrlKey(), response.url)
        intent.putExtra(WebActivity.getBundleTitleKey(), getString(R.string.checkout_form_pay_online_title))
        startActivityForResult(intent, PAYMENT_REQUEST_CODE)
    }

    // The cart and the form are done: the success screen is left alone on the back stack.
    private fun openSuccess(number: Int?, sum: Double?) {
        val arguments = Bundle()
        arguments.putInt(OrderSuccessFragment.getOrderNumberKey(), number ?: 0)
        arguments.putDouble(OrderSuccessFragment.getSumKey(), sum ?: 0.0)
        arguments.putBoolean(OrderSuccessFragment.getFlagKey(), check_confirm.isChecked)
        val success = OrderSuccessFragment.newInstance()
        success.arguments = arguments
        fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fragmentManager!!.beginTransaction()
                .replace(R.id.frame_fragment_container, success)
                .addToBackStack("OrderSuccessFragment")
                .commit()
    }

    companion object companion {
        /** The online payment page (WebActivity); MainActivity uses the same code for it. */
        const val PAYMENT_REQUEST_CODE = 3001
        private const val RESTAURANT_REQUEST_CODE = 3003
        private const val DELIVERY_TYPE_REQUEST_CODE = 3004
        private const val PAYMENT_TYPE_REQUEST_CODE = 3005
        private const val GOOGLE_PAY_REQUEST_CODE = 3006
        private const val ADDRESS_REQUEST_CODE = 3007
        /** The pay_method of Google Pay among the server's payment types. */
        private const val GOOGLE_PAY_METHOD = 1

        val fragment: CheckoutFragment
            get() = CheckoutFragment()

        /** The Google Pay sheet's code: its result reaches CheckoutActivity, which posts it on the bus. */
        fun getRequestCode(): Int = GOOGLE_PAY_REQUEST_CODE
    }
}
