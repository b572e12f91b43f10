/*
 * Plain pair of a Long duration and a title, with no JSON annotations.
 */
package com.garnero.app.model

data class MediaItemTag(
    val duration: Long,
    val title: String
)
