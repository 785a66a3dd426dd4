/*
 * Navigates to a service update's detail screen by appending its id to serviceUpdate/, which fills
 * the {id} placeholder of the detail route.
 */
package app.meep.servicesupdates

import androidx.navigation.NavHostController

class ServiceUpdateDetailNavigation(val navController: NavHostController) : (String) -> Unit {
    override fun invoke(serviceUpdateId: String) {
        navController.navigate("serviceUpdate/".plus(serviceUpdateId))
    }
}
