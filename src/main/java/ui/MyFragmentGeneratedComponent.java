package ui;

/**
 * Injector of MyFragment (Hilt's MyFragment_GeneratedInjector): the fragment component
 * implements it. MyFragment has no injected fields, so it declares nothing.
 */
public interface MyFragmentGeneratedComponent {
}
