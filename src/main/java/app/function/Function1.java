package app.function;

/**
 * A one-arity function that models the operation of transforming values.
 *
 */
public interface Function1 extends o7.a_2 {
    /**
     * The argument and result are untyped, so implementations cast them, as SpotFilter does.
     */
    Object invoke(Object p1);
}
