/*
 * Binds each Positions item into a promo card row. It fills in the name, code, description, expiry
 * date and image, and wires up a collapsible details section. Colors come from the toolbar config
 * that was last passed to setConfigToolbar, and they are read again on every bind. Whether the
 * activate or reset button shows depends on the logged-in user and on the promo selected in
 * PreferenceStore. Both preferencesHelper and the config should be set before the list binds rows.
 */
package com.talvonix.base.ui.promocode

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.gone
import app.ui.setClickAction
import app.ui.show
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talvonix.base.ApiConfig
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.data.model.remote.response.AppConfig.ConfigToolbar
import com.talvonix.base.data.preferences.PreferenceStore
import com.github.aakira.expandablelayout.ExpandableRelativeLayout
import java.text.SimpleDateFormat
import java.util.Locale

class PromoPositionAdapter :
    BaseQuickAdapter<Positions, BaseViewHolder>(
        R.layout.layout_promo_position,
        null
    ) {

    /**
     * Must be assigned before the first convert call, because reading an uninitialized lateinit
     * property throws.
     */
    lateinit var preferencesHelper: PreferenceStore
    private var configToolbar: ConfigToolbar? = null

    /**
     * Expiry strings are parsed with this server pattern and then re-rendered with
     * displayDateFormat, so a year-month-day hour:minute:second value is shown as day.month.year
     * only.
     */
    private val serverDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private val displayDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    override fun convert(helper: BaseViewHolder?, item: Positions?) {
        if (helper == null) {
            return
        }

        // The time container's visibility and the date text both depend on expiredAt being
        // non-null, so rows without an expiry hide the container and skip parsing. The two buttons
        // are registered as child click targets so the adapter's item-child listener receives
        // their taps.
        helper.setText(R.id.text_promo_name, item?.name)
            .setText(
                R.id.text_promocode,
                mContext.getString(R.string.code, "${item?.promocode}")
            )
            .setText(R.id.text_description, item?.description)
            .setVisible(R.id.container_time, item?.expiredAt != null)
            .addOnClickListener(R.id.btn_activate)
            .addOnClickListener(R.id.btn_reset)

        if (item?.expiredAt != null) {
            helper.setText(
                R.id.text_promo_date,
                mContext.getString(
                    R.string.expired_to,
                    displayDateFormat.format(serverDateFormat.parse(item.expiredAt))
                )
            )
        }

        // The item's image path is appended to the configured base URL. A null image yields the
        // base URL followed by the text "null".
        Glide.with(mContext)
            .load(ApiConfig.ImageBaseUrl.url + item?.image)
            .into(helper.getView<ImageView>(R.id.image_promo))

        val expandableLayout =
            helper.getView<ExpandableRelativeLayout>(R.id.expandableLayout)
        val arrowImageView =
            helper.getView<ImageView>(R.id.image_arrow)

        val btnActivate =
            helper.getView<Button>(R.id.btn_activate)
        val btnReset = helper.getView<Button>(R.id.btn_reset)
        // Rows are recycled, so every bind starts collapsed, with any running arrow animation
        // cancelled and the rotation reset. Without this, a reused view could keep the expanded
        // state of a previous item.
        expandableLayout.collapse()
        arrowImageView.animate().cancel()
        arrowImageView.rotation = 0f

        // Toggles the details section and rotates the arrow accordingly
        helper.getView<RelativeLayout>(R.id.container_details)
            .setClickAction {
                // Expanded rows rotate the arrow to -180 degrees and collapsed rows back to 0,
                // each over 350 ms, so the arrow always matches the layout's state after a tap.
                if (expandableLayout.isExpanded) {
                    expandableLayout.collapse()
                    arrowImageView.animate().rotation(0f).setDuration(350).start()
                } else {
                    expandableLayout.expand()
                    arrowImageView.animate().rotation(-180f).setDuration(350).start()
                }
            }

        // The scheme is read at bind time, so a new config only affects rows that are bound after
        // it is set.
        val colorScheme = configToolbar?.colorScheme
        helper.getView<TextView>(R.id.text_promo_name)
            .setTextColor(Color.parseColor(colorScheme?.promokodTitle))

        helper.getView<TextView>(R.id.text_promocode)
            .setTextColor(Color.parseColor(colorScheme?.promokodTextKod))

        helper.getView<TextView>(R.id.text_promo_date)
            .setTextColor(Color.parseColor(colorScheme?.promokodTextDate))

        helper.getView<TextView>(R.id.text_description)
            .setTextColor(Color.parseColor(colorScheme?.promokodText))

        helper.getView<TextView>(R.id.text_more)
            .setTextColor(Color.parseColor(colorScheme?.moreColor))

        helper.getView<CardView>(R.id.card_root)
            .setCardBackgroundColor(Color.parseColor(colorScheme?.promokodBackground))

        helper.getView<ImageView>(R.id.image_promokode)
            ?.setColorFilter(
                Color.parseColor(colorScheme?.promokodIconKod),
                PorterDuff.Mode.SRC_IN
            )

        helper.getView<ImageView>(R.id.image_time)
            ?.setColorFilter(
                Color.parseColor(colorScheme?.promokodIconDate),
                PorterDuff.Mode.SRC_IN
            )

        helper.getView<ImageView>(R.id.image_arrow)
            ?.setColorFilter(
                Color.parseColor(colorScheme?.moreColor),
                PorterDuff.Mode.SRC_IN
            )

        // The cast requires this drawable resource to inflate as a GradientDrawable, otherwise a
        // ClassCastException is thrown.
        btnActivate.background =
            ContextCompat.getDrawable(
                mContext,
                R.drawable.button_bkg_wihout_border
            ) as GradientDrawable
        btnReset.background =
            ContextCompat.getDrawable(
                mContext,
                R.drawable.button_bkg_wihout_border
            ) as GradientDrawable

        btnActivate.setTextColor(Color.parseColor(colorScheme?.buttonTextColor))
        btnReset.setTextColor(Color.parseColor(colorScheme?.buttonTextColor))

        // With no user, both buttons are hidden. Otherwise exactly one is shown, and reset appears
        // only for the row whose promocode equals the selected promo's. If both the selected promo
        // and the item's promocode are null, null equals null and reset is shown.
        if (preferencesHelper.user == null) {
            gone(btnActivate)
            gone(btnReset)
        } else {

            val selectedPromo = preferencesHelper.selectedPromo

            if (selectedPromo?.promocode == item?.promocode) {
                gone(btnActivate)
                show(btnReset)
            } else {
                gone(btnReset)
                show(btnActivate)
            }
        }
    }

    /**
     * Only stores the config and does not refresh rows that are already bound.
     */
    fun setConfigToolbar(config: ConfigToolbar?) {
        configToolbar = config
    }
}
