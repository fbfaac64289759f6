package app.network.dto;

/**
 * Serializer for RoomAiChatAiMessageDeltaDto, with twelve fields at index 0 to 11. Only roomUserId
 * is registered with false, and it is written unconditionally.
 */
public final class RoomAiChatAiMessageDeltaDtoSerializer implements ra.y {
    public static final RoomAiChatAiMessageDeltaDtoSerializer INSTANCE;
    private static final pa.g_2 descriptor;

    static {
        RoomAiChatAiMessageDeltaDtoSerializer roomAiChatAiMessageDeltaDtoSerializer = new RoomAiChatAiMessageDeltaDtoSerializer();
        INSTANCE = roomAiChatAiMessageDeltaDtoSerializer;
        ra.v0_2 generatedDescriptor = new ra.v0_2("com.ixtabex.carpet.data.network.dto.RoomAiChatAiMessageDeltaDto", roomAiChatAiMessageDeltaDtoSerializer, 12);
        generatedDescriptor.l("roomUserId", false);
        generatedDescriptor.l("visitorUserId", true);
        generatedDescriptor.l("epoch", true);
        generatedDescriptor.l("messageId", true);
        generatedDescriptor.l("speakerId", true);
        generatedDescriptor.l("speakerRole", true);
        generatedDescriptor.l("targetId", true);
        generatedDescriptor.l("phase", true);
        generatedDescriptor.l("playOrder", true);
        generatedDescriptor.l("content", true);
        generatedDescriptor.l("action", true);
        generatedDescriptor.l("serverTime", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final na.a_2[] childSerializers() {
        ra.h1_2 stringSerializer = ra.h1_2.a;
        // Slot order must match the registered names. epoch (2) and serverTime (11) are longs,
        // playOrder (8) is an int, and all the others are strings.
        return new na.a_2[]{stringSerializer, stringSerializer, ra.k0_2.a, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, ra.e0_2.a, stringSerializer, stringSerializer, ra.k0_2.a};
    }

    @Override
    public final Object deserialize(qa.c_2 decoder) {
        // Reads the static field directly. It is the same object that getDescriptor returns.
        pa.g_2 descriptor = RoomAiChatAiMessageDeltaDtoSerializer.descriptor;
        qa.a_2 composite = decoder.b(descriptor);
        boolean reading = true;
        // Bit k marks index k as read, up to 2048 for serverTime. A delta carrying only
        // roomUserId, messageId and content gives 1 | 8 | 512 = 521.
        int mask = 0;
        int playOrder = 0;
        long epoch = 0;
        long serverTime = 0;
        // An absent string reaches the constructor as null, with its bit clear in mask.
        String roomUserId = null;
        String visitorUserId = null;
        String messageId = null;
        String speakerId = null;
        String speakerRole = null;
        String targetId = null;
        String phase = null;
        String content = null;
        String action = null;
        while (reading) {
            int index = composite.B(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    roomUserId = composite.w(descriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    visitorUserId = composite.w(descriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    epoch = composite.n(descriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    messageId = composite.w(descriptor, 3);
                    mask |= 8;
                    break;
                case 4:
                    speakerId = composite.w(descriptor, 4);
                    mask |= 16;
                    break;
                case 5:
                    speakerRole = composite.w(descriptor, 5);
                    mask |= 32;
                    break;
                case 6:
                    targetId = composite.w(descriptor, 6);
                    mask |= 64;
                    break;
                case 7:
                    phase = composite.w(descriptor, 7);
                    mask |= 128;
                    break;
                case 8:
                    playOrder = composite.d(descriptor, 8);
                    mask |= 256;
                    break;
                case 9:
                    content = composite.w(descriptor, 9);
                    mask |= 512;
                    break;
                case 10:
                    action = composite.w(descriptor, 10);
                    mask |= 1024;
                    break;
                case 11:
                    serverTime = composite.n(descriptor, 11);
                    mask |= 2048;
                    break;
                // Any index other than -1 to 11 throws with that index.
                default:
                    throw new na.g_2(index);
            }
        }
        composite.a(descriptor);
        return new RoomAiChatAiMessageDeltaDto(mask, roomUserId, visitorUserId, epoch, messageId, speakerId, speakerRole, targetId, phase, playOrder, content, action, serverTime);
    }

    @Override
    public final pa.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(qa.d_2 encoder, Object value) {
        RoomAiChatAiMessageDeltaDto roomAiChatAiMessageDeltaDto = (RoomAiChatAiMessageDeltaDto) value;
        m9.j.e(roomAiChatAiMessageDeltaDto, "value");
        pa.g_2 descriptor = RoomAiChatAiMessageDeltaDtoSerializer.descriptor;
        qa.b_2 composite = encoder.b(descriptor);
        // Every write below goes through this cast, so a composite of another type fails here with
        // a ClassCastException.
        ta.t_2 jsonEncoder = (ta.t_2) composite;
        // roomUserId has no skip value and is always written.
        jsonEncoder.z(descriptor, 0, roomAiChatAiMessageDeltaDto.roomUserId);
        // Optional strings are skipped when "", and epoch, playOrder and serverTime are skipped
        // when 0, unless composite.n returns true.
        if (jsonEncoder.n(descriptor) || !m9.j.a(roomAiChatAiMessageDeltaDto.visitorUserId, "")) {
            jsonEncoder.z(descriptor, 1, roomAiChatAiMessageDeltaDto.visitorUserId);
        }
        if (jsonEncoder.n(descriptor) || roomAiChatAiMessageDeltaDto.epoch != 0) {
            jsonEncoder.x(descriptor, 2, roomAiChatAiMessageDeltaDto.epoch);
        }
        if (jsonEncoder.n(descriptor) || !m9.j.a(roomAiChatAiMessageDeltaDto.messageId, "")) {
            jsonEncoder.z(descriptor, 3, roomAiChatAiMessageDeltaDto.messageId);
        }
        if (jsonEncoder.n(descriptor) || !m9.j.a(roomAiChatAiMessageDeltaDto.speakerId, "")) {
            jsonEncoder.z(descriptor, 4, roomAiChatAiMessageDeltaDto.speakerId);
        }
        if (jsonEncoder.n(descriptor) || !m9.j.a(roomAiChatAiMessageDeltaDto.speakerRole, "")) {
            jsonEncoder.z(descriptor, 5, roomAiChatAiMessageDeltaDto.speakerRole);
        }
        if (jsonEncoder.n(descriptor) || !m9.j.a(roomAiChatAiMessageDeltaDto.targetId, "")) {
            jsonEncoder.z(descriptor, 6, roomAiChatAiMessageDeltaDto.targetId);
        }
        if (jsonEncoder.n(descriptor) || !m9.j.a(roomAiChatAiMessageDeltaDto.phase, "")) {
            jsonEncoder.z(descriptor, 7, roomAiChatAiMessageDeltaDto.phase);
        }
        if (jsonEncoder.n(descriptor) || roomAiChatAiMessageDeltaDto.playOrder != 0) {
            jsonEncoder.w(8, roomAiChatAiMessageDeltaDto.playOrder, descriptor);
        }
        if (jsonEncoder.n(descriptor) || !m9.j.a(roomAiChatAiMessageDeltaDto.content, "")) {
            jsonEncoder.z(descriptor, 9, roomAiChatAiMessageDeltaDto.content);
        }
        if (jsonEncoder.n(descriptor) || !m9.j.a(roomAiChatAiMessageDeltaDto.action, "")) {
            jsonEncoder.z(descriptor, 10, roomAiChatAiMessageDeltaDto.action);
        }
        if (jsonEncoder.n(descriptor) || roomAiChatAiMessageDeltaDto.serverTime != 0) {
            jsonEncoder.x(descriptor, 11, roomAiChatAiMessageDeltaDto.serverTime);
        }
        composite.a(descriptor);
    }
}
