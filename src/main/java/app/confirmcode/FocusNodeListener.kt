/*
 * Copies a layout's window-relative bounds onto an autofill node each time it is positioned, so
 * the node's bounding box follows the field.
 */
package app.confirmcode

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

@OptIn(ExperimentalComposeUiApi::class)
class FocusNodeListener(private val focusNode: AutofillNode) :
    Function1<LayoutCoordinates, Unit> {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        focusNode.boundingBox = layoutCoordinates.boundsInWindow();
    }
}
