/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface, where each suspend function
 * maps to one relative path under whatever base URL the Retrofit instance is built with. Callers
 * pass the Authorization header value into every function that declares one, and the interface
 * itself attaches no token. Login, code sending, the QR code and the two payment callbacks go out
 * with no Authorization header at all. Most results come back wrapped in CommonResponse and a few
 * as EmptyResponse. A non-2xx status or a network error is thrown from the suspend call as an
 * exception and is not returned as a value.
 */
package com.ixtabex.carpet.data.network

import app.network.dto.CommonResponse
import app.network.dto.DailyCheckinClaimResponse
import app.network.dto.DailyCheckinStatusResponse
import app.network.dto.DailyDiamondRewardClaimResponse
import app.network.dto.DiaryEntriesResponse
import app.network.dto.DiaryEntryResponse
import app.network.dto.DiaryGenerateRequest
import app.network.dto.DressAssetsResponse
import app.network.dto.DressEquippedResponse
import app.network.dto.EmptyResponse
import app.network.dto.EquipDressAssetRequest
import app.network.dto.FeedbackRequest
import app.network.dto.GetQRCodeResponse
import app.network.dto.LoginRequest
import app.network.dto.LoginResponse
import app.network.dto.PatchUserInfoRequest
import app.network.dto.PaymentOrderStatusResponse
import app.network.dto.PaymentRefundRequest
import app.network.dto.PersonalityObservationRequest
import app.network.dto.PersonalityProfileResponse
import app.network.dto.PersonalitySettleRequest
import app.network.dto.RefreshTokenResponse
import app.network.dto.RoomFriendListResponse
import app.network.dto.RoomFriendLocationRequest
import app.network.dto.RoomFriendRecommendationsResponse
import app.network.dto.RoomFriendRequestCreateRequest
import app.network.dto.RoomFriendRequestDto
import app.network.dto.RoomFriendUserDto
import app.network.dto.RoomFurnitureCatalogResponse
import app.network.dto.RoomFurnitureCatalogSyncRequest
import app.network.dto.RoomFurnitureCatalogSyncResponse
import app.network.dto.RoomFurnitureResponse
import app.network.dto.RoomFurnitureSaveRequest
import app.network.dto.RoomMoveSnapshotResponse
import app.network.dto.RoomPositionsSyncRequest
import app.network.dto.RoomPositionsSyncResponse
import app.network.dto.SMSRequest
import app.network.dto.ShopConfigResponse
import app.network.dto.ShopPurchaseRequest
import app.network.dto.ShopRechargeCallbackRequest
import app.network.dto.ShopRechargeOrderRequest
import app.network.dto.ShopRechargeOrderResponse
import app.network.dto.UserAvatarUpdateResponse
import app.network.dto.UserInfoResponse
import app.network.dto.VipAutoRenewCancelResponse
import app.network.dto.VipAutoRenewSignRequest
import app.network.dto.VipAutoRenewSignResponse
import app.network.dto.VipAutoRenewSignStatusResponse
import app.network.dto.VipOrdersResponse
import app.network.dto.VipPlansResponse
import app.network.dto.VipStatusResponse
import app.network.dto.VipSubscribeCallbackRequest
import app.network.dto.VipSubscribeOrderRequest
import app.network.dto.VipSubscribeOrderResponse
import app.network.dto.AdoptionStatusResponse
import com.ixtabex.carpet.data.network.dto.ShopPurchaseResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The calling Kotlin code fills in default arguments before Retrofit sees the call, so Retrofit
 * always receives every parameter. A nullable query value left as null is dropped from the URL,
 * not sent as an empty parameter.
 */
interface Api {
    /**
     * Takes no Authorization header, and the converter serializes the request body as JSON or
     * another configured format.
     */
    @POST("v1/login")
    suspend fun login(@Body body: LoginRequest): CommonResponse<LoginResponse>

    /**
     * Returns EmptyResponse instead of a CommonResponse wrapper, so there is no typed payload to
     * unwrap.
     */
    @POST("v1/send_code")
    suspend fun requestSMS(@Body body: SMSRequest): EmptyResponse

    @GET("v1/qr_code")
    suspend fun getGroupQRCode(): CommonResponse<GetQRCodeResponse>

    /**
     * Needs a header but still yields only EmptyResponse, like patchUserInfo.
     */
    @POST("v1/user/suggestion")
    suspend fun sendFeedback(
        @Header("Authorization") authorization: String,
        @Body body: FeedbackRequest,
    ): EmptyResponse

