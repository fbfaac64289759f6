/*
 * Builds the room view for the signed-in user from the session token and the realtime client's
 * API. loadRoomSnapshot first fetches the owner's own furniture to learn the owner id, then
 * fetches four things concurrently: furniture, the move snapshot and the dress appearance of the
 * owner and of the displayed user. It checks each response for status 200, non-null data and the
 * expected user before it assembles a RoomSnapshot. A successful first furniture call sets roomId
 * and roomHash, which stay set even if a later check fails. The remaining members read stored
 * session values, wrap calls in error logging and forward static frame calls to the suspend
 * methods.
 */
package app.repository

import android.content.Context
import app.carpet.UserSessionStore
import app.network.dto.RoomDressItemDto
import app.network.dto.RoomDressStateDto
import app.network.dto.RoomFriendLocationRequest
import app.network.dto.RoomInitActorDto
import app.network.dto.RoomVectorDto
import app.realtime.RealtimeClient
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import logging.Logger as Logger2
import app.network.dto.CommonResponse
import app.network.dto.DressAssetResponse
import app.network.dto.RoomActorPositionDto
import app.network.dto.RoomFurnitureResponse
import app.network.dto.RoomMoveSnapshotResponse

class RoomRepository(
    internal val context: Context,
    internal val client: RealtimeClient
) {
    /**
     * Holds the owner user id from the first furniture response; it is written before the later
     * checks run.
     */
    var roomId: String? = null
        internal set
    /**
     * Lowercase hex SHA-256 of the session token (64 characters), so the raw token is never kept
     * here.
     */
    var roomHash: String? = null
        internal set

    /**
     * Returns null when there is no token, a response fails or mismatches, an appearance is
     * missing or an actor is absent; exceptions from the furniture or move-snapshot calls
     * propagate.
     */
    suspend fun loadRoomSnapshot(requestedUserId: String?): RoomSnapshot? {
        val hash = readLocalState() ?: return null
        val ownFurnitureResp = client.api.getRoomFurniture(hash)
        val ownFurnitureData = ownFurnitureResp.data
        if (ownFurnitureResp.code != 200 || ownFurnitureData == null) {
            Logger2.warn("[RoomRepository] load own furniture failed: ${ownFurnitureResp.message}")
            return null
        }
        val ownerUserId = ownFurnitureData.userId
        // These assignments happen before the parallel loads, so a null result can still leave
        // roomId and roomHash updated.
        roomId = ownerUserId
        roomHash = hashSha256(hash)

        // A null or blank request falls back to the owner, so "" shows the owner's own room.
        val displayedUserId = requestedUserId?.takeIf { !it.isNullOrBlank() } ?: ownerUserId
        // Inside coroutineScope, an exception from one async cancels its siblings and is rethrown
        // here; only the dress loads catch their own failures.
        val parallelResult = coroutineScope {
            val furnitureDeferred = async {
                // The response already fetched is reused for the owner's own room, which saves a
                // second request.
                if (displayedUserId == ownerUserId) {
                    ownFurnitureResp
                } else {
                    client.api.getRoomFurniture(hash, displayedUserId)
                }
            }
            val positionsDeferred = async {
                client.api.getRoomMoveSnapshot(
                    authorization = hash,
                    roomUserId = displayedUserId,
                )
            }
            val ownerDressDeferred = async { loadEquippedDress(hash, ownerUserId) }
            // Both names share one Deferred for the owner's own room, so one dress request serves
            // both awaits.
            val displayedDressDeferred = if (displayedUserId == ownerUserId) {
                ownerDressDeferred
            } else {
                async { loadEquippedDress(hash, displayedUserId) }
            }
            ParallelLoadResult(
                furnitureResp = furnitureDeferred.await(),
                actorsResp = positionsDeferred.await(),
                ownerDressAppearance = ownerDressDeferred.await(),
                displayedDressAppearance = displayedDressDeferred.await()
            )
        }

        val furnitureResp = parallelResult.furnitureResp
        val furnitureData = furnitureResp.data
        // The userId check rejects a response that belongs to another user than the one being
        // displayed.
        if (furnitureResp.code != 200 || furnitureData == null || furnitureData.userId != displayedUserId) {
            Logger2.warn("[RoomRepository] load furniture failed or user mismatch: ${furnitureResp.message}")
            return null
        }
        val positionsData = parallelResult.actorsResp.data
        // The move snapshot must describe the displayed user's room, or the actor positions would
        // be placed in the wrong room.
        if (parallelResult.actorsResp.code != 200 || positionsData == null || positionsData.roomUserId != displayedUserId) {
            Logger2.warn("[RoomRepository] load move snapshot failed or room mismatch: ${parallelResult.actorsResp.message}")
            return null
        }
        val ownerAppearance = parallelResult.ownerDressAppearance
        val displayedAppearance = parallelResult.displayedDressAppearance
        if (ownerAppearance == null || displayedAppearance == null) {
            Logger2.warn("[RoomRepository] load room appearance failed")
            return null
        }

        // distinct gives [owner] for one's own room and [displayed, owner] when visiting, so the
        // displayed user's actor comes first.
        val targetActorOrder = listOf(displayedUserId, ownerUserId).distinct()
        // If two actors share an id, associateBy keeps the last one.
        val actorsByUserId = positionsData.actors.map { it as RoomActorPositionDto }.associateBy { it.actorUserId }
        if (targetActorOrder.any { it !in actorsByUserId }) {
            Logger2.warn("[RoomRepository] move snapshot is missing required room actors")
            return null
        }

        val actors = targetActorOrder.map { actorsByUserId.getValue(it) }
        // For one's own room both pairs use the same key, and the later one wins; both appearances
        // are the same object anyway.
        val petAssetIdsByUserId = mapOf(
            ownerUserId to ownerAppearance.petId,
            displayedUserId to displayedAppearance.petId
        )
        // getValue cannot miss here because every actor id came from targetActorOrder, and each of
        // those ids is a key.
        val initActors = actors.map { actor ->
            RoomInitActorDto(
                actor.actorUserId,
                petAssetIdsByUserId.getValue(actor.actorUserId),
                actor.position,
                actor.rotation
            )
        }

        // The dress state passed on is always the owner's, even while visiting another room.
        return RoomSnapshot(
            ownerUserId,
            displayedUserId,
            furnitureData.furnitureList,
            actors,
            initActors,
            ownerAppearance.state
        )
    }

    /**
     * Returns null after logging when the call throws, the status is not 200, data is null, the
     * user differs or the id is blank.
     */
    internal suspend fun loadEquippedDress(token: String, expectedUserId: String): RoomAppearance? {
        val result = runCatching { client.api.getEquippedDressAssets(authorization = token, userId = expectedUserId) }
        // CancellationException is rethrown so that cancelling the caller's scope is not swallowed
        // as an ordinary failure.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it; Logger2.error(it, "[RoomRepository] load dress failed for requested user") }
        // The warning is logged and then null is returned through let.
        val resp = result.getOrNull() ?: return Logger2.warn("[RoomRepository] dress response failed or user mismatch").let { null }
        val dress = resp.data
        if (resp.code != 200 || dress == null || dress.userId != expectedUserId || expectedUserId.isBlank()) {
            Logger2.warn("[RoomRepository] dress response failed or user mismatch")
            return null
        }
        val itemsByAssetId = dress.items.map { it as DressAssetResponse }
        val dressItems = itemsByAssetId.map { RoomDressItemDto(
            it.assetId,
            it.name,
            it.category,
            it.displayCategory,
            it.part,
            it.thumbnailUrl,
            it.previewUrl,
            it.source,
            it.owned,
            it.equipped
        ) }
        // Takes the first item that is equipped, worn on the "outfit" part and known to
        // DressCatalog.
        val equipped = dressItems.firstOrNull { it.equipped && it.part == "outfit" && DressCatalog.isDressAsset(it.assetId) }
        // If no such item exists, the first entry of assetIds that DressCatalog accepts is used
        // instead.
        val resolvedOutfitId = equipped?.assetId ?: dress.assetIds.firstOrNull { DressCatalog.isDressAsset(it as String) } as String?
        // Falls back to the default pet when no valid dress asset is found
        val petId = resolvedOutfitId?.takeIf { DressCatalog.isDressAsset(it) } ?: "default_b"
        return RoomAppearance(
            RoomDressStateDto(
                dress.assetIds,
                dressItems
            ),
            petId
        )
    }

    /**
     * Returns false when there is no token, the status is not 200 or the call throws, because
     * runOrLog's null becomes false.
     */
    suspend fun saveFriendLocation(latitude: Double, longitude: Double): Boolean =
        runOrLog("save friend location") { client.api.saveRoomFriendLocation(UserSessionStore.observeUserToken(context).first() ?: return@runOrLog false, RoomFriendLocationRequest(latitude, longitude)).code == 200 }
            ?: false

    /**
     * Reads only the first value emitted by the token flow, which is null when no user is signed
     * in.
     */
    suspend fun readLocalState(): String? = UserSessionStore.observeUserToken(context).first()

    /**
     * A missing stored key comes back as an empty string, not null.
     */
    suspend fun getCatalogSyncKey(): String = UserSessionStore.getRoomFurnitureCatalogSyncKey(context).first() ?: ""

    suspend fun getCatalogHash(): String = UserSessionStore.getRoomFurnitureCatalogHash(context).first() ?: ""

    /** Re-entry of the Java frame [ResumeContinuation2]. */
    fun runOrLog(action: String?, block: (suspend () -> Any?)?, frame: ResumeContinuation2): Any? =
        runFrame(frame) { runOrLog(action!!, block!!) }

    /**
     * Runs block and returns its value; any Exception other than cancellation is logged under
     * action and becomes null.
     */
    suspend fun <T> runOrLog(action: String, block: suspend () -> T): T? {
        return try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.error(e, "[RoomRepository] $action failed")
            null
        }
    }

    /** The signed-in user's id, which is also the id of their room (cached per token). */
    suspend fun loadRoomId(): String? = getCurrentUserId()

    /** The furniture catalog of the room of [roomId]; null without a token or on failure. */
    suspend fun loadFurnitureCatalog(roomId: String): app.network.dto.RoomFurnitureCatalogResponse? =
        getRoomFurnitureCatalogData(roomId)

    /**
     * Static entry points that hand each suspend call to runFrame together with its continuation
     * frame; the token and id arguments are asserted non-null with !!.
     */
    companion object {
        /** Re-entry of the Java frame [FetchContinuation]. */
        @JvmStatic
        fun getCatalogSyncKey(repository: RoomRepository, frame: FetchContinuation): Any? =
            runFrame(frame) { repository.getCatalogSyncKey() }

        /** Re-entry of the Java frame [PhoneContinuation]. */
        @JvmStatic
        fun loadEquippedDress(repository: RoomRepository, token: String?, expectedUserId: String?, frame: PhoneContinuation): Any? =
            runFrame(frame) { repository.loadEquippedDress(token!!, expectedUserId!!) }

        /** Re-entry of the Java frame [ResumeContinuation]. */
        @JvmStatic
        fun loadRoomSnapshot(repository: RoomRepository, requestedUserId: String?, frame: ResumeContinuation): Any? =
            runFrame(frame) { repository.loadRoomSnapshot(requestedUserId) }

        // Appends x, y and z separated by commas and closed by '|', for example "1,2,3|".
        private fun StringBuilder.appendKeyPart(value: RoomVectorDto) {
            append(value.x)
            append(',')
            append(value.y)
            append(',')
            append(value.z)
            append('|')
        }

        // Each of the 32 digest bytes is formatted as two hex digits, with negative bytes taken as
        // unsigned, giving 64 characters.
        private fun hashSha256(value: String): String {
            val bytes = MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
            return bytes.joinToString("") { "%02x".format(it) }
        }
    }
}

// Results of the requests loadRoomSnapshot runs side by side.
private class ParallelLoadResult(
    val furnitureResp: CommonResponse<RoomFurnitureResponse>,
    val actorsResp: CommonResponse<RoomMoveSnapshotResponse>,
    val ownerDressAppearance: RoomAppearance?,
    val displayedDressAppearance: RoomAppearance?,
)
