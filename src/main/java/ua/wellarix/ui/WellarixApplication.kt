/*
 * Application class that sets up Hilt injection, the WorkManager configuration and startup tasks.
 * WorkManager gets its configuration from this class, with the Hilt worker factory, so
 * assisted-inject workers receive their dependencies. onCreate calls super first, so the injected
 * fields are set before the notification channels, logging, billing lifecycle observer and
 * app-opened call use them.
 */
package ua.wellarix.ui

import android.util.Log

import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

import timber.log.Timber

import ua.wellarix.mobile.domain.interactor.UserInteractor
import ua.wellarix.mobile.notification.util.createNotificationChannels
import ua.wellarix.mobile.purchase.util.ApplicationAwareBillingClient
import ua.wellarix.util.CrashReportingTree

@HiltAndroidApp
class WellarixApplication : Hilt_WellarixApplication(), Configuration.Provider {

    @Inject
    lateinit var billingClient: ApplicationAwareBillingClient

    @Inject
    lateinit var userInteractor: UserInteractor

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    private fun setUpTimber() {
        Timber.plant(CrashReportingTree())
    }

    /**
     * Uses the injected factory, so WorkManager must not ask for this before injection has run;
     * logs below INFO are dropped.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .setMinimumLoggingLevel(Log.INFO)
            .build()

    override fun onCreate() {
        super.onCreate()
        createNotificationChannels()
        setUpTimber()
        // The billing client follows the whole process's lifecycle, not a single activity's.
        ProcessLifecycleOwner.get().lifecycle.addObserver(billingClient)
        userInteractor.applicationOpened()
    }
}
