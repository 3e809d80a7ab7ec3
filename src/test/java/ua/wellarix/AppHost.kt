package ua.wellarix

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.navigation.fragment.NavHostFragment
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import java.net.HttpURLConnection
import java.net.URL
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
 * application and Hilt graph, and the few things a user does (tap, type, back, wait) with the
 * screen printed as text.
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
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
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

    /** The view with that id name or that visible text. */
    fun find(activity: MainActivity, target: String): View? =
        views(activity.window.decorView).filter(::shown).firstOrNull { idName(it) == target }
            ?: views(activity.window.decorView).filter(::shown)
                .firstOrNull { it is TextView && it.text?.toString() == target }

    fun tap(activity: MainActivity, target: String) {
        var view = find(activity, target) ?: error("Nothing shown is called $target")
        // A text inside a clickable row taps the row.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }

    fun type(activity: MainActivity, id: String, text: String) {
        (find(activity, id) as? EditText ?: error("No field $id")).setText(text)
    }

    fun back(activity: MainActivity) = activity.onBackPressedDispatcher.onBackPressed()

    /** Each shown view with an id, a text or a click, one a line, indented by depth. */
    fun screen(activity: MainActivity): String {
        val lines = mutableListOf<String>()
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
        walk(activity.window.decorView, 0)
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
