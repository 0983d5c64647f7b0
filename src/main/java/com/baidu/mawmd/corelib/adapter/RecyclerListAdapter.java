/*
 * Exposes a RecyclerView adapter as a List whose elements live in an ArrayList. Reads go straight
 * to that list. Each mutating method changes it and then sends RecyclerView the matching notify
 * call, using positions taken before the change, so rows are reported as inserted, removed or
 * changed. Mutations hold a private lock while editing and notifying.
 */
package com.baidu.mawmd.corelib.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * RecyclerView的适配器基类
 *
 */
public abstract class RecyclerListAdapter<E, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements List<E> {
    private final Object lock = new Object();
    /**
     * Edits made on this list directly, or through iterator, listIterator or subList, send no
     * notify call.
     */
    protected final List<E> items = new ArrayList<>();

    /**
     * Two notifications result: a range removal for the old rows, then a full data-set change when
     * the new collection is non-empty.
     */
    public void setItems(@NonNull Collection<E> collection) {
        clear();
        addAll(collection);
    }

    @Override
    public void add(int index, E object) {
        synchronized (lock) {
            items.add(index, object);
            notifyItemInserted(index);
        }
    }

    @Override
    public boolean add(E object) {
        synchronized (lock) {
            // The new element's position is the size before adding, for example 3 for a list of 3
            // items.
            int index = items.size();
            boolean added = items.add(object);
            if (added) {
                notifyItemInserted(index);
            }
            return added;
        }
    }

    @Override
    public boolean addAll(int index, @NonNull Collection<? extends E> collection) {
        synchronized (lock) {
            boolean added = items.addAll(index, collection);
            if (added) {
                notifyItemRangeInserted(index, collection.size());
            }
            return added;
        }
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends E> collection) {
        synchronized (lock) {
            boolean added = items.addAll(collection);
            if (added) {
                // Appends announce a full data-set change rather than a range insert.
                notifyDataSetChanged();
            }
            return added;
        }
    }

    @Override
    public void clear() {
        synchronized (lock) {
            int itemCount = items.size();
            // An empty list sends no removal.
            if (itemCount > 0) {
                items.clear();
                notifyItemRangeRemoved(0, itemCount);
            }
        }
    }

    @Override
    public boolean contains(Object object) {
        return items.contains(object);
    }

    @Override
    public boolean containsAll(@NonNull Collection<?> collection) {
        return items.containsAll(collection);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int getItemCount() {
        return size();
    }

    @Override
    public int indexOf(Object object) {
        return items.indexOf(object);
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @NonNull
    @Override
    public Iterator<E> iterator() {
        return items.iterator();
    }

    @Override
    public int lastIndexOf(Object object) {
        return items.lastIndexOf(object);
    }

    @NonNull
    @Override
    public ListIterator<E> listIterator() {
        return items.listIterator();
    }

    @NonNull
    @Override
    public ListIterator<E> listIterator(int index) {
        return items.listIterator(index);
    }

    @Override
    public E remove(int index) {
        synchronized (lock) {
            E object = items.remove(index);
            notifyItemRemoved(index);
            return object;
        }
    }

    @Override
    public boolean remove(Object object) {
        synchronized (lock) {
            // The position is found before removal, since afterwards the element may be gone. Both
            // calls act on the first equal element, so they agree.
            int index = indexOf(object);
            boolean removed = items.remove(object);
            if (removed) {
                notifyItemRemoved(index);
            }
            return removed;
        }
    }

    @Override
    public boolean removeAll(@NonNull Collection<?> collection) {
        boolean updated = false;
        for (Iterator<E> iterator = items.iterator(); iterator.hasNext();) {
            E item = iterator.next();
            if (collection.contains(item)) {
                synchronized (lock) {
                    // Any earlier equal element has already been removed by this loop, so indexOf
                    // returns this element's current position. The lock is held for each removed
                    // element, not across the whole pass.
                    int index = indexOf(item);
                    iterator.remove();
                    notifyItemRemoved(index);
                    updated = true;
                }
            }
        }
        return updated;
    }

    @Override
    public boolean retainAll(@NonNull Collection<?> collection) {
        boolean updated = false;
        for (Iterator<E> iterator = items.iterator(); iterator.hasNext();) {
            E item = iterator.next();
            // Same scheme as removeAll with the test inverted: elements absent from the collection
            // are dropped one at a time, each with its own removal notice.
            if (!collection.contains(item)) {
                synchronized (lock) {
                    int index = indexOf(item);
                    iterator.remove();
                    notifyItemRemoved(index);
                    updated = true;
                }
            }
        }
        return updated;
    }

    @Override
    public E set(int index, E object) {
        synchronized (lock) {
            E oldObject = items.set(index, object);
            // A null-aware equals test: replacing a value with an equal one, or null with null,
            // sends no change notice.
            if (oldObject == null ? object != null : !oldObject.equals(object)) {
                notifyItemChanged(index);
            }
            return oldObject;
        }
    }

    @Override
    public int size() {
        return items.size();
    }

    @NonNull
    @Override
    public List<E> subList(int start, int end) {
        return items.subList(start, end);
    }

    @NonNull
    @Override
    public Object[] toArray() {
        return items.toArray();
    }

    @NonNull
    @Override
    public <T> T[] toArray(@NonNull T[] array) {
        return items.toArray(array);
    }
}
