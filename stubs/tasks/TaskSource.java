// Stand-in for Play services' TaskCompletionSource: the producer's handle on a PendingTask.
package tasks;

public final class TaskSource {
    /**
     * Has no setResult or setException, unlike the library.
     */
    public final PendingTask task = new PendingTask();
}
