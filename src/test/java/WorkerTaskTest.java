/*
 * Tests WorkerTask's pool and its single-task modes, reading its static counters threadId and
 * threadsWaiting by reflection. One test fills the pool with blocking tasks, queues five more and
 * frees a single thread to show they run in submit order, then checks every thread ends waiting.
 * The other runs tasks directly to check the run count, the finished flag, a kept failure, waiting
 * on another task and switching the current form.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

public class WorkerTaskTest {
    @BeforeClass
    public static void boot() {
        Phone.boot();
    }

    private static Field field(String name) throws Exception {
        Field f = WorkerTask.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static int count(String name) {
        try {
            return field(name).getInt(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void pooledTasksRunFirstInFirstOut() throws Exception {
        Semaphore hold = new Semaphore(0), started = new Semaphore(0);
        // Occupy all pool threads, so the one freed below runs the queue alone.
        int busy = 0;
        // Keeps submitting until every created thread holds a blocked task. While fewer than 3
        // threads exist it also keeps going until none is idle, since an idle thread could take
        // queued work alongside the freed one.
        while (busy < field("threadId").getInt(null)
                || field("threadId").getInt(null) < 3 && field("threadsWaiting").getInt(null) == 0) {
            WorkerTask.submit(() -> {
                started.release();
                hold.acquireUninterruptibly();
            });
            // Each task must have started before it is counted, so busy matches the threads truly
            // held.
            assertTrue(started.tryAcquire(5, TimeUnit.SECONDS));
            busy++;
        }
        Vector order = new Vector();
        for (int i = 0; i < 5; i++) {
            Integer k = i;
            WorkerTask.submit(() -> order.addElement(k));
        }
        // One permit frees exactly one blocked thread, which then takes the five queued tasks
        // alone.
        hold.release();
        Phone.waitFor(() -> order.size() == 5);
        // Frees the remaining held tasks so the pool can go idle.
        hold.release(busy);
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), order);
        // Every pool thread ends idle, and each idle thread is counted once.
        Phone.waitFor(() -> count("threadsWaiting") == count("threadId"));
    }

    @Test
    public void runWaitKeepFailureAndSwitchForm() throws Exception {
        int[] ran = new int[1];
        WorkerTask t = new WorkerTask(() -> ran[0]++, 0);
        t.run();
        assertEquals(1, ran[0]);
        assertTrue(t.isFinished());
        RuntimeException boom = new RuntimeException();
        t = new WorkerTask(() -> {
            throw boom;
        }, 1);
        t.run();
        // The exception is kept on the task rather than thrown out of run.
        assertSame(boom, t.getFailure());
        WorkerTask task = new WorkerTask(() -> ran[0]++, 0);
        // With 2 this wrapper blocks until task has run: it is still alive after 100 ms and ends
        // once task.run() returns.
        Thread waiter = new Thread(new WorkerTask(task, 2));
        waiter.start();
        waiter.join(100);
        assertTrue(waiter.isAlive());
        task.run();
        waiter.join(2000);
        assertFalse(waiter.isAlive());
        Form f = new Form("W");
        new WorkerTask(f, null, true).run();
        // Running a task built with a form makes that form current.
        assertSame(f, Phone.current());
    }
}
