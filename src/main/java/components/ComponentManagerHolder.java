package components;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's GeneratedComponentManager (a class that holds its generated component) under the name the
 * fragments implement.
 */
public interface ComponentManagerHolder extends GeneratedComponentManager<Object> {
}
