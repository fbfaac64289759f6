/*
 * Maps ShopPurchaseResponse to and from its five serial elements. deserialize asks the decoder for
 * element indices until DECODE_DONE, stores each value in a local seeded with its default, then
 * checks the required fields and builds the response. serialize writes the same indices in order.
 */
package com.ixtabex.carpet.data.network.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Serializer of [ShopPurchaseResponse], written out because the build runs no serialization
 * compiler plugin. diamond_balance and owned are required; asset_id defaults to "" and the energy
 * fields to null, and defaults are left out when encoding.
 */
object ShopPurchaseResponseSerializer : KSerializer<ShopPurchaseResponse> {
    /**
     * One nullable Int serializer shared by both energy fields and used in the descriptor,
     * decoding and encoding, so all three agree.
     */
    private val nullableInt = Int.serializer().nullable

    /**
     * Element order fixes the indices 0 to 4 that deserialize and serialize use; reordering these
     * lines would shift them.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ixtabex.carpet.data.network.dto.ShopPurchaseResponse") {
            element<Int>("diamond_balance")
            element<String>("asset_id", isOptional = true)
            element<Boolean>("owned")
            element("energy_balance", nullableInt.descriptor, isOptional = true)
            element("energy_capacity", nullableInt.descriptor, isOptional = true)
        }

    override fun deserialize(decoder: Decoder): ShopPurchaseResponse = decoder.decodeStructure(descriptor) {
        var diamondBalance: Int? = null
        var assetId = ""
        var owned: Boolean? = null
        var energyBalance: Int? = null
        var energyCapacity: Int? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> diamondBalance = decodeIntElement(descriptor, 0)
                1 -> assetId = decodeStringElement(descriptor, 1)
                2 -> owned = decodeBooleanElement(descriptor, 2)
                3 -> energyBalance = decodeSerializableElement(descriptor, 3, nullableInt, energyBalance)
                4 -> energyCapacity = decodeSerializableElement(descriptor, 4, nullableInt, energyCapacity)
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        // Both missing names are gathered before throwing, so a body lacking diamond_balance and
        // owned reports both, as listOf("diamond_balance", "owned").
        val missing = listOfNotNull("diamond_balance".takeIf { diamondBalance == null }, "owned".takeIf { owned == null })
        if (missing.isNotEmpty()) throw MissingFieldException(missing, descriptor.serialName)
        // Reached only when both required locals are non-null, so the !! cannot throw here.
        ShopPurchaseResponse(diamondBalance!!, assetId, owned!!, energyBalance, energyCapacity)
    }

    override fun serialize(encoder: Encoder, value: ShopPurchaseResponse) = encoder.encodeStructure(descriptor) {
        encodeIntElement(descriptor, 0, value.diamondBalance)
        // An assetId of "" is written only when the format encodes defaults; "" is left out, "a1"
        // is written.
        if (shouldEncodeElementDefault(descriptor, 1) || value.assetId != "") {
            encodeStringElement(descriptor, 1, value.assetId)
        }
        encodeBooleanElement(descriptor, 2, value.owned)
        // A null energy value is left out unless defaults are encoded; on decode an absent key
        // leaves the local at null.
        if (shouldEncodeElementDefault(descriptor, 3) || value.energyBalance != null) {
            encodeSerializableElement(descriptor, 3, nullableInt, value.energyBalance)
        }
        if (shouldEncodeElementDefault(descriptor, 4) || value.energyCapacity != null) {
            encodeSerializableElement(descriptor, 4, nullableInt, value.energyCapacity)
        }
    }
}
