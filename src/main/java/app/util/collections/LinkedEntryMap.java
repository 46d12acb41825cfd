/*
 * Keeps key and value entries in a doubly linked list in insertion order, head oldest and tail
 * newest. putIfAbsent appends through addNode only when findNode finds no equal key; remove first
 * tells every registered iterator about the node, then unlinks it. AscendingIterator and
 * DescendingIterator walk between the two ends fixed when they were created, while
 * ListenerIterator follows the live links from the current head.
 */
package app.util.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * An utility class to provide convenience to store and use entries and iteration over them
 */
@SuppressWarnings("UnusedDeclaration")
public class LinkedEntryMap implements Iterable {
    /**
     * Iterators are stored as keys and only the keys are read; being weak, an iterator nothing
     * else references can be collected and then stops receiving removals.
     */
    private final WeakHashMap iteratorListeners = new WeakHashMap();
    /**
     * Oldest node, or null when empty; head and tail are null together.
     */
    Node head;
    private Node tail;
    /**
     * Kept by addNode and remove, so size() needs no walk.
     */
    private int count = 0;

    /**
     * First inserted entry still present, or null when empty.
     */
    public Map.Entry eldest() {
        return head;
    }

    @SuppressWarnings("unchecked")
    protected Node findNode(Object key) {
        Node iterator = head;
        while (iterator != null) {
            if (iterator.key.equals(key)) {
                return iterator;
            }
            iterator = iterator.next;
        }
        return iterator;
    }

    /**
     * Unlike iterator(), this one reads head and next links live, so entries appended after it was
     * created are still visited.
     */
    public ListenerIterator ascendingIterator() {
        final ListenerIterator ascendingIterator = new ListenerIterator();
        iteratorListeners.put(ascendingIterator, Boolean.FALSE);
        return ascendingIterator;
    }

    /**
     * Starts at tail and stops after head, stepping through prev links.
     */
    public Iterator descendingIterator() {
        final DescendingIterator descendingIterator = new DescendingIterator(tail, head);
        iteratorListeners.put(descendingIterator, Boolean.FALSE);
        return descendingIterator;
    }

    public Map.Entry newest() {
        return tail;
    }

