package resource

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import app.meep.domain.models.MeepResource
import app.meep.domain.models.reserve.CompanyZoneLegReserveAction

/** Which vehicle a ride's screen shows: its id and the actions the trip offers for it now. */
data class ResourceRequest(val id: String?, val options: List<CompanyZoneLegReserveAction>)

/** The loaded vehicle of a ride, once [load] got it (the trip status gives it). */
class ResourceState(val id: String?, val options: List<CompanyZoneLegReserveAction>) {
    var resource: MeepResource.Item.Single? by mutableStateOf(null)
        private set

    /** Keeps [resource] when it is the requested one (or none was named). */
    fun load(resource: MeepResource.Item.Single) {
        if (id == null || resource.id == id) this.resource = resource
    }
}

/** A [ResourceState] for the requested vehicle; a new [key] starts a new one. */
@Composable
fun rememberResourceState(
    key: Any?,
    id: String?,
    options: List<CompanyZoneLegReserveAction>,
): State<ResourceState> {
    val current = remember(key, options) { ResourceState(id, options) }
    return rememberUpdatedState(current)
}
