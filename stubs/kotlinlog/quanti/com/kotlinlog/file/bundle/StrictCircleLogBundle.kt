// Stand-in for the logging library quanti.com.kotlinlog, which no registry here serves: a small
// working replacement with only the members that the app calls (see README.md).
package quanti.com.kotlinlog.file.bundle

import quanti.com.kotlinlog.base.LoggerBundle

/**
 * Lets every level through to the log files and keeps the lines of the last [circleSize] days in a
 * circle of day slots; a day's lines fill up to [fileCount] files (at least one) of
 * [maxFileBytes] each, and a full one hands on to the next.
 */
class StrictCircleLogBundle(
    val circleSize: Int,
    val fileCount: Int,
    val maxFileBytes: Long = 1024 * 1024
) : LoggerBundle(android.util.Log.VERBOSE)
