/*
 * Shows the user's saved addresses, lets the user add, delete or pick one, and returns the picked
 * address to the hosting activity as a result. initViews binds the RecyclerView to the adapter,
 * fills it from the presenter's addressList and installs the listeners: delete taps go to
 * presenter.deleteAddress, and row taps record the address with the presenter, then finish with
 * RESULT_OK. The add button opens CheckoutAddAddressActivity, and onActivityResult reloads the
 * list from the presenter when that screen returns OK. onConfigReceived recolours the adapter, the
 * empty-state views and the add button from the AppConfig theme.
 */
package com.talvonix.base.ui.checkout.address.list

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Parcelable
import android.support.design.widget.FloatingActionButton
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.setClickAction
import app.ui.show
import com.divider.decoration.DividerItemDecoration
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.data.model.remote.response.UserProfile
import com.talvonix.base.ui.checkout.address.add.CheckoutAddAddressActivity
import com.talvonix.base.ui.common.BaseFragment

class AddressListFragment : BaseFragment(), AddressListView {

    companion object {
        /**
         * The add button's launch and the onActivityResult check both read this value, so they
         * always match.
         */
        val requestCode = 999
        /**
         * Extra name under which the chosen address is put into the result intent.
         */
        val resultKey = "RESULT_ADDRESS"
        /** The request code and the result key under the names the other address screens read them by. */
        val addAddressRequestCode get() = requestCode
        val selectedAddressKey get() = resultKey
        fun newInstance(): AddressListFragment {
            return AddressListFragment()
        }
    }

    /** The chosen address's key, as the other address screens read it. */
    object AddressExtras {
        val addressKey get() = resultKey
        fun addressKey() = resultKey
        fun extraKey() = resultKey
    }

    /**
     * Both adapter and presenter must be assigned before initViews runs; reading either earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: AddressItemAdapter
    lateinit var presenter: AddressListPresenter

    fun requirePresenter() = presenter

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_address
    }

    override fun initViews(savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.recycle_addresses).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recycle_addresses).adapter = adapter
        DividerItemDecoration.with(activity)
                .drawable(R.color.divider, R.dimen.divider_stroke_width)
                .asSpace()
                .build()
                .addTo(requireView().findViewById(R.id.recycle_addresses))
        // Detaches an empty view left from an earlier initViews, so the freshly inflated one below
        // can be attached without the old one staying in its parent.
        if (adapter.emptyView != null && adapter.emptyView.parent != null) {
            val vp = adapter.emptyView.parent as ViewGroup
            vp.removeView(adapter.emptyView)
        }
        var emptyView: View? = LayoutInflater.from(baseActivity).inflate(R.layout.empty_view, null)
        adapter.setEmptyView(emptyView)
        adapter.emptyView.findViewById<TextView>(R.id.text_empty)?.setText(R.string.empty_data)
        adapter.setNewData(presenter.addressList)
        requireView().findViewById<FloatingActionButton>(R.id.fab_add).setClickAction {
            if (requestCode == -1) startActivity(Intent(activity!!, CheckoutAddAddressActivity::class.java)) else startActivityForResult(Intent(activity!!, CheckoutAddAddressActivity::class.java), requestCode)
        }
        // These are the fragment layout's own empty-state views, separate from the adapter's empty
        // view, and are shown only when the list is empty after loading.
        if (adapter.itemCount == 0) {
            requireView().findViewById<TextView>(R.id.text_empty).show()
            requireView().findViewById<ImageView>(R.id.image_empty).show()
        }
        // Tapping the delete icon deletes the address. Tapping the row selects it.
        adapter.setOnItemChildClickListener { _, _, position ->
            presenter.deleteAddress(adapter.getItem(position)!! as UserProfile.Address, position)
        }
        // Returns the chosen address to the calling activity
        adapter.setOnItemClickListener { _, _, position ->
            val address = adapter.getItem(position) as UserProfile.Address?
            if (address?.deliveryConditions?.denied != null)
                return@setOnItemClickListener

            // The result always carries type "pickup", the address under resultKey, and the
            // presenter's selected address type.
            val returningIntent = Intent().apply {
                putExtra("type", "pickup")
                putExtra(resultKey, address as Parcelable?)
                putExtra("selected_address_type", presenter.selectedAddress)
            }
            // The presenter records the address before the result is set and the activity
            // finishes.
            presenter.setOrderAddress(false, null, address)
            activity?.setResult(Activity.RESULT_OK, returningIntent)
            activity?.finish()

        }
        // The type comes from the fragment arguments; with no arguments or no such key the
        // presenter receives null.
        presenter.setSelectedAddress(arguments?.getParcelable<AppConfig.AddressTypeHolder.AddressType>("selected_address_type"))
    }

    /**
     * After removing the row, shows the fragment's empty-state views once the last address is
     * gone.
     */
    override fun removeItem(position: Int) {
        adapter.remove(position)
        if (adapter.itemCount == 0) {
            requireView().findViewById<TextView>(R.id.text_empty).show()
            requireView().findViewById<ImageView>(R.id.image_empty).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled add screen leaves the list as it was; only an OK result reloads it.
        if (requestCode == AddressListFragment.requestCode && resultCode == Activity.RESULT_OK) {
            adapter.setNewData(presenter.addressList)
        }
    }

    /**
     * Color.parseColor throws when a colour string is missing or malformed, so every addressBlank
     * colour used here must be present in the config.
     */
    override fun onConfigReceived(config: AppConfig) {
        super.onConfigReceived(config)
        adapter.setTheme(config.section?.toolbar)
        adapter.setDeliveryTheme(config.section?.theme)
        val theme = config.section?.theme
        val colors = theme?.addressBlank
        adapter.emptyView.findViewById<TextView>(R.id.text_empty)?.setTextColor(Color.parseColor(colors?.fontColor))
        requireView().findViewById<TextView>(R.id.text_empty).setTextColor(Color.parseColor(colors?.fontColorComment))
        requireView().findViewById<ImageView>(R.id.image_empty).setColorFilter(Color.parseColor(colors?.pointer), PorterDuff.Mode.SRC_IN)
        val drawable = ContextCompat.getDrawable(activity!!, R.drawable.ic_plus_white)
        // MULTIPLY scales each channel of the white icon by the colour, so a white pixel times
        // #FF0000 becomes red, giving the buttonImg colour.
        drawable?.setColorFilter(PorterDuffColorFilter(Color.parseColor(colors?.buttonImg), PorterDuff.Mode.MULTIPLY))
        requireView().findViewById<FloatingActionButton>(R.id.fab_add).setImageDrawable(drawable)
        requireView().findViewById<FloatingActionButton>(R.id.fab_add).backgroundTintList = ColorStateList.valueOf(Color.parseColor(colors?.backgroundButton))
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
