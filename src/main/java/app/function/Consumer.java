/*
 * Extends o7.a_2 only; it declares nothing beyond that contract.
 */
package app.function;

public interface Consumer extends o7.a_2 {

}
