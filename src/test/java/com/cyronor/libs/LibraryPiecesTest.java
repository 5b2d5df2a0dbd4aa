/*
 * Unit tests for DoubleMath, the delayed-task heap used by EventLoop, and the event reporter's
 * logging. Enclosed runs each nested class with its own runner. Plain therefore runs as an
 * ordinary JVM test, while Reporter gets Robolectric's Android classes and ShadowLog.
 */
package com.cyronor.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.cyronor.libs.coroutines.DelayedTask;
import com.cyronor.libs.coroutines.ResumeTask;
import com.cyronor.libs.coroutines.EventLoop;
import com.cyronor.libs.coroutines.TaskHeap;
import com.cyronor.libs.math.DoubleMath;
import com.cyronor.libs.report.EventReporter;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Library pieces: plain JUnit where no Android class is touched, Robolectric for the reporter. */
@RunWith(Enclosed.class)
public class LibraryPiecesTest {

    public static class Plain {
        @Test
        public void log2RoundsUpAndRejectsNonPositive() {
            // log2 is expected to round up: 3.0 gives 2 and 0.3 gives -1, while exact powers of
            // two such as 8.0 and 0.25 give 3 and -2.
            assertEquals(0, DoubleMath.log2(1.0));
            assertEquals(3, DoubleMath.log2(8.0));
            assertEquals(-2, DoubleMath.log2(0.25));
            assertEquals(2, DoubleMath.log2(3.0));
            assertEquals(-1, DoubleMath.log2(0.3));
            // MAX_VALUE lies just below 2^1024 and rounds up to 1024. MIN_VALUE is exactly
            // 2^-1074, and three times it rounds up to -1072. MIN_NORMAL / 2 is exactly 2^-1023.
            assertEquals(1024, DoubleMath.log2(Double.MAX_VALUE));
            assertEquals(-1074, DoubleMath.log2(Double.MIN_VALUE));
            assertEquals(-1072, DoubleMath.log2(3 * Double.MIN_VALUE));
            assertEquals(-1023, DoubleMath.log2(Double.MIN_NORMAL / 2));
            // Zero of either sign, negatives, NaN and infinity must all be refused with
            // IllegalArgumentException.
            for (double bad : new double[] {0.0, -0.0, -4.0, Double.NaN, Double.POSITIVE_INFINITY}) {
                assertThrows(IllegalArgumentException.class, () -> DoubleMath.log2(bad));
            }
        }

        @Test
        public void mathematicalIntegers() {
            // 0x1p52 + 1 is still exactly representable and integral, while 0x1p52 - 0.5 keeps a
            // half and MIN_VALUE is a non-zero fraction.
            for (double x : new double[] {0.0, -0.0, 1.0, -3.0, 1e300, 0x1p52 + 1}) {
                assertTrue(String.valueOf(x), DoubleMath.isMathematicalInteger(x));
            }
            for (double x : new double[] {0.5, -1.5, 0x1p52 - 0.5, Double.MIN_VALUE, Double.POSITIVE_INFINITY,
                    Double.NEGATIVE_INFINITY, Double.NaN}) {
                assertFalse(String.valueOf(x), DoubleMath.isMathematicalInteger(x));
            }
        }

        private final EventLoop loop = new EventLoop();
        private final TaskHeap heap = new TaskHeap();

        /**
         * Each task gets a fixed nanos value and a resume action that does nothing.
         */
        private DelayedTask task(long nanos) {
            return new ResumeTask(loop, nanos, l -> { });
        }

        @Test
        public void heapGivesTasksByDeadlineAndDropsDisposed() {
            // Each of the five adds, at now 0, returns 0. After dispose, the task with deadline 10
            // is out of the heap and adding it again returns 2, so the drain yields 5, 20, 30, 40.
            DelayedTask[] tasks = {task(30), task(10), task(40), task(5), task(20)};
            for (DelayedTask t : tasks) {
                assertEquals(0, t.tryAddTo(0, heap, loop));
            }
            tasks[1].dispose();
            assertEquals(2, tasks[1].tryAddTo(0, heap, loop));
            List<Long> order = new ArrayList<>();
            while (heap.size > 0) {
                order.add(heap.removeAt(0).nanos);
            }
            assertEquals(List.of(5L, 20L, 30L, 40L), order);
        }

        @Test
        public void heapNeverSchedulesBeforeItsBase() {
            DelayedTask first = task(50), later = task(110), early = task(80);
            // A deadline of 50, which lies before now 100, is raised to 100 when added to an empty
            // heap.
            first.tryAddTo(100, heap, loop);
            assertEquals(100, first.nanos);
            // The base moves to min(now, earliest deadline) = 100, not to now.
            later.tryAddTo(120, heap, loop);
            assertEquals(110, later.nanos);
            // early asks for 80, which is below the base of 100, so it is raised to 100.
            early.tryAddTo(120, heap, loop);
            assertEquals(100, early.nanos);
            assertEquals(100, heap.lastNanos);
        }

        @Test
        public void completedLoopTakesNoTask() {
            // Once the loop is marked completed, tryAddTo returns 1 and the heap stays empty.
            EventLoop.completedUpdater.set(loop, 1);
            assertEquals(1, task(10).tryAddTo(0, heap, loop));
            assertEquals(0, heap.size);
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Reporter {
        @Test
        public void emptyEventNameSendsNothing() {
            // An empty event name must leave no entry under the EventReporter tag, the tag that
            // MathUtils.logError writes with.
            EventReporter.report("", new HashMap<>());
            assertTrue(ShadowLog.getLogsForTag("EventReporter").isEmpty());
            // A named event is sent, and fails at the hidden endpoint.
            EventReporter.report("play", new HashMap<>());
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EventReporter");
            assertEquals(1, logs.size());
            assertTrue(logs.get(0).throwable instanceof MalformedURLException);
        }
    }
}
