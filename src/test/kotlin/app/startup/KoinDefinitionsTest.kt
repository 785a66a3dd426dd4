package app.startup

import android.app.Application
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import app.start.awaitOnMain
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.error.DefinitionParameterException
import org.koin.core.error.NoParameterFoundException
import org.robolectric.RobolectricTestRunner
import timetable.FerryTimetableRepository

@OptIn(KoinInternalApi::class)
@RunWith(RobolectricTestRunner::class)
class KoinDefinitionsTest {
    /** Every definition of the modules that AppBase loads can be made, but for those that take their caller's parameters. */
    @Test
    fun everyDefinitionResolves() {
        AppInitializer.getInstance(ApplicationProvider.getApplicationContext<Application>())
            .initializeComponent(WorkManagerInitializer::class.java)
        val koin = GlobalContext.get()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.scopeQualifier == koin.scopeRegistry.rootScope.scopeQualifier }
        val made = mutableListOf<Any>()
        val failures = definitions.mapNotNull { definition ->
            try {
                made += koin.get<Any>(definition.primaryType, definition.qualifier)
                null
            } catch (e: Exception) {
                if (generateSequence(e as Throwable) { it.cause }.any { it is DefinitionParameterException || it is NoParameterFoundException }) null
                else "$definition: ${generateSequence(e as Throwable) { it.cause }.last()}"
            }
        }
        // SettingsViewModel marks the contactless onboarding shown (a DataStore edit on its viewModelScope): waited for, so
        // no edit stays pending for later test classes.
        val settings = koin.get<FerryTimetableRepository>()
        awaitOnMain { true.takeIf { runBlocking { settings.findTickets(config.SettingsKeys.KEY) } == true } }
        // The view models made start their loads: closed here, none is left running to fail after the app closes, in a later test.
        made.filterIsInstance<ViewModel>().forEach { it.viewModelScope.cancel() }
        assertTrue("${definitions.size} definitions, failed:\n" + failures.joinToString("\n"), failures.isEmpty())
    }
}
