/*
 * Shows the positions of one section as a list and lets the user toggle favorites and change order
 * quantities row by row. The section id goes into the arguments in newInstance and is read back in
 * initViews, which asks the presenter to load it; the presenter answers through showPositions and
 * removeItemFromAdapter. A quantity change updates the row's item, tells the presenter and posts a
 * StatusFlag with the amount on the event bus; decreases also ask the presenter to check the
 * bucket balance. Colors come later through onConfigReceived and are applied to the adapter and
 * the empty view.
 */
package com.talvonix.base.ui.catalog3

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
import com.talvonix.base.R.drawable as DrawableRes
import com.talvonix.base.R.id as ID
import com.talvonix.base.R.layout as LayoutRes
import com.talvonix.base.R.string as StringRes
import com.talvonix.base.data.Results.StatusFlag
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.ui.common.BaseFragment
import com.talvonix.base.ui.modificators.PositionsClickListener
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_section.*

class SectionFragment : BaseFragment(), PositionsView, PositionsClickListener {

    @Inject
    lateinit var presenter: PositionsPresenter

    @Inject
    lateinit var mAdapter: PositionAdapter

    companion object {
        /**
         * The id is stored under the same "sectionId" key that initViews reads; a fragment built
         * without these arguments fails on the !! when loading starts.
         */
        fun newInstance(sectionId: Long): SectionFragment {
            val bundle = Bundle().apply { putLong("sectionId", sectionId) }

            return SectionFragment().also { it.arguments = bundle}
        }
    }

    override fun getLayoutId() = LayoutRes.fragment_section

