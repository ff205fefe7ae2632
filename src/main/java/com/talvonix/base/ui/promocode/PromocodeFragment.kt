/*
 * Shows the promo codes on offer, lets the user type, apply or remove a code, lists social-network
 * links and colours the screen from the app config. The injected presenter does the work:
 * initViews wires both lists and the buttons, then asks the presenter to load, and the presenter
 * answers through the view callbacks (configureUI, showPositions, showSelectedPosition,
 * showErrorText, showSocialNetworks). Failure and Empty events from the RxBus, a successful return
 * from LoginActivity and every onResume trigger a reload or a balance refresh. The panel flips
 * between a typed-code input mode and an applied-code mode.
 */
package com.talvonix.base.ui.promocode

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import app.ui.BucketRouter
import app.ui.gone
import app.ui.setClickAction
import app.ui.show
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talvonix.base.R
import com.talvonix.base.data.Results
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.ui.checkout.specials.BonusSpecialsActivity
import com.talvonix.base.ui.common.BaseFragment
import com.talvonix.base.ui.login.LoginActivity
import com.talvonix.base.ui.main.MainActivity
import com.talvonix.base.util.RxBus
import com.talvonix.base.util.SchedulersTransformer
import com.talvonix.base.util.launchActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_promocode.*

class PromocodeFragment : BaseFragment(), PromocodeView {
    companion object {
        /**
         * The same code launches LoginActivity and is matched in onActivityResult, so the two stay
         * in step; only this class can change it.
         */
        var requestCode: Int = 1005
            private set
        fun newInstance(): PromocodeFragment {
            return PromocodeFragment()
        }
    }

    // Moxy gets this injected instance back from providePresenter, so the view and the injector
    // share one presenter.
    @Inject
    @InjectPresenter
    lateinit var presenter: PromocodePresenter

    @Inject
    lateinit var adapter: PromoPositionAdapter

    @Inject
    lateinit var socialNetworkAdapter: SocialNetworkAdapter

    @Inject
    lateinit var mRxEventBus: RxBus

    @ProvidePresenter
    fun providePresenter(): PromocodePresenter = presenter

