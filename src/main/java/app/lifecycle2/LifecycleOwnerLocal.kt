package app.lifecycle2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

object LifecycleOwnerLocal {
  // Uses the platform's LocalLifecycleOwner when it can be found and is not deprecated,
  // otherwise a local that fails when read without a provided value
  @Suppress("UNCHECKED_CAST")
  val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> = runCatching {
    // Any failure here, such as a missing class or method, becomes null through runCatching and
    // selects the fallback local.
    val classLoader = LifecycleOwner::class.java.classLoader!!
    val method = classLoader
      .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
      .getMethod("getLocalLifecycleOwner")
    if (method.annotations.any { it is Deprecated }) {
      null
    } else {
      // A result of another type also becomes null and falls back.
      method.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner>
    }
  }.getOrNull() ?: staticCompositionLocalOf<LifecycleOwner> {
    throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
  }
}
