/*
 * Moshi adapter mapping LocalDate to and from ISO yyyy-MM-dd strings; unparseable text throws
 * DateTimeParseException.
 */
package app.meep.data.sourcesImpl.remote.serialization

import java.time.LocalDate
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class LocalDateAdapter {
    @FromJson
    fun fromJson(value: String): LocalDate = LocalDate.parse(value)

    @ToJson
    fun toJson(localDate: LocalDate) = localDate.toString()
}
