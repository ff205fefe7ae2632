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
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.ui.checkout.CheckoutActivity
import com.talvonix.base.ui.common.BaseFragment
import app.ui.d_2
import app.ui.h

/**
 * Last checkout screen. It reads the order number, the purchase sum and a confirmation flag from
 * its arguments.
 */
class OrderSuccessFragment : BaseFragment() {

    override val layoutId = R.layout.fragment_order_success

    override fun initViews(savedInstanceState: Bundle?) {
        (activity as CheckoutActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (activity as CheckoutActivity).supportActionBar?.setTitle("")

        // getInt gives 0 for a missing key, and null arguments give the text "null". Order 1057
        // becomes "1057" and is placed into the format string.
        val orderNumber = String.format(getString(
            R.string.order_success_order_number),
            arguments?.getInt(getOrderNumberKey()).toString())
        requireView().findViewById<TextView>(R.id.text_order_number).setText(orderNumber)

        // The arguments must be set, because the non-null assertion on the next line throws if
        // they are absent. The flag only chooses between the two description texts.
        val isAutomaticConfirm = arguments?.getBoolean(flagKey, false)
        if (isAutomaticConfirm!!) requireView().findViewById<TextView>(R.id.text_description).setText(getString(R.string.order_success_descr_1))
        else requireView().findViewById<TextView>(R.id.text_description).setText(getString(R.string.order_success_descr))
        // The purchase is logged once per view setup. A missing sum key is logged as 0.0, and null
        // arguments throw.
        analyticsManager.logPurchase(arguments?.getDouble(sumKey)!!)
        h.a(requireView().findViewById<Button>(R.id.btn_back_to_catalog)) {
            d_2.a(this)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.menu_checkout_success, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_close -> {
                d_2.a(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onConfigReceived(config: ConfigurationResponse) {
        super.onConfigReceived(config)
        // Every colour string below must be in a form Color.parseColor accepts, such as "#FF5722".
        // A malformed string throws IllegalArgumentException.
        val settings: ConfigurationResponse.Settings? = config.section?.theme?.colors
        requireView().findViewById<TextView>(R.id.text_thanks).setTextColor(Color.parseColor(settings?.thanksColor))
        requireView().findViewById<TextView>(R.id.text_order_number).setTextColor(Color.parseColor(settings?.orderNumberColor))
        requireView().findViewById<TextView>(R.id.text_description).setTextColor(Color.parseColor(settings?.descriptionColor))
        requireView().findViewById<ImageView>(R.id.image_comment)?.setColorFilter(Color.parseColor(settings?.commentIconColor), PorterDuff.Mode.SRC_IN)

        // The cast requires button_border to be a shape drawable. Any other drawable type throws
        // ClassCastException here.
        val background: GradientDrawable = ContextCompat.getDrawable(requireBaseContext(), R.drawable.button_border) as GradientDrawable
        requireView().findViewById<Button>(R.id.btn_back_to_catalog).setTextColor(Color.parseColor(settings?.buttonTextColor))
        background.setColor(Color.parseColor(settings?.buttonFillColor))
        // setStroke takes pixels, so the border is 2 px wide whatever the screen density.
        background.setStroke(2, Color.parseColor(settings?.buttonStrokeColor))
        requireView().findViewById<Button>(R.id.btn_back_to_catalog).setBackground(background)

        // A non-empty image path takes priority over the plain colour. The path is added to the
        // image base URL, so "bg/main.png" loads from the base URL plus that path.
        if (settings?.backgroundImage != null && !settings.backgroundImage?.isEmpty()!!) {
            Glide.with(this)
                .load(ApiConfig.ImageBaseUrl.url + settings.backgroundImage)
                .into(requireView().findViewById<ImageView>(R.id.image_background))
        } else {
            requireView().findViewById<ImageView>(R.id.image_background).setBackgroundColor(Color.parseColor(settings?.backgroundColor))
        }
    }

    companion object OrderSuccessCompanion {

        fun newInstance(): OrderSuccessFragment {
            return OrderSuccessFragment()
        }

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
