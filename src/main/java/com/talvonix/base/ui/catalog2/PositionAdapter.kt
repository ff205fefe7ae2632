/*
 * Binds one catalog position into a list row: it fills the text, favourite star, counter and price
 * views, tints them from the ColorScheme and FavColors given to setColors, and loads the photo
 * from the configured image base URL. setColors has to run before rows are bound, because every
 * tint is parsed from those two fields. Each bind also builds a new ModificatorAdapter for the
 * position's modifications. That list goes either inline or into an expandable section, depending
 * on the maxVisible limit read from PreferenceStore. Taps on a modification's buttons change its
 * quantity and are reported to modificatorListener together with the parent position's id.
 */
package com.talvonix.base.ui.catalog2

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
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.c.a.a.a.a_2
import com.c.a.a.a.c_2
import com.talvonix.base.ApiConfig
import com.talvonix.base.AppResources
import com.talvonix.base.data.model.remote.response.AppConfig.ColorScheme
import com.talvonix.base.data.model.remote.response.AppConfig.FavColors
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.data.preferences.PreferenceStore
import com.talvonix.base.ui.modificators.ModificatorAdapter
import com.talvonix.base.ui.modificators.PositionsClickListener

import app.ui.gone
import app.ui.isVisible
import app.ui.setClickAction
import app.ui.show

import net.cachapa.expandablelayout.ExpandableLayout

/**
 * The preferences are read again on every bind, so a changed maxVisible applies to rows bound
 * after the change.
 */
