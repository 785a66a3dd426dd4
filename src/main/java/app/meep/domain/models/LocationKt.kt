/*
 * Sample Location built on fakeCountry, with a placeholder name and a blank unLocode.
 */
package app.meep.domain.models

val fakeLocation =
    Location(
        name = "locationName",
        country = fakeCountry,
        unLocode = ""
    )
