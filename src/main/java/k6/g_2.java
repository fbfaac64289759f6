package k6;

/**
 * The second, unused argument of the formatter's constructor, under its short name.
 */
public interface g_2 {
}
