package app.common.map.view

import android.content.ComponentCallbacks
import app.common.mycard.ui.MyCardViewModel
import kotlin.jvm.internal.Lambda

class MainFragmentMyCardViewModelLazy(
    private val componentCallbacks: ComponentCallbacks,
    qualifier: i10.a_2?,
    parameters: (() -> Any?)?
) : Lambda<MyCardViewModel>(0), () -> MyCardViewModel {
    /**
     * Resolves the card view model each invoke, ignoring the given qualifier and parameters.
     */
    override fun invoke(): MyCardViewModel {
        return u00.a_2.b(componentCallbacks).a(MyCardViewModel::class, null, null)
    }
}
