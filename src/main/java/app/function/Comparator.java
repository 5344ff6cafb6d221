/*
 * Marker interface over o7.a_2 with no members of its own.
 */
package app.function;

public interface Comparator extends o7.a_2 {
}
