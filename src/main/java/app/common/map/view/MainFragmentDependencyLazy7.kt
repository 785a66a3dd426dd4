package app.common.map.view

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import permissions.PermissionChecker

internal class MainFragmentDependencyLazy7(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: i10.a_2?,
    parameters: (() -> Any?)?
) : Lambda<PermissionChecker>(0), () -> PermissionChecker {
    /**
     * Resolves the permission checker each invoke, ignoring the given qualifier and parameters.
     */
    override fun invoke(): PermissionChecker {
        return u00.a_2.b(componentCallbacks).a(PermissionChecker::class, null, null)
    }
}
