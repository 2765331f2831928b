// Stand-in for the logging library quanti.com.kotlinlog, which no registry here serves: a small
// working replacement with only the members that the app calls (see README.md).
package quanti.com.kotlinlog

import android.app.Application
import java.util.concurrent.CopyOnWriteArrayList
import quanti.com.kotlinlog.base.ILogger

/**
 * Hands every line to each added logger whose bundle lets its level through.
 */
object Log {

    private val loggers = CopyOnWriteArrayList<ILogger>()

    /** Starts afresh for this application: loggers added before are dropped. */
    @Suppress("UNUSED_PARAMETER")
    fun initialise(application: Application) {
        loggers.clear()
    }

    fun addLogger(logger: ILogger) {
        loggers.add(logger)
    }

    fun d(message: String) = log(android.util.Log.DEBUG, callerTag(), message)

    fun d(tag: String, message: String) = log(android.util.Log.DEBUG, tag, message)

    fun i(message: String) = log(android.util.Log.INFO, callerTag(), message)

    fun e(throwable: Throwable) = log(android.util.Log.ERROR, callerTag(), throwable.stackTraceToString())

    private fun log(level: Int, tag: String, message: String) {
        loggers.forEach { if (level >= it.bundle.level) it.log(level, tag, message) }
    }

    // the simple name of the class that called d, i or e
    private fun callerTag() = Throwable().stackTrace.getOrNull(2)?.className
        ?.substringAfterLast('.')?.substringBefore('$') ?: "Log"
}
