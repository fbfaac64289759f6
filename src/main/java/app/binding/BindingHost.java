package app.binding;

/**
 * What a field listener needs from the binding it serves: whether field changes are being held
 * back, the field-change check, and a rebind request.
 */
public interface BindingHost {
    boolean getSuppressChanges();

    /** True when the change of the observed value of that field needs a rebind. */
    boolean onFieldChange(int localFieldId, int fieldId, Object observed);

    void requestRebind();
}
