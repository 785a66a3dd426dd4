/*
 * Sign-in screen hosted with Compose: the view model comes from Koin, and the screen gets three
 * actions bound to this activity.
 */
package app.meep.signIn

import ui.SignInScreen

import viewmodel.SignInViewModel

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember

import org.koin.compose.koinInject

class SignInActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {

            val signInViewModel = koinInject<SignInViewModel>()

            SignInScreen(
                signInViewModel,
                remember(this) { SignInAction(this) },
                remember(this) { RegisterAction(this) },
                remember(this) { ForgotPasswordAction(this) }
            )
        }
    }
}
