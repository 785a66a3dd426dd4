package app.start

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import app.common.ui.main.MainActivity
import app.di.TransportModeCatalog
import app.common.ui.splash.SplashActivity
import app.meep.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import okhttp3.OkHttpClient

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theLauncherActivityHandsOverToTheMainScreen() {
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer::class.java)
        // A first start: the app's DataStore is one per process on this host, so what earlier test classes stored goes first.
        runBlocking { GlobalContext.get().get<DataStore<Preferences>>().edit { it.clear() } }
        // Frames come at the display's pace as the clock runs: a screen that redraws every frame would otherwise never
        // let the looper go idle.
        ShadowChoreographer.setPaused(true)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        // A first start: the main screen's navigation host opens its home graph on the onboarding.
        val firstStart = launchFromLauncher(launch)
        val first = firstStart.get()
        val onboarding = composeTexts(first.window.decorView)
        assertTrue(onboarding.toString(), app.getString(R.string.text_2131953240) in onboarding)

        // The slides that TransportModeCatalog gives no kind: each its title and description, and a button on to the next;
        // after them the last slide's finish button.
        TransportModeCatalog.transportModes.slides.dropLast(1).forEach { slide ->
            val texts = composeTexts(first.window.decorView)
            listOf(slide.title, slide.description).forEach { assertTrue(texts.toString(), app.getString(it) in texts) }
            var next = nodes(first.window.decorView).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == app.getString(R.string.complete_onboarding) }
            while (next.config.getOrNull(SemanticsActions.OnClick) == null) next = next.parent!!
            next.config[SemanticsActions.OnClick].action!!.invoke()
            settle(1)
        }
        assertTrue(app.getString(R.string.app_name) in composeTexts(first.window.decorView))

        // Its last slide's button finishes the onboarding, which is then recorded as shown.
        fun lastSlide() = nodes(first.window.decorView)
            .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == app.getString(R.string.app_name) }
        for (page in 1..20) {
            if (page > 5 && lastSlide() != null) break
            nodes(first.window.decorView).firstOrNull { it.config.getOrNull(SemanticsActions.PageRight) != null }
                ?.config?.get(SemanticsActions.PageRight)?.action?.invoke()
            settle(1)
        }
        var finish: SemanticsNode? = lastSlide()
        while (finish!!.config.getOrNull(SemanticsActions.OnClick) == null) finish = finish.parent
        finish.config[SemanticsActions.OnClick].action!!.invoke()
        settle(2)
        firstStart.pause().stop().destroy()

        // The next start from the launcher shows the main screen with its bottom navigation, and the home grid the
        // zone's transport modes (the local back end's zone has buses).
        val main = launchFromLauncher(launch)
        val texts = composeTexts(main.get().window.decorView)
        listOf(R.string.text_2131952358, R.string.text_2131952136, R.string.text_2131952889, R.string.biki_modes_busModeName)
            .forEach { assertTrue(texts.toString(), app.getString(it) in texts) }
        // Closed, and its window's recomposer let finish: a recomposer left running would keep later Compose tests from idling.
        main.pause().stop().destroy()
        settle(1)
        // The app's requests still on their way end before its Koin closes with the test (else they fail after it, in a later test).
        awaitOnMain { GlobalContext.get().get<OkHttpClient>().dispatcher.runningCallsCount().takeIf { it == 0 } }
    }

    private fun launchFromLauncher(launch: Intent): ActivityController<MainActivity> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        var next = shadowOf(app).nextStartedActivity
        val deadline = System.currentTimeMillis() + 20_000
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            next = shadowOf(app).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        splash.pause().stop().destroy()
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        settle(2)
        return main
    }

    /** Runs the main looper and real time (the app's loads run on other threads) for [seconds]. */
    private fun settle(seconds: Int) = repeat(seconds * 10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun nodes(v: View): List<SemanticsNode> = when (v) {
        is RootForTest -> v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun composeTexts(v: View): List<String> =
        nodes(v).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }
}
