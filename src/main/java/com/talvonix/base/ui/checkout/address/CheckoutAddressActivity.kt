/*
 * Lets the user pick a checkout address, laying out its screen from the remote app configuration.
 * Once the configuration arrives, it themes the toolbar, tabs and add button. It then shows either
 * a list of delivery address types or a two-tab pager of saved and pickup addresses. Picking a
 * type or adding an address opens a child screen for a result. onActivityResult then either hands
 * the chosen type and address back to its own caller and closes, or posts the new address on the
 * event bus.
 */
package com.talvonix.base.ui.checkout.address

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.view.MenuItem
import app.ui.StatusBarUtils
import app.ui.setClickAction
import app.ui.show
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talvonix.base.R
import com.talvonix.base.data.Results
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.data.model.remote.response.UserProfile
import com.divider.decoration.DividerItemDecoration
import org.zenvinex.core.NavigatorFactory
import com.talvonix.base.ui.checkout.address.add.CheckoutAddAddressActivity
import com.talvonix.base.ui.checkout.address.list.AddressListFragment
import com.talvonix.base.ui.checkout.address.type.TypeAddressActivity
import com.talvonix.base.ui.common.BaseActivity
import com.talvonix.base.ui.custom_views.TabPagerAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_checkout_address.*

class CheckoutAddressActivity: BaseActivity(), AddressRemoveListener {


    // Request code for opening TypeAddressActivity, matched again in onActivityResult. Other
    // classes can read it, but only this class can change it.
    companion object {
        var requestCode = 2222
            private set
    }

    override fun getLayoutId() = R.layout.activity_checkout_address

    @Inject
    lateinit var presenter: CheckoutAddressPresenter

    @Inject
    lateinit var adapter: AddressTypeAdapter

