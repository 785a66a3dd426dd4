package app.di.modules

import app.meep.data.sourcesImpl.remote.serialization.NetworkCoordinateAdapter
import app.remote.json.MoshiFactory
import com.squareup.moshi.Moshi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Supplies Moshi by building Moshi with NetworkCoordinateAdapter, so AuthRepositoryImpl's Moshi
 * depends on that adapter.
 */
object NetworkCoordinateAdapterDefinition : (Scope, ParametersHolder) -> Moshi {
    override fun invoke(scope: Scope, params: ParametersHolder): Moshi =
        MoshiFactory.buildMoshi(scope.get<NetworkCoordinateAdapter>())
}
