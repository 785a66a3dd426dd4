/*
 * Lists resource kinds; PARKING is the only constant.
 */
package app.meep.domain.models.resource

enum class ResourceType {
    PARKING
}
