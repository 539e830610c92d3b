/*
 * Declares the Retrofit service for account, feedback, product, config, order and file calls;
 * Retrofit generates the implementation, and each suspend method sends one HTTP request and
 * resumes with the parsed body. Most calls POST a DTO, serialized by the configured converter, as
 * the request body. They get back either a bare ApiResponse or a DataResponse wrapping typed data,
 * so callers check for success before reading the data. File transfer uses query parameters or
 * multipart parts instead. Every path starts with a slash, so Retrofit resolves it from the host
 * root and drops any path in the base URL.
 */
package com.solneto.xbqcore.net.common

import com.solneto.xbqsdk.net.base.ApiResponse
import com.solneto.xbqsdk.net.base.BaseDto
import com.solneto.xbqsdk.net.base.DataResponse
import com.solneto.xbqsdk.net.common.dto.AddFeedbackDto
import com.solneto.xbqsdk.net.common.dto.ChangePasswordDto
import com.solneto.xbqsdk.net.common.dto.ConfirmOrderDto
import com.solneto.xbqsdk.net.common.dto.DeleteUserBySelfDto
import com.solneto.xbqsdk.net.common.dto.IsCityFreeDto
import com.solneto.xbqsdk.net.common.dto.OrderStatusDto
import com.solneto.xbqsdk.net.common.dto.ProductListDto
import com.solneto.xbqsdk.net.common.dto.RegisterBySmsCodeDto
import com.solneto.xbqsdk.net.common.dto.RegisterUserDto
import com.solneto.xbqsdk.net.common.dto.SendSmsCodeDto
import com.solneto.xbqsdk.net.common.vo.ConfirmOrderVO
import com.solneto.xbqsdk.net.common.vo.LoginVO
import com.solneto.xbqsdk.net.common.vo.OrderVO
import com.solneto.xbqsdk.net.common.vo.ProductVO
import com.solneto.xbqsdk.net.common.vo.UserFeatureVO

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming

interface CommonApi {
    /**
     * Returns ApiResponse rather than DataResponse, so sending the code gives back no typed
     * payload.
     */
    @POST("/xbq/api/user/send_register_sms_code")
    suspend fun send_register_sms_code(
        @Body dto: SendSmsCodeDto,
    ): ApiResponse

    @POST("/xbq/api/user/register_by_sms_code")
    suspend fun register_by_sms_code(
        @Body dto: RegisterBySmsCodeDto,
    ): ApiResponse

    @POST("/xbq/api/user/register")
    suspend fun register(@Body dto: RegisterUserDto): ApiResponse

    /**
     * Takes the same RegisterUserDto as register and registerLogin, but only login and
     * registerLogin return a LoginVO.
     */
    @POST("/xbq/api/user/login")
    suspend fun login(@Body dto: RegisterUserDto): DataResponse<LoginVO>

    @POST("/xbq/api/user/change_password")
    suspend fun changePassword(@Body dto: ChangePasswordDto): ApiResponse

    @POST("/xbq/api/user/register_login")
    suspend fun registerLogin(@Body dto: RegisterUserDto): DataResponse<LoginVO>

    @POST("/xbq/api/feedback/addfeedback")
    suspend fun addFeedback(@Body dto: AddFeedbackDto): ApiResponse

    @POST("/xbq/api/user/user_gold_coin")
    suspend fun userGoldCoin(@Body dto: BaseDto): DataResponse<Int>

    @POST("/xbq/api/user/user_features")
    suspend fun userFeatures(@Body dto: BaseDto): DataResponse<List<UserFeatureVO>>

    @POST("/xbq/api/product/list_gold_coin")
    suspend fun listGoldCoin(@Body dto: BaseDto): DataResponse<List<ProductVO>>

    @POST("/xbq/api/product/list")
    suspend fun productList(@Body dto: ProductListDto): DataResponse<List<ProductVO>>

    /**
     * Server config arrives as a flat string-to-string map, so callers must parse any numeric or
     * boolean values themselves.
     */
    @POST("/xbq/api/config/configs")
    suspend fun configs(@Body dto: BaseDto): DataResponse<Map<String, String>>

    @POST("/xbq/api/config/is_city_free")
    suspend fun is_city_free(@Body dto: IsCityFreeDto): DataResponse<Boolean>

    @POST("/xbq/api/user/delete_user_by_self")
    suspend fun deleteUserBySelf(@Body dto: DeleteUserBySelfDto): ApiResponse

    /**
     * AliPayUtils calls this first. The ConfirmOrderVO it returns supplies the paymentData handed
     * to the Alipay SDK and the orderNo used for the later status query.
     */
    @POST("/xbq/api/order/confirm_order")
    suspend fun confirmOrder(@Body dto: ConfirmOrderDto): DataResponse<ConfirmOrderVO>

    @POST("/xbq/api/product/list_rewards")
    suspend fun listRewards(@Body dto: BaseDto): DataResponse<List<ProductVO>>

    @POST("/xbq/api/order/order_status")
    suspend fun orderStatus(@Body dto: OrderStatusDto): DataResponse<OrderVO>

    @Streaming
    @GET("/xbq/api/file/download")
    suspend fun download(@Query("id") id: Long, @Query("token") token: String): Response<ResponseBody>

    /**
     * The dto part is a named form part built by the caller as a RequestBody and sent next to the
     * file part. uploadFile below has the same shape on a different path, and both return a Long
     * in the data field.
     */
    @Multipart
    @POST("/xbq/api/file/upload_forever")
    suspend fun uploadFileForever(
        @Part("dto") dto: RequestBody,
        @Part file: MultipartBody.Part,
    ): DataResponse<Long>

    @Multipart
    @POST("/xbq/api/file/upload")
    suspend fun uploadFile(
        @Part("dto") dto: RequestBody,
        @Part file: MultipartBody.Part,
    ): DataResponse<Long>

}
