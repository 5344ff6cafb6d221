package valrolin;

/** Injector of SelectBossDialog; the fragment component implements it. */
public interface SelectBossDialog_GeneratedInjector {
}
