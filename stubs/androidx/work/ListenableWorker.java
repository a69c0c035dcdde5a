// Stand-in for androidx.work's ListenableWorker (outside code): only the result types this project
// names (the worker's Result and its Retry).
package androidx.work;

public abstract class ListenableWorker {
    public abstract static class Result {
        public static final class Retry extends Result {
        }
    }
}
