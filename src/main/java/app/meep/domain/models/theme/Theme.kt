/*
 * Declares a fixed set of five named theme choices as enum constants.
 */
package app.meep.domain.models.theme

enum class Theme {
    Default, Sevilla, Jaen, MexElBajio, CastroUrdiales
}
