/*
 * Shows the checkout basket: a recycler of order drafts with plus/minus steppers, totals, and
 * entry points to the gift, bonus-payment and promo screens. The fragment is the Moxy view for
 * CheckoutPresenter, which owns the order and bucket total and calls back into the show* methods
 * that write totals into text views. Several methods read those totals back out of the text by
 * stripping the currency string and parsing an integer, so the displayed text also serves as
 * state. onConfigReceived decides which bonus, gift and promo containers are visible, and that
 * visibility then gates updateGiftAvailability and updateTotalBonusText. Tapping Next saves the
 * order and swaps in CheckoutFragment on the back stack.
 */
package com.talvonix.base.ui.checkout.bucket

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.TextView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.bumptech.glide.Glide
import app.ui.gone
import app.ui.isVisible
import app.ui.setClickAction
import app.ui.show
import com.talvonix.base.ApiConfig
import com.talvonix.base.R
import com.talvonix.base.data.Results
import com.talvonix.base.data.model.local.OrderDraft
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.data.model.remote.response.GiftPositions
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.data.model.remote.response.UserProfile
import com.talvonix.base.ui.checkout.CheckoutActivity
import com.talvonix.base.ui.checkout.bonus.BonusPaymentActivity
import com.talvonix.base.ui.checkout.navigation.CheckoutFragment
import com.talvonix.base.ui.checkout.specials.BonusSpecialsActivity
import com.talvonix.base.ui.common.BaseFragment
import com.talvonix.base.ui.feedback.FeedbackActivity
import com.talvonix.base.ui.gift.GiftActivity
import com.talvonix.base.util.ExtensionsKt.fromHtml
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_bucket.*

class BucketFragment : BaseFragment(), CheckoutView {

    // BaseFragment inflates this layout; the synthetic view references used throughout come from
    // fragment_bucket.
    override fun getLayoutId(): Int = R.layout.fragment_bucket

    // Filled by Dagger and also registered with Moxy; the @ProvidePresenter getter below hands
    // Moxy this same injected instance, so it must be injected before Moxy asks for it.
    @Inject
    @InjectPresenter
    lateinit var presenter: CheckoutPresenter

    // Returns the injected presenter, so view callbacks and the fragment's direct calls reach one
    // object.
    val presenterChecked: CheckoutPresenter
        @ProvidePresenter get() = presenter

    // Injected adapter whose data list holds OrderDraft rows; list positions match the recycler
    // positions used by the child-click handler.
    @Inject
    lateinit var adapter: BucketItemAdapter

    // Kept so showEmptyView and showAllOrderedPositions can toggle the remove-all action; it is
    // null until onCreateOptionsMenu runs, and the safe calls then do nothing.
    private var optionsMenu: Menu? = null
    // Holds only the working-hours warning from showTimeDialog, so a new one can dismiss the
    // previous one and onDestroyView can close it.
    private var alertDialog: AlertDialog? = null
    // Sent to GiftActivity as its description; written by the posted block in
    // updateGiftAvailability and stays empty until the gift container is visible and that block
    // has run.
    var paymentNote: String = ""
    // Set only in onConfigReceived when cashback is enabled and the user has a nonzero bonus
    // balance; sent to BonusPaymentActivity.
    var bonusDescription: String = ""
        private set
    // Counter text in the form "spent/cap", for example spent 50 and cap 120 gives "50/120"; built
    // by updateTotalBonusText.
    var totalBonusText: String = ""
        private set

