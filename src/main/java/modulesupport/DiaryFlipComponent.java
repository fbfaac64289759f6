package modulesupport;

/**
 * Injector of DiaryFlipFragment (Hilt's DiaryFlipFragment_GeneratedInjector): the fragment component
 * implements it. DiaryFlipFragment has no injected fields, so it declares nothing.
 */
public interface DiaryFlipComponent {
}
