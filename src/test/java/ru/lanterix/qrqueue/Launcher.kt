package ru.lanterix.qrqueue

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lanterix.qrqueue.ui.activity.main.MainActivity

/**
 * The README's start command (mvn -Pstart test): Robolectric plays the Android host. It creates
 * MainApplication, brings MainActivity to resumed (so the app starts its HTTP server on port 8080
 * and registers for discovery), keeps the main looper running in step with real time until the
 * process is stopped, and every few seconds draws the screen into target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1024dp-h600dp-land")
class Launcher {

    @Test
    fun run() {
        // setup() brings MainActivity to resumed and visible, which is what starts the app's
        // server and discovery.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        val screen = File("target/screen.png")
        println("QR queue board: http://localhost:8080/ping, the screen in ${screen.absolutePath}; Ctrl+C stops it")
        var drawn = 0L
        while (true) {
            // Advancing the paused main looper by the step just slept keeps posted delays near the
            // wall clock; without idleFor no posted task would run.
            Thread.sleep(STEP_MS)
            looper.idleFor(Duration.ofMillis(STEP_MS))
            // 3_000_000_000 ns is 3 s between snapshots.
            if (System.nanoTime() - drawn > 3_000_000_000L) {
                val view = activity.window.decorView
                // createBitmap throws on a zero width or height, so the decor view must already be
                // laid out.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                screen.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                drawn = System.nanoTime()
            }
        }
    }

    private companion object {
        const val STEP_MS = 20L
    }
}
