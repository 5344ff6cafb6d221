package app.setting;

/** Injector of SettingFragment (Hilt's SettingFragment_GeneratedInjector); the fragment component implements it. */
public interface SettingFragmentInjector {
}
