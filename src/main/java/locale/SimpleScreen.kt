/*
 * Shows the supported locales from the injected AppConfiguration as filter chips inside a menu
 * sheet and applies the tapped one to the whole app. SimpleScreen reads the current locale and
 * holds the last tapped locale as state, then passes both to LocaleList. LocaleList only draws the
 * chips and reports taps back through its callback. The app-wide change goes through
 * AppCompatDelegate.
 */
package locale

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.os.LocaleListCompat
import app.dialog4.menuSheetContent
import app.meep.R
import app.nav.screens.SettingsUpActionRef
import app.settings.AppConfiguration
import org.koin.compose.koinInject
import app.theme.AppShapes
import app.theme.LocalAppSpacing
import java.util.Locale

@Composable
fun SimpleScreen(
    upAction: SettingsUpActionRef,
) {
    val appConfiguration: AppConfiguration = koinInject()
    val supportedLocales = appConfiguration.supportedLocales
    val currentLocale = app.meep.common.models.locale.getCurrentLocale()
    // Keyed on currentLocale, so the held choice resets to the current locale whenever that value
    // changes between recompositions.
    var selectedLocale by remember(currentLocale) { mutableStateOf(currentLocale) }
    // Chips are marked from defaultLocale, which gets the tapped locale, while selectedLocale gets
    // the current one. A tap updates the state first and then turns its tag into a one-entry list,
    // for example fr-FR to "fr-FR".
    menuSheetContent(
        title = stringResource(R.string.choose_language),
        onFirstAction = upAction,
    ) { sheetContainer ->
        LocaleList(
            items = supportedLocales,
            selectedLocale = currentLocale,
            defaultLocale = selectedLocale,
            onLocaleChanged = {
                selectedLocale = it
                val locales: LocaleListCompat = LocaleListCompat.forLanguageTags(selectedLocale.toLanguageTag())
                AppCompatDelegate.setApplicationLocales(locales)
            }
        )

    }
}


@Composable
fun LocaleList(
    items: List<Locale>,
    selectedLocale: Locale,
    defaultLocale: Locale,
    onLocaleChanged: (Locale) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(LocalAppSpacing.current.s),
        verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.s)
    ) {
        itemsIndexed(items) { index, item ->
            val isSelected = defaultLocale.language == item.language
            FilterChip(
                onClick = { onLocaleChanged(item) },
                label = { Text(item.displayName) },
                shape = AppShapes.shapes.small,
                selected = isSelected,
            )
        }
    }
}
