/*
 * Resolves the current language to a LocaleIndex value and uses it to look up the flag for a phone
 * country code. localeIndex maps every LocaleIndex entry to a language code and keeps the value of
 * the last entry that matches. flagForPhoneCode passes that index, with the current context, to
 * PhoneCountry.forLocale and takes the first country whose code matches. In inspection mode it
 * skips the lookup and returns the fixed spain flag.
 */
package ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import app.meep.common.models.locale.getCurrentLocale
import locale.PhoneCountry

object PhoneCountryUtils {

    /**
     * This is returned by localeIndex when no entry's code equals the current language.
     */
    private const val UNKNOWN_LOCALE = 11

    /**
     * A fixed country used as the inspection-mode result of flagForPhoneCode. Its phoneCode holds
     * digits only, with no plus sign.
     */
    val spain = PhoneCountry(
        id = "ES",
        phoneCode = "34",
        name = "Spain",
        flag = 2131231251,
    )

    /** Returns the current LocaleIndex as a const Int */
    @Composable
    fun localeIndex(): Int {
        // The language is compared exactly and case-sensitively against the codes below.
        val locale = getCurrentLocale().language

        // const LocaleIndex ids
        val ids = LocaleIndex.entries

        // Have to set a default value
        var index = UNKNOWN_LOCALE
        // The loop never stops early, so a later matching entry overwrites an earlier one.
        ids.forEach {
            // The when is used as an expression, so it must cover every LocaleIndex entry, and
            // adding an entry requires adding a branch here.
            val idCode = when (it) {
                LocaleIndex.AF -> "af"
                LocaleIndex.AR -> "ar"
                LocaleIndex.EU -> "eu"
                LocaleIndex.BY -> "by"
                LocaleIndex.BN -> "bn"
                // Both entries share one code, so whichever comes later in LocaleIndex.entries
                // sets the result.
                LocaleIndex.ZH, LocaleIndex.ZT -> "zh"
                LocaleIndex.CS -> "cs"
                LocaleIndex.DA -> "da"
                LocaleIndex.NL -> "nl"
                LocaleIndex.EN -> "en"
                LocaleIndex.FA -> "fa"
                LocaleIndex.FR -> "fr"
                LocaleIndex.DE -> "de"
                LocaleIndex.EL -> "el"
                LocaleIndex.GU -> "gu"
                LocaleIndex.HA -> "ha"
                LocaleIndex.IW -> "iw"
                LocaleIndex.HI -> "hi"
                LocaleIndex.HU -> "hu"
                LocaleIndex.IN -> "in"
                LocaleIndex.IT -> "it"
                LocaleIndex.JA -> "ja"
                LocaleIndex.KK -> "kk"
                LocaleIndex.KO -> "ko"
                LocaleIndex.LT -> "lt"
                LocaleIndex.MR -> "mr"
                LocaleIndex.PL -> "pl"
                LocaleIndex.PT -> "pt"
                LocaleIndex.PA -> "pa"
                LocaleIndex.RU -> "ru"
                LocaleIndex.SR -> "sr"
                LocaleIndex.SK -> "sk"
                LocaleIndex.SI -> "si"
                LocaleIndex.ES -> "es"
                LocaleIndex.SV -> "sv"
                LocaleIndex.TL -> "tl"
                LocaleIndex.TA -> "ta"
                LocaleIndex.TH -> "th"
                LocaleIndex.TR -> "tr"
                LocaleIndex.UK -> "uk"
                LocaleIndex.UR -> "ur"
                LocaleIndex.UZ -> "uz"
                LocaleIndex.VI -> "vi"
            }
            // For example, a current language of "es" stores LocaleIndex.ES.value.
            if (idCode == locale) {
                index = it.value
            }
        }

        return index
    }

    @Composable
    fun flagForPhoneCode(phoneCountryCode: String): Int? {
        // This returns early in previews, so the lookup below never runs there.
        if (LocalInspectionMode.current) {
            return spain.flag
        }
        // Calls localeIndex again on every composition, so a language change alters the list
        // searched below.
        val index = localeIndex()
        val context = LocalContext.current
        // Returns null when no country in the locale's list has exactly this phoneCode string, for
        // example "34".
        return PhoneCountry.forLocale(context, index).firstOrNull { it.phoneCode == phoneCountryCode }?.flag
    }
}
