package app.ui;

/**
 * Injector of VipFragment (Hilt's VipFragment_GeneratedInjector): the fragment component
 * implements it. VipFragment has no injected fields, so it declares nothing.
 */
public interface VipFragmentEntryPoint {
}
