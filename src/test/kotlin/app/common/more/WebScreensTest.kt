/*
 * Drives three web activities one after another in a single test, against the back end that
 * OwnBackendTest provides. The FAQs URL comes from the default locale's language and the terms URL
 * from the "tc_url" extra. The profile page loads with a Bearer Authorization header, so the
 * sign-in has to come before it. Its logout must clear the stored token.
 */
package app.common.more

import app.auth.AccessTokenStore
import app.common.more.faq.FAQsActivity
import app.common.more.termsandconditions.TermsAndConditionsActivity
import app.common.profile.view.ProfileWebViewActivity
import app.start.OwnBackendTest
import app.start.awaitOnMain
import app.start.signUpAndSignIn
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** The View-era web screens: the FAQs page in the device's language, the terms page from its extra, the signed-in profile page and its log out. */
@RunWith(RobolectricTestRunner::class)
class WebScreensTest : OwnBackendTest() {
    @Test
    fun faqsTermsAndTheProfilePage() {
        val faqs = Robolectric.buildActivity(FAQsActivity::class.java).setup().get()
        // With a default language of "en" the expected URL ends in "faqs-en/".
        assertEquals("https://help.example/faqs-${Locale.getDefault().language}/", shadowOf(faqs.mWebView).lastLoadedUrl)
        assertEquals(faqs.getString(app.meep.R.string.faqs), faqs.toolbar.title)
        faqs.onBackPressedDispatcher.onBackPressed()
        // The back press goes through the dispatcher and finishes the activity.
        assertTrue(faqs.isFinishing)

        val terms = Intent(ApplicationProvider.getApplicationContext(), TermsAndConditionsActivity::class.java).putExtra("tc_url", "https://legal.example/tc")
        assertEquals("https://legal.example/tc", shadowOf(Robolectric.buildActivity(TermsAndConditionsActivity::class.java, terms).setup().get().mWebView).lastLoadedUrl)

        runBlocking { signUpAndSignIn("web@example.org") }
        val profile = Robolectric.buildActivity(ProfileWebViewActivity::class.java).setup().get()
        assertEquals(profile.url, shadowOf(profile.mWebView).lastLoadedUrl)
        assertTrue(profile.url.endsWith("auth/profile/"))
        assertTrue(shadowOf(profile.mWebView).lastAdditionalHttpHeaders["Authorization"]!!.startsWith("Bearer "))
        // The count taken before logout lets the wait below search only the requests made after
        // it.
        val served = backend.served.size
        profile.logoutApp()
        awaitOnMain { profile.isFinishing.takeIf { it } }
        // Closed, the page reads the profile again on another thread: that ends before the test does.
        awaitOnMain { backend.served.drop(served).firstOrNull { it.startsWith("GET /auth/api/v1/user/profile/reduced") } }
        // After logout the token store holds no token.
        assertNull(GlobalContext.get().get<AccessTokenStore>().getToken())
    }
}
