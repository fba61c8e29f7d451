package com.zennerel.force

import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (not a test: surefire leaves it out). It plays the host: starts the Application and the
 * manifest's launcher activity under Robolectric, then runs commands from -Dapp.commands="a;b" or standard input:
 *   dump | click ID-or-TEXT | type ID TEXT | back | shot FILE.png | quit
 * The commands act on the top screen: the last activity the app started, or a dialog showing over it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [ShadowConsumerIrManager::class])
class AppLauncher {
    private val activities = ArrayList<ActivityController<out Activity>>()
    private companion object { var providersOf: Any? = null }
    val top: Activity get() = activities.last().get()

    @Test
    fun run() {
        open()
        val given = System.getProperty("app.commands").orEmpty()
        val commands = if (given.isNotBlank()) given.split(';').asSequence() else System.`in`.bufferedReader().lineSequence()
        for (line in commands) {
            println("> " + line.trim())
            try {
                if (!command(line.trim())) break
            } catch (e: NoSuchElementException) {
                println(e.message)
            }
        }
    }

    fun open() {
        val app = RuntimeEnvironment.getApplication()
        // as a phone does once at the app's start, create the manifest's providers (Robolectric leaves them out)
        if (providersOf !== app) for (provider in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty())
            (Class.forName(provider.name).getConstructor().newInstance() as ContentProvider).attachInfo(app, provider)
        providersOf = app
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        settle()
        println("app: " + app.javaClass.name + " / activity: " + top.javaClass.name)
    }

    /** Runs one command on the top screen; false once the app is closed or on quit. */
    fun command(line: String): Boolean {
        val (name, arg) = (line.split(Regex("\\s+"), limit = 2) + "").let { it[0] to it[1] }
        when (name) {
            "", "#" -> {}
            "dump" -> dump(window(), 0)
            "click" -> find(arg).performClick()
            "type" -> arg.split(' ', limit = 2).let { (find(it[0]) as EditText).setText(it.getOrElse(1) { "" }) }
            "back" -> (dialog() ?: top as Window.Callback).run {
                dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            }
            "shot" -> shot(File(arg.ifBlank { "target/app.png" }))
            "quit" -> return false
            else -> println("commands: dump | click ID-or-TEXT | type ID TEXT | back | shot FILE.png | quit")
        }
        settle()
        if (activities.isEmpty()) println("the app has closed")
        return activities.isNotEmpty()
    }

    private fun start(intent: Intent) {
        activities.lastOrNull()?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        activities += Robolectric.buildActivity(type, intent).setup()
    }

    /** Lets the app run for a second, opens the activities it started and closes those it finished. */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        if (next != null) return start(next).also { settle() }
        if (activities.isNotEmpty() && top.isFinishing) {
            activities.removeAt(activities.size - 1).pause().stop().destroy()
            activities.lastOrNull()?.restart()?.resume()
            settle()
        }
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The top window: the dialog showing, or the top activity. */
    fun window(): View = dialog()?.window?.decorView ?: top.window.decorView

    /** The view with this id name, or else the clickable view around this text. */
    fun find(name: String): View {
        val id = top.resources.getIdentifier(name, "id", top.packageName)
        if (id != 0) window().findViewById<View>(id)?.let { return it }
        var view = all(window()).firstOrNull { it is TextView && it.text.toString() == name }
        while (view != null && !view.isClickable && view.parent is View) view = view.parent as View
        return view ?: throw NoSuchElementException("no view: $name")
    }

    private fun all(v: View): List<View> = if (!v.isShown) emptyList()
        else listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun dump(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id > 0) try { " #" + v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" } else ""
        val text = if (v is TextView) " \"" + v.text + "\"" else ""
        println("  ".repeat(depth) + v.javaClass.simpleName + id + text + " [" + v.left + "," + v.top + " " + v.width + "x" + v.height + "]")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    /** The top activity, dimmed under the dialog showing over it, as a PNG. */
    fun shot(file: File) {
        val decor = top.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        dialog()?.window?.decorView?.let { dv ->
            canvas.drawColor(0x99000000.toInt())
            canvas.translate((decor.width - dv.width) / 2f, (decor.height - dv.height) / 2f)
            dv.draw(canvas)
        }
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote $file")
    }
}
