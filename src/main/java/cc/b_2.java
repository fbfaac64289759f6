package cc;

/**
 * An image given to an image view of the widget library, under its short name.
 */
public abstract class b_2 {
}
