/*
 * Declared abstract, which changes nothing for an interface; it adds no members.
 */
package app.function;

public abstract interface Runnable extends o7.a_2  {
}
