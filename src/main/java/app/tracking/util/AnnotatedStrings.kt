package app.tracking.util

import W0.b_2
import W0.e_2
import W0.h_2

object AnnotatedStrings {
  @JvmStatic
  fun containsLinkAnnotation(annotatedString: b_2): Boolean {
    val length = annotatedString.p.length

    // No annotations means no link, without scanning.
    val annotations = annotatedString.i ?: return false

    for (index in annotations.indices) {
      val range = annotations[index]
      if (
        range.a is h_2 &&
        e_2.b(0, length, range.b, range.c)
      ) {
        return true
      }
    }

    return false
  }
}
