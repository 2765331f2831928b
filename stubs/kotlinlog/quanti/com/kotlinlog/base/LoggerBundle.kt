// Stand-in for the logging library quanti.com.kotlinlog, which no registry here serves: a small
// working replacement with only the members that the app calls (see README.md).
package quanti.com.kotlinlog.base

/**
 * The lowest level (android.util.Log.VERBOSE .. ASSERT) that a logger lets through.
 */
open class LoggerBundle(val level: Int)

interface ILogger {
    val bundle: LoggerBundle

    fun log(level: Int, tag: String, message: String)
}
