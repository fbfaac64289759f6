package app.repository;

import app.chat.ChatMessageEntity;

public final class ServerMsgIdReference extends m9.n_2 {
    public static final ServerMsgIdReference instance = new ServerMsgIdReference(ChatMessageEntity.class, "serverMsgId", "getServerMsgId()J");

    public ServerMsgIdReference(Class owner, String name, String signature) {
        super(owner, name, signature);
    }

    @Override
    public final Object get(Object obj) {
        // Any argument other than a ChatMessageEntity throws ClassCastException. The long id comes
        // back boxed.
        return ((ChatMessageEntity) obj).serverMsgId;
    }
}
