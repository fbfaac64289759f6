/*
 * Property reference that reads ChatMessageEntity.serverMsgId straight from the cast receiver. Its
 * shared instance can be passed wherever a Kotlin property reference to that field is expected.
 */
package app.repository;

import app.chat.ChatMessageEntity;

public final class ServerMsgIdReference extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final ServerMsgIdReference instance = new ServerMsgIdReference(ChatMessageEntity.class, "serverMsgId", "getServerMsgId()J");

    public ServerMsgIdReference(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }

    @Override
    public final Object get(Object obj) {
        // A receiver that is not a ChatMessageEntity throws ClassCastException.
        return ((ChatMessageEntity) obj).serverMsgId;
    }
}
