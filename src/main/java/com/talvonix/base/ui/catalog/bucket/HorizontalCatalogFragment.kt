/*
 * Shows catalog positions in a vertical list, with a strip of section tabs that follows the
 * scroll, and lets the user change quantities and favorites right in the list. initViews starts
 * loading the catalog and binds the adapter. It also subscribes to bus events that reload the
 * catalog (all of it or by labels) or rebuild the cashback header. The TabsView callbacks setData,
 * showTabs and showProgressBarView fill the list and tabs, and onConfigReceived rebuilds the
 * header views (promo banner, cashback block) and applies theme colors. Every quantity change goes
 * through the presenter's bucket methods and posts a StatusFlag carrying price times quantity,
 * with true for an addition and false for a removal.
 */
package com.talvonix.base.ui.catalog.bucket

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v7.widget.CardView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import javax.inject.Inject

import com.bumptech.glide.Glide
import com.talvonix.base.ApiConfig
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.data.Results.Empty
import com.talvonix.base.data.Results.Failure
import com.talvonix.base.data.Results.LabelsHolder
import com.talvonix.base.data.Results.StatusFlag
import com.talvonix.base.ui.cashback.CashbackActivity
import com.talvonix.base.ui.city.SelectCityActivity
import com.talvonix.base.ui.common.BaseFragment
import com.talvonix.base.ui.main.MainActivity
import com.talvonix.base.ui.mode.ModeSelectActivity
import com.talvonix.base.ui.modificators.PositionsClickListener
import com.talvonix.base.util.RxBus
import com.talvonix.base.util.SchedulersTransformer
import com.talvonix.base.util.ifNotNull

import app.ui.gone
import app.ui.setClickAction
import app.ui.show

import kotlinx.android.synthetic.main.horizontal_catalog_fragment.*

class HorizontalCatalogFragment : BaseFragment(), TabLayout.OnTabSelectedListener,View.OnClickListener,TabsView, PositionsClickListener {

    // Empty view inflated anew on each initViews and handed to the adapter; any earlier one is
    // detached from its parent first.
    private var emptyView:View? = null
    // Holds only the text view of the last tab built in showTabs; each tab keeps its own view
    // through customView.
    private var tabTextView: TextView? = null
    // The cashback view currently added as a list header. setupCashbackView keeps it here so it
    // can remove it before adding a new one, which keeps at most one cashback header in the list.
    private var cashbackHeader: View? = null

    @Inject
    lateinit var presenter: CatalogPresenter

    @Inject
    lateinit var adapter: PositionDelegate

    // Assigned in initViews. The scroll listener added in setData reads it, so initViews must run
    // before that listener fires.
    lateinit var layoutManager:LinearLayoutManager

    @Inject
    lateinit var mRxEventBus: RxBus

    override fun getLayoutId(): Int = R.layout.horizontal_catalog_fragment

