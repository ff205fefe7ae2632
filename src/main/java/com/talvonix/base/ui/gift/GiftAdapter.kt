/*
 * Binds a sectioned list of gifts. Header rows show a section name, and content rows show one
 * GiftPositions: its name, optional info and description, image, price label and two buttons. The
 * activity sets the balance and theme before rows are bound. The balance decides whether the
 * select button is active, and the theme supplies every text and button colour. The deselect
 * button is shown on a row by comparing that gift with the selected gift stored in
 * PreferenceStore. Taps on both buttons are only registered here and are handled by the activity's
 * child-click listener.
 */
package com.talvonix.base.ui.gift

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talvonix.base.ApiConfig
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.data.model.remote.response.GiftPositions
import com.talvonix.base.data.preferences.PreferenceStore
import com.talvonix.base.util.ExtensionsKt
import android.support.v4.content.ContextCompat
import app.ui.gone
import app.ui.show
import com.bumptech.glide.Glide

class GiftAdapter(private val preferencesHelper: PreferenceStore) : BaseSectionQuickAdapter<GiftItem, BaseViewHolder>(
    R.layout.gift_recycle_view_item, R.layout.section_layout, null
) {
    /**
     * Compared with each gift's value in convert. It stays 0 until setBalance is called.
     */
    private var balance = 0
    /**
     * Holds catalog colours for text and gift colours for buttons. It is null until the activity
     * receives the config.
     */
    private var theme : AppConfig.ConfigToolbar? = null
    fun setBalance(it: Int) {
        balance = it
    }

    fun setTheme(toolbar: AppConfig.ConfigToolbar?) {
        theme = toolbar
    }

    override fun convert(helper: BaseViewHolder?, item: GiftItem?) {
        // The cast runs before the null check on helper, so each content item must carry a
        // GiftPositions in t.
        val gift = item?.t as GiftPositions
        if (helper == null) return

        // Info and description are hidden when their field is null. Registering both button ids
        // sends their taps to the activity's OnItemChildClickListener.
        helper.setText(R.id.text_name, gift.name)
            .setVisible(R.id.text_kkal_and_gr, gift.info != null)
            .setText(R.id.text_kkal_and_gr, gift.info)
            .setVisible(R.id.text_makeup, gift.description != null)
            .setText(R.id.text_makeup, gift.description)
            .addOnClickListener(R.id.btn_select)
            .addOnClickListener(R.id.btn_deselect)

        val colorScheme = theme?.catalog
        val buttonColors = theme?.gift
        val button = helper.getView<Button>(R.id.btn_select)
        val buttonDeselect = helper.getView<Button>(R.id.btn_deselect)
        // The gift can only be selected when the balance covers its value
        if(balance>=gift.value!!.toInt()){
            button.setClickable(true)
            helper.getView<Button>(R.id.btn_select).setTextColor(Color.parseColor(buttonColors?.fontColorButton))
            buttonDeselect.setTextColor(Color.parseColor(buttonColors?.fontColorButton))
            // mutate() gives this button its own drawable state, so setColor and setStroke do not
            // change the shared button_border drawable used by other views.
            val buttonGradientDrawableSelected =
                ContextCompat.getDrawable(mContext, R.drawable.button_border)?.mutate() as GradientDrawable
            buttonGradientDrawableSelected.setColor(Color.parseColor(buttonColors?.backgroundButton))
            buttonGradientDrawableSelected.setStroke(2,Color.parseColor(buttonColors?.borderButton))
            helper.getView<Button>(R.id.btn_select).background = buttonGradientDrawableSelected
            // In the active branch select and deselect share this one drawable instance.
            buttonDeselect.background = buttonGradientDrawableSelected
        }else{
            button.setClickable(false)
            helper.getView<Button>(R.id.btn_select).setTextColor(Color.parseColor(buttonColors?.fontColorButtonInactive))
            val buttonGradientDrawable =
                ContextCompat.getDrawable(mContext, R.drawable.button_border)?.mutate() as GradientDrawable
            buttonGradientDrawable.setColor(Color.parseColor(buttonColors?.backgroundButtonInactive))
            buttonGradientDrawable.setStroke(2,Color.parseColor(buttonColors?.borderButtonInactive))
            helper.getView<Button>(R.id.btn_select).background = buttonGradientDrawable
        }
        // Deselect is made visible only on the row whose id matches the stored selected gift's id,
        // and it is hidden on every other row.
        ExtensionsKt.ifNotNull(preferencesHelper.selectedGift) {
            if (gift.id == it.id)
                show(buttonDeselect)
            else gone(buttonDeselect)
        }
        // The price label is this fixed text, made bold over its full length from 0 to sb.length.
        val sb = SpannableString("0 ₽")
        val boldSpan = StyleSpan(Typeface.BOLD)
        sb.setSpan(boldSpan, 0, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        helper.setText(R.id.text_full_price, sb)

        val imageView = helper.getView<ImageView>(R.id.image_photo)
        // The image URL is the configured base URL with the gift's image path appended.
        Glide.with(mContext).load(ApiConfig.ImageBaseUrl.url+gift.image).into(imageView)
        helper.getView<TextView>(R.id.text_name).setTextColor(Color.parseColor(colorScheme?.nameColor))
        helper.getView<TextView>(R.id.text_makeup).setTextColor(Color.parseColor(colorScheme?.fontColorDesc))
        helper.getView<TextView>(R.id.text_kkal_and_gr).setTextColor(Color.parseColor(colorScheme?.fontColorInfo))
        helper.getView<TextView>(R.id.text_full_price).setTextColor(Color.parseColor(colorScheme?.priceColor))
    }

    override fun convertHead(helper: BaseViewHolder?, item: GiftItem?) {
        helper?.setText(R.id.text_section_name, item?.header)
        // Section headers use the catalog nameColor, the same colour as gift names.
        helper?.getView<TextView>(R.id.text_section_name)?.setTextColor(Color.parseColor(theme?.catalog?.nameColor))
    }
}
