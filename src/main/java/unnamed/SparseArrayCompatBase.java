package unnamed;

/**
 * Abstract type that adds nothing to CollectionUtil and inherits all of its behavior.
 */
public abstract class SparseArrayCompatBase extends CollectionUtil {}
