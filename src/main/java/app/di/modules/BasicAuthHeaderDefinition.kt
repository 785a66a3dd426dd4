/*
 * Builds a CredentialsRepositoryImpl from the Koin scope. It passes the String bound under the
 * "BasicAuthHeader" qualifier first and the OAuthApi second.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import auth.impl.CredentialsRepositoryImpl
import remote.api.OAuthApi

internal val BasicAuthHeaderDefinition: Function2<Scope, ParametersHolder, CredentialsRepositoryImpl> =
    { scope, params -> CredentialsRepositoryImpl(scope.get(String::class, StringQualifier("BasicAuthHeader")), scope.get(OAuthApi::class)) }