    override fun getLayoutId(): Int {
        return R.layout.fragment_promocode
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Both lists have nested scrolling turned off, which leaves scrolling to any enclosing
        // scrolling parent.
        recycle_promo_positions.layoutManager = LinearLayoutManager(activity)
        recycle_promo_positions.adapter = adapter
        recycle_promo_positions.setNestedScrollingEnabled(false)
        // Social networks are laid out in two columns.
        recycle_social_network.layoutManager = GridLayoutManager(activity, 2)
        recycle_social_network.adapter = socialNetworkAdapter
        recycle_social_network.setNestedScrollingEnabled(false)
        socialNetworkAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                quickAdapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                // Each item in the social list is expected to be an AppConfig.Network. Its url is
                // handed to whatever app handles ACTION_VIEW.
                val socialNetwork = socialNetworkAdapter.data[position] as AppConfig.Network
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(socialNetwork.url)))
            }
        })
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Reset removes the applied code whatever row was tapped. Activate applies that
                // row's own promocode, which must be non-null because of the forced unwrap.
                val promoPosition = this@PromocodeFragment.adapter.getItem(position) as Positions?
                when (view!!.id) {
                    R.id.btn_reset -> {
                        presenter.removePromocode()
                    }
                    R.id.btn_activate -> {
                        presenter.applyPromocode(promoPosition?.promocode!!)
                    }
                }
            }
        })
        // The loads start only after the listeners are attached, so results arriving later find
        // the adapters ready.
        presenter.loadPromocodes()
        presenter.updateSocialNetworks()
        // Only empty input is skipped. Nothing is trimmed, so "  " (length 2) still reaches the
        // presenter.
        btn_aplly.setClickAction { if (edit_promocode_number.text.toString().length > 0) presenter.applyPromocode(edit_promocode_number.text.toString()) }
        btn_reset.setClickAction { presenter.removePromocode() }
        btn_login.setClickAction { launchActivity<LoginActivity>(requestCode) }
        // A Failure event reloads both the codes and the balance. An Empty event below reloads
        // only the codes.
        disposables.add(mRxEventBus.observe(Results.Failure::class.java).compose(SchedulersTransformer.getTransformer()).subscribe {
            presenter.loadPromocodes()
            presenter.refreshBalance()
        })
        disposables.add(mRxEventBus.observe(Results.Empty::class.java).compose(SchedulersTransformer.getTransformer()).subscribe { presenter.loadPromocodes() })
    }


    // Puts the panel back into input mode, with the same steps as showSelectedPosition(null).
    override fun afterSuccessRemovePromocode() {
        til_selected_code.gone()
        btn_reset.gone()
        text_selected_promo.gone()
        til_promocode.show()
        btn_aplly.show()
        edit_promocode_number.setText("")
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the login screen acts here. The host must be MainActivity
        // for the cast, and its items are reloaded too.
        if (requestCode == PromocodeFragment.requestCode && resultCode == Activity.RESULT_OK) {
            presenter.loadPromocodes()
            (activity as MainActivity).mainPresenter.loadItems()
        }
    }

    // A true emptyUser shows the not-logged-in container in place of the authorized one.
    override fun configureUI(emptyUser: Boolean) {
        if (emptyUser) {
            container_authorized.gone()
            container_is_not_auth.show()
        } else {
            container_is_not_auth.gone()
            container_authorized.show()
        }
    }

    override fun showPositions(positions: List<Positions>) {
        adapter.setNewData(positions)
    }

    override fun onConfigReceived(config: AppConfig) {
        super.onConfigReceived(config)
        adapter.setConfigToolbar(config.section?.toolbar)
        socialNetworkAdapter.setSocialNetworkColors(config.section?.toolbar)
        val colorScheme = config?.section?.toolbar?.colorScheme
        root.setBackgroundColor(Color.parseColor(colorScheme?.background))
        container_header.setCardBackgroundColor(Color.parseColor(colorScheme?.topBackground))
        text_not_login.setTextColor(Color.parseColor(colorScheme?.topLogin))
        // mutate() gives this button its own drawable state, so recolouring does not change other
        // users of the same resource. Apply and reset share the second instance below and so
        // always get one colour.
        val border = ContextCompat.getDrawable(
            requireBaseContext(),
            R.drawable.button_bkg_wihout_border
        )!!.mutate() as GradientDrawable
        border.setColor(Color.parseColor(colorScheme?.topLoginBackgroundButton))
        btn_login.background = border
        btn_login.setTextColor(Color.parseColor(colorScheme?.topLoginFontCollorButton))
        val btnBorder = ContextCompat.getDrawable(
            requireBaseContext(),
            R.drawable.button_bkg_wihout_border
        )!!.mutate() as GradientDrawable
        btnBorder.setColor(Color.parseColor(colorScheme?.topPromokodBackgroundButton))
        btn_aplly.background = btnBorder
        btn_reset.background = btnBorder
        btn_aplly.setTextColor(Color.parseColor(colorScheme?.buttonTextColor))
        btn_reset.setTextColor(Color.parseColor(colorScheme?.buttonTextColor))
        edit_promocode_number.setTextColor(Color.parseColor(colorScheme?.editTextColor))
        edit_selected_code.setTextColor(Color.parseColor(colorScheme?.editTextColor))
        setFocusedTextColor(Color.parseColor(colorScheme?.topPromoTitle), til_selected_code)
        text_selected_promo.setTextColor(Color.parseColor(colorScheme?.editTextColor))
        text_social_networks.setTextColor(Color.parseColor(colorScheme?.socialTitle))
    }

    // Recolors the floating label through the private fields of TextInputLayout
    private fun setFocusedTextColor(color: Int, editText: TextInputLayout) {
        try {
            val field = editText.javaClass.getDeclaredField("mFocusedTextColor")
            field.isAccessible = true

            val states = arrayOfNulls<IntArray>(1)
            states[0] = IntArray(0)
            val myList = ColorStateList(states, intArrayOf(color))
            field.set(editText, myList)
            val fDefaultTextColor =
                TextInputLayout::class.java.getDeclaredField("mDefaultTextColor")
            fDefaultTextColor.setAccessible(true)
            fDefaultTextColor.set(editText, myList)

            // javaPrimitiveType gives the primitive boolean class, which the lookup needs to match
            // a boolean parameter.
            val method =
                editText.javaClass.getDeclaredMethod("updateLabelState", Boolean::class.javaPrimitiveType!!)
            method.setAccessible(true)
            method.invoke(editText, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // With null the panel shows the input field. Otherwise it shows the applied code and promo
    // name, and clears any earlier input error.
    override fun showSelectedPosition(selectedPromo: Positions?) {
        if (selectedPromo == null) {
            til_selected_code.gone()
            btn_reset.gone()
            text_selected_promo.gone()
            til_promocode.show()
            btn_aplly.show()
            edit_promocode_number.setText("")
        } else {
            til_promocode.error = null
            til_promocode.gone()
            btn_aplly.gone()
            til_selected_code.show()
            btn_reset.show()
            text_selected_promo.show()
            edit_selected_code.setText(selectedPromo.promocode?.toString())
            text_selected_promo.text = selectedPromo?.name
        }
    }

    // The bucket screen opens only inside BonusSpecialsActivity. Any other host just reloads the
    // list.
    override fun openBucketScreen(parentActivityID: Int) {
        if (activity is BonusSpecialsActivity) {
            BucketRouter.open(this)
        } else {
            presenter.loadPromocodes()
        }
    }

    override fun refreshBucketBalance() {
        // Posts Cancelled on rxEventBus, not on mRxEventBus. This fragment itself listens only for
        // Failure and Empty.
        rxEventBus.post(Results.Cancelled())
    }

    override fun showErrorText(errorString: String?) {
        til_promocode.error = errorString
    }

    // The title and list are hidden both when the config is null and when its list is empty. The
    // title text is set before the emptiness check.
    override fun showSocialNetworks(socialNetworks: AppConfig.SocialNetwork?) {
        if (socialNetworks == null) {
            text_social_networks.gone()
            recycle_social_network.gone()
        } else {
            text_social_networks.text = socialNetworks?.text
            if (socialNetworks.list.isEmpty()) {
                text_social_networks.gone()
                recycle_social_network.gone()
            } else {
                socialNetworkAdapter.setNewData(socialNetworks?.list)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the balance is also refreshed after coming back from screens
        // this fragment opened.
        presenter.refreshBalance()
    }

}
