/*
 * Shares log files through the system chooser. Every regular file directly inside the given
 * directory becomes a FileProvider content URI, and all of them go into a single
 * ACTION_SEND_MULTIPLE intent that grants read permission on them.
 */
package com.cylara.news.settings

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Nothing happens if the path is not a readable directory or holds no regular files;
 * subdirectories are skipped.
 */
fun shareLogs(context: Context, file: File) {
    file.listFiles()?.mapNotNull { if (it.isFile) it else null }?.let { files ->
        if (files.isNotEmpty()) {
            files.map {
                // The authority must match a FileProvider declared as packageName plus
                // ".fileprovider", and a file outside its configured paths makes getUriForFile
                // throw.
                FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.fileprovider",
                    it
                )
            }
                .run {
                    val intent = "*/*".let {
                        Intent(Intent.ACTION_SEND_MULTIPLE)
                            .setType(it)
                            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(this))
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    // Without the read-grant flag set above, the receiving app could not open the
                    // content URIs.
                    context.startActivity(Intent.createChooser(intent, "Share Logs"))
                }
        }
    }
}
