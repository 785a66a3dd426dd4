/*
 * Holds an optional zoom with a set of resources, so equal resources appear once.
 */
package app.meep.domain.models

data class MeepResources(val zoom: Float?, val resources: Set<MeepResource>)
