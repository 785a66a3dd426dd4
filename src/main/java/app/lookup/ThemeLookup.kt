/*
 * Declares one suspending lookup keyed by a zone id that returns an untyped result.
 */
package app.lookup

interface ThemeLookup {

    suspend fun lookupTheme(zoneId: String): Any

}
