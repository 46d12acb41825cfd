/*
 * Glide Transformation that hands back each resource unchanged, ignoring the target size. It is
 * offered as one shared instance behind a private constructor. It writes nothing into the disk
 * cache key.
 */
package app.resource;

import com.bumptech.glide.load.Transformation;
import android.content.Context;

import com.bumptech.glide.load.engine.Resource;
import java.security.MessageDigest;

public final class IdentityTransformation implements Transformation {
    private static final Transformation INSTANCE = new app.resource.IdentityTransformation();

    public static app.resource.IdentityTransformation getInstance() {
        // The cast always succeeds because INSTANCE is built from this class.
        return (app.resource.IdentityTransformation) INSTANCE;
    }

    private IdentityTransformation() {
    }

    @Override
    public Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        // Do nothing.
    }
}
