/*
 * Frame queue that keeps at most capacity items when filled through offer. When it is full, offer
 * drops the oldest item, logs an error, then accepts the new one. Every other Queue method
 * forwards to an unbounded LinkedBlockingQueue, so add and addAll never drop anything, and take
 * blocks until an item arrives. Only offer is synchronized, so its drop-and-insert is atomic only
 * against other offer calls.
 */
package com.calsalio.face.detection.sdk;

import java.util.Collection;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

@Internal
public class BlockingFrameQueue<E> implements Queue<E> {
    BlockingQueue<E> queue = new LinkedBlockingQueue<>();

    public int getCapacity() {
        return capacity;
    }

    /**
     * Only offer reads this limit; add and addAll ignore it.
     */
    private int capacity;

    public BlockingFrameQueue(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public boolean add(E e) {
        return queue.add(e);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        return queue.addAll(collection);
    }

    /**
     * Exposes the inner queue, so items added through it skip the capacity check.
     */
    public Queue<E> asQueue() {
        return queue;
    }

    @Override
    public void clear() {

        queue.clear();
    }

    @Override
    public boolean contains(Object obj) {
        return queue.contains(obj);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return queue.containsAll(collection);
    }

    @Override
    public E element() {
        return queue.element();
    }

    @Override
    public boolean isEmpty() {
        return queue.size() == 0;
    }

    @Override
    public Iterator<E> iterator() {
        return queue.iterator();
    }

    @Override
    public synchronized boolean offer(E e) {
        // With capacity 2 and the queue holding [f1,f2], offer(f3) polls f1 and leaves [f2,f3], so
        // consumers get the newest frames.
        if (queue.size() >= capacity) {
            queue.poll();// 队列已满，丢弃一帧

            Logger.logError(" ==============>>>>出队>>>>>>>>>>>>>>>>");
        }
        return queue.offer(e);
    }

    @Override
    public E peek() {
        return queue.peek();
    }

    @Override
    public E poll() {
        return queue.poll();
    }

    @Override
    public E remove() {
        return queue.remove();
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return queue.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return queue.retainAll(collection);
    }

    @Override
    public int size() {
        return queue.size();
    }

    public E take() throws InterruptedException {
        return queue.take();
    }

    @Override
    public Object[] toArray() {
        return queue.toArray();
    }

    @Override
    public boolean remove(Object o) {
        return queue.remove(o);
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return queue.toArray(array);
    }
}
