/*
 * Serializable icon name and URL pair, with EMPTY holding blank strings.
 */
package app.meep.domain.models.image

import java.io.Serializable

data class Icon (
    val name: String,
    val url: String
) : Serializable {

    companion object {

        val EMPTY = Icon("", "")

    }

}
