package app.priority;

public final class PriorityRunnable implements Runnable
{
    public final Runnable task;

    public PriorityRunnable(Runnable runnable)
    {
        task = runnable;
    }

    @Override
    public final void run()
    {
        // Lower the calling thread to background priority before running the task
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        // Priority is never restored, so the thread keeps background priority afterward.
        task.run();
    }
}
