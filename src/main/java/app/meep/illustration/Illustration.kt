/*
 * Wraps a drawable resource id so composables can turn it into a Painter through painterResource.
 */
package app.meep.illustration

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

data class Illustration(
    val resId: Int
) {
    @Composable
    fun painter(): Painter {
        return painterResource(resId)
    }
}
