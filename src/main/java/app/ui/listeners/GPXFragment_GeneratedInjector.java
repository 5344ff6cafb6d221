package app.ui.listeners;

/** Injector of GPXFragment; the fragment component implements it. */
public interface GPXFragment_GeneratedInjector {
}
