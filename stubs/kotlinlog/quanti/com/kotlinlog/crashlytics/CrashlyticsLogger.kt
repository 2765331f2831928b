// Stand-in for the logging library quanti.com.kotlinlog, which no registry here serves: a small
// working replacement with only the members that the app calls (see README.md).
package quanti.com.kotlinlog.crashlytics

import quanti.com.kotlinlog.base.ILogger
import quanti.com.kotlinlog.base.LoggerBundle

/** There is no Crashlytics in this app: each line only goes to logcat as a warning. */
class CrashlyticsLogger(override val bundle: LoggerBundle) : ILogger {
    override fun log(level: Int, tag: String, message: String) {
        android.util.Log.w(tag, message)
    }
}
