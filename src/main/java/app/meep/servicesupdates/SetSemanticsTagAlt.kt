/*
 * A semantics block that sets the receiver's test tag to the captured string on every call.
 */
package app.meep.servicesupdates

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class SetSemanticsTagAlt(private val semanticsTagAlt: String) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = semanticsTagAlt
    }
}
