/*
 * Colour string with a leading '#': invoke adds one when missing, so "ff0000" becomes "#ff0000".
 */
package app.meep.domain.models

import java.io.Serializable

data class HexColor private constructor(val color: String) : Serializable {
    companion object {
        operator fun invoke(color: String) =
            if (color.startsWith("#"))
                HexColor(color)
            else
                HexColor("#$color")
    }
}
