package app.viewtags;

import java.util.Objects;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;

/**
 * Per-view holder created by ViewTagsKt.getHolder and kept as a view tag.
 */
final class DisposableList {
    private final ArrayList disposables = new ArrayList();

    public DisposableList() {}

    public final void disposeAll() {
        int lastIndex = CollectionsKt.getLastIndex(disposables);
        // only the last element is handed on; this path always ends by throwing
        if (-1 < lastIndex) {
            Objects.requireNonNull(disposables.get(lastIndex));
            throw null;
        }
    }
}
