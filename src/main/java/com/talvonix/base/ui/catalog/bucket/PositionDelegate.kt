/*
 * Binds a sectioned catalog list in which header entries show a section title and item entries
 * show one product position. For each position, convert fills in texts and favourite state,
 * applies colors from the scheme given to setColors, formats the price, loads the photo with Glide
 * and builds a nested list of its modifications. That nested list is shown inline, or inside a
 * collapsible area when the count exceeds a limit stored in preferences. Taps on a modification
 * row change its quantity in place and report the step and the parent position id to
 * modificatorsListener.
 */
package com.talvonix.base.ui.catalog.bucket

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.SparseBooleanArray
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.gone
import app.ui.isVisible
import app.ui.setClickAction
import app.ui.show
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talvonix.base.ApiConfig
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.data.preferences.PreferenceStore
import com.talvonix.base.ui.modificators.ModificatorAdapter
import com.talvonix.base.ui.modificators.PositionsClickListener
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * Row layouts are catalog_recycle_view_item for positions and section_layout for headers. The
 * configuration read from preferencesHelper supplies the modification limit used in convert.
 */
class PositionDelegate(private val preferencesHelper: PreferenceStore)
    : BaseSectionQuickAdapter<CatalogPositionItem, BaseViewHolder>(R.layout.catalog_recycle_view_item, R.layout.section_layout, null) {

    /**
     * Receives the full-price, minus and plus events raised inside each position's modification
     * list, always with the outer position's id as the last argument.
     */
    var modificatorsListener: PositionsClickListener? = null
    /**
     * Stays null until setColors is called; convert and convertHead read it again on every bind.
     */
    private var colorScheme: AppConfig.ColorScheme5? = null
    private var starColors: AppConfig.FavColors? = null
    private val expandedStates = SparseBooleanArray()

    /**
     * The clicks registered here on the star, full-price button, quantity text and plus/minus
     * icons go to the adapter's child-click callback. Only taps inside the nested modification
     * list are handled in this method.
     */
    override fun convert(helper: BaseViewHolder?, item: CatalogPositionItem?) {
        // The sectioned entry's payload is cast to Positions before the null check on helper, so a
        // header entry reaching this method would fail here.
        val position = item?.t as Positions
        if (helper == null) return

        helper.setText(R.id.text_name, position.name)
                .setVisible(R.id.text_kkal_and_gr, position.info != null)
                .setText(R.id.text_kkal_and_gr, position.info)
                .setText(R.id.text_multi, position.quantity.toString())
                .setImageResource(R.id.image_star, if (position.isFavorite) R.drawable.favs_
                                        else R.drawable.favs)
                .setVisible(R.id.text_makeup, position.description != null)
                .setText(R.id.text_makeup, position.description)
                .addOnClickListener(R.id.image_star).addOnClickListener(R.id.btn_full_price).addOnClickListener(R.id.text_multi)
                .addOnClickListener(R.id.image_minus).addOnClickListener(R.id.image_plus)

        // The star tint depends on favourite state: colorActive for favourites and color
        // otherwise.
        if (position.isFavorite) {
            helper.getView<ImageView>(R.id.image_star)?.setColorFilter(Color.parseColor(starColors?.colorActive), PorterDuff.Mode.SRC_IN)
        } else {
            helper.getView<ImageView>(R.id.image_star)?.setColorFilter(Color.parseColor(starColors?.color), PorterDuff.Mode.SRC_IN)
        }
        helper.getView<TextView>(R.id.text_name).setTextColor(Color.parseColor(colorScheme?.nameColor))
        helper.getView<TextView>(R.id.text_makeup).setTextColor(Color.parseColor(colorScheme?.fontColorDesc))
        helper.getView<TextView>(R.id.text_kkal_and_gr).setTextColor(Color.parseColor(colorScheme?.fontColorInfo))
        helper.getView<TextView>(R.id.text_multi).setTextColor(Color.parseColor(colorScheme?.fontColorQuantity))
        helper.getView<Button>(R.id.btn_full_price).setTextColor(Color.parseColor(colorScheme?.buttonTextColor))
        helper.getView<TextView>(R.id.text_min_price).setTextColor(Color.parseColor(colorScheme?.minPriceColor))

        // mutate gives this row its own drawable state, so setting the fill and stroke does not
        // recolor other buttons built from button_border.
        val btn = ContextCompat.getDrawable(mContext, R.drawable.button_border)?.mutate() as GradientDrawable
        btn.setColor(Color.parseColor(colorScheme?.backgroundButton))
        btn.setStroke(2, Color.parseColor(colorScheme?.borderButton))
        helper.getView<Button>(R.id.btn_full_price).background = btn

        helper.getView<ImageView>(R.id.image_plus)?.setColorFilter(Color.parseColor(colorScheme?.iconColor), PorterDuff.Mode.SRC_IN)
        helper.getView<ImageView>(R.id.image_minus)?.setColorFilter(Color.parseColor(colorScheme?.iconColor), PorterDuff.Mode.SRC_IN)

        // The full-price button is hidden for positions flagged isNewOrder.
        if (position.isNewOrder) {
            gone(helper.getView<Button>(R.id.btn_full_price))
        } else {
            show(helper.getView<Button>(R.id.btn_full_price))
        }
        // Positions with modifications hide relative_full.
        if (position.isHasMods) {
            gone(helper.getView(R.id.relative_full))
        } else {
            show(helper.getView(R.id.relative_full))
        }

        // The text stays empty without multipliers, which clears any text left from a recycled
        // row. For example, multipliers [3.0] and price 50 give "(3 шт. - 150 р.)".
        var add = ""
        val multipliers = position.multipliers
        if (multipliers != null && multipliers.isNotEmpty()) {
            add = "(${multipliers[0]!!.toInt()}" + " шт. - " + position.price * multipliers[0]!!.toInt() + " р.)"
        }
        helper.getView<TextView>(R.id.text_modificator).text = add
        helper.getView<TextView>(R.id.text_modificator).setTextColor(Color.parseColor(colorScheme?.modificatorColor))

        // A nonzero oldPrice is shown before the current price. For example, 120 and 90 give "120
        // 90 <currency>": the strikethrough covers indices 0 to 3 ("120"), and bold covers from
        // index 3 to the end.
        if (position.oldPrice != 0L) {
            var spanString = SpannableString(position.oldPrice.toString()
                    + " " + position.price.toString() + " " + mContext.getString(R.string.rub_currency))
            spanString.setSpan(StrikethroughSpan(), 0, spanString.indexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanString.setSpan(StyleSpan(Typeface.BOLD), spanString.indexOf(" "), spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.setText(R.id.text_full_price, spanString)
        } else {
            var spanString = SpannableString(position.price.toString()
                    + " " + mContext.getString(R.string.rub_currency))
            spanString.setSpan(StyleSpan(Typeface.BOLD), 0, spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.setText(R.id.text_full_price, spanString)
        }
        helper.getView<TextView>(R.id.text_full_price).setTextColor(Color.parseColor(colorScheme?.priceColor))

        val image = helper.getView<ImageView>(R.id.image_photo)
        Glide.with(mContext).load(ApiConfig.ImageBaseUrl.url + position.image).into(image)
        // A null limit is only reached below when the position has modifications.
        val modLimit = preferencesHelper.configuration?.section?.maxModificationsNumber
        val mods = helper.getView<RecyclerView>(R.id.recycle_modificators)
        val arrow = helper.getView<ImageView>(R.id.image_arrow)
        arrow?.setColorFilter(Color.parseColor(colorScheme?.arrowColor), PorterDuff.Mode.SRC_IN)
        // A new ModificatorAdapter is built on every bind, so the nested lists never hold data
        // from the row's previous position.
        val adapter = ModificatorAdapter()
        adapter.setColorConfig(colorScheme)
        mods.layoutManager = android.support.v7.widget.LinearLayoutManager(mContext)
        mods.isNestedScrollingEnabled = false
        mods.adapter = adapter
        val modsUnderline = helper.getView<LinearLayout>(R.id.container_modifications_min)
        val expandLayout = helper.getView<ExpandableLayout>(R.id.expandable_layout)
        // The position's modifications are asserted non-null here, and the later safe calls on
        // them depend on this.
        if (position.modifications!!.isNotEmpty()) {
            // The "from" label uses the lowest modification price.
            val cheapest = position.modifications?.minBy { it.price }
            helper.setText(R.id.text_min_price, "От ${cheapest?.price} ${mContext.getString(R.string.rub_currency)}")
            // Resetting the arrow with zero duration clears a rotation left over from a recycled
            // row. It starts pointing at 0°, matching the collapse below.
            arrow.animate().rotation(0f).setDuration(0).start()
            // Each tap rotates the arrow according to the state before toggle. If the area is
            // collapsed, the arrow turns to -180° and the area then expands.
            setClickAction(modsUnderline) {
                if (expandLayout.isExpanded) {
                    arrow.animate().rotation(0f).setDuration(350).start()
                } else {
                    arrow.animate().rotation(-180f).setDuration(350).start()
                }
                expandLayout.toggle()
            }
            val expMods = helper.getView<RecyclerView>(R.id.recycle_modificators_expand)
            // Above the configured limit the modifications move into the collapsible list
            if (position.modifications?.size!! > modLimit!!) {
                expMods.layoutManager = android.support.v7.widget.LinearLayoutManager(mContext)
                expMods.isNestedScrollingEnabled = false
                expMods.adapter = adapter
                show(modsUnderline)
                // The area is collapsed on each bind so that a recycled expanded state does not
                // carry over to another position.
                expandLayout.collapse()
                gone(mods)
            } else {
                gone(modsUnderline)
                show(mods)
            }
            adapter.setNewData(position.modifications)
            // The listener captures this bind's position, mods and expMods, so events report the
            // correct parent id.
            adapter.setOnItemChildClickListener { a, v, i ->
                val modPosition = a.getItem(i) as Positions
                // The step defaults to 1 when the modification has no multipliers.
                var quaIndicator = 1
                val modMultipliers = modPosition.multipliers
                if (modMultipliers != null && modMultipliers.isNotEmpty()) {
                    // The smallest multiplier is the step (sorted in place, as for the positions).
                    modMultipliers.sort()
                    quaIndicator = modMultipliers[0]!!.toInt()
                }
                // The visible recycler decides where the tapped row's views are looked up. The
                // inline list wins whenever it is shown.
                val view = if (isVisible(mods)) mods else expMods
                // The first add applies one step, then hides the full-price button so the row
                // continues with the plus/minus controls.
                if (v.id == R.id.btn_full_price) {
                    val text = a.getViewByPosition(view, i, R.id.text_multi) as TextView
                    modPosition.quantity += quaIndicator
                    text.text = modPosition.quantity.toString()
                    // The changed item is written back into the adapter's data, so rebinding that
                    // row shows the new quantity.
                    a.data[i] = modPosition
                    modificatorsListener?.fullPriceClicked(modPosition, quaIndicator, position.id)
                    gone(v)
                    return@setOnItemChildClickListener
                }
                if (v.id == R.id.image_minus) {
                    val text = a.getViewByPosition(view, i, R.id.text_multi) as TextView
                    // At zero, a minus tap does nothing and the listener is not called.
                    if (modPosition.quantity == 0) {
                        return@setOnItemChildClickListener
                    }
                    modPosition.quantity -= quaIndicator
                    text.text = modPosition.quantity.toString()
                    a.data[i] = modPosition
                    // On reaching zero, the full-price button is shown again on the row view found
                    // through the layout manager. If that row is off screen, this step is skipped.
                    if (modPosition.quantity == 0) {
                        val v = (view.layoutManager as LinearLayoutManager).findViewByPosition(i)
                        if (v != null) {
                            val b = v.findViewById<Button>(R.id.btn_full_price)
                            if (b != null) {
                                show(b)
                            }
                        }
                    }
                    modificatorsListener?.onMinusBtnClicked(modPosition, quaIndicator, position.id)
                    return@setOnItemChildClickListener
                }
                // Plus adds one step with no upper bound, then reports it the same way as the
                // other actions.
                if (v.id == R.id.image_plus) {
                    val text = a.getViewByPosition(view, i, R.id.text_multi) as TextView
                    modPosition.quantity += quaIndicator
                    text.text = modPosition.quantity.toString()
                    a.data[i] = modPosition
                    modificatorsListener?.onPlusBtnClicked(modPosition, quaIndicator, position.id)
                    return@setOnItemChildClickListener
                }
            }
        } else {
            // Positions without modifications hide the expandable trigger. The inline list keeps
            // an empty adapter.
            gone(modsUnderline)
        }
    }

    /**
     * Header rows only get the section title and its fontColorTitle color.
     */
    override fun convertHead(helper: BaseViewHolder?, item: CatalogPositionItem?) {
        helper?.setText(R.id.text_section_name, item?.header)
        helper?.getView<TextView>(R.id.text_section_name)?.setTextColor(Color.parseColor(colorScheme?.fontColorTitle))
    }

    /**
     * Stores both color sets. Rows bound after this call use the new colors, and rows already on
     * screen keep their old ones until they are bound again.
     */
    fun setColors(colorScheme: AppConfig.ColorScheme5?, starColors: AppConfig.FavColors?) {
        this.colorScheme = colorScheme
        this.starColors = starColors
    }
}
