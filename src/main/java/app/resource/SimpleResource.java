package app.resource;

import d1.v_2;

public abstract class SimpleResource implements v_2 {

    protected final Object data;

    public SimpleResource(Object data) {
        this.data = w1.k_2.d(data);
    }

    @Override
    public void b() {
        // nothing
    }

    @Override
    public Class d() {
        return data.getClass();
    }

    /**
     * Fixed at 1 for every instance; final, so subclasses cannot change it or get().
     */
    @Override
    public final int c() {
        return 1;
    }

    @Override
    public final Object get() {
        return data;
    }
}
