/*
 * Decodes JSON samples with the default Json instance through the DTOs' generated serializers. It
 * checks field values, defaults for absent keys, and that encode then decode gives an equal
 * object. The envelope serializer is built by passing the payload's serializer to CommonResponse's
 * companion, then cast to the typed form. The last test requires that both a missing required key
 * and an unknown key make decoding fail.
 */
package app.network.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The wire format of the server's answers, through the DTOs' own serializers. */
class DtoSerializationTest {
    /**
     * The default Json rejects unknown keys and does not write properties still at their default
     * values.
     */
    private val json = Json

    @Suppress("UNCHECKED_CAST")
    private fun <T> envelope(data: KSerializer<*>): KSerializer<CommonResponse<T>> =
        CommonResponse.Companion.serializer<T>(data) as KSerializer<CommonResponse<T>>

    @Test
    fun loginAnswerInItsEnvelopeRoundTrips() {
        val text = """{"request_id":"r1","current_time":1700000000000,"code":200,"msg":"ok","data":
            {"userMobile":"13800000000","bindChannel":"","relateSign":"","userSign":"","photoPath":"",
             "relateName":"","accessToken":"tok","isFirst":1,"replaceResult":0}}"""
        val serializer = envelope<LoginResponse>(LoginResponse.Companion.serializer())
        val response = json.decodeFromString(serializer, text)
        assertEquals(200, response.code)
        // msg_key is absent from the text, so the decoded envelope holds the property's default.
        assertEquals("", response.msgKey)
        val login = response.data as LoginResponse
        assertEquals("tok", login.accessToken)
        assertEquals(1, login.isFirst)
        // defaults of the optional fields
        assertEquals(false, login.needAdoption)
        assertEquals(1, login.adoptionStatus)
        // Defaults are left out when encoding, yet the round trip still compares equal because
        // decoding restores the same defaults.
        assertEquals(response, json.decodeFromString(serializer, json.encodeToString(serializer, response)))
    }

    @Test
    fun shopProductsAndRechargePacksRoundTrip() {
        val product = json.decodeFromString(ShopProductResponse.Companion.serializer(),
            """{"id":"dress_panda","name":"熊猫","tab":"dress","price_diamonds":60,"owned":false}""") as ShopProductResponse
        assertEquals("dress_panda", product.id)
        assertEquals(60, product.priceDiamonds)
        @Suppress("UNCHECKED_CAST")
        val packSerializer = ShopRechargePackResponse.Companion.serializer() as KSerializer<Any>
        val pack = json.decodeFromString(packSerializer, """{"id":"p1","diamonds":60,"bonus_diamonds":6,"price_cents":600}""")
        assertEquals(6, (pack as ShopRechargePackResponse).bonusDiamonds)
        assertEquals(pack, json.decodeFromString(packSerializer, json.encodeToString(packSerializer, pack)))
    }

    @Test
    fun emptyEnvelopeCarriesTheErrorCode() {
        val empty = json.decodeFromString(EmptyResponse.Companion.serializer(),
            """{"request_id":"r","current_time":1,"code":4003,"msg":"expired","msg_key":"token_expired"}""")
        // Only the string form is checked, so this relies on the envelope's toString including the
        // code 4003.
        assertTrue(empty.toString().contains("4003"))
    }

    @Test
    fun missingRequiredFieldsAndUnknownFieldsAreRefused() {
        val serializer = envelope<LoginResponse>(LoginResponse.Companion.serializer())
        // "code" is required
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(serializer, """{"request_id":"r","current_time":1,"msg":"m","data":null}""")
        }
        // Decoding fails on the unknown key colour. MissingFieldException also extends
        // SerializationException, so this assertion checks the broader type.
        assertThrows(SerializationException::class.java) {
            json.decodeFromString(ShopRechargePackResponse.Companion.serializer(),
                """{"id":"p","diamonds":1,"bonus_diamonds":0,"price_cents":1,"colour":"red"}""")
        }
    }
}
