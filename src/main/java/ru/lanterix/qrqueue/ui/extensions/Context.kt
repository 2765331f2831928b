/*
 * Copies bundled assets into the app's internal files directory, walking asset folders recursively
 * and overwriting files of the same name.
 */
package ru.lanterix.qrqueue.ui.extensions

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

@Throws(IOException::class)
fun Context.copyFile(filePath: String) {
    val input = assets.open(filePath)
    val outFile = File(filesDir, filePath)
    input.use { FileOutputStream(outFile).use { output -> input.copyTo(output) } }
}

// Asset entries without a dot in their name are treated as directories
@Throws(IOException::class)
fun Context.copyDir(path: String) {
    assets.list(path)?.let {
        it.forEach { filePath ->
            val newPath = "$path/$filePath"
            if (!filePath.contains(".")) {
                File(filesDir.path, newPath).mkdir()
                // Subfolders are created before their contents, but the folder named by the
                // top-level path must already exist under filesDir.
                copyDir(newPath)
            } else {
                copyFile(newPath)
            }
        }
    }
}
