/*
 * Builds an UnseenPromotionsInvoker whose unseenPromotionsInvoker argument is resolved from the
 * Koin scope; p is unused.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import promotions3.UnseenPromotionsInvoker

val ClientHolderDefinition = { scope: Scope, p: ParametersHolder ->
    UnseenPromotionsInvoker(unseenPromotionsInvoker = scope.get())
}
