package app.common.map.view

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import sharedmap.SharedMapViewModel

/**
 * The qualifier and parameters arguments are accepted but never used; the lookup always passes
 * null for both.
 */
internal class MainFragmentServiceLazy(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: i10.a_2?,
    parameters: (() -> Any?)?
) : Lambda<SharedMapViewModel>(0),
    () -> SharedMapViewModel {

    override fun invoke(): SharedMapViewModel {
        // The final argument 4 is passed unchanged to the resolver call; its meaning is not
        // defined here.
        return y00.a_2.a(
            componentCallbacks,
            null,
            SharedMapViewModel::class,
            null,
            null,
            4
        )
    }
}
