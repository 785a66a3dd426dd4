/*
 * Stores and looks up VeldaDorInfo by zone and id; lookups may return null.
 */
package jalnorio

import app.meep.domain.models.timetable.VeldaDorInfo

interface VeldaDorSource {
    fun saveVeldaDor(zone: String, id: String, stopId: VeldaDorInfo)

    fun getVeldaDor(zone: String, id: String, query: String?): VeldaDorInfo?

}
