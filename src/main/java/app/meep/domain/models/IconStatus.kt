/*
 * Serializable set of three states an icon can be shown in.
 */
package app.meep.domain.models

import java.io.Serializable

enum class IconStatus : Serializable {
    DEFAULT, WARNING, EMPTY
}
