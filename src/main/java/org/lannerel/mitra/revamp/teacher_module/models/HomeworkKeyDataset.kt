/*
 * Holds four s3key fields and four matching oldS3key fields as mutable strings, each defaulting to
 * empty and carrying no JSON name mapping.
 */
package org.lannerel.mitra.revamp.teacher_module.models

import androidx.annotation.Keep

@Keep
data class HomeworkKeyDataset(
    var s3key1: String = "",
    var s3key2: String = "",
    var s3key3: String = "",
    var s3key4: String = "",
    var oldS3key1: String = "",
    var oldS3key2: String = "",
    var oldS3key3: String = "",
    var oldS3key4: String = ""
)
