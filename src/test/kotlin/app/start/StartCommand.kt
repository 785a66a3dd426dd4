package app.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import app.di.definitions.Flavor
import app.stubs.backend.LocalBackend
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.time.Duration

/**
 * The start command (README): launches the app's launcher activity under Robolectric, follows the activities it starts,
 * runs the given steps and writes a PNG screenshot and the screen's text after each one.
 *
 * System properties: start.deeplink (the launch intent's data), start.user (`email:password` of a user signed up on the
 * back end before the launch), start.steps (steps separated by ";;": `click:Text`, `clickicon:Text`, `tap:Text`,
 * `type:Field=Value` (no Field: the focused field; `{sms}` as Value: the code of the last SMS the back end sent, a digit a box from the field named on), `tap:Text#N` (the N-th element that shows Text), `swipe`, `deny` (the pending permission request denied), `back`, `relaunch`, `wait:Seconds`), start.out (output folder).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartCommand {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val out = File(System.getProperty("start.out") ?: "target/start").apply { mkdirs() }
    private var step = 0
    private var reported = 0

    companion object {
        private lateinit var backend: LocalBackend

        /** The app's back end for this run (before the app starts); the app finds it through the app.baseUrl setting. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = LocalBackend.start()
            System.setProperty(Flavor.BASE_URL_PROPERTY, backend.url)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun start() {
        // What the manifest's androidx.startup provider does on a device before the app runs (the host runs no providers).
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer::class.java)
        // Frames come at the display's pace as the clock runs, not all at once: a screen that redraws every frame (the
        // splash kept on screen) would otherwise never let the looper go idle.
        ShadowChoreographer.setPaused(true)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        System.getProperty("start.deeplink")?.takeIf { it.isNotBlank() }?.let { launch.data = Uri.parse(it) }
        // A user signed up on the back end beforehand, to sign in with (the sign-up screens are not in the build yet).
        System.getProperty("start.user")?.takeIf { it.contains(':') }?.split(':', limit = 2)?.let { (email, password) ->
            val body = """{"email":"$email","password":"$password"}""".toRequestBody("application/json".toMediaType())
            OkHttpClient().newCall(Request.Builder().url(backend.url + "auth/api/v1/signup").post(body).build()).execute().close()
        }
        open(launch)
        settle(8)
        record("start")
        System.getProperty("start.steps").orEmpty().split(";;").map { it.trim() }.filter { it.isNotEmpty() }.forEach { s ->
            when {
                s == "back" -> top().let { t ->
                    // A dropdown menu's popup takes the back key (it closes), as on a device; else the activity.
                    if (t.javaClass.name == "androidx.compose.ui.window.PopupLayout") listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP)
                        .forEach { a -> t.dispatchKeyEvent(android.view.KeyEvent(a, android.view.KeyEvent.KEYCODE_BACK)) }
                    else current().let { if (it is ComponentActivity) it.onBackPressedDispatcher.onBackPressed() else it.onBackPressed() }
                }
                s.startsWith("click:") -> click(s.removePrefix("click:"))
                s.startsWith("clickicon:") -> clickIcon(s.removePrefix("clickicon:"))
                s.startsWith("tap:") -> tap(s.removePrefix("tap:"))
                s.startsWith("type:") -> s.removePrefix("type:").split("=", limit = 2).let { it.getOrElse(1) { "" }.let { v -> if ("{sms}" in v) typeKeys(it[0], v.replace("{sms}", smsCode())) else type(it[0], v) } }
                s.startsWith("wait:") -> settle(s.removePrefix("wait:").toInt())
                s == "swipe" -> swipe()
                s.startsWith("marker:") -> marker(s.removePrefix("marker:"))
                // The system's permission prompt has no window on this host: `deny` answers the activity's pending
                // request as the user's "Don't allow" does.
                s == "deny" -> current().let { a ->
                    val r = shadowOf(a).lastRequestedPermission ?: error("deny: no permission request pending")
                    println("deny: ${r.requestedPermissions.joinToString()}")
                    a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, IntArray(r.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
                }
                // The user leaves the app and starts it again from the launcher (the app's data stays); `relaunch:URI`
                // starts it from that link instead.
                s == "relaunch" || s.startsWith("relaunch:") -> {
                    stack.reversed().forEach { it.pause().stop().destroy() }
                    stack.clear()
                    open(Intent(launch).setData(s.substringAfter("relaunch:", "").takeIf { it.isNotEmpty() }?.let(Uri::parse)))
                    settle(8)
                }
                else -> error("unknown step: $s")
            }
            settle(4)
            record(s)
        }
    }

    /**
     * `marker:Name`: a finger's tap on the home map's marker of the resource of that name or id. This host draws no markers
     * (the map is Play services' notice), so the marker that the home's view model holds is selected as its click does.
     */
    private fun marker(name: String) {
        fun viewModels(store: androidx.lifecycle.ViewModelStore): List<Any> = store.keys().mapNotNull { store[it] }.flatMap { vm ->
            // A navigation entry's view models stand in the NavController's own view model, a store per entry.
            listOf(vm) + (vm.javaClass.declaredFields.firstOrNull { it.name == "viewModelStores" }?.let { f ->
                f.isAccessible = true
                (f.get(vm) as Map<*, *>).values.filterIsInstance<androidx.lifecycle.ViewModelStore>().flatMap(::viewModels)
            } ?: emptyList())
        }
        val home = viewModels((current() as ComponentActivity).viewModelStore)
            .filterIsInstance<app.campaign.viewmodel.ResourceViewModel>().firstOrNull() ?: error("marker: no home map shows")
        val markers = home.uiStateFlow.value.markers
        val marker = markers.firstOrNull { m ->
            (m.source as? app.meep.domain.models.MeepResource.Item.Single)?.let { r ->
                r.id == name || r.javaClass.methods.firstOrNull { it.name == "getName" && it.parameterCount == 0 }?.invoke(r) == name
            } == true
        } ?: error("marker: no marker $name among ${markers.size}")
        home.selectItem(marker)
    }

    private fun current(): Activity {
        while (stack.size > 1 && stack.last().get().isFinishing) stack.removeAt(stack.size - 1)
        return stack.last().get()
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent) {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // The activity underneath goes to the background, as on a device.
        stack.lastOrNull()?.pause()?.stop()
        stack += Robolectric.buildActivity(cls, intent).setup()
    }

    /** Runs the main looper and real time for [seconds], opening each activity of the app that is started meanwhile. */
    private fun settle(seconds: Int) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(app).nextStartedActivity
            if (next?.component?.packageName == app.packageName) open(next)
            Thread.sleep(20)
        }
    }

    private fun record(what: String) {
        val activity = current()
        val root = top()
        val name = "%02d".format(step++)
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val text = buildString {
            appendLine("step: $what")
            appendLine("activity: ${activity.javaClass.name}")
            texts(root).forEach { appendLine(it) }
            backend.served.drop(reported).forEach { appendLine("back end: $it") }
        }
        reported = backend.served.size
        File(out, "$name.txt").writeText(text)
        println(text)
    }

    /** The top window: a dialog's over the current activity while one shows (the window manager lists it after), else the activity's. */
    @Suppress("UNCHECKED_CAST")
    private fun top(): View {
        val global = Class.forName("android.view.WindowManagerGlobal").let { it.getMethod("getInstance").invoke(null) }
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        val decor = current().window.decorView
        return windows.drop(windows.indexOf(decor) + 1).lastOrNull { it.isAttachedToWindow && it.visibility == View.VISIBLE && it.width > 0 } ?: decor
    }

    private fun views(v: View): Sequence<View> = sequence {
        if (v.visibility != View.VISIBLE) return@sequence
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    /** The window's root and the windows shown over it (menus, popups, dialogs), not the other activities' windows. */
    @Suppress("UNCHECKED_CAST")
    private fun roots(root: View): Sequence<View> {
        val windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val names = windows.javaClass.getMethod("getViewRootNames").invoke(windows) as Array<String>
        val over = names.map { windows.javaClass.getMethod("getRootView", String::class.java).invoke(windows, it) as View }
            .filter { v -> v !== root && v.isAttachedToWindow && stack.none { it.get().window.decorView === v } }
        return sequenceOf(root) + over
    }

    private fun nodes(root: View): List<SemanticsNode> = roots(root).flatMap { views(it) }.filterIsInstance<RootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }.toList()

    private fun label(n: SemanticsNode): String = listOfNotNull(
        n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
        n.config.getOrNull(SemanticsProperties.EditableText)?.text,
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
    ).joinToString(" ").trim()

    private fun texts(root: View): List<String> =
        roots(root).flatMap { views(it) }.mapNotNull { (it as? TextView)?.let { t -> t.text?.toString()?.ifBlank { t.hint?.toString() } } }
            .filter { it.isNotBlank() }.toList() + nodes(root).map { label(it) }.filter { it.isNotBlank() }

    private fun click(text: String) {
        val root = top()
        val node = nodes(root).let { all -> all.firstOrNull { label(it) == text } ?: all.firstOrNull { label(it).contains(text) }
            // An element without a text (an image card) by its test tag.
            ?: all.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == text } }
        if (node != null) {
            var n: SemanticsNode? = node
            while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
            // A disabled element keeps its click action, but a finger's tap on it does nothing.
            if (n?.config?.getOrNull(SemanticsProperties.Disabled) != null) return
            n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: error("'$text' is not clickable")
            return
        }
        var view = views(root).firstOrNull { (it as? TextView)?.text?.toString() == text } ?: error("no '$text' on screen")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }

    /** Clicks the first clickable part (an icon without a text) inside the element that shows the text, else the box beside it. */
    private fun clickIcon(text: String) {
        val node = nodes(top()).firstOrNull { label(it).contains(text) } ?: error("no '$text' on screen")
        val inner = generateSequence(node.children) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
            .firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
            // A text beside its box (a checkbox's label): the box just before it.
            ?: node.parent?.children?.let { s -> s.take(s.indexOfFirst { it.id == node.id }).lastOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            // A field's trailing icon after its image and text (app.ui.labeledTextField): the first clickable after it, up its parents.
            ?: generateSequence(node) { it.parent }.firstNotNullOfOrNull { n -> n.parent?.children?.let { s -> s.drop(s.indexOfFirst { it.id == n.id } + 1).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } } }
            ?: error("nothing clickable in '$text'")
        inner.config[SemanticsActions.OnClick].action?.invoke()
    }

    /** Touches the middle of the element that shows the text (a finger's down and up), for elements that watch touches. */
    private fun tap(text: String) {
        val root = top()
        // Text#N: the N-th element that shows Text (where several show it, as two fields of one label).
        val (shown, nth) = Regex("(.*)#(\\d+)").matchEntire(text)?.destructured?.let { (t, n) -> t to n.toInt() } ?: (text to 1)
        val node = nodes(root).let { all -> all.filter { label(it) == shown }.ifEmpty { all.filter { label(it).contains(shown) } } }
            .getOrNull(nth - 1) ?: error("no '$text' on screen")
        val at = node.boundsInWindow.center
        val time = android.os.SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { action ->
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, at.x, at.y, 0))
        }
    }

    /** Turns the first pager on screen to its next page, as a swipe to the left does. */
    private fun swipe() {
        val node = nodes(top()).firstOrNull { (it.config.getOrNull(SemanticsActions.PageRight) ?: it.config.getOrNull(SemanticsActions.PageDown)) != null }
            // No pager: the first list scrolls one screen down, as a finger's upward drag does.
            ?: nodes(top()).firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                ?.let { return it.config[SemanticsActions.ScrollBy].action?.invoke(0f, it.size.height.toFloat()).let {} }
            ?: error("nothing to swipe on screen")
        (node.config.getOrNull(SemanticsActions.PageRight) ?: node.config[SemanticsActions.PageDown]).action?.invoke()
    }

    /** The code of the last SMS that the back end sent (its `SMS to <number>: code <code>` line): what the user reads on the phone. */
    private fun smsCode() = backend.served.lastOrNull { "SMS to " in it }?.substringAfterLast("code ")?.trim(' ', ')').orEmpty()

    /** A code typed into its digit boxes: a character a field, from the first field after the text that names them on. */
    private fun typeKeys(field: String, value: String) {
        value.forEachIndexed { k, key ->
            val all = nodes(top())
            val boxes = all.drop(all.indexOfFirst { label(it).contains(field) }.coerceAtLeast(0)).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
            boxes.getOrNull(k)?.config?.get(SemanticsActions.SetText)?.action?.invoke(AnnotatedString("$key")) ?: error("no field ${k + 1} after '$field'")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))  // a frame: the next box reads what this one took
        }
    }

    private fun type(field: String, value: String) {
        val root = top()
        val all = nodes(root)
        fun editable(n: SemanticsNode) = n.config.getOrNull(SemanticsActions.SetText) != null
        // With no name, the field that has the focus (where the keyboard types), else the topmost one; else the field that
        // names itself, else the first field after the text that labels it.
        val node = if (field.isEmpty()) all.filter(::editable).let { f -> f.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: f.lastOrNull() }
            else all.firstOrNull { editable(it) && label(it).contains(field) }
            ?: all.indexOfFirst { label(it).contains(field) }.takeIf { it >= 0 }?.let { i -> all.drop(i).firstOrNull(::editable) }
        if (node != null) {
            node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
            return
        }
        val edit = views(root).filterIsInstance<EditText>().firstOrNull { it.hint?.toString()?.contains(field) == true }
            ?: error("no field '$field' on screen")
        edit.setText(value)
    }
}
