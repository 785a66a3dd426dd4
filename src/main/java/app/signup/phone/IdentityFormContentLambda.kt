/*
 * Restart callback that calls UserInfoFieldsList again with its stored items, enabled flag,
 * callbacks and the given Composer.
 */
package app.signup.phone

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import N3.ListState

// Kotlin class: app.signup.phone.IdentityFormContentLambda
internal class IdentityFormContentLambda(
    private val items: List<ListState>,
    private val enabled: Boolean,
    private val state: StateToggleLambda,
    private val onAction: MapSelectionEventLambda,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int) {
        // p1 is not forwarded; the stored changed value, with bit 1 set, goes through
        // updateChangedFlags.
        UserInfoFieldsList(
            items,
            enabled,
            state,
            onAction,
            p0,
            updateChangedFlags(changed or 1)
        )
    }
}
