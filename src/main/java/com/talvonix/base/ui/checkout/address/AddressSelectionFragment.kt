/*
 * Shows checkout choices as either delivery addresses or pickup points and returns the picked one
 * to the host activity as its result. The factory stores both lists in the arguments bundle, and
 * initViews reads them back to choose the mode, fill the injected adapter and wire the click
 * handlers. In pickup mode it also shows a pickup line with a bold price and, depending on a gift
 * threshold, a discount notice. A row click hands the new order address to the presenter and
 * finishes the activity with RESULT_OK. onAddressRemoved and onConfigReceived later update the
 * same adapter and views.
 */
package com.talvonix.base.ui.checkout.address

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.gone
import app.ui.show
import com.divider.decoration.DividerItemDecoration
import com.talvonix.base.R
import com.talvonix.base.data.Results
import com.talvonix.base.data.model.remote.request.OrderAddress
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.data.model.remote.response.UserProfile
import com.talvonix.base.ui.checkout.address.list.AddressListFragment
import com.talvonix.base.ui.common.BaseFragment
import javax.inject.Inject

class AddressSelectionFragment : BaseFragment(), AddressRemoveListener {
    @Inject
    lateinit var presenter: CheckoutAddressPresenter
    @Inject
    lateinit var adapter: AddressRecycleAdapter

