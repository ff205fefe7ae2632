/*
 * Shows the gifts the presenter loads, lets the user select or clear one, and then closes with
 * RESULT_OK. The caller's intent supplies two extras under the companion keys: the balance, which
 * goes to the adapter, and the description text. initViews sets up the toolbar and list and
 * attaches the click handler before it asks the presenter to load, and the results come back
 * through showGifts. onConfigReceived applies the theme colours to this screen and passes the
 * toolbar theme to the adapter. giftPresenter and adapter are lateinit, so both must be assigned
 * before initViews runs.
 */
package com.talvonix.base.ui.gift

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mikepenz.materialize.util.UIUtils
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.ui.common.BaseActivity
import kotlinx.android.synthetic.main.activity_gift.*

class GiftActivity : BaseActivity(), GiftsView {

    // Callers use these getters to write the intent extras that initViews reads back, so both
    // sides share the same keys.
    companion object {
        private var balanceKey = "balance"
        private var descriptionKey = "gift_description"
        fun getBalanceKey(): String {
            return balanceKey
        }

        fun getDescriptionKey(): String {
            return descriptionKey
        }
    }

    override fun getLayoutId(): Int
        = R.layout.activity_gift

    lateinit var giftPresenter: GiftPresenter
    lateinit var adapter : GiftAdapter

    fun providePresenter(): GiftPresenter {
        return giftPresenter
    }

    override fun initViews(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Leave room for the status bar above the app bar
            app_bar_layout.setPadding(0, UIUtils.getStatusBarHeight(this), 0, 0)
        }
        // If the extra is missing the balance is 0, so every gift with a positive value is drawn
        // with an inactive select button.
        adapter.setBalance(intent.getIntExtra(balanceKey,0))
        text_gift_description.text = intent.getStringExtra(descriptionKey)
        setupToolbar(toolbar_view, View.OnClickListener {
            finish()
        }, true, R.string.gift_toolbar_title, "")

        recycle_gift_items.layoutManager = LinearLayoutManager(this)
        recycle_gift_items.adapter = adapter
        recycle_gift_items.setNestedScrollingEnabled(false)
        // Child clicks arrive only for btn_select and btn_deselect, the two ids registered in
        // GiftAdapter.convert. Both paths finish with the same RESULT_OK.
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Header rows register no child clicks, so only content items reach this cast.
                val item = adapter.getItem(position) as GiftItem
                when (view.id) {
                    R.id.btn_select -> {
                        giftPresenter.selectGift(item.t.giftId)
                    }
                    R.id.btn_deselect -> {
                        giftPresenter.clearGift(item.t.giftId)
                    }
                }

                setResult(Activity.RESULT_OK)
                finish()
            }
        })
        // Loading starts only after the adapter is attached, so showGifts can fill the list as
        // soon as data arrives.
        giftPresenter.loadGifts()
    }

    override fun showGifts(find: List<GiftItem>) {
        adapter.setNewData(find)
    }

    override fun onConfigReceived(config: AppConfig) {
        super.onConfigReceived(config)
        val colors = config.section?.toolbar?.themeColors
        root.setBackgroundColor(Color.parseColor(colors?.backgroundColor))
        toolbar_view.setBackgroundColor(Color.parseColor(colors?.toolbarColor))
        toolbar_view.setTitleTextColor(Color.parseColor(colors?.text))
        // The adapter keeps this toolbar config and reads its catalog and gift colours each time
        // it binds a row.
        adapter.setTheme(config.section?.toolbar)
        text_gift_description.setTextColor(Color.parseColor(config.section?.toolbar?.themeColors?.textColor))
    }
}
