package app.pool;

/** Glide FactoryPools.Factory's role: createHasher = create. */
public interface PoolFactory {
    Object createHasher();
}
