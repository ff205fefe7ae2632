/*
 * Binds catalog positions into list rows through BaseQuickAdapter. Each row shows a name, info,
 * description, quantity, favourite star and price line, all colored from the ColorScheme5 and
 * FavColors passed to setColors. Rows with modifications get a nested ModificatorAdapter. When the
 * modification count exceeds the configured maxModificationsNumber, that list moves into a
 * collapsible ExpandableLayout, opened by tapping the minimum-price strip. Taps inside the nested
 * list step a modification's quantity by its smallest multiplier, update the shown count and
 * report to the PositionsClickListener together with the parent position's id.
 */
package com.talvonix.base.ui.catalog3

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.gone
import app.ui.isVisible
import app.ui.setClickAction
import app.ui.show
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talvonix.base.ApiConfig
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.AppConfig.ColorScheme5
import com.talvonix.base.data.model.remote.response.AppConfig.FavColors
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.data.preferences.PreferenceStore
import com.talvonix.base.ui.modificators.ModificatorAdapter
import com.talvonix.base.ui.modificators.PositionsClickListener
import io.realm.RealmList
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * Row adapter built on the shared catalog_recycle_view_item layout; the PreferenceStore supplies
 * the configured modification limit read on each bind.
 */
class PositionAdapter(private val preferencesHelper: PreferenceStore) : BaseQuickAdapter<Positions, BaseViewHolder>(R.layout.catalog_recycle_view_item, null) {

    /**
     * Text, icon, button, arrow and price colors for every row; every color in convert is read
     * from here through Color.parseColor.
     */
    private var colors: ColorScheme5? = null
    /**
     * Star tint, with colorActive for favourites and color otherwise.
     */
    private var starColors: FavColors? = null

    /**
     * Receives quantity changes made in the nested modification lists; while it is null those
     * changes are only shown in the row.
     */
    private var modificatorListener: PositionsClickListener? = null

    fun setModificatorListener(modificatorListener: PositionsClickListener?) {
        this.modificatorListener = modificatorListener
    }

    /**
     * Only stores the schemes and does not refresh rows already bound, so rows pick them up on
     * their next bind.
     */
    fun setColors(colors: ColorScheme5?, starColors: FavColors?) {
        this.colors = colors
        this.starColors = starColors
    }

