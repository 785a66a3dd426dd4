/*
 * Wraps a country code and decides alsaPlus availability from a private deny list.
 */
package app.meep.domain.models.zone

data class UserCountryCode(
    val countryCode: String
) {
    /**
     * Data-class equality compares codes exactly, so "MA" fails but "ma" passes.
     */
    fun isAlsaPlusAvailable(): Boolean = alsaPlusNotAvailableCountries.none { it == this }

    companion object {
        private val COUNTRY_MOROCCO = UserCountryCode("MA")
        val COUNTRY_UNKNOWN = UserCountryCode("UNKNOWN")
        private val alsaPlusNotAvailableCountries = listOf(
            COUNTRY_MOROCCO,
            COUNTRY_UNKNOWN
        )
    }
}
