/*
 * Declares only a nested heap type whose elements must be both heap nodes and comparable to their
 * own kind.
 */
package scheduling;

import heap.HeapNode;
import heap.PriorityHeap;

/**
 * Scheduler whose queue of timed tasks is a PriorityHeap.
 */
public final class TaskScheduler {
    public static class TaskHeap<T extends HeapNode & Comparable<? super T>> extends PriorityHeap<T> {
    }
}
