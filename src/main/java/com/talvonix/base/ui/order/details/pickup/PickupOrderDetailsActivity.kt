/*
 * Shows one pickup order: the presenter loads it by the "orderId" intent extra and calls back
 * showPickupOrder, which fills the texts and chooses the status icon and colors from the order
 * status. The theme colors from the app config are applied in onConfigReceived. Pressing the ready
 * button asks the presenter to confirm the pickup, and successPickupOrder then disables the
 * button. A broadcast receiver is registered in onCreate and unregistered in onDestroy, and it
 * closes the screen with RESULT_OK when the messaging service sends its cancel-status action.
 */
package com.talvonix.base.ui.order.details.pickup

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import app.ui.setClickAction
import app.ui.show
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.data.model.remote.response.OrderStatus
import com.talvonix.base.data.service.SuperdostavkaMessagingService
import com.talvonix.base.ui.common.BaseActivity
import com.talvonix.base.ui.feedback.FeedbackActivity
import com.talvonix.base.util.ifNotNull
import kotlinx.android.synthetic.main.activity_pickup_order_details.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class PickupOrderDetailsActivity : BaseActivity(), PickupOrderDetailsView {

    /**
     * Filled by injection and also marked for Moxy; provide() hands this same injected instance to
     * Moxy.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PickupOrderDetailsPresenter

    @Inject
    lateinit var positionAdapter: PickupPositionAdapter

    @ProvidePresenter
    fun provide() = presenter

    /**
     * One instance is kept so that onDestroy unregisters the same object that onCreate registered.
     */
    private val completionReceiver = OrderCompletedReceiver()

    private inner class OrderCompletedReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The result is set before finish so the calling activity receives RESULT_OK when this
            // screen closes on the broadcast.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_pickup_order_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listens only for receiveCancelStatusAction; this registration is paired with
        // unregisterReceiver in onDestroy.
        registerReceiver(completionReceiver, IntentFilter(SuperdostavkaMessagingService.receiveCancelStatusAction))
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // From Lollipop on, the app bar is padded down by the status bar height so its content
        // sits below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            app_bar_layout.setPadding(0, com.mikepenz.materialize.util.UIUtils.getStatusBarHeight(this), 0, 0)
        }
        setupToolbar(toolbar_view, null, true, R.string.app_name, " ")

        recycle_positions.adapter = positionAdapter
        // Nested scrolling is turned off so the position list moves with its scrolling parent
        // instead of scrolling on its own.
        recycle_positions.isNestedScrollingEnabled = false
        recycle_positions.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // A missing extra yields -1. The same id goes both to setOrderId and to loadOrder.
        presenter.setOrderId(intent.getIntExtra("orderId", -1))

        presenter.loadOrder(intent.getIntExtra("orderId", -1))
        // The result of confirmPickup comes back through successPickupOrder.
        btn_ready_get_order.setClickAction {
            presenter.confirmPickup()
        }

    }
    override fun successPickupOrder(){
        // The button is disabled and given the disabled background so the pickup cannot be
        // confirmed twice.
        btn_ready_get_order.isEnabled = false
        btn_ready_get_order.setBackgroundResource(R.drawable.button_disabled)
    }

    override fun openFeedback() {
        // finish only schedules the close, so the feedback activity below is still started. It is
        // started through ifNotNull on the profile's feedback value.
        finish()
        preferencesHelper.userProfile?.feedback.ifNotNull {
            Intent(this, FeedbackActivity::class.java).let {
                startActivity(it)
            }
        }

    }

    override fun showPickupOrder(order: OrderStatus?) {
        toolbar_view.title = "Заказ №" + order?.id
        positionAdapter.setNewData(order?.positions)
        text_sum.text = "${order?.sum} ${getString(R.string.rub_currency)}"

        // The server time is parsed with the full pattern. Then HH:mm gives the clock time, so
        // 14:30:00 shows as 14:30, and dd:MM gives the day, so day 5 of month 3 shows as 05:03.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val sdfTime = SimpleDateFormat("HH:mm", Locale.getDefault())
        val dayFormat = SimpleDateFormat("dd:MM", Locale.getDefault())

        val deliveryTime = sdf.parse(order?.deliveryTime)
        val now = Calendar.getInstance()

        val deliveryCalendar = Calendar.getInstance()
        deliveryCalendar.time = deliveryTime
        var datetm = ""
        // Shows "сегодня" when the delivery date is the current date; otherwise the day
        // and month as dd:MM.
        when{
            // The year is compared as well, because the same day of the year in another year must
            // not show as today.
            deliveryCalendar.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                    deliveryCalendar.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)->datetm="сегодня"
            else->datetm=dayFormat.format(deliveryTime)
        }
        text_sum.text = "${order?.sum} ${getString(R.string.rub_currency)}"
        text_order_number_1.text = "Заказ ${order?.id}"
        text_status.text = order?.statusName
        // The delivery wording is written first. For pickup orders the next block overwrites it
        // with the pickup wording.
        text_time.text = "Доставка $datetm в ${sdfTime.format(deliveryTime)}"
        text_order_code.text = "Код: ${order?.code}"
        text_address.text = order?.address
        if (order?.pickupApp!!){
            text_time.text = "Забрать $datetm в ${sdfTime.format(deliveryTime)}"
        }
        val config = presenter.preferenceHelper.config
        val themeColors = config?.section?.theme?.colors

        // The check icon tint is set for every status. The status branches below only change the
        // icon and its background tint.
        image_status.setColorFilter(Color.parseColor(themeColors?.pickupIconColorCheck), PorterDuff.Mode.SRC_IN)

        // Any status other than these four leaves the icon and its background as they are.
        when (order?.status) {
            "accepted" -> {
                image_status.setImageResource(R.drawable.ic_accepted)
                image_status_bkg.setColorFilter(Color.parseColor(themeColors?.pickupIconColorAccepted), PorterDuff.Mode.SRC_IN)
            }

            "production" -> {
                image_status.setImageResource(R.drawable.ic_processing)
                image_status_bkg.setColorFilter(
                        Color.parseColor(themeColors?.pickupIconColorProduction),
                        PorterDuff.Mode.SRC_IN
                )
            }

            "cooked" -> {
                // The ready button is shown only for cooked orders, and only when the
                // configuration enables orderPickupReadyButton.
                if(presenter.preferenceHelper.configuration?.checkoutSettings?.orderPickupReadyButton?.enabled!!){
                    btn_ready_get_order.show()
                }
                image_status.setImageResource(R.drawable.ic_done)
                image_status_bkg.setColorFilter(
                        Color.parseColor(themeColors?.pickupIconColorCooked),
                        PorterDuff.Mode.SRC_IN
                )
            }
            "done" -> {
                image_status.setImageResource(R.drawable.ic_done)
                image_status_bkg.setColorFilter(
                        Color.parseColor(themeColors?.pickupIconColorDone),
                        PorterDuff.Mode.SRC_IN
                )
            }

        }

    }

    /**
     * Runs after the base class handles the config. It recolors the toolbar, the texts, the
     * divider, the container and the icons from the theme sections.
     */
    override fun onConfigReceived(config: AppConfig) {
        super.onConfigReceived(config)
        val buttonColors = config.section?.theme?.save
        val drawable_button = ContextCompat.getDrawable(this, R.drawable.button_border)?.mutate() as GradientDrawable
        drawable_button.setColor(Color.parseColor(buttonColors?.backgroundButton))
        drawable_button.setStroke(2, Color.parseColor(buttonColors?.borderButton))

        val appToolbar = config.section?.toolbar
        val toolbarColors = appToolbar?.themeColors

        toolbar_view.setBackgroundColor(Color.parseColor(toolbarColors?.toolbarColor))
        toolbar_view.setTitleTextColor(Color.parseColor(toolbarColors?.text))

        val themeColors = config.section?.theme?.colors
        text_address.setTextColor(Color.parseColor(themeColors?.textColor))
        text_time.setTextColor(Color.parseColor(themeColors?.textColor))
        text_status.setTextColor(Color.parseColor(themeColors?.pickupStatusFontColor))
        text_order_number_1.setTextColor(Color.parseColor(themeColors?.summaryColor))
        text_order_code.setTextColor(Color.parseColor(themeColors?.pickupKodFontColor))
        text_summary.setTextColor(Color.parseColor(themeColors?.summaryColor))
        text_sum.setTextColor(Color.parseColor(themeColors?.summaryColor))
        divider.setBackgroundColor(Color.parseColor(themeColors?.pickupHrColor))
        container_restaurant_order.setBackgroundColor(Color.parseColor(themeColors?.pickupBackground))
        image_time?.setColorFilter(Color.parseColor(themeColors?.iconColor), PorterDuff.Mode.SRC_IN)
        image_address_icon?.setColorFilter(Color.parseColor(themeColors?.iconColor), PorterDuff.Mode.SRC_IN)


        // The ready button takes its colors from the toolbar cart section of the stored
        // configuration, not from the config passed in.
        val toolbarButton = presenter.preferenceHelper.configuration?.section?.toolbar?.cart
        // mutate gives this button its own drawable state, so setting its color and stroke does
        // not change other views that use button_border.
        val drawable_button_sec = ContextCompat.getDrawable(this, R.drawable.button_border)?.mutate() as GradientDrawable
        drawable_button_sec.setColor(Color.parseColor( toolbarButton?.backgroundColor))
        drawable_button_sec.setStroke(2, Color.parseColor(toolbarButton?.borderColor))
        btn_ready_get_order.background = drawable_button_sec
        btn_ready_get_order.setTextColor(Color.parseColor(toolbarButton?.fontColorButton))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here balances the registerReceiver call in onCreate.
        unregisterReceiver(completionReceiver)
    }
}
