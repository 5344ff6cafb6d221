package app.select;

/** Injector of HomeFragment (Hilt's HomeFragment_GeneratedInjector); the fragment component implements it. */
public interface FragmentComponent {
}
