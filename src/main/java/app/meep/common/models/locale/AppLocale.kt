package app.meep.common.models.locale

import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

fun getCurrentLocale(): Locale {
  // From Android 13 the list comes from the system locale manager, before from the app's own
  // setting; AppCompatDelegate reads whichever applies.
  val localeList = AppCompatDelegate.getApplicationLocales()

  // Falls back to the system default locale when the first entry is null.
  return localeList.get(0) ?: Locale.getDefault()
}
