/*
 * Wraps a call to zaldevexPaymentContent as a function of a Composer and an Int, holding every
 * argument plus a changed mask fixed at construction.
 */
package torbera

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavBackStackEntry
import app.meep.domain.models.paymentmethod.ZaldevexType
import drarador.SimpleAction
import app.snackbar.SnackbarsHostState

/**
 * Re-invokes zaldevexPaymentContent with the captured arguments for a given Composer.
 */
class ZaldevexPaymentContentLambda(
    private val navigator: NavBackStackEntry,
    private val navigator2: SnackbarsHostState,
    private val type: ZaldevexType,
    private val token: String,
    private val callback: SimpleAction,
    private val changed: Int
) : (Composer, Int) -> Unit {

    /**
     * Sets the lowest bit of the stored changed mask before passing it through updateChangedFlags.
     * The p2 argument is not used.
     */
    override fun invoke(p1: Composer, p2: Int) {
        zaldevexPaymentContent(
            navigator,
            navigator2,
            type,
            token,
            callback,
            p1,
            updateChangedFlags(changed or 1)
        )
    }
}