    /**
     * Sends the whole set of positions in one request body and does not make one call per move.
     */
    @POST("v1/room/task/move/batch")
    suspend fun saveRoomMoveBatch(
        @Header("Authorization") authorization: String,
        @Body body: RoomPositionsSyncRequest,
    ): CommonResponse<RoomPositionsSyncResponse>

    /**
     * room_user_id is non-null here, so it is always present in the query string.
     */
    @GET("v1/room/task/move")
    suspend fun getRoomMoveSnapshot(
        @Header("Authorization") authorization: String,
        @Query("room_user_id") roomUserId: String,
    ): CommonResponse<RoomMoveSnapshotResponse>

    /**
     * With userId left null the request has no user_id parameter at all, which differs from
     * sending an empty one.
     */
    @GET("v1/room/furniture")
    suspend fun getRoomFurniture(
        @Header("Authorization") authorization: String,
        @Query("user_id") userId: String? = null,
    ): CommonResponse<RoomFurnitureResponse>

    @POST("v1/room/furniture/save")
    suspend fun saveRoomFurniture(
        @Header("Authorization") authorization: String,
        @Body body: RoomFurnitureSaveRequest,
    ): CommonResponse<RoomFurnitureResponse>

    @GET("v1/room/friends")
    suspend fun getRoomFriends(
        @Header("Authorization") authorization: String,
    ): CommonResponse<RoomFriendListResponse>

    /**
     * lat and lng are dropped independently, so a call can carry one coordinate without the other,
     * and with both null only the header goes out.
     */
    @GET("v1/room/friends/recommendations")
    suspend fun getRoomFriendRecommendations(
        @Header("Authorization") authorization: String,
        @Query("lat") lat: Double? = null,
        @Query("lng") lng: Double? = null,
    ): CommonResponse<RoomFriendRecommendationsResponse>

    /**
     * The payload is typed only as a map from string keys to booleans, so callers must look up the
     * keys they expect.
     */
    @POST("v1/room/friends/location")
    suspend fun saveRoomFriendLocation(
        @Header("Authorization") authorization: String,
        @Body body: RoomFriendLocationRequest,
    ): CommonResponse<Map<String, Boolean>>

    /**
     * Same optional user_id rule as getRoomFurniture.
     */
    @GET("v1/room/furniture/catalog")
    suspend fun getRoomFurnitureCatalog(
        @Header("Authorization") authorization: String,
        @Query("user_id") userId: String? = null,
    ): CommonResponse<RoomFurnitureCatalogResponse>

    /**
     * Uploads the catalog state in the body and receives a separate sync result type.
     */
    @POST("v1/room/furniture/catalog/sync")
    suspend fun syncRoomFurnitureCatalog(
        @Header("Authorization") authorization: String,
        @Body body: RoomFurnitureCatalogSyncRequest,
    ): CommonResponse<RoomFurnitureCatalogSyncResponse>

    @GET("v1/dress/assets")
    suspend fun getDressAssets(
        @Header("Authorization") authorization: String,
    ): CommonResponse<DressAssetsResponse>

    /**
     * Sent as multipart/form-data. Because the part is a prebuilt MultipartBody.Part, the caller's
     * part supplies its own form name, filename and content type, and the annotation carries none.
     */
    @Multipart
    @POST("v1/user/avatar")
    suspend fun updateUserAvatar(
        @Header("Authorization") authorization: String,
        @Part avatar: MultipartBody.Part,
    ): CommonResponse<UserAvatarUpdateResponse>

    /**
     * Equip and unequip share the same request and response types and differ only in path.
     */
    @POST("v1/dress/equip")
    suspend fun equipDressAsset(
        @Header("Authorization") authorization: String,
        @Body body: EquipDressAssetRequest,
    ): CommonResponse<DressEquippedResponse>

    @POST("v1/dress/unequip")
    suspend fun unequipDressAsset(
        @Header("Authorization") authorization: String,
        @Body body: EquipDressAssetRequest,
    ): CommonResponse<DressEquippedResponse>

    /**
     * Same optional user_id rule as the furniture calls.
     */
    @GET("v1/dress/equipped")
    suspend fun getEquippedDressAssets(
        @Header("Authorization") authorization: String,
        @Query("user_id") userId: String? = null,
    ): CommonResponse<DressEquippedResponse>

    @GET("v1/vip/plans")
    suspend fun getVipPlans(@Header("Authorization") authorization: String): CommonResponse<VipPlansResponse>

    @GET("v1/vip/status")
    suspend fun getVipStatus(@Header("Authorization") authorization: String): CommonResponse<VipStatusResponse>

