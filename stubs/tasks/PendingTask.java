// Stand-in for Play services' Task: the outcome of an asynchronous call, completed once with a
// result or an exception.
package tasks;

public final class PendingTask {
    private boolean complete;
    private Object result;
    private Exception exception;

    /**
     * A second completion silently overwrites the first here, whereas Play services' task
     * completion source throws when the task is already complete.
     */
    public synchronized void setResult(Object result) {
        this.result = result;
        this.complete = true;
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        this.complete = true;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
