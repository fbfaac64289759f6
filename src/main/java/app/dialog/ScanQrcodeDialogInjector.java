package app.dialog;

/**
 * Injector of ScanQrcodeDialog (Hilt's ScanQrcodeDialog_GeneratedInjector): the fragment component
 * implements it. The fields are read from the component's appComponent, so it declares nothing.
 */
public interface ScanQrcodeDialogInjector {
}
