package app.zendenex;

import detailui.DetailFragment;

/**
 * Entry point the detail component hands out; callers only see this single inject method.
 */
public interface TargetInjector {
    void inject(DetailFragment fragment);
}
