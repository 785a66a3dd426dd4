/*
 * Keeps the system splash screen visible while remote configuration is fetched and the start
 * destination is worked out, then hands off to MainActivity. onCreate installs the splash, which
 * stays up while splashShowing is true. It also starts the remote config fetch, activates
 * real-time config updates, and observes navigationReady through StartStateObserver.
 * routeFromIntent takes one of three paths: a deeplink extra, intent data passed to the deep link
 * handler, or waiting for the start state from the view model. The two paths that start
 * MainActivity clear splashShowing and finish this activity.
 */
package app.common.ui.splash

import app.navigation2.ScreenViewModel
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.coroutineScope
import app.common.ui.main.MainActivity
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import app.settings.AppConfiguration
import app.settings.FetchCompleteListener
import app.deeplink.DeepLinkHandler
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.splash.start.ActivityResultListener
import app.splash.start.StartDestination
import app.splash.start.StartStateObserver
import app.splash.start.StartViewModel

class SplashActivity : AppCompatActivity() {
    private val splashViewModel: StartViewModel by viewModel()
    internal val remoteConfigProvider: AppConfiguration by inject()
    private val analyticsResolver: ScreenViewModel by inject()
    private val deepLinkHandler: DeepLinkHandler by inject()

    init {
        // Registration happens in the constructor because the Activity Result API requires
        // launchers to be registered before the activity is started; the returned launcher is not
        // kept.
        registerForActivityResult(StartActivityForResult(), ActivityResultListener(this))
    }

    internal var splashShowing = true

    fun routeFromIntent() {
        // A "deeplink" extra takes priority over the intent data and is handed on as
        // "deeplink_navigation"; this branch clears the splash flag and finishes this activity
        // once the main screen is started.
        if (intent.extras?.getString("deeplink") != null) {
            Intent(this, MainActivity::class.java).also { intent ->
                intent.putExtra("deeplink_navigation", this@SplashActivity.intent.extras?.getString("deeplink"))
                startActivity(intent)
                splashShowing = false
                finish()
            }
        } else if (intent.data != null) {
            // Unlike the other two paths, splashShowing is not cleared and finish is not called
            // here.
            deepLinkHandler.handleDeepLink(this, intent)
        } else {
            splashViewModel.startStateView.observe(this) { startDestination ->
                lifecycle.coroutineScope.launch {
                    Intent(this@SplashActivity, MainActivity::class.java).also { intent ->
                        this@SplashActivity.intent.extras?.also(intent::putExtras)
                        // Only StartWithOnboarding adds this flag; any other destination starts
                        // MainActivity with just the copied extras.
                        if (startDestination is StartDestination.StartWithOnboarding) {
                            intent.putExtra("shouldShowOnboarding", true)
                        }
                        startActivity(intent)
                        splashShowing = false
                        finish()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen = installSplashScreen()
        // The system splash stays visible until the next screen has been started.
        splashScreen.setKeepOnScreenCondition { splashShowing }

        super.onCreate(savedInstanceState)

        val config = remoteConfigProvider
        config.getRemoteConfig().fetchAndActivate().addOnCompleteListener(FetchCompleteListener(config))
        // Real-time updates are activated as soon as they arrive, and errors reported to this
        // listener are ignored.
        config.getRemoteConfig().addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                config.getRemoteConfig().activate()
            }

            override fun onError(error: FirebaseRemoteConfigException) {
            }
        })

        splashViewModel.navigationReady.observe(this, StartStateObserver(this))
    }

    companion object {
        const val defaultFlag: Int = 0
    }
}
