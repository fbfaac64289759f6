package session;

/**
 * What the sidebar relabels on: the app language the session runs in. SidebarTabStyler only uses
 * its arrival, not its contents.
 */
public final class SessionState {
    public final String language;

    public SessionState(String language) {
        this.language = language;
    }
}
