package app.dialog;

/**
 * Injector of LoginDialogFragment (Hilt's LoginDialogFragment_GeneratedInjector): the fragment component
 * implements it. The fields are read from the component's appComponent, so it declares nothing.
 */
public interface LoginDialogInjector {
}
