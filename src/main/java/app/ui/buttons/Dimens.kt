package app.ui.buttons

import androidx.compose.ui.unit.dp

/** Dimension constants for buttons. */
object Dimens {
    /** Minimum height of the variant buttons. */
    val cardPadding = 48.dp
}
