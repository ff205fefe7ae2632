/*
 * Runs the checkout bucket screen. It reads the Realm-stored positions flagged newOrder, the
 * selected promo position and gift from the preference store, and the single BucketBalance record,
 * then pushes totals, draft rows and dialogs to the view state. goToOrderDetailsScreen sends the
 * order for validation. On a server error it merges the corrections back into storage, rebuilds
 * the balance, and calls showTimeDialog, showProgressDialog and updateBonusLimit in that order.
 * bucketTotal and spentBonus live only in memory and are shared by the balance and bonus methods,
 * so the bonus cap depends on bucketTotal having been set first.
 */
package com.talvonix.base.ui.checkout.bucket

import com.talvonix.base.data.Results.Success
import com.talvonix.base.data.model.local.BucketBalance
import com.talvonix.base.data.model.local.OrderDraft
import com.talvonix.base.data.preferences.PreferenceStore
import com.talvonix.base.data.model.remote.request.OrderLine
import com.talvonix.base.data.model.remote.request.OrderRequest2
import com.talvonix.base.data.model.remote.request.OrderRequestBody
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.ui.presenter.BasePresenter
import com.talvonix.base.util.RxBus
import com.talvonix.base.util.SchedulersTransformer
import com.talvonix.base.util.ifNotNull
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CheckoutPresenter : BasePresenter<CheckoutView>() {

    lateinit var rxEventBus7: RxBus

    /**
     * Bucket sum in the same integer units as position prices. It is copied from the BucketBalance
     * record in showProgressDialog and is the base of the cashback cap in updateBonusLimit and
     * recalcTotals.
     */
    private var bucketTotal: Int = 0

    /**
     * Bonus the customer chose to spend. updateBonusLimit and recalcTotals lower it to the
     * cashback cap.
     */
    private var spentBonus: Int = 0

    fun getBucketTotal() = bucketTotal

    fun setBucketTotal(total: Int) {
        bucketTotal = total
    }

    fun getSpentBonus() = spentBonus

    // Takes the bonus the customer chose to spend.
    fun showBonus(bonus: Int) {
        spentBonus = bonus
    }
    // The stored settings under the name the bucket screen reads them by (presenter.order).
    val order: PreferenceStore
        get() = preferenceHelper

    private var timeSlots: List<String>? = null

    private var selectedPositions: Positions = Positions()

    /**
     * Builds the request from the chosen city, the promo code of the selected position, the
     * selected gift id and every stored position flagged newOrder, then validates it on the
     * server. A null errorMessage moves straight to the details screen. Otherwise the corrected
     * order in the response is merged back into local storage and the screen is redrawn.
     */
    fun goToOrderDetailsScreen() {
        val body: OrderRequestBody = OrderRequestBody()
        val order: OrderRequest2 = OrderRequest2()
        var orderLines: MutableList<OrderLine> = mutableListOf()
        order.cityId = preferenceHelper.city?.id
        preferenceHelper.selectedPosition.ifNotNull { order.promocode = it.promocode }
        preferenceHelper.selectedGift.ifNotNull { order.giftId = it.id.toInt() }
        // This query result is reused below when the server's corrections are applied, so the
        // positions updated there are exactly the lines that were sent.
        val orderedList: List<Positions> = Positions().query { equalTo("newOrder", true) }

        for (position: Positions in orderedList) {
            orderLines.add(OrderLine().apply {
                id = position.id
                quantity = position.quantity
                price = position.price
            })
        }
        order.positions = orderLines
        body.order = order
        // The subscription is registered with addDisposable. Failures are only printed, so a
        // failed call leaves the screen and storage unchanged.
        dataManager.validateOrder(body)
            .compose(SchedulersTransformer.getTransformer())
            .subscribe({ response ->
                if (response.errorMessage == null) {
                    viewState.goToOrderDetailsScreen()
                } else {
                    response.order?.apply {
                        promocode?.apply {
                            ifNotNull {
                                // An empty promocode in the response clears the selected position
                                // and refreshes the promo view. A non-empty or null promocode
                                // keeps it.
                                if (it.isEmpty()) {
                                    preferenceHelper.selectedPosition = null
                                    updateItemsView()
                                }
                            }
                        }
                        giftId?.apply {
                            ifNotNull {
                                // A gift id of 0 in the response clears the selected gift and
                                // refreshes the gift view in the same way.
                                if (it == 0) {
                                    preferenceHelper.selectedGift = null
                                    updateGiftsView()
                                }
                            }
                        }
                    }
                    var paidList = response.order?.positions
                    // A response that is not empty drops every position from the new order. An
                    // empty positions list returned by the server also drops them all. A null
                    // response.order or positions list leaves the positions as they are.
                    if (paidList != null) for (position in orderedList) {
                        // A position whose id appears in a non-empty list takes the price the
                        // server returned for that id. A position that is missing from the list
                        // leaves the new order. Each position is saved whichever branch ran.
                        if (paidList?.isEmpty()!!) {
                            position.newOrder = false
                        } else if (paidList?.any { it?.id == position.id }!!) {
                            position.price =
                                paidList?.first { it?.id == position.id }?.price!!
                        } else {
                            position.newOrder = false
                        }
                        position.save()
                    }
                    // The balance is rebuilt from zero as the sum of quantity times price over the
                    // positions still flagged newOrder, plus the selected position's price. For
                    // example, lines of 3 x 150 and 1 x 200 with a selected position priced 50
                    // give 700.
                    val balance = BucketBalance().queryFirst()
                    balance?.count = 0
                    for (position in Positions().query { equalTo("newOrder", true) }) {
                        balance?.count = balance?.count?.plus(position.quantity * position.price)!!
                    }
                    preferenceHelper.selectedPosition.ifNotNull {
                        balance?.count = balance?.count?.plus(it.price)!!
                    }
                    balance?.let { it.save() }
                    // The order matters. showTimeDialog redraws the draft rows, showProgressDialog
                    // copies the rebuilt balance into bucketTotal, and only then can
                    // updateBonusLimit cap spentBonus against it.
                    showTimeDialog()
                    showProgressDialog()
                    updateBonusLimit()
                    viewState.showErrorMessage(response.errorMessage!!)
                    // Shows the rebuilt balance minus the chosen bonus, so 700 with 100 spent
                    // shows 600.
                    viewState.showBalanceWithBonus(balance?.count!! - spentBonus)
                }
            }, {
                it.printStackTrace()
            }).also {
                addDisposable(it)
            }
    }

    /**
     * Turns the current order into OrderDraft rows. There is one row per newOrder position, then
     * the selected position as a hidden row, then the selected gift as an enabled row with a limit
     * of 0. removeItem later uses the hidden and enabled flags to tell these extra rows apart.
     */
    fun showTimeDialog() {
        val positions: MutableList<Positions> = Positions().query { equalTo("newOrder", true) }
                .toMutableList()
        var orderDrafts: ArrayList<OrderDraft> = ArrayList()
        for (position in positions) {
            var draft: OrderDraft = OrderDraft()
            draft.serverId = position.id
            draft.title = position.name
            draft.count = position.quantity
            draft.limit = position.price
            draft?.ids = position.multipliers
            orderDrafts.add(draft)
        }
        //Add selected position
        preferenceHelper.selectedPosition.ifNotNull {
            var draft: OrderDraft = OrderDraft()
            draft.serverId = it.id
            draft.title = it.name
            draft.count = it.quantity
            draft.hidden = true
            draft.limit = it.price
            orderDrafts.add(draft)
        }
        //Add selected gift
        preferenceHelper.selectedGift.ifNotNull {
            var draft: OrderDraft = OrderDraft()
            draft.serverId = it.id
            draft.title = it.name
            draft.count = it.count
            draft.enabled = true
            draft.limit = 0
            orderDrafts.add(draft)
        }
        // When there are no positions, no selected position and no gift, the empty view is shown
        // instead of the list.
        if (orderDrafts.isEmpty()) {
            viewState.showEmptyView()
        } else {
            viewState.showAllOrderedPositions(orderDrafts)
        }
        timeSlots = preferenceHelper.configuration?.checkoutSettings?.chefGift?.levels
    }

    /**
     * Removes count units of the draft's position. A hidden row also clears the selected position,
     * and an enabled row also clears the selected gift, but only when its id equals the draft's
     * serverId. The stored position with that id, if any, loses count from its quantity and leaves
     * the new order only when it reaches exactly 0. Both views are refreshed afterwards.
     */
    fun removeItem(orderDraft: OrderDraft,
                   count: Int) {
        val positions = preferenceHelper.selectedPosition
        val gift = preferenceHelper.selectedGift
        if (orderDraft.hidden) {
            positions.ifNotNull {
                if (it.id == orderDraft.serverId) {
                    preferenceHelper.selectedPosition = null
                }
            }
        }
        if (orderDraft.enabled) {
            gift.ifNotNull {
                // The gift is matched by its id (the draft's serverId), as the position is.
                if (it.id == orderDraft.serverId) {
                    preferenceHelper.selectedGift = null
                }
            }
        }
        var orderedPositions = Positions().queryFirst { equalTo("id", orderDraft.serverId) }
        orderedPositions?.let {
            it.quantity -= count
        }
        orderedPositions.ifNotNull {
            if (it.quantity == 0) {
                it.newOrder = false
            }
            it.save()
        }
        updateGiftsView()
        updateItemsView()
    }

    /**
     * Flags the stored position with the draft's serverId as part of the new order and raises its
     * quantity by count. Nothing happens when no position has that id, and no view is refreshed
     * here.
     */
    fun addItem(orderDraft: OrderDraft,
                count: Int) {
        var orderedPositions = Positions().queryFirst { equalTo("id", orderDraft.serverId) }
        orderedPositions?.let {
            it.newOrder = true
        }
        orderedPositions?.let {
            it.quantity += count
        }
        orderedPositions?.save()
    }

    /**
     * Copies the first BucketBalance record into bucketTotal and shows it. For every chef-gift
     * level above the balance, the position flagged isSelectedGift is unselected and taken out of
     * the new order. With levels 500 and 1000 and a balance of 700, only the 1000 level triggers
     * this. With no balance record yet, one holding 0 is saved and nothing is shown.
     */
    fun showProgressDialog() {
        var bucketBalance: List<BucketBalance> = BucketBalance().queryAll()
        if (bucketBalance.isNotEmpty()) {
            bucketTotal = bucketBalance.first().count
            val balance = bucketBalance.first().count
            preferenceHelper.configuration?.checkoutSettings?.chefGift?.levels!!.forEach {
                if (balance < it.toDouble()) {
                    val gift = Positions().queryFirst { equalTo("isSelectedGift", true) }
                    gift?.setSelectedGift(false)
                    gift?.newOrder = false
                    gift?.save()
                    updateGiftsView()
                }
            }
            viewState.showBalance(balance)
            viewState.showBalanceWithBonus(bucketTotal - spentBonus)
        } else {
            BucketBalance(0).save()
        }
    }

    /**
     * Caps spentBonus at the cashback limit percentage of bucketTotal using integer division, so a
     * total of 950 with a limit of 30 gives a cap of 285. The view is told only when the bonus was
     * actually lowered.
     */
    fun updateBonusLimit() {
        val maxSpend = bucketTotal * preferenceHelper.configuration?.checkoutSettings?.cashback?.limit!! / 100
        if (spentBonus > maxSpend) {
            spentBonus = maxSpend
            viewState.showBonus(spentBonus)
        }
    }

    /**
     * Uses the restaurant banner's schedule when pickup is enabled in the config and the pickup
     * preference is the string "true", and the checkout schedule otherwise. It then walks the
     * entries for the current city and, within each one, checks the time windows of the first
     * range whose day spec covers today.
     */
    fun updateDeliveryTimes() {
        if (preferenceHelper.configuration != null) {
            var slots: List<AppConfig.ScheduleEntry>
            if (preferenceHelper.configuration?.section?.isPickupEnabled!!) {
                if (preferenceHelper.pickup != null && preferenceHelper.pickup == "true") {
                    slots = preferenceHelper.restaurantBanner?.schedule!!
                } else {
                    slots = preferenceHelper.configuration?.checkoutSettings?.schedule!!
                }
            } else {
                slots = preferenceHelper.configuration?.checkoutSettings?.schedule!!
            }
            val cityId = preferenceHelper.city?.id
            val calendar = Calendar.getInstance()
            val today = calendar.get(Calendar.DAY_OF_WEEK)
            // Calendar starts the week on Sunday (1); slots number days from Monday (1) to Sunday (7)
            val now: Int
            // Saturday, which Calendar numbers 7, becomes 6 here, and Sunday becomes 7.
            if (today == 1) {
                now = 7
            } else {
                if (today > 1) {
                    now = today - 1
                } else {
                    now = today
                }
            }
            val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
            val date = calendar.time

            for (slot in slots) {
                if (cityId != null && slot.cityId == cityId) {
                    for (timeSlot in slot.range!!) {
                        // A day spec takes one of three forms. A range such as "1-5" reads only
                        // the characters at index 0 and 2 as its bounds, so day 3 matches it. A
                        // comma list such as "1,3,5" matches by exact element. A lone digit
                        // matches itself.
                        if (timeSlot.from?.contains("-")!!) {
                            val dayFrom = timeSlot.from!!.substring(0, 1).toInt()
                            val dayTo = timeSlot.from!!.substring(2, 3).toInt()
                            if (dayFrom <= now && dayTo >= now) {
                                pickTimeSlot(timeSlot, date)
                                break
                            }
                        } else if (timeSlot.from?.contains(",")!!) {
                            val daysList = timeSlot.from?.split(",")
                            if (daysList?.contains(now.toString())!!) {
                                pickTimeSlot(timeSlot, date)
                                break
                            }
                        } else if (timeSlot.from?.length!! == 1) {
                            if (timeSlot.from!!.contains(now.toString())) {
                                pickTimeSlot(timeSlot, date)
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Parses each HH:mm pair from times and timesEnd by index, so timesEnd must be at least as
     * long as times. Each pair sets today's hour and minute on fresh calendars, and pairs with an
     * empty side are skipped. The time dialog is shown only when the current moment lies strictly
     * inside none of the windows. For a window of 10:00 to 22:00, 21:59 counts as open.
     */
    private fun pickTimeSlot(timeSlot: AppConfig.ScheduleRange,
                             date: Date) {
        var activeSlotExists = false
        for (slotIndex in timeSlot.times!!.indices) {
            val timeFrom = timeSlot.times!![slotIndex]
            val timeTo = timeSlot.timesEnd!![slotIndex]
            if (timeFrom.isEmpty() || timeTo.isEmpty()) {
                continue
            }
            val startTime = Calendar.getInstance()
            val endTime = Calendar.getInstance()
            startTime.set(Calendar.HOUR_OF_DAY, timeFrom.substring(0, timeFrom.indexOf(":")).toInt())
            endTime.set(Calendar.HOUR_OF_DAY, timeTo.substring(0, timeTo.indexOf(":")).toInt())
            startTime.set(Calendar.MINUTE, timeFrom.substring(timeFrom.indexOf(":") + 1, timeFrom.length).toInt())
            endTime.set(Calendar.MINUTE, timeTo.substring(timeTo.indexOf(":") + 1, timeTo.length).toInt())
            if (date.after(startTime.time) && date.before(endTime.time)) {
                activeSlotExists = true
                break
            }
        }
        if (!activeSlotExists) {
            viewState.showTimeDialog()
        }
    }

    /**
     * Clears the stored order in preferences and the cart through the data manager, then shows the
     * empty view.
     */
    fun clearOrder() {
        preferenceHelper.order = null
        dataManager.clearCart()
        viewState.showEmptyView()
    }

    /**
     * Runs only with a non-empty API token. A user without feedback posts Success on the event bus
     * and shows the current bonuses. A non-null feedback is shown instead.
     */
    fun loadUserInfo() {
        if (preferenceHelper.apiToken.isNotEmpty()) {
            dataManager.user
                    .compose(SchedulersTransformer.getTransformer())
                    .subscribe({
                        if (it.feedback == null) {
                            rxEventBus.post(Success())
                            viewState.showActualBonuses(it)
                        } else {
                            viewState.showFeedback(it.feedback)
                        }
                    }, {
                        it.printStackTrace()
                    }).also {
                        addDisposable(it)
                    }
        }
    }

    /**
     * Recomputes the payable amount after a bonus change. The bonus is first capped as in
     * updateBonusLimit, then the total minus the bonus is shown, floored at 0. With a total of
     * 950, a limit of 30 and a bonus of 400, the bonus becomes 285 and 665 is shown. The total
     * view is shown only while some bonus is spent.
     */
    fun recalcTotals() {
        var maxSpend = bucketTotal * preferenceHelper.configuration?.checkoutSettings?.cashback?.limit!! / 100
        if (spentBonus > maxSpend) {
            spentBonus = maxSpend
            viewState.showBonus(spentBonus)
            maxSpend = bucketTotal - spentBonus
        } else if (bucketTotal > spentBonus) {
            maxSpend = bucketTotal - spentBonus
        } else {
            maxSpend = 0
        }
        viewState.showBalanceWithBonus(maxSpend)
        viewState.showBalance(bucketTotal)
        viewState.showTotalBalanceView(spentBonus != 0)
    }

    fun updateItemsView() {
        viewState.showPromocode(preferenceHelper.selectedPromo)
    }

    fun updateGiftsView() {
        viewState.showSelectedGift(preferenceHelper.selectedGift)
    }

    /**
     * Writes the bonus into the stored order only when withBonuses is set, a bonus was chosen and
     * an order exists. The order is written back to preferences in every case, unchanged
     * otherwise.
     */
    fun saveOrder(withBonuses: Boolean) {
        var order = preferenceHelper.order
        if (withBonuses && spentBonus != 0 && order != null) {
            order.order?.apply {
                this.setBonuses(spentBonus)
            }
        }
        preferenceHelper.order = order
    }

    /**
     * Adds amount to, or subtracts it from, the first stored BucketBalance and saves it.
     * bucketTotal is not touched, so showProgressDialog must run to pick up the change.
     */
    fun adjustBalance(amount: Int,
                      increase: Boolean) {
        val bucketBalance = BucketBalance().queryFirst()
        if (increase) {
            bucketBalance?.count = bucketBalance?.count?.plus(amount)!!
        } else {
            bucketBalance?.count = bucketBalance?.count?.minus(amount)!!
        }
        bucketBalance?.save()
    }

    fun loadStreets() {
        dataManager.streets
                .compose(SchedulersTransformer.getTransformer())
                .subscribe({

                }, {
                    it.printStackTrace()
                }).also {
                    addDisposable(it)
                }
    }
}
