package app.ui.listeners;

/** Injector of GPXFragment (Hilt's GPXFragment_GeneratedInjector); the fragment component implements it. */
public interface GpxFragmentComponent {
}
