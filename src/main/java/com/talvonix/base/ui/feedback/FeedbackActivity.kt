/*
 * Runs a rating screen that collects three ratings from radio groups, plus an optional comment,
 * into the request object held by a FeedbackPresenter, which sends it. initViews fills the labels
 * from the stored user's feedback data (or finishes the screen when there is none) and wires the
 * listeners that change that request. onConfigReceived recolours the views and radio buttons from
 * the remote configuration's toolbar and feedback sections. The submit button and the close menu
 * action both show a progress dialog and call sendFeedback; onFeedbackSent hides the dialog and
 * finishes. Because presenter is lateinit, it must be assigned before any click or check listener
 * fires.
 */
package com.talvonix.base.ui.feedback

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.data.model.remote.response.UserProfile
import com.talvonix.base.ui.common.BaseActivity
import app.ui.drawable
import app.ui.gone
import app.ui.setClickAction
import app.ui.show
import app.ui.StatusBarUtils
import java.text.SimpleDateFormat
import java.util.Locale

class FeedbackActivity : BaseActivity(), FeedbackView {
    /**
     * Kept so the close item's title can be re-set with a coloured span after inflation.
     */
    private var menu: Menu? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Moves the app bar down by the status bar height; this is done only on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            findViewById<AppBarLayout>(R.id.app_bar_layout).setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0)
        }

        // Throws if no user is stored. bindUser may call finish, but initViews still goes on to
        // wire the listeners.
        bindUser(preferencesHelper.getUser()!!)
        setupToolbar(findViewById(R.id.toolbar_view),
            null, false,
            R.string.empty_string, "")

        findViewById<Button>(R.id.btn_submit).setClickAction {
            showProgressDialog(true)

            // A blank comment box leaves the request's existing comment untouched instead of
            // clearing it.
            if (findViewById<EditText>(R.id.edit_comment).text.toString().isNotEmpty()) {
                presenter.getRequest().setComment(findViewById<EditText>(R.id.edit_comment).text.toString())
            }

            // Submit passes false, and the close menu action passes true.
            presenter.sendFeedback(false)
        }

        findViewById<RadioGroup>(R.id.radio_group_operator).setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<View>(checkedId) as RadioButton
            // The rating is the checked button's child position plus one, so the first child gives
            // 1 and the third gives 3. If the request's rating object is null, the safe call drops
            // the value silently.
            val index = group.indexOfChild(radioButton)+1
            presenter.getRequest().rating?.operator = index
        }

        findViewById<RadioGroup>(R.id.radio_group_delivery).setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<View>(checkedId) as RadioButton
            val index = group.indexOfChild(radioButton)+1
            presenter.getRequest().rating?.courier = index
        }

        findViewById<RadioGroup>(R.id.radio_group_taste).setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<View>(checkedId) as RadioButton
            val index = group.indexOfChild(radioButton)+1
            presenter.getRequest().rating?.workshop = index
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater?.inflate(R.menu.menu_checkout_success, menu)
        this.menu = menu
        // Colours the whole title of the first menu item with the configured close colour. Throws
        // if configuration is null, and Color.parseColor throws IllegalArgumentException on a
        // malformed colour string.
        val s = SpannableString(this.menu?.getItem(0)?.title)
        s.setSpan(ForegroundColorSpan(Color.parseColor(preferencesHelper.configuration!!.section?.toolbar?.feedback?.fontColorClose)),
                0,
                s.length,
                0)
        this.menu?.getItem(0)?.title = s

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Closing still sends the feedback, with true, and the screen stays open until
            // onFeedbackSent runs.
            R.id.action_close -> {
                showProgressDialog(true)
                presenter.sendFeedback(true)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun bindUser(user: UserProfile) {
        // Hides any progress dialog before binding.
        showProgressDialog(false)

        if (user.feedback != null) {
            findViewById<TextView>(R.id.text_operator).text = user.feedback?.ratingTitles?.operator
            findViewById<TextView>(R.id.text_delivery).text = user.feedback?.ratingTitles?.courier
            findViewById<TextView>(R.id.text_taste).text = user.feedback?.ratingTitles?.workshop

            // The delivery time is parsed as "yyyy-MM-dd HH:mm:ss" and shown as "dd.MM.yyyy" in
            // the default locale. A string in any other shape makes parse throw ParseException.
            val dtf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val dtf1 = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

            findViewById<TextView>(R.id.text_feedback_delivery_time).text = getString(R.string.feedback_delivery_time, dtf1.format(dtf.parse(user.feedback?.deliveryTime)))

            // For pickup orders the courier rating row is hidden, so that rating stays unset.
            if (user.feedback!!.isPickup) {
                findViewById<LinearLayout>(R.id.linear_delivery).gone()
            }
        } else {
            // finish does not return from this method, so the scroll view below is still shown.
            finish()
        }

        findViewById<ScrollView>(R.id.scrollview_content).show()
    }

    override fun onFeedbackSent() {
        showProgressDialog(false)
        finish()
    }

    @SuppressLint("ObsoleteSdkInt")
    @Suppress("DEPRECATION")
    override fun onConfigReceived(config: AppConfig) {
        super.onConfigReceived(config)

        // Every colour below comes from these two nullable config sections and goes through
        // Color.parseColor.
        val v = config.section?.toolbar?.themeColors
        val feedback = config.section?.toolbar?.feedback
        findViewById<RelativeLayout>(R.id.root).setBackgroundColor(Color.parseColor(v?.backgroundColor))
        findViewById<android.support.v7.widget.Toolbar>(R.id.toolbar_view).setBackgroundColor(Color.parseColor(v?.toolbarColor))
        findViewById<android.support.v7.widget.Toolbar>(R.id.toolbar_view).setTitleTextColor(Color.parseColor(v?.text))

        findViewById<EditText>(R.id.edit_comment).setTextColor(Color.parseColor(feedback?.fontColorComment))
        findViewById<TextView>(R.id.text_taste).setTextColor(Color.parseColor(feedback?.textColor))
        findViewById<TextView>(R.id.text_operator).setTextColor(Color.parseColor(feedback?.textColor))
        findViewById<TextView>(R.id.text_delivery).setTextColor(Color.parseColor(feedback?.textColor))
        findViewById<TextView>(R.id.text_description).setTextColor(Color.parseColor(feedback?.descriptionColor))
        findViewById<TextView>(R.id.text_feedback_delivery_time).setTextColor(Color.parseColor(feedback?.descriptionColor))
        findViewById<Button>(R.id.btn_submit).setTextColor(Color.parseColor(feedback?.fontColorButton))

        // mutate gives this button its own drawable state, so recolouring it does not change other
        // users of the button_border resource. The stroke width is 2 pixels.
        val drawable = ContextCompat.getDrawable(this, R.drawable.button_border)?.mutate() as GradientDrawable
        drawable.setColor(Color.parseColor(feedback?.backgroundButton))
        drawable.setStroke(2, Color.parseColor(feedback?.borderButton))

        // All nine buttons share radioColor. Their icon pairs repeat in a cycle of three: one,
        // two, three.
        styleRadioButton(findViewById(R.id.radio_button_1), Color.parseColor(feedback?.radioColor), R.drawable.one_plus, R.drawable.one_minus)
        styleRadioButton(findViewById(R.id.radio_button_2), Color.parseColor(feedback?.radioColor), R.drawable.two_plus, R.drawable.two_minus)
        styleRadioButton(findViewById(R.id.radio_button_3), Color.parseColor(feedback?.radioColor), R.drawable.three_plus, R.drawable.three_minus)
        styleRadioButton(findViewById(R.id.radio_button_4), Color.parseColor(feedback?.radioColor), R.drawable.one_plus, R.drawable.one_minus)
        styleRadioButton(findViewById(R.id.radio_button_5), Color.parseColor(feedback?.radioColor), R.drawable.two_plus, R.drawable.two_minus)
        styleRadioButton(findViewById(R.id.radio_button_6), Color.parseColor(feedback?.radioColor), R.drawable.three_plus, R.drawable.three_minus)
        styleRadioButton(findViewById(R.id.radio_button_7), Color.parseColor(feedback?.radioColor), R.drawable.one_plus, R.drawable.one_minus)
        styleRadioButton(findViewById(R.id.radio_button_8), Color.parseColor(feedback?.radioColor), R.drawable.two_plus, R.drawable.two_minus)
        styleRadioButton(findViewById(R.id.radio_button_9), Color.parseColor(feedback?.radioColor), R.drawable.three_plus, R.drawable.three_minus)

        findViewById<Button>(R.id.btn_submit).background = drawable
    }

    /**
     * Must be set before the first click or check event, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: FeedbackPresenter

    /**
     * Returns the same instance as presenter, so it has the same lateinit requirement.
     */
    fun providePresenter(): FeedbackPresenter {
        return presenter
    }

    /**
     * Builds a StateListDrawable whose checked state shows activeDrawable tinted with SRC_IN,
     * which keeps the icon's shape but replaces its colours. The empty state set matches any
     * state, so it must be added last: the list uses the first entry that matches. The inactive
     * icon keeps its own colours.
     */
    private fun styleRadioButton(radioButton: RadioButton, color: Int, activeDrawable: Int, inactiveDrawable: Int) {
        val states = StateListDrawable()
        val checked = drawable(activeDrawable)
        checked?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        states.addState(intArrayOf(android.R.attr.state_checked), checked)
        states.addState(intArrayOf(), drawable(inactiveDrawable))
        radioButton.setButtonDrawable(states)
    }
}
