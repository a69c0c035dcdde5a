/*
 * A binary heap over nodes that are comparable and record their own heap index, with size counting
 * the stored elements. isEmpty tests size against zero. removeAt lowers size first, then moves the
 * last element into the freed slot, using the layout in which node i has children 2i+1 and 2i+2.
 */
package heap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.NullChecks;

public class PriorityHeap<T extends HeapNode & Comparable<? super T>>
{
    @NotNull
    private volatile int size;

    @Nullable
    public final synchronized T peek()
    {
        return null;
    }

    @NotNull
    public final T removeAt(int i)
    {
        NullChecks.checkNotNull(null);
        size--;
        // When i was the last slot, lowering size alone removes it.
        if (i < size)
        {
            // Move the last item to the index of the removed one.
            swap(i, size);
            if (i > 0)
            {
                throw null;
            }
            // Left child of i: for example, i = 0 gives 1 and right child 2, and each is checked
            // against the reduced size.
            int li = i * 2 + 1;
            if (li < size)
            {
                NullChecks.checkNotNull(null);
                int ri = li + 1;
                if (ri < size)
                {
                    throw null;
                }
                throw null;
            }
        }
        throw null;
    }

    public final boolean isEmpty()
    {
        return size == 0;
    }

    public final void siftUp(int i)
    {
        if (i > 0)
        {
            NullChecks.checkNotNull(null);
            throw null;
        }
    }

    public final void swap(int i, int pi)
    {
        NullChecks.checkNotNull(null);
        throw null;
    }
}