    companion object Factory {
        /**
         * Either list may be null, and initViews treats a null addresses list as pickup mode. The
         * bundle keys must match the ones read back in initViews.
         */
        fun newInstance(
            addresses: ArrayList<UserProfile.Address>?,
            pickupAddresses: ArrayList<UserProfile.PickupAddress>?
        ): AddressSelectionFragment {
            val fragment = AddressSelectionFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("addresses", addresses)
            bundle.putParcelableArrayList("pickupAddresses", pickupAddresses)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Delegates unchanged to newInstance.
         */
        fun factory(addresses: ArrayList<UserProfile.Address>?, pickupAddresses: ArrayList<UserProfile.PickupAddress>?) = newInstance(addresses, pickupAddresses)
    }

    /** The injected presenter, for the Moxy binder (AddressDeliveryModule). */
    fun getPresenterInstance() = presenter

    override fun getLayoutId(): Int {
        return R.layout.fragment_checkout_address
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // requireView throws unless the fragment's view already exists, so this must run after the
        // layout is inflated.
        val recycleAddresses = requireView().findViewById(R.id.recycle_addresses) as RecyclerView
        recycleAddresses.layoutManager = LinearLayoutManager(activity)
        recycleAddresses.adapter = adapter
        // dividers between the address rows
        DividerItemDecoration
            .with(activity)
            .drawable(
                R.color.divider,
                R.dimen.divider_stroke_width
            )
            .asSpace()
            .build()
            .addTo(recycleAddresses)

        val addresses: ArrayList<UserProfile.Address>? =
            arguments?.getParcelableArrayList("addresses")
        val pickupAddresses: ArrayList<UserProfile.PickupAddress>? =
            arguments?.getParcelableArrayList("pickupAddresses")
        // The mode is decided only by addresses being null; pickupAddresses is not checked here.
        if (addresses == null) {
            //pickup
            val config=presenter.getPreferenceHelper().getConfig()
            val deliverySettings = config?.getCheckoutSettings()?.getPickup()
            if (deliverySettings != null) {
                // The total is used twice: it is shown in the pickup text and compared with the
                // gift threshold below.
                val total=presenter.calculateTotal(deliverySettings.percent)
                val currency = " $total " + requireBaseContext().getString(R.string.rub_currency)
                val span = SpannableString(deliverySettings.text + currency)
                // Only the appended price part is bold. With text "Pickup" and a total of 500, the
                // currency string is " 500 " plus the currency name, and the span runs from its
                // start to the end of the whole string.
                span.setSpan(
                    StyleSpan(Typeface.BOLD),
                    span.length - currency.length,
                    span.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val attentionSpan =
                    SpannableString(requireBaseContext().getString(R.string.attention) + getString(R.string.discount_message))
                // Bolds just the attention prefix, from 0 to its length, and leaves the discount
                // message plain.
                attentionSpan.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    requireBaseContext().getString(R.string.attention).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val textPickup = requireView().findViewById<TextView>(R.id.text_pickup)
                val textDiscount = requireView().findViewById<TextView>(R.id.text_discount)
                textPickup.text = span
                textDiscount.text = attentionSpan
                show(textPickup)
                val giftPositions=presenter.getPreferenceHelper().getGiftPositions()
                // When there are no gift positions, the discount notice keeps whatever visibility
                // the layout gives it.
                if (giftPositions != null) {
                    // The threshold value must be non-null here, because !! throws otherwise. A
                    // total below it shows the notice and any other total hides it.
                    if (total < giftPositions.value!!.toInt()) {
                        show(textDiscount)
                    }else gone (textDiscount)
                }
            }
            adapter.setNewData(pickupAddresses as List<UserProfile.PickupAddress>)
        } else {
            adapter.setNewData(addresses as List<UserProfile.Address>)
             // Each AccountHolder event appends its account to the list. The subscription is kept
             // in disposables.
             disposables.add(
                rxEventBus.observe(Results.AccountHolder::class.java).subscribe { accountHolder: Results.AccountHolder ->
                    val account = accountHolder.getAccount()
                    adapter.addData (account as UserProfile.Address)
                }
            )
            // The empty state is checked only once, against the initial data, and later appended
            // accounts do not hide it again.
            if (adapter.itemCount == 0) {
                show(requireView().findViewById<TextView>(R.id.text_empty))
                show(requireView().findViewById<ImageView>(R.id.image_empty))
            }
        }
        // A View can have only one parent, so any earlier empty view is detached before a fresh
        // one is inflated and set.
        if (adapter.getEmptyView() != null) {
            if (adapter.getEmptyView().getParent() != null) (adapter.getEmptyView().getParent() as ViewGroup).removeView(
                adapter.getEmptyView()
            )
        }
        val emptyView: View =
            LayoutInflater.from(baseActivity).inflate(R.layout.empty_view, null)
        adapter.setEmptyView(emptyView)
        val textEmpty = adapter.getEmptyView().findViewById(R.id.text_empty) as TextView?
        if (textEmpty != null) textEmpty.setText(R.string.empty_data)

        // Only the delete icon acts. Its row is cast to Address, and the presenter gets the
        // position so the row can be removed later.
        adapter.setOnItemChildClickListener { _, view: View, position: Int ->
            // the clicked item must exist
            adapter.getItem(position)!!
            if (view.id == R.id.image_delete)
                presenter.deleteAddress(adapter.getItem(position) as UserProfile.Address, position)
        }
        // A row click selects the item, or ignores it when delivery to that address is denied.
        adapter.setOnItemClickListener { adapter, view, position ->

            val item = adapter.getItem(position)
            val isAddress = item is UserProfile.Address

            if (isAddress) {
                val address = item as UserProfile.Address
                val conditions = address.deliveryConditions
                // delivery to this address is denied
                if (conditions != null && conditions.denied != null) return@setOnItemClickListener
            }

            val intent = Intent()
            // The "pickup" type extra is put on every result, for addresses and pickup points
            // alike.
            intent.putExtra("type", "pickup")
            if (isAddress) {
                intent.putExtra(AddressListFragment.AddressExtras.extraKey(), item as Parcelable)
                // Copies street, streetId (as a string), flat and building into a new
                // OrderAddress. The presenter gets false, a null id and that address.
                val orderAddress = OrderAddress()
                val address = item as UserProfile.Address
                orderAddress.setStreet(address.street)
                orderAddress.streetId = address.streetId.toString()
                orderAddress.flat = address.flat
                orderAddress.building = address.building
                presenter.updateOrderAddress(false, null, orderAddress)
            } else if (item is UserProfile.PickupAddress) {
                // For a pickup point the presenter gets true, the point's id as a string and no
                // address.
                presenter.updateOrderAddress(true, item.id.toString(), null)
                intent.putExtra(AddressListFragment.AddressExtras.extraKey(), item as Parcelable)
            }

            // The result is set before finish so the caller receives it. An item of neither type
            // still returns RESULT_OK, with only the type extra.
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }

    /**
     * Removes the row at the given position and shows the layout's empty text and image once no
     * rows remain.
     */
    override fun onAddressRemoved(position: Int) {
        adapter.remove(position)
        if (adapter.getItemCount() == 0) {
            show(requireView().findViewById(R.id.text_empty))
            show(requireView().findViewById(R.id.image_empty))
        }
    }

    /**
     * Each color string must be one that Color.parseColor accepts. The adapter's empty view gets
     * the accent color, while the layout's own text_empty gets the text color.
     */
    override fun onConfigReceived(config: AppConfig) {
        super.onConfigReceived(config)
        val section = config.getSection()
        val theme = section?.getTheme()
        val colors = theme?.getColors()
        adapter.setTypeInfo(section?.getToolbar())
        adapter.setSettings(section?.getTheme())
        // Relies on initViews having already installed the adapter's empty view.
        val textEmpty = adapter.getEmptyView().findViewById(R.id.text_empty) as TextView?
        if (textEmpty != null) textEmpty.setTextColor(Color.parseColor(colors?.accentColor))
        requireView().findViewById<TextView>(R.id.text_empty)
            .setTextColor(Color.parseColor(colors?.textColor))
        requireView().findViewById<ImageView>(R.id.image_empty)
            .setColorFilter(Color.parseColor(colors?.iconColor), PorterDuff.Mode.SRC_IN)
        requireView().findViewById<TextView>(R.id.text_discount)
            .setTextColor(Color.parseColor(colors?.accentColor))
        requireView().findViewById<TextView>(R.id.text_pickup)
            .setTextColor(Color.parseColor(colors?.accentColor))

    }
}
