/*
 * AuthResult success case carrying three independent flags, with equality, hashing and text form
 * over all three.
 */
package app.repository;

public final class SuccessResult implements AuthResult {
    public final boolean isRegister;

    public final boolean needAdoption;

    public final boolean isEphemeral;

    public SuccessResult(boolean isRegister, boolean needAdoption, boolean isEphemeral) {
        this.isRegister = isRegister;
        this.needAdoption = needAdoption;
        this.isEphemeral = isEphemeral;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) other;
        if (this.isRegister != successResult.isRegister) {
            return false;
        }
        if (this.needAdoption != successResult.needAdoption) {
            return false;
        }
        return this.isEphemeral == successResult.isEphemeral;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. Example: (true, false, false)
        // gives ((1231 * 31 + 1237) * 31) + 1237 = 1222575.
        int result = Boolean.hashCode(this.isRegister);
        result = result * 31 + Boolean.hashCode(this.needAdoption);
        return result * 31 + Boolean.hashCode(this.isEphemeral);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text form prints Success(...) rather than the class name.
        return "Success(isRegister=" + this.isRegister + ", needAdoption=" + this.needAdoption + ", isEphemeral=" + this.isEphemeral + ")";
    }
}
