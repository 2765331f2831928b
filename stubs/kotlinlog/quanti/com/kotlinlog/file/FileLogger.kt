// Stand-in for the logging library quanti.com.kotlinlog, which no registry here serves: a small
// working replacement with only the members that the app calls (see README.md).
package quanti.com.kotlinlog.file

import android.app.Application
import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import quanti.com.kotlinlog.base.ILogger
import quanti.com.kotlinlog.file.bundle.StrictCircleLogBundle

/**
 * Appends the lines to log files in the app's own storage ([logsDir]). Day n writes to slot
 * n % circleSize; a slot's files last written on another day are emptied before reuse.
 */
class FileLogger(application: Application, override val bundle: StrictCircleLogBundle) : ILogger {

    private val dir = logsDir(application)
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT)

    override fun log(level: Int, tag: String, message: String) {
        val now = System.currentTimeMillis()
        synchronized(FileLogger::class.java) {
            dir.mkdirs()
            currentFile(now).appendText("${timeFormat.format(Date(now))} ${"VVVDIWEA"[level.coerceIn(2, 7)]}/$tag: $message\n")
        }
    }

    private fun currentFile(now: Long): File {
        val day = TimeUnit.MILLISECONDS.toDays(now)
        val slot = day % bundle.circleSize.coerceAtLeast(1)
        val files = (0 until bundle.fileCount.coerceAtLeast(1)).map { File(dir, "log_${slot}_$it.log") }
        if (files.any { it.exists() && TimeUnit.MILLISECONDS.toDays(it.lastModified()) != day }) {
            files.forEach { it.delete() }
        }
        return files.firstOrNull { it.length() < bundle.maxFileBytes } ?: files.first().apply { delete() }
    }

    companion object {
        fun logsDir(context: Context) = File(context.filesDir, "logs")
    }
}
