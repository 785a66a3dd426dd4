/*
 * Reacts to a configuration change by asking the home view model to reload its data; the passed
 * configuration itself is never read.
 */
package app.zone.ui

import android.content.res.Configuration
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ConfigChangeHandler(
    private val viewModel: HomePersonalAreaViewModel,
) : (Configuration) -> Unit {
    override fun invoke(configuration: Configuration) {
        viewModel.viewModelScope.launch {
            viewModel.emitCommand(HomePersonalAction.ReloadDataAction)
        }
    }
}
