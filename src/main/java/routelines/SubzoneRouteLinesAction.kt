/*
 * Navigates to route lines filtered by the ids of the subzone's elvaNix entries. An empty list
 * gives the unfiltered "none" path.
 */
package routelines

import androidx.navigation.NavHostController
import app.meep.domain.models.companyZone.Subzone

class SubzoneRouteLinesAction(private val navController: NavHostController) : (Subzone) -> Unit {
    override fun invoke(subzone: Subzone) {
        val zones = subzone.elvaNix.map { it.id }
        val path = CalnobexDestination.RouteLines.buildPath(zones)
        navController.navigate(path)
    }
}
