/*
 * Adds a four-argument invoke that returns Object to o7.a_2's contract.
 */
package app.function;

public interface Function4 extends o7.a_2 {
    Object invoke( Object p1, Object p2, Object p3, Object p4);
}
