package app.di.modules

import app.meep.data.sourcesImpl.remote.serialization.NetworkCoordinateAdapter
import app.remote.json.MoshiFactory
import sj.D_2
import Ul.a_2
import Xl.b_2

/**
 * Supplies D_2 by building Moshi with NetworkCoordinateAdapter, so AuthRepositoryImpl's D_2
 * depends on that adapter.
 */
object NetworkCoordinateAdapterDefinition : (b_2, a_2) -> D_2 {
    override fun invoke(scope: b_2, params: a_2): D_2 =
        MoshiFactory.buildMoshi(scope.a<NetworkCoordinateAdapter>(null, null, NetworkCoordinateAdapter::class))
}
