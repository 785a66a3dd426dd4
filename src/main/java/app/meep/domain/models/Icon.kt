/*
 * Serializable name and URL pair, plus one shared EMPTY instance.
 */
package app.meep.domain.models

import java.io.Serializable

data class Icon(val name: String, val url: String) : Serializable {
    companion object {
        val EMPTY = Icon("", "")
    }
}
