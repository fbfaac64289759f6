package controller;

/**
 * Type of activity_main's "controller" binding variable (variable id 1). The layout declares it,
 * ActivityMainBinding accepts it, and no binding expression reads it.
 */
public interface MainController {
}
