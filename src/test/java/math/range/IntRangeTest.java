/*
 * Tests IntRange, reading its values through the for-each iteration of IntProgression that list
 * collects. They cover how last is placed on the step, which steps the constructor refuses,
 * membership, equality, hashing, text and the iterator's end.
 */
package math.range;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.Test;

public class IntRangeTest {
    private static List<Integer> list(IntProgression progression) {
        List<Integer> values = new ArrayList<>();
        for (int value : progression) values.add(value);
        return values;
    }

    @Test
    public void lastIsPulledOntoTheStepInBothDirections() {
        IntRange up = new IntRange(0, 10, 3);
        // From 0 by 3 the values are 0, 3, 6, 9; the next, 12, passes 10, so last becomes 9.
        assertEquals(9, up.last);
        assertEquals(List.of(0, 3, 6, 9), list(up));
        // The values are -4, 0, 4, 8; 12 passes 9, so last is 8.
        assertEquals(8, new IntRange(-4, 9, 4).last);
        IntRange down = new IntRange(10, 0, -3);
        // Counting down from 10 by 3 gives 10, 7, 4, 1; the next, -2, is below 0, so last is 1.
        assertEquals(1, down.last);
        assertEquals(List.of(10, 7, 4, 1), list(down));
        // A range that ends at Integer.MAX_VALUE must yield exactly its two values and then stop.
        assertEquals(List.of(Integer.MAX_VALUE - 1, Integer.MAX_VALUE), list(new IntRange(Integer.MAX_VALUE - 1, Integer.MAX_VALUE, 1)));
    }

    @Test
    public void zeroAndMinimumStepsAreRejected() {
        assertThrows(IllegalArgumentException.class, () -> new IntRange(0, 5, 0));
        assertThrows(IllegalArgumentException.class, () -> new IntRange(0, 5, Integer.MIN_VALUE));
    }

    @Test
    public void rangeContainsEqualsHashAndText() {
        IntRange range = new IntRange(2, 5, 1);
        assertTrue(range.contains(2) && range.contains(5));
        assertFalse(range.contains(1) || range.contains(6));
        assertFalse(range.isEmpty());
        // Equal even though the step differs: both ranges run from first 2 to last 5.
        assertEquals(new IntRange(2, 5, 3), range);
        assertNotEquals(new IntRange(2, 6, 1), range);
        // 2 * 31 + 5 = 67.
        assertEquals(2 * 31 + 5, range.hashCode());
        assertEquals("2..5", range.toString());
        IntRange empty = new IntRange(1, 0, 1);
        assertTrue(empty.isEmpty());
        // Two empty ranges compare equal even with different bounds.
        assertEquals(new IntRange(9, 3, 1), empty);
        assertEquals(-1, empty.hashCode());
        assertEquals(List.of(), list(empty));
    }

    @Test
    public void iteratorStopsOnLastThenThrows() {
        Iterator<Integer> iterator = new IntRange(1, 2, 1).iterator();
        assertEquals(Integer.valueOf(1), iterator.next());
        assertEquals(Integer.valueOf(2), iterator.next());
        assertFalse(iterator.hasNext());
        // After last, next throws, and remove is not supported at any point.
        assertThrows(NoSuchElementException.class, iterator::next);
        assertThrows(UnsupportedOperationException.class, iterator::remove);
    }
}
