/*
 * Holds an arithmetic sequence of ints as first, an end snapped onto the sequence, and a nonzero
 * step. Iteration is handed to IntProgressionIterator, which needs last to be exactly reachable
 * from first.
 */
package math.range;

import java.util.Iterator;

public abstract class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    /**
     * Rejects step 0, and also Integer.MIN_VALUE, whose negation overflows. With remainders kept
     * in 0..|step|-1, last moves toward first until last minus first is a multiple of step. For
     * example, 1, 9, 3 gives diff 2 and last 7 (1, 4, 7), and 10, 2, -3 gives last 4 (10, 7, 4).
     * An empty span keeps its given end.
     */
    public IntProgression(int i, int i2, int i3) {
        if (i3 == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        } else if (i3 != Integer.MIN_VALUE) {
            this.first = i;
            // Pull the end back onto the last value the step actually reaches
            int last = i2;
            if (i3 > 0) {
                if (i < i2) {
                    int endMod = i2 % i3;
                    int endRem = endMod < 0 ? endMod + i3 : endMod;
                    int startMod = i % i3;
                    int diff = (endRem - (startMod < 0 ? startMod + i3 : startMod)) % i3;
                    last -= diff < 0 ? diff + i3 : diff;
                }
            } else {
                if (i3 >= 0) {
                    throw new IllegalArgumentException("Step is zero.");
                }
                if (i > i2) {
                    int negStep = -i3;
                    int startMod = i % negStep;
                    int startRem = startMod < 0 ? startMod + negStep : startMod;
                    int endMod = i2 % negStep;
                    int diff = (startRem - (endMod < 0 ? endMod + negStep : endMod)) % negStep;
                    last += diff < 0 ? diff + negStep : diff;
                }
            }
            this.last = last;
            this.step = i3;
        } else {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
    }

    @Override
    public final Iterator<Integer> iterator() {
        return new IntProgressionIterator(this.first, this.last, this.step);
    }
}
