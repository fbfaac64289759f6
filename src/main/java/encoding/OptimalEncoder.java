package encoding;

import android.view.View;



import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import com.google.zxing.WriterException;

import app.segment.CharacterTables;
import app.segment.Segment;
import app.segment.SegmentList;

import com.google.zxing.common.ECIEncoderSet;

import com.google.zxing.qrcode.decoder.Mode;
import com.google.zxing.qrcode.decoder.Version;

import a2.Strings;

import java.lang.ref.Reference;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

/**
 * Holds one of three unrelated jobs chosen by kind: 0 posts an update for a SideSheetBehavior, 1
 * for a BottomSheetBehavior, 2 finds the cheapest segmentation of a string. payload and target
 * change type with kind, so every cast below depends on it.
 */
public final class OptimalEncoder
{
    public final Object payload;
    public final Object target;
    public final int kind;
    public int offset;
    public boolean scheduled;

    public OptimalEncoder(BottomSheetBehavior target)
    {
        this.kind = 1;
        this.target = target;
        this.payload = null;
    }

    public OptimalEncoder(SideSheetBehavior target)
    {
        this.kind = 0;
        this.target = target;
        this.payload = null;
    }

    public OptimalEncoder(
        String input,
        Charset charset,
        boolean equalsOptimization,
        int mappingTableThreshold)
    {
        // For kind 2, scheduled holds the equals-optimization flag and offset holds the
        // mapping-table threshold.
        this.kind = 2;
        this.payload = input;
        this.scheduled = equalsOptimization;

        target = new ECIEncoderSet(
            input,
            charset,
            -1);

        this.offset = mappingTableThreshold;
    }
    /**
     * Stores the candidate as edge [t + length][charset][mode] if no such edge exists yet or if the candidate
     * costs fewer bits than the existing one.
     *
     * @param edges     edges: [t + l][c][m]
     * @param t         current index
     * @param candidate vertex to put in edges array
     */
    public static void putBestEdge(final Segment[][][] edges, final int t, final Segment candidate)
        {
        final int l = candidate.length;
        final int c = candidate.count;
        // Compact index of the segment's mode
        final Mode mode = candidate.mode;

        // Maps the four supported modes to compact indexes 0 to 3 for the last table dimension.
        // Any other mode throws, so segments may only be built in these four modes.
        int m;
        switch (mode.ordinal())
        {
        case 1:
            m = 2;
            break;
        case 2:
            m = 1;
            break;
        case 4:
            m = 3;
            break;
        case 6:
            m = 0;
            break;
        default:
            throw new IllegalStateException("Illegal mode " + mode);
        }

        // Edges are keyed by the position after the segment, so a 3-character segment starting at
        // 5 lands in row 8.
        final Segment current = edges[t + l][c][m];

        // Keeps the cheaper of two segments reaching the same cell. On equal bit length the one
        // already stored stays.
        if (current == null || current.bitLength > candidate.bitLength)
        {
            edges[t + l][c][m] = candidate;
        }
    }

    /**
     * Returns whether the given mode can encode the given character.
     *
     * @return true if the character can be encoded in the given mode
     */
    public static boolean canEncode(final Mode mode, final char toEncode)
    {
        switch (mode.ordinal())
        {
        case 6:
            return CharacterTables.isKanjiEncodable(String.valueOf(toEncode));
        case 4:
            return true;
        case 1:
            if (toEncode >= '0' && toEncode <= '9')
            {
                return true;
            }
            break;
        case 2:
            // Characters from '`' upward are never alphanumeric, and the bound keeps the table
            // index below 96.
            if ((toEncode < '`' ? CharacterTables.alphanumericTable[toEncode] : -1) != -1)
            {
                return true;
            }
            break;
        default:
            break;
        }
        return false;
    }

    /**
     * Returns version 9, 26 or 40 depending on the given value.
     */
    public static Version versionFor(int c)
    {
        switch (c)
        {
        case 0:
            return Version.getVersionForNumber(9);
        case 1:
            return Version.getVersionForNumber(26);
        default:
            return Version.getVersionForNumber(40);
        }
    }

