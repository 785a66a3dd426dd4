/*
 * Unit conversion factors for distances and weights, visible only within this module.
 */
package app.meep.domain.common.state

internal const val METERS_IN_KM = 1_000
internal const val GRAMS_IN_KG = 1_000
