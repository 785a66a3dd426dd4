/*
 * Transit timing information, held as a list of stop time entries.
 */
package app.meep.domain.models.transit

data class TransitInfo(val times: List<StopTimeInfo>)
