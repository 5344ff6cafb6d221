package app.function;

/**
 * Shares its name with java.util.function.Supplier; the imports decide which one applies.
 */
public interface Supplier extends o7.a_2 {
    /**
     * Gets a result
     *
     * @return a result
     */
    Object get();
}
