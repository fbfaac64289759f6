/*
 * Maps single stored chat rows through ChatMessageMapper and checks the chat-list message that
 * comes out. Assistant, user and other roles are covered. The row's content and pending flag
 * decide whether the message is dropped, shown as streaming, or kept as plain text.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.chat.ChatMessageEntity;
import app.chat2.ChatMessage;
import app.chat2.MessageRole;
import org.junit.Test;

/** Stored chat rows turned into the messages the chat list shows. */
public class ChatMessageMapperTest {
    /**
     * Only role, content and pending vary, and every other column is fixed, so each assertion
     * isolates how those three fields map.
     */
    private static ChatMessage map(String role, String content, boolean pending) {
        ChatMessageEntity row = new ChatMessageEntity("m1", 1L, 7L, 7L, role, "text", content, 0,
                "c1", "2026-12-15T10:00:00Z", 1765792800000L, pending, false);
        // invoke can give null for a row that is not shown, and the cast passes that null straight
        // through.
        return (ChatMessage) new ChatMessageMapper().invoke(row);
    }

    @Test
    public void blankAssistantRowIsDroppedUnlessItIsStillStreaming() {
        // Whitespace-only assistant content that is not pending maps to null, so no empty bubble
        // appears.
        assertNull(map("assistant", "   ", false));
        ChatMessage streaming = map("assistant", " ", true);
        assertEquals(MessageRole.BULU, streaming.role);
        assertTrue(streaming.isStreaming);
        // A pending blank assistant row is kept, with its content trimmed to an empty string.
        assertEquals("", streaming.content);
    }

    @Test
    public void userAndUnknownRolesShowAsUserTextUnchanged() {
        // The user row keeps its padding, and pending does not make it streaming.
        ChatMessage user = map("user", "  hi  ", true);
        assertEquals(MessageRole.USER, user.role);
        assertEquals("  hi  ", user.content);
        assertFalse(user.isStreaming);
        assertEquals(MessageRole.USER, map("system", "x", false).role);
    }
}
