package components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalAppColors

/** Full-width line between the sections of a screen, in the theme's divider colour. */
@Composable
fun SectionDivider(modifier: Modifier = Modifier) = HorizontalDivider(modifier, color = LocalAppColors.current.divider)
