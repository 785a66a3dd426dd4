/*
 * Supplies an EventTracker when invoked by resolving it through Koin as a view model tied to the
 * given fragment.
 */
package app.common.map.view

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import tracking.EventTracker
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MainFragmentEventTrackerLazy(private val fragment: Fragment, qualifier: org.koin.core.qualifier.Qualifier?, parameters: (() -> Any?)?) : Lambda<Any?>(0), () -> Any? {
    public override fun invoke(): EventTracker =  fragment.getViewModel<EventTracker>()
}
