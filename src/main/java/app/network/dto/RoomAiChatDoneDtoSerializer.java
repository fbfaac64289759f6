package app.network.dto;

/**
 * Serializer singleton for RoomAiChatDoneDto, with roomUserId, visitorUserId, epoch and serverTime
 * at indices 0 to 3.
 */
public final class RoomAiChatDoneDtoSerializer implements ra.y {
    public static final RoomAiChatDoneDtoSerializer INSTANCE;
    private static final pa.g_2 descriptor;

    static {
        RoomAiChatDoneDtoSerializer roomAiChatDoneDtoSerializer = new RoomAiChatDoneDtoSerializer();
        INSTANCE = roomAiChatDoneDtoSerializer;
        ra.v0_2 serialDescriptor = new ra.v0_2("com.ixtabex.carpet.data.network.dto.RoomAiChatDoneDto", roomAiChatDoneDtoSerializer, 4);
        serialDescriptor.l("roomUserId", false);
        // The three entries marked true are the ones serialize may omit. roomUserId is always
        // written.
        serialDescriptor.l("visitorUserId", true);
        serialDescriptor.l("epoch", true);
        serialDescriptor.l("serverTime", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final na.a_2[] childSerializers() {
        return new na.a_2[]{ra.h1_2.a, ra.h1_2.a, ra.k0_2.a, ra.k0_2.a};
    }

    @Override
    public final Object deserialize(qa.c_2 decoder) {
        pa.g_2 descriptor = RoomAiChatDoneDtoSerializer.descriptor;
        qa.a_2 composite = decoder.b(descriptor);
        String visitorUserId = null;
        long serverTime = 0;
        boolean reading = true;
        String roomUserId = null;
        long epoch = 0;
        // each bit of seen marks an element that was decoded
        int seen = 0;
        // Index -1 ends the loop. Any index above 3 throws na.g_2.
        while (reading) {
            int index = composite.B(descriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                roomUserId = composite.w(descriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                visitorUserId = composite.w(descriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                epoch = composite.n(descriptor, 2);
                seen |= 4;
            } else if (index == 3) {
                serverTime = composite.n(descriptor, 3);
                seen |= 8;
            } else {
                throw new na.g_2(index);
            }
        }
        composite.a(descriptor);
        // Bits 1, 2, 4 and 8 mark indices 0 to 3. For example, reading only roomUserId and epoch
        // gives seen = 5.
        return new RoomAiChatDoneDto(seen, roomUserId, visitorUserId, epoch, serverTime);
    }

    @Override
    public final pa.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(qa.d_2 encoder, Object obj) {
        RoomAiChatDoneDto roomAiChatDoneDto = (RoomAiChatDoneDto) obj;
        m9.j.e(roomAiChatDoneDto, "value");
        pa.g_2 descriptor = RoomAiChatDoneDtoSerializer.descriptor;
        qa.b_2 composite = encoder.b(descriptor);
        String roomUserId = roomAiChatDoneDto.roomUserId;
        long serverTime = roomAiChatDoneDto.serverTime;
        long epoch = roomAiChatDoneDto.epoch;
        String visitorUserId = roomAiChatDoneDto.visitorUserId;
        ta.t_2 jsonEncoder = (ta.t_2) composite;
        jsonEncoder.z(descriptor, 0, roomUserId);
        // visitorUserId is skipped when equal to "", and epoch and serverTime are skipped when 0,
        // unless jsonEncoder.n(descriptor) is true.
        if (jsonEncoder.n(descriptor) || !m9.j.a(visitorUserId, "")) {
            jsonEncoder.z(descriptor, 1, visitorUserId);
        }
        if (jsonEncoder.n(descriptor) || epoch != 0) {
            jsonEncoder.x(descriptor, 2, epoch);
        }
        if (jsonEncoder.n(descriptor) || serverTime != 0) {
            jsonEncoder.x(descriptor, 3, serverTime);
        }
        composite.a(descriptor);
    }
}
