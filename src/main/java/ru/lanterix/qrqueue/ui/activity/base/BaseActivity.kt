/*
 * Base activity that inflates a given layout, has its fields injected by dagger-android and shows
 * fragments in one container view. The injected lifecycle service observes this activity's
 * lifecycle from onCreate to onDestroy, and system bars are hidden whenever the window has focus.
 */
package ru.lanterix.qrqueue.ui.activity.base

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import ru.lanterix.qrqueue.core.services.lifecycle.ApplicationLifecycleService

abstract class BaseActivity(
    @LayoutRes val contentLayoutId: Int,
    @IdRes val contentFragmentViewId: Int
) : DaggerAppCompatActivity(contentLayoutId) {

    @Inject
    lateinit var applicationLifecycleService: ApplicationLifecycleService

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate performs the injection, so the service can be used only after this call.
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(applicationLifecycleService)
    }

    override fun onDestroy() {
        lifecycle.removeObserver(applicationLifecycleService)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Reified so the fragment class is known at the call site. The class's simple name is both
     * fragment tag and back-stack name, and every push adds a back-stack entry, so Back returns to
     * the fragment it replaced.
     */
    inline fun <reified F : Fragment> pushFragment(args: Bundle? = null) {
        val tag = F::class.java.simpleName
        supportFragmentManager.commit {
            replace(contentFragmentViewId, F::class.java, args, tag)
            addToBackStack(tag)
        }
    }

    /**
     * Runs on every focus gain, so bars revealed in the meantime are hidden again. Content is laid
     * out behind the bars, and a swipe shows them only briefly.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            WindowInsetsControllerCompat(window, window.decorView).let { controller ->
                controller.hide(WindowInsetsCompat.Type.systemBars())
                controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }

}
