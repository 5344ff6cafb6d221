package di;

/** Entry point through which the overlay services reach the application component. */
public interface ServiceEntryPoint {
}
