/*
 * Marker interface extending o7.a_2; it declares no test method itself.
 */
package app.function;

public interface Predicate extends o7.a_2{
}
