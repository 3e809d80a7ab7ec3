package ua.wellarix

import android.content.Intent
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ua.wellarix.mobile.auth.AuthSteps
import ua.wellarix.ui.main.userbooks.MyBooks

/**
 * The README's start command: the app as a user starts it, under Robolectric on a phone-sized
 * screen, against the backend stand-in. It prints the screen, then performs the steps given in the
 * system property "steps" (separated by ";"), printing the screen after each; the README lists them.
 * The screens the app opens in other apps are printed; the user backs out of those opened for a
 * result (Google Pay).
 * Not a test of its own: surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            println("Backend stand-in at ${AppHost.startServer().baseUrl()}")
        }
    }

    /** An intent with its extras, an intent among them (a share sheet's) described as well. */
    private fun describe(intent: Intent): String = "$intent" + intent.extras?.let { extras ->
        " " + extras.keySet().associateWith { key -> extras.get(key).let { if (it is Intent) describe(it) else it } }
    }.orEmpty()

    @Test
    fun start() {
        var controller = AppHost.launch()
        var activity = controller.get()
        println("\n== start\n" + AppHost.screen(activity))
        System.getProperty("steps").orEmpty().split(";").map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            val (name, argument) = (step.split(":", limit = 2) + "").let { it[0] to it[1] }
            val (target, value) = (argument.split("=", limit = 2) + "").let { it[0] to it[1] }
            fun view() = AppHost.find(activity, target) ?: error("Nothing shown is called $target")
            fun shares() = value.split(",").map { it.trim().toFloat() }
            when (name) {
                "tap" -> AppHost.tap(activity, argument)
                "type" -> AppHost.type(activity, target, value)
                "sms" -> AuthSteps.enterCode(activity, AppHost.server.lastIssuedCode(argument) ?: error("No SMS sent to $argument"))
                "link" -> AuthSteps.tapLink(activity, argument)
                "submit" -> AppHost.submit(activity, target, value)
                "menu" -> AppHost.menu(activity, activity.resources.getIdentifier(argument, "id", activity.packageName))
                "scroll" -> (view() as RecyclerView).scrollToPosition(value.toInt())
                "swipe" -> MyBooks.swipe(view() as RecyclerView, value.toInt())
                "touch" -> AppHost.touch(view(), shares()[0], shares()[1])
                "press" -> AppHost.press(view(), shares()[0], shares()[1])
                "seek" -> AppHost.seek(view() as SeekBar, value.toInt())
                "push" -> AppHost.push(argument.split(",").associate { it.substringBefore("=").trim() to it.substringAfter("=").trim() })
                "open-notification" -> {
                    val opened = AppHost.openNotification()
                    controller.pause().stop().destroy()
                    controller = opened
                    activity = opened.get()
                }
                "back" -> AppHost.back(activity)
                "wait" -> AppHost.run(argument.ifEmpty { "3000" }.toLong())
                else -> error("Unknown step $step")
            }
            AppHost.settle()
            AppHost.startedScreens(activity).forEach {
                println("\n== the app opens " + describe(it))
                AppHost.settle()
            }
            println("\n== $step\n" + AppHost.screen(activity))
        }
    }
}
