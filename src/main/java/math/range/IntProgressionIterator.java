/*
 * Walks an aligned progression one value at a time and stops when the current value equals the
 * end, so it never steps past it.
 */
package math.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator<Integer> {
    public final int finalElement;
    public boolean hasMore;
    public final int step;
    public int nextElement;

    public IntProgressionIterator(int i, int i2, int i3) {
        this.step = i3;
        this.finalElement = i2;
        boolean z = true;
        // The walk is empty when the start lies beyond the end in the step's direction.
        // nextElement is then set to the end, so the first nextInt call reaches the throw.
        if (i3 > 0 ? i > i2 : i < i2) {
            z = false;
        }
        this.hasMore = z;
        this.nextElement = !z ? i2 : i;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final Integer next() {
        return Integer.valueOf(nextInt());
    }

    public final int nextInt() {
        int i = this.nextElement;
        int i2 = this.finalElement;
        // Equality works only because IntProgression aligned the end. For 1, 7, 3 the calls return
        // 1, 4, 7, and the call returning 7 clears hasMore.
        if (i != i2) {
            this.nextElement = this.step + i;
        } else if (this.hasMore) {
            this.hasMore = false;
        } else {
            throw new NoSuchElementException();
        }
        return i;
    }

    public final void throwReadOnly() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void remove() {
        // Every removal attempt throws, so the sequence can't be changed through this iterator.
        throwReadOnly();
    }
}
