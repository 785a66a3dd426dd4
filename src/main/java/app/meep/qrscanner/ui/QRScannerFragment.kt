/*
 * Hosts a camera QR scanner with a payment-methods panel and manages the camera permission, the
 * scanner and the feedback sound across the fragment lifecycle. Permission is requested in
 * onStart, and the camera starts either in onResume or when a grant arrives while the fragment is
 * resumed. The camera stops in onPause, the media player is released in onStop, and the payment
 * controller is released in onDestroy. playFeedback plays a sound and vibrates for each scan
 * outcome, reusing one media player until the next stop.
 */
package app.meep.qrscanner.ui

import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.meep.R
import app.meep.qrscanner.databinding.FragmentQrScannerBinding
import com.afollestad.materialdialogs.MaterialDialog
import events.registerPaymentEvent
import logo.LogoResolver
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import payment.PaymentController
import payment.PaymentEvent
import paymentmethods.PaymentMethodsFragment
import permissions.dispatcher.PermissionUtils
import qrscan.CameraPermissions
import qrscan.DeniedDialogNegativeCallback
import qrscan.DeniedDialogPositiveCallback
import qrscan.PermissionRequest
import qrscan.RationaleNegativeCallback
import qrscan.RationalePositiveCallback
import qrscan.ScanFragmentArgs
import qrscan.ScanRepository
import qrscan.ScanResultHandler
import vibration.Vibrations
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.LazyThreadSafetyMode

internal class QRScannerFragment : Fragment(R.layout.fragment_qr_scanner) {

    private val binding: FragmentQrScannerBinding by viewBinding(FragmentQrScannerBinding::bind)

    internal val logoResolver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<LogoResolver>() }

    internal val scanRepository: ScanRepository by viewModel()
    private val paymentController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<PaymentController>() }

    internal val args: ScanFragmentArgs by navArgs()

    /**
     * Registration happens at construction, before any lifecycle callback runs.
     */
    init {
        registerPaymentEvent(PaymentEvent.QrScanner)
    }

    /**
     * The factory is the lazy initializer, so the attributes are built once, on first use, and
     * shared by the sound and the vibration.
     */
    private val audioAttributes by lazy(AudioAttributesFactory())
    private var mediaPlayer: MediaPlayer? = null

    override fun onPause() {
        super.onPause()
        binding.scanner.stopCamera()
    }

    override fun onStop() {
        super.onStop()
        // Clearing the field makes the next playFeedback build a fresh player rather than touch
        // the released one.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * onStart requests permission when it is missing; onResume starts the scanner only when
     * permission is granted, so startScanner runs once on a normal start.
     */
    override fun onStart() {
        super.onStart()
        if (!hasPermission()) requestPermission()
    }

    override fun onResume() {
        super.onResume()
        if (hasPermission()) startScanner()
    }

    override fun onDestroy() {
        paymentController.release()

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cancelling in the payment-methods child forwards to paymentController.cancel().
        childFragmentManager
            .beginTransaction()
            .add(R.id.paymentMethodHost, PaymentMethodsFragment.newInstance(null, emptyList(), true).apply { onCancel = { paymentController.cancel() } })
            .commit()

        binding.bClose.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // An empty result array is treated as a denial; if any single result is not granted,
            // the whole request counts as denied.
            REQUEST_CODE -> when (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                // If the grant arrives before resume, onResume starts the scanner instead, so it
                // is not started twice.
                true -> if (isResumed) startScanner()
                else -> when {
                    // A rationale can still be shown when the user denied without choosing not to
                    // be asked again; this branch shows a dialog that finishes the activity.
                    shouldShowRationale() -> showCameraDeniedDialog()
                    // Permission denied permanently
                    else -> MaterialDialog(requireContext())
                        .cancelable(false)
                        .title(R.string.camera_permission_denied_title)
                        .message(R.string.location_permission_denied_message)
                        .positiveButton(R.string.location_permission_denied_positive_button, click = DeniedDialogPositiveCallback(this))
                        .negativeButton(click = DeniedDialogNegativeCallback(this))
                        .show()
                }
            }
        }
    }

    internal fun playFeedback(feedback: ScanFeedback) {
        // An existing player is reused; a new one is created only on the first call or after
        // onStop has cleared it.
        mediaPlayer = mediaPlayer ?: MediaPlayer().also { it.isLooping = false }.apply {
            setAudioAttributes(audioAttributes)
        }
        mediaPlayer?.apply {
            // reset returns the player to idle so a new data source can be set even if it already
            // played a sound.
            reset()
            when {
                // From API 24, the raw resource's file descriptor is passed directly, and use
                // closes it once the source is set; older versions build an android.resource URI
                // from the resource id.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> resources.openRawResourceFd(feedback.soundRes).use { setDataSource(it) }
                else -> setDataSource(
                    requireContext(),
                    Uri.parse("android.resource://${requireContext().packageName}/${feedback.soundRes}")
                )
            }
            // prepare is synchronous, so the calling thread waits until the sound is ready.
            prepare()
            start()
        }

        Vibrations.vibrate(requireContext(), feedback.pattern, audioAttributes)
    }

    /**
     * The spread operator passes the permission array as varargs.
     */
    private fun hasPermission() = PermissionUtils.hasSelfPermissions(requireActivity(), *CameraPermissions.permissions)

    private fun shouldShowRationale() = PermissionUtils.shouldShowRequestPermissionRationale(this, *CameraPermissions.permissions)

    /**
     * With a rationale, the dialog callbacks drive the PermissionRequest; otherwise the system
     * request is made directly, and its result returns through REQUEST_CODE.
     */
    private fun requestPermission() = when (shouldShowRationale()) {
        true -> PermissionRequest(this).let { request ->
            MaterialDialog(requireContext())
                .cancelable(false)
                .title(R.string.camera_permission_rationale_title)
                .message(R.string.camera_permission_rationale_message)
                .positiveButton(click = RationalePositiveCallback(request))
                .negativeButton(click = RationaleNegativeCallback(request))
                .show()
        }
        else -> requestPermissions(CameraPermissions.permissions, REQUEST_CODE)
    }

    private fun showCameraDeniedDialog() =
        MaterialDialog(requireContext())
            .cancelable(false)
            .title(R.string.camera_permission_denied_title)
            .message(R.string.camera_permission_rationale_message)
            .positiveButton { requireActivity().finish() }
            .show()

    private fun startScanner() {
        // The handler is set before the camera starts so the first decoded result reaches it.
        binding.scanner.setResultHandler(ScanResultHandler(this))

        binding.scanner.startCamera()
    }

    /**
     * Each outcome pairs a raw sound resource with the pattern passed to Vibrations.vibrate.
     */
    internal enum class ScanFeedback(val soundRes: Int, val pattern: LongArray) {
        Scan(R.raw.qr_read, longArrayOf(0L, 250L)),
        ScanSuccess(R.raw.qr_read_ok, longArrayOf(250L, 225L)),
        ScanFailure(R.raw.qr_read_error, longArrayOf(250L, 150L, 150L, 150L, 150L, 150L))
    }

    companion object {
        /**
         * Used only to match this fragment's permission result in onRequestPermissionsResult.
         */
        private const val REQUEST_CODE: Int = 0
    }
}
