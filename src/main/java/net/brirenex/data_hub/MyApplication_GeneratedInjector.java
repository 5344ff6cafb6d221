package net.brirenex.data_hub;

/** Injector of MyApplication; the singleton component implements it. */
public interface MyApplication_GeneratedInjector {
}
