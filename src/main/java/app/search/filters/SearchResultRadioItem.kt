package app.search.filters

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.LocalAppSpacing
import app.ui.StringText

/** One preferred result type of the search filters: a radio button with its text, the whole row clickable. */
@Composable
fun SearchResultRadioItem(onClick: () -> Unit, selected: Boolean, text: String) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = onClick)
        StringText(text = text)
    }
}
