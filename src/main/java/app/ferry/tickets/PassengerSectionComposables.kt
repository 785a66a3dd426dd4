/*
 * Wraps the passenger footer as a section lambda that fills the available space, scrolls
 * vertically and paints the theme surface colour; the snackbar host state it receives is not read.
 */
package app.ferry.tickets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.snackbar.SnackbarsHostState
import app.theme.LocalAppColors

internal object PassengerSectionComposables {

    val sectionContent: @Composable (SnackbarsHostState) -> Unit = @Composable {
        val appColors = LocalAppColors.current

        // Background comes before padding, so the surface colour also fills the 16dp margin.
        PassengerFooter(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(color = appColors.materialColors.surface)
                .padding(16.dp)
        )
    }
}
