// Stand-in for androidx.work's ListenableWorker (outside code): only the result types this project
// names (aaaad_2 the worker's result, aaace_2 its retry result).
package androidx.work;

public abstract class ListenableWorker {
    public abstract static class aaaad_2 {
        public static final class aaace_2 extends aaaad_2 {
        }
    }
}
