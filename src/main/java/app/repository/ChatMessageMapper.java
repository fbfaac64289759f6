/*
 * Turns a stored chat message entity into a ChatMessage for display, or returns null when the
 * message should be hidden.
 */
package app.repository;

import app.chat.ChatMessageEntity;
import app.chat2.ChatMessage;
import app.chat2.MessageRole;
import kotlin.jvm.functions.Function1;

/**
 * 数据库消息实体 → 界面消息的转换方式。
 */
public final class ChatMessageMapper implements Function1 {

    /**
     * The role string decides everything: only "assistant" gets cleaned text, the BULU role and
     * the streaming flag.
     */
    @Override
    public final Object invoke(Object o) {
        ChatMessageEntity it = (ChatMessageEntity) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        String role = it.role;
        boolean isLocalPending = it.isLocalPending;
        String content = it.content;

        // 只对助手角色的内容做处理
        String safeContent = kotlin.jvm.internal.Intrinsics.areEqual(role, "assistant")
                ? app.chat.AssistantTextKt.cleanAssistantText(content)
                : content;

        // 非待发送状态的助手消息在满足条件时不转换，返回 null
        if (kotlin.jvm.internal.Intrinsics.areEqual(role, "assistant")
                && kotlin.text.StringsKt.isBlank(safeContent)
                && !isLocalPending) {
            // A pending assistant message with blank cleaned text is kept, so it can still be
            // shown while its reply is awaited.
            return null;
        }
        // Any role other than "assistant", including an unknown one, maps to USER.
        MessageRole mappedRole = kotlin.jvm.internal.Intrinsics.areEqual(role, "assistant")
                ? MessageRole.BULU : MessageRole.USER;
        // Only a pending assistant message is marked as streaming; a pending user message is not.
        boolean streaming = isLocalPending && kotlin.jvm.internal.Intrinsics.areEqual(role, "assistant");
        return new ChatMessage(it.id, it.clientMsgId, mappedRole, safeContent,
                streaming, it.isError, it.createdAtMs);
    }
}
