/*
 * Runnable whose work is chosen at construction. Given a form, it either installs that form on the
 * display or waits for a dialog to be ready and then sets the root layout. Given a task, it acts
 * by a state code: it runs the task and notifies waiters on the display lock, runs it keeping any
 * runtime failure, polls until another WorkerTask finishes, repaints, or serves a shared queue
 * forever. submit feeds that queue, and mutex guards the queue together with the idle-thread
 * count.
 */
import java.util.Vector;

final class WorkerTask implements Runnable {
    private static final Object mutex = new Object();
    private static Vector pooledThreads = new Vector();
    private static int threadId = 0;

    private static int MAX_THREADS = 3;
    private static int threadsWaiting = 0;
    private Runnable task;
    private RuntimeException exception;
    private Form form;
    private Layout layout;
    private boolean isPainting;
    private boolean isFinished = false;
    private int state;

    public WorkerTask(Form form, Layout layout, boolean paint) {
      this.form = form;
      this.layout = layout;
      this.isPainting = paint;
    }
  
    public WorkerTask(Runnable task, int state) {
      this.task = task;
      this.state = state;
    }

    public final RuntimeException getFailure() {
      return exception;
    }
    public final boolean isFinished() {
      return isFinished;
    }
    public final void run() {
      if (form != null) {
        if (layout == null) {
          DisplayPlatform.getInstance().setForm(form, isPainting);
          return;
        } else {
          // A form given with a layout must be an AlertHelper, otherwise this cast throws;
          // readiness is polled every 40 ms.
          AlertHelper dialog = (AlertHelper) form;
          while (!dialog.isReady()) {
            try {
              synchronized (DisplayPlatform.displayLock) {
                DisplayPlatform.displayLock.wait(40);
              }
            } catch(InterruptedException ex) {
              // keep waiting
            }
          }
          form.getRoot().setLayout(layout);
        }
      } else {
        switch (state) {
        case (0) : { // run task, then wake up whoever waits on the display lock
          task.run();
          isFinished = true;
          synchronized (DisplayPlatform.displayLock) {
            // Pairs with the timed wait in state 2, which still rechecks every 10 ms if this
            // wake-up is missed.
            DisplayPlatform.displayLock.notify();
          }
          break;
        }
        case (1) : { // run task, keeping any runtime failure
          try {
            task.run();
          } catch(RuntimeException e) {
            exception = e;
          }
          break;
        }
        case (2) : { // wait until the given task is finished
          while (!((WorkerTask) task).isFinished) {
            synchronized (DisplayPlatform.displayLock) {
              try {
                DisplayPlatform.displayLock.wait(10);
              } catch(InterruptedException e) {
                e.printStackTrace();
              }
            }
          }
          break;
        }
        case (4) : { // pool thread
          while (true) {
            Runnable runnable = null;
            synchronized (mutex) {
              if (pooledThreads.size() > 0) {
                runnable = (Runnable) pooledThreads.elementAt(0);
                pooledThreads.removeElementAt(0);
              } else {
                try {
                  threadsWaiting ++;
                  mutex.wait();
                } catch(InterruptedException ex) {
                  ex.printStackTrace();
                }
                threadsWaiting --;
              }
            }
            // Queued work runs outside the mutex, so other callers can submit while it executes.
            if (runnable != null) {
              runnable.run();
            }
          }
        }
        case (3) : {
          DisplayPlatform.getInstance().repaint();
          break;
        }
        }
      }
        
      // The form path with no layout returns early and the pool loop never ends, so neither of
      // them sets this flag.
      isFinished = true;
    }

    static void submit(Runnable input) {
      // A new pool thread starts only when none is waiting and fewer than MAX_THREADS exist;
      // otherwise the queued item waits for an existing thread.
      if (threadsWaiting == 0 && threadId < MAX_THREADS) {
        threadId ++;
        Thread t = new Thread(new WorkerTask(null, 4), "invokeAndBlock" + threadId);
        t.start();
      }
      synchronized (mutex) {
        pooledThreads.addElement(input);
        mutex.notify();
      }
    }
}
