/*
 * Shows the catalog as a list of positions grouped into sections, with a tab strip that follows
 * the scroll and scrolls the list when a tab is clicked. Row clicks on the favourite star, the
 * full-price button and the minus and plus buttons change the Positions model, write the item back
 * into the adapter's list, tell the presenter and post the price change on the event bus. Events
 * from the bus reload the catalog or load it filtered by labels. When a config arrives, it themes
 * the tabs, the adapter, the empty text and the progress bar, and may add a banner to the adapter.
 */
package com.talvonix.base.ui.catalog

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v7.widget.CardView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talvonix.base.ApiConfig
import com.talvonix.base.R
import com.talvonix.base.data.Results
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.ui.common.BaseFragment
import com.talvonix.base.ui.main.MainActivity
import com.talvonix.base.ui.modificators.PositionsClickListener
import com.talvonix.base.util.RxBus
import com.talvonix.base.util.SchedulersTransformer
import com.talvonix.base.util.ifNotNull
import app.ui.view.gone
import app.ui.view.setClickAction
import app.ui.view.show
import kotlinx.android.synthetic.main.catalog_fragment.*

class CatalogFragment : BaseFragment(), TabLayout.OnTabSelectedListener, View.OnClickListener, CatalogView ,PositionsClickListener{



    // Returns the lateinit presenter, so it must be assigned before the base class asks for it; an
    // earlier read throws UninitializedPropertyAccessException.
    override fun getPresenterInstance(): CatalogPresenter  = presenter

    override fun getLayoutId(): Int = R.layout.catalog_fragment

    // presenter, adapter and mRxEventBus are assigned outside this class; only layoutManager is
    // created here, in initViews.
    lateinit var presenter: CatalogPresenter
    lateinit var adapter:PositionItemProvider
    lateinit var layoutManager: LinearLayoutManager
    lateinit var mRxEventBus : RxBus

    private var emptyView: View? = null

    // Starts the catalog load, attaches the adapter, wires the row click handler and the empty
    // view, and subscribes to the bus; the disposables keep the subscriptions.
    override fun initViews(savedInstanceState: Bundle?) {
        presenter.loadCatalog()
        layoutManager = LinearLayoutManager(activity,RecyclerView.VERTICAL,false)
        recycle_catalog_items.layoutManager = layoutManager
        recycle_catalog_items.adapter = adapter

        // Read once here, so the star colours in the click handler keep this value even after a
        // later config arrives.
        var favsTheme = presenter.preferenceHelper.config?.section?.toolbar?.favColors

        adapter.a(object :com.c.a.a.a.a_2.a_3{
            override fun a(adapter: com.c.a.a.a.a_2<Any, com.c.a.a.a.c_2>, view: View, position: Int) {
                val item = adapter.g(position) as SectionItem
                val data = item.position as Positions
                // The step is the smallest multiplier: for multipliers [6, 2, 4] sorting gives [2,
                // 4, 6] and m is 2, and with no multipliers m stays 1.
                val mults = data.getMultipliers()
                var m = 1
                if (mults != null && mults.isNotEmpty()) {
                    mults.sort()
                    m = mults[0]!!.toInt()
                }
                // The header, when present, shifts the row inside the RecyclerView by one
                val layoutPosition = if (adapter.p() != null) position + 1 else position

                when(view.id){
                    R.id.image_star -> {
                        // Toggles the favourite flag, swaps the icon and its tint, and sends the
                        // new state to the presenter.
                        if (data.getFavorite()){
                            (view as ImageView).setImageResource(R.drawable.favs)
                            view.setColorFilter(Color.parseColor(favsTheme?.favColor), PorterDuff.Mode.SRC_IN)
                            data.setFavorite(false)
                            item.position = data
                            // Stores the changed item back at the clicked index so the adapter's
                            // list keeps the new state.
                            adapter.i()[position] = item

                            presenter.setPositionChecked(data,false)

                        } else {
                            (view as ImageView).setImageResource(R.drawable.favs_)
                            view.setColorFilter(Color.parseColor(favsTheme?.unfavColor), PorterDuff.Mode.SRC_IN)
                            data.setFavorite(true)
                            item.position = data
                            adapter.i()[position] = item

                            presenter.setPositionChecked(data,true)
                        }
                    }
                    // The first add from the full-price button: with price 150 and m 2, quantity 0
                    // becomes 2 and the bus gets a StatusFlag of 300 marked true.
                    R.id.btn_full_price->{
                        val text = adapter.a(recycle_catalog_items,layoutPosition, R.id.text_multi) as TextView
                        data.setQuantity(data.getQuantity() + m)
                        data.isNewOrder = true
                        text.text = data.getQuantity().toString()
                        item.position = data
                        adapter.i()[position] = item

                        presenter.increasePositionCount(data,m)
                        rxEventBus.post(Results.StatusFlag(data.price*m,true))
                        // Hidden after the first add; the minus branch shows it again once the
                        // quantity falls back to 0.
                        gone(view)
                    }
                    R.id.image_minus->{
                        val text = adapter.a(recycle_catalog_items,layoutPosition, R.id.text_multi) as TextView
                        // At quantity 0 nothing changes and nothing is posted.
                        if (data.getQuantity() != 0) {
                            data.setQuantity(data.getQuantity() - m)
                            text.text = data.getQuantity().toString()
                            item.position = data
                            adapter.i()[position] = item

                            presenter.decreasePositionCount(data, m)
                            // When the last unit is removed, the row is no longer a new order and
                            // its full-price button is looked up through layoutPosition and shown
                            // again.
                            if (data.getQuantity() == 0) {
                                data.isNewOrder = false

                                val rowView = (recycle_catalog_items.layoutManager as LinearLayoutManager).c(layoutPosition)
                                rowView?.findViewById<Button>(R.id.btn_full_price)?.let {
                                    show(it)
                                }
                            }
                            // The removal is posted as price times m marked false, and the same
                            // amount is passed to checkGiftBalance.
                            rxEventBus.post(Results.StatusFlag(data.getPrice()*m,false))
                            presenter.checkGiftBalance(data.getPrice()*m)
                        }
                    }
                    // Like the full-price branch, except that the full-price button keeps its
                    // visibility.
                    R.id.image_plus->{
                        val text = adapter.a(recycle_catalog_items,layoutPosition, R.id.text_multi) as TextView
                        data.setQuantity(data.getQuantity() + m)
                        data.isNewOrder = true
                        text.text = data.getQuantity().toString()
                        item.position = data
                        adapter.i()[position] = item

                        presenter.increasePositionCount(data,m)
                        rxEventBus.post(Results.StatusFlag(data.price * m,true))
                    }
                }

            }

        })
        // A view with a parent cannot be added to another parent (Android throws
        // IllegalStateException), so it is detached first.
        if (adapter.q() != null){
            if (adapter.q().parent != null)
                (adapter.q().parent as ViewGroup).removeView(adapter.q())
        }
        emptyView = LayoutInflater.from(baseActivity).inflate(R.layout.empty_view,null)
        adapter.c(emptyView)
        // Routes the adapter's modificator callbacks to fullPriceClicked, onMinusBtnClicked and
        // onPlusBtnClicked below.
        adapter.setModificators(modificatorClickListener = this)


        disposables.a(
            rxEventBus.observe(Results.LabelsHolder::class.java).a(
                io.c.d.d_2<Results.LabelsHolder> {
                    // A LabelsHolder with null labels reloads the whole catalog; otherwise the
                    // catalog is loaded by those labels.
                    if (it.labels == null) {
                        presenter.loadCatalog()
                    } else {
                        presenter.loadByLabels(it.labels)
                    }
                },
                io.c.d.d_2<Throwable> { e ->
                    e.printStackTrace()
                }
            )
        )

        // Any Failure event reloads the catalog.
        disposables.a(
            mRxEventBus.observe(Results.Failure::class.java)
                .a(SchedulersTransformer.getTransformer())
                .c(io.c.d.d_2<Results.Failure> {
                    presenter.loadCatalog()
                })
        )


    }

