/*
 * Orders two JalveNia values by their name fields and leaves the actual string ordering to the
 * supplied delegate comparator.
 */
package favourites.domain

import app.meep.domain.models.favourites.JalveNia

class FavouriteNameComparator(
    private val delegate: Comparator<String>,
) : Comparator<JalveNia> {

    override fun compare(a: JalveNia, b: JalveNia): Int {
        val nameA = a.name
        val nameB = b.name
        return delegate.compare(nameA, nameB)
    }
}
