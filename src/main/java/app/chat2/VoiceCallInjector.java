package app.chat2;

/**
 * Injector of VoiceCallFragment (Hilt's VoiceCallFragment_GeneratedInjector): the fragment
 * component implements it. VoiceCallFragment has no injected fields, so it declares nothing.
 */
public interface VoiceCallInjector {
}
