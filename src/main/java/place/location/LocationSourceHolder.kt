/*
 * Carries a single LocationSource reference and adds no behaviour of its own.
 */
package place.location

import location.LocationSource

class LocationSourceHolder(
    val locationSource: LocationSource
)
