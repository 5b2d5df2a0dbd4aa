package unnamed;

/**
 * Work kept for later; invoke runs it and returns its result.
 */
public interface DeferredAction {
    Object invoke();
}
