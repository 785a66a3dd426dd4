package app.settings

import app.meep.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Lazy initializer that provides the Firebase Remote Config instance pre-loaded with default values.
 *
 * On first access, the in-app defaults are applied from an XML resource of key-value entries.
 *
 * The lambda is lazily evaluated once and cached in [AppConfiguration.remoteConfigLazy].
 *
 * @return the [FirebaseRemoteConfig] instance.
 */
object RemoteConfigDefaults :
    Function0<FirebaseRemoteConfig> {
    override fun invoke(): FirebaseRemoteConfig {
        // getInstance returns the shared instance of the default Firebase app, so defaults set
        // here apply to all of its users.
        val firebaseRemoteConfig: FirebaseRemoteConfig =
            FirebaseRemoteConfig.getInstance()
        // XML resource holding the remote config defaults
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // The defaults task is not awaited; reads made right after first access may run before the
        // defaults are set.
        return firebaseRemoteConfig
    }
}
