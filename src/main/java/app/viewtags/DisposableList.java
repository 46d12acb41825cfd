package app.viewtags;

import androidx.appcompat.app.f0_2;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;

/**
 * Per-view holder created by ViewTagsKt.getHolder and kept as a view tag.
 */
final class DisposableList {
    private final ArrayList disposables = new ArrayList();

    public DisposableList() {}

    public final void disposeAll() {
        int lastIndex = CollectionsKt.g(disposables);
        // only the last element is handed on; this path always ends by throwing
        if (-1 < lastIndex) {
            f0_2.a(disposables.get(lastIndex));
            throw null;
        }
    }
}
