package app.start

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import app.meep.R
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The app on a phone of 360 by 740 dp, from the launcher through the onboarding and sign-in to each tab of the main screen,
 * every step a finger's tap: on each screen every control and text has a size and lies on the screen, and each tap reaches
 * the control that it is aimed at (the next screen shows).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class SmallScreenWalkTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val stack = ArrayList<ActivityController<out Activity>>()

    @Test
    fun eachScreenWithinReachFitsAndTakesTaps() {
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer::class.java)
        runBlocking { GlobalContext.get().get<DataStore<Preferences>>().edit { it.clear() } }
        signUp("walk@example.org")
        ShadowChoreographer.setPaused(true)
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        settle(6)

        // The onboarding's slides, each on by its button, then its finish button opens the sign-in.
        repeat(10) { if (shows(R.string.complete_onboarding)) tap(R.string.complete_onboarding) }
        tap(R.string.app_name)
        check(R.string.sign_in_button)
        listOf("walk@example.org" to R.string.field_email, "secret1" to R.string.password).forEach { (value, field) ->
            val all = nodes()
            all.drop(all.indexOfFirst { label(it) == app.getString(field) }).first { it.config.getOrNull(SemanticsActions.SetText) != null }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
            settle(1)
        }
        tap(R.string.sign_in_button)
        // Signed in, the personal area shows; back from it, and from each tab's screen, the home.
        check(R.string.text_2131952427)
        back()
        listOf(R.string.text_2131952358 to R.string.favourites_title, R.string.text_2131952136 to R.string.AccountDataBox_AppBarTitleTripHistory,
            R.string.text_2131952664 to R.string.payment_method_type_card_credit, R.string.text_2131952889 to R.string.text_2131952427).forEach { (tab, shown) ->
            tap(tab)
            check(shown)
            back()
        }
        check(R.string.text_2131952329)
        // Closed, and the app's requests still on their way ended, before its Koin closes with the test (as AppStartTest).
        stack.reversed().forEach { it.pause().stop().destroy() }
        settle(1)
        awaitOnMain { GlobalContext.get().get<OkHttpClient>().dispatcher.runningCallsCount().takeIf { it == 0 } }
    }

    /** A finger's down and up on the middle of the element that shows [text]; what it opens is then checked by the caller. */
    private fun tap(text: Int) {
        check(text)
        val node = nodes().first { label(it).contains(app.getString(text)) }
        val at = node.boundsInWindow.center
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            top().dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.x, at.y, 0))
        }
        settle(4)
    }

    /** The screen shows [text], and each of its controls and texts has a size and lies inside the window. */
    private fun check(text: Int) {
        val window = top()
        val texts = nodes().map(::label)
        assertTrue("'${app.getString(text)}' not among $texts", texts.any { it.contains(app.getString(text)) })
        val faults = nodes().filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null || label(n).isNotBlank() }
            // What the screen shows: a node composed but not placed (a screen that a transition keeps composed) shows nothing.
            .filter { it.config.getOrNull(SemanticsProperties.Disabled) == null && it.layoutInfo.isPlaced }
            .mapNotNull { n ->
                val b = n.boundsInWindow
                // Clipped by a list that scrolls or a sheet that expands, it comes into view when they do.
                val scrolled = generateSequence(n.parent) { it.parent }.any { a ->
                    listOf(SemanticsActions.ScrollBy, SemanticsActions.Expand).any { a.config.getOrNull(it) != null }
                }
                when {
                    n.layoutInfo.width == 0 || n.layoutInfo.height == 0 -> "'${label(n)}' is 0 px"
                    scrolled -> null
                    b.width < 1f || b.height < 1f || b.left < -1f || b.top < -1f || b.right > window.width + 1f || b.bottom > window.height + 1f ->
                        "'${label(n)}' off the screen (${n.positionInWindow}, ${n.size})"
                    else -> null
                }
            } + views(window).filter { it.isClickable || (it as? android.widget.TextView)?.text?.isNotBlank() == true }.mapNotNull { v ->
                val r = Rect().also { v.getGlobalVisibleRect(it) }
                if (v.width == 0 || v.height == 0 || r.isEmpty) "${v.javaClass.simpleName} ${v.id} is 0 px or off the screen" else null
            }
        assertTrue("on the screen of '${app.getString(text)}': $faults", faults.isEmpty())
    }

    private fun back() {
        (stack.last().get() as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        settle(4)
    }

    private fun shows(text: Int) = nodes().any { label(it) == app.getString(text) }

    private fun open(intent: android.content.Intent) {
        @Suppress("UNCHECKED_CAST")
        stack += Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
    }

    /** Runs the main looper and real time for [seconds], opening each activity of the app that is started meanwhile. */
    private fun settle(seconds: Int) = repeat(seconds * 10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        shadowOf(app).nextStartedActivity?.takeIf { it.component?.packageName == app.packageName }?.let(::open)
        Thread.sleep(20)
    }

    /** The top window: a dialog's over the activity while one shows, else the activity's. */
    @Suppress("UNCHECKED_CAST")
    private fun top(): View {
        while (stack.size > 1 && stack.last().get().isFinishing) stack.removeAt(stack.size - 1)
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        val decor = stack.last().get().window.decorView
        return windows.drop(windows.indexOf(decor) + 1).lastOrNull { it.isAttachedToWindow && it.visibility == View.VISIBLE && it.width > 0 } ?: decor
    }

    private fun views(v: View): List<View> = if (v.visibility != View.VISIBLE) emptyList()
        else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(): List<SemanticsNode> = views(top()).filterIsInstance<RootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    private fun label(n: SemanticsNode) = listOfNotNull(
        n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
        n.config.getOrNull(SemanticsProperties.EditableText)?.text,
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
    ).joinToString(" ").trim()
}