    @GET("v1/vip/orders")
    suspend fun getVipOrders(@Header("Authorization") authorization: String): CommonResponse<VipOrdersResponse>

    @POST("v1/vip/subscribe/orders")
    suspend fun createVipSubscribeOrder(
        @Header("Authorization") authorization: String,
        @Body body: VipSubscribeOrderRequest,
    ): CommonResponse<VipSubscribeOrderResponse>

    /**
     * orderId is URL-encoded before it is put into the path. This call and
     * getShopRechargeOrderStatus both return PaymentOrderStatusResponse.
     */
    @GET("v1/vip/subscribe/orders/{orderId}")
    suspend fun getVipSubscribeOrderStatus(
        @Header("Authorization") authorization: String,
        @Path("orderId") orderId: String,
    ): CommonResponse<PaymentOrderStatusResponse>

    /**
     * Has no Authorization header, and its payload is typed as Any, so callers get whatever the
     * converter builds for an untyped value.
     */
    @POST("v1/vip/subscribe/callback")
    suspend fun callbackVipSubscribe(
        @Body body: VipSubscribeCallbackRequest,
    ): CommonResponse<Any>

    /**
     * Starts an auto-renew signing and returns a response that getVipAutoRenewSignStatus later
     * polls by signId.
     */
    @POST("v1/vip/auto-renew/sign")
    suspend fun createVipAutoRenewSign(
        @Header("Authorization") authorization: String,
        @Body body: VipAutoRenewSignRequest,
    ): CommonResponse<VipAutoRenewSignResponse>

    @GET("v1/vip/auto-renew/sign/{signId}")
    suspend fun getVipAutoRenewSignStatus(
        @Header("Authorization") authorization: String,
        @Path("signId") signId: String,
    ): CommonResponse<VipAutoRenewSignStatusResponse>

    /**
     * Takes only the header and no body.
     */
    @POST("v1/vip/auto-renew/cancel")
    suspend fun cancelVipAutoRenew(
        @Header("Authorization") authorization: String,
    ): CommonResponse<VipAutoRenewCancelResponse>

    @GET("v1/daily-checkin/status")
    suspend fun getDailyCheckinStatus(
        @Header("Authorization") authorization: String,
    ): CommonResponse<DailyCheckinStatusResponse>

    /**
     * A POST with no body, so the header alone identifies whose check-in is claimed.
     */
    @POST("v1/daily-checkin/claim")
    suspend fun claimDailyCheckin(
        @Header("Authorization") authorization: String,
    ): CommonResponse<DailyCheckinClaimResponse>

    /**
     * tab and dress_category are each optional and left out of the URL when null.
     */
    @GET("v1/shop/config")
    suspend fun getShopConfig(
        @Header("Authorization") authorization: String,
        @Query("tab") tab: String? = null,
        @Query("dress_category") dressCategory: String? = null,
    ): CommonResponse<ShopConfigResponse>

    /**
     * The response type is named by its full package, which keeps it distinct from the
     * app.network.dto imports.
     */
    @POST("v1/shop/purchase")
    suspend fun purchaseShopProduct(
        @Header("Authorization") authorization: String,
        @Body body: ShopPurchaseRequest,
    ): CommonResponse<com.ixtabex.carpet.data.network.dto.ShopPurchaseResponse>

    /**
     * Another bodiless claim identified only by the header.
     */
    @POST("v1/shop/daily-diamond/claim")
    suspend fun claimDailyDiamondReward(
        @Header("Authorization") authorization: String,
    ): CommonResponse<DailyDiamondRewardClaimResponse>

    /**
     * Creates the order that getShopRechargeOrderStatus then looks up by orderId.
     */
    @POST("v1/shop/recharge/orders")
    suspend fun createShopRechargeOrder(
        @Header("Authorization") authorization: String,
        @Body body: ShopRechargeOrderRequest,
    ): CommonResponse<ShopRechargeOrderResponse>

    @GET("v1/shop/recharge/orders/{orderId}")
    suspend fun getShopRechargeOrderStatus(
        @Header("Authorization") authorization: String,
        @Path("orderId") orderId: String,
    ): CommonResponse<PaymentOrderStatusResponse>

    /**
     * Has no Authorization header, and its payload is untyped like callbackVipSubscribe.
     */
    @POST("v1/shop/recharge/callback")
    suspend fun callbackShopRecharge(
        @Body body: ShopRechargeCallbackRequest,
    ): CommonResponse<Any>

