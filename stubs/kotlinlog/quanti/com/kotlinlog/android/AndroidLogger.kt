// Stand-in for the logging library quanti.com.kotlinlog, which no registry here serves: a small
// working replacement with only the members that the app calls (see README.md).
package quanti.com.kotlinlog.android

import quanti.com.kotlinlog.base.ILogger
import quanti.com.kotlinlog.base.LoggerBundle

/** Writes to logcat. */
class AndroidLogger(override val bundle: LoggerBundle) : ILogger {
    override fun log(level: Int, tag: String, message: String) {
        android.util.Log.println(level, tag, message)
    }
}
