package app.network.dto;

/**
 * Reads and writes AdoptionStatusResponse. Field indexes 0-2 follow the order in which names are
 * registered in the static block.
 */
public final class AdoptionStatusResponseSerializer implements ra.y {
    public static final AdoptionStatusResponseSerializer INSTANCE;
    private static final pa.g_2 descriptor;

    static {
        AdoptionStatusResponseSerializer adoptionStatusResponseSerializer = new AdoptionStatusResponseSerializer();
        INSTANCE = adoptionStatusResponseSerializer;
        ra.v0_2 classDescriptor = new ra.v0_2("com.ixtabex.carpet.data.network.dto.AdoptionStatusResponse", adoptionStatusResponseSerializer, 3);
        classDescriptor.l("needAdoption", false);
        classDescriptor.l("adoptionStatus", false);
        classDescriptor.l("adoptedAt", true);
        descriptor = classDescriptor;
    }

    @Override
    public final na.a_2[] childSerializers() {
        // Array positions must match the field indexes: needAdoption, then adoptionStatus, then
        // adoptedAt.
        return new na.a_2[]{ra.f_2.a, ra.e0_2.a, com.bumptech.glide.d_2.l(ra.h1_2.a)};
    }

    @Override
    public final Object deserialize(qa.c_2 decoder) {
        pa.g_2 desc = descriptor;
        qa.a_2 input = decoder.b(desc);
        boolean next = true;
        Object adoptedAt = null;
        // Bit n is set once field n has been read, so all three fields give 7. The constructor
        // receives this mask to tell absent fields apart.
        int mask = 0;
        boolean needAdoption = false;
        int adoptionStatus = 0;
        while (next) {
            int index = input.B(desc);
            if (index == -1) {
                next = false;
            } else if (index == 0) {
                needAdoption = input.s(desc, 0);
                mask |= 1;
            } else if (index == 1) {
                adoptionStatus = input.d(desc, 1);
                mask |= 2;
            } else {
                if (index != 2) {
                    throw new na.g_2(index);
                }
                Object obj = input.C(desc, 2, ra.h1_2.a, adoptedAt);
                mask |= 4;
                adoptedAt = obj;
            }
        }
        input.a(desc);
        // Argument order differs from field index order, so keep it matched to the constructor.
        return new AdoptionStatusResponse(mask, adoptionStatus, (String) adoptedAt, needAdoption);
    }

    @Override
    public final pa.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(qa.d_2 encoder, Object obj) {
        AdoptionStatusResponse value = (AdoptionStatusResponse) obj;
        m9.j.e(value, "value");
        pa.g_2 desc = descriptor;
        qa.b_2 output = encoder.b(desc);
        ((ta.t_2) output).s(desc, 0, value.needAdoption);
        ((ta.t_2) output).w(1, value.adoptionStatus, desc);
        // adoptedAt is optional, so a null value is left out unless output.n(desc) is true.
        if (output.n(desc) || value.adoptedAt != null) {
            output.d(desc, 2, ra.h1_2.a, value.adoptedAt);
        }
        output.a(desc);
    }
}