    /**
     * token defaults to the header value, so refreshToken("abc") sends both the header
     * Authorization: abc and the query ?token=abc. Any prefix the caller puts in the header string
     * also lands in the query unless token is passed separately.
     */
    @GET("v1/token/refresh")
    suspend fun refreshToken(
        @Header("Authorization") authorization: String,
        @Query("token") token: String = authorization,
    ): CommonResponse<RefreshTokenResponse>

    @GET("v1/personality/profile")
    suspend fun getPersonalityProfile(
        @Header("Authorization") authorization: String,
    ): CommonResponse<PersonalityProfileResponse>

    /**
     * Each personality call returns the full profile, so callers can replace their cached profile
     * with the result.
     */
    @POST("v1/personality/observation")
    suspend fun submitPersonalityObservation(
        @Header("Authorization") authorization: String,
        @Body body: PersonalityObservationRequest,
    ): CommonResponse<PersonalityProfileResponse>

    /**
     * settlePersonality and mutatePersonality take the same request type and differ only by
     * endpoint.
     */
    @POST("v1/personality/settle")
    suspend fun settlePersonality(
        @Header("Authorization") authorization: String,
        @Body body: PersonalitySettleRequest,
    ): CommonResponse<PersonalityProfileResponse>

    @POST("v1/personality/mutate")
    suspend fun mutatePersonality(
        @Header("Authorization") authorization: String,
        @Body body: PersonalitySettleRequest,
    ): CommonResponse<PersonalityProfileResponse>

    @POST("v1/diary/generate")
    suspend fun generateDiaryEntry(
        @Header("Authorization") authorization: String,
        @Body body: DiaryGenerateRequest,
    ): CommonResponse<DiaryEntryResponse>

    /**
     * Called with defaults, it requests v1/diary/entries?page=1&page_size=12. month is added only
     * when it is non-null.
     */
    @GET("v1/diary/entries")
    suspend fun getDiaryEntries(
        @Header("Authorization") authorization: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 12,
        @Query("month") month: String? = null,
    ): CommonResponse<DiaryEntriesResponse>

    /**
     * id is a String here and is URL-encoded into the path.
     */
    @GET("v1/diary/entries/{id}")
    suspend fun getDiaryEntry(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
    ): CommonResponse<DiaryEntryResponse>

    @GET("v1/user/info")
    suspend fun getUserInfo(
        @Header("Authorization") authorization: String,
    ): CommonResponse<UserInfoResponse>

    /**
     * Returns the created request, whose id the accept and reject calls take as a Long.
     */
    @POST("v1/room/friends/requests")
    suspend fun createRoomFriendRequest(
        @Header("Authorization") authorization: String,
        @Body body: RoomFriendRequestCreateRequest,
    ): CommonResponse<RoomFriendRequestDto>

    /**
     * requestId is written into the path as a decimal number, so 42 becomes
     * v1/room/friends/requests/42/accept.
     */
    @POST("v1/room/friends/requests/{requestId}/accept")
    suspend fun acceptRoomFriendRequest(
        @Header("Authorization") authorization: String,
        @Path("requestId") requestId: Long,
    ): CommonResponse<RoomFriendRequestDto>

    @POST("v1/room/friends/requests/{requestId}/reject")
    suspend fun rejectRoomFriendRequest(
        @Header("Authorization") authorization: String,
        @Path("requestId") requestId: Long,
    ): CommonResponse<RoomFriendRequestDto>

    /**
     * q and phone are each optional, so with both null the search is sent with no criteria.
     * Matches come back as a plain list inside CommonResponse.
     */
    @GET("v1/room/friends/search")
    suspend fun searchRoomFriend(
        @Header("Authorization") authorization: String,
        @Query("q") q: String? = null,
        @Query("phone") phone: String? = null,
    ): CommonResponse<List<RoomFriendUserDto>>

    /**
     * The payload is untyped, as with the payment callbacks.
     */
    @POST("v1/payment/order/refund")
    suspend fun refundPaymentOrder(
        @Header("Authorization") authorization: String,
        @Body body: PaymentRefundRequest,
    ): CommonResponse<Any>

    /**
     * Sent as a POST to v1/user/save and answered with EmptyResponse, so no updated user comes
     * back and callers must refetch with getUserInfo.
     */
    @POST("v1/user/save")
    suspend fun patchUserInfo(
        @Header("Authorization") authorization: String,
        @Body body: PatchUserInfoRequest,
    ): EmptyResponse

    /**
     * Has no body, and the header identifies the user whose adoption is completed.
     */
    @POST("v1/user/adoption/complete")
    suspend fun completeAdoption(
        @Header("Authorization") authorization: String,
    ): CommonResponse<AdoptionStatusResponse>
}
