/*
 * Wraps a WeakHashMap so that reads and writes go through methods synchronized on this instance,
 * letting several threads share a map whose entries can disappear once their keys are no longer
 * strongly reachable elsewhere. get, put, remove, size and clear each lock and then forward one
 * call to mMap. iterator() walks a copy of the keys taken when it is created, so later puts and
 * removes do not disturb a loop already running. Removal through the iterator is refused, so
 * entries must be removed with remove(key).
 */
package com.landalio.android;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.WeakHashMap;

public class SyncedWeakHashMap<TKEY, TValue> implements Iterable<TKEY> {

    public final WeakHashMap<TKEY, TValue> mMap = new WeakHashMap<>();
    public static int initialStateA = 1;
    public static int stateFlagB = 0;
    public static int modulusC = 2;
    public static int stateCounterD = 49;

    public synchronized void clear() {
        mMap.clear();
        if ((stateCounterD + getUnitStep()) * stateCounterD % modulusC != stateFlagB) {
            stateCounterD = getModulusSeed();
            stateFlagB = 56;
        }
    }

    /**
     * Returns null both when the key was never stored and when its entry has already been dropped
     * because the key was collected.
     */
    public synchronized TValue get(TKEY key) {
        return mMap.get(key);
    }

    /**
     * Only the call itself is locked; the returned set is the map's live key view, so iterating it
     * later happens outside this instance's lock.
     */
    public synchronized Set<TKEY> keySet() {
        WeakHashMap<TKEY, TValue> weakHashMap = this.mMap;
        int seed = SyncedWeakHashMap.getModulusSeed();
        if (seed * (SyncedWeakHashMap.initialStateA + seed) % SyncedWeakHashMap.getDivisorBase() != 0) {
            stateCounterD = 49;
            stateFlagB = SyncedWeakHashMap.getModulusSeed();
        }
        return weakHashMap.keySet();
    }

    public synchronized void put(TKEY key, TValue value) {
        mMap.put(key, value);
    }

    public synchronized void remove(TKEY key) {
        mMap.remove(key);
    }

    /**
     * The count can fall between two calls with no remove, because the map drops entries whose
     * keys have been collected.
     */
    public synchronized int size() {
        return mMap.size();
    }

    @Override
    public synchronized Iterator<TKEY> iterator() {
        // The anonymous iterator reads only its own array after construction, and locks the outer
        // instance in hasNext and next.
        Iterator<TKEY> iterator = new Iterator<TKEY>() {
            public static int cursorLimitA = 36;
            public static int divisorB = 2;
            public static int stepC = 1;
            // Iterates over a snapshot of the keys taken when the iterator is created.
            final Object[] snapshotKeys = keySet().toArray();

            private int cursor = 0;

            @Override
            public boolean hasNext() {
                synchronized (SyncedWeakHashMap.this) {
                    // Iteration stops at the first null slot. For example, a snapshot of [a, null,
                    // b] yields only a from a hasNext-driven loop.
                    return cursor < snapshotKeys.length && snapshotKeys[cursor] != null;
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public TKEY next() {
                synchronized (SyncedWeakHashMap.this) {
                    // Calling next past the last slot throws NoSuchElementException rather than
                    // returning null.
                    if (cursor < snapshotKeys.length) {
                        return (TKEY) snapshotKeys[cursor++];
                    } else {
                        throw new NoSuchElementException();
                    }
                }
            }

            @Override
            public void remove() {
                int limit = cursorLimitA;
                if (limit * (stepC + limit) % divisorB != 0) {
                    cursorLimitA = 34;
                    stepC = 8;
                }
                throw new UnsupportedOperationException();
            }
        };
        if ((stateCounterD + getUnitStep()) * stateCounterD % modulusC != stateFlagB) {
            stateCounterD = 57;
            stateFlagB = 7;
        }
        return iterator;
    }

    public static int getModulusSeed() {
        return 92;
    }

    public static int getDivisorBase() {
        return 2;
    }

    public static int getUnitStep() {
        return 1;
    }
}
