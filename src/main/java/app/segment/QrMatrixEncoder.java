/*
 * Builds a QR symbol as a square ByteMatrix from a text and an error correction level. encode
 * picks the smallest encoding among three size classes and pads its bits to the version's data
 * capacity. It then splits them into Reed-Solomon blocks, interleaves data and check bytes, and
 * lays out function patterns and data once for each of the eight masks, keeping the mask with the
 * lowest penalty. While buildMatrix fills the shared matrix, -1 marks each cell not yet placed.
 */
package app.segment;

import com.google.zxing.WriterException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;
import com.google.zxing.qrcode.encoder.ByteMatrix;

import encoding.OptimalEncoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a text into a QR code module matrix (1 = dark, 0 = light, no quiet zone) with the
 * OptimalEncoder segmentation. zxing core keeps the remaining steps (padding, error correction
 * interleaving, module placement, mask choice) package-private, so they stand here.
 */
public final class QrMatrixEncoder {

    /**
     * Private, so the class only holds static members and is never instantiated.
     */
    private QrMatrixEncoder() {
    }

    public static ByteMatrix encode(String content, ErrorCorrectionLevel ecLevel) throws WriterException {
        OptimalEncoder encoder = new OptimalEncoder(content, null, false, ecLevel.ordinal());
        // Tries the three size classes and keeps the smallest encoding that fits.
        SegmentList best = null;
        int bestSize = Integer.MAX_VALUE;
        for (int sizeClass = 0; sizeClass < 3; sizeClass++) {
            Version classVersion = OptimalEncoder.versionFor(sizeClass);
            SegmentList result = encoder.encode(classVersion);
            int size = result.getSize(result.version);
            // An encoding counts only if willFit accepts its size for the class version. Because
            // the comparison is strict, the earlier size class wins on equal sizes.
            if (SegmentList.willFit(size, classVersion, ecLevel) && size < bestSize) {
                bestSize = size;
                best = result;
            }
        }
        if (best == null) {
            throw new WriterException("Data too big for any version");
        }
        Version version = best.version;
        BitArray bits = new BitArray();
        best.getBits(bits);
        Version.ECBlocks ecBlocks = version.getECBlocksForLevel(ecLevel);
        // Data capacity is the version's total codewords minus the level's error correction
        // codewords; terminateBits pads the bits to exactly this many bytes.
        int numDataBytes = version.getTotalCodewords() - ecBlocks.getTotalECCodewords();
        terminateBits(numDataBytes, bits);
        BitArray finalBits = interleaveWithECBytes(bits, version.getTotalCodewords(), numDataBytes, ecBlocks.getNumBlocks());

        int dimension = version.getDimensionForVersion();
        ByteMatrix matrix = new ByteMatrix(dimension, dimension);
        // Keeps the mask with the lowest penalty; on a tie the lower mask number.
        int bestMask = 0;
        int bestPenalty = Integer.MAX_VALUE;
        for (int mask = 0; mask < 8; mask++) {
            buildMatrix(finalBits, ecLevel, version, mask, matrix);
            int penalty = penalty(matrix);
            if (penalty < bestPenalty) {
                bestPenalty = penalty;
                bestMask = mask;
            }
        }
        // The loop leaves the matrix laid out with mask 7, so the chosen mask must be built once
        // more before the matrix is returned.
        buildMatrix(finalBits, ecLevel, version, bestMask, matrix);
        return matrix;
    }

    /**
     * Adds the terminator, pads to a byte boundary, then fills the capacity with 0xEC 0x11.
     */
    private static void terminateBits(int numDataBytes, BitArray bits) throws WriterException {
        int capacity = numDataBytes * 8;
        // Data that already exceeds capacity throws before any terminator or padding is added.
        if (bits.getSize() > capacity) {
            throw new WriterException("data bits cannot fit in the QR Code" + bits.getSize() + " > " + capacity);
        }
        // The terminator is up to four zero bits and is cut short when fewer bits of capacity
        // remain.
        for (int i = 0; i < 4 && bits.getSize() < capacity; i++) {
            bits.appendBit(false);
        }
        while ((bits.getSize() & 0x07) != 0) {
            bits.appendBit(false);
        }
        // With 19 data bytes and 100 data bits, the terminator brings the bits to 104, which is
        // already byte-aligned. That makes 13 bytes, so 6 padding bytes follow, alternating 0xEC
        // and 0x11.
        int numPaddingBytes = numDataBytes - bits.getSizeInBytes();
        for (int i = 0; i < numPaddingBytes; i++) {
            bits.appendBits((i & 0x01) == 0 ? 0xEC : 0x11, 8);
        }
    }

