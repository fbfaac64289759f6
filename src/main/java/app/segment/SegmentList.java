package app.segment;

import com.google.zxing.WriterException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.ECIEncoderSet;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Mode;
import com.google.zxing.qrcode.decoder.Version;

import encoding.OptimalEncoder;

import java.util.ArrayList;
import java.util.List;

/**
 * The cheapest chain of segments as a list in input order, with an ECI segment before every
 * charset change, and the smallest version of the chain's size class that holds it. zxing core
 * keeps this type inside its package-private MinimalEncoder, so it stands here.
 */
public final class SegmentList {
    public final OptimalEncoder encoder;
    public final List<SegmentInfo> list = new ArrayList<>();
    public final Version version;

    public SegmentList(OptimalEncoder encoder, Version version, Segment solution) {
        this.encoder = encoder;
        int length = 0;
        Segment current = solution;
        // Walks back from the last segment, merging runs of one mode into a single node.
        while (current != null) {
            length += current.length;
            Segment previous = current.previous;
            boolean needEci = (current.mode == Mode.BYTE && previous == null && current.count != 0)
                || (previous != null && current.count != previous.count);
            if (previous == null || previous.mode != current.mode || needEci) {
                list.add(0, new SegmentInfo(this, current.mode, current.start, current.count, length));
                length = 0;
            }
            if (needEci) {
                list.add(0, new SegmentInfo(this, Mode.ECI, current.start, current.count, 0));
            }
            current = previous;
        }
        // Versions 1-9, 10-26 and 27-40 share their count field sizes, so the size found with the
        // class's version holds for every version of the class.
        int versionNumber = version.getVersionNumber();
        int lowerLimit = versionNumber <= 9 ? 1 : versionNumber <= 26 ? 10 : 27;
        int upperLimit = versionNumber <= 9 ? 9 : versionNumber <= 26 ? 26 : 40;
        ErrorCorrectionLevel ecLevel = errorCorrectionLevel(encoder);
        int size = getSize(version);
        while (versionNumber < upperLimit && !willFit(size, Version.getVersionForNumber(versionNumber), ecLevel)) {
            versionNumber++;
        }
        while (versionNumber > lowerLimit && willFit(size, Version.getVersionForNumber(versionNumber - 1), ecLevel)) {
            versionNumber--;
        }
        this.version = Version.getVersionForNumber(versionNumber);
    }

    /**
     * The error correction level the encoder was built with (its offset holds the ordinal).
     */
    public static ErrorCorrectionLevel errorCorrectionLevel(OptimalEncoder encoder) {
        return ErrorCorrectionLevel.values()[encoder.offset];
    }

    /**
     * Returns whether that many bits fit in the data codewords of the version at the level.
     */
    public static boolean willFit(int numInputBits, Version version, ErrorCorrectionLevel ecLevel) {
        int numDataBytes = version.getTotalCodewords() - version.getECBlocksForLevel(ecLevel).getTotalECCodewords();
        return numDataBytes >= (numInputBits + 7) / 8;
    }

    /**
     * Number of bits the list takes in the given version: per node the 4-bit mode, the count
     * field and the data.
     */
    public int getSize(Version version) {
        int size = 0;
        for (SegmentInfo node : list) {
            size += 4 + node.mode.getCharacterCountBits(version);
            switch (node.mode) {
                case KANJI:
                    size += 13 * node.size;
                    break;
                case ALPHANUMERIC:
                    size += (node.size / 2) * 11 + (node.size % 2 == 1 ? 6 : 0);
                    break;
                case NUMERIC:
                    size += (node.size / 3) * 10 + (node.size % 3 == 1 ? 4 : node.size % 3 == 2 ? 7 : 0);
                    break;
                case BYTE:
                    size += 8 * node.getEncodedSize();
                    break;
                case ECI:
                    size += 8;
                    break;
                default:
                    break;
            }
        }
        return size;
    }

    /**
     * Appends every node: mode bits, count field, then the ECI value or the data bits.
     */
    public void getBits(BitArray bits) throws WriterException {
        ECIEncoderSet encoders = (ECIEncoderSet) encoder.target;
        String input = (String) encoder.payload;
        for (SegmentInfo node : list) {
            bits.appendBits(node.mode.getBits(), 4);
            if (node.size > 0) {
                bits.appendBits(node.getEncodedSize(), node.mode.getCharacterCountBits(version));
            }
            if (node.mode == Mode.ECI) {
                bits.appendBits(encoders.getECIValue(node.eci), 8);
            } else if (node.size > 0) {
                CharacterTables.appendBytes(input.substring(node.start, node.start + node.size), node.mode, bits, encoders.getCharset(node.eci));
            }
        }
    }
}
