package photo.picker

/** The edges of a view that `applyInsetPadding` pads from the window's insets (written from its callers). */
enum class WindowEdge { TOP, BOTTOM, HORIZONTAL }

/** One padding for both sides: the largest of this and the other sides' bars and cutouts. */
internal fun Int.selectPadding(cutout: Int, otherBars: Int, otherCutout: Int): Int = maxOf(this, cutout, otherBars, otherCutout)
