/*
 * Suspends while the sheet state animates to the peek height, passing the callback contentProvider
 * holds when called.
 */
package app.booking

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SheetAnimationSuspendLambda(
    private val state: BottomSheetState,
    private val peekHeight: Float,
    private val contentProvider: MutableState<() -> Unit>
){
    suspend operator fun invoke(scope: CoroutineScope) {
        state.animateTo(peekHeight, contentProvider.value)
    }
}
