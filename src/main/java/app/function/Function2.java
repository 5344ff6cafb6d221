/*
 * Adds a two-argument invoke that returns Object to o7.a_2's contract.
 */
package app.function;

public interface Function2 extends o7.a_2 {
    Object invoke( Object p1, Object p2);
}
