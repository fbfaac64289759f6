package floating;

/**
 * Injector of FloatingWindowService (Hilt's FloatingWindowService_GeneratedInjector): the service
 * component implements it. The fields are read from the component's singletonComponent, so it
 * declares nothing.
 */
public interface FloatingWindowEntryPoint {
}