    /**
     * Compares the specified object with this collection for equality. While ordinary {@code Map}
     * objects are considered equal when they contain the same mappings, two LinkedEntryMaps are
     * considered equal only when they contain the same mappings <em>in the same order</em>. As an
     * implementation detail, the order is checked by comparing the iterators returned by the {@link
     * #iterator()} method.
     */
    @SuppressWarnings({"unchecked"})
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LinkedEntryMap)) {
            return false;
        }
        LinkedEntryMap that = (LinkedEntryMap) object;
        if (this.size() != that.size()) {
            return false;
        }
        Iterator thatIterator = that.iterator();
        Iterator thisIterator = this.iterator();
        while (thisIterator.hasNext() && thatIterator.hasNext()) {
            Object thisElem = thisIterator.next();
            Object thatElem = thatIterator.next();
            // Elements are Nodes, so a match needs equal key and equal value at the same position.
            if ((thisElem == null) ? (thatElem != null) : !thisElem.equals(thatElem)) {
                return false;
            }
        }
        return !(thisIterator.hasNext() || thatIterator.hasNext());
    }

    /**
     * Appends at the tail without a duplicate check, so callers look the key up first; the first
     * node becomes both head and tail.
     */
    Node addNode(Object key, Object value) {
        Node node = new Node(key, value);
        count++;

        if (tail == null) {
            head = node;
        } else {
            tail.next = node;
            node.prev = tail;
        }
        tail = node;
        return node;
    }

    @SuppressWarnings("unchecked")
    public Object putIfAbsent(Object key, Object value) {
        Node existing = findNode(key);
        if (existing != null) {
            return existing.value;
        }
        addNode(key, value);
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        // Sum of entry hashes, so maps equal under equals hash alike; the same mappings in another
        // order also hash alike.
        int h = 0;
        for (Object entry : this) {
            h += entry.hashCode();
        }
        return h;
    }

    @SuppressWarnings("unchecked")
    public Object remove(Object key) {
        Node node = findNode(key);
        if (node == null) {
            return null;
        }

        count--;
        // Listeners run before unlinking so the node's prev and next still point at its
        // neighbours, which iterators use to step past it.
        if (!iteratorListeners.isEmpty()) {
            Set keys = iteratorListeners.keySet();
            for (Object listener : keys) {
                ((RemovalListener) listener).onNodeRemoved(node);
            }
        }

        Node prev = node.prev;
        Node next = node.next;

        // Removing the head moves head to next, removing the tail moves tail to prev, and removing
        // a lone node leaves both null.
        if (prev != null) {
            prev.next = next;
        } else {
            head = next;
        }

        Node node2 = node.next;
        if (node2 != null) {
            node2.prev = prev;
        } else {
            tail = prev;
        }
        // The detached node keeps no links into the list.
        node.next = null;
        node.prev = null;
        return node.value;
    }

    @Override
    public Iterator iterator() {
        // Captures head and tail now; entries appended later lie beyond lastNode and are not
        // visited.
        final AscendingIterator ascendingIterator = new AscendingIterator(head, tail);
        this.iteratorListeners.put(ascendingIterator, Boolean.FALSE);
        return ascendingIterator;
    }

    public int size() {
        return count;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
        // Entries a=1 then b=2 give [a=1, b=2]; an empty map gives [].
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            Map.Entry value = (Map.Entry) iterator.next();
            builder.append(value.toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * Walks from head toward tail through next links.
     */
    static class AscendingIterator extends AbstractIterator {

        @SuppressWarnings("unchecked")
        AscendingIterator(Node current, Node last) {
            super(current, last);
        }

        @Override
        Node previousOf(Node node) {
            return node.prev;
        }

        @Override
        Node nextOf(Node node) {
            return node.next;
        }
    }

    /**
     * Mirrors AscendingIterator: nextOf follows prev, so starting at tail it walks toward head.
     */
    private static class DescendingIterator extends AbstractIterator {

        @SuppressWarnings("unchecked")
        DescendingIterator(Node current, Node last) {
            super(current, last);
        }

        @Override
        Node previousOf(Node node) {
            return node.next;
        }

        @Override
        Node nextOf(Node node) {
            return node.prev;
        }
    }

    /**
     * current is the node last returned; atStart means the next call returns whatever is head at
     * that moment.
     */
    public class ListenerIterator extends RemovalListener implements Iterator {

        private Node current;
        private boolean atStart = true;

        ListenerIterator() {
        }

        @Override
        void onNodeRemoved(Node node) {
            // For a, b, c with current b, removing b sets current to a, and the next call returns
            // a.next, which after unlinking is c; removing a with current a sets atStart, so next
            // returns the new head b.
            if (node == current) {
                current = current.prev;
                atStart = current == null;
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public Map.Entry next() {
            Node node;
            if (atStart) {
                atStart = false;
                node = head;
            } else {
                // Past the end current becomes null, and later calls keep returning null.
                node = current != null ? current.next : null;
            }

            current = node;
            return current;
        }

        @Override
        public boolean hasNext() {
            // Before the first call this is true only if the map is non-empty.
            if (atStart) {
                return head != null;
            }
            return current != null && current.next != null;
        }
    }


    /**
     * nextNode is the entry the next call returns and lastNode the final one; after lastNode is
     * returned, nextNode becomes null.
     */
    private abstract static class AbstractIterator extends RemovalListener implements Iterator {
        Node nextNode;
        Node lastNode;

        @SuppressWarnings("unchecked")
        AbstractIterator(Node current, Node last) {
            lastNode = last;
            nextNode = current;
        }

        /*
         * Compute next node
         */
        private Node computeNext() {
            // Ends when nextNode has reached lastNode or lastNode was cleared; otherwise steps in
            // the subclass direction.
            if (nextNode == lastNode || lastNode == null) {
                return null;
            }
            return nextOf(nextNode);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onNodeRemoved(Node node) {
            // When everything should be removed
            if (lastNode == node && node == nextNode) {
                lastNode = null;
                nextNode = null;
            }

            // Move the last back one node
            if (lastNode == node) {
                // For nextNode a and lastNode c, removing c sets lastNode to b, so iteration ends
                // at b.
                lastNode = previousOf(lastNode);
            }

            //Move the next node ahead
            if (nextNode == node) {
                // For nextNode b and lastNode c, removing b gives c, as b's links are still intact
                // during notification.
                nextNode = computeNext();
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public Map.Entry next() {
            // When exhausted this returns null rather than throwing NoSuchElementException.
            Node next = nextNode;
            nextNode = computeNext();
            return next;
        }

        @Override
        public boolean hasNext() {
            return nextNode != null;
        }

        abstract Node previousOf(Node node);

        abstract Node nextOf(Node node);
    }

    /**
     * Serves as both the stored Map.Entry and a list link; key and value are fixed, only prev and
     * next change.
     */
    static class Node implements Map.Entry {

        final Object value;
        final Object key;

        Node prev;
        Node next;

        Node(Object key, Object value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Node)) {
                return false;
            }
            Node that = (Node) o;
            // Requires non-null key and value, since equals is called on both.
            return (this.key.equals(that.key) && this.value.equals(that.value));
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object getKey() {
            return key;
        }

        @Override
        public Object getValue() {
            return value;
        }

        @SuppressWarnings("unchecked")
        @Override
        public int hashCode() {
            // Matches the Map.Entry hash formula for non-null key and value, consistent with
            // equals.
            return key.hashCode() ^ value.hashCode();
        }

        /**
         * Unsupported
         */
        @Override
        public Object setValue(Object me) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }
    }

    /**
     * remove casts every registered iterator to this type, so each iterator class extends it.
     */
    public abstract static class RemovalListener {
        abstract void onNodeRemoved(Node node);
    }
}