    override fun initViews(savedInstanceState: Bundle?) {
        // The catalog request starts before the list is bound; the list and tabs are filled
        // through the TabsView callbacks.
        presenter.loadCatalog()
        layoutManager =LinearLayoutManager(activity,RecyclerView.VERTICAL,false)

        recycle_catalog_items.layoutManager =layoutManager
        recycle_catalog_items.adapter = adapter


        // Favorite colors are read once here, so the star tint uses the configuration as it was
        // when the views were set up.
        val colors = presenter.preferenceHelper.configuration?.section?.toolbar?.favColors
        // Handles taps on child views inside a row. index is the position in the adapter's data,
        // which does not count header rows.
        adapter.setOnItemChildClickListener { adapter, view, index ->
            val positionItem = adapter.getItem(index) as CatalogPositionItem
            var position = (positionItem.item as Positions )

            //Вычисление количества с которым был добавлен товар в корзину
            val multipliers = position.multipliers
            // One lot is the smallest multiplier, e.g. multipliers [6, 3] sort to [3, 6] and each
            // tap adds or removes 3; a null or empty list gives 1. The sort reorders the
            // position's own list.
            var oneLot = if (multipliers != null && multipliers.isNotEmpty()) {
                multipliers.sort()
                multipliers[0]!!.toInt()
            } else 1

            //Вычисление правильной позиции с учетом отступа из-за хидера
            val correctIndex: Int = if (adapter.headerLayout == null) index else index + 1

            // Each branch writes the changed Positions back into adapter.data at the data index,
            // so the rebound rows keep the new state.
            when (view.id) {
                R.id.image_star -> {
                    // Toggles the favorite: a favorite position switches to the plain icon with
                    // colors.color and becomes non-favorite, and otherwise it switches to the
                    // active icon and color. setNewOrder receives the new flag.
                    if (position.favorite) {
                        (view as ImageView).setImageResource(R.drawable.favs)
                        view.setColorFilter(Color.parseColor(colors?.color), PorterDuff.Mode.SRC_IN)
                        position.favorite = false
                        positionItem.item = position
                        adapter.data[index] = positionItem
                        presenter.setNewOrder(position, false)
                    } else {
                        (view as ImageView).setImageResource(R.drawable.favs_)
                        view.setColorFilter(Color.parseColor(colors?.colorActive), PorterDuff.Mode.SRC_IN)
                        position.favorite = true
                        positionItem.item = position
                        adapter.data[index] = positionItem
                        presenter.setNewOrder(position, true)
                    }
                }

                // First add for a row: adds one lot and hides the full-price button so the plus
                // and minus controls take over. E.g. price 250 and a lot of 2 post StatusFlag(500,
                // true).
                R.id.btn_full_price -> {
                    // getViewByPosition counts header rows, so the lookup uses correctIndex: with
                    // a header present, data index 0 is view position 1.
                    val txt = adapter.getViewByPosition(recycle_catalog_items,correctIndex, R.id.text_multi) as TextView

                    position.quantity +=oneLot
                    position.newOrder = true
                    txt.text = (position.quantity).toString()
                    positionItem.item = position
                    adapter.data[index] = positionItem
                    presenter.addToBucket(position, oneLot)
                    rxEventBus.post(StatusFlag(position.price * oneLot, true))
                    view.gone()
                }

                R.id.image_minus -> {
                    val txt = adapter.getViewByPosition(recycle_catalog_items,correctIndex, R.id.text_multi) as TextView
                    // At zero the tap changes nothing and posts no event.
                    if (position.quantity == 0) return@setOnItemChildClickListener
                    position.quantity -= oneLot
                    txt.text = (position.quantity).toString()
                    positionItem.item = position
                    adapter.data[index] = positionItem
                    presenter.removeFromBucket(position, oneLot)

//                        Возвращение видимости кнопки-плюс если после нажатия на минус количество доходит до нуля
                    if(position.quantity==0){
                        // newOrder is cleared at zero, the reverse of setting it on every add.
                        position.newOrder = false
                        // findViewByPosition returns null for rows that are off screen, so the
                        // button comes back here only when the row is visible; otherwise it
                        // depends on the row being rebound.
                        with(recycle_catalog_items.layoutManager as LinearLayoutManager){
                            val view1 = findViewByPosition(correctIndex)
                            view1?.findViewById<Button>(R.id.btn_full_price)?.show()
                        }
                    }

                    // The bucket limit check gets the amount just removed, after removeFromBucket
                    // has run.
                    rxEventBus.post(StatusFlag(position.price * oneLot, false))
                    presenter.checkBucketLimit(position.price * oneLot)
                }

                // Same as the full-price branch, except the plus button stays visible.
                R.id.image_plus -> {
                    val txt = adapter.getViewByPosition(recycle_catalog_items,correctIndex, R.id.text_multi) as TextView
                    position.quantity += oneLot
                    position.newOrder = true
                    txt.text = (position.quantity).toString()
                    positionItem.item = position
                    adapter.data[index] = positionItem
                    presenter.addToBucket(position, oneLot)
                    rxEventBus.post(StatusFlag(position.price * oneLot, true))
                }
            }
        }

        // The adapter may still hold the empty view of an earlier initViews. It is detached from
        // its parent before a new one is inflated and set.
        if (adapter.emptyView!=null){
            if (adapter.emptyView.parent!=null) {
                val viewGroup = adapter.emptyView.parent as ViewGroup
                viewGroup.removeView(adapter.emptyView)
            }
        }
        emptyView = LayoutInflater.from(baseActivity).inflate(R.layout.empty_view,null)
        adapter.setEmptyView(emptyView)
        // Taps on positions with modifiers come back to this fragment through fullPriceClicked,
        // onPlusBtnClicked and onMinusBtnClicked.
        adapter.modificatorsListener = this


        // Null labels reload the whole catalog and any labels filter it. Errors are only printed,
        // and unlike the two subscriptions below, no scheduler transformer is applied.
        disposables.add(rxEventBus.observe(LabelsHolder::class.java).subscribe({ holder->
            if (holder.labels==null)
                presenter.loadCatalog()
            else
                presenter.loadCatalogByLabels(holder.labels)
        },{it.printStackTrace()}))

        // After a Failure event the cashback header is rebuilt and the catalog loaded again.
        disposables.add(mRxEventBus
            .observe(Failure::class.java)
            .compose(SchedulersTransformer.getTransformer())
            .subscribe {
                setupCashbackView()
                presenter.loadCatalog()
            })

        // Picks the screen by mode and city count. Without pickup, a single city opens
        // ModeSelectActivity and otherwise SelectCityActivity with isDelivery. With pickup set to
        // the string "true", a single city opens ModeSelectActivity with openAddress and otherwise
        // SelectCityActivity with isPickup. A null city list counts as more than one city.
        image_edit.setClickAction {
            if (presenter.preferenceHelper.pickup == null || presenter.preferenceHelper.pickup != "true") {
                if (presenter.preferenceHelper.configuration?.cities?.size == 1) {
                    startActivity(Intent(activity!!, ModeSelectActivity::class.java))
                } else {
                    startActivity(Intent(activity!!, SelectCityActivity::class.java).apply { putExtra("isDelivery", true) })
                }
            }else{
                if (presenter.preferenceHelper.configuration?.cities?.size == 1) {
                    startActivity(Intent(activity!!, ModeSelectActivity::class.java).apply { putExtra("openAddress", true) })

                } else {

                    startActivity(Intent(activity!!, SelectCityActivity::class.java).apply { putExtra("isPickup", true) })
                }
            }
        }

        // An Empty event only rebuilds the cashback header; the catalog is not reloaded.
        disposables.add(
            mRxEventBus
                .observe(Empty::class.java)
                .compose(SchedulersTransformer.getTransformer())
                .subscribe {
                    setupCashbackView()
                }
        )
    }

