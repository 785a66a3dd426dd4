/*
 * Koin definition that creates TokenHolder, resolving its tokenStore argument by type.
 */
package app.di.definitions3

import org.koin.core.definition.Definition
import app.session.TokenHolder

val ParserWrapperDefinition: Definition<TokenHolder> = {
    TokenHolder(
        tokenStore = get(),
    )
}
