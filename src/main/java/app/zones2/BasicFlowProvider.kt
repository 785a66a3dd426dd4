package app.zones2

import app.settings.AppConfiguration
import kotlinx.coroutines.flow.SharedFlow

/**
 * Flow provider over the remote configuration's fetch signal, so the features are evaluated again
 * once the configuration is fetched.
 */
class BasicFlowProvider(private val appConfiguration: AppConfiguration) : FlowProvider {
    override fun invoke(): SharedFlow<Unit> = appConfiguration.unitState
}
