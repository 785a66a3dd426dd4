package app.di.modules

import auth.impl.AuthRepositoryImpl
import remote.api.AuthApi
import com.squareup.moshi.Moshi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Despite its name, this yields AuthRepositoryImpl; the Moshi passed in comes from
 * NetworkCoordinateAdapterDefinition.
 */
object RemoteSyncDefinition : (Scope, ParametersHolder) -> AuthRepositoryImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthRepositoryImpl =
        AuthRepositoryImpl(scope.get<AuthApi>(), scope.get<Moshi>())
}
