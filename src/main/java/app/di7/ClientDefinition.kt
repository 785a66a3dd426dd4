package app.di7

import geo.PolyUtil
import location.LocationSource
import userAccess.ApiKeyProvider

/**
 * Both arguments are resolved without qualifiers, and their order must follow the ApiKeyProvider
 * constructor.
 */
class ClientDefinition : Function2<Xl.b_2, Ul.a_2, ApiKeyProvider> {
    override fun invoke(
        scope: Xl.b_2,
        it: Ul.a_2,
    ): ApiKeyProvider {
        return ApiKeyProvider(scope.a<LocationSource>(null, null, LocationSource::class), scope.a<PolyUtil>(null, null, PolyUtil::class))
    }

    companion object {
        val instance: ClientDefinition = ClientDefinition()
    }
}
