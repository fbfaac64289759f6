package input;

/**
 * A masked text field's holder: the manager that keeps its mask.
 */
public class MaskedInput {
    public final MaskedInputManager inputManager;

    public MaskedInput(MaskedInputManager inputManager) {
        this.inputManager = inputManager;
    }
}
