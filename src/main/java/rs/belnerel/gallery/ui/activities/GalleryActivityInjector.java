/*
 * Static helper that sets the package-private presenter field of a GalleryActivity from outside
 * that class.
 */
package rs.belnerel.gallery.ui.activities;

import app.gallery.GalleryPresenter;

public abstract class GalleryActivityInjector {

	public static void injectPresenter(GalleryActivity galleryActivity, GalleryPresenter mPresenter) {
		galleryActivity.presenter = mPresenter;
	}
}
