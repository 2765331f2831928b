// Stand-in for the logging library quanti.com.kotlinlog, which no registry here serves: a small
// working replacement with only the members that the app calls (see README.md).
package quanti.com.kotlinlog.utils

import android.content.Context
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import quanti.com.kotlinlog.file.FileLogger

/**
 * Zips the log files that FileLogger wrote into one file in the cache folder.
 */
fun getZipOfLogs(context: Context): File {
    val zip = File(context.cacheDir, "logs.zip")
    ZipOutputStream(zip.outputStream()).use { out ->
        FileLogger.logsDir(context).listFiles()?.sortedBy { it.name }?.forEach { file ->
            out.putNextEntry(ZipEntry(file.name))
            synchronized(FileLogger::class.java) { file.inputStream().use { it.copyTo(out) } }
            out.closeEntry()
        }
    }
    return zip
}
