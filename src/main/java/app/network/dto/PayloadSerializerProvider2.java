package app.network.dto;

public final class PayloadSerializerProvider2 {
    /**
     * Returns the one shared ShopPurchaseRequestSerializer instance on every call.
     */
    public final na.a_2 serializer() {
        return ShopPurchaseRequestSerializer.instance;
    }
}
