package app.util;

/** Core Pools.Pool's role. */
public interface InstancePool {
}
