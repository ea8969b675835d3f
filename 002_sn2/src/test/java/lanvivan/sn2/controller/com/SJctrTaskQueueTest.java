/*
 * Drives a task and the queue singleton with stub apply controllers whose device answer is fixed
 * per instance. A task built by the helper runs its controllers in the order they were added.
 * execute returns a failed or completed status and leaves the controllers it never reached marked
 * as unexecuted. The queue test walks one task through add, suspend, resume, abort and remove,
 * checking the task list, the queued action names and the delete list after each step.
 */
package lanvivan.sn2.controller.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;

/**
 * Rules of the apply path (confirm -> task -> queue): a task runs its apply controllers in order
 * and stops at the first error; a waiting task can be suspended, resumed and aborted, and an
 * aborted or finished task moves to the history.
 */
public class SJctrTaskQueueTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The class rule creates the folder before this runs, so its root exists; both paths point
     * there for every test in the class.
     */
    @BeforeClass
    public static void paths() {
        System.setProperty("SN_DataPath", tmp.getRoot().getPath());
        System.setProperty("SN_BasePath", tmp.getRoot().getPath());
    }

    /** An apply controller whose device answer is given by the test. */
    static class TestAC extends SJctrApplyController {
        private static final long serialVersionUID = 1L;
        private final int answer;
        /**
         * Set before the answer is checked, so a controller that throws still reads as applied.
         */
        boolean applied = false;

        TestAC(int answer) {
            this.answer = answer;
        }

        @Override
        public ArrayList<?> getSetList() {
            ArrayList<Object> list = new ArrayList<Object>();
            list.add("set");
            return list;
        }

        @Override
        protected void applyStart(SJdsSupplierAgent supplier) {
            applied = true;
            // A negative answer throws instead of recording an error; the exception's third code
            // becomes the error number that getError returns afterwards.
            if (answer < 0) {
                throw new SJcException("201", "22", "106004");
            }
            setError(201, 22, answer);
        }
    }

    private static SJctrTask task(SJctrApplyController... acs) {
        SJctrTask task = new SJctrTask();
        task.setName("test task");
        for (SJctrApplyController ac : acs) {
            task.addApplyController(ac, new SJctrGuidance("COMMON", "TEST"), "Test", "Test");
        }
        return task;
    }

    @Test
    public void taskStopsAtTheFirstFailedApply() {
        TestAC ok = new TestAC(0);
        TestAC failing = new TestAC(-1);
        TestAC notRun = new TestAC(0);
        SJctrTask task = task(ok, failing, notRun);

        // The supplier can be null because the stub never uses it; the second controller throws,
        // so the third one is never started.
        assertEquals(SJctrTask.STATUS_FAILED, task.execute(null));
        assertTrue(ok.applied);
        assertTrue(failing.applied);
        assertFalse(notRun.applied);
        assertTrue(task.containsUnExecuteApply());
        assertEquals(106004, failing.getError().getError());

        SJctrTask good = task(new TestAC(0));
        assertEquals(SJctrTask.STATUS_COMPLETED, good.execute(null));
        assertTrue(good.isExecute());
        assertEquals(100, good.getApplyList().get(0).getProgress());
    }

    @Test
    public void waitingTaskIsSuspendedResumedAndAbortedToHistory() {
        SJctrQueueController queue = SJctrQueueController.getInstance();
        SJctrTask task = task(new TestAC(0));
        queue.addTask(task);
        assertTrue(queue.getTaskList().contains(task));
        assertEquals(1, queue.getQueueingTaskActNameList().size());

        queue.suspendTask(task);
        assertEquals(SJctrTask.STATUS_SUSPENDED, task.getStatus());
        try {
            queue.suspendTask(task);
            fail("a suspended task was suspended again");
        } catch (SJcException expected) {
            // only a waiting task can be suspended
        }
        queue.resumeTask(task);
        assertEquals(SJctrTask.STATUS_WAITING, task.getStatus());

        // Aborting keeps the task in the task list but drops its action name from the queued
        // names, so it can no longer be resumed.
        queue.abortTask(task, null);
        assertEquals(SJctrTask.STATUS_ABORTED, task.getStatus());
        assertTrue(queue.getTaskList().contains(task));
        assertTrue(queue.getQueueingTaskActNameList().isEmpty());
        try {
            queue.resumeTask(task);
            fail("an aborted task was resumed");
        } catch (SJcException expected) {
            // a finished task keeps its status
        }
        // Removal takes the task off the list and records its id in the delete list.
        queue.removeTask(task);
        assertFalse(queue.getTaskList().contains(task));
        assertTrue(queue.getDeleteTaskList().contains(task.getId()));
    }
}
