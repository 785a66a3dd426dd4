/*
 * Turns the values from UserProfileStore.observeCount into a Theme StateFlow that starts at
 * Theme.Default.
 */
package app.theme2

import app.auth.UserProfileStore
import app.meep.domain.models.theme.Theme
import app.meep.domain.models.zone.theme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

class ThemeStateProvider(
    val themeRepository: UserProfileStore
) {

    fun observeTheme(): StateFlow<Theme> {
        // Each call creates a new IO-dispatcher scope and starts an eager upstream collection.
        // Repeated calls therefore do not share one subscription.
        return themeRepository.observeCount(
            shouldPublish = true
        ).mapLatest { counterDto ->
            counterDto.theme
        }.stateIn(
            scope = CoroutineScope(Dispatchers.IO),
            started = SharingStarted.Eagerly,
            initialValue = Theme.Default
        )
    }

}
