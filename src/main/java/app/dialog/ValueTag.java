/*
 * DialogTag that carries one int. Equality is by identity, since equals is not overridden.
 */
package app.dialog;

public final class ValueTag implements DialogTag{

    public final int value;
    public ValueTag(int value) {
        this.value = value;
    }

}
