package ua.wellarix

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The README's start command: the app as a user starts it, under Robolectric, against the backend
 * stand-in. It prints the screen, then performs the steps given in the system property "steps"
 * (separated by ";": tap:ID-OR-TEXT, type:ID=TEXT, back, wait), printing the screen after each.
 * Not a test of its own: surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(AppTestRunner::class)
class StartApp {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            println("Backend stand-in at ${AppHost.startServer().baseUrl()}")
        }
    }

    @Test
    fun start() {
        val activity = AppHost.launch().get()
        println("== start\n" + AppHost.screen(activity))
        System.getProperty("steps").orEmpty().split(";").map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            when {
                step.startsWith("tap:") -> AppHost.tap(activity, step.removePrefix("tap:"))
                step.startsWith("type:") -> step.removePrefix("type:").split("=", limit = 2)
                    .let { (id, text) -> AppHost.type(activity, id, text) }
                step == "back" -> AppHost.back(activity)
                step == "wait" -> AppHost.settle(3000)
                else -> error("Unknown step $step")
            }
            AppHost.settle()
            println("== $step\n" + AppHost.screen(activity))
        }
    }
}