    /**
     * Splits the data into the version's blocks, adds each block's error correction bytes, and
     * interleaves data bytes first, then error correction bytes.
     */
    private static BitArray interleaveWithECBytes(BitArray bits, int numTotalBytes, int numDataBytes, int numRSBlocks) {
        List<byte[]> dataBlocks = new ArrayList<>(numRSBlocks);
        List<byte[]> ecBlocks = new ArrayList<>(numRSBlocks);
        int dataBytesOffset = 0;
        int maxNumDataBytes = 0;
        int maxNumEcBytes = 0;
        // Blocks of the second group hold one data byte more than those of the first.
        int numBlocksInGroup2 = numTotalBytes % numRSBlocks;
        int numBlocksInGroup1 = numRSBlocks - numBlocksInGroup2;
        int numTotalBytesInGroup1 = numTotalBytes / numRSBlocks;
        int numDataBytesInGroup1 = numDataBytes / numRSBlocks;
        for (int i = 0; i < numRSBlocks; i++) {
            int extra = i < numBlocksInGroup1 ? 0 : 1;
            int size = numDataBytesInGroup1 + extra;
            // The check-byte count comes out the same in both groups, because the extra byte is
            // added to both the total and the data share.
            int numEcBytes = numTotalBytesInGroup1 + extra - size;
            byte[] dataBytes = new byte[size];
            bits.toBytes(8 * dataBytesOffset, dataBytes, 0, size);
            int[] toEncode = new int[size + numEcBytes];
            for (int j = 0; j < size; j++) {
                toEncode[j] = dataBytes[j] & 0xFF;
            }
            // The encoder writes the check bytes into the tail of toEncode, after the data bytes.
            new ReedSolomonEncoder(GenericGF.QR_CODE_FIELD_256).encode(toEncode, numEcBytes);
            byte[] ecBytes = new byte[numEcBytes];
            for (int j = 0; j < numEcBytes; j++) {
                ecBytes[j] = (byte) toEncode[size + j];
            }
            dataBlocks.add(dataBytes);
            ecBlocks.add(ecBytes);
            maxNumDataBytes = Math.max(maxNumDataBytes, size);
            maxNumEcBytes = Math.max(maxNumEcBytes, numEcBytes);
            dataBytesOffset += size;
        }
        BitArray result = new BitArray();
        // Byte i of every block is taken in turn; shorter blocks drop out past their last index,
        // so the extra data bytes of group 2 come last.
        for (int i = 0; i < maxNumDataBytes; i++) {
            for (byte[] block : dataBlocks) {
                if (i < block.length) {
                    result.appendBits(block[i], 8);
                }
            }
        }
        for (int i = 0; i < maxNumEcBytes; i++) {
            for (byte[] block : ecBlocks) {
                if (i < block.length) {
                    result.appendBits(block[i], 8);
                }
            }
        }
        return result;
    }

