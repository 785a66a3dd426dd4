/*
 * Categories JourneyMapper assigns to a reserve, chosen in its when order.
 */
package app.meep.common.models.trips

enum class JourneyType {
    TRANSIT_TRIP,
    MULTIMODAL,
    QR_TICKET,
    OTHER
}
