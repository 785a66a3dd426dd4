/*
 * Koin definition returning the Android context's dataStore, so androidContext must be registered
 * first.
 */
package app.di9

import androidx.datastore.core.DataStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val SettingsDefinition: Definition<DataStore<*>> = { androidContext().dataStore }
