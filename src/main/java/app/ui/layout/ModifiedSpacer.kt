package app.ui.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Layout spacer that should respect the given size.
 */
@Composable
fun ModifiedSpacer(size: Float, modifier: Modifier = Modifier) {
    // The float is read as dp and sets both width and height, so the spacer is square; a caller's
    // modifier is applied first.
    Spacer(modifier.size(size.dp))
}

/**
 * Spacer of a given width and/or height in dp; a null modifier counts as none.
 */
@Composable
fun ModifiedSpacer(width: Dp = 0.dp, height: Dp = 0.dp, modifier: Modifier? = Modifier) {
    Spacer((modifier ?: Modifier).width(width).height(height))
}
