/*
 * Sends only ERROR-priority Timber entries to Crashlytics, plus any attached throwable; lower
 * priorities are dropped.
 */
package ua.wellarix.util

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 *  Crashlytics tree. Forwards error logs and their exceptions to Crashlytics.
 */
class CrashReportingTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.ERROR) {
            // The breadcrumb reads E/tag: message, and a null tag appears as null.
            FirebaseCrashlytics.getInstance().log("E/$tag: $message")
            if (t != null) {
                FirebaseCrashlytics.getInstance().recordException(t)
            }
        }
    }
}
