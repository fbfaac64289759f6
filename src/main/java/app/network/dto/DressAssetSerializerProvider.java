package app.network.dto;

public final class DressAssetSerializerProvider {
    /**
     * Returns the shared PatchUserInfoRequestSerializer instance each time it is called.
     */
    public final na.a_2 serializer() {
        return PatchUserInfoRequestSerializer.instance;
    }
}
