/*
 * Converts a ShopRechargeOrderResponse to and from a nine-element wire object. The descriptor
 * marks order_id, pack_id and amount_cents as required and the rest as optional. deserialize
 * records each element read as a bit in seen and hands the mask with the raw values to the
 * response constructor. serialize always writes required elements, and writes optional ones only
 * when they differ from their defaults or the format asks for defaults. The element index ties
 * together addElement order, childSerializers positions, switch cases and seen bits.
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

public final class ShopRechargeOrderResponseSerializer implements GeneratedSerializer {
   public static final ShopRechargeOrderResponseSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      ShopRechargeOrderResponseSerializer serializer = new ShopRechargeOrderResponseSerializer();
      INSTANCE = serializer;
      // 9 is the element count and must equal the number of addElement calls below.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.ShopRechargeOrderResponse", serializer, 9);
      serialDescriptor.addElement("order_id", false);
      serialDescriptor.addElement("jdo_order_no", true);
      serialDescriptor.addElement("pack_id", false);
      serialDescriptor.addElement("amount_cents", false);
      serialDescriptor.addElement("code_url", true);
      serialDescriptor.addElement("order_info", true);
      serialDescriptor.addElement("expire_at", true);
      serialDescriptor.addElement("status", true);
      serialDescriptor.addElement("pay_payload", true);
      descriptor = serialDescriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      StringSerializer string = StringSerializer.INSTANCE;
      // expire_at at index 6 is the only nullable element, matching the nullable decode and encode
      // calls used for it.
      return new KSerializer[]{string, string, string, IntSerializer.INSTANCE, string, string, BuiltinSerializersKt.getNullable(string), string, string};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
      int seen = 0;
      String orderId = null;
      String jdoOrderNo = null;
      String packId = null;
      String codeUrl = null;
      String orderInfo = null;
      String expireAt = null;
      String status = null;
      String payPayload = null;
      int amountCents = 0;
      boolean reading = true;

      while(reading) {
         // -1 ends the loop, and an index past 8 throws UnknownFieldException.
         int index = composite.decodeElementIndex(serialDescriptor);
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
            packId = composite.decodeStringElement(serialDescriptor, 2);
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
            // The current value is passed as the previous one. An explicit null in the input sets
            // expireAt to null but still sets bit 64, so seen tells absent apart from null.
            expireAt = (String)composite.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, expireAt);
            seen |= 64;
            break;
         case 7:
            status = composite.decodeStringElement(serialDescriptor, 7);
            seen |= 128;
            break;
         case 8:
            payPayload = composite.decodeStringElement(serialDescriptor, 8);
            // Index i maps to bit 1 << i. Input with only order_id, pack_id and amount_cents gives
            // seen 1 | 4 | 8 = 13.
            seen |= 256;
            break;
         default:
            throw new UnknownFieldException(index);
         }
      }

      // endStructure is called only after the end marker and before the result is built.
      composite.endStructure(serialDescriptor);
      return new ShopRechargeOrderResponse(seen, orderId, jdoOrderNo, packId, amountCents, codeUrl, orderInfo, expireAt, status, payPayload);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      ShopRechargeOrderResponse response = (ShopRechargeOrderResponse)value;
      Intrinsics.checkNotNullParameter(response, "value");
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
      String orderId = response.orderId;
      String payPayload = response.payPayload;
      String status = response.status;
      String expireAt = response.expireAt;
      String orderInfo = response.orderInfo;
      String codeUrl = response.codeUrl;
      String jdoOrderNo = response.jdoOrderNo;
      composite.encodeStringElement(serialDescriptor, 0, orderId);
      // Each optional element is compared with its default: the empty string for jdo_order_no,
      // code_url, order_info and pay_payload, null for expire_at, and "pending" for status.
      if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(jdoOrderNo, "")) {
         composite.encodeStringElement(serialDescriptor, 1, jdoOrderNo);
      }

      composite.encodeStringElement(serialDescriptor, 2, response.packId);
      composite.encodeIntElement(serialDescriptor, 3, response.amountCents);
      if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(codeUrl, "")) {
         composite.encodeStringElement(serialDescriptor, 4, codeUrl);
      }

      if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(orderInfo, "")) {
         composite.encodeStringElement(serialDescriptor, 5, orderInfo);
      }

      // A null expire_at is left out, and a non-null one goes through the nullable encoder.
      if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || expireAt != null) {
         composite.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, expireAt);
      }

      // A status of "pending" is omitted unless defaults are requested, so the receiving side sees
      // no status key in that case.
      if (composite.shouldEncodeElementDefault(serialDescriptor, 7) || !Intrinsics.areEqual(status, "pending")) {
         composite.encodeStringElement(serialDescriptor, 7, status);
      }

      if (composite.shouldEncodeElementDefault(serialDescriptor, 8) || !Intrinsics.areEqual(payPayload, "")) {
         composite.encodeStringElement(serialDescriptor, 8, payPayload);
      }

      composite.endStructure(serialDescriptor);
   }
}
