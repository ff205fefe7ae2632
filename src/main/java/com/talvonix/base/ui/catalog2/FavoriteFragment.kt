/*
 * Shows a list of Positions items in a RecyclerView and turns taps on each row's star, full-price,
 * minus and plus controls into changes to the item's favorite flag and quantity. Each quantity
 * change is written to the item and shown in the row's text_multi view. It is also sent to the
 * presenter and posted on rxEventBus as a Results.StatusFlag carrying price times step, with true
 * for adding and false for removing. The presenter reports back through showPositions,
 * removePosition and showProgress. BaseFragment runs initViews before onConfigReceived, which then
 * colors the adapter, the empty view and the progress bar.
 */
package com.talvonix.base.ui.catalog2

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.ui.gone
import app.ui.show
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talvonix.base.R
import com.talvonix.base.data.Results
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.data.model.remote.response.AppConfig.FavColors
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.ui.common.BaseFragment
import com.talvonix.base.ui.modificators.PositionsClickListener
import com.talvonix.base.ui.catalog3.PositionAdapter
import com.talvonix.base.util.RxBus
import com.talvonix.base.util.SchedulersTransformer
import javax.inject.Inject
import kotlinx.android.synthetic.main.favorite_fragment.*

class FavoriteFragment : BaseFragment(), PositionsView, PositionsClickListener{
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): FavoriteFragment {
            return FavoriteFragment()
        }
    }

    fun getPresenterInstance(): CatalogPresenter {
        return presenter
    }

    // BaseFragment.onCreate fills this and the other @Inject fields before onActivityCreated
    // reaches initViews, so they are ready there.
    @Inject
    lateinit var presenter: CatalogPresenter
    @Inject
    lateinit var mAdapter: PositionAdapter
    // A second bus handle alongside the inherited rxEventBus: this one is only subscribed to for
    // Results.Failure, while StatusFlag events go out on rxEventBus.
    @Inject
    internal lateinit var mRxEventBus: RxBus

    override fun getLayoutId(): Int
        = R.layout.favorite_fragment
    override fun initViews(savedInstanceState: Bundle?) {
        recycle_catalog_items.layoutManager = LinearLayoutManager(activity)
        recycle_catalog_items.adapter = mAdapter
        mAdapter.setModificatorListener(this)
        // Inflated without a parent, so the root's layout params from empty_view are not applied;
        // showPositions, removePosition and onConfigReceived later look up text_empty inside this
        // view.
        var header = LayoutInflater.from(baseActivity).inflate(R.layout.empty_view, null, false)
        mAdapter.setEmptyView(header)
        presenter.loadCatalog()
        // Walks configuration, section and toolbar, leaving colors null if any link is null; the
        // star tint is then applied only when the matching color string is present.
        var colors: FavColors? = null
        presenter.preferenceHelper.configuration?.let {
            it.section?.let {
                it.toolbar?.let {
                    colors = it.favColors
                }
            }
        }
        // The position passed in indexes adapter.data, which each branch overwrites with the
        // changed item; layoutPosition is used only to find the row's views.
        mAdapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            var positions: Positions? = mAdapter.getItem(position)!! as Positions?
            var multy = 1
            // The step for quantity changes is the smallest multiplier after sorting the item's
            // own list in place: multipliers [5, 2, 10] give multy 2, and a null or empty list
            // leaves it at 1.
            positions?.multipliers?.let {
                if (it.isNotEmpty()) {
                    it.sort()
                    multy = it.get(0)!!.toInt()
                }
            }
            // Adapter position shifted by one when a header is present
            var layoutPosition = if (adapter.headerLayout != null) position + 1 else position
            when (view.id) {
                R.id.image_star -> {
                    // Unfavoriting passes the row position to toggleFavorite, while favoriting
                    // passes null; the icon switches to favs tinted with colors.color, or to favs_
                    // tinted with colors.colorActive.
                    if (positions!!.isFavorite) {
                        (view as ImageView?)!!.setImageResource(R.drawable.favs)
                        colors?.color?.let { (view as ImageView?)!!.setColorFilter(Color.parseColor(it), PorterDuff.Mode.SRC_IN) }
                        positions.isFavorite = false
                        adapter.data.set(position, positions)
                        presenter.toggleFavorite(positions, false, position)
                    } else {
                        (view as ImageView?)!!.setImageResource(R.drawable.favs_)
                        colors?.colorActive?.let { (view as ImageView?)!!.setColorFilter(Color.parseColor(it), PorterDuff.Mode.SRC_IN) }

                        positions.isFavorite = true
                        adapter.data.set(position, positions)
                        presenter.toggleFavorite(positions, true, null)
                    }
                }
                // Adds one step and marks the item as a new order, then hides the tapped
                // full-price button itself; image_minus shows it again once quantity falls back to
                // zero.
                R.id.btn_full_price -> {
                    // Update object in adapter
                    val mult = adapter.getViewByPosition(recycle_catalog_items, layoutPosition, R.id.text_multi) as TextView
                    positions!!.quantity = positions.quantity + multy
                    positions.isNewOrder = true
                    mult.text = positions.quantity.toString()
                    adapter.data.set(position, positions)
                    presenter.increaseQuantity(positions, multy, null)
                    // Propagate event to the parent
                    rxEventBus.post(Results.StatusFlag(positions.price * multy, true))
                    view.gone()
                }
                R.id.image_minus -> {
                    // Update object in adapter
                    val mult = adapter.getViewByPosition(recycle_catalog_items, layoutPosition, R.id.text_multi) as TextView
                    // A tap at quantity zero does nothing: no presenter call and no event. With
                    // quantity 4 and multy 2, two taps reach 0 and restore the full-price button.
                    if (positions!!.quantity != 0) {
                        positions.quantity = positions.quantity - multy
                        mult.text = positions.quantity.toString()
                        adapter.data.set(position, positions)
                        presenter.decreaseQuantity(positions, multy, null)
                        // Only an exact hit on zero clears isNewOrder and shows btn_full_price
                        // again; findViewByPosition gives null for rows not laid out, and then the
                        // button is left untouched.
                        if (positions.quantity == 0) {
                            positions.isNewOrder = false
                            var item = recycle_catalog_items.layoutManager as LinearLayoutManager
                            item.findViewByPosition(layoutPosition)?.findViewById<Button>(R.id.btn_full_price)?.show()
                        }
                        // Propagate event to the parent
                        rxEventBus.post(Results.StatusFlag(positions.price * multy, false))
                        // checkGiftBalance receives the amount just removed, price times multy,
                        // after decreaseQuantity has run.
                        presenter.checkGiftBalance(positions.price * multy)
                    }
                }
                // Same steps as btn_full_price, except that the full-price button stays as it is.
                R.id.image_plus -> {
                    // Update object in adapter
                    val mult = adapter.getViewByPosition(recycle_catalog_items, layoutPosition, R.id.text_multi) as TextView
                    positions!!.quantity = positions.quantity + multy
                    positions.isNewOrder = true
                    mult.text = positions.quantity.toString()
                    adapter.data.set(position, positions)
                    presenter.increaseQuantity(positions, multy, null)
                    // Propagate event to the parent
                    rxEventBus.post(Results.StatusFlag(positions.price * multy, true))
                }
            }
        })
        // Any Results.Failure on the bus triggers a fresh loadCatalog; the subscription lives in
        // disposables, which BaseFragment clears in onDestroyView.
        disposables.add(mRxEventBus.observe(Results.Failure::class.java)
                .compose(SchedulersTransformer.getTransformer<Results.Failure>())
                .subscribe(io.reactivex.functions.Consumer<Results.Failure> { presenter.loadCatalog() }))

    }

    override fun showPositions(positions: List<Positions>) {
        // setNewData replaces every item; only an empty list also sets the empty view's text to
        // empty_data.
        mAdapter.setNewData(positions)
        if (positions.isEmpty()) {
            mAdapter.emptyView.findViewById<TextView>(R.id.text_empty)?.setText(R.string.empty_data)
        }
    }

    override fun removePosition(position: Int) {
        mAdapter.remove(position)
        // The empty text is set when itemCount drops to 1 after the removal, not 0.
        if (mAdapter.itemCount == 1) {
            mAdapter.emptyView.findViewById<TextView>(R.id.text_empty)?.setText(R.string.empty_data)
        }
    }

    override fun showProgress(show: Boolean) {
        if (show) {
            recycle_catalog_items.gone()
            progress_bar.show()
        } else {
            recycle_catalog_items.show()
            progress_bar.gone()
        }
    }

    // The StatusFlag amount here is item.price times the second argument, so price 150 with 2
    // posts 300 with true; multy goes only to the presenter.
    override fun fullPriceClicked(item: Positions, position: Int, multy: Long?) {
        presenter.increaseQuantity(item, position, multy)
        // Propagate event to the parent
        rxEventBus.post(Results.StatusFlag((item.price * position), true))
    }

    // Unlike the in-row image_minus branch, checkGiftBalance runs before decreaseQuantity here,
    // and the item's quantity is not changed locally.
    override fun onMinusBtnClicked(item: Positions, position: Int, multy: Long?) {
        presenter.checkGiftBalance(item.price * position)
        presenter.decreaseQuantity(item, position, multy)
        // Propagate event to the parent
        rxEventBus.post(Results.StatusFlag((item.price * position), false))
    }

    override fun onPlusBtnClicked(item: Positions, position: Int, multy: Long?) {
        presenter.increaseQuantity(item, position, multy)
        // Propagate event to the parent
        rxEventBus.post(Results.StatusFlag((item.price * position), true))
    }

    override fun onConfigReceived(config: AppConfig) {
        super.onConfigReceived(config)
        // BaseFragment calls this right after initViews, so mAdapter and its empty view already
        // exist when the colors are applied.
        mAdapter.setColors(config.section?.toolbar?.catalog, config.section?.toolbar?.favColors)
        mAdapter.emptyView.findViewById<TextView>(R.id.text_empty)?.setTextColor(Color.parseColor(config.section?.toolbar?.themeColors?.textColor))
        val colors = config.section?.toolbar?.themeColors
        progress_bar.indeterminateDrawable.setColorFilter(Color.parseColor(colors?.progressColor), PorterDuff.Mode.SRC_IN)
    }
}
