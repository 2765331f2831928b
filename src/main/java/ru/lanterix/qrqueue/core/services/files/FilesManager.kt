/*
 * Stores screensaver files in a private app directory and lets callers list, find, write and
 * delete them by name. Each operation reopens the folder through getScreensaverFolder, creating it
 * when absent, so no folder handle is kept between calls.
 */
package ru.lanterix.qrqueue.core.services.files

import android.content.Context

import java.io.File
import java.io.InputStream

import javax.inject.Inject
import javax.inject.Singleton

import org.http4k.core.ContentType

import quanti.com.kotlinlog.Log

@Singleton
class FilesManager @Inject constructor(
    private val context: Context
) {

    companion object {
        const val DEFAULT_FILES_PATH = "screensaver"
    }

    private fun getScreensaverFolder() = context.getDir(DEFAULT_FILES_PATH, Context.MODE_PRIVATE).apply {
        if (!exists()) {
            mkdirs()
        }
    }

    fun getFiles(): List<File> {
        return getScreensaverFolder().listFiles()!!.toList()
    }

    /**
     * Matches the exact file name among the folder's entries and returns null when none matches.
     */
    fun getFile(filename: String): File? {
        return getFiles().firstOrNull { it.name == filename }
    }

    fun addFile(filename: String, contentType: ContentType, content: InputStream) {
        // Reads the whole stream into memory before writing; an existing file with the same name
        // is overwritten.
        val byteArray = content.readBytes()
        Log.d("Upload file: $filename, $contentType ${byteArray.size} bytes")
        // Only the last path segment is used so the file stays inside the screensaver folder
        File(getScreensaverFolder(), File(filename).name).writeBytes(byteArray)
    }

    fun deleteFile(filename: String): Boolean {
        // Returns false both when no file has this name and when deletion fails.
        return getFile(filename)?.delete() ?: false
    }
}
