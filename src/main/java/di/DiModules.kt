package di

import org.koin.core.module.Module
import org.koin.dsl.module
import app.callbacks.EventListener
import app.contextcallback.ContextCallback

object DiModules {

    // The same report instance is exposed under both interfaces
    val appModule: Module = module {
        // ZendeskUserReport must implement EventListener for this binding to type-check.
        single<EventListener>(definition = UserReportEventListenerDefinition)
        // ZendeskUserReport must also implement ContextCallback; the resolver returns that same
        // object.
        single<ContextCallback>(definition = UserReportContextCallbackDefinition)
    }
}
