/*
 * Runs the SMS-code step of login: the user types a code, and it goes to the presenter when they
 * tap the button, press Done or type four characters. The presenter answers through
 * afterFailedVerifyCode, afterSuccessVerifyCode and afterSuccessSendCode. A 25-second countdown
 * hides the resend link until it finishes, and each successful resend restarts it. The button
 * colours are kept in fields. onConfigReceived fills them, and the text watcher reads them on
 * every change. initViews passes the phone from the arguments to the presenter and asks Firebase
 * for an instance token to use as the request id.
 */
package com.talvonix.base.ui.login.code

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import app.ui.gone
import app.ui.setClickAction
import app.ui.show
import com.talvonix.base.R.drawable as DrawableRes
import com.talvonix.base.R.layout as LayoutRes
import com.talvonix.base.R.string as StringRes
import com.talvonix.base.data.Results.UserHolder
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.ui.common.BaseFragment
import com.google.firebase.iid.FirebaseInstanceId
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_code_verification.*

class CodeVerificationFragment : BaseFragment(), CodeView {

    companion object Factory {
        /**
         * Bundle key under which newInstance stores the phone and initViews reads it back.
         */
        private var phoneKey = "key_phone"

        fun newInstance(phone: String) = CodeVerificationFragment().apply {
            val bundle = Bundle()
            bundle.putString(phoneKey, phone)
            arguments = bundle
        }
    }

    // Only one countdown exists at a time, because showResendTimer cancels the old one before
    // replacing it.
    private var timer: CountDownTimer? = null

    // Used only for the delayed focus-and-keyboard callback, which both onDestroyView and
    // onDestroy remove.
    private val handler = Handler()

    @Inject
    lateinit var codeVerificationPresenter: CodePresenter

    // All four colours start the same until onConfigReceived replaces them. Since afterTextChanged
    // reads these fields on each edit, a later config takes effect on the next keystroke.
    private var filledColor = "#ffffff"
    private var emptyColor = "#ffffff"
    private var filledTextColor = "#ffffff"
    private var emptyTextColor = "#ffffff"

    override fun getLayoutId() = LayoutRes.fragment_code_verification

    override fun initViews(savedInstanceState: Bundle?) {
        // Stays disabled until the text watcher sees at least one character.
        btn_verify_code.isEnabled = false
        btn_verify_code.setBackgroundColor(Color.parseColor(emptyColor))
        btn_verify_code.setTextColor(Color.parseColor(emptyTextColor))

        btn_verify_code.setClickAction { verifyCodeAction() }
        text_send_code_again.setClickAction {
            // Progress is shown before the resend. On success the presenter calls
            // afterSuccessSendCode, which restarts the countdown.
            showProgress(true)
            codeVerificationPresenter.resendCode()
        }

        // Focus and the forced keyboard come 350 ms later. onDestroyView clears the pending callback.
        handler.postDelayed({
            edit_sms_code.requestFocus()
            val imm = baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInputFromWindow(edit_sms_code.applicationWindowToken, InputMethodManager.SHOW_FORCED, 0)

        }, 350)


        edit_sms_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Enabled state and colours both follow whether the field holds any text.
                btn_verify_code.isEnabled = p0.toString().isNotEmpty()

                if (p0.toString().isNotEmpty()) {
                    val shape: GradientDrawable =
                        ContextCompat.getDrawable(requireBaseContext(), DrawableRes.button_bkg_wihout_border)?.mutate() as GradientDrawable
                    shape.setColor(Color.parseColor(filledColor))
                    btn_verify_code.background = shape
                    btn_verify_code.setTextColor(Color.parseColor(filledTextColor))
                } else {
                    val shape: GradientDrawable =
                        ContextCompat.getDrawable(requireBaseContext(), DrawableRes.button_bkg_wihout_border)?.mutate() as GradientDrawable
                    shape.setColor(Color.parseColor(emptyColor))
                    btn_verify_code.background = shape

                    btn_verify_code.setTextColor(Color.parseColor(emptyTextColor))
                }

                // A complete four-digit code is submitted automatically
                if (p0?.length == 4) verifyCodeAction()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // Done submits whatever length is typed. Returning true consumes the action, and other
        // actions fall through.
        edit_sms_code.setOnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                verifyCodeAction()
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false

        }

        // The countdown starts as soon as the screen opens.
        showResendTimer(true)

        val phone = arguments?.getString(phoneKey, "")

