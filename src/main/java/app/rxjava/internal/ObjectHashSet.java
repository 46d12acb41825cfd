/*
 * Hash set of non-null objects using open addressing with linear probing in a table whose length
 * is a power of two, so mask picks the home slot. add doubles the table through rehash once size
 * reaches threshold; remove closes the gap by shifting later keys back, so a probe for any key
 * ends at the first null slot. toArray exposes the backing table itself, nulls included.
 */
package app.rxjava.internal;

public final class ObjectHashSet {
    Object[] table;
    int mask;
    int size;
    int threshold;
    final float loadFactor;

    public ObjectHashSet() {
        this(16, 0.75f);
    }

    public ObjectHashSet(int capacity, float loadFactor) {
        this.loadFactor = loadFactor;
        int c = PowerOfTwo.nextPowerOfTwo(capacity);
        this.mask = c - 1;
        // The defaults give capacity 16, mask 15 and threshold 12.
        this.threshold = (int) (loadFactor * c);
        this.table = new Object[c];
    }


    // golden-ratio multiplicative hash, mixed with its high bits
    static int hash(int x) {
        int h = x * 0x9e3779b9;
        return h ^ (h >>> 16);
    }


    public boolean add(Object k) {
        Object[] a = table;
        int m = mask;
        // k must not be null, since its hashCode is called.
        int pos = hash(k.hashCode()) & m;
        Object curr = a[pos];
        if (curr != null) {
            if (curr.equals(k)) {
                return false;
            }

            // The probe ends at an empty slot, which exists while threshold stays below capacity.
            while (true) {
                pos = (pos + 1) & m;
                curr = a[pos];
                if (curr == null) {
                    break;
                }
                if (curr.equals(k)) {
                    return false;
                }
            }
        }

        a[pos] = k;

        // With the defaults, the twelfth distinct add makes size 12, so the table grows to 32 and
        // threshold becomes 24.
        if (++size >= threshold) {
            rehash();
        }
        return true;
    }

    public Object[] toArray() {
        // Callers get the live table, not a copy, and must skip null slots.
        return table;
    }

    void rehash() {
        Object[] a = table;
        int len = a.length;
        int newCap = len << 1;
        int m = newCap - 1;

        Object[] b = new Object[newCap];

        // Moves exactly size keys, scanning down from the end of the old table; keys are already
        // distinct, so no equals check is needed.
        for (int j = size; j-- != 0; ) {
            while (a[--len] == null) ;
            int i = hash(a[len].hashCode()) & m;
            if (b[i] != null) {
                do {
                    i = (i + 1) & m;
                } while (b[i] != null);
            }

            b[i] = a[len];
        }

        mask = m;
        threshold = (int) (newCap * loadFactor);
        table = b;
    }


    public boolean remove(Object v) {
        Object[] a = table;
        int m = mask;
        int pos = hash(v.hashCode()) & m;
        Object curr = a[pos];
        if (curr == null) {
            return false;
        }
        if (curr.equals(v)) {
            // A match needs the backward shift so later keys of the same probe chain stay
            // reachable.
            return shiftBackKeys(pos, a, m);
        }
        while (true) {
            pos = (pos + 1) & m;
            curr = a[pos];
            if (curr == null) {
                return false;
            }
            if (curr.equals(v)) {
                return shiftBackKeys(pos, a, m);
            }
        }
    }

    // clears the slot at pos and moves later keys of the probe chain back into the gap
    boolean shiftBackKeys(int pos, Object[] a, int m) {
        size--;

        for (; ; ) {
            int last = pos;
            Object curr;
            do {
                pos = (pos + 1) & m;
                curr = a[pos];
                if (curr == null) {
                    a[last] = null;
                    return true;
                }
                int slot = hash(curr.hashCode()) & m;
                // True when curr's home slot lies cyclically outside the range from last to pos,
                // so it can move into the gap: with mask 7, last 2, pos 4, a key homed at 3 stays,
                // one homed at 1 moves.
                if (last <= pos ? (last >= slot || slot > pos) : (last >= slot && slot > pos)) {
                    break;
                }
            } while (true);
            // The moved key's old slot becomes the new gap, handled by the next outer pass.
            a[last] = curr;
        }
    }

}
