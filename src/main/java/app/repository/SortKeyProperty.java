/*
 * Refers to the sortKey property of ChatMessageEntity, so callers can read it without an instance
 * of their own type.
 */
package app.repository;

import app.chat.ChatMessageEntity;

/**
 * 聊天消息实体 sortKey 属性的引用。
 */
public final class SortKeyProperty extends kotlin.jvm.internal.PropertyReference1Impl {

    public static final SortKeyProperty INSTANCE =
            new SortKeyProperty(ChatMessageEntity.class, "sortKey", "getSortKey()J");

    public SortKeyProperty(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }

    /**
     * Returns the long sortKey as a boxed value; an instance that is not a ChatMessageEntity
     * throws ClassCastException.
     */
    @Override
    public Object get(Object instance) {
        return ((ChatMessageEntity) instance).sortKey;
    }
}
