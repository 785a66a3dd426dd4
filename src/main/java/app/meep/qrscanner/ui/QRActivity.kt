/*
 * Hosts the QR scanner navigation graph and passes it the reservation token from the launching
 * intent. onCreate builds the Safe Args object from the extra, copies its token into a bundle and
 * resets the graph with that bundle as start arguments.
 */
package app.meep.qrscanner.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

import app.meep.R

import qrscanner.QRScannerFragmentArgs

class QRActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr)

        val args: QRScannerFragmentArgs = QRScannerFragmentArgs.Builder()
            .setPlanifiedTripCompanyZoneLegReserveToken(intent.getStringExtra("planifiedTripCompanyZoneLegReserveToken"))
            .build()

        // The cast throws if the view with this id is not a NavHostFragment.
        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.qr_nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController

        val bundle = Bundle().apply {
            putString("planifiedTripCompanyZoneLegReserveToken", args.planifiedTripCompanyZoneLegReserveToken)
        }

        // Setting the already loaded graph again re-creates the start destination with the bundle
        // as its arguments.
        navController.setGraph(navController.graph, bundle)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.qr_nav_host_fragment)
        return navController.navigateUp()
    }
}
