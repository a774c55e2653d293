package functions;

/**
 * Casts an element to a key's element type.
 */
public interface SafeCast {
}
