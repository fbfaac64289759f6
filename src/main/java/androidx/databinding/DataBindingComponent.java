package androidx.databinding;

/**
 * The app's binding component, as the data-binding compiler writes it. The app has no instance
 * binding adapters, so it declares no getters and every binding gets null for it.
 */
public interface DataBindingComponent {
}
