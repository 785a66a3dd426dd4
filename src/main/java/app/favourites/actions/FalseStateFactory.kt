/*
 * Supplies a new Compose MutableState that starts at false on every invocation, so callers never
 * share one.
 */
package app.favourites.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** false を初期値とする MutableState を生成する callback。 */
internal object FalseStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
