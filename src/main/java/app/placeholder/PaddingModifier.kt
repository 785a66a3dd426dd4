package app.placeholder

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors

class PaddingModifier {

    companion object {
        /**
         * Fills the background with the surface variant color and rounds only the top two corners.
         */
        val instance: @Composable Modifier.() -> Modifier = {
            val materialColors = LocalAppColors.current.materialColors
            val cornerRadius = 16
            val shape = RoundedCornerShape(topStart = cornerRadius.dp, topEnd = cornerRadius.dp)
            background(materialColors.surfaceVariant, shape)
        }
    }
}
