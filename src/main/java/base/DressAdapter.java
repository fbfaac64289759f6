package base;

/**
 * The base of MainActivity (the place of Hilt's generated Hilt_MainActivity). MainActivity does
 * its component-manager work itself, so nothing is added to BaseActivity here.
 */
public abstract class DressAdapter extends BaseActivity {
}
