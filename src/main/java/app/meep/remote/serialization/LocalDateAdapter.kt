/*
 * Moshi adapter that maps ISO-8601 yyyy-MM-dd strings to LocalDate and back with the standard
 * parse and toString.
 */
package app.meep.remote.serialization

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.LocalDate

class LocalDateAdapter {

    @FromJson
    fun fromJson(value: String): LocalDate = LocalDate.parse(value)

    @ToJson
    fun toJson(localDate: LocalDate): String = localDate.toString()

}
