package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The gap above a snackbar shown at the top of a screen. */
val TopPadding: Dp = 16.dp
val SnackbarTopPadding: Dp get() = TopPadding
