/*
 * Tests Polynomial over a GaloisField built with the QR generator polynomial and size 256.
 * Coefficient arrays run from the highest power down. Addition and subtraction are the same XOR,
 * lined up on the constant term, and leading zeros are dropped, so cancelling terms lowers the
 * degree. Polynomials from different field instances are rejected, and toString writes
 * coefficients as powers of the generator.
 */
package codec.reedsolomon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The Reed-Solomon arithmetic under the payment QR code: QR codes use GF(256) over x^8+x^4+x^3+x^2+1. */
public class PolynomialTest {
    private static final GaloisField QR_FIELD = new GaloisField(0x011D, 256);

    @Test
    public void addingIsCoefficientwiseXorAlignedOnTheConstantTerm() {
        // {1,2,3,4} is x^3+2x^2+3x+4 and {7,5} is 7x+5. The shorter array lines up with the end,
        // so 7 meets 3 and 5 meets 4, giving {1, 2, 4, 1}.
        Polynomial sum = new Polynomial(QR_FIELD, new int[]{1, 2, 3, 4}).addOrSubtract(new Polynomial(QR_FIELD, new int[]{7, 5}));
        assertArrayEquals(new int[]{1, 2, 3 ^ 7, 4 ^ 5}, sum.coefficients);
    }

    @Test
    public void cancellingLeadingTermsLowersTheDegree() {
        Polynomial a = new Polynomial(QR_FIELD, new int[]{5, 6, 7});
        // 5^5 and 6^6 are 0 and 7^1 is 6, so the leading zeros drop and the result is the constant
        // 6 of degree 0.
        Polynomial difference = a.addOrSubtract(new Polynomial(QR_FIELD, new int[]{5, 6, 1}));
        assertEquals(0, difference.getDegree());
        assertArrayEquals(new int[]{6}, difference.coefficients);
        // Any polynomial plus itself is zero, since x XOR x is 0.
        assertTrue(a.addOrSubtract(a).isZero());
        // {0,0} normalizes to zero, and adding zero hands back the other operand itself, as
        // assertSame shows, not a copy.
        assertSame(a, new Polynomial(QR_FIELD, new int[]{0, 0}).addOrSubtract(a));
    }

    @Test
    public void polynomialsOfDifferentFieldsDoNotMix() {
        // Same generator and size, but a separate instance: the check compares field instances,
        // not their parameters.
        GaloisField other = new GaloisField(0x011D, 256);
        assertThrows(IllegalArgumentException.class,
                () -> new Polynomial(QR_FIELD, new int[]{1}).addOrSubtract(new Polynomial(other, new int[]{1})));
        // An empty coefficient array is refused when the polynomial is built.
        assertThrows(IllegalArgumentException.class, () -> new Polynomial(QR_FIELD, new int[0]));
    }

    @Test
    public void printsCoefficientsAsPowersOfTheGenerator() {
        // 3 = a^25 in this field
        assertEquals("a^25x^2 + x + 1", new Polynomial(QR_FIELD, new int[]{0, 3, 1, 1}).toString());
        assertEquals("0", new Polynomial(QR_FIELD, new int[]{0}).toString());
    }
}
