/*
 * Resolves UserPreferences from Koin through the held ComponentCallbacks each time invoke runs, so
 * the lookup is put off until the preferences are first needed.
 */
package app.common.map.view

import org.koin.android.ext.android.get
import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import preferences.UserPreferences

internal class MainFragmentUserPreferencesLazy(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> Any?)?
) : Lambda<UserPreferences>(0), () -> UserPreferences {
    override fun invoke(): UserPreferences {
        return componentCallbacks.get<UserPreferences>()
    }
}