    // On Lollipop and later, the app bar is padded at the top by the status bar height so the
    // toolbar sits below the status bar.
    override fun initViews(savedInstanceState: Bundle?) {
        val toolbar = toolbar_view
        setupToolbar(toolbar, null, true, R.string.checkout_address_toolbar_title, "")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            app_bar_layout.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // If the navigator has nothing to step back to in the fragment manager, the
                // activity closes; otherwise the navigator goes back. Either way the home tap is
                // consumed by returning true.
                if (!NavigatorFactory.getInstance(this).activityNavigator.canNavigate(supportFragmentManager))
                    finish()
                else
                    NavigatorFactory.getInstance(this).activityNavigator.goBack()

                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onConfigReceived(configuration: AppConfig) {
        super.onConfigReceived(configuration)

        // Text and background colours are read from the same themeColors object. The add button's
        // icon and background colours come from the toolbar section itself.
        val textColors = configuration.section?.toolbar?.themeColors
        val backgroundColors = configuration.section?.toolbar?.themeColors
        val mainColors = configuration.section?.toolbar

        toolbar_view.setBackgroundColor(Color.parseColor(backgroundColors?.toolbarColor))
        toolbar_view.setTitleTextColor(Color.parseColor(textColors?.text))
        root.setBackgroundColor(Color.parseColor(backgroundColors?.backgroundColor))
        tabs.setBackgroundColor(Color.parseColor(backgroundColors?.toolbarColor))

        root.setBackgroundColor(Color.parseColor(backgroundColors?.backgroundColor))
        tabs.setSelectedTabIndicatorColor(Color.parseColor(textColors?.text))

        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_plus_white)
        // MULTIPLY tints the white plus icon: each white pixel times the configured colour gives
        // that colour, while transparent pixels stay transparent.
        drawable?.colorFilter = PorterDuffColorFilter(Color.parseColor(mainColors?.icon), PorterDuff.Mode.MULTIPLY)
        fab_add.setImageDrawable(drawable)

        fab_add.backgroundTintList = ColorStateList.valueOf(Color.parseColor(mainColors?.background))

        // The adapter gets its styling and the delivery options whichever branch runs below,
        // though its list is only shown in the address-type mode.
        adapter.setTypeInfo(configuration.section?.toolbar)
        adapter.setSettings(configuration.section?.theme)

        val types = configuration.checkoutSettings?.delivery?.options
        adapter.setNewData(types)

        // Either a single list of delivery address types or the tabs with saved and pickup addresses
        if (configuration.section?.addressTypesEnabled!!) {
            // The type list is shown only when the stored mode string is exactly "true". A null or
            // any other value makes this method show no view at all.
            if (presenter.preferenceHelper?.addressTypeMode !== null) {

                if (presenter.preferenceHelper?.addressTypeMode == "true") {


                    toolbar_view.title = configuration.checkoutSettings?.delivery?.text

                    recycle_addresses_type.layoutManager = LinearLayoutManager(this)
                    recycle_addresses_type.adapter = adapter

                    DividerItemDecoration.with(this)
                            .drawable(R.color.divider, R.dimen.divider_stroke_width)
                            .build()
                            .addTo(recycle_addresses_type)

                    // The tapped AddressType is sent as a parcelable extra. With a request code,
                    // its result returns to the first branch of onActivityResult.
                    adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->

                        val selectedModel = this.adapter.getItem(position) as AppConfig.AddressTypeHolder.AddressType?

                        val typeRequestCode = requestCode
                        val intent = Intent(this, TypeAddressActivity::class.java)
                        intent.putExtra("selected_address_type", selectedModel)
                        if (typeRequestCode != -1)
                            startActivityForResult(intent, typeRequestCode)
                        else
                            startActivity(intent)


                    })

                    show(recycle_addresses_type)



                }
            }
        } else {
            // The add button is hidden on tab 1, the pickup tab built second in setupViewPager,
            // and shown on the other tab.
            setupViewPager(viewpager)
            tabs.setupWithViewPager(viewpager)
            tabs.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabSelected(tab: TabLayout.Tab?) {

                    if (tab?.position == 1)
                        fab_add.hide()
                    else
                        fab_add.show()
                }
            })

            // A result returned under addAddressRequestCode is handled by the second branch of
            // onActivityResult.
            fab_add.setClickAction {
                val addRequestCode = AddressListFragment.addAddressRequestCode
                val intent = Intent(this@CheckoutAddressActivity, CheckoutAddAddressActivity::class.java)
                if (addRequestCode != -1)
                    startActivityForResult(intent, addRequestCode)
                else
                    startActivity(intent)
            }

            toolbar_view.title = getString(R.string.checkout_address_toolbar_title)
            show(viewpager)
            show(fab_add)
            show(tabs)
        }
    }

    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = TabPagerAdapter(supportFragmentManager)
        // Null lists become empty ArrayLists. Non-null ones are cast, so they must already be
        // ArrayList instances or the cast throws.
        val addresses = if (presenter.addressList != null) presenter.addressList as ArrayList else ArrayList<UserProfile.Address>()
        val calls = if (presenter.deliveryAddresses != null) presenter.deliveryAddresses as ArrayList else ArrayList<UserProfile.PickupAddress>()

        // The first fragment receives only saved addresses and the second only pickup addresses,
        // each passing null for the other kind. This order fixes tab positions 0 and 1.
        adapter.addFragment(AddressSelectionFragment.factory(addresses, null), getString(R.string.checkout_addresses))
        adapter.addFragment(AddressSelectionFragment.factory(null, calls), getString(R.string.checkout_call_addresses))
        viewPager.adapter = adapter
    }

    override fun onAddressRemoved(position: Int) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result from the type screen is forwarded. The caller receives the same type,
        // address type and selected address extras, and this activity then finishes.
        if (requestCode == CheckoutAddressActivity.requestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("type", data?.getStringExtra("type"))
                putExtra("selected_address_type", data?.getParcelableExtra("selected_address_type") as AppConfig.AddressTypeHolder.AddressType)
               // The selected address extra may be either an Address or a PickupAddress. The
               // Address cast is tried first, and a ClassCastException falls back to the
               // PickupAddress cast.
               try {

                    putExtra(AddressListFragment.selectedAddressKey, data?.getParcelableExtra<UserProfile.Address>(AddressListFragment.selectedAddressKey) as UserProfile.Address)


                } catch(e: ClassCastException) {

                    putExtra(AddressListFragment.selectedAddressKey, data?.getParcelableExtra<UserProfile.PickupAddress>(AddressListFragment.selectedAddressKey) as UserProfile.PickupAddress)

                }
            })
            finish()
        }

        // A newly added address is wrapped in an AccountHolder event and posted, so subscribers of
        // the bus receive it.
        if (requestCode == AddressListFragment.addAddressRequestCode && resultCode == Activity.RESULT_OK) {
            rxEventBus.post(Results.AccountHolder(data?.getParcelableExtra<UserProfile.Address>("address")))
        }
    }


}
