/*
 * Shows one order's delivery status with the courier's position on a map. initViews reads the
 * "orderId" extra and asks the presenter for that order. showPickupOrder fills the text fields and
 * then asks the presenter for the courier position, which arrives in updateCourierPosition and is
 * drawn only after onMapReady has stored the map. onConfigReceived colors the views from the app
 * config. A receiver registered in onCreate and unregistered in onDestroy closes the screen with
 * RESULT_OK when the cancel-status action is broadcast.
 */
package com.talvonix.base.ui.order.details.delivery

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.talvonix.base.ApiConfig
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.data.model.remote.response.OrderStatus
import com.talvonix.base.data.service.SuperdostavkaMessagingService
import com.talvonix.base.ui.common.BaseActivity
import com.talvonix.base.ui.feedback.FeedbackActivity
import com.talvonix.base.util.ifNotNull
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapFragment
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import app.ui.show
import app.ui.invisible
import app.ui.gone
import pyxis.uzuki.live.richutilskt.utils.toBitmap
import app.ui.setClickAction

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DeliveryOrderDetailsActivity : BaseActivity(), DeliveryOrderDetailsView, OnMapReadyCallback {

    /**
     * Set on the first drawable position and only moved afterwards, so at most one courier marker
     * is added.
     */
    private var courierMarker: Marker? = null

    /**
     * Must be assigned before initViews runs, because initViews calls it directly.
     */
    lateinit var presenter: DeliveryOrderDetailsPresenter

    /**
     * Stays null until onMapReady, and positions that arrive before then leave both the map and
     * the placeholder as they are.
     */
    private var map: GoogleMap? = null

    override fun getLayoutId(): Int = R.layout.activity_delivery_order_details

    private val closeReceiver = DeliveryCloseReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerReceiver(closeReceiver, IntentFilter(SuperdostavkaMessagingService.receiveCancelStatusAction))
    }

    override fun initViews(savedInstanceState: Bundle?) {

        // From Lollipop on, the app bar is padded by the status bar height so the toolbar sits
        // below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val padding = com.mikepenz.materialize.util.UIUtils.getStatusBarHeight(this)
            (findViewById(R.id.app_bar_layout) as AppBarLayout).setPadding(0, padding, 0, 0)
        }

        val toolBar = findViewById(R.id.toolbar_view) as Toolbar
        setupToolbar(toolBar, null, true, R.string.app_name, "")

        val map = fragmentManager.findFragmentById(R.id.map) as MapFragment
        // The map is delivered later to onMapReady, so it may still be null when the first courier
        // position comes in.
        map.getMapAsync(this)

        // Falls back to -1 when the intent has no "orderId" extra.
        presenter.loadPickupOrder(intent.getIntExtra("orderId", -1))
    }

    override fun showPickupOrder(pickupOrder: OrderStatus?) {

        val toolBar = findViewById(R.id.toolbar_view) as Toolbar
        toolBar.title = "Заказ №${pickupOrder?.id}"

        // deliveryTime must match this pattern, and SimpleDateFormat.parse throws ParseException
        // when it does not.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val formatHHmm = SimpleDateFormat("HH:mm", Locale.getDefault())
        // Day and month are separated by a colon, so the 5th of March is shown as "05:03".
        val formatDDmm = SimpleDateFormat("dd:MM", Locale.getDefault())

        val dateDelivery = format.parse(pickupOrder?.deliveryTime)

        val today = Calendar.getInstance()
        val someCalendarDate = Calendar.getInstance()

        someCalendarDate.time = dateDelivery

        val day = someCalendarDate.get(Calendar.DAY_OF_MONTH)
        var date = ""
        // Day of month, month and year are compared with today. Any other day is
        // shown as dd:MM.
        if (day == today.get(Calendar.DAY_OF_MONTH)
                && someCalendarDate.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                && someCalendarDate.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            date = "сегодня"
        } else {
            val str = formatDDmm.format(dateDelivery)
            date = str
        }

        val textOrderNumber = findViewById(R.id.text_order_number) as TextView
        textOrderNumber.text = "Заказ №${pickupOrder?.id}"

        val textOrderStatus = findViewById(R.id.text_order_status) as TextView
        textOrderStatus.text = pickupOrder?.statusName

        val textDelivery = findViewById(R.id.text_delivery) as TextView
        textDelivery.text = "Доставка $date в ${formatHHmm.format(dateDelivery)}"

        // Pickup orders replace the delivery wording set just above, while keeping the same date
        // and time.
        if (pickupOrder?.pickupApp!!) {
            textDelivery.text = "Забрать $date в ${formatHHmm.format(dateDelivery)}"
        }

        // invisible() rather than gone() keeps the line's space in the layout while the order is
        // still only created.
        if (pickupOrder!!.status.contains("created")) textDelivery.invisible() else textDelivery.show()

        // The literal string "false" counts as no courier, just like a null or empty name.
        if (!pickupOrder.courierName.isNullOrEmpty() && pickupOrder.courierName != "false") {
            val textCourierName = findViewById(R.id.text_courier_name) as TextView
            textCourierName.text = "(Курьер ${pickupOrder.courierName})"
        } else {
            val textCourierName = findViewById(R.id.text_courier_name) as TextView
            textCourierName.text = getString(R.string.courier_not_yet)
        }

        val phone = pickupOrder.courierPhone
        // The dial handler is set only when a phone exists. The number is prefixed with "+7 ", so
        // a bare local number is expected, and the dialer opens without placing the call.
        if (!phone.isNullOrEmpty())
            (findViewById(R.id.text_call) as TextView).setClickAction {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:+7 $phone")
                startActivity(intent)
            }


        // Status is matched by substring, with "sent" checked first. Any status that contains
        // neither keeps the layout's default text.
        if (pickupOrder.status.contains("sent")) {
            val textPosition = findViewById(R.id.text_position) as TextView
            textPosition.text = getString(R.string.update_inf_about_courier_sent)
        }else if(pickupOrder.status.contains("created")){
            val textPosition = findViewById(R.id.text_position) as TextView
            textPosition.text = getString(R.string.update_inf_about_courier_not_sent)
        }
        // Each display of the order also triggers a courier position request.
        presenter.loadCourierPosition(pickupOrder.id)

    }

    override fun updateCourierPosition(latitude: Double, longitude: Double) {
        // The pair (0.0, 0.0) means no position yet, so the placeholder covers the map and any
        // existing marker stays where it was.
        if (latitude == 0.0 && longitude == 0.0) {
            val mapContainer = findViewById(R.id.container_placeholder) as RelativeLayout
            mapContainer.show()

        } else {
            if (map != null) {
                val mapContainer = findViewById(R.id.container_placeholder) as RelativeLayout
                mapContainer.gone()

                val courierPosition = LatLng(latitude, longitude)
                if (courierMarker != null) {
                    courierMarker?.position = courierPosition
                } else {
                    courierMarker = map?.run {
                        addMarker(MarkerOptions().position(courierPosition)
                                .icon(BitmapDescriptorFactory
                                        .fromBitmap(ContextCompat.getDrawable(this@DeliveryOrderDetailsActivity,
                                                R.drawable.marker_car)!!
                                                .toBitmap())))
                    }
                }

                // The camera recenters on the courier at zoom 16 on every update, which overrides
                // any panning the user has done.
                map?.moveCamera(CameraUpdateFactory.newLatLngZoom(courierPosition, 16f))

            }
        }
    }

    /**
     * The screen closes first, and the feedback screen opens only when the stored user's feedback
     * value is non-null.
     */
    override fun openFeedback() {
        finish()
        preferencesHelper.user?.feedback.ifNotNull {
            val intent = Intent(this, FeedbackActivity::class.java)
            startActivity(intent)
        }

    }

    override fun onMapReady(googleMap: GoogleMap?) {
        map = googleMap
    }

    override fun onConfigReceived(config: AppConfig) {
        super.onConfigReceived(config)
        // Button colors come from the "save" theme section.
        val colorConfig = config.section?.theme?.save
        val drawableBtnExit = ContextCompat.getDrawable(this, R.drawable.button_border)?.mutate() as GradientDrawable
        drawableBtnExit.setColor(Color.parseColor(colorConfig?.backgroundButton))
        drawableBtnExit.setStroke(2, Color.parseColor(colorConfig?.borderButton))

        // Toolbar background and title color come from the toolbar section's themeColors.
        val toolbarConfig = config.section?.toolbar?.themeColors
        (findViewById(R.id.toolbar_view) as Toolbar).setBackgroundColor(Color.parseColor(toolbarConfig?.toolbarColor))
        (findViewById(R.id.toolbar_view) as Toolbar).setTitleTextColor(Color.parseColor(toolbarConfig?.text))

        // The delivery theme section supplies the colors for the header, the placeholder and the
        // texts below.
        val orderConfig = config.section?.theme?.delivery

        (findViewById(R.id.container_active_order_header) as LinearLayout).setBackgroundColor(Color.parseColor(orderConfig?.background))
        (findViewById(R.id.container_placeholder) as RelativeLayout).setBackgroundColor(Color.parseColor(orderConfig?.backgroundDelivery))

        (findViewById(R.id.text_one_minute) as TextView).setTextColor(Color.parseColor(orderConfig?.placeholderText))
        (findViewById(R.id.text_position) as TextView).setTextColor(Color.parseColor(orderConfig?.placeholderText))
        (findViewById(R.id.text_order_number) as TextView).setTextColor(Color.parseColor(orderConfig?.fontColor))
        (findViewById(R.id.text_order_status) as TextView).setTextColor(Color.parseColor(orderConfig?.fontColor))

        (findViewById(R.id.text_delivery) as TextView).setTextColor(Color.parseColor(orderConfig?.fontColorDelivery))
        (findViewById(R.id.text_call) as TextView).setTextColor(Color.parseColor(orderConfig?.linkText))
        (findViewById(R.id.text_courier_name) as TextView).setTextColor(Color.parseColor(orderConfig?.fontColorCorriere))

        (findViewById(R.id.image_call) as ImageView?)?.setColorFilter(Color.parseColor(orderConfig?.linkText), PorterDuff.Mode.SRC_IN)

        // The placeholder picture URL is ImageBaseUrl followed by the configured carUrl.
        Glide.with(this)
                .load(ApiConfig.ImageBaseUrl.url + orderConfig?.carUrl)
                .into(findViewById(R.id.container_placeholder_image) as ImageView)

        val drawableExpLess = ContextCompat.getDrawable(this@DeliveryOrderDetailsActivity, R.drawable.ic_expand_less)
        val drawableExpMore = ContextCompat.getDrawable(this@DeliveryOrderDetailsActivity, R.drawable.ic_expand_more)

        // MULTIPLY scales the icons' own colors by the configured button color rather than
        // replacing them.
        drawableExpLess?.colorFilter = PorterDuffColorFilter(Color.parseColor(orderConfig?.backgroundButton), PorterDuff.Mode.MULTIPLY)
        drawableExpMore?.colorFilter = PorterDuffColorFilter(Color.parseColor(orderConfig?.backgroundButton), PorterDuff.Mode.MULTIPLY)

    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(closeReceiver)
    }

    private inner class DeliveryCloseReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Reports RESULT_OK to the calling screen before closing this one.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
