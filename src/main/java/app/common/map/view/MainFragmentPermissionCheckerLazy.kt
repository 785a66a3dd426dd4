/*
 * Resolves the PermissionChecker from Koin through the stored ComponentCallbacks whenever invoke
 * runs, so the lookup happens at first use rather than at construction.
 */
package app.common.map.view

import org.koin.android.ext.android.get
import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import permissions.PermissionChecker

internal class MainFragmentPermissionCheckerLazy(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> Any?)?
) : Lambda<PermissionChecker>(0), () -> PermissionChecker {
    override fun invoke(): PermissionChecker {
        return componentCallbacks.get<PermissionChecker>()
    }
}
