package app.common.map.view

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import preferences.UserPreferences

internal class MainFragmentDependencyLazy8(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: i10.a_2?,
    parameters: (() -> Any?)?
) : Lambda<UserPreferences>(0), () -> UserPreferences {
    /**
     * Resolves the user preferences each invoke, ignoring the given qualifier and parameters.
     */
    override fun invoke(): UserPreferences {
        return u00.a_2.b(componentCallbacks).a(UserPreferences::class, null, null)
    }
}
