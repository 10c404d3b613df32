package unnamed;

/**
 * A pool of reusable objects: acquire() takes one (null when empty), release(instance) gives one
 * back (false when the pool is full).
 */
public interface ObjectPool {
    Object acquire();
    boolean release(Object instance);
}
