/*
 * Serializable colour value whose factory makes sure the string starts with '#'.
 */
package app.meep.domain.models.image

import java.io.Serializable

data class HexColor private constructor(val color: String) : Serializable {

    companion object {

        val White = HexColor("#FFFFFF")

        /**
         * Adds '#' only when it is missing, so "FFFFFF" and "#FFFFFF" give equal values.
         */
        operator fun invoke(color: String): HexColor = if (color.startsWith("#")) HexColor(color)
        else HexColor("#$color")

    }

}
