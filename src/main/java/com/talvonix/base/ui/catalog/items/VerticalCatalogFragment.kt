/*
 * Shows the catalog as a vertical list of sections, with an optional promo banner, a restaurant or
 * address header and a cashback header. initViews attaches the adapter, asks the presenter to load
 * the catalog and subscribes to Empty and Failure events on the bus. A tap on a position opens the
 * details screen for a result. The click listener leaves the position and its count view on the
 * presenter, and onActivityResult reads them back. onConfigReceived styles the views from the
 * AppConfig, and setupCashback replaces the cashback header, tracking it in cashbackHeader so only
 * the latest one stays in the adapter.
 */
package com.talvonix.base.ui.catalog.items

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.CardView
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import io.reactivex.functions.Consumer
import com.talvonix.base.R
import com.talvonix.base.ApiConfig
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.data.Results.Cancelled
import com.talvonix.base.data.Results.Empty
import com.talvonix.base.data.Results.Failure
import com.talvonix.base.ui.common.BaseFragment
import com.talvonix.base.ui.cashback.CashbackActivity
import com.talvonix.base.ui.catalog.details.PositionDetailsActivity
import com.talvonix.base.ui.city.SelectCityActivity
import com.talvonix.base.ui.main.MainActivity
import com.talvonix.base.ui.mode.ModeSelectActivity
import com.talvonix.base.util.RxBus
import com.talvonix.base.util.SchedulersTransformer
import com.talvonix.base.util.ifNotNull
import app.ui.gone
import app.ui.setClickAction
import app.ui.show

/**
 * Provides the list screen through the overridden view callbacks (setData, showProgressBarView,
 * onConfigReceived), which the presenter and BaseFragment call.
 */
class VerticalCatalogFragment : BaseFragment(), ItemsView {

    /**
     * Never assigned in this class, so it must be set before initViews runs; reading it earlier
     * throws UninitializedPropertyAccessException, as for the other lateinit fields.
     */
    lateinit var presenter: ItemsPresenter

    lateinit var adapter: CatalogSectionAdapter

    lateinit var mRxEventBus: RxBus

    lateinit var layoutManager: LinearLayoutManager

    /**
     * Inflated fresh on each initViews call and handed to the adapter, which shows it when the
     * section list is empty.
     */
    private var emptyView: View? = null

    /**
     * The last cashback header given to the adapter; setupCashback removes it before adding a new
     * one, so repeated calls don't stack headers.
     */
    private var cashbackHeader: View? = null

    /**
     * Returns the lateinit presenter as is, so it throws just like the field does when unset.
     */
    fun requirePresenter(): ItemsPresenter = presenter

    companion object {

        fun newInstance(): VerticalCatalogFragment = VerticalCatalogFragment()
    }

    override fun getLayoutId() = R.layout.vartical_catalog_fragment


