package ua.wellarix

import org.junit.BeforeClass
import org.junit.runner.RunWith

/**
 * The base of the app's tests: they run under the app's Robolectric runner, with the backend
 * stand-in started (and the app's API setting pointed at it) before the application is created.
 */
@RunWith(AppTestRunner::class)
abstract class AppTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppHost.startServer()
        }
    }
}
