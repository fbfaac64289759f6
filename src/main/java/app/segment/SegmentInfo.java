package app.segment;

import androidx.lifecycle.y0_2;

import charsets.EncoderSet;

import encoding.OptimalEncoder;

import qrcodes.EncodingMode;

/**
 * Describes size characters of the payload starting at start. eci indexes the encoder set.
 */
public final class SegmentInfo {
    public final y0_2 scope;
    public final EncodingMode mode;
    public final int start;
    public final int eci;
    public final int size;

    public SegmentInfo(y0_2 scope, EncodingMode mode, int start, int eci, int size) {
        this.scope = scope;
        this.mode = mode;
        this.start = start;
        this.eci = eci;
        this.size = size;
    }

    /**
     * BYTE segments report the byte count in the charset at eci. Other modes report the character
     * count, size.
     */
    public final int getEncodedSize() {
        if (this.mode == EncodingMode.BYTE) {
            OptimalEncoder encoder = (OptimalEncoder) this.scope.d;
            EncoderSet encoderSet = (EncoderSet) encoder.target;
            String str = (String) encoder.payload;
            return str.substring(this.start, this.size + this.start).getBytes(encoderSet.encoders[this.eci].charset()).length;
        }
        return this.size;
    }

    @Override // java.lang.Object
    public final String toString() {
        OptimalEncoder optimalEncoder = (OptimalEncoder) this.scope.d;
        StringBuilder sb = new StringBuilder();
        EncodingMode mode = this.mode;
        sb.append(mode);
        sb.append('(');
        // ECI segments show the charset display name instead of payload text.
        if (mode == EncodingMode.ECI) {
            sb.append(((EncoderSet) optimalEncoder.target).encoders[this.eci].charset().displayName());
        } else {
            String substring = ((String) optimalEncoder.payload).substring(this.start, this.start + this.size);
            StringBuilder sb2 = new StringBuilder();
            for (int i = 0; i < substring.length(); i++) {
                // Only printable ASCII from space to tilde is kept and anything else becomes a
                // dot, so "a\nb" prints as "a.b".
                if (substring.charAt(i) >= ' ' && substring.charAt(i) <= '~') {
                    sb2.append(substring.charAt(i));
                } else {
                    sb2.append('.');
                }
            }
            sb.append(sb2.toString());
        }
        sb.append(')');
        return sb.toString();
    }
}
