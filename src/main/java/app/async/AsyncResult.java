package app.async;

/**
 * A value that arrives later: observers get it once it is set (at once if it already is).
 */
public final class AsyncResult<T> {
    /** Receives the value. */
    public interface Observer<T> {
        void onResult(T value);
    }

    private final java.util.List<Observer<T>> observers = new java.util.ArrayList<>();
    private T value;
    private boolean done;

    public synchronized void set(T result) {
        value = result;
        done = true;
        for (Observer<T> o : observers) {
            o.onResult(result);
        }
        observers.clear();
    }

    public synchronized void observe(Observer<T> observer) {
        if (done) {
            observer.onResult(value);
        } else {
            observers.add(observer);
        }
    }
}
