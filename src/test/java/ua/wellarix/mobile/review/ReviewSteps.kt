package ua.wellarix.mobile.review

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import org.junit.Assert.assertTrue
import ua.wellarix.AppHost
import ua.wellarix.R
import ua.wellarix.ui.main.MainActivity

/** The steps the review tests share: a book page opened in the app, and other readers' calls to the server. */
object ReviewSteps {
    fun nav(activity: MainActivity): NavController = AppHost.navHost(activity).navController

    /** The shown fragment of the graph (a sheet included). */
    inline fun <reified F : Fragment> shown(activity: MainActivity): F? =
        AppHost.navHost(activity).childFragmentManager.fragments.filterIsInstance<F>().lastOrNull()

    fun text(activity: MainActivity, id: String) = (AppHost.find(activity, id) as? TextView)?.text?.toString()

    fun openBook(activity: MainActivity, bookId: String) {
        nav(activity).navigate(R.id.detailsNavigation, bundleOf("book_id" to bookId))
        assertTrue(AppHost.waitFor { AppHost.find(activity, "tv_publishing") != null })
    }

    /** Another reader with an account: signs in with the code the server issued and returns the access token. */
    fun reader(phone: String): String {
        val number = java.net.URLEncoder.encode(phone, "UTF-8")
        AppHost.call("POST", "auth/signIn", form = "phoneNumber=$number")
        val tokens = AppHost.call("POST", "auth/token", form = "phoneNumber=$number&token=${AppHost.server.lastIssuedCode(phone)}").second
        return Regex("\"accessToken\":\"([^\"]+)\"").find(tokens)!!.groupValues[1]
    }

    fun postReview(token: String, bookId: String, rating: Int, notice: String) = AppHost.call(
        "PUT", "product/review/update", token,
        json = """{"productId":"$bookId","productRating":$rating,"hasSpoilers":false,"notice":"$notice"}"""
    )
}
