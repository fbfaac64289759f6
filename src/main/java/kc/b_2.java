package kc;

/**
 * The wheel picker's item formatter under its short name: m(item) is the text shown for an item.
 */
public interface b_2 {
    String m(Object item);
}
