/*
 * Declares the Retrofit service for office-editor video content: collections of a given type, the
 * videos in one collection, videos of a type, and related recommendations. Each suspend method
 * POSTs its DTO as the request body and resumes with a DataResponse holding a list, so callers
 * check for success before reading it.
 */
package com.solneto.xbqcore.net.officeeditor

import com.solneto.xbqsdk.net.base.DataResponse
import com.solneto.xbqsdk.net.officeeditor.dto.CollectionVideosDto
import com.solneto.xbqsdk.net.officeeditor.dto.CollectionsByTypeDto
import com.solneto.xbqsdk.net.officeeditor.dto.RelatedRecommendVideosDto
import com.solneto.xbqsdk.net.officeeditor.dto.VideosByTypeDto
import com.solneto.xbqsdk.net.officeeditor.vo.OfficeVideo
import com.solneto.xbqsdk.net.officeeditor.vo.OfficeVideoCollection

import retrofit2.http.Body
import retrofit2.http.POST

interface OfficeEditorApi {
    @POST("/xbq/api/officeeditor/collections_by_type")
    suspend fun collections_by_type(
        @Body dto: CollectionsByTypeDto
    ): DataResponse<List<OfficeVideoCollection>>

    @POST("/xbq/api/officeeditor/collection_videos")
    suspend fun collection_videos(
        @Body dto: CollectionVideosDto
    ): DataResponse<List<OfficeVideo>>

    @POST("/xbq/api/officeeditor/videos_by_type")
    suspend fun videos_by_type(
        @Body dto: VideosByTypeDto
    ): DataResponse<List<OfficeVideo>>

    @POST("/xbq/api/officeeditor/related_recommend_videos")
    suspend fun related_recommend_videos(
        @Body dto: RelatedRecommendVideosDto
    ): DataResponse<List<OfficeVideo>>
}
