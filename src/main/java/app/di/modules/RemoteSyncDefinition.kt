package app.di.modules

import auth.impl.AuthRepositoryImpl
import remote.api.AuthApi
import com.squareup.moshi.Moshi
import Ul.a_2
import Xl.b_2

/**
 * Despite its name, this yields AuthRepositoryImpl; the Moshi passed in comes from
 * NetworkCoordinateAdapterDefinition.
 */
object RemoteSyncDefinition : (b_2, a_2) -> AuthRepositoryImpl {
    override fun invoke(scope: b_2, params: a_2): AuthRepositoryImpl =
        AuthRepositoryImpl(scope.a<AuthApi>(null, null, AuthApi::class), scope.a<Moshi>(null, null, Moshi::class))
}
