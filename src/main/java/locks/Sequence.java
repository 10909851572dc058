package locks;

/**
 * Adds no members beyond Iterable; serves as a named type.
 */
public interface Sequence extends Iterable {
}
