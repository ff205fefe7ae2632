/*
 * Lets the user pick a delivery type from a remotely configured list and returns the choice to the
 * caller as an activity result. onConfigReceived fills the list from the config's delivery options
 * and colours the toolbar and background. Tapping an item hands the type to the presenter and then
 * either returns it at once or, when address types are enabled, first opens TypeAddressActivity.
 * onActivityResult repackages that activity's answer into this screen's own result and finishes.
 * The injected presenter and adapter must be set before initViews runs, because it binds the
 * adapter at once.
 */
package com.talvonix.base.ui.checkout.delivery

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.data.model.remote.response.UserProfile
import com.talvonix.base.ui.checkout.address.AddressTypeAdapter
import com.talvonix.base.ui.checkout.address.list.AddressListFragment
import com.talvonix.base.ui.checkout.address.type.TypeAddressActivity
import com.talvonix.base.ui.common.BaseActivity
import com.divider.decoration.DividerItemDecoration
import app.ui.StatusBarUtils
import javax.inject.Inject
import org.zenvinex.core.NavigatorFactory

class DeliveryTypeActivity : BaseActivity(), DeliveryTypeView {
    override fun getLayoutId() = R.layout.activity_delivery_type

    @Inject lateinit var presenter: DeliveryTypePresenter
    @Inject lateinit var adapter: AddressTypeAdapter

    fun providePresenter(): DeliveryTypePresenter {
        return presenter
    }

    /** The presenter under the name its Moxy binder (DeliveryTypePresenterBinder) reads it by. */
    fun getPresenterField() = providePresenter()

    override fun initViews(savedInstanceState: Bundle?) {
        // From Lollipop on, the app bar is padded by the status bar height so its content starts
        // below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val layout = findViewById<AppBarLayout>(R.id.app_bar_layout)
            layout.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0)
        }
        val recyclerView: RecyclerView = findViewById(R.id.recycle_delivery_type)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = this.adapter
        
        DividerItemDecoration.with(this)
            .drawable(R.color.divider, R.dimen.divider_stroke_width)
            .build().addTo(recyclerView)

        // The position indexes the adapter's items, and the cast expects each item to be an
        // AddressType, as supplied by setNewData from the delivery options.
        adapter.setOnItemClickListener { _, _, position ->
            val deliveryType: AppConfig.AddressTypeHolder.AddressType = (adapter.getItem(position)) as AppConfig.AddressTypeHolder.AddressType
            presenter.applyDeliveryType(deliveryType)
            // With address types on, the address for this type is chosen first (the result comes back below).
            if (presenter.preferenceHelper.configuration?.section?.addressTypesEnabled == true) {
                // The request code lets onActivityResult recognise this answer, and the type
                // travels under the same key that is read back there.
                startActivityForResult(Intent(this, TypeAddressActivity::class.java).putExtra("selected_address_type", deliveryType), requestCode)
                return@setOnItemClickListener
            }
            // Without address types, the result carries the type under "deliveryType", which is a
            // different key from the one used on the forwarded path.
            val intent = Intent()
            intent.putExtra("deliveryType", deliveryType)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home ->{
                // If the navigator has nothing to go back to in this fragment manager, the
                // activity closes; otherwise it steps back one screen.
                if(!NavigatorFactory.getInstance(this).activityNavigator.canNavigate(supportFragmentManager)) finish()
                else NavigatorFactory.getInstance(this).activityNavigator.goBack()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onConfigReceived(config: AppConfig) {
        super.onConfigReceived(config)
        val colorScheme: AppConfig.ThemeColors? = config.section?.toolbar?.themeColors
        val themeColor: AppConfig.ThemeColors? = config.section?.toolbar?.themeColors

        // Each colour string, such as "#FF0000", goes through Color.parseColor, and a null value
        // leaves that view unstyled.
        themeColor?.toolbarColor?.let { findViewById<Toolbar>(R.id.toolbar_view).setBackgroundColor(Color.parseColor(it)) }
        colorScheme?.text?.let { findViewById<Toolbar>(R.id.toolbar_view).setTitleTextColor(Color.parseColor(it)) }
        themeColor?.backgroundColor?.let { findViewById<CoordinatorLayout>(R.id.root).setBackgroundColor(Color.parseColor(it)) }

        // The toolbar and theme settings are handed to the adapter before setNewData, so the rows
        // it binds can use them.
        adapter.info = config.section?.toolbar
        adapter.settings = config.section?.theme

        // The title from resources is set first and is then replaced by the configured delivery
        // text on the next line.
        setupToolbar(findViewById(R.id.toolbar_view), null, true, R.string.checkout_address_toolbar_title, "")
        findViewById<Toolbar>(R.id.toolbar_view).title = config.checkoutSettings?.delivery?.text

        adapter.setNewData(config.checkoutSettings?.delivery?.options)
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK answer to this screen's own request is forwarded; any other result leaves
        // this screen open.
        if(requestCode == DeliveryTypeActivity.requestCode && resultCode == Activity.RESULT_OK){
            val intent = Intent()
            intent.putExtra("type", data?.getStringExtra("type"))
            // The type sent to TypeAddressActivity is expected back under the same key.
            intent.putExtra("selected_address_type", data?.getParcelableExtra<AppConfig.AddressTypeHolder.AddressType>("selected_address_type") as AppConfig.AddressTypeHolder.AddressType)

            // The address extra holds either a regular or a pickup address
            try {
                // The extra is read as UserProfile.Address first, and a ClassCastException sends
                // it to the second read as PickupAddress.
                intent.putExtra(AddressListFragment.AddressExtras.addressKey(), data?.getParcelableExtra<UserProfile.Address>(AddressListFragment.AddressExtras.addressKey()) as UserProfile.Address)
            } catch (e: ClassCastException){
                intent.putExtra(AddressListFragment.AddressExtras.addressKey(), data?.getParcelableExtra<UserProfile.PickupAddress>(AddressListFragment.AddressExtras.addressKey()) as UserProfile.PickupAddress)
            }

            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    companion object DeliveryTypeCompanion {
        /**
         * Shared by startActivityForResult and the check in onActivityResult, so the two must
         * match.
         */
        private var requestCode = 2222
    }

}
