/*
 * Runs a login and sign-up flow inside a WebView using the OAuth authorization-code grant with
 * PKCE. onCreate makes a random verifier and its SHA-256 challenge, keeps the verifier, and loads
 * the authorize page with the challenge. The page calls back through JsBridge, which posts
 * runnables to the main looper. When the redirect carrying the code arrives as a load error,
 * onPageError launches the token exchange with the stored verifier. A JWT the page hands to
 * onMagicTokenSignIn is a second route to a saved token. pageLoaded, pageLoadLatch, zone and
 * userEmail are shared between the bridge callbacks and the activity.
 */
package app.common.login.view

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.Toast
import app.common.webview.AdvancedWebView
import app.meep.R
import app.meep.domain.models.auth.AccessToken
import app.meep.domain.models.zone.Zone
import com.afollestad.materialdialogs.MaterialDialog
import com.auth0.android.jwt.JWT
import java.io.File
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import livedata.observe
import logging.LoggerHolder
import login.ActivityActionRunnable
import login.ActivityStateRunnable
import login.LoginResultObserver
import login.LoginViewModel
import login.TokenExchangeBlock
import login.ZoneObserver
import menu.MenuItemClickListener
import navigation.ToolbarNavigationListener
import observer.ZoneResourceObserver
import org.apache.commons.lang3.StringUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timeout.TimeoutLatch
import tracking.BackPressTracker
import validation.ClaimsValidator
import webscreen.BaseWebActivity

/**
 *  This activity hosts the web view that handles the login and sign up flow
 */
class LoginActivity : BaseWebActivity(), AdvancedWebView.Listener {
    companion object {
        /**
         * Extra key that onCreate reads into userEmail; a non-null value makes onPageLoaded post
         * one extra state runnable.
         */
        const val INTENT_LOGIN_KEY = "USER_EMAIL"
    }

    val viewModel: LoginViewModel by viewModel()
    val navigationTracker: BackPressTracker by inject()

    /**
     * Set to true by onPageLoaded on the bridge thread, then back to false by selectZoneInWebView
     * whenever a zone is present.
     */
    var pageLoaded = false
    /**
     * Kept so that the exchange in onPageError sends the same verifier whose hash went into the
     * authorize URL; both fields are empty strings if generation failed.
     */
    var codeVerifier: String? = null
    var codeChallenge: String? = null


    /**
     * Read by selectZoneInWebView, which does nothing while this is null.
     */
    var zone: Zone? = null
    var userEmail: String? = null
    /**
     * Replaced with a 10-second latch in onCreate and a 15-second one in onPageStarted;
     * onPageLoaded counts down whichever instance is current.
     */
    var pageLoadLatch : TimeoutLatch? = null

    /**
     * Needs a non-empty country code and country name. For zone id "12" and code "ES" the script
     * is setSelectedZone("12","ES"), which is posted to the main looper because this is reached
     * from a bridge callback. pageLoaded is reset even when the script is skipped.
     */
    fun selectZoneInWebView() {
        zone?.also {
            pageLoaded = false
            val zoneId = it.id
            val countryCode = it.location.country.countryCode
            if (countryCode.isNotEmpty() && it.location.country.name.isNotEmpty()) {
                // Tells the web page which zone is selected
                val scrit =
                    String.format(Locale.getDefault(), "setSelectedZone(\"%s\",\"%s\")", zoneId, countryCode)

                Handler(Looper.getMainLooper()).post(ActivityActionRunnable(this, scrit, 0))
            }
        }
    }

    fun showErrorDialog() {
        // The dialog closes only through its button, because noAutoDismiss is set. The back key
        // can cancel it but a touch outside cannot, and the button also steps back as a back press
        // would.
        val dialog = MaterialDialog(this)
        dialog.title(R.string.error)
        dialog.message(R.string.error_response)
        dialog.positiveButton(R.string.close) {
            dialog.dismiss()
            onBackPressedWebView()
        }
        dialog.cancelable(true)
        dialog.cancelOnTouchOutside(false)
        dialog.noAutoDismiss()
        dialog.show()
    }

    override fun onBackPressedWebView() {
        // Every back press is tracked before the WebView history is popped; the activity finishes
        // only when there is no history left.
        navigationTracker.trackBackPress()
        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else {
            finish()
        }
    }

