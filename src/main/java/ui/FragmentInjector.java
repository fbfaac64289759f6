package ui;

/**
 * Injector of ShopFragment (Hilt's ShopFragment_GeneratedInjector): the fragment component
 * implements it. ShopFragment has no injected fields, so it declares nothing.
 */
public interface FragmentInjector {
}
