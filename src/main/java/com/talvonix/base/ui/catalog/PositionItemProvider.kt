/*
 * Binds catalog list items to row views: b fills section headers and a fills position rows. Both
 * methods read the colors and favColors set by setColors on every bind, so setColors has to run
 * before binding for the scheme to apply. Each position row gets a fresh nested list of its
 * modifications. That list's click listener changes a modifier's quantity by its step, updates the
 * row's count text and reports the change through modificators.
 */
package com.talvonix.base.ui.catalog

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
import android.widget.TextView
import com.c.a.a.a.a_2
import com.c.a.a.a.b_2
import com.c.a.a.a.c_2
import com.talvonix.base.ApiConfig
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.ui.modificators.ModificatorAdapter
import com.talvonix.base.ui.modificators.PositionsClickListener
import app.ui.h

/**
 * The constructor is protected, so only subclasses can create instances.
 */
class PositionItemProvider protected constructor() : b_2<CatalogListItem, c_2>(0, 0, null) {

    /**
     * Gets fullPriceClicked, onMinusBtnClicked and onPlusBtnClicked from the nested modifier list;
     * while null, quantity changes stay inside the adapter.
     */
    var modificators: PositionsClickListener? = null

    private var colors: AppConfig.ColorScheme5? = null
    private var favColors: AppConfig.FavColors? = null

    /**
     * Only stores the two schemes; rows bound later read them, and rows already bound keep the
     * colors they were given.
     */
    fun setColors(colors: AppConfig.ColorScheme5?, favColors: AppConfig.FavColors?) {
        this.colors = colors
        this.favColors = favColors
    }

