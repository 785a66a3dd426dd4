/*
 * Holds a fixed catalog of Illustration values, each bound to a drawable id once when the object
 * is first accessed, so callers refer to art by property instead of by raw resource id. The
 * numbered entries point at grouped drawables. Every named entry after them points at the same
 * placeholder drawable.
 */
package app.meep.illustration

import app.meep.R

object Illustrations {
    // Alcohol Illustrations
    val illustration1 = Illustration(R.drawable.ic_ill_alkohol_1)
    /**
     * Property numbers run without gaps while the drawable suffixes skip: illustration3 loads
     * alkohol_5 and illustration10 loads alkohol_13. Choose entries by the drawable they load, not
     * by their index.
     */
    val illustration2 = Illustration(R.drawable.ic_ill_alkohol_2)
    val illustration3 = Illustration(R.drawable.ic_ill_alkohol_5)
    val illustration4 = Illustration(R.drawable.ic_ill_alkohol_6)
    val illustration5 = Illustration(R.drawable.ic_ill_alkohol_8)
    val illustration6 = Illustration(R.drawable.ic_ill_alkohol_9)
    val illustration7 = Illustration(R.drawable.ic_ill_alkohol_10)
    val illustration8 = Illustration(R.drawable.ic_ill_alkohol_11)
    val illustration9 = Illustration(R.drawable.ic_ill_alkohol_12)
    val illustration10 = Illustration(R.drawable.ic_ill_alkohol_13)

    // Cigarettes Illustrations
    val illustration11 = Illustration(R.drawable.ic_ill_cigaretten_2)
    /**
     * The same offset holds here: illustration11 loads cigaretten_2 and illustration20 loads
     * cigaretten_13, so the property number never equals the suffix.
     */
    val illustration12 = Illustration(R.drawable.ic_ill_cigaretten_3)
    val illustration13 = Illustration(R.drawable.ic_ill_cigaretten_5)
    val illustration14 = Illustration(R.drawable.ic_ill_cigaretten_6)
    val illustration15 = Illustration(R.drawable.ic_ill_cigaretten_8)
    val illustration16 = Illustration(R.drawable.ic_ill_cigaretten_9)
    val illustration17 = Illustration(R.drawable.ic_ill_cigaretten_10)
    val illustration18 = Illustration(R.drawable.ic_ill_cigaretten_11)
    val illustration19 = Illustration(R.drawable.ic_ill_cigaretten_12)
    val illustration20 = Illustration(R.drawable.ic_ill_cigaretten_13)

    // First Aid Illustrations
    val illustration21 = Illustration(R.drawable.ic_ill_erstehilfe_2)
    /**
     * Only four first-aid entries exist. illustration21 loads erstehilfe_2, and the suffixes jump
     * to 5, 9 and 13.
     */
    val illustration22 = Illustration(R.drawable.ic_ill_erstehilfe_5)
    val illustration23 = Illustration(R.drawable.ic_ill_erstehilfe_9)
    val illustration24 = Illustration(R.drawable.ic_ill_erstehilfe_13)

    // Named illustrations whose art is not in the project: each shows the plain placeholder.
    val alert = Illustration(R.drawable.ic_ill_placeholder)
    /**
     * Illustration is a data class, so equality is by resId. That makes alert equal to
     * alertIllustration and to every other placeholder entry below. Code that uses these values as
     * map keys, in sets or in distinctness checks will collapse them all into one value.
     */
    val alertIllustration = Illustration(R.drawable.ic_ill_placeholder)
    val badBook = Illustration(R.drawable.ic_ill_placeholder)
    val badSpaces = Illustration(R.drawable.ic_ill_placeholder)
    val bicycle = Illustration(R.drawable.ic_ill_placeholder)
    val billBlue = Illustration(R.drawable.ic_ill_placeholder)
    val bookingError = Illustration(R.drawable.ic_ill_placeholder)
    val card = Illustration(R.drawable.ic_ill_placeholder)
    val disconnected = Illustration(R.drawable.ic_ill_placeholder)
    val empty = Illustration(R.drawable.ic_ill_placeholder)
    val emptyState = Illustration(R.drawable.ic_ill_placeholder)
    val ended = Illustration(R.drawable.ic_ill_placeholder)
    val error = Illustration(R.drawable.ic_ill_placeholder)
    val genericError = Illustration(R.drawable.ic_ill_placeholder)
    val info = Illustration(R.drawable.ic_ill_placeholder)
    val microMobilityBasic = Illustration(R.drawable.ic_ill_placeholder)
    val noResults = Illustration(R.drawable.ic_ill_placeholder)
    val packs = Illustration(R.drawable.ic_ill_placeholder)
    val parkingFinished = Illustration(R.drawable.ic_ill_placeholder)
    val passengers = Illustration(R.drawable.ic_ill_placeholder)
    val peopleBlue = Illustration(R.drawable.ic_ill_placeholder)
    val promotion = Illustration(R.drawable.ic_ill_placeholder)
    val purchase = Illustration(R.drawable.ic_ill_placeholder)
    val regretHeadline = Illustration(R.drawable.ic_ill_placeholder)
    val servicesPage = Illustration(R.drawable.ic_ill_placeholder)
    val taxiCard = Illustration(R.drawable.ic_ill_placeholder)
    val ticket = Illustration(R.drawable.ic_ill_placeholder)
    val ticketCreated = Illustration(R.drawable.ic_ill_placeholder)
    val warning = Illustration(R.drawable.ic_ill_placeholder)
    val walkthrough = Illustration(R.drawable.ic_ill_placeholder)
    val zoneIllustration = Illustration(R.drawable.ic_ill_placeholder)
}
