/*
 * Collects a phone number and hands it to the presenter for checking. When the check succeeds, the
 * presenter calls redirectToConfirmCode. That method opens the code-verification screen with the
 * same raw number from the input. The input colours and the send button's colours come from the
 * app config.
 */
package com.talvonix.base.ui.login.phone

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.inputmethod.EditorInfo
import app.ui.setClickAction
import com.talvonix.base.R.drawable as DrawableRes
import com.talvonix.base.R.id as IdRes
import com.talvonix.base.R.layout as LayoutRes
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.ui.common.BaseFragment
import com.talvonix.base.ui.login.code.CodeVerificationFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_phone.*
import org.zenvinex.core.NavigatorFactory

class PhoneNumberFragment : BaseFragment(), PhoneView {

    companion object Factory {
        fun newInstance() = PhoneNumberFragment().apply {
            arguments = Bundle()
        }
    }

    @Inject
    lateinit var phonePresenter: PhonePresenter

    override fun getLayoutId() = LayoutRes.fragment_phone

    override fun initViews(savedInstanceState: Bundle?) {

        // The button and the keyboard's Done action both go through submitPhone. The listener
        // consumes only Done.
        btn_send_phone_number.setClickAction { submitPhone() }
        edit_phone_number.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitPhone()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun submitPhone() {
        showProgress(true)
        // The input's raw text is read again in redirectToConfirmCode. The number passed on is
        // therefore whatever the field holds at redirect time.
        val phone = edit_phone_number.rawText

        phonePresenter.checkPhoneNumber(phone)
    }

    override fun redirectToConfirmCode() {
        val phone = edit_phone_number.rawText
        // Puts a CodeVerificationFragment for this number into frame_fragment_container through
        // the navigator chain.
        NavigatorFactory.getInstance(activity).getFragmentNavigator()
            .addFragment(CodeVerificationFragment.newInstance(phone), IdRes.frame_fragment_container)
            .next()
            .finish()
    }

    override fun onConfigReceived(config: AppConfig) {
        super.onConfigReceived(config)
        val toolBar = config.section?.toolbar?.colors
        val btn = config.section?.theme?.login
        // Nothing is restyled unless both the toolbar colours and the login theme are present.
        if (toolBar == null || btn == null) return
        text_phone_holder.setTextColor(Color.parseColor(toolBar?.textColor))
        edit_phone_code.setTextColor(Color.parseColor(toolBar?.textColor))
        edit_phone_number.setTextColor(Color.parseColor(toolBar?.textColor))

        // mutate() keeps the tint on this field's own background instead of every view sharing
        // that drawable.
        edit_phone_code.background.mutate().setColorFilter(Color.parseColor(btn?.primary), PorterDuff.Mode.SRC_ATOP)
        edit_phone_number.background.mutate().setColorFilter(Color.parseColor(btn?.primary), PorterDuff.Mode.SRC_ATOP);

        btn_send_phone_number.setTextColor(Color.parseColor(toolBar?.filledTextColor))
        // Unlike the code screen, this button gets the filled colours at once, without waiting for
        // input.
        val shape: GradientDrawable =
            ContextCompat.getDrawable(requireBaseContext(), DrawableRes.button_bkg_wihout_border)?.mutate() as GradientDrawable
        shape.setColor(Color.parseColor(toolBar?.filledColor))
        btn_send_phone_number.background = shape
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
