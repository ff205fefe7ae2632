/*
 * Lets the user say whether a cash payment needs change and, if so, which amount they will hand
 * over, then returns a text summary to the caller as the activity result. The order sum arrives as
 * an int extra under CheckoutPaymentActivity's sum key. It is shown in the description and
 * compared with the typed amount. The presenter's moneyAmount holds the choice: 0 means no change
 * and 1 means change, and the save button branches on it. The check-mark tint is read from
 * preferencesHelper's configuration, and onConfigReceived colours the rest of the screen.
 */
package com.talvonix.base.ui.checkout.payment.money

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import app.ui.StatusBarUtils
import app.ui.gone
import app.ui.setClickAction
import app.ui.show
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.ui.checkout.payment.CheckoutPaymentActivity
import com.talvonix.base.ui.common.BaseActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_checkout_payment_money.*
import org.zenvinex.core.NavigatorFactory

class CheckoutPaymentMoneyActivity : BaseActivity(), CheckoutPaymentMoneyView {

    companion object {
        /**
         * Key under which the summary string is put in the result Intent; callers read it through
         * getResultKey().
         */
        private var resultPaymentKey: String = "RESULT_PAYMENT_MONEY"

        fun getResultKey(): String {
            return resultPaymentKey
        }

        private var resultPaymentMethodKey: String = "RESULT_PAYMENT_MONEY_BACK_DETAILS"
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: CheckoutPaymentMoneyPresenter

    /**
     * One check icon is moved between text_no and text_yes and tinted again on each click; it is
     * assigned in initViews, so reading it earlier throws.
     */
    lateinit var mDrawableCheck: Drawable

    /**
     * Returns the Dagger-injected field, so the presenter Moxy uses is the injected one.
     */
    @ProvidePresenter
    fun providePresenter(): CheckoutPaymentMoneyPresenter {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_checkout_payment_money
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // On Lollipop and later the app bar is padded by the status bar height so its content sits
        // below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val statusBarHeight = StatusBarUtils.getStatusBarHeight()
            app_bar_layout.setPadding(0, statusBarHeight, 0, 0)
        }

        mDrawableCheck = ContextCompat.getDrawable(this, R.drawable.ic_check_accent)!!
        setupToolbar(toolbar_view, null, true, R.string.checkout_payment_money_toolbar_title, "")

        // The sum defaults to 0 when the extra is missing; a sum of 450 is formatted into the
        // description's placeholder.
        text_description.text = String.format(
            getString(R.string.checkout_payment_money_descr),
            intent.getIntExtra(CheckoutPaymentActivity.getSumKey(), 0)
        )

        // No change needed: mark "no" and return at once
        relative_no.setClickAction {
            // Tints the check with the configured text colour and shows it on the no row only.
            mDrawableCheck.setColorFilter(PorterDuffColorFilter(Color.parseColor(preferencesHelper.configuration?.section?.toolbar?.themeColors?.textColor), PorterDuff.Mode.SRC_IN))
            text_no.setCompoundDrawablesWithIntrinsicBounds(null, null, mDrawableCheck, null)
            text_yes.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            relative_edit_wrapper.gone()
            // 0 is the no-change value that btn_save also treats as needing no amount.
            presenter.moneyAmount = 0
            setResult(RESULT_OK, Intent().apply { putExtra(getResultKey(), getString(R.string.checkout_payment_nal_without_back)) })
            finish()
        }

        // Change needed: mark "yes" and show the amount input
        relative_yes.setClickAction {
            mDrawableCheck.setColorFilter(PorterDuffColorFilter(Color.parseColor(preferencesHelper.configuration?.section?.toolbar?.themeColors?.textColor), PorterDuff.Mode.SRC_IN))
            text_yes.setCompoundDrawablesWithIntrinsicBounds(null, null, mDrawableCheck, null)
            text_no.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            relative_edit_wrapper.show()
            // 1 makes btn_save require a typed amount above the order sum.
            presenter.moneyAmount = 1
        }

        edit_money.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text is skipped, so clearing the field leaves any earlier error in place.
                // With a sum of 450, typing 400 shows the error, while 450 or 500 clears it.
                if (s != null && s.isNotEmpty()) {
                    // The entered amount must not be below the order sum
                    if (intent.getIntExtra(
                            CheckoutPaymentActivity.getSumKey(),
                            0
                        ) > s.toString().toInt()
                    ) {
                        text_input_layout_money.error = getString(R.string.checkout_payment_money_error)
                    } else {
                        text_input_layout_money.error = ""
                    }
                }
            }
        })

        btn_save.setClickAction {
            // Tapping save does nothing while moneyAmount is null.
            if (presenter.moneyAmount != null) {
                // The change path needs a non-empty amount strictly above the sum. With a sum of
                // 450, 500 is accepted and 450 falls through to the error branch.
                if (presenter.moneyAmount == 1 && edit_money.text.toString().isNotEmpty() && intent.getIntExtra(
                        CheckoutPaymentActivity.getSumKey(),
                        0
                    ) < edit_money.text.toString().toInt()
                ) {
                    val intent = Intent()
                    intent.putExtra(
                        getResultKey(), String.format(
                            getString(R.string.checkout_payment_nal_with_back),
                            edit_money.text.toString()
                        )
                    )
                    // The presenter receives the amount before the activity finishes, and the
                    // result string embeds the typed text as entered.
                    presenter.applyAmount(edit_money.text.toString().toInt())
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else if (presenter.moneyAmount != 0) {
                    text_input_layout_money.error = getString(R.string.checkout_payment_money_error)
                } else {
                    val intent = Intent()
                    intent.putExtra(getResultKey(), getString(R.string.checkout_payment_nal_without_back))
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // If the navigator cannot navigate with this fragment manager, the activity simply
            // finishes. Otherwise the navigator goes back. Both cases consume the home event.
            if (!NavigatorFactory.getInstance(this).activityNavigator.canNavigate(supportFragmentManager)) {
                finish()
            } else {
                NavigatorFactory.getInstance(this).activityNavigator.goBack()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onConfigReceived(config: AppConfig) {
        // Recolours the toolbar, page background, save button and texts from the received
        // configuration.
        super.onConfigReceived(config)
        val toolbarColors = config.section?.toolbar?.themeColors
        toolbar_view.setBackgroundColor(Color.parseColor(toolbarColors?.toolbarBackgroundColor))
        toolbar_view.setTitleTextColor(Color.parseColor(toolbarColors?.toolbarTitleColor))

        val buttonColors = config.section?.theme?.save

        root.setBackgroundColor(Color.parseColor(config.section?.toolbar?.themeColors?.pageBackgroundColor))
        btn_save.setTextColor(Color.parseColor(buttonColors?.fontColorButton))
        // mutate() gives this screen its own drawable state, so recolouring it does not affect
        // other views using the same resource.
        val buttonDrawable =
            ContextCompat.getDrawable(this, R.drawable.button_border)?.mutate() as GradientDrawable
        buttonDrawable.setColor(Color.parseColor(buttonColors?.backgroundButton))
        // The width passed to setStroke is in pixels, so the border is 2 px at any screen density.
        buttonDrawable.setStroke(
            2,
            Color.parseColor(buttonColors?.borderButton)
        )
        btn_save.background = buttonDrawable

        text_description.setTextColor(Color.parseColor(config.section?.toolbar?.themeColors?.textColor))
        text_no.setTextColor(Color.parseColor(config.section?.toolbar?.themeColors?.textColor))
        text_yes.setTextColor(Color.parseColor(config.section?.toolbar?.themeColors?.textColor))
        edit_money.setTextColor(Color.parseColor(config.section?.toolbar?.themeColors?.textColor))
    }
}
