package ra;

/**
 * The descriptor of an enum (kind ENUM) that EnumSerializer builds: one element per constant, added
 * with l(name, false).
 */
public class t_2 extends v0_2 {
    public t_2(String serialName, int elementsCount) {
        super(serialName, null, elementsCount);
    }

    @Override
    public kotlinx.serialization.descriptors.SerialKind getKind() {
        return kotlinx.serialization.descriptors.SerialKind.ENUM.INSTANCE;
    }
}
