/*
 * Shows the order confirmation at the end of checkout. The order number, the order sum and a flag
 * come from the fragment arguments, while the colours and background come from the remote config.
 * initViews fills in the texts, logs the purchase and wires the back button, and onConfigReceived
 * reads the views through requireView to style them. Both the button and the close menu item
 * finish the hosting activity. newInstance sets no arguments, so callers add them under the keys
 * returned by the companion getters.
 */
package com.talvonix.base.ui.checkout.success

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.talvonix.base.ApiConfig
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.ui.checkout.CheckoutActivity
import com.talvonix.base.ui.common.BaseFragment
import app.ui.finishActivity
import app.ui.setClickAction

class OrderSuccessFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_order_success

    /**
     * The host is cast to CheckoutActivity, so this fragment works only inside it; the up arrow is
     * hidden and the title cleared.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        (activity as CheckoutActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (activity as CheckoutActivity).supportActionBar?.setTitle("")

        // The number is read as an Int and turned into text for the format placeholder, so 1042
        // becomes "1042"; a missing key gives "0".
        val orderNumber = String.format(getString(
            R.string.order_success_order_number),
            arguments?.getInt(getOrderNumberKey()).toString())
        requireView().findViewById<TextView>(R.id.text_order_number).setText(orderNumber)

        // The flag picks which of the two description strings is shown.
        val isAutomaticConfirm = arguments?.getBoolean(flagKey, false)
        if (isAutomaticConfirm!!) requireView().findViewById<TextView>(R.id.text_description).setText(getString(R.string.order_success_descr_1))
        else requireView().findViewById<TextView>(R.id.text_description).setText(getString(R.string.order_success_descr))
        // The sum stored as a Double is reported to analytics as the purchase value.
        analyticsManager.logPurchase(arguments?.getDouble(sumKey)!!)
        requireView().findViewById<Button>(R.id.btn_back_to_catalog).setClickAction {
            finishActivity()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.menu_checkout_success, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The close action ends checkout the same way the back-to-catalog button does.
            R.id.action_close -> {
                finishActivity()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onConfigReceived(config: AppConfig) {
        super.onConfigReceived(config)
        // Every colour below comes from theme.thankPage, and each string is parsed by
        // Color.parseColor.
        val settings: AppConfig.ColorScheme4? = config.section?.theme?.thankPage
        requireView().findViewById<TextView>(R.id.text_thanks).setTextColor(Color.parseColor(settings?.fontColorTitle))
        requireView().findViewById<TextView>(R.id.text_order_number).setTextColor(Color.parseColor(settings?.fontColorZakaz))
        requireView().findViewById<TextView>(R.id.text_description).setTextColor(Color.parseColor(settings?.fontColorText))
        requireView().findViewById<ImageView>(R.id.image_comment)?.setColorFilter(Color.parseColor(settings?.colorImg), PorterDuff.Mode.SRC_IN)

        // mutate() gives this button its own copy of the drawable, so changing its colour and
        // stroke leaves other users of button_border unchanged.
        val background: GradientDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.button_border)?.mutate() as GradientDrawable
        requireView().findViewById<Button>(R.id.btn_back_to_catalog).setTextColor(Color.parseColor(settings?.fontColorButton))
        background.setColor(Color.parseColor(settings?.backgroundButton))
        // The stroke is 2 pixels wide, coloured with the configured border colour.
        background.setStroke(2, Color.parseColor(settings?.borderButton))
        requireView().findViewById<Button>(R.id.btn_back_to_catalog).setBackground(background)

        // A non-empty image path is appended to the image base URL and loaded by Glide; otherwise
        // the plain background colour is used.
        if (settings?.backgroundImage != null && !settings.backgroundImage?.isEmpty()!!) {
            Glide.with(this)
                .load(ApiConfig.ImageBaseUrl.url + settings.backgroundImage)
                .into(requireView().findViewById<ImageView>(R.id.image_background))
        } else {
            requireView().findViewById<ImageView>(R.id.image_background).setBackgroundColor(Color.parseColor(settings?.background))
        }
    }

    companion object OrderSuccessCompanion {

        /**
         * Creates the fragment with no arguments; the caller must add them before it is shown.
         */
        fun newInstance(): OrderSuccessFragment {
            return OrderSuccessFragment()
        }

        /**
         * These are the argument bundle keys, and they are exposed only through the getters below.
         */
        private var orderNumberKey = "BUNDLE_ORDER_NUMBER"
        private var sumKey = "BUNDLE_SUM"
        private var flagKey = ""

        fun getOrderNumberKey(): String{
            return orderNumberKey
        }

        fun getSumKey(): String{
            return sumKey
        }

        fun getFlagKey(): String{
            return flagKey
        }
    }

}
