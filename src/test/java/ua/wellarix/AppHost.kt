package ua.wellarix

import android.app.Activity
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import backend.BackendServer
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import androidx.navigation.fragment.NavHostFragment
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import java.net.HttpURLConnection
import java.io.File
import java.net.URL
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import ua.wellarix.ui.WellarixApplication
import ua.wellarix.ui.main.MainActivity

/**
 * The host's part of running the app under Robolectric: the backend stand-in on a loopback port
 * with the app's API setting pointed at it, MainActivity launched from the manifest with the real
 * application and Hilt graph, the device's part (the app's services, media lengths, other apps'
 * screens, notifications and pushes), and what a user does (tap, type, touch, swipe, drag, back,
 * wait) on the shown windows, with the screen printed as text.
 */
object AppHost {
    val server: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty("wellarix.api.url", it.baseUrl()) }
    }

    /**
     * Call before the application is created (from @BeforeClass), so its Retrofit clients reach the
     * server. A test class with its own Robolectric config runs in another sandbox with its own
     * server, so the setting is pointed back at this one.
     */
    fun startServer() = server.also { System.setProperty("wellarix.api.url", it.baseUrl()) }

    /** The main activity's navigation host. */
    fun navHost(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    fun launch(): ActivityController<MainActivity> {
        startServer()
        // WorkManager keeps its instance in a static for all the tests of a sandbox, which would run
        // later tests' work with the first test's application (its Hilt graph and signed-in user).
        val app = RuntimeEnvironment.getApplication() as WellarixApplication
        val config = app.workManagerConfiguration
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            val link = source.javaClass.getDeclaredField("dataSource").apply { isAccessible = true }.get(source).toString()
            ShadowMediaPlayer.MediaInfo(mp3Millis(if (link.startsWith("http")) URL(link).readBytes() else File(link).readBytes()), 0)
        }
        hostServices()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        return controller
    }

    /**
     * Lets background work and the main looper run: the app's coroutines run on real threads and
     * post their results to the main looper.
     */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            startServices()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets real time pass with the app's clock running along (timers, animations, playback). */
    fun run(millis: Long) {
        val end = System.currentTimeMillis() + millis
        var last = System.currentTimeMillis()
        while (last < end) {
            Thread.sleep(20)
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            startServices()
            last = now
        }
    }

    /** The app's own services (the manifest's, in its package), each as the controller of its one instance. */
    val services = mutableMapOf<String, ServiceController<out Service>>()
    private var startId = 0

    /**
     * Creates the app's own services, and has a bindService to one of them connect to its binder, as
     * Android's BIND_AUTO_CREATE does; Robolectric would connect it to no service.
     */
    fun hostServices() {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services.orEmpty()
            .filter { it.name.startsWith(app.packageName + ".") }.forEach { info ->
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(info.name) as Class<Service>
                val controller = Robolectric.buildService(type).create()
                services[info.name] = controller
                val intent = Intent(app, type)
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                    intent, ComponentName(app, type), controller.get().onBind(intent)
                )
            }
    }

    /** Hands each startService of the app to its service's onStartCommand, as Android does. */
    private fun startServices() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedService ?: return
            services[intent.component?.className]?.startCommand(0, ++startId)
        }
    }

    /**
     * The length of an MPEG-1 Layer III file, as a media player reads it: its frames (1152 samples
     * each) counted from their headers.
     */
    private fun mp3Millis(bytes: ByteArray): Int {
        val kbps = intArrayOf(0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320)
        val rates = intArrayOf(44100, 48000, 32000)
        var at = 0
        var samples = 0L
        var rate = 48000
        while (at + 4 <= bytes.size && bytes[at].toInt() and 0xFF == 0xFF && bytes[at + 1].toInt() and 0xFE == 0xFA) {
            val header = bytes[at + 2].toInt() and 0xFF
            rate = rates[(header shr 2) and 3]
            at += 144 * kbps[header shr 4] * 1000 / rate + ((header shr 1) and 1)
            samples += 1152
        }
        return (samples * 1000 / rate).toInt()
    }

    /** Waits until [condition] holds, letting the app run meanwhile. */
    fun waitFor(millis: Long = 10000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return condition()
    }

    fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) }
        else listOf(root)

    fun shown(view: View): Boolean = view.isShown && view.width >= 0

    fun idName(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    /** The root views of the activity's shown windows, topmost first: dialogs, sheets and pop-ups over its own. */
    fun windows(activity: Activity): List<View> {
        val global = WindowManagerGlobal.getInstance()
        return global.viewRootNames.map { global.getRootView(it) }.reversed().filter { root ->
            root.isShown && (root === activity.window.decorView ||
                generateSequence(root.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity })
        }
    }

    /** The view with that id name or that visible text, in the topmost window that has one. */
    fun find(activity: Activity, target: String): View? = windows(activity).firstNotNullOfOrNull { window ->
        val shown = views(window).filter(::shown)
        shown.firstOrNull { idName(it) == target } ?: shown.firstOrNull { it is TextView && it.text?.toString() == target }
    }

    fun tap(activity: MainActivity, target: String) {
        var view = find(activity, target) ?: error("Nothing shown is called $target")
        // A text inside a clickable row taps the row.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }

    fun type(activity: MainActivity, id: String, text: String) {
        (find(activity, id) as? EditText ?: error("No field $id")).setText(text)
    }

    /** Back closes the topmost dialog, sheet or pop-up first, else goes back in the activity. */
    fun back(activity: MainActivity) {
        val top = windows(activity).first()
        if (top === activity.window.decorView) activity.onBackPressedDispatcher.onBackPressed()
        else listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
    }

    /** Submits a query in a search field, as the keyboard's search key does. */
    fun submit(activity: MainActivity, id: String, text: String) {
        val view = find(activity, id) ?: error("No field $id")
        (generateSequence(view) { it.parent as? View }.firstOrNull { it is SearchView } as? SearchView)
            ?.setQuery(text, true) ?: error("No search field $id")
    }

    /** Chooses a toolbar item, as its icon or its overflow entry does. */
    fun menu(activity: MainActivity, itemId: Int) {
        val toolbar = windows(activity).flatMap(::views).filterIsInstance<Toolbar>().filter(::shown)
            .firstOrNull { it.menu.findItem(itemId) != null } ?: error("No toolbar item ${activity.resources.getResourceEntryName(itemId)}")
        toolbar.menu.performIdentifierAction(itemId, 0)
        settle(300)
    }

    private fun touchEvent(view: View, action: Int, x: Float, y: Float) {
        val event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x * view.width, y * view.height, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /** A tap on a view at shares of its width and height. */
    fun touch(view: View, x: Float, y: Float) {
        touchEvent(view, MotionEvent.ACTION_DOWN, x, y)
        touchEvent(view, MotionEvent.ACTION_UP, x, y)
        settle(200)
    }

    /** A long press on a view at shares of its width and height. */
    fun press(view: View, x: Float, y: Float) {
        touchEvent(view, MotionEvent.ACTION_DOWN, x, y)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        touchEvent(view, MotionEvent.ACTION_UP, x, y)
        settle(200)
    }

    /** A user's drag of a seek bar's thumb to [value]. */
    fun seek(bar: SeekBar, value: Int) {
        val listener = shadowOf(bar).onSeekBarChangeListener
        listener.onStartTrackingTouch(bar)
        ProgressBar::class.java.getDeclaredMethod("setProgressInternal", Int::class.java, Boolean::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(bar, value, true, false)
        listener.onStopTrackingTouch(bar)
        settle(300)
    }

    /**
     * The screens the app opened since the last call (a share sheet, a web page, the store); the user
     * backs out of those opened for a result (the payment SDK's Google Pay screen).
     */
    fun startedScreens(activity: MainActivity): List<Intent> {
        val shadow = shadowOf(activity)
        return generateSequence { shadow.nextStartedActivityForResult }.toList().map { started ->
            if (started.requestCode >= 0) shadow.receiveResult(started.intent, Activity.RESULT_CANCELED, null)
            started.intent
        }
    }

    /** An FCM data message reaching the service the manifest names for FCM, as Firebase delivers it. */
    fun push(data: Map<String, String>) {
        val app = RuntimeEnvironment.getApplication()
        val name = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0
        ).single().serviceInfo.name
        (services.getValue(name).get() as FirebaseMessagingService)
            .onMessageReceived(RemoteMessage.Builder("100000000000@fcm.googleapis.com").setData(data).build())
    }

    /** A tap on the newest notification: its intent starts the app's activity in a new task. */
    fun openNotification(): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        val newest = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.maxByOrNull { it.`when` }
            ?: error("No notification")
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(newest.contentIntent).savedIntents.last()).setup()
        settle()
        return controller
    }

    private var toastShown: Toast? = null

    /** The activity's, or the dialog fragment's that shows the window, else a pop-up's. */
    private fun windowName(activity: MainActivity, window: View): String {
        if (window === activity.window.decorView) return activity.javaClass.simpleName
        fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(activity.supportFragmentManager).filterIsInstance<DialogFragment>()
            .firstOrNull { it.dialog?.window?.decorView === window }?.javaClass?.simpleName ?: "pop-up"
    }

    /**
     * Each shown window, topmost first, and in it each shown view with an id, a text or a click, one
     * a line, indented by depth; a toast shown since the last screen comes first.
     */
    fun screen(activity: MainActivity): String {
        val lines = mutableListOf<String>()
        ShadowToast.getLatestToast()?.takeIf { it !== toastShown }?.let {
            toastShown = it
            lines += "Toast \"${ShadowToast.getTextOfLatestToast()}\""
        }
        fun walk(view: View, depth: Int) {
            if (!shown(view)) return
            val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            val id = idName(view)
            if (text != null || id != null || view.isClickable) {
                lines += "  ".repeat(depth) + listOfNotNull(
                    view.javaClass.simpleName,
                    id?.let { "#$it" },
                    text?.let { "\"${it.replace("\n", " ")}\"" },
                    "[clickable]".takeIf { view.isClickable }
                ).joinToString(" ")
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it), depth + 1) }
        }
        windows(activity).forEach { window ->
            lines += "-- window " + windowName(activity, window)
            walk(window, 0)
        }
        return lines.joinToString("\n")
    }

    /** One call to the server, as the holder of [token] if one is given; returns the status and the body. */
    fun call(method: String, path: String, token: String? = null, form: String? = null, json: String? = null): Pair<Int, String> {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        (form ?: json)?.let { body ->
            connection.doOutput = true
            connection.setRequestProperty(
                "Content-Type", if (form != null) "application/x-www-form-urlencoded" else "application/json"
            )
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val code = connection.responseCode
        val text = (if (code < 400) connection.inputStream else connection.errorStream)?.bufferedReader()?.readText()
        return code to text.orEmpty()
    }

    /** Signs the app in with a phone number, with the code the stand-in server issued. */
    fun signIn(activity: MainActivity, phone: String) = runBlocking {
        val auth = activity.userInteractor.authInteractor
        auth.signIn(phone)
        auth.verifyToken(phone, server.lastIssuedCode(phone), "")
    }

    /** Runs a worker once as WorkManager would, built by the application's Hilt worker factory. */
    fun runWorker(worker: Class<out ListenableWorker>, input: Data = Data.EMPTY): ListenableWorker.Result {
        val app = RuntimeEnvironment.getApplication() as WellarixApplication
        val executor = Executors.newSingleThreadExecutor()
        val parameters = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, executor,
            WorkManagerTaskExecutor(executor), app.workerFactory,
            { _, _, _ -> Futures.immediateFuture(null) }, { _, _, _ -> Futures.immediateFuture(null) }
        )
        val instance = app.workerFactory.createWorker(app, worker.name, parameters) as CoroutineWorker
        return runBlocking { instance.doWork() }
    }
}
