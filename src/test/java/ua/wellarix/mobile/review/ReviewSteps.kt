package ua.wellarix.mobile.review

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertTrue
import ua.wellarix.AppHost
import ua.wellarix.R
import ua.wellarix.ui.main.MainActivity

/** The steps the review tests share: a book page opened in the app, and other readers' calls to the server. */
object ReviewSteps {
    fun host(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    fun nav(activity: MainActivity): NavController = host(activity).navController

    /** The shown fragment of the graph (a sheet included). */
    inline fun <reified F : Fragment> shown(activity: MainActivity): F? =
        host(activity).childFragmentManager.fragments.filterIsInstance<F>().lastOrNull()

    fun text(activity: MainActivity, id: String) = (AppHost.find(activity, id) as? TextView)?.text?.toString()

    fun openBook(activity: MainActivity, bookId: String) {
        nav(activity).navigate(R.id.detailsNavigation, bundleOf("book_id" to bookId))
        assertTrue(AppHost.waitFor { AppHost.find(activity, "tv_publishing") != null })
    }

    fun call(method: String, path: String, token: String? = null, form: String? = null, json: String? = null): String {
        val c = URL(AppHost.server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (form != null || json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", if (form != null) "application/x-www-form-urlencoded" else "application/json")
            c.outputStream.use { it.write((form ?: json!!).toByteArray()) }
        }
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
    }

    /** Another reader with an account: signs in with the code the server issued and returns the access token. */
    fun reader(phone: String): String {
        val number = java.net.URLEncoder.encode(phone, "UTF-8")
        call("POST", "auth/signIn", form = "phoneNumber=$number")
        val tokens = call("POST", "auth/token", form = "phoneNumber=$number&token=${AppHost.server.lastIssuedCode(phone)}")
        return Regex("\"accessToken\":\"([^\"]+)\"").find(tokens)!!.groupValues[1]
    }

    fun postReview(token: String, bookId: String, rating: Int, notice: String) = call(
        "PUT", "product/review/update", token,
        json = """{"productId":"$bookId","productRating":$rating,"hasSpoilers":false,"notice":"$notice"}"""
    )
}
