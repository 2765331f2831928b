/*
 * Finds a file's MIME type, via the resolver for content URIs else from the lowercased extension,
 * and tests its image or video prefix.
 */
package ru.lanterix.qrqueue.core.extesions

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.util.Locale

fun File.getMimeType(contentResolver: ContentResolver): String? {
    val uri = Uri.fromFile(this)
    return when (uri.scheme) {
        ContentResolver.SCHEME_CONTENT -> contentResolver.getType(uri)
        else -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.getDefault()))
    }
}

/**
 * A null MIME type, such as an unknown extension, yields false.
 */
fun File.isImage(contentResolver: ContentResolver) = getMimeType(contentResolver)?.startsWith("image") ?: false

fun File.isVideo(contentResolver: ContentResolver) = getMimeType(contentResolver)?.startsWith("video") ?: false
