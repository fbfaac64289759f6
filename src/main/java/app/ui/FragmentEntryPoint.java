package app.ui;

/**
 * Injector of MyProfileFragment (Hilt's MyProfileFragment_GeneratedInjector): the fragment component
 * implements it. MyProfileFragment has no injected fields, so it declares nothing.
 */
public interface FragmentEntryPoint {
}
