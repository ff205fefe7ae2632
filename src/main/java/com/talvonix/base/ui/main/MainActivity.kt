/*
 * Runs the main screen: a side drawer picks what fills the fragment container, a bottom sheet
 * tracks the current order, and a map shows where the courier is. The injected OrderPresenter
 * loads data and calls back into the MainView methods here (showData, showActiveOrder,
 * updateCourierPosition, afterSuccess and the rest), and this class turns each result into view
 * changes. Event-bus subscriptions, two broadcast receivers and onActivityResult feed further
 * changes back into the presenter. The drawer adapter's active flags and the presenter's selected
 * position are kept in step whenever the shown section changes. onConfigReceived recolours almost
 * every view from the server theme.
 */
package com.talvonix.base.ui.main

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.FloatingActionButton
import android.support.v4.content.ContextCompat
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.telephony.PhoneNumberUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dd.ShadowLayout
import com.talvonix.base.ApiConfig
import com.talvonix.base.R
import com.talvonix.base.data.Results
import com.talvonix.base.data.model.local.ItemSummary
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.data.preferences.PreferenceStore
import com.talvonix.base.data.model.remote.response.OrderResponse
import com.talvonix.base.data.model.remote.response.OrderStatus
import com.talvonix.base.data.model.remote.response.PaymentType
import com.talvonix.base.data.model.remote.response.UserProfile
import com.talvonix.base.data.service.SuperdostavkaMessagingService
import com.talvonix.base.ui.promocodes.PromocodesFragment
import com.talvonix.base.ui.catalog.bucket.HorizontalCatalogFragment
import com.talvonix.base.ui.catalog.items.VerticalCatalogFragment
import com.talvonix.base.ui.checkout.CheckoutActivity
import com.talvonix.base.ui.checkout.navigation.CheckoutFragment
import com.talvonix.base.ui.city.SelectCityActivity
import com.talvonix.base.ui.common.BaseActivity
import com.talvonix.base.ui.custom_views.LabelFilterDialog
import com.talvonix.base.ui.custom_views.UnpaidAlertDialogBuilder
import com.talvonix.base.ui.catalog2.FavoriteFragment
import com.talvonix.base.ui.feedback.FeedbackActivity
import com.talvonix.base.ui.login.LoginActivity
import com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsActivity
import com.talvonix.base.ui.order.list.ActiveOrdersActivity
import com.talvonix.base.ui.web.PageFragment
import com.talvonix.base.ui.web.WebActivity
import com.talvonix.base.util.ExtensionsKt.fromHtml
import com.talvonix.base.util.ifNotNull
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import com.talvonix.base.util.setMargins
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapFragment
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.vicpin.krealmextensions.queryAll
import com.mikepenz.materialize.util.UIUtils
import app.ui.show
import app.ui.invisible
import app.ui.gone
import app.ui.isVisible
import app.ui.setClickAction
import app.ui.dpToPx
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.android.synthetic.main.activity_main.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Hosts the whole main screen and acts as the MainView for OrderPresenter and as the map-ready
 * callback for the courier map.
 */
