/*
 * A progression with a bounds check, plus equality and hashing on first and last only.
 */
package math.range;

public final class IntRange extends IntProgression {
    static {
        // Empty range (first > last)
        new IntRange(1, 0, 1);
    }

    public IntRange(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    /**
     * Only the bounds are checked, in the step's direction; the step's size is ignored.
     */
    public final boolean contains(int i) {
        return this.step > 0 ? this.first <= i && i <= this.last : this.last <= i && i <= this.first;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntRange)) {
            return false;
        }
        // Any two empty ranges are equal whatever their bounds. Otherwise only first and last are
        // compared, so 1..7 with step 1 equals 1..7 with step 3.
        if (isEmpty() && ((IntRange) obj).isEmpty()) {
            return true;
        }
        IntRange intRange = (IntRange) obj;
        if (this.first == intRange.first && this.last == intRange.last) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // Empty ranges all hash to -1 to match equals. A non-empty 2..5 gives 2 × 31 + 5 = 67.
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    public final boolean isEmpty() {
        return this.step > 0 ? this.first > this.last : this.first < this.last;
    }

    @Override
    public final String toString() {
        // The step is not shown, and an empty range prints its raw bounds, such as 1..0.
        return this.first + ".." + this.last;
    }
}
