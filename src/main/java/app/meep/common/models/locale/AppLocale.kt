package app.meep.common.models.locale

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale

fun getCurrentLocale(): Locale {
  // From Android 13 AppCompat takes the list from the platform's per-app locales; older versions keep the one the app set.
  val localeList: LocaleListCompat = AppCompatDelegate.getApplicationLocales()

  // Falls back to the system default locale when the first entry is null.
  return localeList.get(0) ?: Locale.getDefault()
}
