package app.forgotpassword

import android.app.Application
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import app.di.definitions.Flavor
import app.meep.domain.common.state.Resource
import app.meep.domain.models.Phone
import app.meep.domain.models.auth.SignUpError
import app.meep.login.LoginUseCase
import app.stubs.backend.LocalBackend
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordViewModelTest {
    companion object {
        // A back end of this class's own, whose answers the test reads (the reset code it "sends" by SMS).
        private lateinit var backend: LocalBackend
        private var runUrl: String? = null

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = LocalBackend.start()
            runUrl = System.setProperty(Flavor.BASE_URL_PROPERTY, backend.url)
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            runUrl?.let { System.setProperty(Flavor.BASE_URL_PROPERTY, it) }
            backend.stop()
        }
    }

    @Test
    fun aResetCodeSetsANewPasswordToSignInWith() = runBlocking {
        AppInitializer.getInstance(ApplicationProvider.getApplicationContext<Application>())
            .initializeComponent(WorkManagerInitializer::class.java)
        val email = "forgot@example.org"
        val body = """{"email":"$email","password":"secret1","phoneNumber":"+34600111222"}"""
        OkHttpClient().newCall(Request.Builder().url(backend.url + "auth/api/v1/signup")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { assertTrue(it.isSuccessful) }
        val viewModel = GlobalContext.get().get<ForgotPasswordViewModel>()

        // The email step: the code goes out by SMS to the phone whose last digits are shown.
        NotificationChannelUpdate(viewModel, email, Phone.NotificationsChannelType.SMS)()
        val sent = viewModel.channelState.value
        assertTrue(sent.toString(), sent is Resource.Success)
        assertEquals("222", viewModel.forgotPasswordData.phoneLastNumbers)
        val code = backend.served.last { " code " in it }.substringAfterLast("code ").trim(' ', ')')

        // A wrong code is refused; the code that was sent sets the new password.
        PasswordResetRequest(viewModel, "000000".takeIf { it != code } ?: "111111", "secret2", "secret2")()
        assertTrue(viewModel.resetState.value.toString(), viewModel.resetState.value is Resource.Failure)
        PasswordResetRequest(viewModel, code, "secret2", "secret2")()
        assertTrue(viewModel.resetState.value.toString(), viewModel.resetState.value is Resource.Success)

        // Signing in takes the new password, no longer the old one.
        val login = GlobalContext.get().get<LoginUseCase>()
        assertTrue(login.login(email, "secret1").toList().last() is Resource.Failure)
        assertEquals(Resource.Success(Unit), login.login(email, "secret2").toList().last())
    }

    @Test
    fun anUnknownEmailsResetGetsTheUserNotExistsError() = runBlocking {
        AppInitializer.getInstance(ApplicationProvider.getApplicationContext<Application>())
            .initializeComponent(WorkManagerInitializer::class.java)
        val viewModel = GlobalContext.get().get<ForgotPasswordViewModel>()
        // No user has this email: the back end's answer reads as UserNotExists, whose message the screen shows.
        NotificationChannelUpdate(viewModel, "nobody@example.org", Phone.NotificationsChannelType.SMS)()
        assertEquals(Resource.Failure(listOf(SignUpError.UserNotExists)), viewModel.channelState.value)
    }
}
