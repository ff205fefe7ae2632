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
import com.talvonix.base.AppResources
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.model.remote.response.UserResponse
import com.talvonix.base.ui.checkout.address.AddressTypeAdapter
import com.talvonix.base.ui.checkout.address.list.AddressListFragment
import com.talvonix.base.ui.common.BaseActivity
import com.j.a.a_2
import app.ui.b_2
import javax.inject.Inject
import org.zenvinex.core.c_2

/**
 * Lets the user pick a delivery type and hands the choice back to the calling screen through
 * setResult.
 */
class DeliveryTypeActivity : BaseActivity(), DeliveryTypeView {
    override val layoutId = AppResources.LayoutRes.activity_delivery_type

    @Inject lateinit var presenter: DeliveryTypePresenter
    @Inject lateinit var adapter: AddressTypeAdapter

    fun providePresenter(): DeliveryTypePresenter {
        return presenter
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The app bar gets extra top padding only on Lollipop and later. Older versions keep the
        // padding from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val layout = findViewById<AppBarLayout>(AppResources.IdRes.app_bar_layout)
            layout.setPadding(0, b_2.a(), 0, 0)
        }
        val recyclerView: RecyclerView = findViewById(AppResources.IdRes.recycle_delivery_type)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = this.adapter
        
        a_2.a(this)
            .a(AppResources.ColorRes.divider, AppResources.DimenRes.divider_stroke_width)
            .a().a(recyclerView)

        // The presenter receives the choice before the activity closes. The caller must read it
        // under the "deliveryType" extra.
        adapter.setOnItemClickListener { _, _, position ->
            val deliveryType: ConfigurationResponse.DeliveryModel.Options = (adapter.getItem(position)) as ConfigurationResponse.DeliveryModel.Options
            presenter.applyDeliveryType(deliveryType)
            val intent = Intent()
            intent.putExtra("deliveryType", deliveryType)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home ->{
                // finish() runs only when this check on screenKey fails. Otherwise the chained
                // call handles the Up press and the activity stays open.
                if(!c_2.a(this).a().a(screenKey)) finish()
                else c_2.a(this).a().a()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onConfigReceived(config: ConfigurationResponse) {
        super.onConfigReceived(config)
        val colorScheme: ConfigurationResponse.ColorScheme? = config.section?.toolbar?.colorScheme
        val themeColor: ConfigurationResponse.ThemeColors? = config.section?.toolbar?.themeColors

        findViewById<Toolbar>(AppResources.IdRes.toolbar_view).setBackgroundColor(Color.parseColor(themeColor?.toolbarColor))
        findViewById<Toolbar>(AppResources.IdRes.toolbar_view).setTitleTextColor(Color.parseColor(colorScheme?.titleColor))
        findViewById<CoordinatorLayout>(AppResources.IdRes.root).setBackgroundColor(Color.parseColor(themeColor?.rootColor))

        adapter.info = config.section?.toolbar
        adapter.settings = config.section?.theme

        // This runs first, so the configured title on the next line replaces the title it sets.
        setupToolbar(findViewById(AppResources.IdRes.toolbar_view), null, true, AppResources.StringRes.checkout_address_toolbar_title)
        findViewById<Toolbar>(AppResources.IdRes.toolbar_view).title = config.checkout?.addressTypeHolder?.title

        adapter.setNewData(config.checkout?.addressTypeHolder?.types)
    }



    /**
     * Results from other request codes, or that are not RESULT_OK, are ignored and this activity
     * stays open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == DeliveryTypeActivity.requestCode && resultCode == Activity.RESULT_OK){
            val intent = Intent()
            intent.putExtra("type", data?.getStringExtra("type"))
            // The extra is required, because the cast throws if data or "selected_address_type" is
            // null.
            intent.putExtra("selected_address_type", data?.getParcelableExtra<ConfigurationResponse.DeliveryModel.Options>("selected_address_type") as ConfigurationResponse.DeliveryModel.Options)

            // The address extra holds either a regular or a pickup address
            try {
                // The second read runs only if this cast fails. If that read also fails, the
                // exception leaves this method and no result is set.
                intent.putExtra(AddressListFragment.AddressExtras.addressKey(), data?.getParcelableExtra<UserResponse.Addresses>(AddressListFragment.AddressExtras.addressKey()) as UserResponse.Addresses)
            } catch (e: ClassCastException){
                intent.putExtra(AddressListFragment.AddressExtras.addressKey(), data?.getParcelableExtra<UserResponse.PickupAddresses>(AddressListFragment.AddressExtras.addressKey()) as UserResponse.PickupAddresses)
            }

            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    companion object DeliveryTypeCompanion {
        /**
         * Only results that return under this code are forwarded by onActivityResult.
         */
        private var requestCode = 2222
    }

}
