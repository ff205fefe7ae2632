/*
 * Shows one catalog position, loaded by an id from the launching intent, and lets the user choose
 * a quantity and toggle a favourite flag. initViews hands the id to the presenter; showPosition,
 * setFavorite and returnResult implement PositionDetailsView. onConfigReceived recolours the
 * screen and stores the favourite colours that setFavorite reuses. The quantity is kept only as
 * the text of text_multi, which the plus and minus handlers parse, change and write back along
 * with the order button's total.
 */
package com.talvonix.base.ui.catalog.details

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import app.ui.gone
import app.ui.setClickAction
import app.ui.show
import com.bumptech.glide.Glide
import com.talvonix.base.ApiConfig
import com.talvonix.base.R.drawable as DrawableRes
import com.talvonix.base.R.layout as LayoutRes
import com.talvonix.base.R.string as StringRes
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.ui.common.BaseActivity
import com.mikepenz.materialize.util.UIUtils
import kotlinx.android.synthetic.main.activity_position_details.*

class PositionDetailsActivity: BaseActivity(), PositionDetailsView {
    // Must be assigned before initViews runs, because initViews calls loadPosition on it straight
    // away; reading it earlier throws UninitializedPropertyAccessException.
    lateinit var presenter: PositionDetailsPresenter

    // Null until onConfigReceived sets it; setFavorite reads its toolbar colour to tint the star.
    private var colorConfig: AppConfig.FavColors? = null

    fun getPresenterSafe(): PositionDetailsPresenter = presenter

    override fun getLayoutId(): Int = LayoutRes.activity_position_details

    @SuppressLint("SetTextI18n")
    override fun initViews(savedInstanceState: Bundle?) {
        // Adds top padding equal to the status bar height on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            app_bar_layout.setPadding(0, UIUtils.getStatusBarHeight(this), 0, 0)
        }
        setupToolbar(toolbar_view, null, true, StringRes.bucket_toolbar_title, "")

        // If the extra is absent, 0L is passed on to loadPosition.
        val id = intent.getLongExtra("id", 0L)
        presenter.loadPosition(id)

        image_minus.setClickAction {
            var multi = text_multi.text.toString().toInt()
            // The count never drops below 1. For example, from 3 it becomes 2, and with a price of
            // 150 the button shows a total of 300; at 1 a press does nothing.
            if (multi != 1) {
                multi--
                text_multi.text = "$multi"
                button_order.text = "${getString(StringRes.catalog_item_order)} $multi шт. за ${presenter.getPosition()?.getPrice()!! * multi} ${getString(StringRes.rub_currency)}"
            }
        }

        image_plus.setClickAction {
            var multi = text_multi.text.toString().toInt()
            // There is no upper limit, and each press recomputes the total as unit price times
            // count.
            multi++
            text_multi.text = "$multi"
            button_order.text = "${getString(StringRes.catalog_item_order)} $multi шт. за ${presenter.getPosition()?.getPrice()!! * multi} ${getString(StringRes.rub_currency)}"
        }

        button_order.setClickAction {
            // Sends the count currently shown, not a separately stored value.
            presenter.changeQuantity(text_multi.text.toString().toInt())
        }

        image_star.setClickAction {
            presenter.toggleFavourite()
        }
    }

    override fun setFavorite(isFavorite: Boolean) {
        if (isFavorite)
            image_star.setImageResource(DrawableRes.favs_)
        else
            image_star.setImageResource(DrawableRes.favs)
        // The tint is applied again after the image is swapped, using the colour taken from
        // config.
        image_star.setColorFilter(Color.parseColor(colorConfig?.colorToolbar), PorterDuff.Mode.SRC_IN)
    }

    // Sends the chosen count back to the caller under the key currentMulti with RESULT_OK, then
    // closes the screen.
    override fun returnResult(currentMulti: Int) {
        val intent = Intent()
        intent.putExtra("currentMulti", currentMulti)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    @SuppressLint("SetTextI18n")
    override fun showPosition(position: Positions) {
        toolbar_view.title = position.getName()
        Glide.with(this).load(ApiConfig.ImageBaseUrl.url + position.getImage()).into(image_position)
        // The order button starts at quantity 1 with the plain unit price.
        button_order.text = "${getString(StringRes.catalog_item_order)} 1 шт. за ${position.getPrice()} ${getString(StringRes.rub_currency)}"
        text_makeup.text = position.getDescription()
        // The info row is only shown when info is present; otherwise it keeps the visibility set
        // in the layout.
        if (position.getInfo() != null) {
            text_kkal_and_gr.text = position.getInfo()
            text_kkal_and_gr.show()
        }

        if (position.isFavorite())
            image_star.setImageResource(DrawableRes.favs_)
        else
            image_star.setImageResource(DrawableRes.favs)

        // Only the first label is shown; a null or empty label list hides the whole label
        // container.
        if (position.getLabelsData() != null && !position.getLabelsData()?.isEmpty()!!) {
            val label = position.getLabelsData()?.first()
            text_stiker.text = label?.getName()
            text_stiker.setBackgroundColor(Color.parseColor(label?.getColors()?.getBackground()))
            image_triangle.setColorFilter(Color.parseColor(label?.getColors()?.getBackgroundCorner()), PorterDuff.Mode.SRC_IN)
            container_label.show()
        } else {
            container_label.gone()
        }
    }

    override fun onConfigReceived(config: AppConfig) {
        super.onConfigReceived(config)
        val colorScheme = config.section?.toolbar?.themeColors
        val colorSchemeCatalog = config.section?.toolbar?.catalog
        colorConfig = config.section?.toolbar?.favColors

        root.setBackgroundColor(Color.parseColor(colorScheme?.backgroundColor))
        toolbar_view.setBackgroundColor(Color.parseColor(colorScheme?.toolbarColor))
        toolbar_view.setTitleTextColor(Color.parseColor(colorScheme?.text))
        // mutate() gives this button its own drawable state, so setting its colour does not
        // recolour other views that share the resource.
        val buttonShape = ContextCompat.getDrawable(this, DrawableRes.button_bkg_wihout_border)?.mutate() as GradientDrawable
        buttonShape.setColor(Color.parseColor(colorSchemeCatalog?.backgroundButton))
        button_order.background = buttonShape
        button_order.setTextColor(Color.parseColor(colorSchemeCatalog?.buttonTextColor))
        image_minus?.setColorFilter(Color.parseColor(colorSchemeCatalog?.iconColor), PorterDuff.Mode.SRC_IN)
        image_plus?.setColorFilter(Color.parseColor(colorSchemeCatalog?.iconColor), PorterDuff.Mode.SRC_IN)
        text_multi.setTextColor(Color.parseColor(colorSchemeCatalog?.fontColorQuantity))
        text_kkal_and_gr.setTextColor(Color.parseColor(colorSchemeCatalog?.fontColorInfo))
        text_makeup.setTextColor(Color.parseColor(colorSchemeCatalog?.fontColorDesc))
        // The star is tinted here as well as in setFavorite, so it gets the configured colour
        // whichever of the two runs first.
        image_star.setColorFilter(Color.parseColor(colorConfig?.colorToolbar), PorterDuff.Mode.SRC_IN)
    }
}
