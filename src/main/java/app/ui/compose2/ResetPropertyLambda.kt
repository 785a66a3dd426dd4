/*
 * Stateless singleton semantics block handed to the popup's semantics modifier, so every
 * composition reuses one instance.
 */
package app.ui.compose2

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

/** Marks the semantics node as a popup. */
internal object ResetPropertyLambda : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        // IsPopup carries no data, so Unit is the value.
        semanticsPropertyReceiver.set(SemanticsProperties.IsPopup, Unit)
    }
}
