/*
 * Represents a polynomial with coefficients in a GaloisField, stored highest degree first in
 * coefficients. The constructor keeps the leading coefficient non-zero unless the polynomial is
 * zero, which is stored as the single coefficient 0, and getDegree and isZero both rely on that.
 * addOrSubtract combines two polynomials over the same field by XOR of matching coefficients.
 * toString prints each coefficient as a power of a, using the field's logTable.
 */
package codec.reedsolomon;

public final class Polynomial {
    public final int[] coefficients;
    public final GaloisField field;

    /**
     * An empty array throws IllegalArgumentException. When no trimming is needed, the caller's
     * array is kept as is, not copied, so changing it afterwards changes this polynomial.
     */
    public Polynomial(GaloisField galoisField, int[] coefficients) {
        if (coefficients.length != 0) {
            this.field = galoisField;
            int length = coefficients.length;
            if (length <= 1 || coefficients[0] != 0) {
                this.coefficients = coefficients;
                return;
            }
            // strip leading zero coefficients
            int i = 1;
            // Leading zeros are dropped: {0, 0, 3, 1} becomes {3, 1} of degree 1, and {0, 0}
            // becomes {0}.
            while (i < length && coefficients[i] == 0) {
                i++;
            }
            if (i == length) {
                this.coefficients = new int[]{0};
                return;
            }
            int[] trimmed = new int[(length - i)];
            this.coefficients = trimmed;
            System.arraycopy(coefficients, i, trimmed, 0, trimmed.length);
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Because coefficients combine by XOR, adding and subtracting give the same result, which is
     * why one method does both.
     */
    public final Polynomial addOrSubtract(Polynomial other) {
        GaloisField otherField = other.field;
        GaloisField galoisField = this.field;
        if (!galoisField.equals(otherField)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (isZero()) {
            return other;
        } else {
            if (other.isZero()) {
                return this;
            }
            int[] larger = other.coefficients;
            int[] smaller = this.coefficients;
            if (smaller.length > larger.length) {
                int[] temp = smaller;
                smaller = larger;
                larger = temp;
            }
            int[] sumDiff = new int[larger.length];
            // The longer polynomial's extra high-degree coefficients are copied unchanged, and the
            // rest are XORed, aligned at the constant term. For example, {1, 2, 3} plus {5, 6}
            // gives lengthDiff 1 and {1, 2 XOR 5, 3 XOR 6} = {1, 7, 5}.
            int lengthDiff = larger.length - smaller.length;
            System.arraycopy(larger, 0, sumDiff, 0, lengthDiff);
            // coefficient-wise XOR of the overlapping part
            for (int i = lengthDiff; i < larger.length; i++) {
                sumDiff[i] = smaller[i - lengthDiff] ^ larger[i];
            }
            // Passing through the constructor drops any leading zeros the XOR creates: {1, 2} plus
            // {1, 3} gives {0, 1}, which is stored as {1}.
            return new Polynomial(galoisField, sumDiff);
        }
    }

    public final int getDegree() {
        // The zero polynomial {0} reports degree 0.
        return this.coefficients.length - 1;
    }

    public final boolean isZero() {
        // This check holds only because the constructor never leaves a leading zero on a non-zero
        // polynomial.
        return this.coefficients[0] == 0;
    }

    @Override
    public final String toString() {
        if (isZero()) {
            return "0";
        }
        StringBuilder sb = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int[] coefficients = this.coefficients;
            // Coefficients are indexed from the highest degree, so degree d sits at index length -
            // 1 - d.
            int i = coefficients[coefficients.length - 1 - degree];
            if (i == 0) {
                continue;
            } else {
                if (i < 0) {
                    if (degree == getDegree()) {
                        sb.append("-");
                    } else {
                        sb.append(" - ");
                    }
                    i = -i;
                } else if (sb.length() > 0) {
                    sb.append(" + ");
                }
                // A coefficient of 1 is left implicit except in the constant term. Other
                // coefficients print as 1, a or a^e, where e is the logTable exponent, so a
                // coefficient with exponent 3 at degree 2 prints a^3x^2.
                if (degree == 0 || i != 1) {
                    GaloisField galoisField = this.field;
                    if (i == 0) {
                        galoisField.getClass();
                        throw new IllegalArgumentException();
                    }
                    int exponent = galoisField.logTable[i];
                    if (exponent == 0) {
                        sb.append('1');
                    } else if (exponent == 1) {
                        sb.append('a');
                    } else {
                        sb.append("a^");
                        sb.append(exponent);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        sb.append('x');
                    } else {
                        sb.append("x^");
                        sb.append(degree);
                    }
                }
            }
        }
        return sb.toString();
    }
}