    override fun initViews(savedInstanceState: Bundle?) {
        recycle_catalog_items.layoutManager = LinearLayoutManager(activity)
        recycle_catalog_items.adapter = mAdapter
        mAdapter.setModificatorListener(this)

        // This view stays in place until data arrives; its text is switched to empty_data in
        // showPositions and removeItemFromAdapter.
        mAdapter.setEmptyView(LayoutInflater.from(baseActivity).inflate(LayoutRes.empty_view, null, false))
        presenter.loadPositions(arguments?.getLong("sectionId", 0L)!!)

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val favColors = presenter.preferenceHelper.config?.section?.toolbar?.favColors
            val item = mAdapter.getItem(position)!! as Positions
            val multipliers = item.multipliers
            // The step for every quantity change: 1 when there are no multipliers, otherwise the
            // smallest after sorting the item's own list in place, e.g. [6, 2, 12] becomes [2, 6,
            // 12] and each press moves the quantity by 2.
            val multiplier = if (multipliers.isNullOrEmpty()) 1 else {
                multipliers.sort()
                multipliers!![0]!!.toInt()
            }
            // the header, if present, shifts the row index inside the RecyclerView
            var change = if( adapter.headerLayout != null) position+1 else position

            when (view.id) {
                ID.image_star -> {
                    // Unfavoriting passes the adapter position to the presenter, while favoriting
                    // passes null.
                    if (item.favorite) {
                        (view as ImageView).apply {
                            setImageResource(DrawableRes.favs)
                            favColors?.color?.let { setColorFilter(Color.parseColor(it), PorterDuff.Mode.SRC_IN) }
                        }
                        item.favorite = false
                        adapter.data.set(position, item)
                        presenter.setPositionSelected(item, false, position)
                    } else {
                        (view as ImageView).apply {
                            setImageResource(DrawableRes.favs_)
                            favColors?.colorActive?.let { setColorFilter(Color.parseColor(it), PorterDuff.Mode.SRC_IN) }
                        }
                        item.favorite = true
                        adapter.data.set(position, item)
                        presenter.setPositionSelected(item, true, null)
                    }
                }
                // Adds one step, marks the item as a new order and hides this button; image_minus
                // shows it again once the quantity is back at zero.
                ID.btn_full_price ->{
                    val text = adapter.getViewByPosition(recycle_catalog_items, change, ID.text_multi) as TextView
                    item.quantity += multiplier
                    item.newOrder = true

                    text.text = item.quantity.toString()
                    adapter.data.set(position, item)

                    presenter.increasePositionCount(item, multiplier, null)
                    // The posted amount is price times step, e.g. price 150 with step 2 posts 300
                    // with true for an addition.
                    rxEventBus.post(StatusFlag(item.price * multiplier, true))

                    view.gone()
                }
                ID.image_minus -> {
                    val text = adapter.getViewByPosition(recycle_catalog_items, change, ID.text_multi) as TextView
                    // A press at quantity zero does nothing: no event is posted and no balance
                    // check runs.
                    if (item.quantity != 0) {
                        item.quantity -= multiplier
                        text.text = item.quantity.toString()
                        adapter.data.set(position, item)
                        presenter.decreasePositionCount(item, multiplier, null)

                        // findViewByPosition returns null for a row that is not laid out, and then
                        // the button is not shown here.
                        if (item.quantity == 0) {
                            item.newOrder = false
                            (recycle_catalog_items.layoutManager as LinearLayoutManager)
                                .findViewByPosition(change)?.findViewById<Button>(ID.btn_full_price)?.show()
                        }
                        rxEventBus.post(StatusFlag(item.price * multiplier, false))
                        presenter.checkBucketBalance(item.price * multiplier)
                    }
                }
                // Same update as the full price button, but the button's visibility is left alone.
                ID.image_plus ->{
                    val text = adapter.getViewByPosition(recycle_catalog_items, change, ID.text_multi) as TextView
                    item.quantity += multiplier
                    item.newOrder = true

                    text.text = item.quantity.toString()
                    adapter.data.set(position, item)

                    presenter.increasePositionCount(item, multiplier, null)
                    rxEventBus.post(StatusFlag(item.price * multiplier, true))

                }
            }
        }
    }

    override fun onConfigReceived(config: AppConfig) {
        super.onConfigReceived(config)
        val colorScheme = config.section?.toolbar?.catalog
        val favColors = config.section?.toolbar?.favColors
        mAdapter.setColors(colorScheme, favColors)

        mAdapter.emptyView.findViewById<TextView>(ID.text_empty)?.run {
            // The text color comes from the theme colors of the same config section.
            Color.parseColor(config.section?.toolbar?.themeColors?.textColor).let{setTextColor(it)}
        }
    }


    // Hands the injected presenter to callers outside the fragment.
    fun getPresenterInstance() = presenter

    override fun showPositions(it: List<Positions>) {
        mAdapter.setNewData(it)
        if(it.isEmpty()) mAdapter.emptyView.findViewById<TextView>(ID.text_empty)?.setText(StringRes.empty_data)
    }

    override fun removeItemFromAdapter(it: Int) {
        mAdapter.remove(it)
        // After a removal, an item count of 1 is the case that switches the empty view text to
        // empty_data.
        if(mAdapter.itemCount == 1) mAdapter.emptyView.findViewById<TextView>(ID.text_empty)?.setText(StringRes.empty_data)
    }

    // Adapter callbacks receive an explicit quantity and mId and forward the mId to the presenter,
    // where the fragment's own click handler passes null.
    override fun fullPriceClicked(item: Positions, quantity: Int, mId: Long?) {
        presenter.increasePositionCount(item, quantity, mId)
        rxEventBus.post(StatusFlag(item.price * quantity, true))
    }

    override fun onMinusBtnClicked(item: Positions, quantity: Int, mId: Long?) {
        // The balance is checked before decreasing here, while image_minus checks it after.
        presenter.checkBucketBalance(item.price * quantity)
        presenter.decreasePositionCount(item, quantity, mId)
        rxEventBus.post(StatusFlag(item.price * quantity, false))
    }

    override fun onPlusBtnClicked(item: Positions, quantity: Int, mId: Long?) {
        presenter.increasePositionCount(item, quantity, mId)
        rxEventBus.post(StatusFlag(item.price * quantity, true))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
