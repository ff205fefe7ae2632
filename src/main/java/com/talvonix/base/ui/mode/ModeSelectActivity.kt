/*
 * Lets the user pick one of two ordering modes listed in the app config, stores the choice and
 * opens the next screen. initViews sets up the toolbar and calls presenter.loadConfig. showConfig,
 * the ModeSelectView callback, fills two rows from the config's delivery-type map, disables rows
 * the stored city does not allow, and wires the row clicks. A click runs selectDelivery or
 * selectPickup, sometimes only after a confirmation dialog; each writes selectedMode and checkout
 * settings to preferencesHelper before starting another activity. onConfigReceived recolours the
 * views from the config's start theme.
 */
package com.talvonix.base.ui.mode

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AlertDialog

import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.data.model.remote.response.MenuPositionResponse
import com.talvonix.base.ui.address.RestaurantAddressActivity
import com.talvonix.base.ui.common.BaseActivity
import com.talvonix.base.ui.main.MainActivity
import com.google.gson.internal.LinkedTreeMap

import app.ui.setClickAction
import app.ui.show

import com.vicpin.krealmextensions.deleteAll

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_select_mode.*

class ModeSelectActivity : BaseActivity(), ModeSelectView {

    override fun getLayoutId(): Int
        = R.layout.activity_select_mode

    @Inject
    lateinit var presenter: ModeSelectPresenter

    override fun initViews(savedInstanceState: Bundle?) {
        // On API 21 and above the app bar gets top padding equal to the status bar height; older
        // versions keep the layout's own padding.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            app_bar_layout.setPadding(0, com.mikepenz.materialize.util.UIUtils.getStatusBarHeight(this), 0, 0)
        }
        setupToolbar(toolbar_view, null, false, R.string.app_name, "")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The rows get their text, tags and click handlers only in showConfig, so until it runs,
        // tapping a row does nothing.
        presenter.loadConfig()

