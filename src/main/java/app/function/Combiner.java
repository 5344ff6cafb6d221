/*
 * Extends o7.a_2 and adds no methods, fields or defaults of its own.
 */
package app.function;

public interface Combiner extends o7.a_2 {
}
