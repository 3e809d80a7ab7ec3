package ua.wellarix.mobile.auth.verification

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * Launches the SMS User Consent intent that SMSBroadcastReceiver hands over, and returns the whole
 * message text once the user allows reading it. A refusal, or a result without the message, gives
 * null.
 */
class SMSCodeContract : ActivityResultContract<Intent, String?>() {

    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        if (resultCode != Activity.RESULT_OK) return null
        return intent?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
    }
}