    override fun onClosePressedScreen() {
        // Finishes at once with result 302, whatever the web history holds, unlike the back path.
        setResult(302)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.also {
            userEmail = it.getString(INTENT_LOGIN_KEY)
        }
        toolbar.setNavigationOnClickListener(ToolbarNavigationListener(this))
        toolbar.setOnMenuItemClickListener(MenuItemClickListener(this))
        setTitleInternal(resources.getString(R.string.login))
        showLoading()
        // The observers are registered before the latch and the page load, so zone and result
        // updates are not missed once the page starts calling back.
        viewModel.zone.observe(this@LoginActivity, ZoneResourceObserver(this))
        observe(viewModel.loginResult, LoginResultObserver(this))
        observe(viewModel.selectedZone, ZoneObserver(this))
        pageLoadLatch = TimeoutLatch(10, TimeUnit.SECONDS)

        // PKCE verifier and its SHA-256 challenge, both URL-safe Base64 without padding
        val (codeVerifier, codeChallenge) = try {
            // 32 random bytes encode to a 43-character verifier, since 256 bits / 6 bits per
            // character gives 42.67, rounded up with no padding.
            val sr = SecureRandom()
            val code = ByteArray(32)
            sr.nextBytes(code)
            val verifier = Base64.encode(code, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

            val messageDigest = MessageDigest.getInstance("SHA-256")
            // The hash is taken over the ASCII bytes of the encoded verifier, not over the raw
            // random bytes, as the S256 method requires. The 32-byte digest also encodes to 43
            // characters.
            messageDigest.update(verifier, 0, verifier.size)
            val digestUnpadded =
                Base64.encode(messageDigest.digest(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            // Base64 output is pure ASCII, so the default charset yields the same characters.
            verifier.toString(Charset.defaultCharset()) to digestUnpadded.toString(
                Charset.defaultCharset()
            )
        } catch (e: Exception) {
            // On any failure both values become empty strings and the page still loads, with an
            // empty challenge.
            Log.e("ACME-CRYP", "getCodeChallenge", e)
            "" to ""
        }
        this.codeVerifier = codeVerifier
        this.codeChallenge = codeChallenge

        // This redirect_uri must match the one sent with the code in onPageError, or the exchange
        // cannot pair them.
        load(
            "${config.serverUrl}oauth/authorize?redirect_uri=http://localhost:63901/acme670345&response_type=code&client_id=YOUR_CLIENT_ID&code_challenge=${codeChallenge}&code_challenge_method=S256"
        )
        LoggerHolder.logger?.info("loadUrl - LOGON")
    }

    /**
     * {@inheritDoc}
     *
     * Configures some aspects of the WebView. <b>Don't forget to call through to super.</b>
     */
    override fun onCreateWebView(cacheDir: File) {
        // Super runs first, so the base WebView setup is done before the user agent is overridden.
        super.onCreateWebView(cacheDir)
        mWebView.apply {
            settings.userAgentString = appMetadata.userAgent()
            // Exposes the JavaScript bridge to the page as AndroidApp
            addJavascriptInterface(JsBridge(), "AndroidApp")
        }
    }

    /**
     * The WebView calls these methods on a background thread, not the main thread, which is why UI
     * work is posted to the main looper.
     */
    private inner class JsBridge {

        /**
         * Used to call back navigation event to the Web View controller
         */
        @JavascriptInterface
        fun historyBack() {
            Handler(Looper.getMainLooper()).post(
                ActivityStateRunnable(this@LoginActivity, 2)
            )
        }

        /**
         * Used to show toast from the web
         * @param toast : Message to be shown
         */
        @JavascriptInterface
        fun showToast(toast: String) {
            Toast.makeText(baseContext, toast, Toast.LENGTH_SHORT)
                .show()
        }

        /**
         * Update Activity title
         * @param title : Title
         */
        @JavascriptInterface
        fun setTitle(title: String) {
            Handler(Looper.getMainLooper()).post(
                ActivityActionRunnable(this@LoginActivity, title, 1)
            )
        }

        /**
         * Stops the loading dialog
         */
        @JavascriptInterface
        fun onLoadingEnd() {
            Handler(Looper.getMainLooper()).post(
                ActivityStateRunnable(
                    this@LoginActivity,
                    1
                )
            )
        }

        /**
         * Log usage events
         */
        @JavascriptInterface
        fun logEvent(event: String, valueString: String) {
            // Two overloads let page scripts call logEvent with one or two arguments; the
            // single-argument form passes null as the value.
            viewModel.logEvent(event, valueString)
        }

        /**
         * Log usage events
         */
        @JavascriptInterface
        fun logEvent(event: String) {
            viewModel.logEvent(event, null)
        }

        /**
         * Starts the loading dialog
         */
        @JavascriptInterface
        fun onLoadingStart() {
            Handler(Looper.getMainLooper()).post(
                ActivityStateRunnable(
                    this@LoginActivity,
                    3
                )
            )
        }

        /**
         * Show error message
         */
        @JavascriptInterface
        fun showErrorDialogMessage(title: String, subtitle: String, extraReason: String, flag: Boolean) {
            Handler(Looper.getMainLooper()).post(
                ActivityStateRunnable(this@LoginActivity, 0)
            )
        }

        /**
         * Sends the JWT token from web view to application
         */
        @JavascriptInterface
        fun onMagicTokenSignIn(jwtToken: String) {
            LoggerHolder.logger?.debug("onMagicTokenSignIn")
            // The claims are decoded from the JWT and checked by ClaimsValidator, and the method
            // returns early if they are rejected. A token is saved only when "rt", "ex" and "to"
            // are all present. For example, ex "3600" becomes 3600L, while a non-numeric ex
            // throws, and the catch below logs it.
            try {
                // Validates the token claims
                val claims = JWT(jwtToken).claims
                if (ClaimsValidator.validate(claims).not()) return
                if (claims.isNotEmpty()) {
                    val refreshToken = claims["rt"]?.asString()
                    val expiresInString = claims["ex"]?.asString()
                    val accessToken = claims["to"]?.asString()
                    if (null != accessToken && null != refreshToken && null != expiresInString) {
                        viewModel.saveToken(
                            AccessToken(
                                accessToken,
                                refreshToken,
                                expiresInString.toLong()
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                LoggerHolder.logger?.logException(e)
            }
        }

        /**
         * Called by the page once it has loaded
         */
        @JavascriptInterface
        fun onPageLoaded() {
            // All posts go to one looper and run in order: state 4, then state 5 if an email is
            // known, then the zone script posted by selectZoneInWebView, then state 6. The latch
            // is released before any of them run.
            Handler(Looper.getMainLooper()).post(
                ActivityStateRunnable(this@LoginActivity, 4)
            )
            pageLoaded = true
            pageLoadLatch?.latch?.countDown()
            userEmail?.also {
                Handler(Looper.getMainLooper()).post(
                    ActivityStateRunnable(this@LoginActivity, 5)
                )
            }
            selectZoneInWebView()
            Handler(Looper.getMainLooper()).post(
                ActivityStateRunnable(this@LoginActivity, 6)
            )
        }

        @JavascriptInterface
        fun onSignUpEnd() {
            LoggerHolder.logger?.debug("onSignUpEnd")
            // Records the sign-up with the view model and sets result 301 without finishing the
            // activity.
            viewModel.onSignUpEnd()
            setResult(301)
        }

        /**
         * Always returns an empty authentication token
         */
        @JavascriptInterface
        fun getAuthenticationToken(): String {
            return ""
        }

        /**
         * Zone selection from the web is ignored
         */
        @JavascriptInterface
        fun onZoneSelect(zoneId: String?, zoneDescription: String) {
        }


    }

    override fun onPageStarted(url: String, bitmap: Bitmap?) {
        // Loads of the auth/dl/login path are stopped before they reach super.
        if (StringUtils.contains(url, "auth/dl/login")) {
            mWebView.stopLoading()
            return
        }

        // Every page except the authorize page gets a fresh 15-second latch; the authorize page
        // keeps the 10-second latch from onCreate.
        if (!StringUtils.contains(url, "oauth/authorize")) {
            pageLoadLatch = TimeoutLatch(15, TimeUnit.SECONDS)
        }
        super.onPageStarted(url, bitmap)
    }

    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
        // The progress view and the WebView are hidden before the cause is known, so both routes
        // below leave the WebView invisible.
        hideProgressBlock()
        mWebView.visibility = View.INVISIBLE
        if (failingUrl != null) {
            // The OAuth redirect carries the authorization code
            if (failingUrl.contains("http://localhost:63901/acme670345") && failingUrl.contains("code=")) {
                val code = Uri.parse(failingUrl).getQueryParameter("code")
                GlobalScope.launch(
                    Dispatchers.IO,
                    block = TokenExchangeBlock(
                        viewModel,
                        code,
                        "authorization_code",
                        codeVerifier,
                        "http://localhost:63901/acme670345",
                        null
                    )
                )
                return
            }
        }
        // Any other failure, or a null failing URL, shows the error dialog.
        showErrorDialog()
    }
}
