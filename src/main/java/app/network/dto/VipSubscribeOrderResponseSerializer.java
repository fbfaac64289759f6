/*
 * Converts a VipSubscribeOrderResponse to and from a ten-element wire object. The layout matches
 * the recharge order serializer, with plan_id in place of pack_id and an extra payment_mode at
 * index 9. order_id, plan_id and amount_cents are required and the other seven are optional.
 * deserialize gathers values and a seen bitmask for the response constructor. serialize skips each
 * optional element whose value equals its default unless the format requests defaults.
 */
package app.network.dto;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class VipSubscribeOrderResponseSerializer implements GeneratedSerializer {
   public static final VipSubscribeOrderResponseSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      VipSubscribeOrderResponseSerializer serializer = new VipSubscribeOrderResponseSerializer();
      INSTANCE = serializer;
      // 10 must equal the number of addElement calls. Adding an element means extending this
      // count, childSerializers, the decode switch and the encode steps at the same index.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.VipSubscribeOrderResponse", serializer, 10);
      serialDescriptor.addElement("order_id", false);
      serialDescriptor.addElement("jdo_order_no", true);
      serialDescriptor.addElement("plan_id", false);
      serialDescriptor.addElement("amount_cents", false);
      serialDescriptor.addElement("code_url", true);
      serialDescriptor.addElement("order_info", true);
      serialDescriptor.addElement("expire_at", true);
      serialDescriptor.addElement("status", true);
      serialDescriptor.addElement("pay_payload", true);
      serialDescriptor.addElement("payment_mode", true);
      descriptor = serialDescriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      StringSerializer string = StringSerializer.INSTANCE;
      // Only index 6, expire_at, is nullable, and every other string uses the plain string
      // serializer.
      return new KSerializer[]{string, string, string, IntSerializer.INSTANCE, string, string, BuiltinSerializersKt.getNullable(string), string, string, string};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
      int seen = 0;
      String orderId = null;
      String jdoOrderNo = null;
      String planId = null;
      String codeUrl = null;
      String orderInfo = null;
      String expireAt = null;
      String status = null;
      String payPayload = null;
      String paymentMode = null;
      int amountCents = 0;
      // Locals default to null or 0, and the constructor learns which values were really present
      // only from seen.
      boolean reading = true;

      while(reading) {
         int index = composite.decodeElementIndex(serialDescriptor);
         // -1 ends decoding, and indices 0 to 9 each fill one local and its bit. Any other index
         // throws UnknownFieldException.
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            orderId = composite.decodeStringElement(serialDescriptor, 0);
            seen |= 1;
            break;
         case 1:
            jdoOrderNo = composite.decodeStringElement(serialDescriptor, 1);
            seen |= 2;
            break;
         case 2:
            planId = composite.decodeStringElement(serialDescriptor, 2);
            seen |= 4;
            break;
         case 3:
            amountCents = composite.decodeIntElement(serialDescriptor, 3);
            seen |= 8;
            break;
         case 4:
            codeUrl = composite.decodeStringElement(serialDescriptor, 4);
            seen |= 16;
            break;
         case 5:
            orderInfo = composite.decodeStringElement(serialDescriptor, 5);
            seen |= 32;
            break;
         case 6:
            // Decoding an explicit null still sets bit 64, so seen tells a null in the input apart
            // from an absent key.
            expireAt = (String)composite.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, expireAt);
            seen |= 64;
            break;
         case 7:
            status = composite.decodeStringElement(serialDescriptor, 7);
            seen |= 128;
            break;
         case 8:
            payPayload = composite.decodeStringElement(serialDescriptor, 8);
            seen |= 256;
            break;
         case 9:
            paymentMode = composite.decodeStringElement(serialDescriptor, 9);
            // Bit 512 is 1 << 9. A response with all ten elements decodes to seen 1023, and one
            // with only the three required ones to 1 | 4 | 8 = 13.
            seen |= 512;
            break;
         default:
            throw new UnknownFieldException(index);
         }
      }

      // The structure is closed after the end marker has been read, before the response is built.
      composite.endStructure(serialDescriptor);
      return new VipSubscribeOrderResponse(seen, orderId, jdoOrderNo, planId, amountCents, codeUrl, orderInfo, expireAt, status, payPayload, paymentMode);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      VipSubscribeOrderResponse response = (VipSubscribeOrderResponse)value;
      Intrinsics.checkNotNullParameter(response, "value");
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
      String orderId = response.orderId;
      String paymentMode = response.paymentMode;
      String payPayload = response.payPayload;
      String status = response.status;
      String expireAt = response.expireAt;
      String orderInfo = response.orderInfo;
      String codeUrl = response.codeUrl;
      String jdoOrderNo = response.jdoOrderNo;
      // order_id, plan_id and amount_cents are written unconditionally because they are required.
      composite.encodeStringElement(serialDescriptor, 0, orderId);
      if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(jdoOrderNo, "")) {
         composite.encodeStringElement(serialDescriptor, 1, jdoOrderNo);
      }

      composite.encodeStringElement(serialDescriptor, 2, response.planId);
      composite.encodeIntElement(serialDescriptor, 3, response.amountCents);
      if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(codeUrl, "")) {
         composite.encodeStringElement(serialDescriptor, 4, codeUrl);
      }

      if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(orderInfo, "")) {
         composite.encodeStringElement(serialDescriptor, 5, orderInfo);
      }

      // A null expire_at is omitted, and a non-null one is written through the nullable encoder.
      if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || expireAt != null) {
         composite.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, expireAt);
      }

      // status follows the same rule with default "pending".
      if (composite.shouldEncodeElementDefault(serialDescriptor, 7) || !Intrinsics.areEqual(status, "pending")) {
         composite.encodeStringElement(serialDescriptor, 7, status);
      }

      if (composite.shouldEncodeElementDefault(serialDescriptor, 8) || !Intrinsics.areEqual(payPayload, "")) {
         composite.encodeStringElement(serialDescriptor, 8, payPayload);
      }

      // payment_mode defaults to "qr", so a "qr" value is omitted unless defaults are requested.
      // Any other mode, including the empty string, is written.
      if (composite.shouldEncodeElementDefault(serialDescriptor, 9) || !Intrinsics.areEqual(paymentMode, "qr")) {
         composite.encodeStringElement(serialDescriptor, 9, paymentMode);
      }

      composite.endStructure(serialDescriptor);
   }
}
