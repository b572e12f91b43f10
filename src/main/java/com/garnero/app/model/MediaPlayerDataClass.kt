/*
 * Holds one media item's playback details as an immutable value, where every field except
 * isFromDownloadScreen may be null.
 */
package com.garnero.app.model

/**
 * As a data class, equals, hashCode and copy cover all sixteen constructor properties.
 */
data class MediaPlayerDataClass(
    val videoUrl: String?,
    val videoId: String?,
    val bookMarked: String?,
    val yogaBannerVideo: String?,
    val gif: String?,
    val type: String?,
    val videoName: String?,
    val shareLink: String?,
    val premium: String?,
    val thumbnail: String?,
    val mediaDescription: String?,
    val resumeDuration: String?,
    val startTime: String?,
    val isFromDownloadScreen: Boolean,
    val trackPosition: Int?,
    val screenType: String?

)
