/*
 * Koin definition that builds a ProfileRepositoryImpl around the RemoteDataSource from the
 * account2 package.
 */
package app.di.definitions2

import account2.RemoteDataSource
import profile.ProfileRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PromotionRepositoryModule : Function2<Scope, ParametersHolder, ProfileRepositoryImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileRepositoryImpl {
    return ProfileRepositoryImpl(scope.get<RemoteDataSource>())
  }
}