    override fun initViews(bundle: Bundle?) {

        // The load starts before the RecyclerView gets its adapter; results reach the adapter
        // field through setData either way.
        presenter.loadCatalog()



        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.recycle_catalog_items).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recycle_catalog_items).adapter = adapter
        // The list sits inside the NestedScrollView that showProgressBarView toggles, so nested
        // scrolling is turned off and the outer view does the scrolling.
        requireView().findViewById<RecyclerView>(R.id.recycle_catalog_items).isNestedScrollingEnabled = false

        // Leaves the tapped count TextView and position on the presenter so onActivityResult can
        // update that same row; request code 2000 must match the check there.
        adapter.listener = (object : CatalogSectionAdapter.OnPositionClickListener {
            override fun onPositionClick(section: CatalogSection, position: Positions, index: Int, positionCount: TextView) {
                presenter.titleView = positionCount
                presenter.selectedPosition = position
                val intent = Intent(activity!!, PositionDetailsActivity::class.java)
                intent.putExtra("id", position.id)
                startActivityForResult(intent, 2000)
            }
        })



        // A view that already has a parent can't be added to another; the old empty view is
        // detached before a new one is inflated and set.
        if (adapter.emptyView != null) {
            if (adapter.emptyView.parent != null) {
                (adapter.emptyView.parent as ViewGroup).removeView(adapter.emptyView)
            }
        }

        emptyView = LayoutInflater.from(baseActivity).inflate(R.layout.empty_view, null)

        adapter.setEmptyView(emptyView)

        // On an Empty event the cashback header is rebuilt and the catalog is loaded again.
        disposables.add(
            mRxEventBus
                .observe(Empty::class.java)
                .compose(SchedulersTransformer.getTransformer())
                .subscribe(object : Consumer<Empty> {
                    override fun accept(empty: Empty) {
                        setupCashback()
                        presenter.loadCatalog()
                    }
                })
        )


        // On a Failure event only the cashback header is rebuilt; the catalog is not reloaded.
        disposables.add(
            mRxEventBus
                .observe(Failure::class.java)
                .compose(SchedulersTransformer.getTransformer())
                .subscribe(object : Consumer<Failure> {
                    override fun accept(failure: Failure) {

                        setupCashback()

                    }
                })
        )





        // Routing depends on the saved mode, with pickup stored as the string "true". With exactly
        // one configured city it opens ModeSelectActivity, adding openAddress only in pickup mode.
        // Otherwise it opens SelectCityActivity with isPickup or isDelivery. A null city list or
        // missing config takes the SelectCityActivity path, since null == 1 is false. Example:
        // delivery mode with 3 cities opens SelectCityActivity with isDelivery=true.
        requireView().findViewById<AppCompatImageView>(R.id.image_edit).setClickAction {

            if (presenter.preferenceHelper.pickup != null && presenter.preferenceHelper.pickup == "true") {


                val config = presenter.preferenceHelper.configuration
                if (config != null) {
                    val cities = config.cities
                    if (cities?.size == 1) {
                        val intent = Intent(activity!!, ModeSelectActivity::class.java)
                        intent.putExtra("openAddress", true)
                        startActivity(intent)
                    } else {
                        val intent = Intent(activity!!, SelectCityActivity::class.java)
                        intent.putExtra("isPickup", true)
                        startActivity(intent)
                    }
                } else {
                    val intent = Intent(activity!!, SelectCityActivity::class.java)
                    intent.putExtra("isPickup", true)
                    startActivity(intent)
                }


            } else {

                val config = presenter.preferenceHelper.configuration
                if (config != null) {
                    val cities = config.cities
                    if (cities?.size == 1) {
                        val intent = Intent(activity!!, ModeSelectActivity::class.java)

                        startActivity(intent)
                    } else {
                        val intent = Intent(activity!!, SelectCityActivity::class.java)
                        intent.putExtra("isDelivery", true)
                        startActivity(intent)
                    }
                } else {
                    val intent = Intent(activity!!, SelectCityActivity::class.java)
                    intent.putExtra("isDelivery", true)
                    startActivity(intent)
                }


            }

        }
    }

    /**
     * An empty list also sets the empty view's text_empty to R.string.empty_data; a non-empty list
     * leaves that text untouched.
     */
    override fun setData(positions: List<CatalogSection>) {
        adapter.setNewData(positions)
        if (positions.isEmpty()) {
            val textEmpty =
                adapter.emptyView.findViewById<TextView>(R.id.text_empty)
            if (textEmpty != null) textEmpty.setText(R.string.empty_data)
        }
    }

    override fun showProgressBarView(isLoading: Boolean) {

        // Shows the spinner or the content, never both at once.
        if (isLoading) {

            gone(requireView().findViewById<NestedScrollView>(R.id.nested_content))
            show(requireView().findViewById<ProgressBar>(R.id.progress_bar))
        } else {
            show(requireView().findViewById<NestedScrollView>(R.id.nested_content))
            gone(requireView().findViewById<ProgressBar>(R.id.progress_bar))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only a RESULT_OK reply to the details request from the position click runs this; other
        // codes are ignored.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {

            presenter.savePosition()

            // Writes the quantity of the stored position into the row's count view and makes it
            // visible.
            presenter.titleView?.setText(presenter.selectedPosition?.quantity.toString())
            presenter.titleView?.let { show(it) }

            // Posts a Cancelled event on the bus so other subscribers can react to the changed
            // quantity.
            rxEventBus.post(Cancelled())

        }
    }

    override fun onConfigReceived(config: AppConfig) {
        super.onConfigReceived(config)


        val banner = config.checkoutSettings?.promo

        // Detaches the adapter's header layout from whatever parent holds it before the banner and
        // header are set up again.
        if (adapter.headerLayout != null) {
            if (adapter.headerLayout.parent != null)
                (adapter.headerLayout.parent as ViewGroup).removeView(adapter.headerLayout)
        }
        // The banner is added only when checkoutSettings.banner is present with enabled set.
        if (banner?.enabled == true) {

            // Inflated without a parent so it can be inserted into catalog_container below.
            val bannerView = LayoutInflater.from(activity).inflate(R.layout.banner_layout, null, false)

            val textBanner = bannerView.findViewById<TextView>(R.id.text_banner_text)
            if (textBanner != null) textBanner.text = banner.text

            val textButton = bannerView.findViewById<TextView>(R.id.text_banner_text)
            if (textButton != null) textButton.setTextColor(Color.parseColor(banner.colors?.font))

            // The icon URL is the image base URL with banner.icon appended; the same icon then
            // gets the configured tint.
            Glide.with(requireContext()).load(ApiConfig.ImageBaseUrl.url + banner.icon).into(bannerView.findViewById<ImageView>(R.id.image_banner_icon)!!)
            val imageIcon = bannerView.findViewById<ImageView>(R.id.image_banner_icon)
            // Color.parseColor throws IllegalArgumentException for a string it can't parse, so
            // each configured color must be a valid color string.
            if (imageIcon != null) imageIcon.setColorFilter(
                Color.parseColor(banner.colors?.icon),
                PorterDuff.Mode.SRC_IN
            )

            val imageRit = bannerView.findViewById<ImageView>(R.id.image_right)
            if (imageRit != null) {
                imageRit.setColorFilter(
                    Color.parseColor(banner.colors?.rightArrow),
                    PorterDuff.Mode.SRC_IN
                )
            }


            var rooot = bannerView.findViewById<CardView>(R.id.root)
            if (rooot != null){
                rooot.setCardBackgroundColor(Color.parseColor(banner.colors?.background))
            }

            // The banner is clickable only when it points to a category
            ifNotNull(banner.category) {

                // Tapping the banner casts the host to MainActivity and opens the banner's
                // category in it.
                bannerView.setClickAction {

                    (activity as MainActivity).openCategoryFromDrawer(banner.category)

                }
            }

            // Index 0 places the banner above everything else in catalog_container.
            requireView().findViewById<LinearLayout>(R.id.catalog_container).addView(bannerView, 0)
        }



        // The !! throws if section or isPickupEnabled is null. The header shows only when pickup
        // is enabled and a restaurant banner is saved; in pickup mode it reads "<city>,
        // <restaurant>", otherwise just the restaurant name.
        if (config.section?.isPickupEnabled!!) {


            if (presenter.preferenceHelper.restaurantBanner != null) {


                if (presenter.preferenceHelper.pickup != null && presenter.preferenceHelper.pickup == "true") {

                    requireView().findViewById<TextView>(R.id.text_restaurant)
                        .setText(
                            presenter.preferenceHelper.currentCity?.name + ", " + presenter.preferenceHelper.restaurantBanner?.name
                        )

                } else {
                    requireView().findViewById<TextView>(R.id.text_restaurant)
                        .setText(presenter.preferenceHelper.restaurantBanner?.name)

                }
                show(requireView().findViewById<RelativeLayout>(R.id.header))


            } else {
                gone(requireView().findViewById<RelativeLayout>(R.id.header))
            }

        } else {
            gone(requireView().findViewById<RelativeLayout>(R.id.header))
        }


        // Setup adapter colors
        val catalogColors = config.section?.toolbar?.catalog
        // Hands the catalog colors to the adapter, which applies them to its rows.
        adapter.colors = catalogColors

        // Setup text empty
        var textEmpty = adapter.emptyView.findViewById<TextView>(R.id.text_empty)
        // Tints the empty-state text with the theme text color.
        if (textEmpty != null) textEmpty.setTextColor(Color.parseColor(config.section?.toolbar?.themeColors?.textColor))


        // Setup progress
        val colorScheme = config.section?.toolbar?.themeColors
        // Tints the loading spinner with the theme's progress color.
        requireView().findViewById<ProgressBar>(R.id.progress_bar).indeterminateDrawable.setColorFilter(
            Color.parseColor(colorScheme?.progressColor), PorterDuff.Mode.SRC_IN
        )


        // Setup Dividers
        val drawable: GradientDrawable =
            ContextCompat.getDrawable(activity!!, R.drawable.divider) as GradientDrawable
        // The divider drawable must be a GradientDrawable, or the cast above throws
        // ClassCastException; the decoration draws it between rows of the vertical list.
        val dividerDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        dividerDecoration.setDrawable(drawable)
        requireView().findViewById<RecyclerView>(R.id.recycle_catalog_items).addItemDecoration(dividerDecoration)


        // Rebuilds the cashback header now that a configuration is available.
        setupCashback()
        // Setup header colors
        val headerColors = config.section?.theme?.colors
        // The remaining header parts (address text, location and edit icons, divider, background)
        // take their colors from section.theme.colors.
        requireView().findViewById<TextView>(
            R.id.text_restaurant
        )
            .setTextColor(Color.parseColor(headerColors?.addressFontColor))
        val imageLocation = requireView().findViewById<AppCompatImageView>(
            R.id.image_location
        )
        if (imageLocation != null) imageLocation.setColorFilter(
            Color.parseColor(headerColors?.iconEditColor), PorterDuff.Mode.SRC_IN
        )
        val imageEdit = requireView().findViewById<AppCompatImageView>(R.id.image_edit)
        if (imageEdit != null) imageEdit.setColorFilter(
            Color.parseColor(headerColors?.iconEditColor), PorterDuff.Mode.SRC_IN
        )

        val divider = requireView().findViewById<View>(
            R.id.divider_restaurant
        )
        if (divider != null) divider.setBackgroundColor(Color.parseColor(headerColors?.addressHrColor))
        val relativeLayout =
            requireView().findViewById<RelativeLayout>(R.id.header)
        if (relativeLayout != null) relativeLayout.setBackgroundColor(Color.parseColor(headerColors?.addressBackground))
    }


    /**
     * Needs a saved configuration, or the !! throws. It inflates a new cashback view on every call
     * and removes the previous header first. The new view is added only when cashback settings
     * exist with enabled true, so otherwise no cashback header is left. The logged-in and
     * logged-out cases are mutually exclusive, because user is either set or null.
     */
    private fun setupCashback() {

        val config = presenter.preferenceHelper.configuration!!
        val cashbackColors: AppConfig.CashbackColors? = config.section?.theme?.cashbackColors

        val view = LayoutInflater.from(activity).inflate(R.layout.cashback_layout, null, false)
        cashbackHeader?.let { adapter.removeHeaderView(it) }
        cashbackHeader = view
        val textCashback = view.findViewById<TextView>(R.id.cashback_not_logged)
        val textBonuses = view.findViewById<TextView>(R.id.cashback_logged)
        val containerLogged = view.findViewById<LinearLayout>(R.id.container_cashback_logged)
        val containerNotLogged = view.findViewById<LinearLayout>(R.id.container_cashback_not_logged)
        val containerCashback =
            view.findViewById<FrameLayout>(R.id.cashback_container)
        containerCashback.setBackgroundColor(Color.parseColor(cashbackColors?.background))

        val imageCashback = view.findViewById<ImageView>(R.id.image_bonus)
        imageCashback.setColorFilter(Color.parseColor(cashbackColors?.bonusIcon), PorterDuff.Mode.SRC_IN)
        val imageInfo = view.findViewById<ImageView>(R.id.image_info)
        imageInfo.setColorFilter(Color.parseColor(cashbackColors?.infoIcon), PorterDuff.Mode.SRC_IN)
        textCashback.setTextColor(Color.parseColor(cashbackColors?.text))
        textBonuses.setTextColor(Color.parseColor(cashbackColors?.text))

        // Both the logged-in and logged-out containers open CashbackActivity.
        containerLogged.setClickAction {

            val intent = Intent(activity!!, CashbackActivity::class.java)
            startActivity(intent)

        }
        containerNotLogged.setClickAction {

            val intent = Intent(activity!!, CashbackActivity::class.java)
            startActivity(intent)

        }





        if (config.checkoutSettings?.cashback != null) {

            // The !! throws if cashback is present but its enabled flag is null.
            if (config.checkoutSettings?.cashback?.enabled!!) {

                if (presenter.preferenceHelper.user != null) {
                    val layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // In the logged-in case the not-logged container is re-laid out with
                    // wrap_content, pinned to the end of the frame.
                    layoutParams.gravity = Gravity.END

                    // Example: cashbackPercent 5 becomes "5%" inside R.string.cashback_value, and
                    // bonuses 120 becomes "× 120".
                    textCashback.text =
                        getString(R.string.cashback_value, presenter.preferenceHelper.user?.cashbackPercent.toString() + "%")
                    textBonuses.text = "× " + presenter.preferenceHelper.user?.bonuses.toString()
                    containerNotLogged.layoutParams = layoutParams
                    adapter.addHeaderView(view)

                }
            }
        }


        if (config.checkoutSettings?.cashback != null) {
            if (config.checkoutSettings?.cashback?.enabled!!) {
                if (presenter.preferenceHelper.user == null) {
                    // With no user, the generic cashback text is shown and the bonus count is
                    // fixed at "× 0".
                    textCashback.text = getString(R.string.cashback)
                    textBonuses.text = "× " + "0"
                    adapter.addHeaderView(view)
                }
            }
        }


    }


}
