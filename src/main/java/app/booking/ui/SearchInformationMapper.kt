/*
 * Returns a Koin parameter holder that wraps the stored search information, for use as injection
 * parameters.
 */
package app.booking.ui

import app.meep.domain.models.search.SearchInformation
import org.koin.core.parameter.parametersOf

class SearchInformationMapper(private val information: SearchInformation) : () -> Any? {
    override fun invoke(): Any? = parametersOf(information)
}
