package styleables

import app.meep.R

/**
 * Written from its callers (the leg icon views of app/meep/customviews/search/results/legs): their styleables, read by index
 * (IconTransportTransit: 0 background colour, 1 line name; IconTransportWalkingWithTime: 0 distance, 1 duration, 2 format).
 */
object StyleableAttributes {
    val IconTransportTransit: IntArray get() = R.styleable.IconTransportTransit
    val IconTransportWalkingWithTime: IntArray get() = R.styleable.IconTransportWalkingWithTime
}
