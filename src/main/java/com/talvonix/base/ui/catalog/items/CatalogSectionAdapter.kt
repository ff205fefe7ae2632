/*
 * Builds each catalog section row: it sets the title, clears the row's item container, then
 * inflates one item view per position and fills in its name, price text, quantity badge, image,
 * label and colors before appending it. The `colors` scheme is parsed while binding, but
 * `listener` is read only when an item is tapped. Each tap reports the section, the position, its
 * index and that item's quantity badge view.
 */
package com.talvonix.base.ui.catalog.items

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.dpToPx
import app.ui.gone
import app.ui.setClickAction
import app.ui.show
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talvonix.base.ApiConfig
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.data.model.remote.response.AppConfig.ColorScheme5
import com.talvonix.base.util.setMargins
import java.util.Random

class CatalogSectionAdapter() :
        BaseQuickAdapter<CatalogSection, BaseViewHolder>(
            R.layout.catalog_layout,
            null
        ) {

    /**
     * Read inside each click lambda, so setting it after binding still affects views already
     * shown; while null, taps do nothing.
     */
    var listener: OnPositionClickListener? = null
    /**
     * Its strings go through Color.parseColor for every bound item and for the title, so it must
     * hold parseable color strings before any row is bound.
     */
    var colors: ColorScheme5? = null

    interface OnPositionClickListener {
        /**
         * The `name` argument receives the item's quantity badge view (text_position_count), not
         * the name view.
         */
        fun onPositionClick(
            position: CatalogSection,
            positions: Positions,
            itemPosition: Int,
            name: TextView
        )
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder?, item: CatalogSection?) {
        val sectionName = holder?.getView<TextView>(R.id.text_section_name)
        holder?.setText(R.id.text_section_name, item?.title)
        val linearLayoutContainer =
            holder?.getView<LinearLayout>(R.id.linear_item_container)
        // Holders are recycled, so without this the items of a previously bound section would stay
        // in the container alongside the new ones.
        linearLayoutContainer?.removeAllViews()
        item?.positions?.forEachIndexed { index, positions ->
            val catalogItemLayoutRes = LayoutInflater.from(mContext).inflate(
                R.layout.catalog_item_layout,
                linearLayoutContainer,
                false
            )
            val image_position = catalogItemLayoutRes.findViewById<ImageView>(R.id.image_position)
            val image_triangle = catalogItemLayoutRes.findViewById<ImageView>(R.id.image_triangle)
            val text_position_name =
                catalogItemLayoutRes.findViewById<TextView>(R.id.text_position_name)
            val text_position_old_price =
                catalogItemLayoutRes.findViewById<TextView>(R.id.text_position_old_price)
            val text_position_new_price =
                catalogItemLayoutRes.findViewById<TextView>(R.id.text_position_new_price)
            val text_stiker = catalogItemLayoutRes.findViewById<TextView>(R.id.text_stiker)
            val frame_image_container =
                    catalogItemLayoutRes.findViewById<FrameLayout>(R.id.frame_image_container)
            val textCount: TextView = catalogItemLayoutRes.findViewById(R.id.text_position_count)
            val container_label = catalogItemLayoutRes.findViewById<RelativeLayout>(R.id.container_label)
            val textLabel: TextView = catalogItemLayoutRes.findViewById(R.id.text_stiker)
            val imageTriangle =
                    catalogItemLayoutRes.findViewById<ImageView>(R.id.image_triangle)
            if (positions.quantity != 0) {
                show(textCount)
                textCount.text = "${positions.quantity}"
            } else {
                gone(textCount)
            }
            // The cast requires the layout to give frame_image_container a GradientDrawable
            // background; only its stroke width and color are changed.
            val shape: GradientDrawable = frame_image_container?.background as GradientDrawable
            shape.setStroke(dpToPx(1), Color.parseColor(colors?.border))
            frame_image_container.background = shape
            text_position_name.text = positions.name
            // A nonzero oldPrice puts old price, new price and currency into the old-price view.
            // For example, oldPrice 1200 and price 990 give "1200 990 " plus the currency; the
            // first space is at index 4, so 0..4 ("1200") is struck through and index 4 to the end
            // is bold.
            if (positions.oldPrice != 0L) {
                // Old price struck through, the rest of the text in bold
                val str =
                        SpannableString(positions.oldPrice.toString() + " " + positions.price.toString() + " " + mContext.getString(
                            R.string.rub_currency
                        ))
                str.setSpan(StrikethroughSpan(), 0, str.indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                str.setSpan(
                    StyleSpan(Typeface.BOLD),
                    str.indexOf(" "),
                    str.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text_position_old_price.text = str
                show(text_position_old_price)
            } else {
                // Without an old price, the price and currency go into the new-price view, all in
                // bold.
                val str =
                        SpannableString(positions.price.toString() + " " + mContext.getString(
                            R.string.rub_currency
                        ))
                str.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    str.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text_position_new_price.text = str
            }

            // The URL is plain concatenation of the base URL and imageSmall, with no separator
            // added.
            val urlGetPosit = ApiConfig.ImageBaseUrl.url + positions.imageSmall

            Glide.with(mContext).load(urlGetPosit).into(image_position)

            // Only the first item gets 16dp in the first margin argument, while every item gets
            // 16dp in the third, so the row starts with one 16dp gap and each item is followed by
            // another.
            if (index == 0) {
                setMargins(catalogItemLayoutRes, dpToPx(16), 0, dpToPx(16), 0)
            } else {
                setMargins(catalogItemLayoutRes, 0, 0, dpToPx(16), 0)
            }

            text_position_old_price?.setTextColor(Color.parseColor(colors?.priceColor))
            text_position_new_price?.setTextColor(Color.parseColor(colors?.priceColor))
            text_position_name?.setTextColor(Color.parseColor(colors?.nameColor))

            textCount.background
            // A new Random on each binding gives every item a fresh opaque color with red, green
            // and blue each in 0..255, so the colors change whenever the row is rebound.
            val rnd = Random()
            text_stiker.setBackgroundColor(
                Color.argb(
                    255,
                    rnd.nextInt(256),
                    rnd.nextInt(256),
                    rnd.nextInt(256)
                )
            )
            image_triangle.setColorFilter(
                Color.argb(
                    255,
                    rnd.nextInt(256),
                    rnd.nextInt(256),
                    rnd.nextInt(256)
                )
            )
            // item!! cannot fail here because the loop only runs when item is non-null; the lambda
            // captures this position and index.
            setClickAction(catalogItemLayoutRes) {
                listener?.onPositionClick(
                    item!!,
                    positions,
                    index,
                    textCount
                )
            }
            // A null or empty labelsData hides the label. A non-empty
            // list replaces the random label and corner colors set above.
            if (positions.labelsData?.isNotEmpty() == true) {
                // Only the first label is shown; any others in the list are ignored.
                val label  = positions.labelsData?.first()
                textLabel.text = label?.name
                // This local shadows the adapter's `colors` field for the rest of this block.
                val colors = label?.colors
                textLabel.setBackgroundColor(Color.parseColor(colors?.background))
                // SRC_IN keeps the triangle's shape and replaces its pixels with the corner color.
                imageTriangle?.setColorFilter(Color.parseColor(colors?.backgroundCorner), PorterDuff.Mode.SRC_IN)
                show(container_label)
            }else {
                gone(container_label)
            }
            // The view was inflated with this container as parent but not attached, so it keeps
            // layout params that match the container, and setMargins above acts on those.
            linearLayoutContainer?.addView(catalogItemLayoutRes)
        }
        // The title color is applied after the items and is also set when the section has no
        // positions.
        sectionName?.setTextColor(Color.parseColor(colors?.fontColorTitle))
    }
}
