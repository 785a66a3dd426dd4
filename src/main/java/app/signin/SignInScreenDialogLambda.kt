/*
 * Composable slot content that draws PasswordInput with the non-blank text state, a dismiss
 * callback, two flags and two tracking callbacks, passed in constructor order; its Composer and
 * Int arguments are not passed on.
 */
package app.signin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ui.formfields.NonBlankTextState

class SignInScreenDialogLambda(
    private val valueStore: NonBlankTextState,
    private val onDismiss: () -> Unit,
    private val showFirst: Boolean,
    private val showSecond: Boolean,
    private val onSelect: TrackPasswordEventAction,
    private val onCreate: BooleanEventLambda
) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
        return PasswordInput(
            valueStore,
            onDismiss,
            showFirst,
            showSecond,
            onSelect,
            onCreate
        )
    }
}
