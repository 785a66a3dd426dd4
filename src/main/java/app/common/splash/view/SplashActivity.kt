/*
 * Keeps the system splash screen up until the view model reports its startup state, then sends the
 * user on. onCreate holds the splash through isFirstLaunch, starts a remote config fetch and
 * registers a config update listener whose registration is removed on destroy. When startupState
 * emits, routeFromIntent picks the destination. A deeplink extra goes to MainActivity, and intent
 * data goes to the deeplink handler. Otherwise the view model's GoToMain or GoToLogin command
 * decides. Each of these paths finishes this activity.
 */
package app.common.splash.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.common.main.MainActivity
import command.SplashViewCommand
import deeplink.DeepLinkHandler
import kotlinx.coroutines.launch
import navigation.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import remoteconfig.RemoteConfigManager
import remoteconfig.RemoteConfigUpdateListener
import session.SessionManager
import viewmodel.SplashViewModel

class SplashActivity : AppCompatActivity() {

    companion object {
        const val requestCode = 0
    }


    private val splashViewModel: SplashViewModel by viewModel()
    private val remoteConfigManager: RemoteConfigManager by inject()
    private val sessionManager: SessionManager by inject()
    private val deepLinkHandler: DeepLinkHandler by inject()
    private val navigator: Navigator by inject()
    /**
     * Read by the splash screen's keep-on-screen condition; the first startupState emission sets
     * it to false and lets the splash screen close.
     */
    private var isFirstLaunch: Boolean = true


    /*
    A "deeplink" extra is forwarded to the main screen as "deeplink_navigation".
    A deeplink in the intent data is forwarded to the deeplink handler.
    Otherwise the view model's command decides where to go.
     */
    fun routeFromIntent() {
        val extras: Bundle? = intent.extras
        if (extras?.getString("deeplink") != null) {
            val intent = Intent(this, MainActivity::class.java)
            // The local intent shadows the activity property, so getIntent() reads the incoming
            // extras here.
            intent.putExtra("deeplink_navigation", getIntent().extras?.getString("deeplink"))
            startActivity(intent)
            finish()
        } else if (getIntent().data != null) {
            val deeplink = getIntent()
            // The whole incoming intent is passed, not only its data URI.
            deepLinkHandler.handle(this, deeplink)
            finish()
        } else {
            splashViewModel.viewCommand.observe(this) {
                // Any other command is ignored and leaves this activity open.
                if (it == SplashViewCommand.GoToMain) {
                    lifecycleScope.launch {
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                        finish()
                    }
                } else if (it == SplashViewCommand.GoToLogin) {
                    lifecycleScope.launch {
                        navigator.openLogin(this@SplashActivity)
                        finish()
                    }
                }
            }
        }

    }

    /**
     * Registered as a property initializer because activity result registration must happen before
     * the activity reaches STARTED; a returning activity runs the routing again.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            routeFromIntent()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate.
        val splashScreen = installSplashScreen()
        // Keep the splash screen visible until the startup state arrives
        splashScreen.setKeepOnScreenCondition { isFirstLaunch }

        super.onCreate(savedInstanceState)
        remoteConfigManager.remoteConfig.fetchAndActivate()
            .addOnCompleteListener { remoteConfigManager.onFetchCompleted(it) }
        // Removed in onDestroy so the listener does not outlive this activity.
        val configUpdateRegistration = remoteConfigManager.remoteConfig.addOnConfigUpdateListener(RemoteConfigUpdateListener(remoteConfigManager))
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                configUpdateRegistration.remove()
            }
        })

        splashViewModel.startupState.observe(this) {
            isFirstLaunch = false
            routeFromIntent()
        }
    }
}
