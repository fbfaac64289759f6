package app.sidebar;

/**
 * Injector of SidebarFragment (Hilt's SidebarFragment_GeneratedInjector): the fragment component
 * implements it. SidebarFragment has no injected fields, so it declares nothing.
 */
public interface SidebarEntryPoint {
}
