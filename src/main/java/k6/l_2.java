package k6;

/**
 * The source object a wheel item formatter is built over, under its short name.
 */
public interface l_2 {
}
