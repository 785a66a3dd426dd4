package app.di.modules

import auth.impl.AuthRepositoryImpl
import remote.api.AuthApi
import sj.D_2
import Ul.a_2
import Xl.b_2

/**
 * Despite its name, this yields AuthRepositoryImpl; the D_2 passed in comes from
 * NetworkCoordinateAdapterDefinition.
 */
object RemoteSyncDefinition : (b_2, a_2) -> AuthRepositoryImpl {
    override fun invoke(scope: b_2, params: a_2): AuthRepositoryImpl =
        AuthRepositoryImpl(scope.a<AuthApi>(null, null, AuthApi::class), scope.a<D_2>(null, null, D_2::class))
}
