package app.di.modules

import Ul.ParametersHolder
import Vl.StringQualifier
import Xl.Scope
import auth.impl.AuthRepositoryImpl2
import remote.api.OAuthApi

/**
 * The string argument comes from the "BasicAuthHeader" qualifier; an unqualified String lookup
 * would fetch a different binding.
 */
val BasicAuthHeaderDefinition: Function2<Scope, ParametersHolder, AuthRepositoryImpl2> =
    { scope, params -> AuthRepositoryImpl2(scope.a(StringQualifier("BasicAuthHeader"), null, String::class), scope.a(null, null, OAuthApi::class)) }
