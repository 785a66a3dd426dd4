package app.common.map.view

import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.fragment.app.Fragment
import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import sharedmap.SharedMapViewModel

/**
 * Casts the ComponentCallbacks to Fragment and gets a SharedMapViewModel through Koin's
 * getViewModel on it. Any non-Fragment caller fails at the cast with ClassCastException.
 */
internal class MainFragmentServiceLazy(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> Any?)?
) : Lambda<SharedMapViewModel>(0),
    () -> SharedMapViewModel {

    override fun invoke(): SharedMapViewModel {
        return (componentCallbacks as Fragment).getViewModel<SharedMapViewModel>()
    }
}
