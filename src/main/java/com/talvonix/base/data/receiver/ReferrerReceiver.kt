/*
 * Captures the install-referrer broadcast, parses its referrer query string into key/value pairs
 * and keeps the five UTM values in private shared preferences. onReceive decodes and splits the
 * string, saveParams stores only the keys listed in utmParameters, and a local broadcast then
 * tells in-app listeners to read them again. getReferrerData reads the same file back into a
 * UtmSourceInfo, with an empty string for any key never saved. Writer and reader share the
 * companion's file name and key list, so the two must stay in step.
 */
package com.talvonix.base.data.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import com.talvonix.base.data.model.local.UtmSourceInfo
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class ReferrerReceiver : BroadcastReceiver() {

    companion object companion {
        // Broadcast action
        private var updateDataAction = "ACTION_UPDATE_DATA"

        // Preferences params file name
        private var referralParamsFile = "ReferralParamsFile"

        // Predefined Referral params
        private val utmParameters = arrayOf("utm_source", "utm_medium", "utm_term", "utm_content", "utm_campaign")

        fun getReferralParamsFile(): String {
            return referralParamsFile
        }

        fun getUtmParameters(): Array<String> {
            return utmParameters
        }

        fun saveParams(context: Context, params: Map<String, String>) {
            val editor = context.getSharedPreferences(getReferralParamsFile(), Context.MODE_PRIVATE).edit()
            // Keys in params that are not UTM names are dropped, and UTM names absent from params
            // keep any value stored earlier, so a later referrer overwrites only what it contains.
            getUtmParameters().forEach { Option ->
                params[Option]?.let {
                    editor.putString(Option, it)
                }
            }
            // commit writes synchronously, so the values are stored before onReceive sends its
            // update broadcast.
            editor.commit()
        }

        fun getReferrerData(context: Context): UtmSourceInfo {
            val sharedPref = context.getSharedPreferences(getReferralParamsFile(), Context.MODE_PRIVATE)
            val utmSource = sharedPref.getString(getUtmParameters()[0], "")
            val utmMedium = sharedPref.getString(getUtmParameters()[1], "")
            val utmTerm = sharedPref.getString(getUtmParameters()[2], "")
            val utmContent = sharedPref.getString(getUtmParameters()[3], "")
            val utmCampaign = sharedPref.getString(getUtmParameters()[4], "")
            return UtmSourceInfo(utmSource, utmMedium, utmTerm, utmContent, utmCampaign)
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        val params = HashMap<String, String>()
        if (intent == null || intent.action != "com.android.vending.INSTALL_REFERRER") {
            return
        }

        val referrer = intent.getStringExtra("referrer")
        if (referrer != null && referrer.isNotEmpty()) {
            val decodedReferrer: String
            try {
                // Decoding happens before splitting, so %26 and %3D in the raw string act as
                // separators just like & and =.
                decodedReferrer = URLDecoder.decode(referrer, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                // Nothing to do
                return
            }
            try {
                val unencodedOptions = decodedReferrer.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                for (unencodedOption in unencodedOptions) {
                    // For example, "utm_source=ads" gives [utm_source, ads]. Both "utm_term" and
                    // "utm_term=" give one part, because trailing empty parts are dropped, and are
                    // stored as AndroidApp. "a=b=c" gives three parts and is skipped, and an empty
                    // segment gives none.
                    val option = unencodedOption.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (option.size == 1) {
                        // if there is no param value, "AndroidApp" is stored instead
                        params[option[0]] = "AndroidApp"
                    } else if (option.size == 2) {
                        params[option[0]] = option[1]
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This runs even if parsing threw, and saves whatever pairs were collected before the
            // exception.
            saveParams(context, params)
            // notify local receivers that the referral params were updated
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(updateDataAction))
        }
    }
}
