/*
 * Binds each Positions item into a modificators_item row: it shows the quantity, builds a price
 * label, shows the modifier name in parentheses and colors every view from the scheme given
 * through setColorConfig. Taps on the full-price button, the quantity text and the plus and minus
 * icons are registered as child clicks, so they reach the adapter's item-child click listener
 * rather than being handled here. setColorConfig only stores the scheme, and each later convert
 * call reads it.
 */
package com.talvonix.base.ui.modificators

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.data.model.remote.response.Positions

import app.ui.show
import app.ui.gone

class ModificatorAdapter :
        BaseQuickAdapter<Positions, BaseViewHolder>(R.layout.modificators_item, null) {

    /**
     * Read on every convert call and null until setColorConfig is called.
     */
    private var colorConfig: AppConfig.ColorScheme5? = null

    fun setColorConfig(colorConfig: AppConfig.ColorScheme5?) {
        this.colorConfig = colorConfig
    }

    override fun convert(helper: BaseViewHolder, item: Positions) {
        with(helper) {
            setText(R.id.text_multi, item.quantity.toString())
            // Registered child ids are reported to BaseQuickAdapter's item-child click listener,
            // where the view id tells which control was pressed.
            addOnClickListener(R.id.btn_full_price)
                    .addOnClickListener(R.id.text_multi)
                    .addOnClickListener(R.id.image_minus)
                    .addOnClickListener(R.id.image_plus)

            // An oldPrice of zero is the no-discount case, so only the current price is shown, all
            // in bold.
            if (item.oldPrice != 0L) {
                // old price struck through, current price in bold
                val string = SpannableString("${item.oldPrice} ${item.price} ${mContext.getString(R.string.rub_currency)}")
                // The first space splits the two prices. For example, oldPrice 500 and price 350
                // give "500 350 " plus the currency, the first space is at index 3, the strike
                // covers "500" and bold runs from index 3 to the end.
                string.setSpan(StrikethroughSpan(), 0, string.indexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                string.setSpan(StyleSpan(android.graphics.Typeface.BOLD), string.indexOf(" "), string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                helper.setText(R.id.text_full_price, string)
            } else {
                val string = SpannableString("${item.price} ${mContext.getString(R.string.rub_currency)}")
                string.setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                helper.setText(R.id.text_full_price, string)
            }

            with(helper) {
                getView<View>(R.id.text_modificator).apply { (this as TextView).setTextColor(Color.parseColor(colorConfig?.modificatorColor)) }
                getView<View>(R.id.text_multi).apply { (this as TextView).setTextColor(Color.parseColor(colorConfig?.fontColorQuantity)) }
                getView<View>(R.id.image_plus).apply { (this as ImageView?)?.setColorFilter(Color.parseColor(colorConfig?.iconColor), PorterDuff.Mode.SRC_IN) }
                getView<View>(R.id.image_minus).apply { (this as ImageView?)?.setColorFilter(Color.parseColor(colorConfig?.iconColor), PorterDuff.Mode.SRC_IN) }
                getView<View>(R.id.text_full_price).apply { (this as TextView).setTextColor(Color.parseColor(colorConfig?.priceColor)) }
                getView<View>(R.id.btn_full_price).apply { (this as Button).setTextColor(Color.parseColor(colorConfig?.buttonTextColor)) }

                // mutate() gives this row its own drawable state, so setting the color and stroke
                // does not change other drawables loaded from button_border.
                val drawableBtn = ContextCompat.getDrawable(mContext, R.drawable.button_border)?.mutate() as GradientDrawable
                drawableBtn.setColor(Color.parseColor(colorConfig?.backgroundButton))
                // GradientDrawable.setStroke takes its width in pixels, so the border is 2 px on
                // every screen density.
                drawableBtn.setStroke(2, Color.parseColor(colorConfig?.borderButton))
                getView<View>(R.id.btn_full_price).apply { (this as Button).background = drawableBtn }

                getView<View>(R.id.text_modificator).apply { (this as TextView).text = "(${item.modName})" }
            }

            // Both branches are needed because a recycled holder keeps the visibility set for its
            // previous row.
            if (item.newOrder) {
                getView<View>(R.id.btn_full_price).gone()
            } else {
                getView<View>(R.id.btn_full_price).show()
            }

        }

    }
}
