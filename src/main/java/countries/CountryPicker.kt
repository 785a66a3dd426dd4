package countries

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.meep.common.models.locale.getCurrentLocale
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker
import com.hbb20.R

/** The country picker's language for the device locale; English when the picker has none for it. */
fun currentPickerLanguage(): CountryCodePicker.Language {
    val language = getCurrentLocale().language
    return CountryCodePicker.Language.values().firstOrNull { it.code == language } ?: CountryCodePicker.Language.ENGLISH
}

/** Flag drawable of the first country with this phone code (without "+"), or null when none has it. */
@Composable
fun flagResourceFor(phoneCode: String): Int? =
    CCPCountry.getLibraryMasterCountryList(LocalContext.current, currentPickerLanguage())
        .firstOrNull { it.phoneCode == phoneCode }?.flagID

/** Country shown by previews, which have no locale lookup. */
val previewCountry = CCPCountry("es", "34", "Spain", R.drawable.flag_spain)
