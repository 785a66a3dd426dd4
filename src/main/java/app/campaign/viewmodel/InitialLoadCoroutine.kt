/*
 * Suspends while scrolling the held list state back to item zero at offset zero.
 */
package app.campaign.viewmodel

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class InitialLoadCoroutine(private val loader: LazyListState) {
    suspend operator fun invoke(scope: CoroutineScope) {
        loader.scrollToItem(0, 0)
    }
}
