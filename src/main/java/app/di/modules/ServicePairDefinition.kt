/*
 * Creates a ProfileRepositoryImpl from the scope's ProfileApi and Moshi.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile2.ProfileRepositoryImpl
import remote.api.ProfileApi
import com.squareup.moshi.Moshi

/**
 * Both are looked up before construction, ProfileApi first, but the constructor takes Moshi as its
 * first argument.
 */
val ServicePairDefinition: Function2<Scope, ParametersHolder, ProfileRepositoryImpl> =
    { scope, params ->
        val profileApi = scope.get<ProfileApi>()
        val json = scope.get<Moshi>()
        ProfileRepositoryImpl(json, profileApi)
    }
