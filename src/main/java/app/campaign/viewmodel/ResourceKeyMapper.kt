package app.campaign.viewmodel

import app.meep.domain.models.MeepResource

// Key from id, position and transport mode; a group uses its first resource's id and mode.
fun MeepResource.Item.ResourceKeyMapper() = when (this) {
    is MeepResource.Item.Single -> "$id$position$transportMode"
    is MeepResource.Item.Group -> "${resources.first().id}$position${resources.first().transportMode}"
}