    // Selects the tab that the presenter finds for the section title, and only when it differs, so
    // repeated scroll events do not reselect the same tab.
    private fun selectTab(s: String) {
        val a1 = presenter.findTabPosition(s, tabs)
        if (tabs.selectedTabPosition != a1) {
            tabs.getTabAt(a1)?.select()
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    private var tabTextView :TextView? = null

    // Rebuilds the tabs from the section titles, each with an inflated title view.
    override fun showTabs(sectionTitles: List<String>) {
        tabs.removeAllTabs()
        for (s in sectionTitles){
            val tab = tabs.newTab()
            // The field is overwritten on every pass, so afterwards it holds the last tab's view.
            tabTextView = LayoutInflater.from(baseActivity).inflate(R.layout.tab_layout,null,false) as TextView?
            tabTextView?.text = s
            tab.customView = tabTextView
            tabs.addTab(tab)
            // The tab's own view is reached through reflection to receive clicks
            val field = tab.javaClass.getDeclaredField("view")
            field.isAccessible = true
            val viewClass = field.get(tab) as LinearLayout
            // Tab clicks go to onClick, which scrolls the list; onTabSelected is empty, so
            // selection alone does not scroll.
            viewClass.setOnClickListener(this)
        }
        tabs.scrollTo(0,0)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
    }

    // Reads the title from the clicked tab's view, selects that tab, and scrolls to the section's
    // index with offset 0.
    override fun onClick(view: View?) {
        val s = view?.findViewById<TextView>(R.id.text_tab_title)?.text.toString()
        selectTab(s)
        // When adapter.p() is non-null the index is shifted by one, so a section at index 5
        // scrolls to 6.
        if (adapter.p() == null)
            (recycle_catalog_items.layoutManager as LinearLayoutManager).b(presenter.findSectionPosition(s,adapter.i()),0)
        else
            (recycle_catalog_items.layoutManager as LinearLayoutManager).b(presenter.findSectionPosition(s,adapter.i()) + 1,0)


    }



    // Puts the items into the adapter, sets the empty-data text when the list is empty, and adds a
    // scroll listener that keeps the selected tab in step.
    override fun setData(positions: List<SectionItem>) {
        adapter.a(positions)
        if (positions.isEmpty())
            adapter.q().findViewById<TextView>(R.id.text_empty)?.setText(R.string.empty_data)
        recycle_catalog_items.a(object :RecyclerView.n(){
            override fun a(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrolling down and scrolling up get the row index through different
                // layout-manager calls; the section of the item at that index selects the tab.
                if (dy>0){
                    val firstVisibleItem = layoutManager.o()
                    (adapter.g(firstVisibleItem) as SectionItem?)?.let {
                        selectTab(it.section)
                    }
                }
                else{
                    val firstVisibleItem = layoutManager.n()
                    (adapter.g(firstVisibleItem) as SectionItem?)?.let {
                        selectTab(it.section)
                    }
                }
            }
        })
    }


    // Same bus posting as the inline handlers, but the row id is passed on to the presenter.
    override fun fullPriceClicked(item: Positions, multiplier: Int,id: Long?) {
        presenter.increasePositionCount(item, multiplier,id)
        rxEventBus.post(Results.StatusFlag(item.price*multiplier,true))
    }

    // The gift balance is checked before the decrease here, while the inline minus branch checks
    // it after.
    override fun onMinusBtnClicked(item: Positions, multiplier: Int,id: Long?) {
        presenter.checkGiftBalance(item.price*multiplier)
        presenter.decreasePositionCount(item, multiplier, id)
        rxEventBus.post(Results.StatusFlag(item.price * multiplier,false))

    }
    override fun onPlusBtnClicked(item: Positions, multiplier: Int, id: Long?) {
        presenter.increasePositionCount(item,multiplier,id)

        rxEventBus.post(Results.StatusFlag(item.price * multiplier,true))

    }


    // Hides the content while loading and shows the progress bar; the reverse when done.
    override fun showProgressBarView(isLoading: Boolean) {
        if (isLoading) {
            gone(main_container)
            show(progress_bar)
        } else {
            show(main_container)
            gone(progress_bar)
        }
    }

    // Applies the tab, adapter, empty-text and progress colours from the config, and adds a banner
    // when the config asks for one.
    override fun onConfigReceived(config: AppConfig) {
        super.onConfigReceived(config)
        val theme = config.section?.theme?.tabColors
        var banner = config.checkoutSettings?.banner

        // Detach the old header before a new banner is added
        if (adapter.p() != null){
            if (adapter.p().parent != null)
                (adapter.p().parent as ViewGroup).removeView(adapter.p())
        }
        // A missing banner or one whose isShow is not true adds no view.
        if (banner?.isShow == true){
            var bannerView: View? = LayoutInflater.from(activity).inflate(R.layout.banner_layout,null,false)
            bannerView?.findViewById<TextView>(R.id.text_banner_text)?.text = banner.text
            bannerView?.findViewById<TextView>(R.id.text_banner_text)?.setTextColor(Color.parseColor(banner.colors?.textColor))
            // The icon URL is ApiConfig.ImageBaseUrl.url followed by banner.image.
            com.b.a.c_2.b(baseContext).a(ApiConfig.ImageBaseUrl.url + banner.image).a(
                bannerView?.findViewById<ImageView>(
                    R.id.image_banner_icon
                )!!
            )
            bannerView?.findViewById<ImageView>(R.id.image_banner_icon)?.setColorFilter(
                Color.parseColor(banner.colors?.iconColor), PorterDuff.Mode.SRC_IN
            )
            bannerView?.findViewById<ImageView>(R.id.image_right)?.setColorFilter(
                Color.parseColor(banner.colors?.rightIconColor), PorterDuff.Mode.SRC_IN
            )
            bannerView?.findViewById<CardView>(R.id.root)?.setCardBackgroundColor(Color.parseColor(banner.colors?.backgroundColor))

            // The click opens the banner's category through MainActivity; the cast throws
            // ClassCastException if the host activity is another type.
            banner.category.ifNotNull {  bannerView?.setClickAction {
                (activity as MainActivity).openCategoryFromDrawer(banner.category)
            } }


            adapter.b(bannerView)
        }

        tabs.setSelectedTabIndicatorColor(Color.parseColor(theme?.indicator))
        tabs.setBackgroundColor(Color.parseColor(theme?.background))

        // The range includes tabCount, and getTabAt returns null there, so that last pass does
        // nothing.
        for (i in  0..tabs.tabCount){
            tabs.getTabAt(i)?.customView?.let {
                it.setBackgroundColor(Color.parseColor(theme?.background))

            }
        }
        // The adapter gets the toolbar colour scheme and favourite colours, and the empty text and
        // the progress bar get the theme colours.
        adapter.setColors(config.section?.toolbar?.colorScheme,config.section?.toolbar?.favColors)
        adapter.q().findViewById<TextView>(R.id.text_empty)?.let {
            it.setTextColor(Color.parseColor(config.section?.toolbar?.themeColors?.textColor))
        }
        progress_bar.indeterminateDrawable.setColorFilter(Color.parseColor(config.section?.toolbar?.themeColors?.progressColor), PorterDuff.Mode.SRC_IN)



    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



    companion object



}
