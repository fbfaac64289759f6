/*
 * Round-trips text through QrMatrixEncoder. The encoded module matrix is copied into a ZXing
 * BitMatrix, and ZXing's QR decoder must return the same text. One test runs a payment URL at
 * every error-correction level. The other mixes character kinds so the encoder has to split the
 * text into segments.
 */
package app.segment;

import static org.junit.Assert.assertEquals;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import org.junit.Test;

/** The payment QR code: the code_url a recharge order carries must come back from a QR reader. */
public class QrMatrixEncoderTest {
    private static String decode(ByteMatrix matrix) throws Exception {
        BitMatrix bits = new BitMatrix(matrix.getWidth(), matrix.getHeight());
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Only cells equal to 1 become dark modules; any other byte value counts as light.
                if (matrix.get(x, y) == 1) {
                    bits.set(x, y);
                }
            }
        }
        // The decoder reads version and level from the matrix itself; an unreadable matrix throws,
        // which fails the test.
        return new Decoder().decode(bits).getText();
    }

    @Test
    public void paymentUrlDecodesBackAtEveryLevel() throws Exception {
        String codeUrl = "weixin://wxpay/bizpayurl?pr=Ab3dE7fG9";
        // ZXing defines four levels, L, M, Q and H, and the URL must survive each one.
        for (ErrorCorrectionLevel level : ErrorCorrectionLevel.values()) {
            assertEquals(codeUrl, decode(QrMatrixEncoder.encode(codeUrl, level)));
        }
    }

    @Test
    public void mixedDigitsLettersAndChineseDecodeBack() throws Exception {
        // digits, upper-case alphanumerics and bytes make the segmentation switch modes
        String text = "0123456789012345HTTPS://PAY.EXAMPLE/ORDER/42?金额=6.00";
        assertEquals(text, decode(QrMatrixEncoder.encode(text, ErrorCorrectionLevel.M)));
    }
}
