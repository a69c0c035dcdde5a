/*
 * Lets a heap tell a node which TaskScheduler.TaskHeap holds it, or null, and its array index.
 */
package heap;

import scheduling.TaskScheduler;

import org.jetbrains.annotations.Nullable;

public interface HeapNode
{
    void setHeap(@Nullable TaskScheduler.TaskHeap h);

    void setIndex(int i);
}
