package app.ui;

/**
 * Injector of HomeFragment (Hilt's HomeFragment_GeneratedInjector): the fragment component
 * implements it. HomeFragment has no injected fields, so it declares nothing.
 */
public interface DailyCheckinStatusResponseCompanion {
}
