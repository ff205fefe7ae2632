/*
 * Shows a list of cities for the user to pick one. A presenter loads, selects and saves the city,
 * and this activity draws the results. initViews sizes the app bar, sets up the toolbar and the
 * list, then asks the presenter for the cities and the back-button state. Depending on intent
 * extras, it may also open ModeSelectActivity straight away. Tapping a row changes the isSelected
 * flags on the adapter items and passes the choice to the presenter. Colours from the received
 * AppConfig restyle the toolbar, the background and the adapter's selected style.
 */
package com.talvonix.base.ui.city

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.divider.decoration.DividerItemDecoration
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.ui.common.BaseActivity
import com.talvonix.base.ui.main.MainActivity
import com.talvonix.base.ui.mode.ModeSelectActivity

class SelectCityActivity : BaseActivity(), SelectCityView {

    lateinit var selectCityPresenter: SelectCityPresenter

    lateinit var mAdapter: CityListAdapter

    override fun getLayoutId() = R.layout.activity_select_city

    /**
     * The list and its click handler are set up before the presenter is asked to load cities, so
     * the adapter is already attached to the RecyclerView and has its listener when data is handed
     * to showCities.
     */
    override fun initViews(b: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Push the app bar below the status bar
            val configView = findViewById<AppBarLayout>(R.id.app_bar_layout) as AppBarLayout
            // The padding equals the status bar height, so on API 21 and above the app bar's
            // content starts just below the status bar.
            val top = com.mikepenz.materialize.util.UIUtils.getStatusBarHeight(this)
            configView.setPadding(0, top, 0, 0)
        }
        val toolbar = findViewById<Toolbar>(R.id.toolbar_view) as Toolbar
        setupToolbar(toolbar, null, false, R.string.select_city_toolbar_title, "")
        setupCitiesList()
        selectCityPresenter.loadCities()
        selectCityPresenter.updateBackButton()

        // The condition reads the activity's launch intent; the local val declared inside only
        // shadows it within the block. With isPickup, the mode screen opens with openAddress set
        // to true.
        if(intent.getBooleanExtra("isPickup", false)) {
            val intent = Intent(this, ModeSelectActivity::class.java)
            intent.putExtra("openAddress", true)
            startActivity(intent)
        }

        if(intent.getBooleanExtra("isDelivery", false)) {
            val intent = Intent(this, ModeSelectActivity::class.java)
            startActivity(intent)
        }
    }

    override fun showBackBtn(show: Boolean) {
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(show)
    }

    private fun setupCitiesList() {
        (findViewById<RecyclerView>(R.id.rv_cities) as RecyclerView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        (findViewById<RecyclerView>(R.id.rv_cities) as RecyclerView).adapter = mAdapter.apply {
            // The presenter keeps the selected index, with -1 meaning none. For example, with 2
            // selected and 5 tapped, item 2 is cleared and redrawn, the presenter records and
            // saves 5, and item 5 is marked. Tapping 2 again skips the clearing and just marks it
            // again.
            setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position ->
                // Deselect the previously selected city
                if (selectCityPresenter.getSelectedPosition() != -1 && position != selectCityPresenter.getSelectedPosition()) {
                    val city = this.getItem(selectCityPresenter.getSelectedPosition()) as AppConfig.City
                    city.isSelected = false
                    this.setData(selectCityPresenter.getSelectedPosition(), city)
                }

                selectCityPresenter.selectCity(position, this.getItem(position) as AppConfig.City)
                selectCityPresenter.saveCity()

                val selectCity = this.getItem(position) as AppConfig.City
                selectCity.isSelected = true
                this.setData(position, selectCity)
            })
        }

        (findViewById<RecyclerView>(R.id.rv_cities) as RecyclerView).addItemDecoration(DividerItemDecoration.with(this)
                .drawable(R.color.divider, R.dimen.divider_stroke_width)
                .asSpace()
                .build())
    }

    override fun showCities(cities: List<AppConfig.City>) = mAdapter.setNewData(cities)

    override fun openModeSelectActivity() {
        val intent = Intent(this, ModeSelectActivity::class.java)
        startActivity(intent)
    }

    /**
     * Each colour comes from config.section.theme.start, and the same start block also sets how
     * the adapter draws the selected city.
     */
    override fun onConfigReceived(config: AppConfig) {
        super.onConfigReceived(config)
        val colorScheme = config.section
        val colorScheme1 = colorScheme?.theme
        (findViewById<Toolbar>(R.id.toolbar_view) as Toolbar).setBackgroundColor(Color.parseColor(colorScheme1?.start?.startNavbar))
        (findViewById<Toolbar>(R.id.toolbar_view) as Toolbar).setTitleTextColor(Color.parseColor(colorScheme1?.start?.toolbarTitleColor))
        (findViewById<LinearLayout>(R.id.container) as LinearLayout).setBackgroundColor(Color.parseColor(colorScheme1?.start?.background))
        mAdapter.setSelectedStyle(colorScheme1?.start)
    }

    override fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
    }
}