    // Passes the bonus amount held by the activity's presenter to this presenter first, then
    // triggers the loads and dialogs, wires the click handlers and the list, and ends by
    // recalculating totals and setting the toolbar title.
    override fun initViews(savedInstanceState: Bundle?) {

        presenter.showBonus((activity as CheckoutActivity).presenter.getBonus())
        presenter.loadUserInfo()
        presenter.updateBonusLimit()
        presenter.updateItemsView()
        presenter.showTimeDialog()
        presenter.showProgressDialog()
        presenter.updateDeliveryTimes()
        presenter.loadStreets()

        // Next proceeds only once the order has a user; until then a tap does nothing.
        btn_next.setClickAction {
            if (presenter.order.user != null) {
                presenter.goToOrderDetailsScreen()
            }
        }

        recycle_ordering_positions.layoutManager = LinearLayoutManager(activity)
        // The adapter gets the config section before it is attached, so the first bind already has
        // it.
        adapter.setSummary(presenter.order.config?.section)
        recycle_ordering_positions.adapter = adapter
        // Nested scrolling is turned off so the list does not scroll on its own inside its parent.
        recycle_ordering_positions.isNestedScrollingEnabled = false

        container_bonus_gift.setClickAction {
            val bundle = Bundle()
            // The balance is parsed from the crossed-out total text, e.g. "1250 " plus the
            // currency string becomes 1250; any other text makes toInt throw
            // NumberFormatException.
            bundle.putInt(GiftActivity.getBalanceKey(), text_total_value_no_bonus.text!!
                    .toString()
                    .replace(getString(R.string.rub_currency), "")
                    .trim()
                    .toInt())
            bundle.putString(GiftActivity.getDescriptionKey(), paymentNote)
            val requestCode = getGiftCode()
            val intent = Intent(activity!!, GiftActivity::class.java)
            intent.putExtras(bundle)

            // The code comes from the companion getter; only -1 falls back to a plain start, in
            // which case onActivityResult is never reached for this screen.
            if (requestCode != -1) {
                startActivityForResult(intent, requestCode)
            } else {
                startActivity(intent)
            }
        }

        container_bonus_payment.setClickAction {
            val bundle = Bundle()
            bundle.putString(BonusPaymentActivity.descriptionKey, bonusDescription)
            // The bonus screen receives the description, the amount already spent and the counter
            // text, which updateTotalBonusText may not have built yet if the container was hidden.
            bundle.putInt(BonusPaymentActivity.currentBonusKey, presenter.getSpentBonus())
            bundle.putString(BonusPaymentActivity.bonusCounterKey, totalBonusText)
            val requestCode = getBonusCode()
            val intent = Intent(activity!!, BonusPaymentActivity::class.java)
            intent.putExtras(bundle)

            if (requestCode != -1) {
                startActivityForResult(intent, requestCode)
            } else {
                startActivity(intent)
            }
        }

        container_special_offers.setClickAction {
            // The specials screen gets an empty bundle; on return, onActivityResult refreshes the
            // bonus limit whatever the result code.
            val bundle = Bundle()

            val requestCode = getSpecialsCode()
            val intent = Intent(activity!!, BonusSpecialsActivity::class.java)
            intent.putExtras(bundle)

            if (requestCode != -1) {
                startActivityForResult(intent, requestCode)
            } else {
                startActivity(intent)
            }
        }

        // Adds a divider between rows, using a color resource and a stroke-width dimension.
        com.divider.decoration.DividerItemDecoration.with(activity!!)
                .drawable(R.color.divider, R.dimen.divider_stroke_width)
                .build()
                .addTo(recycle_ordering_positions)

        // Handles the minus and plus icons inside a row; both change the count by one step and
        // adjust the row price, the bucket total and the balance by item.limit times that step.
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            val item = baseQuickAdapter.getItem(i) as OrderDraft
            var crossedPrice: Int
            val minPriced: Int

            // the smallest id of the item is used as the quantity step
            val ids = item.ids
            // ids.sort() reorders item.ids in place; e.g. ids [3, 2] become [2, 3] and the step is
            // 2. Null or empty ids use a step of 1.
            if (ids != null && ids.isNotEmpty()) {
                ids.sort()
                minPriced = ids[0]!!.toInt()
            } else {
                minPriced = 1
            }
            if (view.id == R.id.image_minus) {
                val amountTextView = baseQuickAdapter.getViewByPosition(recycle_ordering_positions, i, R.id.text_multi) as TextView
                val priceTextView = baseQuickAdapter.getViewByPosition(recycle_ordering_positions, i, R.id.text_money) as TextView

                // A count of 1 or exactly one step would empty the row, so that case asks for
                // confirmation instead. Example: count 6, step 2, limit 150, row text "600" gives
                // count 4, row 300 and a bucket total lowered by 300.
                if (item.count != 1 && item.count != minPriced) {
                    item.count -= minPriced
                    amountTextView.text = item.count.toString()
                    baseQuickAdapter.data[i] = item
                    presenter.removeItem(item, minPriced)
                    // The row price is read back from the row's own text; a null text throws at
                    // !!.
                    crossedPrice = priceTextView.text
                        ?.toString()
                        ?.replace(getString(R.string.rub_currency), "")
                        ?.trim()
                        ?.toInt()!! - (item.limit * minPriced)
                    // Unlike the confirm branch below, the new total comes from the presenter's
                    // bucket total rather than the on-screen text.
                    val newBucketTotal = presenter.getBucketTotal() - item.limit * minPriced
                    priceTextView.text = "${crossedPrice} ${getString(R.string.rub_currency)}"
                    presenter.setBucketTotal(newBucketTotal)
                    presenter.adjustBalance(item.limit * minPriced, false)
                    presenter.recalcTotals()
                    // Lowering the total may drop the order below the selected gift's threshold,
                    // so the gift is rechecked.
                    checkGift()
                } else {
                    // Runs only on the delete button: decrements, removes row i, and derives the
                    // new total from the crossed-out total text minus the step price; an emptied
                    // list switches to the empty view.
                    val dialogListener = DialogInterface.OnClickListener { _, _ ->
                        item.count -= minPriced
                        amountTextView.text = item.count.toString()
                        baseQuickAdapter.data[i] = item
                        presenter.removeItem(item, minPriced)
                        presenter.adjustBalance(item.limit * minPriced, false)
                        baseQuickAdapter.remove(i)
                        val newTotal = text_total_value_no_bonus.text
                            .toString()
                            .replace(getString(R.string.rub_currency), "")
                            .trim()
                            .toInt() - (item.limit * minPriced)
                        presenter.setBucketTotal(newTotal)
                        presenter.recalcTotals()
                        if (baseQuickAdapter.data.size == 0) {
                            showEmptyView()
                        }
                        checkGift()
                    }
                    // Colors come from the stored configuration theme; Color.parseColor throws
                    // IllegalArgumentException on a string it cannot parse.
                    val colorPrimary = presenter.preferenceHelper.configuration?.section?.theme?.alert?.text
                    val colorText = presenter.preferenceHelper.configuration?.section?.theme?.alert?.button
                    val background = presenter.preferenceHelper.configuration?.section?.theme?.alert?.background
                    val alert: AlertDialog = AlertDialog.Builder(activity!!)
                            .setMessage(fromHtml("<font color='$colorPrimary'>${getString(R.string.bucket_remove_item_dialog_title).format(item.title)}</font>"))
                            .setNegativeButton(R.string.bucket_remove_item_dialog_cancel, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                            .setPositiveButton(R.string.bucket_remove_item_dialog_delete, dialogListener)
                            .create()
                    // The dialog is shown before styling because AlertDialog.getButton returns
                    // null until the dialog has been shown.
                    alert.show()
                    alert.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor(background)))
                    alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorText))
                    alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(colorText))
                }
            } else if (view.id == R.id.image_plus) {
                val amountTextView = baseQuickAdapter.getViewByPosition(recycle_ordering_positions, i, R.id.text_multi) as TextView
                val priceTextView = baseQuickAdapter.getViewByPosition(recycle_ordering_positions, i, R.id.text_money) as TextView
                // There is no upper bound on the count. Example: count 4, step 2, limit 150, row
                // text "300" gives count 6 and row 600.
                item.count += minPriced
                amountTextView.text = item.count.toString()
                baseQuickAdapter.data[i] = item
                presenter.addItem(item, minPriced)
                crossedPrice = priceTextView.text
                    ?.toString()
                    ?.replace(getString(R.string.rub_currency), "")
                    ?.trim()
                    ?.toInt()!! + (item.limit * minPriced)
                val newTotal = presenter.getBucketTotal() + item.limit * minPriced
                priceTextView.text = "${crossedPrice} ${getString(R.string.rub_currency)}"
                presenter.setBucketTotal(newTotal)
                presenter.recalcTotals()
                presenter.adjustBalance(item.limit * minPriced, true)
            }
        }
        presenter.recalcTotals()
        (activity as CheckoutActivity).supportActionBar?.title = getString(R.string.bucket_toolbar_title)
        updateBonusTitle()
    }

    // Clears the selected gift once the bucket total falls below the gift's value, e.g. total 900
    // against value "1000", then resets the gift title and re-runs the time warning. A null or
    // non-numeric value throws at !! or toInt.
    private fun checkGift() {
        val gift = presenter.order.gift
        if (gift != null) {
            val bucketTotal = presenter.getBucketTotal()
            val giftTotal =  gift.value?.toInt()!!
            if (bucketTotal < giftTotal) {
                presenter.order.gift = null
                presenter.showTimeDialog()
                text_gift_title.text = getString(R.string.bonus_gift)
            }
        }
    }
    // Reads the bonus from the activity's presenter: 0 keeps the generic label, otherwise e.g. 150
    // is formatted into the pay-by-bonuses text; totals are recalculated afterwards.
    private fun updateBonusTitle() {
        val spentBonus = (activity as CheckoutActivity).presenter.getBonus()
        if (spentBonus == 0) {
            text_bonus_title.text = getString(R.string.bonus_payment)
        } else {
            text_bonus_title.text = getString(R.string.pay_by_bonuses).format(spentBonus.toString())
        }
        presenter.recalcTotals()
    }

    // Always uses the pay-by-bonuses format, even for 0, unlike updateBonusTitle and
    // onActivityResult.
    override fun showBonus(text: Int) {
        text_bonus_title.text =
                getString(R.string.pay_by_bonuses).format(text.toString())
    }

    // Recomputes the bonus counter from the current totals and the stored user.
    override fun showActualBonuses(it: UserProfile) {
        updateTotalBonusText()
    }

    // The feedback screen reads the pending feedback from the stored user.
    override fun showFeedback(feedback: UserProfile.Feedback?) {
        startActivity(Intent(activity!!, FeedbackActivity::class.java))
    }

    // Hands the spent bonus to the activity presenter's setOrderId, saves the order with whether
    // bonus payment is visible, then replaces the container with CheckoutFragment.fragment on the
    // back stack so Back returns here.
    override fun goToOrderDetailsScreen() {
        (activity as CheckoutActivity).presenter.setOrderId(presenter.getSpentBonus())
        presenter.saveOrder(isVisible(container_bonus_payment))
        fragmentManager!!
                .beginTransaction()
                .replace(R.id.frame_fragment_container, CheckoutFragment.fragment)
                .addToBackStack("OrderCheckoutFragment")
                .commit()
    }

    // A single-button alert styled with the same theme colors; each must parse or parseColor
    // throws.
    override fun showErrorMessage(errorMessage: String) {
        val colorPrimary = presenter.preferenceHelper.configuration?.section?.theme?.alert?.text
        val colorBackground = presenter.preferenceHelper.configuration?.section?.theme?.alert?.background
        val colorText = presenter.preferenceHelper.configuration?.section?.theme?.alert?.button
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity!!)
        val alert: AlertDialog = builder.setMessage(fromHtml("<font color='$colorPrimary'>$errorMessage</font>"))
                .setPositiveButton(R.string.cancel_order_dialog_btn, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                .create()
        alert.show()
        alert.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor(colorBackground)))
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(colorText))
    }

    // Runs only while the gift container is visible. The work is posted to the total view so it
    // reads the text after the updates already queued on the UI thread. It parses the crossed-out
    // total and the first configured gift level, and skips everything if either is null.
    private fun updateGiftAvailability() {
        if (isVisible(container_bonus_gift)) {
            text_total_value_no_bonus.post {
                val val_with_bonus = text_total_value_no_bonus?.text
                        ?.toString()
                        ?.replace(getString(R.string.rub_currency), "")
                        ?.trim()
                        ?.toInt()
                val gift_val = presenter.preferenceHelper.configuration?.checkoutSettings?.chefGift
                        ?.levels?.first()?.toInt()
                val orderGift = presenter.order.gift
                if (gift_val != null && val_with_bonus != null) {
                    // A gift already chosen whose value now exceeds the total is dropped from the
                    // order.
                    if (orderGift != null && val_with_bonus < orderGift.value?.toInt()!!) {
                        presenter.order.gift = null
                    }
                    // Shortfall case: first level 1000 and total 700 give "300" in the unavailable
                    // note; minus signs are stripped from the formatted text.
                    if (gift_val > val_with_bonus) {
                        paymentNote =
                                getString(R.string.gift_unavailable_desc).format((gift_val - val_with_bonus).toString())
                                .replace("-", "")
                    } else {
                        // Collects every level the total reaches and overwrites paymentNote for
                        // each in turn, so the last qualifying level in config order remains;
                        // levels [1000, 2000, 3000] with total 2500 give "2000".
                        val giftValues = presenter.preferenceHelper.configuration?.checkoutSettings?.chefGift?.levels!!
                        val availableItems = ArrayList<String>()
                        for (value in giftValues) {
                            if (val_with_bonus >= value.toInt()){
                                availableItems.add(value)
                            }
                        }
                        availableItems.forEach {
                            paymentNote = getString(R.string.gift_available_desc).format(it)
                        }
                    }
                }
            }
        }
    }

    // Runs only while the bonus container is visible. Cashback is the crossed-out total times the
    // percent, divided by 100 as an integer, e.g. 1250 * 5 / 100 = 62. If that exceeds the user's
    // bonus balance the balance is shown as the cap instead, e.g. spent 0 and balance 40 give
    // "0/40". A missing total, percent or user throws at !!.
    private fun updateTotalBonusText() {
        if (isVisible(container_bonus_payment)) {
            val withoutBonus = text_total_value_no_bonus?.text
                    ?.toString()
                    ?.replace(getString(R.string.rub_currency), "")
                    ?.trim()
                    ?.toInt()
            val cashbackPercent = presenter.preferenceHelper.user?.cashbackPercent
            val spent = presenter.getSpentBonus()
            val added = (withoutBonus!!.toInt() * cashbackPercent!!) / 100
            val maxBonus = presenter.order.user!!.bonuses
            if (added > maxBonus) {
                totalBonusText = "$spent/$maxBonus"
            } else {
                totalBonusText = "$spent/$added"
            }
        }
    }

    // Each branch matches one companion request code. Gift needs RESULT_OK to reload the items,
    // specials refreshes on any result, bonus needs RESULT_OK to apply the entered amount. Every
    // result, unrelated codes included, ends by re-running the time warning.
    override fun onActivityResult(
            requestCode: Int, resultCode: Int, data:
            Intent?
    ) {
        if (requestCode == giftRequestCode && resultCode == Activity.RESULT_OK) {
            presenter.updateItemsView()
        } else if (requestCode == specialsRequestCode) {
            presenter.updateBonusLimit()
            presenter.showProgressDialog()
        } else if (requestCode == bonusRequestCode && resultCode == Activity.RESULT_OK) {
            val bonuses = data?.getIntExtra("entered_bonuses", 0)
            // With null data the safe call yields null and !! throws; a missing extra gives 0,
            // which restores the generic title below.
            presenter.showBonus(bonuses!!)
            presenter.recalcTotals()
            if (presenter.getSpentBonus() == 0) {
                text_bonus_title.text = getString(R.string.bonus_payment)
            } else {
                text_bonus_title.text =
                        getString(R.string.pay_by_bonuses).format(presenter.getSpentBonus().toString())
            }
        }
        presenter.showTimeDialog()
    }

    // Null shows the generic promo title; otherwise the title shows the promo's name and price.
    override fun showPromocode(promocode: Positions?) {
        if (promocode == null) {
            text_special_offers_title.text = getString(R.string.promokod_title)
        } else {
            text_special_offers_title.text =
                    getString(R.string.promo_selected).format(promocode.name, promocode.price.toString())
        }
    }

    // Besides the title, this writes the gift into the order, so this callback is how a selection
    // or a clearing reaches the order.
    override fun showSelectedGift(gift: GiftPositions?) {
        if (gift != null) {
            presenter.order.gift = gift
            text_gift_title.text = getString(R.string.gift_selected).format(gift.name)
        } else {
            presenter.order.gift = null
            text_gift_title.text = getString(R.string.bonus_gift)
        }
    }

    override fun showTotalBalanceView(show: Boolean) {
        if (show) text_total_value_no_bonus.show() else text_total_value_no_bonus.gone()
    }

    // The crossed-out text is written first because both follow-up methods parse it.
    override fun showBalance(orderTotal: Int) {
        showCrossedTotal(orderTotal.toString())
        updateGiftAvailability()
        updateTotalBonusText()
    }

    // Updates the payable total, then recomputes the gift note and bonus counter from the
    // crossed-out text, which this call does not change.
    override fun showBalanceWithBonus(orderTotalBonus: Int)  {
        text_total_value_wth_bonus.text = "$orderTotalBonus ${getString(R.string.rub_currency)}"
        updateGiftAvailability()
        updateTotalBonusText()
    }

    // Strikes and bolds the whole string with no currency suffix; readers strip the currency
    // string anyway, so parsing works either way.
    fun showCrossedTotal(balance: String) {
        val ss = SpannableString(balance)
        ss.setSpan(StrikethroughSpan(), 0, balance.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(StyleSpan(Typeface.BOLD), 0, balance.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text_total_value_no_bonus.text = ss
    }

    // Closes any earlier warning, then picks a schedule list: the restaurant banner's when pickup
    // is enabled and the stored pickup flag is "true", otherwise the checkout settings'. A missing
    // pickup setting or schedule throws at !!.
    override fun showTimeDialog() {
        alertDialog?.let { noNull ->
            if (noNull.isShowing) {
                noNull.dismiss()
            }
        }

        val theme = presenter.order.config?.section?.theme
        val cityId = presenter.order.city?.id
        val methods = if (presenter.preferenceHelper.configuration?.section?.isPickupEnabled!!) {
            if (presenter.preferenceHelper.pickup != null && presenter.preferenceHelper.pickup == "true") {
                presenter.preferenceHelper.restaurantBanner?.schedule!!
            } else {
                presenter.preferenceHelper.configuration?.checkoutSettings?.schedule!!
            }
        } else {
            presenter.preferenceHelper.configuration?.checkoutSettings?.schedule!!
        }
        // first with a predicate throws NoSuchElementException when no entry matches the order's
        // city.
        val timesConfig = methods?.first { entry -> entry.cityId == cityId }
        // The technical-outage text wins when that flag is set; otherwise the regular not-working
        // text is shown. Either one null throws.
        val timesMessage = if (timesConfig?.technicalNotWorking!!) {
            timesConfig?.technicalNotWorkingText!!
        } else {
            timesConfig.notWorkingText!!
        }

        // Stored in the field so a later call or onDestroyView can dismiss it.
        alertDialog = AlertDialog.Builder(activity!!)
                .setTitle(fromHtml("<font color='${theme?.alert?.text}'>${getString(R.string.alert_time_warning_title)}</font>"))
                .setMessage(fromHtml("<font color='${theme?.alert?.text}'>$timesMessage</font>"))
                .setNegativeButton(R.string.alert_time_warning_ok, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                .create()
        alertDialog?.show()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor(theme?.alert?.background)))
        alertDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(Color.parseColor(theme?.alert?.button))
    }

    // Hides the list, the Next button and the remove-all action, and shows the empty placeholder.
    override fun showEmptyView() {
        optionsMenu?.findItem(R.id.action_remove)?.isVisible = false
        nested_content.gone()
        btn_next.gone()
        linear_empty_view.show()
    }

    // Reverses showEmptyView and replaces the adapter's data with the given positions.
    override fun showAllOrderedPositions(positions: List<OrderDraft>) {
        optionsMenu?.findItem(R.id.action_remove)?.isVisible = true
        linear_empty_view.gone()
        btn_next.show()
        nested_content.show()
        adapter.setNewData(positions)
    }

    // Containers are only ever shown here, never hidden. Bonus payment needs cashback enabled, a
    // user, and a nonzero bonus balance; the gift and promo containers need their enabled flags.
    // Colors are then applied, and each must parse or parseColor throws.
    override fun onConfigReceived(config: AppConfig) {
        super.onConfigReceived(config)
        if (config.checkoutSettings?.cashback != null) {
            if (config.checkoutSettings?.cashback!!.isEnabled) {
                if (presenter.order.user != null) {
                    if (presenter.order.user!!.bonuses != 0) {
                        container_bonus_payment.show()
                        bonusDescription = getString(R.string.bucket_pay_boneses_description)
                                .format(presenter.order.user?.bonuses,
                                        presenter.preferenceHelper.user?.cashbackPercent)
                    }
                }
            }
        }
        if (config.checkoutSettings?.chefGift != null) {
            if (config.checkoutSettings?.chefGift!!.isEnabled) {
                container_bonus_gift.show()
            }
        }
        if (config.checkoutSettings?.promo?.enabled == true) {
            container_special_offers.show()
        }
        val colorPrimary = config.section?.toolbar?.cart?.backgroundColor
        val colorStroke = config.section?.toolbar?.cart?.borderColor
        val colorBonus = config.section?.theme?.cart?.accentColor
        val colorBG = config.section?.toolbar?.cart?.fontColorButton
        val colorText = config.section?.theme?.cart?.fontColor
        val colorTextTotal = config.section?.toolbar?.themeColors?.textColor
        image_bonus.setColorFilter(Color.parseColor(colorBonus), PorterDuff.Mode.SRC_IN)
        image_chef.setColorFilter(Color.parseColor(colorBonus), PorterDuff.Mode.SRC_IN)
        image_promo.setColorFilter(Color.parseColor(colorBonus), PorterDuff.Mode.SRC_IN)
        text_total.setTextColor(Color.parseColor(colorTextTotal))
        text_total_value_wth_bonus.setTextColor(Color.parseColor(colorTextTotal))
        text_total_value_no_bonus.setTextColor(Color.parseColor(colorTextTotal))
        text_gift_title.setTextColor(Color.parseColor(colorTextTotal))
        text_bonus_title.setTextColor(Color.parseColor(colorTextTotal))
        text_special_offers_title.setTextColor(Color.parseColor(colorTextTotal))
        // mutate() gives this button its own drawable state, so recoloring does not alter other
        // views that use button_border.
        val buttonBackground: GradientDrawable = ContextCompat.getDrawable(mContext, R.drawable.button_border)?.mutate() as GradientDrawable
        buttonBackground.setColor(Color.parseColor(colorPrimary))
        buttonBackground.setStroke(2, Color.parseColor(colorStroke))
        btn_next.background = buttonBackground
        btn_next.setTextColor(Color.parseColor(colorBG))
        text_empty.setTextColor(Color.parseColor(colorText))
        // The logo URL is the image base URL followed by the configured image path.
        Glide.with(this)
                .load(ApiConfig.ImageBaseUrl.url + config.section?.theme?.cart?.imgUrl)
                .into(image_logo)
    }

    // The remove-all action starts hidden when the adapter has no rows at menu creation.
    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.menu_bucket, menu)
        optionsMenu = menu
        if (adapter.data.size == 0) {
            optionsMenu?.findItem(R.id.action_remove)?.isVisible = false
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_remove) {
            val theme = presenter.order.config?.section?.theme
            val colorText = theme?.alert?.button
            val colorPrimary = theme?.alert?.text
            val colorBG = theme?.alert?.background
            // On confirmation, posts Results.StatusFlag(-1, false) on the event bus and then
            // clears the order through the presenter.
            val dialogListener = DialogInterface.OnClickListener { _, _ ->
                rxEventBus.post(Results.StatusFlag(-1, false))
                presenter.clearOrder()
            }
            val alert = AlertDialog.Builder(activity!!)
                    .setMessage(fromHtml("<font color='$colorPrimary'>${getString(R.string.bucket_remove_all_items_dialog_title)}</font>"))
                    .setNegativeButton(R.string.bucket_remove_all_items_dialog_cancel, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                    .setPositiveButton(R.string.bucket_remove_all_items_dialog_delete, dialogListener)
                    .create()
            alert.show()
            alert.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor(colorBG)))
            alert.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(Color.parseColor(colorText))
            alert.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(Color.parseColor(colorText))
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    // Dismissed and dropped so the warning does not outlive the view it was built from.
    override fun onDestroyView() {
        alertDialog?.dismiss()
        alertDialog = null
        super.onDestroyView()
    }

    // Each code is used both to start a screen and to match its result in onActivityResult, so the
    // three must stay distinct; getFragment returns a new instance on every call.
    companion object {
        private var giftRequestCode = 10001
        private var bonusRequestCode = 10003
        private var specialsRequestCode = 10002
        fun getGiftCode(): Int = giftRequestCode
        fun getBonusCode(): Int = bonusRequestCode
        fun getSpecialsCode(): Int = specialsRequestCode
        fun getFragment(): BucketFragment {
            return BucketFragment()
        }
    }
}
