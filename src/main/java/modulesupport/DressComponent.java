package modulesupport;

/**
 * Injector of DressFragment (Hilt's DressFragment_GeneratedInjector): the fragment component
 * implements it. DressFragment has no injected fields, so it declares nothing.
 */
public interface DressComponent {
}
