package app.pool;

/**
 * Recycled flag of a pooled object, set by Pools on every hand-out and release (Glide's
 * StateVerifier, whose setRecycled is not public).
 */
public interface PoolState {
    /**
     * This is called with false when an object is handed out and true when it is released.
     */
    void setRecycled(boolean isRecycled);
}