    /**
     * Adds an edge for every mode and charset that can encode the character at the given position.
     * All vertices added to edges have v as their previous vertex (null for the first position).
     *
     * @param version   current version
     * @param edges     edges: [position][charset][mode]
     * @param parent    current position in the input
     * @param v         previous vertex
     */
    public void addEdges(final Version version, final Segment[][][] edges, final int parent, final Segment v)
    {
        // payload is the input string only for kind 2, so other kinds fail this cast.
        final String current = (String) this.payload;

        //First byte
        {
            final ECIEncoderSet byteMode = (ECIEncoderSet) this.target;
            int count = byteMode.length();
            int charsEncodableLength = byteMode.getPriorityEncoderIndex();

            // Only the priority charset is tried when it can encode the character
            if (charsEncodableLength >= 0 && byteMode.canEncode(current.charAt(parent), charsEncodableLength))
            {
                // Narrows the loop to the single priority index, so priority 2 runs i from 2 to 2
                // only.
                count = charsEncodableLength + 1;
            }
            else
            {
                // A negative priorityIndex, or one that cannot encode this character, makes every
                // charset from index 0 a candidate.
                charsEncodableLength = 0;
            }
            for (
                int i = charsEncodableLength;
                i < count;
                ++i)
            {
                if (byteMode.canEncode(current.charAt(parent), i))
                {
                    putBestEdge(edges, parent, new Segment(this, Mode.BYTE, parent, i, 1, v, version));
                }
            }

            if (canEncode(Mode.KANJI, current.charAt(parent)))
            {
                putBestEdge(edges, parent, new Segment(this, Mode.KANJI, parent, 0, 1, v, version));
            }

            final int inputLength = current.length();
            final char alphanumericChar = current.charAt(parent);

            if (canEncode(Mode.ALPHANUMERIC, alphanumericChar))
            {
                // Takes two characters when the next one also qualifies: "AB" gives one
                // 2-character edge, and a trailing single character gives a 1-character edge.
                final int c = (parent + 1 < inputLength && canEncode(
                    Mode.ALPHANUMERIC,
                    current.charAt(parent + 1))) ? 2 : 1;

                putBestEdge(edges, parent, new Segment(this, Mode.ALPHANUMERIC, parent, 0, c, v, version));
            }

            final char numericChar = current.charAt(parent);
            if (canEncode(Mode.NUMERIC, numericChar))
            {
                final int c;

                // Takes up to three digits: "123" at 0 ends at 3, "12A" ends at 2, and a lone
                // digit ends at 1.
                if (parent + 1 < inputLength && canEncode(Mode.NUMERIC, current.charAt(parent + 1)))
                {
                    c = parent + 2 < inputLength && canEncode(
                        Mode.NUMERIC,
                        current.charAt(parent + 2)) ? 3 : 2;
                }
                else
                {
                    c = 1;
                }
                putBestEdge(edges, parent, new Segment(this, Mode.NUMERIC, parent, 0, c, v, version));
            }
        }
    }

    /**
     * Builds the edge table [position][charset][mode] over the whole input and returns the result built from
     * the cheapest vertex at the end of the input.
     *
     * @param version   current version
     * @return result built from the cheapest final vertex
     */
    public SegmentList encode(final Version version)
        throws WriterException
    {
        // Input must be non-empty, because addEdges reads position 0 before the loop.
        final int chatSegmentSize = ((String) this.payload).length();
        final int numberOfModes = 4;
        final ECIEncoderSet l = (ECIEncoderSet) this.target;
        final int charsetCount = l.length();
        // The extra row holds segments ending exactly at the end of the input.
        final Segment[][][] metatable = new Segment[chatSegmentSize + 1][charsetCount][numberOfModes];

        addEdges(version, metatable, 0, null);

        for (
            int i = 1;
            i <= chatSegmentSize;
            ++i)
        {
            for (
                int j = 0;
                j < charsetCount;
                ++j)
            {
                for (
                    int k = 0;
                    k < numberOfModes;
                    ++k)
                {
                    // Only reachable cells are extended, and the last row never is because no
                    // character follows it. Rows fill in order because every edge lands in a
                    // higher row than its start.
                    if (metatable[i][j][k] != null && i < chatSegmentSize)
                    {
                        addEdges(version, metatable, i, metatable[i][j][k]);
                    }
                }
            }
        }

        int minimumCost = Integer.MAX_VALUE;
        int encodingCharsetIndex = -1;
        int bestEndMode = -1;

        for (
            int charsetIndex = 0;
            charsetIndex < charsetCount;
            charsetIndex++)
        {
            for (
                int endMode = 0;
                endMode < numberOfModes;
                endMode++)
            {
                final Segment segment = metatable[chatSegmentSize][charsetIndex][endMode];

                // Strict less-than keeps the first cheapest vertex: lowest charset index, then
                // lowest mode index.
                if (segment != null && segment.bitLength < minimumCost)
                {
                    minimumCost = segment.bitLength;
                    encodingCharsetIndex = charsetIndex;
                    bestEndMode = endMode;
                }
            }
        }

        // No final vertex means some character fit no mode and no charset.
        if (encodingCharsetIndex < 0)
        {
            throw new WriterException(Strings.concat("Internal error: failed to encode \"", (String) payload, "\""));
        }
        return new SegmentList(this, version, metatable[chatSegmentSize][encodingCharsetIndex][bestEndMode]);
    }

    public void scheduleUpdate(final int imageHeight)
    {
        // Kind 0 uses the side sheet, and every other kind uses the bottom sheet.
        switch (this.kind)
        {
            case 0 ->
            {
                final SideSheetBehavior behavior = (SideSheetBehavior) this.target;
                // The library settles the sheet itself; its public API takes the target state.
                behavior.setState(imageHeight);
            }
            default ->
            {
                final BottomSheetBehavior behavior = (BottomSheetBehavior) this.target;
                behavior.setState(imageHeight);
            }
        }
    }
}
