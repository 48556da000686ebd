/*
 * Checks the dispatch modes of DispatchingExecutor: mode 0 runs a task on another thread, mode 1
 * queues it on the main looper, and mode 2 as well as the other values tried here (7 and -1) run
 * it at once on the calling thread, letting its exceptions reach the caller.
 */
package app.compat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DispatchingExecutorTest {
    @Test
    public void mode0RunsOnANewThread() throws InterruptedException {
        AtomicReference<Thread> ran = new AtomicReference<>();
        // The latch makes the test wait, up to five seconds, for the other thread before reading
        // which thread ran.
        CountDownLatch done = new CountDownLatch(1);
        new DispatchingExecutor(0).execute(() -> { ran.set(Thread.currentThread()); done.countDown(); });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), ran.get());
    }

    @Test
    public void mode1PostsToTheMainThread() {
        AtomicReference<Thread> ran = new AtomicReference<>();
        new DispatchingExecutor(1).execute(() -> ran.set(Thread.currentThread()));
        // Nothing ran yet: the task sits in the main looper's queue until the idle below.
        assertNull(ran.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ran.get());
    }

    @Test
    public void mode2AndUnknownModesRunAtOnceOnTheCaller() {
        for (int mode : new int[] {2, 7, -1}) {
            AtomicReference<Thread> ran = new AtomicReference<>();
            new DispatchingExecutor(mode).execute(() -> ran.set(Thread.currentThread()));
            assertSame(Thread.currentThread(), ran.get());
        }
        try {
            // The executor does not catch the exception, so it comes out of execute itself with
            // its message intact.
            new DispatchingExecutor(2).execute(() -> { throw new IllegalStateException("seen"); });
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("seen", expected.getMessage());
        }
    }
}
