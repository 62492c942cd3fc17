package app.async;

/**
 * A value that arrives later. AccountSource only names it as a return type.
 */
public final class AsyncResult<T> {
}
