/*
 * Extends o7.a_2 only; its body declares no validation method.
 */
package app.function;

public interface Validator extends o7.a_2 {
}
