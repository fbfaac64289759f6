package aa;

/**
 * A lookup by position under the name the callers use: c(index) gives the item at index.
 */
public interface n_2 {
    Object c(Integer index);
}
