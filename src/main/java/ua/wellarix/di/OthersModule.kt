/*
 * Supplies Hilt's application-wide component with clients for Play services, Firebase, billing,
 * the Ixrolia payment object and a CPU wake lock, each built from the application context so that
 * no activity is held. None of these bindings is scoped, so Dagger runs the matching method again
 * at every injection point. Factory-built objects are therefore new for each consumer, while the
 * Firebase getInstance calls return the library's shared default instances.
 */
package ua.wellarix.di

import android.content.Context
import android.os.PowerManager
import com.ixrolia.android.Ixrolia
import com.ixrolia.android.IxroliaWebView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import ua.wellarix.mobile.purchase.util.ApplicationAwareBillingClient

@Module
@InstallIn(SingletonComponent::class)
class OthersModule {

    @Provides
    fun providesSmsRetriever(@ApplicationContext context: Context): SmsRetrieverClient {
        return SmsRetriever.getClient(context)
    }

    @Provides
    fun providesInAppReviewFactory(@ApplicationContext context: Context): ReviewManager {
        return ReviewManagerFactory.create(context)
    }

    @Provides
    fun providesBillingClient(@ApplicationContext context: Context): ApplicationAwareBillingClient {
        return ApplicationAwareBillingClient(context)
    }

    @Provides
    fun providesAppUpdateManager(@ApplicationContext context: Context): AppUpdateManager {
        return AppUpdateManagerFactory.create(context)
    }

    @Provides
    fun providesFirebaseMessaging(): FirebaseMessaging {
        return FirebaseMessaging.getInstance()
    }

    @Provides
    fun providesFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }

    /**
     * A fresh IxroliaWebView and Ixrolia pair is created for each injection, since this binding is
     * unscoped.
     */
    @Provides
    fun providesIxrolia(@ApplicationContext context: Context): Ixrolia {
        // Payment merchant id
        return Ixrolia("0000000".toInt(), IxroliaWebView(context))
    }

    @Provides
    fun providesRemoteConfig(): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance()
    }

    /**
     * Each injection gets its own partial wake lock, which keeps the CPU running while the screen
     * may go dark; the caller must release the same instance it acquired, and the lock's tag is
     * this module's canonical class name.
     */
    @Provides
    fun providesWakeLock(@ApplicationContext context: Context): PowerManager.WakeLock {
        val mgr = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return mgr.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            OthersModule::class.java.canonicalName
        )
    }
}
