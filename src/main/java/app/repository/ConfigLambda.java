/*
 * Bundles many small one-argument functions behind a single invoke entry point. The caseIndex
 * given at construction never changes, so each instance runs the same branch every time. The
 * branches fall into these groups: Json builder setup, chat entity copies, single-character tests,
 * JSON element rendering, OpenGL error naming, tree-node helpers, field selectors for furniture
 * lists and a VIP order filter. The argument must already be of the type the chosen branch casts
 * to, or the cast throws ClassCastException.
 */
package app.repository;

import android.content.res.Resources;

import java.util.Arrays;
import java.util.Map;

import app.chat.ChatMessageEntity;
import app.network.dto.DataChannelManager;
import app.network.dto.RoomFurnitureCatalogItemDto;
import app.network.dto.RoomFurnitureCategoryDto;
import app.node.Node;
import app.render.GlRenderer;
import app.tree.KeyValueNode;
import flow.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.internal.StringOpsKt;

// Several single-argument lambdas in one class; caseIndex picks the body.
public final class ConfigLambda implements Function1 {
    /**
     * Set once by the creator. Values 0 through 27 pick a numbered branch; any other value,
     * negatives included, falls to the VIP order filter in the default branch.
     */
    public final int caseIndex;

    public ConfigLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            // Cases 0, 5 and 7 share one body. Each configures a Json builder to skip input keys
            // that have no matching property, then returns Unit as a configuration block must.
            case 0:
                JsonBuilder jsonBuilder = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                jsonBuilder.setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            // Cases 1 to 4 all return ChatMessageEntity.copy$default with the same arguments and
            // mask 2047. They differ only in the parameter name given to the null check, which
            // appears in the message of the exception thrown for a null argument.
            case 1:
                ChatMessageEntity chatMessageEntity = (ChatMessageEntity) obj;
                Intrinsics.checkNotNullParameter(chatMessageEntity, "it");
                return ChatMessageEntity.copy$default(chatMessageEntity, null, 0L, null, null, null, 0, null, false, 2047);
            case 2:
                ChatMessageEntity chatMessageEntity2 = (ChatMessageEntity) obj;
                Intrinsics.checkNotNullParameter(chatMessageEntity2, "it");
                return ChatMessageEntity.copy$default(chatMessageEntity2, null, 0L, null, null, null, 0, null, false, 2047);
            case 3:
                ChatMessageEntity chatMessageEntity3 = (ChatMessageEntity) obj;
                Intrinsics.checkNotNullParameter(chatMessageEntity3, "entity");
                return ChatMessageEntity.copy$default(chatMessageEntity3, null, 0L, null, null, null, 0, null, false, 2047);
            case 4:
                ChatMessageEntity chatMessageEntity4 = (ChatMessageEntity) obj;
                Intrinsics.checkNotNullParameter(chatMessageEntity4, "entity");
                return ChatMessageEntity.copy$default(chatMessageEntity4, null, 0L, null, null, null, 0, null, false, 2047);
            case 5:
                JsonBuilder jsonBuilder2 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder2, "$this$Json");
                jsonBuilder2.setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            // Returns the asset's id field, for callers that need a key per asset.
            case 6:
                return ((DressAsset) obj).id;
            case 7:
                JsonBuilder jsonBuilder3 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder3, "$this$Json");
                jsonBuilder3.setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            case 8:
                // Masking with 0xFF turns the signed byte into 0–255 before formatting, so byte -1
                // gives "ff" rather than a negative value. The %02x pattern pads to two digits, so
                // byte 10 gives "0a".
                return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) obj).byteValue() & 0xFF)}, 1));
            case 9:
                // Cases 9 and 10 accept any non-null Resources and always answer true.
                Intrinsics.checkNotNullParameter((Resources) obj, "it");
                return Boolean.TRUE;
            case 10:
                Intrinsics.checkNotNullParameter((Resources) obj, "it");
                return Boolean.TRUE;
            case 11:
                ClassSerialDescriptorBuilder descriptorBuilder = (ClassSerialDescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(descriptorBuilder, "$this$buildSerialDescriptor");
                // Adds five elements in a fixed order, each with an empty annotation list and
                // marked not optional. The element index reported for each one follows this order,
                // so reordering these calls changes every index.
                descriptorBuilder.element("JsonPrimitive", new sa.p(new DataChannelManager(17)), kotlin.collections.CollectionsKt.emptyList(), false);
                descriptorBuilder.element("JsonNull", new sa.p(new DataChannelManager(18)), kotlin.collections.CollectionsKt.emptyList(), false);
                descriptorBuilder.element("JsonLiteral", new sa.p(new DataChannelManager(19)), kotlin.collections.CollectionsKt.emptyList(), false);
                descriptorBuilder.element("JsonObject", new sa.p(new DataChannelManager(20)), kotlin.collections.CollectionsKt.emptyList(), false);
                descriptorBuilder.element("JsonArray", new sa.p(new DataChannelManager(21)), kotlin.collections.CollectionsKt.emptyList(), false);
                return Unit.INSTANCE;
            case 12:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String key = (String) entry.getKey();
                JsonElement jsonElement = (JsonElement) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // Renders one object member: printQuoted writes the key in double quotes, then a
                // colon, then the element's own toString. For example, key a with value 1 gives
                // "a":1 with the quotes kept.
                StringOpsKt.printQuoted(sb, key);
                sb.append(':');
                sb.append(jsonElement);
                return sb.toString();
            case 13:
                int intValue = (Integer) obj;
                MutableState state = GlRenderer.state;
                // The four codes checked here are the standard OpenGL error values, named by the
                // strings returned. Any other code falls through to a hex string, so 1286 becomes
                // "0x506".
                if (intValue == 1285) {
                    return "GL_OUT_OF_MEMORY";
                }
                if (intValue == 1280) {
                    return "GL_INVALID_ENUM";
                }
                if (intValue == 1281) {
                    return "GL_INVALID_VALUE";
                }
                if (intValue == 1282) {
                    return "GL_INVALID_OPERATION";
                }
                StringBuilder sb2 = new StringBuilder();
                com.bumptech.glide.d_2.f(16);
                // Integer.toString with radix 16 gives lowercase digits without padding. A
                // negative code keeps its minus sign after the prefix, as in "0x-1".
                String toString = Integer.toString(intValue, 16);
                Intrinsics.checkNotNullExpressionValue(toString, "toString(...)");
                sb2.append("0x");
                sb2.append(toString);
                return sb2.toString();
            case 14:
                // Case 14 tests for null, and case 15 returns its argument unchanged.
                return Boolean.valueOf(obj == null);
            case 15:
                return obj;
            case 16:
                // Cases 16 to 21 are single-character tests: a dash (16 and 17), the letter T in
                // either case (18), a colon (19 and 20) and an ASCII digit (21).
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            case 17:
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            case 18:
                char charValue = (Character) obj;
                return Boolean.valueOf(charValue == 'T' || charValue == 't');
            case 19:
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case 20:
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case 21:
                char charValue2 = (Character) obj;
                // ':' is the character right after '9', so this half-open range accepts exactly
                // '0' through '9'.
                return Boolean.valueOf('0' <= charValue2 && charValue2 < ':');
            case 22:
                KeyValueNode node = (KeyValueNode) obj;
                Intrinsics.checkNotNullParameter(node, "it");
                Node parent = node.parent;
                // Returns the parent only when it is itself a KeyValueNode. A parent of any other
                // Node type, or a null parent, yields null.
                if (parent instanceof KeyValueNode) {
                    return (KeyValueNode) parent;
                }
                return null;
            case 23:
                KeyValueNode node2 = (KeyValueNode) obj;
                Intrinsics.checkNotNullParameter(node2, "it");
                // Formats a node as key=value; for example, key lang with value en gives
                // "lang=en". String concatenation writes a null key or value as "null".
                return node2.key + "=" + node2.value;
            case 24:
                // Cases 24 to 27 each return one field: sort or categoryCode for categories, and
                // sort or furnitureId for catalog items.
                return ((RoomFurnitureCategoryDto) obj).sort;
            case 25:
                return ((RoomFurnitureCategoryDto) obj).categoryCode;
            case 26:
                return ((RoomFurnitureCatalogItemDto) obj).sort;
            case 27:
                return ((RoomFurnitureCatalogItemDto) obj).furnitureId;
            default:
                VipOrderRecord vipOrderRecord = (VipOrderRecord) obj;
                Intrinsics.checkNotNullParameter(vipOrderRecord, "it");
                // Gives true only when the status check against "paid" passes and planId is
                // exactly vip_month, vip_quarter or vip_year. Any other plan, or an order that
                // fails the status check, gives false.
                if (v9.s_2.I(vipOrderRecord.status, "paid", true)) {
                    String planId = vipOrderRecord.planId;
                    if (Intrinsics.areEqual(planId, "vip_month") || Intrinsics.areEqual(planId, "vip_quarter")) {
                        return Boolean.TRUE;
                    }
                    return Boolean.valueOf(Intrinsics.areEqual(planId, "vip_year"));
                }
                return Boolean.FALSE;
        }
    }
}
