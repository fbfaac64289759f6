/*
 * Describes one planned segment by mode, start, length and charset index over the string held by
 * its SegmentList's encoder, and reports its payload size and a readable form.
 */
package app.segment;

import com.google.zxing.common.ECIEncoderSet;
import com.google.zxing.qrcode.decoder.Mode;

import encoding.OptimalEncoder;

public final class SegmentInfo {
    public final SegmentList scope;
    public final Mode mode;
    public final int start;
    public final int eci;
    public final int size;

    public SegmentInfo(SegmentList scope, Mode mode, int start, int eci, int size) {
        this.scope = scope;
        this.mode = mode;
        this.start = start;
        this.eci = eci;
        this.size = size;
    }

    /**
     * BYTE segments count the bytes their slice encodes to in the chosen charset, so "é" under
     * UTF-8 gives 2; every other mode returns the character count unchanged.
     */
    public final int getEncodedSize() {
        if (this.mode == Mode.BYTE) {
            OptimalEncoder encoder = this.scope.encoder;
            ECIEncoderSet encoderSet = (ECIEncoderSet) encoder.target;
            String str = (String) encoder.payload;
            return str.substring(this.start, this.size + this.start).getBytes(encoderSet.getCharset(this.eci)).length;
        }
        return this.size;
    }

    @Override // java.lang.Object
    public final String toString() {
        // ECI segments show their charset's display name; the others show their slice with
        // anything outside space to tilde replaced by '.', so "A\nb" in byte mode prints
        // BYTE(A.b).
        OptimalEncoder optimalEncoder = this.scope.encoder;
        StringBuilder sb = new StringBuilder();
        Mode mode = this.mode;
        sb.append(mode);
        sb.append('(');
        if (mode == Mode.ECI) {
            sb.append(((ECIEncoderSet) optimalEncoder.target).getCharset(this.eci).displayName());
        } else {
            String substring = ((String) optimalEncoder.payload).substring(this.start, this.start + this.size);
            StringBuilder sb2 = new StringBuilder();
            for (int i = 0; i < substring.length(); i++) {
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