    /**
     * Runs on every bind of a possibly recycled row, so each visibility, color and click handler
     * is set in both branches rather than only when it differs from the layout default.
     */
    override fun convert(helper: BaseViewHolder, item: Positions) {
        // The addOnClickListener ids route taps on the star, price button, quantity and minus/plus
        // to the child-click listener set on this adapter, not to modificatorListener.
        helper
                .setText(R.id.text_name, item.name)
                .setVisible(R.id.text_kkal_and_gr, item.info != null)
                .setText(R.id.text_kkal_and_gr, item.info)
                .setText(R.id.text_multi, item.quantity.toString())
                .setImageResource(R.id.image_star, if (item.isFavorite) R.drawable.favs_ else R.drawable.favs)
                .setVisible(R.id.text_makeup, item.description != null)
                .setText(R.id.text_makeup, item.description)
                .addOnClickListener(R.id.image_star)
                .addOnClickListener(R.id.btn_full_price)
                .addOnClickListener(R.id.text_multi)
                .addOnClickListener(R.id.image_minus)
                .addOnClickListener(R.id.image_plus)


        // The star drawable and its tint both follow isFavorite.
        if (item.isFavorite) {
            helper.getView<ImageView?>(R.id.image_star)?.setColorFilter(Color.parseColor(starColors?.colorActive), PorterDuff.Mode.SRC_IN)
        } else {
            helper.getView<ImageView?>(R.id.image_star)?.setColorFilter(Color.parseColor(starColors?.color), PorterDuff.Mode.SRC_IN)
        }

        val textName = helper.getView<TextView>(R.id.text_name)
        val textMakeup = helper.getView<TextView>(R.id.text_makeup)
        val textKkal = helper.getView<TextView>(R.id.text_kkal_and_gr)
        val textMulti = helper.getView<TextView>(R.id.text_multi)

        val buttonFullPrice = helper.getView<Button>(R.id.btn_full_price)

        val plus = helper.getView<ImageView?>(R.id.image_plus)
        val minus = helper.getView<ImageView?>(R.id.image_minus)

        val modText = helper.getView<TextView>(R.id.text_modificator)
        val minPriceText = helper.getView<TextView>(R.id.text_min_price)

        textName.setTextColor(Color.parseColor(colors?.nameColor))
        textMakeup.setTextColor(Color.parseColor(colors?.fontColorDesc))
        textKkal.setTextColor(Color.parseColor(colors?.fontColorInfo))
        textMulti.setTextColor(Color.parseColor(colors?.fontColorQuantity))

        buttonFullPrice.setTextColor(Color.parseColor(colors?.buttonTextColor))

        plus?.setColorFilter(Color.parseColor(colors?.iconColor), PorterDuff.Mode.SRC_IN)
        minus?.setColorFilter(Color.parseColor(colors?.iconColor), PorterDuff.Mode.SRC_IN)

        modText.setTextColor(Color.parseColor(colors?.modificatorColor))
        minPriceText.setTextColor(Color.parseColor(colors?.minPriceColor))

        // mutate gives this row its own copy of the border drawable, so setting its fill and
        // stroke does not recolor other users of the same resource.
        val bt = android.support.v4.content.ContextCompat.getDrawable(mContext, R.drawable.button_border)?.mutate() as GradientDrawable
        bt.setColor(Color.parseColor(colors?.backgroundButton))
        bt.setStroke(2, Color.parseColor(colors?.borderButton))

        helper.getView<Button>(R.id.btn_full_price).background = bt

        // The full-price button is hidden for positions flagged isNewOrder.
        if (item.isNewOrder) {
            helper.getView<View>(R.id.btn_full_price).gone()
        } else {
            helper.getView<View>(R.id.btn_full_price).show()
        }

        // relative_full is hidden for positions that have modifications.
        if (item.isHasMods) {
            helper.getView<View>(R.id.relative_full).gone()
        } else {
            helper.getView<View>(R.id.relative_full).show()
        }

        // Built from the first stored multiplier without sorting. For example, a multiplier of 3
        // with a price of 50 gives "(3 шт. - 150 р.)". With no multipliers the label stays empty.
        var title = ""
        val multipliers: RealmList<Long>? = item.multipliers
        if (multipliers != null && !multipliers.isEmpty()) {
            title = "(${(multipliers[0]!!.toInt())} шт. - ${(item.price * multipliers[0]!!.toInt())} р.)"
        }

        val modificators = helper.getView<TextView>(R.id.text_modificator)
        modificators.text = title

        // A nonzero oldPrice renders as "oldPrice price currency". The first space splits the
        // struck-through old price from the bold remainder.
        if (item.oldPrice != 0L) {
            val string = SpannableString(item.oldPrice.toString() + " " + item.price + " " + mContext.getString(R.string.rub_currency))

            // old price is struck through, the current price after it is bold
            val strikethroughSpan = StrikethroughSpan()
            string.setSpan(strikethroughSpan, 0, string.indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            string.setSpan(StyleSpan(Typeface.BOLD), string.indexOf(" "), string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            helper.setText(R.id.text_full_price, string)
        } else {

            val string = SpannableString(item.price.toString() + " " + mContext.getString(R.string.rub_currency))
            string.setSpan(StyleSpan(Typeface.BOLD), 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            helper.setText(R.id.text_full_price, string)
        }

        helper.getView<TextView>(R.id.text_full_price).setTextColor(Color.parseColor(colors?.priceColor))

        val img = helper.getView<ImageView?>(R.id.image_photo)
        com.bumptech.glide.Glide.with(mContext)
                .load(ApiConfig.ImageBaseUrl.url + item.image)
                .into(img)

        // Limit on how many modifications are listed inline; the count is compared against it
        // further down.
        val defModCount = preferencesHelper.configuration?.section?.maxModificationsNumber

        val recyclerView = helper.getView<RecyclerView>(R.id.recycle_modificators)
        val lineCont = helper.getView<LinearLayout>(R.id.container_modifications_min)
        val arrow = helper.getView<ImageView>(R.id.image_arrow)
        arrow?.setColorFilter(Color.parseColor(colors?.arrowColor), PorterDuff.Mode.SRC_IN)

        // A new adapter is created on every bind and reused by both the inline and the expandable
        // recycler views.
        val modificatorAdapter = ModificatorAdapter()
        modificatorAdapter.setColorConfig(colors)

        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = modificatorAdapter

        val expandableLayout = helper.getView<ExpandableLayout>(R.id.expandable_layout)

        // Rows without modifications hide the minimum-price strip and return, so the nested lists
        // get no data or listener.
        if (!item.modifications?.isNotEmpty()!!) {
            lineCont.gone()
            return
        }

        // Takes the cheapest modification. For example, prices 120, 90 and 150 give "От 90"
        // followed by the currency.
        item.modifications?.minBy {
            it.price
        }.let {

        helper.setText(R.id.text_min_price, "От ${it?.price} ${mContext.getString(R.string.rub_currency)}")

        // Resets the arrow instantly, since a recycled row may still be rotated from an earlier
        // expand.
        arrow.animate().rotation(0f).setDuration(0).start()

        // Expansion state is read before toggle. A collapsed layout turns the arrow to -180 as it
        // opens, and an expanded one turns it back to 0.
        lineCont.setClickAction {
            if (expandableLayout.isExpanded()) {
                arrow.animate().rotation(0f).setDuration(350).start()
            } else {
                arrow.animate().rotation(-180f).setDuration(350).start()
            }

            expandableLayout.toggle()
        }

            // more modifications than the configured limit go into the expandable list
            val recyclerViewExpand = helper.getView<RecyclerView>(R.id.recycle_modificators_expand)
            // With a limit of 3 and 5 modifications, the expandable list is used: the strip shows,
            // the layout starts collapsed and the inline list is hidden. With 3 or fewer, the
            // inline list shows and the strip is hidden.
            if (item.modifications?.size!! > defModCount!!) {

                recyclerViewExpand.layoutManager = LinearLayoutManager(mContext)
                recyclerViewExpand.isNestedScrollingEnabled = false
                recyclerViewExpand.adapter = modificatorAdapter

                lineCont.show()
                expandableLayout.collapse()
                recyclerView.gone()
            } else {
                lineCont.gone()
                recyclerView.show()
            }

            // The data is set after the branch, so whichever recycler view holds
            // modificatorAdapter shows the same list.
            modificatorAdapter.setNewData(item.modifications)
            modificatorAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder>, view: View, position: Int) {
                    val p = adapter.getItem(position) as Positions

                    // The step is the smallest multiplier after sorting, or 1 when the position
                    // has none.
                    var count = 1
                    val multipliers: RealmList<Long>? = p.multipliers
                    if (!multipliers.isNullOrEmpty()) {
                        multipliers.sort()
                        count = multipliers[0]!!.toInt()
                    }

                    // getViewByPosition needs the recycler view that actually shows the rows, so
                    // the inline one is chosen when visible and the expandable one otherwise.
                    var rv = recyclerViewExpand

                    if (isVisible(recyclerView)) {
                        rv = recyclerView
                    }

                    when (view.id) {
                        // The first purchase adds one step, shows the new count and then hides
                        // this button so further changes go through plus and minus.
                        R.id.btn_full_price -> {
                            val textView = adapter.getViewByPosition(rv, position, R.id.text_multi) as TextView
                            p.quantity = p.quantity + count
                            textView.text = p.quantity.toString()

                            // Writes the changed position back to the nested adapter's data before
                            // notifying the listener.
                            adapter.data.set(position, p)
                            modificatorListener?.fullPriceClicked(p, count, item.id)
                            view.gone()
                        }
                        R.id.image_minus -> {
                            val textView = adapter.getViewByPosition(rv, position, R.id.text_multi) as TextView

                            // Minus does nothing at zero. Otherwise it subtracts one step; for
                            // example, quantity 2 with step 2 becomes 0.
                            if (p.quantity != 0) {
                                p.quantity = p.quantity - count
                                textView.text = p.quantity.toString()

                                adapter.data.set(position, p)

                                // On reaching zero, the row's full-price button is shown again,
                                // found through the layout manager; a row scrolled out of view
                                // returns null and is skipped.
                                if (p.quantity == 0) {

                                    val manager = rv.layoutManager as LinearLayoutManager
                                    val v = manager.findViewByPosition(position)
                                    v?.let {
                                        val button = it.findViewById<Button>(R.id.btn_full_price)
                                        if (button != null) {
                                            button.show()
                                        }
                                    }
                                }

                                // The listener receives the step size and the parent position's
                                // id, not the new total.
                                modificatorListener?.onMinusBtnClicked(p, count, item.id)
                            }
                        }
                        // Plus adds one step with no upper bound and reports it the same way.
                        R.id.image_plus -> {
                            val textView = adapter.getViewByPosition(rv, position, R.id.text_multi) as TextView
                            p.quantity = p.quantity + count
                            textView.text = p.quantity.toString()

                            adapter.data.set(position, p)
                            modificatorListener?.onPlusBtnClicked(p, count, item.id)
                        }
                    }
                }
            })
        }
    }
}
