package app.di.modules

import Ul.ParametersHolder
import Xl.Scope
import profile2.ProfileRepositoryImpl
import remote.api.ProfileApi
import com.squareup.moshi.Moshi

/**
 * Resolves the api first, but the constructor takes the json instance first, then the api.
 */
val ServicePairDefinition: Function2<Scope, ParametersHolder, ProfileRepositoryImpl> =
    { scope, params ->
        val profileApi = scope.a<ProfileApi>(null, null, ProfileApi::class)
        val json = scope.a<Moshi>(null, null, Moshi::class)
        ProfileRepositoryImpl(json, profileApi)
    }
