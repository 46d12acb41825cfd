/*
 * Append-only list kept as a chain of arrays, each chunkSize plus one slots long, with the extra
 * last slot pointing to the next array. add writes at writeIndex in the tail array and links a new
 * one when it fills; forEachWhile walks the chain from head and replays stored items as
 * NotificationLite events to an Observer.
 */
package app.rxjava.internal;

import io.reactivex.rxjava3.core.Observer;
public class LinkedArrayList {
    final int chunkSize;
    final Object[] head;
    int writeIndex;
    Object[] tail;

    public LinkedArrayList(int nodeSize) {
        this.chunkSize = nodeSize;
        // The extra slot at index nodeSize holds the link to the next chunk.
        Object[] objArr = new Object[(nodeSize + 1)];
        this.head = objArr;
        this.tail = objArr;
    }

    public void setFirst(Object ob) {
        // Writes slot 0 of the first chunk without moving writeIndex.
        this.head[0] = ob;
    }

    public void add(Object ob) {
        int i = this.chunkSize;
        int i2 = this.writeIndex;
        // With chunkSize 4, the fifth add finds writeIndex 4, links a new array into tail[4] and
        // writes at its index 0.
        if (i2 == i) {
            Object[] array = new Object[(i + 1)];
            this.tail[i] = array;
            this.tail = array;
            i2 = 0;
        }
        this.tail[i2] = ob;
        this.writeIndex = i2 + 1;
    }

    public boolean forEachWhile(Observer consumer) {
        Object[] a = this.head;
        int k = this.chunkSize;
        while (a != null) {
            // the slot at index k links to the next chunk
            for (int i = 0; i < k; i++) {
                Object ob = a[i];
                // A null slot marks the end of written items.
                if (ob == null) {
                    break;
                }
                // Stops at the first completion or error and reports true.
                if (NotificationLite.accept(ob, consumer)) {
                    return true;
                }
            }
            a = (Object[]) a[k];

        }
        return false;
    }


}
