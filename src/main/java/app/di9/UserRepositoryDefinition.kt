/*
 * Koin definition building FirebaseTokenStore, whose one argument get() resolves from Koin.
 */
package app.di9

import firebase.token.FirebaseTokenStore
import org.koin.core.definition.Definition

internal val UserRepositoryDefinition: Definition<FirebaseTokenStore> = {
    FirebaseTokenStore(get())
}
