/*
 * Runs a Compose navigation flow for a provider passed in the launching intent. onCreate reads the
 * provider, picks a start screen from its sign-up status, and registers the routes; each route
 * wrapper passes the provider and navigation callbacks to its screen. The web view, login and
 * register screens navigate to one another. Their close actions go back one screen, or close the
 * activity when no earlier screen is left.
 */
package app.meep.providerConnect

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import app.meep.domain.models.provider.Provider
import app.meep.domain.models.provider.SignUpStatus

import connectscreens.LoginTelNumberScreen
import connectscreens.ProviderConnectDestination
import connectscreens.ProviderLoggedInScreen
import connectscreens.ProviderRegisterScreen
import connectscreens.ProviderWebViewScreen

import app.theme.AppTheme

import timber.log.Timber

class ProviderConnectActivity : AppCompatActivity() {

    companion object

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extra is missing or is not a Provider, the error is logged and the activity
        // finishes; the return stops onCreate before setContent, so no UI is built.
        val provider = intent.getSerializableExtra("provider") as? Provider
            ?: run {
                Timber.e("ProviderConnectActivity opened without provider")
                finish()
                return
            }

        // Only LOGGED_IN opens the logged-in screen; every other status starts on the Register
        // destination, which shows the web view screen.
        val initialDestination = when (provider.signUpStatus) {
            SignUpStatus.LOGGED_IN -> ProviderConnectDestination.LoggedIn
            else -> ProviderConnectDestination.Register
        }

        setContent {
            AppTheme {
                // rememberNavController keeps the same controller and back stack across
                // recompositions.
                val navController = rememberNavController()
                NavHost(
                    navController = navController,
                    startDestination = initialDestination.route
                ) {
                    composable(ProviderConnectDestination.Register.route) {
                        ProviderWebViewRoute(provider, navController)
                    }
                    composable(LOGIN) {
                        LoginRoute(provider, navController)
                    }
                    composable(REGISTER) {
                        RegisterRoute(provider, navController)
                    }
                    composable(ProviderConnectDestination.LoggedIn.route) {
                        LoggedInRoute(provider)
                    }
                }
            }
        }
    }

    @Composable
    fun ProviderWebViewRoute(provider: Provider, navController: NavHostController) {
        ProviderWebViewScreen(
            provider,
            { finishIfNoBackStack(navController) },
            { navController.navigate(LOGIN) },
            { navController.navigate(REGISTER) }
        )
    }

    @Composable
    private fun LoginRoute(provider: Provider, navController: NavHostController) {
        LoginTelNumberScreen(
            provider,
            { finishIfNoBackStack(navController) },
            { navController.navigate(REGISTER) }
        )
    }

    @Composable
    private fun LoggedInRoute(provider: Provider) {
        // remember(this) keeps one finish lambda per activity instance, so the screen gets a
        // stable callback on recomposition.
        ProviderLoggedInScreen(provider, remember(this) { { finish() } })
    }

    @Composable
    private fun RegisterRoute(provider: Provider, navController: NavHostController) {
        ProviderRegisterScreen(
            provider,
            { finishIfNoBackStack(navController) },
            { navController.navigate(LOGIN) }
        )
    }

    // Closes the activity when there is no screen left to go back to.
    private fun finishIfNoBackStack(navController: NavHostController) {
        // navigateUp returns false when there is no earlier destination, as on the start screen,
        // so closing there ends the activity instead of doing nothing.
        if (!navController.navigateUp()) {
            finish()
        }
    }
}

/**
 * Route strings for the login and register screens; the composable registrations and the navigate
 * calls must use the same values.
 */
private const val LOGIN = "login"
private const val REGISTER = "register"
