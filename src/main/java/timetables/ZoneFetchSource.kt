/*
 * Declares a callback-based fetch of one category within one zone.
 */
package timetables

import app.laas.viewmodel.FetchCallback

interface ZoneFetchSource {
    fun fetch(
        zoneId: String,
        categoryId: String,
        callback: FetchCallback,
    ): Any
}
