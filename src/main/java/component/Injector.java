/*
 * Declares the one injection entry point that fills in a fragment's dependencies.
 */
package component;

import app.addpost.media.AddUserPostFragment;

public interface Injector {
    void inject(AddUserPostFragment fragment);
}
