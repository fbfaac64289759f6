package app.chat2;

/**
 * Injector of ChatFragment (Hilt's ChatFragment_GeneratedInjector): the fragment component
 * implements it. ChatFragment has no injected fields, so it declares nothing.
 */
public interface RoomSource {
}
