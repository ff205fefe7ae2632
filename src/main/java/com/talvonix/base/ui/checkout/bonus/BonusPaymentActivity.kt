/*
 * Screen where the user chooses how many bonuses to spend at checkout and sends that number back
 * to the caller. The caller passes a counter string of the form "entered/max" and a current
 * amount, which becomes the edit field's hint. A text watcher clamps each typed value, first to
 * the stored user balance and then to the max read from the counter, and rewrites the counter to
 * match. Save returns the typed number, or the hint if the field is empty, as an OK result. Colors
 * are applied when the app config arrives.
 */
package com.talvonix.base.ui.checkout.bonus

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.setClickAction
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.data.model.remote.response.UserProfile
import com.talvonix.base.ui.common.BaseActivity
import com.mikepenz.materialize.util.UIUtils

class BonusPaymentActivity : BaseActivity(), BonusPaymentView {
    override fun getLayoutId(): Int
        = R.layout.activity_bonus_payment
    /**
     * Because this is lateinit, it must be assigned before initViews runs, since initViews calls
     * loadUserInfo and the text watcher reads preferenceHelper through it. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: BonusPaymentPresenter

    fun getPresenterInstance(): BonusPaymentPresenter = presenter

    override fun initViews(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val ABLayout = findViewById<AppBarLayout>(R.id.app_bar_layout)
            ABLayout.setPadding(0, UIUtils.getStatusBarHeight(this), 0, 0)
        }

        findViewById<TextView>(R.id.text_bonus_counter).text = intent.getStringExtra(bonusCounterKey)
        // The hint shows the current amount from the intent, defaulting to 0. Save falls back to
        // this hint when nothing is typed.
        findViewById<EditText>(R.id.edit_bonuses).hint = intent.getIntExtra(currentBonusKey, 0).toString()

        findViewById<EditText>(R.id.edit_bonuses).setSelection(findViewById<EditText>(R.id.edit_bonuses).text.toString().length)

        setupToolbar(findViewById(R.id.toolbar_view), View.OnClickListener { finish() }, true, R.string.bonus_payment, "")

        findViewById<EditText>(R.id.edit_bonuses).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {

            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // the counter reads "entered/max"; the part after the slash caps the input
                val maxBonusesStr = findViewById<TextView>(R.id.text_bonus_counter).text
                // The max is taken from whatever follows the first slash, so every rewrite of the
                // counter must keep the "/max" suffix. For "12/50" this gives 50.
                val maxBonuses = maxBonusesStr.subSequence(maxBonusesStr.indexOf("/") + 1, findViewById<TextView>(R.id.text_bonus_counter).text.length).toString().toInt()

                if (!charSequence.isNullOrEmpty()) {
                    val value = charSequence.toString().toInt()
                    // Calling setText makes onTextChanged fire again with the capped value, and
                    // that second pass updates the counter. Example: the counter is "0/50", the
                    // balance is 30 and the user types 40. The text becomes "30", the watcher runs
                    // again, 30 passes both checks, and the counter becomes "30/50".
                    if (value > presenter.preferenceHelper.user!!.bonuses) findViewById<EditText>(R.id.edit_bonuses).setText(presenter.preferenceHelper.user!!.bonuses.toString())
                    else if (value > maxBonuses) findViewById<EditText>(R.id.edit_bonuses).setText(maxBonuses.toString())
                    else findViewById<TextView>(R.id.text_bonus_counter).text = "$value/$maxBonuses"
                } else {
                    // An empty field resets the entered part to 0 and keeps the max.
                    findViewById<TextView>(R.id.text_bonus_counter).text = "0/$maxBonuses"
                }
            }
        })

        findViewById<Button>(R.id.btn_save).setClickAction {
            val intent = Intent()
            // With an empty field the hint's number is returned, so a caller always receives an
            // Int under "entered_bonuses".
            if (findViewById<EditText>(R.id.edit_bonuses).text.toString().isEmpty()) {
                intent.putExtra("entered_bonuses", findViewById<EditText>(R.id.edit_bonuses).hint.toString().toInt())
            } else intent.putExtra("entered_bonuses", findViewById<EditText>(R.id.edit_bonuses).text.toString().toInt())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        presenter.loadUserInfo()
    }

    override fun showActualBonuses(userProfile: UserProfile?) {
        // The description is filled from the stored user's balance and the configured cashback
        // limit, both read through the presenter.
        val text = String.format(
            getString(R.string.bucket_pay_boneses_description),
            presenter.preferenceHelper.user?.bonuses,
            presenter.preferenceHelper.configuration?.checkoutSettings?.cashback?.limit
        )

        findViewById<TextView>(R.id.text_bonus_description).text = text
    }

    override fun onConfigReceived(config: AppConfig) {
        super.onConfigReceived(config)
        val colors = config.section?.toolbar?.themeColors
        val buttonColors = config.section?.toolbar?.cart

        findViewById<RelativeLayout>(R.id.root).setBackgroundColor(Color.parseColor(colors?.backgroundColor))
        findViewById<Toolbar>(R.id.toolbar_view).setBackgroundColor(Color.parseColor(colors?.toolbarColor))
        findViewById<Toolbar>(R.id.toolbar_view).setTitleTextColor(Color.parseColor(colors?.text))

        findViewById<EditText>(R.id.edit_bonuses).setTextColor(Color.parseColor(colors?.textColor))
        findViewById<TextView>(R.id.text_bonus_counter).setTextColor(Color.parseColor(colors?.textColor))

        findViewById<Button>(R.id.btn_save).setTextColor(Color.parseColor(buttonColors?.fontColorButton))

        (ContextCompat.getDrawable(this, R.drawable.button_border)?.mutate() as GradientDrawable).apply {
            setColor(Color.parseColor(buttonColors?.backgroundColor))
            setStroke(2, Color.parseColor(buttonColors?.borderColor))
        }.also {
            findViewById<Button>(R.id.btn_save).background = it
        }

        findViewById<TextView>(R.id.text_bonus_description).setTextColor(Color.parseColor(colors?.textColor))

    }

    /**
     * These are the extra keys callers use. The value under bonusCounterKey must be an
     * "entered/max" string and the value under currentBonusKey an Int. Only this class can
     * reassign them.
     */
    companion object {
        var descriptionKey = "bonus_description"
            private set
        var currentBonusKey = "current_bonus"
            private set
        var bonusCounterKey = "bonus_counter"
            private set
    }
}