class PositionAdapter(private val preferences: PreferenceStore) : a_2<Positions, c_2>(
    AppResources.LayoutRes.catalog_recycle_view_item,
    null
) {
    /**
     * Both colour fields stay null until setColors is called, and every bind parses its tints from
     * them.
     */
    private var colorScheme: ColorScheme? = null
    private var favColors: FavColors? = null

    /**
     * Receives quantity changes made inside a row's modification list, together with the step used
     * and the id of the position that owns the modification.
     */
    var modificatorListener: PositionsClickListener? = null

    /**
     * This only stores the values; rows already on screen keep their old tints until they are
     * bound again.
     */
    fun setColors(colors: ColorScheme?, favColors: FavColors?) {
        this.colorScheme = colors
        this.favColors = favColors
    }
    
    override fun a(helper: c_2, item: Positions) {
        // The info and description views receive a non-null check on their value as well as the
        // value itself.
        helper.a(AppResources.IdRes.text_name, item.name)
            .b(AppResources.IdRes.text_kkal_and_gr, item.info != null)
            .a(AppResources.IdRes.text_kkal_and_gr,item.info)
            .a(AppResources.IdRes.text_multi, item.quantity.toString())
            .b(AppResources.IdRes.image_star, if(item.isFavorite) AppResources.DrawableRes.favs_ else AppResources.DrawableRes.favs)
            .b(AppResources.IdRes.text_makeup, item.description != null)
            .a(AppResources.IdRes.text_makeup, item.description)
            .c(AppResources.IdRes.image_star)
            .c(AppResources.IdRes.btn_full_price)
            .c(AppResources.IdRes.text_multi)
            .c(AppResources.IdRes.image_minus)
            .c(AppResources.IdRes.image_plus)

        // The star is tinted with SRC_IN, so the chosen colour replaces the drawable's own colour
        // while its shape is kept.
        if (item.isFavorite) {
            helper.d<ImageView>(AppResources.IdRes.image_star)?.setColorFilter(
                Color.parseColor(favColors?.active),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            helper.d<ImageView>(AppResources.IdRes.image_star)?.setColorFilter(
                Color.parseColor(favColors?.inactive),
                PorterDuff.Mode.SRC_IN
            )
        }

        helper.d<TextView>(AppResources.IdRes.text_name)
            .setTextColor(Color.parseColor(colorScheme?.nameText))
        helper.d<TextView>(AppResources.IdRes.text_makeup)
            .setTextColor(Color.parseColor(colorScheme?.makeupText))
        helper.d<TextView>(AppResources.IdRes.text_kkal_and_gr)
            .setTextColor(Color.parseColor(colorScheme?.kkalText))
        helper.d<TextView>(AppResources.IdRes.text_multi)
            .setTextColor(Color.parseColor(colorScheme?.multiText))
        helper.d<Button>(AppResources.IdRes.btn_full_price).setTextColor(Color.parseColor(colorScheme?.fullPriceButtonText))

        helper.d<ImageView>(AppResources.IdRes.image_plus)?.setColorFilter(
            Color.parseColor(colorScheme?.counterIcon),
            PorterDuff.Mode.SRC_IN
        )
        helper.d<ImageView>(AppResources.IdRes.image_minus)?.setColorFilter(
            Color.parseColor(colorScheme?.counterIcon),
            PorterDuff.Mode.SRC_IN
        )

        helper.d<TextView>(AppResources.IdRes.text_modificator).setTextColor(Color.parseColor(colorScheme?.modificatorText))
        helper.d<TextView>(AppResources.IdRes.text_min_price).setTextColor(Color.parseColor(colorScheme?.minPriceText))

        // The stroke width passed to setStroke is in pixels, so the border is 2 px wide on every
        // screen density.
        val buttonBorder = ContextCompat.getDrawable(b_5, AppResources.DrawableRes.button_border) as GradientDrawable
        buttonBorder.setColor(Color.parseColor(colorScheme?.buttonFill))
        buttonBorder.setStroke(2,Color.parseColor(colorScheme?.buttonStroke))
        helper.d<Button>(AppResources.IdRes.btn_full_price).background = buttonBorder

        // Rows are reused, so each flag both hides and explicitly shows its view; otherwise a view
        // hidden for an earlier item would stay hidden.
        if (item.isNewOrder) gone(helper.d(AppResources.IdRes.btn_full_price)) else show(
            helper.d(AppResources.IdRes.btn_full_price)
        )
        if (item.isHasMods) gone(helper.d(AppResources.IdRes.relative_full)) else show(
            helper.d(AppResources.IdRes.relative_full)
        )

        //for multipliers
        var text = ""
        val multiplier = item.multipliers
        // Only the first multiplier is used. For example, multipliers [5] with price 40 give the
        // text "(5 шт. - 200 р.)".
        if (multiplier != null && !multiplier.isEmpty()){
            text = "(${(multiplier[0]!!.toInt())} шт. - ${item.price * (multiplier[0]!!.toInt())} р.)"
        }

        helper.d<TextView>(AppResources.IdRes.text_modificator).text = text
        // A non-zero old price is shown first and struck through, followed by the bold current
        // price. For example, old price 350 and price 290 give "350 290 " plus the currency
        // string, with the strikethrough over indices 0 to 3 and bold from index 3 to the end.
        if (item.oldPrice != 0L) {
            val text = item.oldPrice.toString() + " " + item.price + " " + b_5.getString(
                AppResources.StringRes.rub_currency
            )
            val spannableString = SpannableString(text)
            spannableString.setSpan(
                StrikethroughSpan(),
                0,
                text.indexOf(" "),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                text.indexOf(" "),
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            helper.a(AppResources.IdRes.text_full_price, spannableString)
        } else {
            // With no old price, the whole price string, including the currency, is bold.
            val text = item.price.toString() + " " + b_5.getString(
                AppResources.StringRes.rub_currency
            )
            val spannableString = SpannableString(text)
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD), 0, spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            helper.a(AppResources.IdRes.text_full_price, spannableString)
        }
        helper.d<TextView>(AppResources.IdRes.text_full_price).setTextColor(Color.parseColor(colorScheme?.fullPriceText))
        val img = helper.d<ImageView>(AppResources.IdRes.image_photo)
        // The image path from the item is appended directly to the base URL returned by ApiConfig.
        com.b.a.c_2.b(b_5).a(ApiConfig.ImageBaseUrl.url() + item.image).a(img)

        val config = preferences.configuration
        // maxVisible is the largest number of modifications shown inline before they move into the
        // expandable section.
        val maxVisible = config?.configSection?.maxVisible

        val recycleModificators = helper.d<RecyclerView>(AppResources.IdRes.recycle_modificators)

        val arrowIcon = helper.d<ImageView>(AppResources.IdRes.image_arrow)
        arrowIcon?.setColorFilter(
            Color.parseColor(colorScheme?.arrowIcon),
            PorterDuff.Mode.SRC_IN)

        // Each bind creates its own modification adapter, so modification state never carries over
        // from the item that previously used this row.
        val modificatorAdapter = ModificatorAdapter()
        modificatorAdapter.setColorConfig(colorScheme)
        recycleModificators.layoutManager = LinearLayoutManager(b_5)
        // With nested scrolling off, the inner list moves with the outer catalog list instead of
        // scrolling on its own.
        recycleModificators.isNestedScrollingEnabled = false

        recycleModificators.adapter = modificatorAdapter

        val containerMODIFICATIONSMIN = helper.d<LinearLayout>(
            AppResources.IdRes.container_modifications_min
        )
        val expandableLayout = helper.d<ExpandableLayout>(
            AppResources.IdRes.expandable_layout
        )
        if (item.modifications?.isNotEmpty()!!) {
            // The lowest modification price is used. For example, modifications priced 120, 90 and
            // 150 show 90.
            val min = item.modifications?.minByOrNull { mod -> mod.price }
            helper.a(
                AppResources.IdRes.text_min_price,
                "От " + min?.price + " " + b_5.getString(AppResources.StringRes.rub_currency)
            )
            // The arrow is reset to 0 degrees with no animation, because a reused row may still
            // hold the rotation it had for another item.
            arrowIcon.animate().rotation(0F).setDuration(0).start()
            // The arrow turns to -180 or back to 0 over 350 ms, depending on the boolean from the
            // expandable layout's a(). b() is called only after the rotation starts.
            containerMODIFICATIONSMIN.setClickAction {
                if (expandableLayout.a()) arrowIcon.animate().rotation(0f).setDuration(350)
                    .start() else arrowIcon.animate().rotation(-180f).setDuration(350).start()
                expandableLayout.b()
            }
            // Example: with maxVisible 3, five modifications take the expandable branch and three
            // stay inline.
            val recycleModificatorsExpand = helper.d<RecyclerView>(AppResources.IdRes.recycle_modificators_expand)
            // more modifications than the configured limit go into the expandable list
            if (item.modifications?.size!! > maxVisible!!) {
                recycleModificatorsExpand.layoutManager = LinearLayoutManager(b_5)
                recycleModificatorsExpand.isNestedScrollingEnabled = false
                // The same adapter instance serves whichever list is active, so the items set
                // below appear in that list.
                recycleModificatorsExpand.adapter = modificatorAdapter
                show(containerMODIFICATIONSMIN)
                expandableLayout.c()
                gone(recycleModificators)
            }
            else {
                gone(containerMODIFICATIONSMIN)
                show(recycleModificators)
            }

            // Items are set after the target list is chosen, so they reach whichever list was made
            // visible above.
            modificatorAdapter.a(item.modifications)

            modificatorAdapter.a(object : a_2.a_3 {
                override fun a(adapter: a_2<Any, c_2>, view: View, position: Int) {

                    // the clicked modification
                    val pos = adapter.g(position) as Positions

                    // get the step multiplier
                    var multiplier = 1
                    // The step defaults to 1. Multipliers [3] make every tap add or remove 3.
                    val mlp = pos.multipliers
                    if (mlp != null && !mlp.isEmpty()) {
                        val f = mlp.first()
                        multiplier = f!!.toInt()
                    }

                    // getting necessary recycler
                    val targetRecycle = if(isVisible(recycleModificators)) recycleModificators else recycleModificatorsExpand

                    // A tap is dispatched by the id of the child view tapped inside the
                    // modification row.
                    when (view.id) {
                        // Adds one step, updates that row's counter, stores the changed
                        // modification back at its position, notifies the listener and then hides
                        // the tapped button itself.
                        AppResources.IdRes.btn_full_price -> {
                            val multi = adapter.a(targetRecycle, position, AppResources.IdRes.text_multi) as TextView
                            pos.quantity = pos.quantity + multiplier
                            multi.text = pos.quantity.toString()
                            adapter.i()[position] = pos
                            modificatorListener?.fullPriceClicked(pos, multiplier, item.id)
                            gone(view)
                        }
                        AppResources.IdRes.image_minus -> {
                            val multi = adapter.a(targetRecycle, position, AppResources.IdRes.text_multi) as TextView
                            // A minus tap at quantity 0 does nothing. For example, quantity 6 with
                            // step 3 goes to 3 and then 0; at 0 the row's full-price button is
                            // shown again, if the layout manager returns a view for that position.
                            if (pos.quantity != 0) {
                                pos.quantity = pos.quantity - multiplier
                                multi.text = pos.quantity.toString()
                                adapter.i()[position] = pos
                                if (pos.quantity == 0) {
                                    val layoutManager = targetRecycle.layoutManager as LinearLayoutManager
                                    val v = layoutManager.c(position)
                                    if (v != null) {
                                        val button = v.findViewById<Button>(AppResources.IdRes.btn_full_price)
                                        button?.let { show(it) }
                                    }
                                }
                                // The listener is notified only when the quantity was non-zero
                                // before the tap.
                                modificatorListener?.onMinusBtnClicked(pos, multiplier, item.id)
                            }
                        }
                        // The plus button only raises the quantity by one step and does not change
                        // any button's visibility.
                        AppResources.IdRes.image_plus -> {
                            val multi = adapter.a(targetRecycle, position, AppResources.IdRes.text_multi) as TextView
                            pos.quantity = pos.quantity + multiplier
                            multi.text = pos.quantity.toString()
                            adapter.i()[position] = pos
                            modificatorListener?.onPlusBtnClicked(pos, multiplier, item.id)
                        }
                    }
                }
            })
        } else {
            // With no modifications, the collapsible container is hidden; the inline list keeps
            // the adapter, which holds no items.
            gone(containerMODIFICATIONSMIN)
        }
    }

}
