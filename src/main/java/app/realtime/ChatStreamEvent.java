package app.realtime;

/** Base of the events that the chat socket delivers (Delta, Completed, AudioDelta, ErrorEvent, Disconnected). */
public abstract class ChatStreamEvent {

    /** The socket opened (Connected). */
    public abstract static class Open extends ChatStreamEvent {
    }

    /** A text fragment of a reply (app.realtime.Delta). */
    public abstract static class Delta extends ChatStreamEvent {
        public final String content;
        public final String msgId;
        public final String clientMsgId;

        protected Delta(String content, String msgId, String clientMsgId) {
            this.content = content;
            this.msgId = msgId;
            this.clientMsgId = clientMsgId;
        }
    }

    /** The end of a reply (app.realtime.Completed). */
    public abstract static class Completed extends ChatStreamEvent {
        public final String msgId;
        public final String content;
        public final long serverMsgId;
        public final String clientMsgId;
        /** When the completion arrived; the server sends no time with it. */
        public final long timestamp = System.currentTimeMillis();

        protected Completed(long serverMsgId, String msgId, String content, String clientMsgId) {
            this.msgId = msgId;
            this.content = content;
            this.serverMsgId = serverMsgId;
            this.clientMsgId = clientMsgId;
        }
    }

    /** A chunk of reply audio (app.realtime.AudioDelta). */
    public abstract static class AudioDelta extends ChatStreamEvent {
        public final String msgId;
        public final String clientMsgId;
        public final String audioB64;
        public final int sampleRate;
        public final boolean isFinal;
        public final long sequence;
        public final long totalBytes;
        public final String finishReason;

        protected AudioDelta(String msgId, String clientMsgId, String audioB64, int sampleRate, boolean isFinal, long sequence, long totalBytes, String finishReason) {
            this.msgId = msgId;
            this.clientMsgId = clientMsgId;
            this.audioB64 = audioB64;
            this.sampleRate = sampleRate;
            this.isFinal = isFinal;
            this.sequence = sequence;
            this.totalBytes = totalBytes;
            this.finishReason = finishReason;
        }

        public final long getSeq() {
            return this.sequence;
        }

        /** The player's finishStream takes the stream's total byte count here. */
        public final long getDurationMs() {
            return this.totalBytes;
        }

        /** The event keeps no format. */
        public final String getFormat() {
            return null;
        }
    }

    /** A server error (app.realtime.ErrorEvent). */
    public abstract static class Error extends ChatStreamEvent {
        public final int code;
        public final String msg;
        public final String msgKey;

        protected Error(String msg, int code, String msgKey) {
            this.code = code;
            this.msg = msg;
            this.msgKey = msgKey;
        }
    }

    /** The socket closed (app.realtime.Disconnected). */
    public abstract static class Disconnected extends ChatStreamEvent {
        public final String reason;
        public final int httpCode;

        protected Disconnected(String reason, int httpCode) {
            this.reason = reason;
            this.httpCode = httpCode;
        }
    }
}