        // The presenter needs the phone before any checkSmsCode call.
        codeVerificationPresenter.setPhone(phone!!)

        val firebaseInstanceId = FirebaseInstanceId.getInstance()
        // The token arrives asynchronously. On failure only a stack trace is printed and the
        // presenter gets no request id.
        firebaseInstanceId.instanceId.addOnCompleteListener { task ->
            if (!task.isSuccessful) task.exception?.printStackTrace()
            else codeVerificationPresenter.setRequestId(task.result?.token!!)
        }

    }

    // Hides the keyboard, shows progress and sends the current text. The answer comes back as
    // afterFailedVerifyCode or afterSuccessVerifyCode.
    private fun verifyCodeAction() {
        hideKeyboard()
        showProgress(true)
        codeVerificationPresenter.checkSmsCode(edit_sms_code.text.toString())
    }

    private fun hideKeyboard() {
        val imm = baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(edit_sms_code.windowToken, 0)
    }

    override fun afterFailedVerifyCode() {
        show(text_invalid_code)
        // Clearing the field runs the text watcher, which disables the button and restores the
        // empty colours. Length 0 does not trigger a new submit.
        edit_sms_code.setText(null)

    }

    override fun afterSuccessSendCode() {
        showResendTimer(true)
    }

    override fun afterSuccessVerifyCode() {
        hideKeyboard()
        // Other subscribers learn of the logged-in user through the bus before the hosting
        // activity returns RESULT_OK and finishes.
        rxEventBus.post(UserHolder())
        gone(text_invalid_code)
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    // Resets the labels to the waiting state. Both callers pass true, so a fresh countdown always
    // follows.
    private fun showResendTimer(start: Boolean) {
        text_send_code_again.visibility = View.GONE
        text_code_not_come.visibility = View.VISIBLE
        text_time.visibility = View.VISIBLE
        if (start) {
            timer?.cancel()
            // 25000 ms total with 1000 ms ticks. onTick shows whole seconds by integer division,
            // so 12400 ms left displays 12.
            timer = object : CountDownTimer(25000, 1000) {

                override fun onFinish() {
                    // Safe calls are used because the timer can outlive the view until it is
                    // cancelled.
                    text_code_not_come?.visibility = View.GONE
                    text_time?.visibility = View.GONE
                    text_send_code_again?.visibility = View.VISIBLE
                }

                override fun onTick(millisUntilFinished: Long) {
                    text_time?.text = getString(StringRes.login_get_new_code_time, (millisUntilFinished / 1000).toString())
                }
            }
            timer?.start()
        }
    }

    override fun onConfigReceived(config: AppConfig) {
        super.onConfigReceived(config)
        val theme = config.section?.toolbar?.colors
        val btn = config.section?.theme?.login

        // Each of the four button colours must be present, and a missing one throws
        // NullPointerException at its !!.
        filledColor = theme?.filledColor!!
        emptyColor = theme.backgroundButton!!
        filledTextColor = theme.filledTextColor!!
        emptyTextColor = theme.fontColorButton!!


        edit_sms_code.setTextColor(Color.parseColor(theme.textColor))

        // Restyles the button to the empty state whatever the field currently holds.
        btn_verify_code.setTextColor(Color.parseColor(emptyTextColor))
        val shape: GradientDrawable =
            ContextCompat.getDrawable(requireBaseContext(), DrawableRes.button_bkg_wihout_border)?.mutate() as GradientDrawable
        shape.setColor(Color.parseColor(emptyColor))
        btn_verify_code.background = shape

        text_send_code_again.setTextColor(Color.parseColor(theme.fontColorKod))

        text_time.setTextColor(Color.parseColor(theme.secondaryTextColor))
        text_code_not_come.setTextColor(Color.parseColor(theme.secondaryTextColor))
        // The error text colour changes only when the login theme supplies one.
        btn?.fontColorErrore?.let { text_invalid_code.setTextColor(Color.parseColor(it)) }
        text_write_sms.setTextColor(Color.parseColor(theme.secondaryTextColor))

        image_phone?.setColorFilter(Color.parseColor(theme.iconColor), PorterDuff.Mode.SRC_IN)

    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown is stopped here rather than in onDestroyView, so it can tick while the
        // view is gone.
        timer?.cancel()
        timer = null
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        // Drops the pending focus callback before the view is torn down, so it never touches a
        // destroyed EditText.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }


}
