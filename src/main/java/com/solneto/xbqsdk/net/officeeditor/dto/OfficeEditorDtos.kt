/*
 * Request bodies of the course API; each also carries BaseDto's market and channel fields, and
 * count caps the size of the returned list.
 */
package com.solneto.xbqsdk.net.officeeditor.dto

import com.solneto.xbqsdk.net.base.BaseDto

/** type: the collection set (e.g. the home page's); name: its label; count: at most this many. */
data class CollectionsByTypeDto(val type: String, val name: String, val count: Int) : BaseDto()

/** type: the office type of the videos; name: the list's label; count: at most this many. */
data class VideosByTypeDto(val type: String, val name: String, val count: Int) : BaseDto()

/**
 * Lists the videos of the course with this id.
 */
data class CollectionVideosDto(val collectionId: Long) : BaseDto()

/** Videos of the same category as videoId, without it. */
data class RelatedRecommendVideosDto(val category: String, val videoId: Long, val count: Int) : BaseDto()
