/*
 * Moshi adapter that turns a JSON string into a HexColor and writes back its color property.
 */
package app.meep.remote.serialization

import app.meep.domain.models.HexColor
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class HexColorAdapter {
    @FromJson
    fun fromJson(color: String): HexColor = HexColor(color)

    @ToJson
    fun toJson(hexColor: HexColor): String = hexColor.color
}
