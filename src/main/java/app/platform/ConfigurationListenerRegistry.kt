/*
 * Contract for adding and removing callbacks that receive Configuration values.
 */
package app.platform

import android.content.res.Configuration

import androidx.core.util.Consumer

interface ConfigurationListenerRegistry {
    fun addOnConfigurationChangedListener(listener: Consumer<Configuration>)

    fun removeOnConfigurationChangedListener(listener: Consumer<Configuration>)
}
