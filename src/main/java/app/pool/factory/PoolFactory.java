package app.pool.factory;

import app.pool.base.ObjectPool;

/**
 * Creates new entries for the owning pool.
 */
public class PoolFactory implements ObjectPool.Factory<Pool.Entry> {
    public final Pool pool;

    public PoolFactory(Pool pool) {
        this.pool = pool;
    }

    /**
     * Each call returns a new entry, constructed with null.
     */
    @Override
    public Pool.Entry create() {
        return new Pool.Entry(null);
    }
}
