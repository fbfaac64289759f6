package asms;

/**
 * Stand-in for the entry class of the Umeng asms library (not in the tree), whose presence the
 * init code checks.
 */
public final class AsmsEntry {
    private AsmsEntry() {
    }
}