    /**
     * Binds one position row in a fixed order: texts and star, colors, button background,
     * visibility toggles, multiplier text, price spans, photo, then the nested modifier list and
     * its listener.
     */
    override fun a(helper: c_2?, item: CatalogListItem?) {

        val position = item?.position as Positions

        if (helper == null) return

        // The booleans for info and description are false when the field is null, and the star
        // drawable is chosen by isFavorite.
        helper.a(R.id.text_name, position.name)
                .b(R.id.text_kkal_and_gr, position.info != null)
                .a(R.id.text_kkal_and_gr, position.info)
                .a(R.id.text_multi, position.quantity.toString())
                .b(R.id.image_star, if (position.isFavorite) R.drawable.favs_ else R.drawable.favs)
                .b(R.id.text_makeup, position.description != null)
                .a(R.id.text_makeup, position.description)
                .c(R.id.image_star)
                .c(R.id.btn_full_price)
                .c(R.id.text_multi)
                .c(R.id.image_minus)
                .c(R.id.image_plus)

        // The star tint comes from favColors, using activeColor for favorites and inactiveColor
        // otherwise.
        if (position.isFavorite) {
            val star = helper.d(R.id.image_star) as ImageView?
            star?.setColorFilter(android.graphics.Color.parseColor(favColors?.activeColor), android.graphics.PorterDuff.Mode.SRC_IN)

        } else {
            val star = helper.d(R.id.image_star) as ImageView?
            star?.setColorFilter(Color.parseColor(favColors?.inactiveColor), android.graphics.PorterDuff.Mode.SRC_IN)
        }



        val name = helper.d(R.id.text_name) as TextView
        val description = helper.d(R.id.text_makeup) as TextView
        val callories = helper.d(R.id.text_kkal_and_gr) as TextView
        val count = helper.d(R.id.text_multi) as TextView
        val fullPriceBtn = helper.d(R.id.btn_full_price) as Button

        name.setTextColor(Color.parseColor(colors?.nameColor))
        description.setTextColor(Color.parseColor(colors?.descriptionColor))
        callories.setTextColor(Color.parseColor(colors?.infoColor))
        count.setTextColor(Color.parseColor(colors?.countColor))
        fullPriceBtn.setTextColor(Color.parseColor(colors?.buttonTextColor))

        // The button background is the button_border drawable filled with buttonColor, with a
        // 2-pixel stroke in buttonStrokeColor.
        val shape: GradientDrawable = android.support.v4.a.a_2.a(b_5, R.drawable.button_border) as GradientDrawable

        shape.setColor(Color.parseColor(colors?.buttonColor))
        shape.setStroke(2, Color.parseColor(colors?.buttonStrokeColor))

        fullPriceBtn.setBackground(shape)

        val plus = helper.d(R.id.image_plus) as ImageView?
        plus?.setColorFilter(Color.parseColor(colors?.iconColor), android.graphics.PorterDuff.Mode.SRC_IN)
        val minus = helper.d(R.id.image_minus) as ImageView?
        minus?.setColorFilter(Color.parseColor(colors?.iconColor), android.graphics.PorterDuff.Mode.SRC_IN)


        // isNewOrder decides whether the full-price button goes to h.c or to h.a.
        if (position.isNewOrder) {
            h.c(helper.d(R.id.btn_full_price))
        } else {
            h.a(helper.d(R.id.btn_full_price))
        }


        // isHasMods makes the same choice for relative_full.
        if (position.isHasMods) {
            h.c(helper.d(R.id.relative_full))
        } else {
            h.a(helper.d(R.id.relative_full))
        }

        // Empty unless multipliers has an entry; with first multiplier 3.0 and price 50 the text
        // reads "(3 шт. - 150 р.)".
        var txt = ""
        val mult = position.multipliers
        if (mult != null) {
            if (!mult.isEmpty()) {
                txt = "(" + mult[0].toInt() + " шт. - " + position.price * mult[0].toInt() + " р.)"
            }
        }

        (helper.d(R.id.text_modificator) as TextView).text = txt

        val modi = helper.d(R.id.text_modificator) as TextView
        modi.setTextColor(Color.parseColor(colors?.modificatorColor))

        // For oldPrice 120 and price 90 the text is "120 90" plus the currency; the strike covers
        // indices 0 to 3 ("120"), and bold runs from the first space to the end.
        if (position.oldPrice != 0L) {
            val spannable = SpannableString(position.oldPrice.toString() + " " + position.price + " " + b_5.getString(R.string.rub_currency))
            val strike = StrikethroughSpan()
            // old price is crossed out, the current price after it is bold
            spannable.setSpan(strike, 0, spannable.indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), spannable.indexOf(" "), spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.a(R.id.text_full_price, spannable)
        } else {
            // Without an old price, the whole price-and-currency text is bold.
            val spannable = SpannableString(position.price.toString() + " " + b_5.getString(R.string.rub_currency))

            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.a(R.id.text_full_price, spannable)
        }


        val fullPrice = helper.d(R.id.text_full_price) as TextView
        fullPrice.setTextColor(Color.parseColor(colors?.priceColor))


        // The photo address is ApiConfig.imageBaseUrl followed by position.image.
        val photo = helper.d(R.id.image_photo) as ImageView
        com.b.a.c_2.b(b_5)
                .a(ApiConfig.imageBaseUrl + position.image)
                .a(photo)


        // A new layout manager and adapter are created on every bind. Nested scrolling is disabled
        // so the inner list does not scroll apart from the outer one.
        val recycleOptions = helper.d(R.id.recycle_modificators) as RecyclerView
        recycleOptions.layoutManager = LinearLayoutManager(b_5)
        recycleOptions.setNestedScrollingEnabled(false)

        val adapter = ModificatorAdapter()
        adapter.colorConfig = colors
        recycleOptions.adapter = adapter

        val data = position.modifications


        // Only a non-empty modification list is handed to the adapter and gets a click listener;
        // an empty one leaves the inner list without data.
        if (!data!!.isEmpty()) {
            adapter.a(position.modifications)

            adapter.a(object : a_2.a_3 {

                // Here position is the modifier at index in the nested adapter, not the row's
                // position.
                override fun a(adapter: a_2<Any, c_2>, view: View, index: Int) {
                    val position = adapter.g(index) as Positions

                    // quantity changes by the first multiplier, or by 1 if there is none
                    var multiplier = if (position.multipliers != null && !position.multipliers!!.isEmpty()) {
                        // The sort reorders the list in place, so the step is the smallest
                        // multiplier: [5, 2] becomes [2, 5] and the step is 2.
                        position.multipliers!!.sort()
                        position.multipliers!![0].toInt()
                    } else {
                        1
                    }

                    when (view.id) {
                        R.id.btn_full_price -> {
                            // Finds the count TextView of the modifier row at index inside
                            // recycleOptions.
                            val cnt = adapter.a(recycleOptions, index, R.id.text_multi) as TextView

                            // A step of 2 takes a quantity of 0 to 2.
                            position.quantity = position.quantity + multiplier
                            cnt.text = position.quantity.toString()

                            // Writes the changed object back at index in the list returned by
                            // adapter.i().
                            adapter.i().set(index, position)

                            if (modificators != null) {
                                modificators?.fullPriceClicked(position, multiplier)
                            }

                            // The clicked full-price button is passed to h.c, the same call the
                            // row bind makes for new orders.
                            h.c(view)

                            return
                        }
                        R.id.image_minus -> {
                            val cnt = adapter.a(recycleOptions, index, R.id.text_multi) as TextView

                            // At quantity 0 the click does nothing, and no callback fires.
                            if (position.quantity != 0) {
                                position.quantity = position.quantity - multiplier
                                cnt.text = position.quantity.toString()
                                adapter.i().set(index, position)

                                // Once the quantity reaches exactly 0, the row's full-price button
                                // is found through manager.c(index) and passed to h.a.
                                if (position.quantity == 0) {
                                    val manager = recycleOptions.layoutManager as LinearLayoutManager
                                    manager.c(index)?.findViewById<Button>(R.id.btn_full_price)?.let { h.a(it) }
                                }

                                if (modificators != null) {
                                    modificators?.onMinusBtnClicked(position, multiplier)
                                }
                            }

                            return
                        }
                        R.id.image_plus -> {
                            // Same step as the full-price branch, but the button is not passed to
                            // h.c.
                            val cnt = adapter.a(recycleOptions, index, R.id.text_multi) as TextView

                            position.quantity = position.quantity + multiplier
                            cnt.text = position.quantity.toString()
                            adapter.i().set(index, position)

                            if (modificators != null) {
                                modificators?.onPlusBtnClicked(position, multiplier)
                            }

                            return
                        }
                        else -> {
                            return
                        }
                    }
                }
            })
        }

    }

    /**
     * Binds a section header: its title text and sectionTitleColor.
     */
    override fun b(helper: c_2?, item: CatalogListItem?) {

        helper?.a(R.id.text_section_name, item?.title)
        // The nullable cast lets a null helper skip the coloring.
        val section = helper?.d(R.id.text_section_name) as TextView?

        section?.setTextColor(Color.parseColor(colors?.sectionTitleColor))

    }

}
