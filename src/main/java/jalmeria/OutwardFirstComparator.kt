/*
 * Orders reserve legs outward first, since false sorts before true.
 */
package jalmeria

import app.meep.domain.models.reserve.ReserveLeg

class OutwardFirstComparator : Comparator<ReserveLeg> {
    override fun compare(o1: ReserveLeg, o2: ReserveLeg): Int {
        return compareBy<ReserveLeg> { !it.isOutward }.compare(o1, o2)
    }
}
