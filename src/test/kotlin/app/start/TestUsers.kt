package app.start

import android.app.Application
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import app.di.definitions.Flavor
import app.meep.domain.common.state.Resource
import app.meep.login.LoginUseCase
import app.stubs.backend.LocalBackend
import kotlinx.coroutines.flow.toList
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What the manifest's androidx.startup provider does on a device (the host runs no providers), then a user signed up on the
 * back end and signed in through the app's own [LoginUseCase].
 */
suspend fun signUpAndSignIn(email: String) {
    AppInitializer.getInstance(ApplicationProvider.getApplicationContext<Application>())
        .initializeComponent(WorkManagerInitializer::class.java)
    signUp(email)
    assertEquals(Resource.Success(Unit), GlobalContext.get().get<LoginUseCase>().login(email, "secret1").toList().last())
}

/** A user signed up on the back end (password "secret1"). */
fun signUp(email: String) {
    val body = """{"email":"$email","password":"secret1"}""".toRequestBody("application/json".toMediaType())
    val url = System.getProperty(Flavor.BASE_URL_PROPERTY) + "auth/api/v1/signup"
    OkHttpClient().newCall(Request.Builder().url(url).post(body).build()).execute().use { assertTrue(it.isSuccessful) }
}

private var hostUrl: String? = null

/** A back end of a test class's own (its billing service the test can set paid; its seed the test's own when given), in the host's place until [stopOwnBackend]. */
fun startOwnBackend(seedJson: String = LocalBackend.defaultSeed()): LocalBackend =
    LocalBackend.start(seedJson = seedJson).also { hostUrl = System.setProperty(Flavor.BASE_URL_PROPERTY, it.url) }

fun stopOwnBackend(backend: LocalBackend) {
    backend.stop()
    System.setProperty(Flavor.BASE_URL_PROPERTY, hostUrl)
}

/** A test class with a back end of its own ([backend]: its billing the test can set paid), for all of the class's tests. */
abstract class OwnBackendTest {
    companion object {
        lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic
        fun startBackend() { backend = startOwnBackend() }

        @AfterClass @JvmStatic
        fun stopBackend() = stopOwnBackend(backend)
    }
}

/** Runs the main looper until [read] answers (20 s at most), for what the app loads on other threads. */
fun <T> awaitOnMain(read: () -> T?): T {
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
        read()?.let { return it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
    return read()!!
}

/** The lines that the text [text] takes as laid out (a test with native graphics measures it in the host's font). */
fun SemanticsNodeInteractionsProvider.lineCount(text: String): Int {
    val layouts = ArrayList<TextLayoutResult>()
    onNodeWithText(text).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
    return layouts.single().lineCount
}
