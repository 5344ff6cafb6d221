package valrolin;

/** Injector of ValroLinDialog; the fragment component implements it. */
public interface ValroLinDialog_GeneratedInjector {
}