    private static void buildMatrix(BitArray dataBits, ErrorCorrectionLevel ecLevel, Version version, int mask, ByteMatrix matrix) throws WriterException {
        int size = matrix.getWidth();
        // Every later step writes only into cells still at -1 or checks for it. So function
        // patterns and format data must be placed before the data bits, or data would overwrite
        // them.
        matrix.clear((byte) -1);
        // Finder patterns with their light separators in three corners.
        int[][] corners = {{0, 0}, {size - 7, 0}, {0, size - 7}};
        for (int[] corner : corners) {
            for (int dy = -1; dy <= 7; dy++) {
                for (int dx = -1; dx <= 7; dx++) {
                    int x = corner[0] + dx;
                    int y = corner[1] + dy;
                    if (x < 0 || y < 0 || x >= size || y >= size) {
                        continue;
                    }
                    // The ring is the distance from the finder's centre. Rings 0 and 1 form the
                    // dark core, ring 2 is light, ring 3 is the dark border, and ring 4 (dx or dy
                    // of -1 or 7) is the light separator.
                    int ring = Math.max(Math.abs(dx - 3), Math.abs(dy - 3));
                    matrix.set(x, y, ring != 2 && ring != 4);
                }
            }
        }
        // A lone dark module beside the bottom-left finder, set for every version and mask.
        matrix.set(8, size - 8, 1);
        // Alignment patterns, skipping those that would overlap a finder pattern.
        int[] centers = version.getAlignmentPatternCenters();
        for (int cy : centers) {
            for (int cx : centers) {
                // A centre cell that is already set lies inside a finder area, so that alignment
                // pattern is skipped.
                if (matrix.get(cx, cy) != -1) {
                    continue;
                }
                for (int dy = -2; dy <= 2; dy++) {
                    for (int dx = -2; dx <= 2; dx++) {
                        // Distances 0 and 2 are dark and 1 is light: a dark dot inside a light
                        // ring inside a dark square.
                        matrix.set(cx + dx, cy + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                    }
                }
            }
        }
        // Timing patterns on row and column 6.
        for (int i = 8; i < size - 8; i++) {
            // Timing alternates, dark first at index 8, since 9 % 2 = 1; cells already taken by
            // alignment patterns keep their value.
            int bit = (i + 1) % 2;
            if (matrix.get(i, 6) == -1) {
                matrix.set(i, 6, bit);
            }
            if (matrix.get(6, i) == -1) {
                matrix.set(6, i, bit);
            }
        }
        // Format information: level and mask with their BCH code, twice.
        int typeInfo = (ecLevel.getBits() << 3) | mask;
        // The 5-bit level and mask value gets 10 BCH check bits and is then XORed with a fixed
        // mask, giving the 15 bits placed below.
        typeInfo = ((typeInfo << 10) | bchCode(typeInfo, 0x537)) ^ 0x5412;
        int[][] typeInfoCoordinates = {{8, 0}, {8, 1}, {8, 2}, {8, 3}, {8, 4}, {8, 5}, {8, 7}, {8, 8}, {7, 8}, {5, 8}, {4, 8}, {3, 8}, {2, 8}, {1, 8}, {0, 8}};
        for (int i = 0; i < 15; i++) {
            boolean bit = ((typeInfo >> i) & 1) != 0;
            matrix.set(typeInfoCoordinates[i][0], typeInfoCoordinates[i][1], bit);
            // The second copy runs bits 0 to 7 along row 8 from the right edge and bits 8 to 14
            // down column 8 near the bottom.
            if (i < 8) {
                matrix.set(size - i - 1, 8, bit);
            } else {
                matrix.set(8, size - 7 + (i - 8), bit);
            }
        }
        // Version information from version 7 on, twice.
        if (version.getVersionNumber() >= 7) {
            // The 6-bit version number plus 12 check bits gives 18 bits, written as mirrored 6x3
            // blocks near the bottom-left and top-right corners.
            int versionInfo = (version.getVersionNumber() << 12) | bchCode(version.getVersionNumber(), 0x1f25);
            int bitIndex = 0;
            for (int i = 0; i < 6; i++) {
                for (int j = 0; j < 3; j++) {
                    boolean bit = ((versionInfo >> bitIndex) & 1) != 0;
                    bitIndex++;
                    matrix.set(i, size - 11 + j, bit);
                    matrix.set(size - 11 + j, i, bit);
                }
            }
        }
        // Data bits in two-column strips, zigzagging up and down from the bottom right.
        int bitIndex = 0;
        int direction = -1;
        int x = size - 1;
        int y = size - 1;
        while (x > 0) {
            // Column 6 holds the vertical timing pattern, so the strips shift one column left once
            // they reach it.
            if (x == 6) {
                x -= 1;
            }
            while (y >= 0 && y < size) {
                for (int i = 0; i < 2; i++) {
                    int xx = x - i;
                    if (matrix.get(xx, y) != -1) {
                        continue;
                    }
                    boolean bit = false;
                    // After the data bits run out, the remaining free cells get light modules
                    // before masking.
                    if (bitIndex < dataBits.getSize()) {
                        bit = dataBits.get(bitIndex);
                        bitIndex++;
                    }
                    if (maskBit(mask, xx, y)) {
                        bit = !bit;
                    }
                    matrix.set(xx, y, bit);
                }
                y += direction;
            }
            // Once y leaves the symbol, the direction flips, y steps back onto the edge row, and
            // the next strip two columns left runs the other way.
            direction = -direction;
            y += direction;
            x -= 2;
        }
        // Every interleaved bit must land in a free cell; bits left over mean the layout could not
        // hold them, so encoding fails.
        if (bitIndex != dataBits.getSize()) {
            throw new WriterException("Not all bits consumed: " + bitIndex + '/' + dataBits.getSize());
        }
    }

    private static int bchCode(int value, int poly) {
        int msbSetInPoly = 32 - Integer.numberOfLeadingZeros(poly);
        // With poly 0x537, which has 11 significant bits, value is shifted left by 10. The poly is
        // then XORed under its leading bit until fewer than 11 bits remain, and those bits are the
        // check bits.
        value <<= msbSetInPoly - 1;
        while (32 - Integer.numberOfLeadingZeros(value) >= msbSetInPoly) {
            value ^= poly << (32 - Integer.numberOfLeadingZeros(value) - msbSetInPoly);
        }
        return value;
    }

    private static boolean maskBit(int mask, int x, int y) {
        // The product x*y is shared by masks 5 to 7. A true result flips the data bit at that
        // cell.
        int temp = y * x;
        switch (mask) {
            case 0:
                return ((y + x) & 0x1) == 0;
            case 1:
                return (y & 0x1) == 0;
            case 2:
                return x % 3 == 0;
            case 3:
                return (y + x) % 3 == 0;
            case 4:
                return (((y / 2) + (x / 3)) & 0x1) == 0;
            case 5:
                return (temp & 0x1) + (temp % 3) == 0;
            case 6:
                return (((temp & 0x1) + (temp % 3)) & 0x1) == 0;
            default:
                return (((temp % 3) + ((y + x) & 0x1)) & 0x1) == 0;
        }
    }

    /**
     * The four penalty rules of the QR standard: runs of five or more, 2x2 blocks, finder-like
     * 1:1:3:1:1 runs next to four light modules, and the distance of the dark share from half.
     */
    private static int penalty(ByteMatrix matrix) {
        byte[][] array = matrix.getArray();
        int size = matrix.getWidth();
        int penalty = 0;
        int darkCells = 0;
        // Rule 1 walks each row and each column; a run of 7 equal modules adds 3 + (7 - 5) = 5.
        for (int i = 0; i < size; i++) {
            for (int horizontal = 0; horizontal < 2; horizontal++) {
                int run = 0;
                int previous = -1;
                for (int j = 0; j < size; j++) {
                    int bit = horizontal == 1 ? array[i][j] : array[j][i];
                    if (bit == previous) {
                        run++;
                    } else {
                        if (run >= 5) {
                            penalty += 3 + (run - 5);
                        }
                        run = 1;
                        previous = bit;
                    }
                }
                // A run that reaches the end of its line is counted here, after the loop.
                if (run >= 5) {
                    penalty += 3 + (run - 5);
                }
            }
        }
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                if (array[y][x] == 1) {
                    darkCells++;
                }
                if (y < size - 1 && x < size - 1) {
                    int value = array[y][x];
                    // Rule 2 scores each 2x2 same-colour block, overlaps included, so a solid 3x3
                    // area holds four blocks and adds 12.
                    if (value == array[y][x + 1] && value == array[y + 1][x] && value == array[y + 1][x + 1]) {
                        penalty += 3;
                    }
                }
                // Rule 3 adds 40 for each dark-light-dark-dark-dark-light-dark run that has four
                // light modules on at least one side, checked both across and down.
                if (x + 6 < size && finderLike(array, x, y, true) && (isLight(array, y, x - 4, x, true) || isLight(array, y, x + 7, x + 11, true))) {
                    penalty += 40;
                }
                if (y + 6 < size && finderLike(array, x, y, false) && (isLight(array, x, y - 4, y, false) || isLight(array, x, y + 7, y + 11, false))) {
                    penalty += 40;
                }
            }
        }
        int totalCells = size * size;
        // For 21x21 = 441 cells with 260 dark: |520 - 441| = 79, and 79*10/441 = 1, which adds 10.
        // Integer division makes this rule grow in steps of 10.
        penalty += Math.abs(darkCells * 2 - totalCells) * 10 / totalCells * 10;
        return penalty;
    }

    private static boolean finderLike(byte[][] array, int x, int y, boolean horizontal) {
        int[] pattern = {1, 0, 1, 1, 1, 0, 1};
        for (int k = 0; k < 7; k++) {
            int value = horizontal ? array[y][x + k] : array[y + k][x];
            if (value != pattern[k]) {
                return false;
            }
        }
        return true;
    }

    private static boolean isLight(byte[][] array, int line, int from, int to, boolean horizontal) {
        // A run that would leave the symbol does not count as light.
        if (from < 0 || to > array.length) {
            return false;
        }
        for (int i = from; i < to; i++) {
            if ((horizontal ? array[line][i] : array[i][line]) == 1) {
                return false;
            }
        }
        return true;
    }
}
