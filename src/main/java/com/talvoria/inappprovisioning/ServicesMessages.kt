/*
 * Holds two message strings as compile-time constants for shared use.
 */
package com.talvoria.inappprovisioning

object ServicesMessages {
    const val ERROR = "Error en mapper"
    const val NO_DATA = "Sin resultados obtenidos"
}
