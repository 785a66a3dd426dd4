package app.di.modules

import app.config.impl.NetworkAppConfigSource
import remote.api.CommonApi
import Ul.a_2
import Xl.b_2

/**
 * Despite its name, this yields NetworkAppConfigSource, which reads configuration through
 * CommonApi.
 */
object CacheWrapperDefinition : (b_2, a_2) -> NetworkAppConfigSource {
    override fun invoke(scope: b_2, params: a_2): NetworkAppConfigSource =
        NetworkAppConfigSource(scope.a<CommonApi>(null, null, CommonApi::class))
}
