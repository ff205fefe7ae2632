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
import com.c.a.a.a.b_2
import com.c.a.a.a.c_2
import com.talvonix.base.ApiConfig
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.data.model.remote.response.GiftPositions
import com.talvonix.base.data.preferences.PreferenceStore
import com.talvonix.base.util.ifNotNull

/**
 * Gift rows and section header rows are inflated from two separate layouts.
 */
class GiftAdapter(private val preferencesHelper: PreferenceStore) : b_2<GiftSection, c_2>(
    R.layout.gift_recycle_view_item, R.layout.section_layout, null
) {
    private var balance = 0
    private var theme : AppConfig.ConfigToolbar? = null
    fun setBalance(it: Int) {
        balance = it
    }

    fun setTheme(toolbar: AppConfig.ConfigToolbar?) {
        theme = toolbar
    }

    override fun a(helper: c_2?, item: GiftSection?) {
        // The item must carry a GiftPositions. A null item fails this cast before the helper null
        // check runs.
        val gift = item?.gift as GiftPositions
        if (helper == null) return

        helper.a(R.id.text_name, gift.name)
            .b(R.id.text_kkal_and_gr, gift.info != null)
            .a(R.id.text_kkal_and_gr, gift.info)
            .b(R.id.text_makeup, gift.description != null)
            .a(R.id.text_makeup, gift.description)
            .c(R.id.btn_select)
            .c(R.id.btn_deselect)

        val colorScheme = theme?.colorScheme
        val buttonColors = theme?.buttonColors
        val button = helper.d<Button>(R.id.btn_select)
        val buttonDeselect = helper.d<Button>(R.id.btn_deselect)
        // The gift can only be selected when the balance covers its value
        if(balance>=gift.value!!.toInt()){
            button.setClickable(true)
            helper.d<Button>(R.id.btn_select).setTextColor(Color.parseColor(buttonColors?.selectedTextColor))
            buttonDeselect.setTextColor(Color.parseColor(buttonColors?.selectedTextColor))
            // The select and deselect buttons share this one drawable instance in the affordable
            // case.
            val buttonGradientDrawableSelected =
                android.support.v4.a.a_2.a(b_5, R.drawable.button_border) as GradientDrawable
            buttonGradientDrawableSelected.setColor(Color.parseColor(buttonColors?.selectedBackgroundColor))
            buttonGradientDrawableSelected.setStroke(2,Color.parseColor(buttonColors?.selectedStrokeColor))
            helper.d<Button>(R.id.btn_select).background = buttonGradientDrawableSelected
            buttonDeselect.background = buttonGradientDrawableSelected
        }else{
            button.setClickable(false)
            helper.d<Button>(R.id.btn_select).setTextColor(Color.parseColor(buttonColors?.unselectedTextColor))
            val buttonGradientDrawable =
                android.support.v4.a.a_2.a(b_5, R.drawable.button_border) as GradientDrawable
            buttonGradientDrawable.setColor(Color.parseColor(buttonColors?.unselectedBackgroundColor))
            buttonGradientDrawable.setStroke(2,Color.parseColor(buttonColors?.unselectedStrokeColor))
            helper.d<Button>(R.id.btn_select).background = buttonGradientDrawable
        }
        // When no gift is stored, neither branch runs and the deselect button is left as the
        // layout or an earlier bind set it. A stored gift is matched by id.
        preferencesHelper.selectedGift.ifNotNull {
            if (gift.id == it.id)
                d.a.a.h.a(buttonDeselect)
            else d.a.a.h.c(buttonDeselect)
        }
        // The price text is always "0 ₽", bold across its whole length, whatever the gift's value.
        val sb = SpannableString("0 ₽")
        val boldSpan = StyleSpan(Typeface.BOLD)
        sb.setSpan(boldSpan, 0, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        helper.a(R.id.text_full_price, sb)

        val imageView = helper.d<ImageView>(R.id.image_photo)
        // The image path is appended directly to the base URL, with no separator added.
        com.b.a.c_2.b(b_5).a(ApiConfig.ImageBaseUrl.url+gift.image).a(imageView)
        helper.d<TextView>(R.id.text_name).setTextColor(Color.parseColor(colorScheme?.nameColor))
        helper.d<TextView>(R.id.text_makeup).setTextColor(Color.parseColor(colorScheme?.makeupColor))
        helper.d<TextView>(R.id.text_kkal_and_gr).setTextColor(Color.parseColor(colorScheme?.kkalColor))
        helper.d<TextView>(R.id.text_full_price).setTextColor(Color.parseColor(colorScheme?.priceColor))
    }

    override fun b(helper: c_2?, item: GiftSection?) {
        helper?.a(R.id.text_section_name, item?.sectionName)
        // Section headers use the same name color as gift names.
        helper?.d<TextView>(R.id.text_section_name)?.setTextColor(Color.parseColor(theme?.colorScheme?.nameColor))
    }
}
