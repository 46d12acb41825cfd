/*
 * Base Glide Resource around one non-null object: get returns it, the resource class is its
 * runtime class, the size is fixed at 1, and recycle frees nothing.
 */
package app.resource;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.engine.Resource;
public abstract class SimpleResource implements Resource {

    protected final Object data;

    public SimpleResource(Object data) {
        // Null data throws here, which lets getResourceClass call data.getClass() without a check.
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public void recycle() {
        // nothing
    }

    @Override
    public Class getResourceClass() {
        return data.getClass();
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final Object get() {
        return data;
    }
}
