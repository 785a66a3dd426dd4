package app.meep.common.models.locale

import K1.h_2
import K1.j_2
import android.os.Build
import java.util.Locale

@Suppress("DEPRECATION")
fun getCurrentLocale(): Locale {
  val localeList: h_2

  // From Android 13 the list comes from the first branch; older versions take the second.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    val locales = j.h_2.j()
    localeList = locales?.let {
      h_2(j_2(j.h_2.b_2.a(it)))
    } ?: h_2.b
  } else {
    localeList = j.h_2.q ?: h_2.b
  }

  // Falls back to the system default locale when the first entry is null.
  return localeList.a.a.get(0) ?: Locale.getDefault()
}
