/*
 * Fetches a MyCardViewModel from Koin through the stored ComponentCallbacks whenever invoke runs,
 * as a plain Koin lookup rather than through a ViewModel provider.
 */
package app.common.map.view

import org.koin.android.ext.android.get
import android.content.ComponentCallbacks
import app.common.mycard.ui.MyCardViewModel
import kotlin.jvm.internal.Lambda

class MainFragmentMyCardViewModelLazy(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> Any?)?
) : Lambda<MyCardViewModel>(0), () -> MyCardViewModel {
    override fun invoke(): MyCardViewModel {
        return componentCallbacks.get<MyCardViewModel>()
    }
}
