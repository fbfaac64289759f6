/*
 * Builds one link in a chain of QR-code segments and fixes, at construction, the total bits of
 * this segment plus all earlier ones. A BYTE segment sets the charset index and other modes
 * inherit it; a mode header is added when the mode or charset changes, then the payload bits for
 * this slice.
 */
package app.segment;

import com.google.zxing.common.ECIEncoderSet;

import encoding.OptimalEncoder;

import java.nio.charset.Charset;

import com.google.zxing.qrcode.decoder.Mode;
import com.google.zxing.qrcode.decoder.Version;

public final class Segment {
    public final int bitLength;
    public final int count;
    public final int length;
    public final Mode mode;
    public final Segment previous;
    public final int start;

    public Segment(OptimalEncoder encoder, Mode mode, int start, int charsetIndex, int length, Segment previous, Version version) {
        boolean charsetChanged;
        this.mode = mode;
        this.start = start;
        Mode byteMode = Mode.BYTE;
        this.count = (mode == byteMode || previous == null) ? charsetIndex : previous.count;
        this.length = length;
        this.previous = previous;
        int bits = previous != null ? previous.bitLength : 0;
        // A change is a first BYTE segment with a nonzero index, or an index that differs from the
        // predecessor's, which only a BYTE segment can cause.
        if ((mode == byteMode && previous == null && this.count != 0) || (previous != null && this.count != previous.count)) {
            charsetChanged = true;
        } else {
            charsetChanged = false;
        }
        if (previous == null || mode != previous.mode || charsetChanged) {
            // The header is 4 mode bits plus the version's count width; for example, a first
            // NUMERIC segment of 3 digits in version 1 costs 4+10+10 = 24 bits.
            bits += mode.getCharacterCountBits(version) + 4;
        }
        // payload bits depend on the mode of this segment
        int ordinal = mode.ordinal();
        // Ordinals follow zxing's Mode order: 1 NUMERIC (4, 7 or 10 bits for 1, 2 or 3 digits), 2
        // ALPHANUMERIC (6 or 11 bits), 4 BYTE, 6 KANJI (13 bits); other modes add no payload.
        if (ordinal == 1) {
            if (length == 1) {
                bits += 4;
            } else if (length != 2) {
                bits += 10;
            } else {
                bits += 7;
            }
        } else if (ordinal != 2) {
            if (ordinal != 4) {
                if (ordinal == 6) {
                    bits += 13;
                }
            } else {
                ECIEncoderSet encoderSet = (ECIEncoderSet) encoder.target;
                Object payload = encoder.payload;
                Charset charset = encoderSet.getCharset(charsetIndex);
                byte[] bytes = ((String) payload).substring(start, length + start).getBytes(charset);
                bits += bytes.length * 8;
                // 12 more bits cover the ECI that switches to the new charset.
                if (charsetChanged) {
                    bits += 12;
                }
            }
        } else if (length != 1) {
            bits += 11;
        } else {
            bits += 6;
        }
        this.bitLength = bits;
    }
}
