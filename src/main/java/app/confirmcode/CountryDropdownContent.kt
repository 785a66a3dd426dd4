/*
 * Renders one dropdown item per country from the CCPCountry library list. Clicking an item stores
 * that country in selectedCountry, closes the menu through expanded, and writes the country's
 * phone code into the phone field state. It then calls the optional onDismiss callback. The caller
 * owns both MutableState holders, so it sees every change.
 */
package app.confirmcode

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import ui2.PhoneCountryUtils
import app.meep.domain.models.Phone
import ui.formfields.PhoneFieldState
import com.hbb20.CCPCountry

/** Dropdown menu content with one item per country. */
@Composable
fun ColumnScope.CountryDropdownContent(
    phoneState: PhoneFieldState,
    onDismiss: (() -> Unit)?,
    selectedCountry: MutableState<CCPCountry>,
    expanded: MutableState<Boolean>
) {
    // The list is fetched again on each recomposition, using the current Compose context and the
    // locale index from PhoneCountryUtils.
    val countries = CCPCountry.getLibraryMasterCountryList(LocalContext.current, PhoneCountryUtils.localeIndex())
    for (country in countries) {
        // phoneCode is read back from selectedCountry after it has been assigned, so it is the
        // clicked country's code; copy receives it as its first argument, and Phone's other
        // properties keep their current values.
        DropdownMenuItem(
            text = { countryListItem(null, country) },
            onClick = {
                selectedCountry.value = country
                expanded.value = false
                val phone: Phone = phoneState.value
                val phoneCode: String = selectedCountry.value.phoneCode
                phoneState.updateValue(phone.copy(phoneCode))
                onDismiss?.invoke()
            }
        )
    }
}
