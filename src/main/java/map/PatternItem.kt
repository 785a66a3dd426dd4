package map

/**
 * A stroke pattern element of a map polyline: a dot, a gap or a dash of the given length.
 */
sealed class PatternItem {
    data object Dot : PatternItem()

    data object Gap : PatternItem()

    data class Dash(val length: Float) : PatternItem()
}
