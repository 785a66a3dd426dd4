/*
 * Starts a Compose screen by handing a Koin view model and an injected service to
 * HolaBarcelonaActivityComposable inside AppTheme.
 */
package app.meep.holaBarcelona

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import services.ServiceWithTosType
import app.theme.AppTheme
import viewmodels.HolaBarcelonaViewModel

class HolaBarcelonaActivity : ComponentActivity() {
    /**
     * Both delegates are lazy, so the lookups happen when the content lambda first reads them.
     */
    private val viewModel: HolaBarcelonaViewModel by viewModel()
    private val service: ServiceWithTosType by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                HolaBarcelonaActivityComposable(viewModel, service)
            }
        }
    }
}