        // With the openAddress extra set, the address screen is started on top of this one
        // straight away, while this screen still loads its config underneath.
        if (intent.getBooleanExtra("openAddress", false)) {
            val intent = Intent(this, RestaurantAddressActivity::class.java)
            startActivity(intent)
        }
    }

    override fun showConfig(appConfig: AppConfig?) {
        val info = appConfig?.section?.pages?.modeSelect
        val city = preferencesHelper.city
        // The map must have at least one entry, and the cast needs a non-null value. Gson's
        // LinkedTreeMap keeps insertion order, so entry 0 goes to row 1 and entry 1 to row 2. For
        // example, {"delivery": "Delivery", "pickup": "Pickup"} gives row 1 the text "Delivery"
        // and the tag "delivery".
        val deliveryTypes = appConfig?.section?.pages?.modeSelect?.deliveryTypes as LinkedTreeMap<String, String>
        text_title_1.text = deliveryTypes.values.toTypedArray()[0]
        text_title_1.tag = deliveryTypes.keys.toTypedArray()[0]
        // With a single entry, row 2 keeps its layout text and has no tag, so the tag checks below
        // never match it.
        if (deliveryTypes.size > 1) {
            text_title_2.text = deliveryTypes.values.toTypedArray()[1]
            text_title_2.tag = deliveryTypes.keys.toTypedArray()[1]
        }

        // A stored city is required here; after this line Kotlin treats city as non-null, which
        // lets the pickup check use it without a safe call.
        if (!city?.isDelivery!!) {
            if (text_title_1.tag == "delivery") {
                // Each disabled row shows its subtitle. The click handlers check isEnabled, so
                // taps on a disabled row are ignored.
                text_subtitle_1.show()
                text_title_1.isEnabled = false
            }
            if (text_title_2.tag == "delivery") {
                text_subtitle_2.show()
                text_title_2.isEnabled = false
            }
        }
        if (!city.isPickup) {
            if (text_title_1.tag == "pickup") {
                text_subtitle_1.show()
                text_title_1.isEnabled = false
            }
            if (text_title_2.tag == "pickup") {
                text_subtitle_2.show()
                text_title_2.isEnabled = false
            }
        }
        // In all four branches below, the dialog appears only when a mode is already stored and
        // differs from the value the target method will write. When nothing is stored yet, or the
        // stored value matches, the switch happens immediately.
        container_1.setClickAction {
            if (text_title_1.isEnabled) {
                if (text_title_1.tag == "pickup") {
                    // selectedMode (the pickup flag) is "true" for pickup, "false" for delivery and null before any
                    // choice. When a different mode was saved earlier, the switch waits for the
                    // user to confirm in the dialog. Confirming resets the stored menu position
                    // and logs out before switching.
                    if (presenter.preferenceHelper.selectedMode != null
                            && presenter.preferenceHelper.selectedMode != "true") {
                        // The listener runs only on the positive button. The stored state is
                        // cleared before the select method writes the new mode.
                        showModeDialog(DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                            MenuPositionResponse().deleteAll()
                            presenter.logout()
                            selectDelivery()
                        })
                    } else selectDelivery()
                } else {
                    if (presenter.preferenceHelper.selectedMode != null
                            && presenter.preferenceHelper.selectedMode == "true") {
                        showModeDialog(DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                            MenuPositionResponse().deleteAll()
                            presenter.logout()
                            selectPickup()
                        })
                    } else selectPickup()
                }
            }
        }
        container_2.setClickAction {
            if (text_title_2.isEnabled) {
                if (text_title_2.tag == "delivery") {
                    if (presenter.preferenceHelper.selectedMode != null
                            && presenter.preferenceHelper.selectedMode == "true") {
                        showModeDialog(DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                            MenuPositionResponse().deleteAll()
                            presenter.logout()
                            selectPickup()
                        })
                    } else selectPickup()
                } else {
                    if (presenter.preferenceHelper.selectedMode != null
                            && presenter.preferenceHelper.selectedMode != "true") {
                        showModeDialog(DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                            MenuPositionResponse().deleteAll()
                            presenter.logout()
                            selectDelivery()
                        })
                    } else selectDelivery()
                }
            }
        }
        // The title comes from the same modeSelect section as the delivery types, and it is null
        // if that section is missing.
        toolbar_view.title = info?.title
    }

    private fun selectDelivery() {
        // The configuration and its pickupSettings must both exist, or the !! throws before the
        // mode is saved. This path opens the address screen without clearing the back stack.
        preferencesHelper.selectedMode = "true"
        val settings = preferencesHelper.configuration?.pickupSettings!!
        saveMode(settings)
        val intent = Intent(this, RestaurantAddressActivity::class.java)
        startActivity(intent)
    }

    private fun selectPickup() {
        preferencesHelper.selectedMode = "false"
        val settings = preferencesHelper.configuration?.deliverySettings!!
        saveMode(settings)
        // Saves a banner whose only name is the pickup_in_home string, replacing any restaurant
        // banner stored earlier.
        val modeInfo = AppConfig.PickupModeInfo()
        modeInfo.name = getString(R.string.pickup_in_home)
        preferencesHelper.saveRestaurantBanner(modeInfo)
        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes this screen and everything beneath it, so
        // MainActivity becomes the root of the task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun showModeDialog(okClickListener: DialogInterface.OnClickListener) {
        val buttonsTheme = presenter.preferenceHelper.configuration?.section?.theme?.alert
        val dialog = AlertDialog.Builder(this)
                .setMessage(getString(R.string.change_mode_msg))
                .setNegativeButton(R.string.change_mode_cancel, DialogInterface.OnClickListener { dialogInterface, _ ->
                    dialogInterface.dismiss()
                })
                .setPositiveButton(R.string.change_mode_ok, okClickListener)
                .create()
        // Colours are applied after show() because AlertDialog creates its buttons only when
        // shown, and getButton would return null earlier.
        dialog.show()
        // Both theme values must be parseable colour strings; parseColor throws on anything else.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor(buttonsTheme?.background)))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(buttonsTheme?.button))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(buttonsTheme?.button))

    }

    // The stored config is read, the given settings are marked as selected, and the result is
    // assigned back. If nothing is stored, null is assigned back.
    private fun saveMode(settings: AppConfig.CheckoutSettings) {
        val config = preferencesHelper.config
        config?.setSelectedSettings(settings)
        preferencesHelper.config = config
    }

    override fun onConfigReceived(config: AppConfig) {
        // The base class runs first, and then this screen's views are recoloured from the start
        // theme.
        super.onConfigReceived(config)
        val colorScheme = config.section?.theme?.start
        toolbar_view.setBackgroundColor(Color.parseColor(colorScheme?.startNavbar))
        toolbar_view.setTitleTextColor(Color.parseColor(colorScheme?.toolbarTitleColor))
        content.setBackgroundColor(Color.parseColor(colorScheme?.background))
        text_title_1.setTextColor(Color.parseColor(colorScheme?.titleColor))
        text_title_2.setTextColor(Color.parseColor(colorScheme?.titleColor))
        text_subtitle_1.setTextColor(Color.parseColor(colorScheme?.titleColor))
        text_subtitle_2.setTextColor(Color.parseColor(colorScheme?.titleColor))
        divider_1.setBackgroundColor(Color.parseColor(colorScheme?.dividerColor))
        divider_2.setBackgroundColor(Color.parseColor(colorScheme?.dividerColor))
        // SRC_IN replaces the arrow's colours with the toolbar title colour but keeps its alpha
        // shape.
        image_arrow_1?.setColorFilter(Color.parseColor(colorScheme?.toolbarTitleColor), PorterDuff.Mode.SRC_IN)
        image_arrow_2?.setColorFilter(Color.parseColor(colorScheme?.toolbarTitleColor), PorterDuff.Mode.SRC_IN)
    }
}
