/*
 * Lists pickup addresses and hands the tapped one back to the host activity as a result. initViews
 * attaches the injected adapter to the recycler, asks the presenter to update pickup points, and
 * loads the presenter's addresses into the adapter. It also restores the selected address type
 * from the fragment arguments. The presenter calls showPickup to render the pickup price and
 * discount hint, and onConfigReceived recolors those texts and the adapter from the app config.
 */
package com.talvonix.base.ui.checkout.address.pickup

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.gone
import app.ui.show
import com.divider.decoration.DividerItemDecoration
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.data.model.remote.response.UserProfile
import com.talvonix.base.ui.checkout.address.list.AddressListFragment
import com.talvonix.base.ui.common.BaseFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.empty_view.view.*
import kotlinx.android.synthetic.main.fragment_pickup_address.*

class PickupAddressFragment : BaseFragment(), AddressSelectionView {

    companion object Factory {
        fun create(): PickupAddressFragment = PickupAddressFragment()
    }

    @Inject
    lateinit var presenter: AddressSelectionPresenter

    @Inject
    lateinit var adapter: AddressItemAdapter


    fun requirePresenter(): AddressSelectionPresenter {
        return presenter
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_pickup_address

    override fun initViews(savedInstanceState: Bundle?) {
        recycle_addresses.layoutManager = LinearLayoutManager(activity)
        recycle_addresses.adapter = adapter
        DividerItemDecoration.with(activity)
            .drawable(R.color.divider, R.dimen.divider_stroke_width).asSpace().build()
            .addTo(recycle_addresses)
        requirePresenter().updatePickupPoint()
        // Detach a previously attached empty view before setting a new one
        if (adapter.emptyView != null && adapter.emptyView.parent != null)
            (adapter.emptyView.parent as ViewGroup).removeView(adapter.emptyView)
        // The empty view is inflated with no parent, so the detach step above is what lets
        // initViews run again without the view already having a parent.
        adapter.setEmptyView(LayoutInflater.from(baseActivity).inflate(R.layout.empty_view, null))
        adapter.emptyView.text_empty?.setText(R.string.empty_data)
        adapter.setNewData(requirePresenter().addresses)
        // A tap saves the tapped address's id through the presenter, then returns the address to
        // the caller.
        adapter.setOnItemClickListener({ _, _, position ->
            val item = adapter.getItem(position) as UserProfile.PickupAddress?
            requirePresenter().saveAddress(true, item?.id.toString(), null)

            // The result carries the "pickup" type, the tapped address and the presenter's
            // selected address type. Finishing the activity delivers them to whoever started it.
            val intent = Intent()
            intent.putExtra("type", "pickup")
            intent.putExtra(AddressListFragment.AddressExtras.addressKey, item)
            intent.putExtra(
                "selected_address_type",
                requirePresenter().selectedAddress
            )

            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        })
        // Runs after the listener is set, so a tap reads whatever type the presenter holds at tap
        // time; with no arguments, null is passed.
        requirePresenter().setSelectedAddress(arguments?.getParcelable<AppConfig.AddressTypeHolder.AddressType>("selected_address_type"))
    }

    override fun showPickup(delivery: AppConfig.ConfigDelivery?, freeDel: Int) {
        val priceSpan = SpannableString(
            "${delivery?.text} $freeDel ${requireBaseContext().getString(R.string.rub_currency)}"
        )
        // Bolds only the trailing amount and currency. For example, "Pickup 500 rub" has length 14
        // and the suffix " 500 rub" has length 8, so characters 6 to 14 are bold.
        priceSpan.setSpan(
            StyleSpan(Typeface.BOLD),
            priceSpan.length - " $freeDel ${requireBaseContext().getString(R.string.rub_currency)}".length,
            priceSpan.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val discountSpan =
            SpannableString("${requireBaseContext().getString(R.string.attention)}${getString(
                R.string.discount_message)}")
        // Only the leading attention text is bold; the discount message after it stays normal
        // weight.
        discountSpan.setSpan(
            StyleSpan(Typeface.BOLD),
             0,
            requireBaseContext().getString(R.string.attention).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text_pickup.text = priceSpan
        text_discount.text = discountSpan
        text_pickup.show()
        // The discount hint is shown only while the amount is below the gift positions threshold
        val giftPositions = requirePresenter().preferenceHelper.giftPositions
        val giftThreshold = giftPositions?.value?.toInt()
        // If no threshold is configured, the discount text keeps its current visibility. With
        // freeDel 300 and threshold 1000 it is shown; with 1000 or more it is hidden.
        if (giftThreshold != null) {
            if (freeDel < giftThreshold) {
                text_discount.show()
            } else {
                text_discount.gone()
            }
        }
    }

    override fun onConfigReceived(config: AppConfig) {
        super.onConfigReceived(config)

        val section: AppConfig.ConfigSection? = config.section
        val theme: AppConfig.ConfigTheme? = section?.theme
        val colors: AppConfig.ColorScheme2? = theme?.colors
        // Styles come from the toolbar section and theme and are passed even when null.
        adapter.setTextStyle(section?.toolbar)
            adapter.setIconStyle(theme)

        // Colors change only when a primary color is present. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        colors?.primary?.let { primary ->
            text_discount.setTextColor(Color.parseColor(primary))
            text_pickup.setTextColor(Color.parseColor(primary))
            adapter.emptyView.text_empty?.setTextColor(Color.parseColor(primary))
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