    // Selects the tab only if it differs from the current one. getTabAt returns null for an index
    // outside the tabs, and then nothing is selected.
    private fun selectTabByTitle(title:String){

        val tabIndex = presenter.findTabIndexByTitle(title, tabs)
        if (tabs.selectedTabPosition != tabIndex) {

                val curTab = tabs.getTabAt(tabIndex)
                curTab?.select()
        }
    }

    // Replaces the whole list. An empty result puts the empty_data text into the empty view.
    override fun setData(positions: List<CatalogPositionItem>) {
        adapter.setNewData(positions)
        if (positions.isEmpty()){
            (adapter.emptyView.findViewById<TextView>(R.id.text_empty))?.setText(R.string.empty_data)
        }

        recycle_catalog_items.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // Прокрутка вниз чтоб верхний видимый таб ставился нужный
                if (dy > 0) {
                    // The nullable cast lets a missing item at that position skip tab selection
                    // instead of failing.
                    val lastPos = layoutManager.findLastVisibleItemPosition()
                    val lastPositionItem = adapter.getItem(lastPos) as CatalogPositionItem?
                    lastPositionItem?.run {
                        selectTabByTitle(lastPositionItem.section)
                    }

                } else {
                    // прокрутка вверх чтоб нижний видимый таб ставился нужный
                    val firstPos = layoutManager.findFirstVisibleItemPosition()
                    val firstPositionItem = adapter.getItem(firstPos) as CatalogPositionItem?
                    firstPositionItem?.run {
                        selectTabByTitle(firstPositionItem.section)
                    }
                }
            }
        })



    }

    // Callbacks from the modifier flow pass the quantity and a key straight to the presenter, then
    // post the same StatusFlag amount as the inline buttons.
    override fun fullPriceClicked(item: Positions,quantity:Int,plusKey: Long?) {
        presenter.addToBucket(item,quantity,plusKey)
        rxEventBus.post(StatusFlag(item.price*quantity, true))
    }

    // Here the bucket limit is checked before the removal, with price times the given quantity.
    override fun onMinusBtnClicked(item: Positions, quantity: Int, minusKey: Long?) {
        presenter.checkBucketLimit(item.price*quantity)
        presenter.removeFromBucket(item,quantity,minusKey)
        rxEventBus.post(StatusFlag(item.price * quantity, false))
    }

    override fun onPlusBtnClicked(item: Positions,quantity: Int,plusKey: Long?) {
        presenter.addToBucket(item,quantity,plusKey)
        rxEventBus.post(StatusFlag(item.price * quantity, true))
    }

    // Exactly one of the list container and the progress bar is visible at a time.
    override fun showProgressBarView(isShow: Boolean) {
        if(isShow){
            main_container.gone()
            progress_bar.show()
        }else{
            main_container.show()
            progress_bar.gone()
        }
    }

    // Clears and rebuilds every tab on each call, each with the menu font color from the stored
    // configuration.
    override fun showTabs(sectionTitles: List<String>) {
        tabs.removeAllTabs()
        val colors = presenter.preferenceHelper.configuration?.section?.theme?.menu
        for (s in sectionTitles) {

            var tab = tabs.newTab() //Создаем таб
            tabTextView = LayoutInflater.from(baseActivity).inflate(R.layout.tab_layout, null, false) as TextView?
            tabTextView?.text = s
            tabTextView?.setTextColor(Color.parseColor(colors?.fontColorMenu))
            tab.customView = tabTextView //Пихаем в него кастомную вьюшку
            tabs.addTab(tab) //Добавляем наш таб
            // the tab's inner view is not public, so its click listener is set via reflection
            val field = tab.javaClass.getDeclaredField("view");
            field.isAccessible = true
            val obField = field.get(tab);
            (obField as LinearLayout).setOnClickListener(this)

        }
        // Scrolls the tab strip back to its start after a rebuild.
        tabs.scrollTo(0,0)
    }

    // The selection callbacks do nothing; tab changes are driven by onClick and by the scroll
    // listener set up in setData.
    override fun onTabReselected(p0: TabLayout.Tab?) {

    }

    override fun onTabSelected(p0: TabLayout.Tab?) {

    }

    override fun onTabUnselected(p0: TabLayout.Tab?) {

    }

    // Reads the title from the tapped tab, selects that tab and scrolls so the section's first
    // item sits at the top. With a header, a section starting at data index 5 scrolls to position
    // 6.
    override fun onClick(v: View?) {

        val tabTitle  = v?.findViewById<TextView>(R.id.text_tab_title)?.text.toString()

        selectTabByTitle(tabTitle)

        //вычисление правильной позиции в списке
        if(adapter.headerLayout == null ) {
            (recycle_catalog_items.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(presenter.findPositionIndexByTitle(tabTitle,adapter.data),0)

        }else {
            (recycle_catalog_items.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(presenter.findPositionIndexByTitle(tabTitle,adapter.data)+1, 0)

        }
    }

    // Rebuilds the list headers for the new config and then applies its colors to the tabs,
    // adapter, progress bar and address header.
    override fun onConfigReceived(config: AppConfig) {
        super.onConfigReceived(config)

        val tabColors = config.section?.theme?.menu
        val banner = config.checkoutSettings?.promo

        // The header layout is detached from any old parent and cleared, so the banner and
        // cashback views below are not added twice.
        if(adapter.headerLayout!=null) {
            if (adapter.headerLayout.parent != null) {
                val v = adapter.headerLayout.parent as ViewGroup
                    v.removeView(adapter.headerLayout)
            }
            // the headers of an earlier view (back from another drawer item) are built again below
            adapter.headerLayout.removeAllViews()
        }

        // No banner is shown if the config has no banner or its enabled flag is null.
        if (banner?.enabled == true) {
                var bannerView: View? = LayoutInflater.from(activity).inflate(R.layout.banner_layout, null, false)
                bannerView?.findViewById<TextView>(R.id.text_banner_text)?.text = banner.text
                bannerView?.findViewById<TextView>(R.id.text_banner_text)?.setTextColor(Color.parseColor(banner.colors?.font))
                // The icon URL is the image base URL with banner.icon appended.
                Glide.with(requireBaseContext())
                    .load(ApiConfig.ImageBaseUrl.url + banner.icon).into(bannerView?.findViewById<ImageView>(R.id.image_banner_icon)!!)
                (bannerView?.findViewById<ImageView>(R.id.image_banner_icon))?.setColorFilter(Color.parseColor(banner.colors?.icon),PorterDuff.Mode.SRC_IN)
                (bannerView?.findViewById<ImageView>(R.id.image_right))?.setColorFilter(Color.parseColor(banner.colors?.rightArrow),PorterDuff.Mode.SRC_IN)
                (bannerView?.findViewById<CardView>(R.id.root))?.setCardBackgroundColor(Color.parseColor(banner.colors?.background))

                // Only a banner with a link is clickable; it casts the host activity to
                // MainActivity to open that category.
                banner.link.ifNotNull {
                    bannerView?.setClickAction {
                        (activity as MainActivity).openCategoryFromDrawer(banner.link)}
            }

            // The banner is added before setupCashbackView runs at the end of this method.
            adapter.addHeaderView(bannerView )
        }

        // Applies the active indicator color and the menu background to the strip and to each
        // tab's custom view.
        with(tabs) {
            setSelectedTabIndicatorColor(Color.parseColor(tabColors?.colorActive))
            setBackgroundColor(Color.parseColor(tabColors?.backgroundMenu))
            (0..tabCount).map {
                getTabAt(it)?.customView?.setBackgroundColor(Color.parseColor(tabColors?.backgroundMenu))
            }
        }

        adapter.setColors(config.section?.toolbar?.catalog, config.section?.toolbar?.favColors)

        var emptyText = adapter.emptyView.findViewById<TextView>(R.id.text_empty)
        emptyText?.setTextColor(Color.parseColor(config.section?.toolbar?.themeColors?.textColor))
        val themeColors = config.section?.toolbar?.themeColors


        with(progress_bar) {
            indeterminateDrawable.setColorFilter(Color.parseColor(themeColors?.progressColor), PorterDuff.Mode.SRC_IN)
        }



        // The restaurant header shows only when pickup is enabled and a restaurant banner is
        // stored. In pickup mode the text is "city, restaurant"; otherwise it is the restaurant
        // name alone.
        if (config.section?.isPickupEnabled!!) {

            if (presenter.preferenceHelper.restaurantBanner != null) {
                if (presenter.preferenceHelper.pickup == "true") {
                    text_restaurant.text = "${presenter.preferenceHelper?.currentCity?.name}, ${presenter.preferenceHelper.restaurantBanner?.name}"
                } else {
                    text_restaurant.text = presenter.preferenceHelper.restaurantBanner?.name
                }
                header_horizontal.show()
            } else {
                header_horizontal.gone()
            }
        } else {
            header_horizontal.gone()
        }


        setupCashbackView()
        // Address header colors come from the theme palette, not from the toolbar colors used
        // above.
        val paletteScheme2 = config.section?.theme?.colors
        text_restaurant.setTextColor(Color.parseColor(paletteScheme2?.addressFontColor))
        image_location?.setColorFilter(Color.parseColor(paletteScheme2?.iconEditColor), PorterDuff.Mode.SRC_IN)
        image_edit?.setColorFilter(Color.parseColor(paletteScheme2?.iconEditColor), PorterDuff.Mode.SRC_IN)
        divider?.setBackgroundColor(Color.parseColor(paletteScheme2?.addressHrColor))
        header_horizontal?.setBackgroundColor(Color.parseColor(paletteScheme2?.addressBackground))
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
    // Builds a fresh cashback view each call and replaces the previous header. The view is added
    // only when cashback exists and is enabled, and the user check picks exactly one of the two
    // fillings below. It needs a stored configuration.
    private fun setupCashbackView(){
        val config = presenter.preferenceHelper.configuration !!
        val colors =  config.section?.theme?.cashbackColors
        val cashbackView = LayoutInflater.from(activity).inflate(R.layout.cashback_layout, null, false)
        cashbackHeader?.let { adapter.removeHeaderView(it) }
        cashbackHeader = cashbackView
        val cashbackNotLoger = cashbackView.findViewById<TextView>(R.id.cashback_not_logged)!!
        val cashbackLoged = cashbackView.findViewById<TextView>(R.id.cashback_logged)!!
        val containerCashbackLoged = cashbackView.findViewById<LinearLayout>(R.id.container_cashback_logged)!!
        val containerCashbackNotLoged = cashbackView.findViewById<LinearLayout>(R.id.container_cashback_not_logged)!!
        cashbackView.findViewById<FrameLayout>(R.id.cashback_container)!!.setBackgroundColor(Color.parseColor(colors?.background))
        cashbackView.findViewById<ImageView>(R.id.image_bonus)!!.setColorFilter(Color.parseColor(colors?.iconColorBonus),PorterDuff.Mode.SRC_IN)
        cashbackView.findViewById<ImageView>(R.id.image_info)!!.setColorFilter(Color.parseColor(colors?.iconColorInfo),PorterDuff.Mode.SRC_IN)
        cashbackNotLoger.setTextColor(Color.parseColor(colors?.text))
        cashbackLoged.setTextColor(Color.parseColor(colors?.text))

        // Both containers open CashbackActivity, whether or not a user is logged in.
        containerCashbackLoged.setClickAction {
            startActivity(Intent(activity!!, CashbackActivity::class.java))
        }
        containerCashbackNotLoged.setClickAction {
            startActivity(Intent(activity!!, CashbackActivity::class.java))
        }

        if (config.checkout?.cashback != null) {
            if (config.checkout?.cashback?.enabled!!) {
                if (presenter.preferenceHelper.user != null) {

                    // For a logged-in user the other container is moved to the end. The texts show
                    // the percent and the bonuses, e.g. 5 and 120 give "5%" in the cashback_value
                    // string and "× 120".
                    val lp = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    lp.gravity = Gravity.END
                    cashbackNotLoger.text = getString(R.string.cashback_value, "${presenter.preferenceHelper.user?.cashbackPercent}%")
                    cashbackLoged.text = "\u00D7 ${presenter.preferenceHelper.user?.bonuses}"
                    containerCashbackNotLoged.layoutParams = lp
                    adapter.addHeaderView(cashbackView)
                }
            }
        }
        if (config.checkout?.cashback != null) {
            if (config.checkout?.cashback?.enabled!!) {
                if (presenter.preferenceHelper.user == null) {
                    // Without a user, the generic cashback text is shown with zero bonuses.
                    cashbackNotLoger.text = getString(R.string.cashback)
                    cashbackLoged.text = "\u00D7 0"
                    adapter.addHeaderView(cashbackView)
                }
            }
        }

    }

    companion object {
        /**
         * Returns a new instance with no arguments; all setup happens in initViews and
         * onConfigReceived.
         */
        fun create(): HorizontalCatalogFragment = HorizontalCatalogFragment()
    }
}