class MainActivity :
    BaseActivity(), MainView,
    OnMapReadyCallback {

    /**
     * Request codes for the screens opened for a result; onActivityResult tells the returns apart
     * by these values.
     */
    companion object {
        /**
         * Passed to startActivityForResult for city selection; an OK result reloads payment
         * options.
         */
        private var REQUEST_SELECT_CITY = 1001
        /**
         * A plain login from the drawer; an OK result reloads the drawer items and posts an empty
         * result event.
         */
        private var REQUEST_LOGIN = 1002
        /**
         * A return under this code reloads order details and store location whatever the result
         * code is.
         */
        private var REQUEST_CHECKOUT = 1003
        /**
         * A login started because checkout needed it; an OK result goes straight on to checkout.
         */
        private var REQUEST_LOGIN_FOR_CHECKOUT = 1004

        /**
         * Read-only view of the city request code, used by the drawer's change-city button.
         */
        val selectCityRequestCode: Int
            get() = REQUEST_SELECT_CITY

        /**
         * Read-only view of the login request code, used by the drawer's login entry.
         */
        val loginRequestCode: Int
            get() = REQUEST_LOGIN
    }


    /**
     * Does the loading and actions for this screen; most view methods here are called back from
     * it.
     */
    @Inject
    lateinit var mainPresenter: OrderPresenter
    
    /**
     * Drawer list adapter; each item's active flag marks the selected section and must match the
     * presenter's selected position.
     */
    @Inject
    lateinit var mAdapter: DrawerItemAdapter

    // The stored settings under the name this screen reads them by.
    private val prefs: PreferenceStore
        get() = preferencesHelper

    /**
     * Created in setupToolbarAndDrawer; onPostCreate, onConfigurationChanged and the home button
     * all pass through to it.
     */
    private var drawerToggle: ActionBarDrawerToggle? = null
    /**
     * The courier marker, made on the first non-zero position and moved after that, so the map
     * holds at most one car marker.
     */
    private var carMarker: Marker? = null
    /**
     * Stays null until onMapReady; updateCourierPosition does nothing to the map while it is null.
     */
    private var googleMap: GoogleMap? = null
    /**
     * The unpaid-order alert that is showing, if any; a non-null value stops showUnpaidOrderAlert
     * from opening a second one.
     */
    var dialog: Dialog? = null
    /**
     * Controls the order sheet; set once in initViews and read by the show/hide order methods.
     */
    var bottomSheetBehavior: BottomSheetBehavior<RelativeLayout>? = null
        private set

    /**
     * On the cancel-order broadcast it hides the order sheet and drops the presenter's
     * subscriptions; registered in onCreate and unregistered in onDestroy.
     */
    private val cityChangeReceiver = object : BroadcastReceiver() {
        // The broadcast contents are not read; only its arrival matters.
        override fun onReceive(context: Context, intent: Intent) {
            noCurrentOrder()
            mainPresenter.disposeSubscriptions()
        }
    }

    /**
     * On the cancel-status broadcast it asks the presenter to reload the store location; its
     * lifetime matches the receiver above.
     */
    private val presenterRefreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            mainPresenter.loadStoreLocation()
        }
    }

    /**
     * Hands out the injected presenter to callers outside this class.
     */
    fun presenter(): OrderPresenter = mainPresenter

    /**
     * Layout that the base activity inflates; the synthetic view references used below come from
     * it.
     */
    override fun getLayoutId() = R.layout.activity_main

    /**
     * Registers both receivers right after the base setup; onDestroy must unregister these same
     * two instances.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerReceiver(cityChangeReceiver,
            IntentFilter(SuperdostavkaMessagingService.receiveCancelOrderAction))
        registerReceiver(presenterRefreshReceiver,
            IntentFilter(SuperdostavkaMessagingService.receiveCancelStatusAction))
    }

    /**
     * Wires the views and starts the first loads; called by the base activity with the same saved
     * state as onCreate.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // Opens the feedback screen through the ifNotNull helper on the stored user's feedback
        // value.
        prefs.user?.feedback.ifNotNull {
            startActivity(Intent(this, FeedbackActivity::class.java))
        }

        // Tapping the checkout bar asks the presenter to show the order status instead of opening
        // checkout straight away.
        linear_checkout.setClickAction { mainPresenter.showOrderStatus() }
        // The toolbar and drawer toggle come first so the drawer list and the title changes made
        // later have views to work on.
        setupToolbarAndDrawer(savedInstanceState)
        setupDrawerList()
        // The horizontal catalog shows an extra info strip; the vertical menu type keeps it
        // hidden.
        if (preferencesHelper.configuration?.section?.menuType != "vertical") {
            relative_catalog_info.show()
        }
        // Starts the drawer item load, which comes back through showData and opens the first
        // section.
        mainPresenter.loadItems()
        // the stored city's name in the drawer (or city select when none is stored)
        mainPresenter.showPhone()
        // Order details drive showActiveOrder, showActiveOrders or noCurrentOrder.
        mainPresenter.loadOrderDetails()
        // Payment options are loaded up front; the unpaid-order alert reads the stored payment
        // types later.
        mainPresenter.loadPaymentOptions()
        // Refreshes the cart total, which reaches the checkout label through showBalance.
        mainPresenter.refreshBucket()

        // Price change events: the displayed total is read back from the label, changed by the
        // event's code and saved.
        destroyDisposables.add(rxEventBus.toObservable(Results.StatusFlag::class.java)
            .observeOn(mainThread())
            .subscribe {
                // A code of -1 means reset; any other code is an amount in the same units as the
                // label.
                if (it.code != -1) {
                    // Strips the currency string and spaces from the label and parses what is left
                    // as an Int, so the label must hold only a number and the currency string.
                    var checkoutPrice =
                        findViewById<TextView>(R.id.text_checkout).text?.toString()?.replace(
                            getString(R.string.rub_currency), ""
                        )?.trim()?.toInt()
                    // Example: a label of 450 with code 120 becomes 570 when isEnabled is true and
                    // 330 when it is false.
                    checkoutPrice = if (it.isEnabled) {
                        checkoutPrice!! + it.code
                    } else {
                        checkoutPrice!! - it.code
                    }
                    findViewById<TextView>(R.id.text_checkout).text =
                        "$checkoutPrice ${getString(R.string.rub_currency)}"
                    // Stores the new total so the presenter keeps the same number the label shows.
                    mainPresenter.saveBucketQuantity(checkoutPrice)
                } else {
                    findViewById<TextView>(R.id.text_checkout).text =
                        "0 ${getString(R.string.rub_currency)}"
                }
                // Both branches bounce the checkout bar so the change is noticed.
                animateCheckout()
            })

        // A user change event reloads the drawer items, which also reopens the default section
        // through showData.
        destroyDisposables.add(rxEventBus.toObservable(Results.UserHolder::class.java)
            .observeOn(mainThread())
            .subscribe {
                mainPresenter.loadItems()
            })

        // A success event pushes the stored user into the drawer adapter as logged in.
        destroyDisposables.add(rxEventBus.toObservable(Results.Success::class.java)
            .observeOn(mainThread())
            .subscribe {
                mAdapter.setUserData(prefs.user, true)
            })

        // A loading event switches the drawer header to its logged-out form.
        destroyDisposables.add(rxEventBus.toObservable(Results.Loading::class.java)
            .observeOn(mainThread())
            .subscribe {
                setUserLoggedIn(false)
            })

        // A cancelled event reloads the cart total.
        destroyDisposables.add(rxEventBus.toObservable(Results.Cancelled::class.java)
            .observeOn(mainThread())
            .subscribe {
                mainPresenter.refreshBucket()
            })

        // The sheet uses this project's UserLockBottomSheetBehavior, taken from the order sheet
        // layout.
        bottomSheetBehavior = UserLockBottomSheetBehavior.from(layout_bottom_sheet)
        bottomSheetBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            // 3 and 4 are BottomSheetBehavior's STATE_EXPANDED and STATE_COLLAPSED; each state
            // grows back the button that was shrunk by the tap that opened or closed the sheet.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Once expanded, the close button is shown and live location loading starts.
                if (newState == 3) {
                    findViewById<FloatingActionButton>(R.id.fab_down).animate().scaleX(1f)
                        .scaleY(1f)
                        .setDuration(150).start()
                    mainPresenter.loadStoreLocation()
                }
                // Once collapsed, the open button is shown and the location subscription is
                // disposed so courier updates stop while the map is hidden.
                if (newState == 4) {
                    findViewById<FloatingActionButton>(R.id.fab_up).animate().scaleX(1f)
                        .scaleY(1f)
                        .setDuration(150).start()
                    mainPresenter.locationSubscription()?.dispose()
                }
            }
        })
        // Hideable so showActiveOrders and noCurrentOrder can move the sheet to STATE_HIDDEN.
        bottomSheetBehavior?.isHideable = true

        // The steps run in withEndAction, so the sheet only opens after the button has shrunk to
        // nothing.
        fab_up.setClickAction {
            fab_up.animate().scaleX(0f).scaleY(0f).setDuration(150).withEndAction {
                text_order_number.visibility = View.INVISIBLE
                app_bar_layout_oder.visibility = View.VISIBLE
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                // Moves the sheet content down by the order container's height less 36dp; with a
                // 600px container at density 2 that is 600 - 72 = 528px.
                findViewById<RelativeLayout>(R.id.relative_container).animate()
                    .translationY(findViewById<LinearLayout>(R.id.container_order).height
                            - UIUtils.convertDpToPixel(36f, this))
                    .setDuration(250).start()
            }.start()
        }

        // Undoes the expand steps in reverse: the compact order number comes back, the order app
        // bar goes, the sheet collapses and the content slides back to zero.
        fab_down.setClickAction {
            fab_down.animate().scaleX(0f).scaleY(0f).setDuration(150).withEndAction {
                app_bar_layout_oder.visibility = View.GONE
                text_order_number.visibility = View.VISIBLE
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                findViewById<RelativeLayout>(R.id.relative_container).animate()
                    .translationY(0f)
                    .setDuration(250).start()
            }.start()
        }

        // The map lives in a platform MapFragment, so it is found through fragmentManager rather
        // than supportFragmentManager.
        val mapFragment = fragmentManager
            .findFragmentById(R.id.map) as MapFragment
        // The map comes back through onMapReady; courier positions that arrive before that do not
        // touch the map.
        mapFragment.getMapAsync(this)

        // The filter button is hidden when there are no labels stored, whether the list is null or
        // empty.
        if (prefs.labels != null) {
            if (prefs.labels?.isEmpty()!!) {
                image_filter.gone()
            }
        } else {
            image_filter.gone()
        }

        // The button's tag holds the filter state: "on" clears the filter, anything else, the
        // untagged first state included, opens the label picker.
        image_filter.setClickAction {
            if (image_filter.tag == "on") {
                image_filter.setImageResource(R.drawable.ic_filter)
                image_filter.tag = "off"
                // Posting null labels tells listeners to stop filtering.
                rxEventBus.post(Results.LabelsHolder(null))
            } else {
                val labelDialog = LabelFilterDialog(this)
                labelDialog.setLabels(preferencesHelper.labels)
                // Only a picked label turns the tag on; closing the dialog without a choice leaves
                // it as it was.
                labelDialog.setOnLabelSelected {
                    image_filter.tag = "on"
                    image_filter.setImageResource(R.drawable.ic_filter_unselected)
                    rxEventBus.post(Results.LabelsHolder(it))
                }
                labelDialog.setColorScheme(preferencesHelper.configuration?.section?.toolbar?.filter)
                labelDialog.show()
            }
        }
    }

    /**
     * Bounces the checkout bar with the bounce animation resource timed by BounceInterpolator;
     * nothing plays while the bar is not visible.
     */
    fun animateCheckout() {
        val myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce)
        val interpolator = BounceInterpolator(0.1, 20.0)
        myAnim.interpolator = interpolator

        if (isVisible(linear_checkout)) {
            findViewById<LinearLayout>(R.id.linear_checkout).startAnimation(myAnim)
        }
    }

    /**
     * Login for checkout: an OK result goes through onActivityResult on to openCheckoutActivity.
     */
    override fun openLoginActivity() {
        val intent = Intent(this, LoginActivity::class.java)
        if (REQUEST_LOGIN_FOR_CHECKOUT != -1) {
            startActivityForResult(intent, REQUEST_LOGIN_FOR_CHECKOUT)
        } else {
            startActivity(intent)
        }
    }

    /**
     * Checkout is opened for a result so the order state can be reloaded when it returns.
     */
    override fun openCheckoutActivity() {
        val intent = Intent(this, CheckoutActivity::class.java)
        if (REQUEST_CHECKOUT != -1) {
            startActivityForResult(intent, REQUEST_CHECKOUT)
        } else {
            startActivity(intent)
        }
    }

    /**
     * Builds the unpaid-order dialog by hand: text from the order, colours from the theme, pay
     * buttons from the order and the stored payment types, and one action per button.
     */
    override fun showUnpaidOrderAlert(activeOrderResponse: OrderStatus) {
        val unpaidDialogBuilder = UnpaidAlertDialogBuilder(this)
        // The delivery time arrives as year-month-day hours:minutes:seconds and is shown as
        // day.month only.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val dateFormat = SimpleDateFormat("dd.MM", Locale.getDefault())

        val inflater = LayoutInflater.from(this)
        val dialogLayout = inflater.inflate(R.layout.unpaid_dialog_layout, null, false)
        val dialogMessage = dialogLayout.findViewById<TextView>(R.id.text_dialog_message)
        val dialogTitle = dialogLayout.findViewById<TextView>(R.id.text_dialog_title)
        // Fills the message with the order id, the short delivery date and the sum, in that order.
        dialogMessage.text = getString(
            R.string.alert_unpaid_order_descr, activeOrderResponse.id.toString(),
            dateFormat.format(format.parse(activeOrderResponse.deliveryTime)),
            activeOrderResponse.sum.toString()
        )

        // The button colour set from the stored config drives the background, both texts and all
        // four button labels.
        val colorTheme = mainPresenter.preferences.config?.section?.theme?.buttonColors

        dialogLayout.setBackgroundColor(Color.parseColor(colorTheme?.background))
        dialogMessage.setTextColor(Color.parseColor(colorTheme?.text))
        dialogTitle.setTextColor(Color.parseColor(colorTheme?.text))
        dialogLayout.findViewById<TextView>(R.id.text_unpaid_order_pay_card)
            ?.setTextColor(Color.parseColor(colorTheme?.button))
        dialogLayout.findViewById<TextView>(R.id.text_unpaid_order_pay_online)
            ?.setTextColor(Color.parseColor(colorTheme?.button))
        dialogLayout.findViewById<TextView>(R.id.text_unpaid_order_cancel)
            ?.setTextColor(Color.parseColor(colorTheme?.button))
        dialogLayout.findViewById<TextView>(R.id.text_unpaid_order_pay_nal)
            ?.setTextColor(Color.parseColor(colorTheme?.button))
        unpaidDialogBuilder.setView(dialogLayout)

        // Online-only orders show just the online pay button whatever payment types are stored.
        if (activeOrderResponse.onlinePaymentOnly) {
            dialogLayout.findViewById<View>(R.id.text_unpaid_order_pay_card).gone()
            dialogLayout.findViewById<View>(R.id.text_unpaid_order_pay_nal).gone()
            dialogLayout.findViewById<View>(R.id.text_unpaid_order_pay_online).show()
        } else {
            // stored payment types decide which pay buttons are shown
            PaymentType().queryAll()?.forEach {
                // Only types 0, 1 and 2 map to a button; other values show nothing.
                when(it.payType) {
                    0 -> { dialogLayout.findViewById<View>(R.id.text_unpaid_order_pay_nal).show() }
                    1 -> { dialogLayout.findViewById<View>(R.id.text_unpaid_order_pay_card).show() }
                    2 -> { dialogLayout.findViewById<View>(R.id.text_unpaid_order_pay_online).show() }
                }
            }
        }


        // Cancelling the dialog also clears the field so a later alert can be shown.
        unpaidDialogBuilder.setOnCancelListener {
            dialog?.dismiss()
            dialog = null
        }
        // Each action button closes the dialog, clears the field, shows progress and starts the
        // matching presenter call with this order's id; the afterSuccess methods below close out
        // each call.
        dialogLayout.findViewById<TextView>(R.id.text_unpaid_order_pay_card).setClickAction {
            dialog?.dismiss()
            dialog = null
            showProgress(true)
            mainPresenter.payCourierCard(activeOrderResponse.id)
        }

        dialogLayout.findViewById<TextView>(R.id.text_unpaid_order_pay_online).setClickAction {
            dialog?.dismiss()
            dialog = null
            showProgress(true)
            mainPresenter.payOnline(activeOrderResponse.id)
        }

        dialogLayout.findViewById<TextView>(R.id.text_unpaid_order_cancel).setClickAction {
            dialog?.dismiss()
            dialog = null
            showProgress(true)
            mainPresenter.cancelOrder(activeOrderResponse.id)
        }

        dialogLayout.findViewById<TextView>(R.id.text_unpaid_order_pay_nal).setClickAction {
            dialog?.dismiss()
            dialog = null
            showProgress(true)
            mainPresenter.payCourier(activeOrderResponse.id)
        }

        // Only one unpaid alert at a time: while one is stored, a repeat call builds the layout
        // but never shows it.
        if (dialog == null) {
            dialog = unpaidDialogBuilder.show()
        }
    }

    /**
     * Closes and forgets the unpaid alert so the next showUnpaidOrderAlert can open again.
     */
    override fun closeUnpaidOrderAlert() {
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Keeps the map for updateCourierPosition; nothing else is set up on it here.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
    }

    /**
     * A position of exactly 0,0 means no fix and shows the placeholder over the map instead of
     * moving the marker.
     */
    override fun updateCourierPosition(lat: Double, lon: Double) {
        if (lat == 0.0 && lon == 0.0) {
            container_placeholder.show()
        } else {
            if (googleMap != null) {
                container_placeholder.gone()
                val place = LatLng(lat, lon)

                // The existing marker is moved instead of adding a new one on every update.
                if (carMarker != null) {
                    carMarker?.position = place
                } else {
                    // The car icon is a drawable turned into a bitmap, since map markers take
                    // bitmap descriptors.
                    carMarker = googleMap?.addMarker(
                        MarkerOptions()
                            .position(place)
                            .icon(BitmapDescriptorFactory.fromBitmap(pyxis.uzuki.live.richutilskt.utils.drawableToBitmap(
                                ContextCompat.getDrawable(this, R.drawable.marker_car)!!)))
                    )
                }
                // Each update recentres the camera on the car at zoom 16 with no animation.
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 16f))
            }
        }
    }

    /**
     * Writes the total as the number, a space and the currency string, the same form the
     * price-change handler in initViews parses back.
     */
    override fun showBalance(balance: Int) {
        this@MainActivity.findViewById<TextView>(R.id.text_checkout).text =
            "$balance ${getString(R.string.rub_currency)}"
    }

    /**
     * City selection returns through onActivityResult, where an OK result reloads payment options.
     */
    override fun openSelectCityActivity() {
        val intent = Intent(this, SelectCityActivity::class.java)
        if (REQUEST_SELECT_CITY != -1) {
            startActivityForResult(intent, REQUEST_SELECT_CITY)
        } else {
            startActivity(intent)
        }
    }

    /**
     * Shows a single active order in the bottom sheet: hides the multi-order banner, collapses the
     * sheet, fills its texts and sets up the open button.
     */
    override fun showActiveOrder(order: OrderStatus?, theme: AppConfig.OrderDetails?) {
        this@MainActivity.findViewById<ShadowLayout>(R.id.container_active_orders).gone()

        this@MainActivity.findViewById<RelativeLayout>(R.id.layout_bottom_sheet).visibility = View.VISIBLE
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        // Leaves 100dp at the bottom of the fragment container so the collapsed sheet does not
        // cover content.
        setMargins(frame_fragment_container, null, null, null, dpToPx(100))

        // With pickup enabled and the stored pickup flag equal to "true", the open button opens
        // pickup order details in place of the sheet-expand action set in initViews.
        if (prefs.config?.section?.pickupEnabled!!) {
            if (prefs.pickupFlag != null && prefs.pickupFlag == "true") {
                fab_up.setClickAction {
                    val intent = Intent(this, PickupOrderDetailsActivity::class.java)
                    intent.putExtra("orderId", mainPresenter.getOrderId())
                    startActivity(intent)
                }
            } else {
                // Otherwise the open button shows only for a "sent" order whose theme enables it;
                // any other status hides it.
                if (order?.status.equals("sent")) {
                    if (theme?.isEnabled!!) fab_up.show() else fab_up.gone()
                } else {
                    fab_up.gone()
                }
            }
        } else {
            if (order?.status.equals("sent")) {
                if (theme?.isEnabled!!) fab_up.show() else fab_up.gone()
            } else {
                fab_up.gone()
            }
        }

        // The delivery time is parsed from the server format and split into a clock time and a
        // day.
        val inFormat= SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val fmt = SimpleDateFormat("HH:mm", Locale.getDefault())
        val dayFormat = SimpleDateFormat("dd:MM", Locale.getDefault())
        val deliveryTime = inFormat.parse(order?.deliveryTime)
        val today = Calendar.getInstance()
        val deliveryCalendar = Calendar.getInstance().apply {
            time = deliveryTime
        }
        // Example: a delivery on today's date gives the fixed word for today, while one on another
        // day gives day and month such as 05:03.
        var deliveryDay = ""
        if (deliveryCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && deliveryCalendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR))
            deliveryDay = "сегодня"
        else {
            if (deliveryCalendar.get(
                    Calendar.DAY_OF_YEAR
                ) != today.get(Calendar.DAY_OF_YEAR) || deliveryCalendar.get(Calendar.YEAR) != today.get(Calendar.YEAR)
            ) {
                deliveryDay = dayFormat.format(deliveryTime).toString()
            }
        }

        // The order number goes into both the expanded toolbar and the compact header.
        this@MainActivity.findViewById<Toolbar>(R.id.order_toolbar).title =
            "Заказ №${order?.id}"

        this@MainActivity.findViewById<TextView>(R.id.text_order_number).text =
            "Заказ №${order?.id}"

        this@MainActivity.findViewById<TextView>(R.id.text_order_status).text =
            order?.statusName

        // Builds the delivery line as the word, the day, the connector and the time.
        this@MainActivity.findViewById<TextView>(R.id.text_delivery).text =
            "Доставка ".plus(deliveryDay).plus(" в ").plus("${fmt.format(deliveryTime)}")

        // Pickup orders use the pickup wording over the delivery wording set just above.
        if (order?.isPickup!!) {
            this@MainActivity.findViewById<TextView>(R.id.text_delivery).text =
                "Забрать ".plus(deliveryDay).plus(" в ").plus("${fmt.format(deliveryTime)}")
        }

        // A "created" order hides the delivery line but keeps its space in the layout.
        if (order!!.status.equals("created")) {
            this@MainActivity.findViewById<TextView>(R.id.text_delivery).invisible()
        } else {
            text_delivery.show()
        }

        // A courier name of "false" is treated like no name and shows the not-yet-assigned text.
        if (!order.courierName.isNullOrEmpty()) {
            if (!order.courierName?.equals("false")!!) {
                text_courier_name.text =
                    "(Курьер ".plus(order.courierName).plus(")")
            } else {
                text_courier_name.text = getString(R.string.courier_not_yet)
            }
        } else {
            text_courier_name.text = getString(R.string.courier_not_yet)
        }

        // The call link is wired only when a phone exists; it opens the dialer with +7 and a space
        // put before the stored number.
        if (!order.courierPhone.isNullOrEmpty()) {
            val number = order.courierPhone
            findViewById<TextView>(R.id.text_call).setClickAction {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse(
                    "tel:".plus("+7 ").plus(number)
                )
                startActivity(intent)
            }
        }

        // The hint under the map depends on status; other statuses keep whatever text it already
        // had.
        if (order.status.equals("sent")) {
            findViewById<TextView>(R.id.text_position).text =
                getString(R.string.update_inf_about_courier_sent)
        } else if (order.status.equals("created")) {
            findViewById<TextView>(R.id.text_position).text =
                getString(R.string.update_inf_about_courier_not_sent)
        }
    }

    /**
     * For several active orders the sheet is hidden and a banner with the count and a list button
     * takes its place.
     */
    override fun showActiveOrders(orders: List<OrderStatus>?) {
        this@MainActivity.findViewById<RelativeLayout>(R.id.layout_bottom_sheet).visibility = View.GONE
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        setMargins(frame_fragment_container, null, null, null, dpToPx(100))

        // With one or more orders the banner keeps the 100dp bottom margin; with none the margin
        // goes back to zero and the banner hides.
        if (orders?.size!! > 0) {
            this@MainActivity.findViewById<ShadowLayout>(R.id.container_active_orders).show()
            this@MainActivity.findViewById<AppCompatTextView>(R.id.text_orders_count).text =
                getString(R.string.active_orders, orders?.size!!.toString())
            findViewById<Button>(R.id.btn_show_orders).setClickAction {
                startActivity(Intent(this, ActiveOrdersActivity::class.java))
            }
        } else {
            setMargins(frame_fragment_container, null, null, null, dpToPx(0))
            this@MainActivity.findViewById<ShadowLayout>(R.id.container_active_orders).gone()
        }
    }

    /**
     * No order: the sheet is hidden and the bottom margin goes back to zero.
     */
    override fun noCurrentOrder() {
        this@MainActivity.findViewById<RelativeLayout>(R.id.layout_bottom_sheet).visibility = View.GONE
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        setMargins(frame_fragment_container, null, null, null, dpToPx(0))
    }

    /**
     * Sets up both app bars, the toolbar, the drawer toggle and the drawer header buttons.
     */
    private fun setupToolbarAndDrawer(savedInstanceState: Bundle?) {
        // From Lollipop on, both app bars are padded by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<AppBarLayout>(R.id.app_bar_layout)
                .setPadding(0, UIUtils.getStatusBarHeight(this), 0, 0)
            findViewById<AppBarLayout>(R.id.app_bar_layout_oder)
                .setPadding(0, UIUtils.getStatusBarHeight(this), 0, 0)
        }
        setupToolbar(
            toolbar_view,
            null, false, R.string.empty_string, ""
        )

        // The toggle ties the home button to the drawer; onPostCreate syncs its indicator.
        drawerToggle = object : ActionBarDrawerToggle(
            this,
            drawer_layout,
            R.string.drawer_open,
            R.string.drawer_close
        ) {

        }

        drawer_layout.addDrawerListener(drawerToggle as ActionBarDrawerToggle)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // Logout asks first; the dialog text colour is set through an HTML font tag because the
        // message is themed text.
        findViewById<AppCompatTextView>(R.id.text_logout).setOnClickListener {
            val colorTheme = mainPresenter.preferences.config?.section?.theme?.buttonColors

            val dialog = AlertDialog.Builder(this)
                .setMessage(fromHtml(this@MainActivity,
                    "<font color='${colorTheme?.text}'>${getString(R.string.logout_dialog_title)}</font>"))
                .setNegativeButton(R.string.logout_dialog_cancel) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .setPositiveButton(R.string.logout_dialog_logout) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    // Confirming closes the drawer, logs out through the presenter and switches
                    // the header to logged-out at once.
                    drawer_layout.closeDrawer(Gravity.START)
                    mainPresenter.logout()
                    setUserLoggedIn(false)
                }.show()

            // Theme colours are applied after show(), because the window and buttons of the dialog
            // are read from the shown dialog.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor(colorTheme?.background)))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(Color.parseColor(colorTheme?.button))
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(Color.parseColor(colorTheme?.button))
        }

        // onBackPressed runs first so the open drawer closes before city selection starts.
        findViewById<Button>(R.id.btn_change_city).setOnClickListener {
            onBackPressed()
            val requestCode = selectCityRequestCode
            val intent = Intent(this, SelectCityActivity::class.java)
            if (requestCode != -1) {
                startActivityForResult(intent, requestCode)
            } else {
                startActivity(intent)
            }
        }

        // Login from the drawer uses the plain login code, so an OK result reloads drawer items
        // instead of going to checkout.
        findViewById<AppCompatTextView>(R.id.text_login).setClickAction {
            drawer_layout.closeDrawer(Gravity.START)
            val requestCode = loginRequestCode
            val intent = Intent(this, LoginActivity::class.java)
            if (requestCode != -1) {
                startActivityForResult(intent, requestCode)
            } else {
                startActivity(intent)
            }
        }
    }

    /**
     * Each request code is checked on its own, so the final branch below also runs for the returns
     * handled above it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SELECT_CITY && resultCode == Activity.RESULT_OK) {
            mainPresenter.loadPaymentOptions()
        }
        if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK) {
            mainPresenter.loadItems()
            rxEventBus.post(Results.Empty())
        }
        if (requestCode == REQUEST_LOGIN_FOR_CHECKOUT && resultCode == Activity.RESULT_OK) {
            openCheckoutActivity()
        }
        // A checkout return reloads order details whatever the result code is.
        if (requestCode == REQUEST_CHECKOUT) {
            mainPresenter.loadOrderDetails()
            mainPresenter.loadStoreLocation()
        }
        // A paid return reloads the location and then opens the next screen, which depends on the
        // pickup settings.
        if (resultCode == Activity.RESULT_OK && requestCode == CheckoutFragment.PAYMENT_REQUEST_CODE) {
            mainPresenter.loadStoreLocation()
            val checkoutBundle = Bundle()
            // With pickup enabled, only a stored flag of "true" opens pickup details; other flag
            // values open nothing.
            if (prefs.config?.section?.pickupEnabled!!) {
                if (prefs.pickupFlag != null && prefs.pickupFlag == "true") {
                    val intent = Intent(this, PickupOrderDetailsActivity::class.java)
                    intent.putExtra("orderId", mainPresenter.getOrderId())
                    startActivity(intent)
                }
            } else {
                // Without pickup, checkout is reopened with the order id under its success-screen
                // key.
                checkoutBundle.putInt(CheckoutActivity.getOpenSuccessScreenKey(), mainPresenter.getOrderId())
                val intent = Intent(this, CheckoutActivity::class.java)
                intent.putExtras(checkoutBundle)
                startActivity(intent)
            }
        } else {
            // Any other return, OK or not, still reloads the store location.
            mainPresenter.loadStoreLocation()
        }
    }

    /**
     * Binds the drawer list and handles taps on its items.
     */
    private fun setupDrawerList() {
        findViewById<RecyclerView>(R.id.rv_drawer_content).apply {
            layoutManager = LinearLayoutManager(this@MainActivity, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }
        // A tap on a new item clears the old item's active flag first, so only one drawer item is
        // marked at a time.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (position != mainPresenter.getSelectedPosition()) {
                (adapter.getItem(mainPresenter.getSelectedPosition()) as ItemSummary).apply {
                    active = false
                    adapter.setData(mainPresenter.getSelectedPosition(), this)
                }
            }

            // The presenter's position is updated before showCatalogFragment, which reads the item
            // back through that position.
            mainPresenter.selectPosition(position)
            (adapter.getItem(position) as ItemSummary).apply {
                active = true
                adapter.setData(position, this)
            }
            drawer_layout.closeDrawer(Gravity.START)
            // The drawer closes before the new section's fragment is swapped in.
            showCatalogFragment(position)
        }
    }



    /**
     * Chooses the fragment for a drawer position by the item's description and swaps it into the
     * fragment container, resetting the navigator's stack.
     */
    private fun showCatalogFragment(position: Int) {
        // The page slug comes from the config's menu item at the same index as the drawer item, so
        // the two lists must line up.
        val page = preferencesHelper.configuration?.checkoutSettings?.menuItems?.get(position)?.slug
        mainPresenter.refreshBucket()
        // The item is read through the presenter's selected position, so callers must call
        // selectPosition before this.
        val item = mAdapter.getItem(mainPresenter.getSelectedPosition()) as ItemSummary
        // The item name is passed as the navigation tag; selectDrawerItemByName later matches back
        // stack entry names against these same item names.
        when(item.description) {
            "menu" -> {
                findViewById<LinearLayout>(R.id.linear_checkout).show()
                // The vertical menu type gets the vertical catalog; any other value gets the
                // horizontal catalog with its info strip.
                if (preferencesHelper.configuration?.section?.menuType == "vertical") {
                    org.zenvinex.core.NavigatorFactory.getInstance(this).getFragmentNavigator()
                        .addFragment(VerticalCatalogFragment.newInstance(), R.id.frame_fragment_container)
                        .nextWithTag(item.name).reset().next().finish()
                } else {
                    org.zenvinex.core.NavigatorFactory.getInstance(this).getFragmentNavigator()
                        .addFragment(HorizontalCatalogFragment.create(), R.id.frame_fragment_container)
                        .nextWithTag(item.name).reset().next().finish()
                    findViewById<RelativeLayout>(R.id.relative_catalog_info).show()
                }
                findViewById<Toolbar>(R.id.toolbar_view).title = getString(R.string.menu_toolbar_title)
            }
            "action" -> {
                findViewById<LinearLayout>(R.id.linear_checkout).show()
                findViewById<RelativeLayout>(R.id.relative_catalog_info).gone()
                findViewById<Toolbar>(R.id.toolbar_view).title = (
                        mAdapter.getItem(position) as ItemSummary?)?.code
                // The promocodes fragment gets the action id carried on the launching intent, if
                // there was one.
                org.zenvinex.core.NavigatorFactory.getInstance(this).getFragmentNavigator()
                    .addFragment(PromocodesFragment.Companion.newInstance(
                        intent.getStringExtra(SuperdostavkaMessagingService.actionKey)),
                        R.id.frame_fragment_container)
                    .nextWithTag(item.name).reset().next().finish()
            }
            "favorites" -> {
                findViewById<LinearLayout>(R.id.linear_checkout).show()
                findViewById<RelativeLayout>(R.id.relative_catalog_info).gone()
                findViewById<Toolbar>(R.id.toolbar_view).title = getString(R.string.favourite_toolbar_title)

                org.zenvinex.core.NavigatorFactory.getInstance(this).getFragmentNavigator()
                    .addFragment(FavoriteFragment.newInstance(), R.id.frame_fragment_container)
                    .nextWithTag(item.name).reset().next().finish()
            }
            else -> {
                findViewById<LinearLayout>(R.id.linear_checkout).gone()
                findViewById<RelativeLayout>(R.id.relative_catalog_info).gone()
                findViewById<Toolbar>(R.id.toolbar_view).title = prefs.config
                    ?.checkoutSettings?.menuItems?.get(position)?.name
                org.zenvinex.core.NavigatorFactory.getInstance(this).getFragmentNavigator()
                    .addFragment(PageFragment.getPageFragmentInstance(page), R.id.frame_fragment_container)
                    .nextWithTag(item.name).reset().next().finish()
            }
        }
    }

    /**
     * Switches the drawer to the "action" item and opens promocodes for the given id, without the
     * drawer tap path.
     */
    fun openCategoryFromDrawer(id: String?) {
        (mAdapter.getItem(mainPresenter.getSelectedPosition()) as ItemSummary).apply {
            active = false
            mAdapter.setData(mainPresenter.getSelectedPosition(), this)
        }
        // Looks up the first "action" item; the code that follows expects one to be present.
        val action = mAdapter.data.find { it.description == "action" }
        val index = mAdapter.data.indexOf(action)
        action?.apply {
            active = true
        }
        mAdapter.setData(index, action!!)

        // The changed row is redrawn and the presenter's position moved to it, so back navigation
        // and later taps see it as selected.
        mAdapter.notifyItemChanged(index)
        mainPresenter.selectPosition(index)
        findViewById<RelativeLayout>(R.id.relative_catalog_info).gone()
        findViewById<LinearLayout>(R.id.linear_checkout).show()
        findViewById<Toolbar>(R.id.toolbar_view).title = (mAdapter.getItem(index) as ItemSummary?)?.code
        org.zenvinex.core.NavigatorFactory.getInstance(this).getFragmentNavigator()
            .addFragment(PromocodesFragment.Companion.newInstance(id), R.id.frame_fragment_container)
            .nextWithTag(action.name).reset().next().finish()
    }

    /**
     * Fills the drawer and opens a first section: the action section when the launch intent
     * carries an action id, the menu otherwise.
     */
    override fun showData(selectedPosition: Int, items: List<ItemSummary>?) {
        if (items != null) {
            // New data replaces the list; then the item at a non-zero saved position has its
            // active flag cleared.
            mAdapter.setNewData(items)
            if (selectedPosition != 0) {
                (mAdapter.getItem(selectedPosition) as ItemSummary).apply {
                    active = false
                    mAdapter.setData(selectedPosition, this)
                }
            }


            // An action id on the launching intent takes priority and opens the action section.
            val actionId = intent.getStringExtra(SuperdostavkaMessagingService.actionKey)
            if (actionId != null) {
                val actionGroup = mAdapter.data.find { it.description == "action" }

                val actionPosition = mAdapter.data.indexOf(actionGroup)
                actionGroup?.apply {
                    active = true
                }
                mAdapter.setData(actionPosition, actionGroup!!)

                mAdapter.notifyItemChanged(actionPosition)
                mainPresenter.selectPosition(actionPosition)
                showCatalogFragment(actionPosition)
                // Returns so the menu below is not also opened over the action section.
                return
            }
            // Without an action id the first "menu" item is marked active and its catalog is
            // opened.
            val menuGroup = mAdapter.data.find { it.description == "menu" }

            val menuPosition = mAdapter.data.indexOf(menuGroup)
            menuGroup?.apply {
                active = true
            }
            mAdapter.setData(menuPosition, menuGroup!!)

            mAdapter.notifyItemChanged(menuPosition)
            mainPresenter.selectPosition(menuPosition)
            showCatalogFragment(menuPosition)
        }
    }

    /**
     * Shows or removes the city change block in the drawer.
     */
    override fun showHideSelectCity(show: Boolean) {
        this@MainActivity.findViewById<LinearLayout>(R.id.container_change_city).visibility =
            if (show) View.VISIBLE else View.GONE
    }

    override fun showSelectCity(city: String?) {
        this@MainActivity.findViewById<AppCompatTextView>(R.id.text_city).text = city
    }

    /**
     * Fills the drawer header with the user's name and phone and switches it to logged-in.
     */
    override fun showUserData(user: UserProfile) {
        this@MainActivity.findViewById<AppCompatTextView>(R.id.text_user_name).text = user.name
        // The phone gets a +7 prefix and the platform's dashes are replaced with spaces.
        this@MainActivity.findViewById<AppCompatTextView>(R.id.text_user_phone).text =
            "+7 ".plus(PhoneNumberUtils.formatNumber(user.phone)).replace("-", " ")
        setUserLoggedIn(true)
    }

    /**
     * Swaps the two header containers and tells the adapter whether the stored user counts as
     * logged in.
     */
    private fun setUserLoggedIn(loggedIn: Boolean) {
        if (loggedIn) {
            findViewById<RelativeLayout>(R.id.container_user_not_logged).visibility =
                View.GONE
            findViewById<LinearLayout>(R.id.container_user_logged).visibility =
                View.VISIBLE
            mAdapter.setUserData(prefs.user, true)
        } else {
            findViewById<LinearLayout>(R.id.container_user_logged).visibility =
                View.GONE
            findViewById<RelativeLayout>(R.id.container_user_not_logged).visibility =
                View.VISIBLE
            mAdapter.setUserData(prefs.user, false)
        }
    }

    /**
     * After logout: the header is logged-out, the total reads 0 and a failure event is posted on
     * the bus.
     */
    override fun afterSuccessLogout() {
        setUserLoggedIn(false)
        showBalance(0)
        rxEventBus.post(Results.Failure())
    }

    /**
     * Syncs the drawer indicator once the activity state has been restored.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        drawerToggle?.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerToggle?.onConfigurationChanged(newConfig)
    }

    /**
     * The home button goes to the drawer toggle, and the tap always counts as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            drawerToggle?.onOptionsItemSelected(item)!!
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        if (drawer_layout.isDrawerOpen(Gravity.START)) {
            drawer_layout.closeDrawer(Gravity.START)
        } else {
            // With one entry or none left, finishing avoids popping to an empty container. The
            // entry at count - 2 is the one under the current top.
            if (supportFragmentManager.backStackEntryCount <= 1) {
                finish()
            } else {
                val previous = supportFragmentManager.getBackStackEntryAt(
                    supportFragmentManager.backStackEntryCount - 2)
                val prevFragmentName = previous.name!!
                selectDrawerItemByName(prevFragmentName)
                // restore the previous fragment through the fragment navigator, or leave
                if (org.zenvinex.core.NavigatorFactory.getInstance(this).getActivityNavigator().tryNavigate(prevFragmentName, R.id.frame_fragment_container, supportFragmentManager)) {
                    org.zenvinex.core.NavigatorFactory.getInstance(this).getActivityNavigator().goTo(prevFragmentName)
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Moves the drawer selection to the item with the given name and sets the toolbar and bars to
     * match, without replacing the fragment.
     */
    private fun selectDrawerItemByName(name: String) {
        mAdapter.data[mainPresenter.getSelectedPosition()].active = false
        mAdapter.notifyItemChanged(mainPresenter.getSelectedPosition())
        // A name with no matching item gives a position of -1, and the description branch falls to
        // the else case.
        val currentItem = mAdapter.data.firstOrNull { it.name == name }
        val position = mAdapter.data.indexOf(currentItem)
        currentItem?.apply {
            active = true
        }
        mAdapter.notifyItemChanged(position)

        mainPresenter.selectPosition(position)
        when(currentItem?.description) {
            "menu" -> {
                // Here the strip depends on catalogType, while showCatalogFragment checks
                // menuType.
                if (prefs.config?.section?.catalogType != "vertical") {
                    findViewById<RelativeLayout>(R.id.relative_catalog_info).show()
                }
                this@MainActivity.findViewById<LinearLayout>(R.id.linear_checkout).show()
                findViewById<Toolbar>(R.id.toolbar_view).title = getString(R.string.menu_toolbar_title)
            }
            "favorites" -> {
                this@MainActivity.findViewById<RelativeLayout>(R.id.relative_catalog_info).gone()
                this@MainActivity.findViewById<LinearLayout>(R.id.linear_checkout).show()
                findViewById<Toolbar>(R.id.toolbar_view).title = getString(R.string.favourite_toolbar_title)
            }
            "action" -> {
                this@MainActivity.findViewById<RelativeLayout>(R.id.relative_catalog_info).gone()
                this@MainActivity.findViewById<LinearLayout>(R.id.linear_checkout).show()
                findViewById<Toolbar>(R.id.toolbar_view).title = (mAdapter.getItem(position) as ItemSummary?)?.code
            }
            else -> {
                this@MainActivity.findViewById<LinearLayout>(R.id.linear_checkout).gone()
                this@MainActivity.findViewById<RelativeLayout>(R.id.relative_catalog_info).gone()
                // Page titles come from the config's menu items at the same position as the drawer
                // item.
                findViewById<Toolbar>(R.id.toolbar_view).title = prefs.config
                    ?.checkoutSettings?.menuItems?.get(position)?.name
            }
        }

    }

    /**
     * Recolours the drawer, toolbars, order sheet and buttons from the received config after the
     * base class has handled it; every colour goes through Color.parseColor.
     */
    override fun onConfigReceived(config: AppConfig) {
        super.onConfigReceived(config)

        val orderColors = config.section?.theme?.navbar

        findViewById<AppCompatTextView>(R.id.text_user_name)
            .setTextColor(Color.parseColor(orderColors?.userName))
        findViewById<AppCompatTextView>(R.id.text_user_phone)
            .setTextColor(Color.parseColor(orderColors?.fontColorPhone))
        findViewById<AppCompatTextView>(R.id.text_logout)
            .setTextColor(Color.parseColor(orderColors?.addressName))
        findViewById<AppCompatTextView>(R.id.text_login)
            .setTextColor(Color.parseColor(orderColors?.addressName))

        // A non-empty header image is loaded from the image base URL plus its path, with the
        // header background colour behind it only when that colour is set.
        if (orderColors?.headerImage != null) {
            if (!orderColors.headerImage?.isEmpty()!!) {
                Glide.with(this)
                    .load(ApiConfig.ImageBaseUrl.url + orderColors.headerImage)
                    .into(findViewById<ImageView>(R.id.header_image))
                if (orderColors.headerBackground != null) {
                    if (orderColors.headerBackground?.isNotEmpty()!!) {
                        findViewById<ImageView>(R.id.header_image)
                            .setBackgroundColor(Color.parseColor(orderColors.headerBackground))
                    }
                }
            } else {
                // With an empty or missing image, the header takes the background colour alone.
                findViewById<ImageView>(R.id.header_image)
                    .setBackgroundColor(Color.parseColor(orderColors?.headerBackground))
            }
        } else {
            findViewById<ImageView>(R.id.header_image)
                .setBackgroundColor(Color.parseColor(orderColors?.headerBackground))
        }

        findViewById<Button>(R.id.btn_change_city)
            .setTextColor(Color.parseColor(orderColors?.fontColorButton))

        // The border drawable is mutated before it is recoloured, so the fill and stroke change
        // this button only and not other users of the same resource.
        findViewById<Button>(R.id.btn_change_city).background = (ContextCompat.getDrawable(
                this, R.drawable.button_border)?.mutate() as GradientDrawable).apply {
            setColor(Color.parseColor(orderColors?.backgroundButton))
            setStroke(2, Color.parseColor(orderColors?.borderButton))
        }
        findViewById<RelativeLayout>(R.id.drawer_container)
            .setBackgroundColor(Color.parseColor(orderColors?.background))
        findViewById<AppCompatTextView>(R.id.footer_work_on_system_1)
            .setTextColor(Color.parseColor(orderColors?.workOnSystem))
        findViewById<AppCompatTextView>(R.id.footer_work_on_system_2)
            .setTextColor(Color.parseColor(orderColors?.workOnSystem))
        findViewById<View>(R.id.divider_1)
            .setBackgroundColor(Color.parseColor(orderColors?.divider))
        findViewById<View>(R.id.divider_2)
            .setBackgroundColor(Color.parseColor(orderColors?.divider))
        findViewById<AppCompatTextView>(R.id.text_city_holder)
            .setTextColor(Color.parseColor(orderColors?.fontColor))
        findViewById<AppCompatTextView>(R.id.text_city_holder)
            .setTypeface(null, Typeface.BOLD)
        findViewById<AppCompatTextView>(R.id.text_city)
            .setTextColor(Color.parseColor(orderColors?.fontColor))
        findViewById<CircleImageView>(R.id.profile_image)
            ?.setColorFilter(Color.parseColor(orderColors?.userName), PorterDuff.Mode.SRC_IN)

        // Toolbar colours go to both the main and the order toolbars so the two match.
        val toolbarColor = config.section?.toolbar?.themeColors

        findViewById<FrameLayout>(R.id.frame_fragment_container).setBackgroundColor(
            Color.parseColor(toolbarColor?.backgroundColor))
        findViewById<Toolbar>(R.id.toolbar_view).setBackgroundColor(
            Color.parseColor(toolbarColor?.toolbarColor))
        findViewById<Toolbar>(R.id.toolbar_view).setTitleTextColor(
            Color.parseColor(toolbarColor?.text))
        findViewById<Toolbar>(R.id.order_toolbar).setBackgroundColor(
            Color.parseColor(toolbarColor?.toolbarColor))
        findViewById<Toolbar>(R.id.order_toolbar).setTitleTextColor(
            Color.parseColor(toolbarColor?.text))
        findViewById<ImageView>(R.id.image_checkout)
            ?.setColorFilter(Color.parseColor(toolbarColor?.text), PorterDuff.Mode.SRC_IN)

        // The delivery theme colours the order sheet; the menu theme is used only for the filter
        // icon.
        val orderDetails = config.section?.theme?.delivery
        val buttonColors = config.section?.theme?.menu

        findViewById<LinearLayout>(R.id.container_active_order_header)
            .setBackgroundColor(Color.parseColor(orderDetails?.background))
        findViewById<RelativeLayout>(R.id.container_placeholder)
            .setBackgroundColor(Color.parseColor(orderDetails?.backgroundDelivery))
        findViewById<TextView>(R.id.text_one_minute)
            .setTextColor(Color.parseColor(orderDetails?.placeholderText))
        findViewById<TextView>(R.id.text_position)
            .setTextColor(Color.parseColor(orderDetails?.placeholderText))
        findViewById<TextView>(R.id.text_order_number)
            .setTextColor(Color.parseColor(orderDetails?.fontColor))
        findViewById<TextView>(R.id.text_order_status)
            .setTextColor(Color.parseColor(orderDetails?.fontColor))
        findViewById<TextView>(R.id.text_delivery)
            .setTextColor(Color.parseColor(orderDetails?.fontColorDelivery))
        findViewById<TextView>(R.id.text_call)
            .setTextColor(Color.parseColor(orderDetails?.linkText))
        findViewById<TextView>(R.id.text_courier_name)
            .setTextColor(Color.parseColor(orderDetails?.fontColorCorriere))
        findViewById<ImageView>(R.id.image_call)
            ?.setColorFilter(Color.parseColor(orderDetails?.linkText), PorterDuff.Mode.SRC_IN)
        // The filter icon is tinted only when labels exist, the same case in which initViews
        // leaves it visible.
        if (prefs.labels != null)
            if (prefs.labels?.isNotEmpty()!!)
                findViewById<ImageView>(R.id.image_filter)
                    ?.setColorFilter(Color.parseColor(buttonColors?.colorFilterIcon),
                        PorterDuff.Mode.SRC_IN)

        // The placeholder car picture is loaded from the image base URL plus the path in the
        // delivery theme.
        Glide.with(this)
            .load(ApiConfig.ImageBaseUrl.url
                .plus(orderDetails?.carUrl))
            .into(findViewById<ImageView>(R.id.container_placeholder_image))

        val arrowUp = ContextCompat.getDrawable(this, R.drawable.ic_expand_less)
        val arrowDown = ContextCompat.getDrawable(this, R.drawable.ic_expand_more)
        // Both arrows are multiplied by the button colour, and the round buttons take the delivery
        // background as tint.
        arrowUp?.colorFilter = PorterDuffColorFilter(Color.parseColor(orderDetails?.backgroundButton),
            PorterDuff.Mode.MULTIPLY)
        arrowDown?.colorFilter = PorterDuffColorFilter(Color.parseColor(orderDetails?.backgroundButton),
            PorterDuff.Mode.MULTIPLY)
        findViewById<FloatingActionButton>(R.id.fab_up).setImageDrawable(arrowUp)
        findViewById<FloatingActionButton>(R.id.fab_down).setImageDrawable(arrowDown)
        findViewById<FloatingActionButton>(R.id.fab_up).backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(orderDetails?.background))
        findViewById<FloatingActionButton>(R.id.fab_down).backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(orderDetails?.background))

        // The drawer adapter gets the same navbar colours so its rows match the header.
        this@MainActivity.mAdapter.setColorScheme(orderColors)
    }

    /**
     * After a successful cancel: progress stops, the unpaid alert is closed and a themed notice is
     * shown.
     */
    override fun afterSuccessCancelOrder() {
        showProgress(false)
        dialog?.dismiss()
        val colorTheme = mainPresenter.preferences.config?.section?.theme?.buttonColors
        // This local dialog shadows the field, so the styling below applies to the new notice.
        val dialog = AlertDialog.Builder(this)
            .setTitle(fromHtml(this@MainActivity,
                "<font color='${colorTheme?.text}'>${getString(R.string.cancel_order_dialog_title)}</font>"))
            .setMessage(fromHtml(this@MainActivity,
                "<font color='${colorTheme?.text}'>${getString(R.string.cancel_order_dialog_description)}</font>"))
            .setNegativeButton(R.string.cancel_order_dialog_btn) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }.show()

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor(colorTheme?.background)))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(Color.parseColor(colorTheme?.button))
    }

    /**
     * After courier payment is confirmed, the notice is shown and the store location reloaded.
     */
    override fun afterSuccessPayCourier() {
        showProgress(false)
        dialog?.dismiss()
        val colorTheme = mainPresenter.preferences.config?.section?.theme?.buttonColors
        val dialog = AlertDialog.Builder(this)
            .setTitle(fromHtml(this@MainActivity,
                "<font color='${colorTheme?.text}'>${getString(R.string.pay_courier_dialog_title)}</font>"))
            .setMessage(fromHtml(this@MainActivity,
                "<font color='${colorTheme?.text}'>${getString(R.string.pay_courier_dialog_description)}</font>"))
            .setNegativeButton(R.string.pay_courier_dialog_btn) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }.show()

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor(colorTheme?.background)))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(Color.parseColor(colorTheme?.button))

        mainPresenter.loadStoreLocation()
    }

    /**
     * Online payment opens the payment URL in WebActivity, with back navigation turned off.
     */
    override fun afterSuccessPayOnline(orderResponse: OrderResponse) {
        showProgress(false)
        dialog?.dismiss()
        val checkoutOnlineBundle = Bundle().apply {
            this.putString(WebActivity.getBundleTitleKey(),
                getString(R.string.checkout_payment_online_toolbar_title))
            this.putString(WebActivity.getBundleUrlKey(), orderResponse.url)
            this.putBoolean(WebActivity.EXTRA_CAN_GO_BACK, false)
        }

        // Uses the checkout payment code, so the return is handled by the paid-return branch of
        // onActivityResult.
        val requestCode = CheckoutFragment.PAYMENT_REQUEST_CODE
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtras(checkoutOnlineBundle)
        if (requestCode != -1) {
            startActivityForResult(intent, requestCode)
        } else {
            startActivity(intent)
        }
    }

    /**
     * Unregisters the two receivers registered in onCreate and drops the presenter's
     * subscriptions.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(cityChangeReceiver)
        unregisterReceiver(presenterRefreshReceiver)
        mainPresenter.disposeSubscriptions()
    }

    /**
     * Damped cosine timing for the checkout bounce, with values that overshoot 1 and settle back
     * to it.
     */
    class BounceInterpolator : Interpolator {

        /**
         * Amplitude sets how fast the swing dies out and frequency how fast it swings;
         * animateCheckout passes 0.1 and 20.
         */
        constructor(amplitude: Double, frequency: Double) {
            this.mAmplitude = amplitude
            this.mFrequency = frequency
        }

        private var mAmplitude: Double = 1.0
        private var mFrequency: Double = 10.0

        /**
         * Gives 1 - e^(-t/a) * cos(f * t); with a = 0.1 and f = 20, t = 0 gives 0, t = 0.1 gives
         * about 1.15, and t = 1 gives very nearly 1.
         */
        override fun getInterpolation(time: Float): Float {
            return (-1 * Math.pow(Math.E, -time / mAmplitude) *
                    Math.cos(mFrequency * time) + 1).toFloat()
        }
    }

}
