package app.resource;

import android.content.Context;

import d1.v_2;

import java.security.MessageDigest;

public final class IdentityTransformation implements b1.m_2 {
    /**
     * One shared instance; the private constructor prevents creating others.
     */
    private static final b1.m_2 INSTANCE = new app.resource.IdentityTransformation();

    public static app.resource.IdentityTransformation getInstance() {
        return (app.resource.IdentityTransformation) INSTANCE;
    }

    private IdentityTransformation() {
    }

    /**
     * Returns the same resource unchanged; outWidth and outHeight are ignored.
     */
    @Override
    public v_2 a(Context context, v_2 resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void b(MessageDigest digest) {
        // Do nothing.
    }
}
