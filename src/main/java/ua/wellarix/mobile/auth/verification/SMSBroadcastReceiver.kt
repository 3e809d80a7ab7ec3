/*
 * Receives the SMS Retriever broadcast and, on a successful status, passes the consent intent it
 * carries to the callback given at construction. Other actions and failed statuses are dropped
 * without calling back.
 */
package ua.wellarix.mobile.auth.verification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SMSBroadcastReceiver(
    private val smsIntentReceived: (Intent) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return

        val extras = intent.extras!!
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status

        if (status.statusCode == CommonStatusCodes.SUCCESS) {
            // A missing consent intent is replaced by an empty Intent, so the callback never
            // receives null.
            val smsIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT) ?: Intent()
            smsIntentReceived(smsIntent)
        }
    }
}
