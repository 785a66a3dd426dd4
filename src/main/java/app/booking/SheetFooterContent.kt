package app.booking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A sheet footer handed to [BottomSheet]: the column it is drawn in and its content. */
class SheetFooterContent(
    val modifier: Modifier,
    val verticalArrangement: Arrangement.Vertical,
    val horizontalAlignment: Alignment.Horizontal,
    val content: @Composable ColumnScope.() -> Unit,
)
