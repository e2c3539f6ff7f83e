/*
 * Declares how callers hand Runnables off to run now or deferred.
 */
package app.async;

public interface TaskExecutor {

    void execute(Runnable runnable);

    void executeDelayed(Runnable runnable);
}
