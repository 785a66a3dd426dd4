package app.di.modules

import app.meep.data.sourcesImpl.remote.serialization.NetworkCoordinateAdapter
import app.remote.json.MoshiFactory
import com.squareup.moshi.Moshi
import Ul.a_2
import Xl.b_2

/**
 * Supplies Moshi by building Moshi with NetworkCoordinateAdapter, so AuthRepositoryImpl's Moshi
 * depends on that adapter.
 */
object NetworkCoordinateAdapterDefinition : (b_2, a_2) -> Moshi {
    override fun invoke(scope: b_2, params: a_2): Moshi =
        MoshiFactory.buildMoshi(scope.a<NetworkCoordinateAdapter>(null, null, NetworkCoordinateAdapter::class))
}
