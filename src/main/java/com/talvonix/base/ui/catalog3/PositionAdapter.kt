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
import com.c.a.a.a.a_2
import com.c.a.a.a.c_2
import com.talvonix.base.ApiConfig
import com.talvonix.base.AppResources
import com.talvonix.base.data.model.remote.response.AppConfig.ColorScheme5
import com.talvonix.base.data.model.remote.response.AppConfig.FavColors
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.data.preferences.PreferenceStore
import com.talvonix.base.ui.modificators.ModificatorAdapter
import com.talvonix.base.ui.modificators.PositionsClickListener
import io.realm.x
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * Binds one catalog position row, including its nested list of modifications. Colors come from
 * setColors and are read on every bind.
 */
class PositionAdapter(private val preferencesHelper: PreferenceStore) : a_2<Positions, c_2>(AppResources.layout.catalog_recycle_view_item, null) {

    private var colors: ColorScheme5? = null
    private var starColors: FavColors? = null

    var modificatorListener: PositionsClickListener? = null

    fun setColors(colors: ColorScheme5?, starColors: FavColors?) {
        this.colors = colors
        this.starColors = starColors
    }

    override fun a(helper: c_2, item: Positions) {
        helper
                .a(AppResources.id.text_name, item.name)
                .b(AppResources.id.text_kkal_and_gr, item.info != null)
                .a(AppResources.id.text_kkal_and_gr, item.info)
                .a(AppResources.id.text_multi, item.quantity.toString())
                .b(AppResources.id.image_star, if (item.isFavorite) AppResources.drawable.favs_ else AppResources.drawable.favs)
                .b(AppResources.id.text_makeup, item.description != null)
                .a(AppResources.id.text_makeup, item.description)
                .c(AppResources.id.image_star)
                .c(AppResources.id.btn_full_price)
                .c(AppResources.id.text_multi)
                .c(AppResources.id.image_minus)
                .c(AppResources.id.image_plus)


        if (item.isFavorite) {
            helper.d<ImageView?>(AppResources.id.image_star)?.setColorFilter(Color.parseColor(starColors?.activeColor), PorterDuff.Mode.SRC_IN)
        } else {
            helper.d<ImageView?>(AppResources.id.image_star)?.setColorFilter(Color.parseColor(starColors?.inactiveColor), PorterDuff.Mode.SRC_IN)
        }

        val textName = helper.d<TextView>(AppResources.id.text_name)
        val textMakeup = helper.d<TextView>(AppResources.id.text_makeup)
        val textKkal = helper.d<TextView>(AppResources.id.text_kkal_and_gr)
        val textMulti = helper.d<TextView>(AppResources.id.text_multi)

        val buttonFullPrice = helper.d<Button>(AppResources.id.btn_full_price)

        val plus = helper.d<ImageView?>(AppResources.id.image_plus)
        val minus = helper.d<ImageView?>(AppResources.id.image_minus)

        val modText = helper.d<TextView>(AppResources.id.text_modificator)
        val minPriceText = helper.d<TextView>(AppResources.id.text_min_price)

        // Color.parseColor throws on a null or malformed string, so setColors must be given filled
        // schemes before any row is bound.
        textName.setTextColor(Color.parseColor(colors?.nameColor))
        textMakeup.setTextColor(Color.parseColor(colors?.descriptionColor))
        textKkal.setTextColor(Color.parseColor(colors?.infoColor))
        textMulti.setTextColor(Color.parseColor(colors?.quantityColor))

        buttonFullPrice.setTextColor(Color.parseColor(colors?.buttonTextColor))

        plus?.setColorFilter(Color.parseColor(colors?.counterColor), PorterDuff.Mode.SRC_IN)
        minus?.setColorFilter(Color.parseColor(colors?.counterColor), PorterDuff.Mode.SRC_IN)

        modText.setTextColor(Color.parseColor(colors?.modificatorColor))
        minPriceText.setTextColor(Color.parseColor(colors?.minPriceColor))

        val bt = android.support.v4.a.a_2.a(b_5, AppResources.drawable.button_border) as GradientDrawable
        bt.setColor(Color.parseColor(colors?.buttonBackgroundColor))
        // The stroke width is in pixels, not dp.
        bt.setStroke(2, Color.parseColor(colors?.buttonStrokeColor))

        helper.d<Button>(AppResources.id.btn_full_price).background = bt

        if (item.isNewOrder) {
            helper.d<View>(AppResources.id.btn_full_price).gone()
        } else {
            helper.d<View>(AppResources.id.btn_full_price).show()
        }

        if (item.isHasMods) {
            helper.d<View>(AppResources.id.relative_full).gone()
        } else {
            helper.d<View>(AppResources.id.relative_full).show()
        }

        var title = ""
        val multipliers: x<Long>? = item.multipliers
        if (multipliers != null && !multipliers.isEmpty()) {
            // Only the first multiplier is used. For example, with multiplier 6 and price 50 the
            // label reads "(6 шт. - 300 р.)".
            title = "(${(multipliers[0]!!.toInt())} шт. - ${(item.price * multipliers[0]!!.toInt())} р.)"
        }

        val modificators = helper.d<TextView>(AppResources.id.text_modificator)
        modificators.text = title

        if (item.oldPrice != 0L) {
            // Old and current price are joined by single spaces, so the first space ends the old
            // price. For old price 500 and price 450, characters 0 to 3 are struck and bold runs
            // from index 3 to the end.
            val string = SpannableString(item.oldPrice.toString() + " " + item.price + " " + b_5.getString(AppResources.string.rub_currency))

            // old price is struck through, the current price after it is bold
            val strikethroughSpan = StrikethroughSpan()
            string.setSpan(strikethroughSpan, 0, string.indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            string.setSpan(StyleSpan(Typeface.BOLD), string.indexOf(" "), string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            helper.a(AppResources.id.text_full_price, string)
        } else {

            val string = SpannableString(item.price.toString() + " " + b_5.getString(AppResources.string.rub_currency))
            string.setSpan(StyleSpan(Typeface.BOLD), 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            helper.a(AppResources.id.text_full_price, string)
        }

        helper.d<TextView>(AppResources.id.text_full_price).setTextColor(Color.parseColor(colors?.priceColor))

        val img = helper.d<ImageView?>(AppResources.id.image_photo)
        com.b.a.c_2.b(b_5)
                .a(ApiConfig.ImageBaseUrl() + item.image)
                .a(img)

        val defModCount = preferencesHelper.configuration?.settings?.maxVisibleModifications

        val recyclerView = helper.d<RecyclerView>(AppResources.id.recycle_modificators)
        val lineCont = helper.d<LinearLayout>(AppResources.id.container_modifications_min)
        val arrow = helper.d<ImageView>(AppResources.id.image_arrow)
        arrow?.setColorFilter(Color.parseColor(colors?.arrowColor), PorterDuff.Mode.SRC_IN)

        val modificatorAdapter = ModificatorAdapter()
        modificatorAdapter.setColorConfig(colors)

        recyclerView.layoutManager = LinearLayoutManager(b_5)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = modificatorAdapter

        val expandableLayout = helper.d<ExpandableLayout>(AppResources.id.expandable_layout)

        // The modifications list must be non-null here. An empty list hides the container and
        // returns, so the min price, arrow and modification lists are left unset for this row.
        if (!item.modifications?.isNotEmpty()!!) {
            lineCont.gone()
            return
        }

        // On a non-empty list minBy returns the cheapest modification, and its price becomes the
        // "От" label.
        item.modifications?.minBy {
            it.price
        }.let {

        helper.a(AppResources.id.text_min_price, "От ${it?.price} ${b_5.getString(AppResources.string.rub_currency)}")

        // Recycled rows may keep a rotated arrow, so it is reset instantly on every bind.
        arrow.animate().rotation(0f).setDuration(0).start()

        // The arrow is turned before expandableLayout.b() runs, so its direction follows the a()
        // value read at click time.
        lineCont.setClickAction {
            if (expandableLayout.a()) {
                arrow.animate().rotation(0f).setDuration(350).start()
            } else {
                arrow.animate().rotation(-180f).setDuration(350).start()
            }

            expandableLayout.b()
        }

            // more modifications than the configured limit go into the expandable list
            val recyclerViewExpand = helper.d<RecyclerView>(AppResources.id.recycle_modificators_expand)
            // Needs maxVisibleModifications in the configuration. With a limit of 3 and 5
            // modifications, all 5 go into the expandable list and the plain list is hidden. The
            // same adapter serves both lists.
            if (item.modifications?.size!! > defModCount!!) {

                recyclerViewExpand.layoutManager = LinearLayoutManager(b_5)
                recyclerViewExpand.isNestedScrollingEnabled = false
                recyclerViewExpand.adapter = modificatorAdapter

                lineCont.show()
                expandableLayout.c()
                recyclerView.gone()
            } else {
                lineCont.gone()
                recyclerView.show()
            }

            modificatorAdapter.a(item.modifications)
            modificatorAdapter.a(object : a_2.a_3 {
                override fun a(adapter: a_2<Any?, c_2>, view: View, position: Int) {
                    val p = adapter.g(position) as Positions

                    // A step of 1 is used unless the modification has multipliers, in which case
                    // the first element after b.a.g.b is used. Plus, minus and the price button
                    // all change quantity by this step.
                    var count = 1
                    val multipliers: x<Long>? = p.multipliers
                    if (!multipliers.isNullOrEmpty()) {
                        b.a.g.b(multipliers)
                        count = multipliers[0]!!.toInt()
                    }

                    var rv = recyclerViewExpand

                    // Whichever list is visible holds the row's views, so the quantity text is
                    // looked up there.
                    if (recyclerView.isVisible) {
                        rv = recyclerView
                    }

                    when (view.id) {
                        AppResources.id.btn_full_price -> {
                            val textView = adapter.a(rv, position, AppResources.id.text_multi) as TextView
                            p.quantity = p.quantity + count
                            textView.text = p.quantity.toString()

                            // Writing p back at the same position keeps the adapter's data in step
                            // with the text just set.
                            adapter.i().set(position, p)
                            // item.id is the parent position's id, not the modification's.
                            modificatorListener?.fullPriceClicked(p, count, item.id)
                            // The price button stays hidden until minus brings the quantity back
                            // to zero.
                            view.gone()
                        }
                        AppResources.id.image_minus -> {
                            val textView = adapter.a(rv, position, AppResources.id.text_multi) as TextView

                            // At zero quantity the minus press does nothing and the listener is
                            // not called.
                            if (p.quantity != 0) {
                                p.quantity = p.quantity - count
                                textView.text = p.quantity.toString()

                                adapter.i().set(position, p)

                                if (p.quantity == 0) {

                                    val manager = rv.layoutManager as LinearLayoutManager
                                    // The row view is null when it is not laid out, and then the
                                    // button is not re-shown here.
                                    val v = manager.c(position)
                                    v?.let {
                                        val button = it.findViewById<Button>(AppResources.id.btn_full_price)
                                        if (button != null) {
                                            button.show()
                                        }
                                    }
                                }

                                modificatorListener?.onMinusBtnClicked(p, count, item.id)
                            }
                        }
                        AppResources.id.image_plus -> {
                            val textView = adapter.a(rv, position, AppResources.id.text_multi) as TextView
                            p.quantity = p.quantity + count
                            textView.text = p.quantity.toString()

                            adapter.i().set(position, p)
                            modificatorListener?.onPlusBtnClicked(p, count, item.id)
                        }
                    }
                }
            })
        }
    }
}
