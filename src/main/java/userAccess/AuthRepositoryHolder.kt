/*
 * Same shape as AuthDependencies: one public RouteRepository property and nothing else.
 */
package userAccess

import repository4.RouteRepository

class AuthRepositoryHolder(
    val authRepository: RouteRepository
)
