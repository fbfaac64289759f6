package app.network.dto;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ten fields sit at indices 0 to 9. Only assetId is registered with false, and a read of every
 * field sets seenMask to 1023.
 */
public final class RoomDressItemDtoSerializer implements ra.y {
    public static final RoomDressItemDtoSerializer INSTANCE = new RoomDressItemDtoSerializer();
    private static final pa.g_2 descriptor;

    static {
        ra.v0_2 serialDescriptor = new ra.v0_2("com.ixtabex.carpet.data.network.dto.RoomDressItemDto", INSTANCE, 10);
        serialDescriptor.l("assetId", false);
        serialDescriptor.l("name", true);
        serialDescriptor.l("category", true);
        serialDescriptor.l("displayCategory", true);
        serialDescriptor.l("part", true);
        serialDescriptor.l("thumbnailUrl", true);
        serialDescriptor.l("previewUrl", true);
        serialDescriptor.l("source", true);
        serialDescriptor.l("owned", true);
        serialDescriptor.l("equipped", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final na.a_2[] childSerializers() {
        ra.h1_2 stringSerializer = ra.h1_2.a;
        // Only thumbnailUrl and previewUrl get a wrapped serializer, since they are the fields
        // whose default is null.
        na.a_2 thumbnailSerializer = com.bumptech.glide.d_2.l(stringSerializer);
        na.a_2 previewSerializer = com.bumptech.glide.d_2.l(stringSerializer);
        ra.f_2 booleanSerializer = ra.f_2.a;
        // Entries must stay in index order. Positions 8 and 9 are the two boolean flags.
        return new na.a_2[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, thumbnailSerializer, previewSerializer, stringSerializer, booleanSerializer, booleanSerializer};
    }

    @Override
    public final Object deserialize(qa.c_2 decoder) {
        pa.g_2 desc = descriptor;
        qa.a_2 input = decoder.b(desc);
        String displayCategory = null;
        String category = null;
        String part = null;
        String previewUrl = null;
        String assetId = null;
        String source = null;
        String name = null;
        String thumbnailUrl = null;
        // bit n is set once the field at index n has been read
        int seenMask = 0;
        boolean owned = false;
        boolean equipped = false;
        boolean reading = true;
        while (reading) {
            int index = input.B(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    assetId = input.w(desc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    name = input.w(desc, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    category = input.w(desc, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    displayCategory = input.w(desc, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    part = input.w(desc, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    // The current value is passed back in, unlike the plain string fields at the
                    // other indices.
                    thumbnailUrl = (String) input.C(desc, 5, ra.h1_2.a, thumbnailUrl);
                    seenMask |= 32;
                    break;
                case 6:
                    previewUrl = (String) input.C(desc, 6, ra.h1_2.a, previewUrl);
                    seenMask |= 64;
                    break;
                case 7:
                    source = input.w(desc, 7);
                    seenMask |= 128;
                    break;
                case 8:
                    owned = input.s(desc, 8);
                    seenMask |= 256;
                    break;
                case 9:
                    equipped = input.s(desc, 9);
                    seenMask |= 512;
                    break;
                default:
                    // Indices outside -1 to 9 end decoding with this throw.
                    throw new na.g_2(index);
            }
        }
        input.a(desc);
        // Arguments follow index order here. An item with only assetId decoded passes seenMask 1.
        return new RoomDressItemDto(seenMask, assetId, name, category, displayCategory, part, thumbnailUrl, previewUrl, source, owned, equipped);
    }

    @Override
    public final pa.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(qa.d_2 encoder, Object value) {
        RoomDressItemDto item = (RoomDressItemDto) value;
        // The cast lets null through, so this check rejects it before anything is written.
        Intrinsics.checkNotNullParameter(item, "value");
        pa.g_2 desc = descriptor;
        qa.b_2 composite = encoder.b(desc);
        String assetId = item.assetId;
        boolean equipped = item.equipped;
        boolean owned = item.owned;
        String source = item.source;
        String previewUrl = item.previewUrl;
        String thumbnailUrl = item.thumbnailUrl;
        String part = item.part;
        String displayCategory = item.displayCategory;
        String category = item.category;
        String name = item.name;
        ta.t_2 output = (ta.t_2) composite;
        // assetId has no default and is always written.
        output.z(desc, 0, assetId);
        // optional fields are written only when they differ from their defaults
        if (output.n(desc) || !Intrinsics.areEqual(name, "")) {
            output.z(desc, 1, name);
        }
        if (output.n(desc) || !Intrinsics.areEqual(category, "")) {
            output.z(desc, 2, category);
        }
        if (output.n(desc) || !Intrinsics.areEqual(displayCategory, "")) {
            output.z(desc, 3, displayCategory);
        }
        if (output.n(desc) || !Intrinsics.areEqual(part, "")) {
            output.z(desc, 4, part);
        }
        // The URL defaults are null rather than empty, so an empty-string URL is still written.
        if (output.n(desc) || thumbnailUrl != null) {
            output.d(desc, 5, ra.h1_2.a, thumbnailUrl);
        }
        if (output.n(desc) || previewUrl != null) {
            output.d(desc, 6, ra.h1_2.a, previewUrl);
        }
        if (output.n(desc) || !Intrinsics.areEqual(source, "")) {
            output.z(desc, 7, source);
        }
        // The flags default to false and are written only when true or when output.n(desc) holds.
        if (output.n(desc) || owned) {
            output.s(desc, 8, owned);
        }
        if (output.n(desc) || equipped) {
            output.s(desc, 9, equipped);
        }
        composite.a(desc);
    }
}
