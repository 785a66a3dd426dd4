package app.tracking.util

import androidx.compose.ui.text.AnnotatedString

object AnnotatedStrings {
  /**
   * True when any link annotation overlaps the whole text; no annotations means no link.
   */
  @JvmStatic
  fun containsLinkAnnotation(annotatedString: AnnotatedString): Boolean =
    annotatedString.hasLinkAnnotations(0, annotatedString.length)
}
