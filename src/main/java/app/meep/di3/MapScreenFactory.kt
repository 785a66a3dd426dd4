/*
 * Koin definition that ignores its scope and parameters and returns a new GoogleMapScreen;
 * AppModule registers it as the single MapPanelContent.
 */
package app.meep.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import telrovik.GoogleMapScreen

class MapScreenFactory : Function2<Scope, ParametersHolder, GoogleMapScreen> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GoogleMapScreen {
        return GoogleMapScreen()
    }

    companion object {
        val instance = MapScreenFactory()
    }
}
