package app.meep.servicesupdates

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * Applies the fixed tag string to each receiver as its test tag.
 */
class SetSemanticsTag(private val semanticsTag: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = semanticsTag
    }
}
