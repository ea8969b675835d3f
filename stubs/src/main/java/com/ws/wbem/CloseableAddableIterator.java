/* Stand-in for the WBEM server's provider SDK (outside code we can't have): written from its callers. */
package com.ws.wbem;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;

import javax.wbem.WBEMException;

/**
 * A result stream between a producer (a provider filling in results) and a consumer (the server or
 * a caller reading them). The producer calls {@link #add} for each element and {@link #done} at
 * the end, or {@link #setException} on failure; the consumer iterates, and {@link #hasNext} waits
 * until an element is there or the producer has finished. {@link #close} ends the stream from
 * either side: later elements are dropped.
 */
public class CloseableAddableIterator<E> implements Iterator<E> {

	private final LinkedList<E> queue = new LinkedList<E>();

	private boolean done;

	private boolean closed;

	private WBEMException exception;

	/**
	 * Adds an element for the consumer. Ignored once the stream is closed.
	 */
	public synchronized void add(E element) {
		if (!closed) {
			queue.add(element);
			notifyAll();
		}
	}

	/**
	 * Marks the end of the results.
	 */
	public synchronized void done() {
		done = true;
		notifyAll();
	}

	/**
	 * Records the failure of the producer; the consumer sees it from {@link #getException}.
	 */
	public synchronized void setException(WBEMException exception) {
		this.exception = exception;
		notifyAll();
	}

	public synchronized WBEMException getException() {
		return exception;
	}

	/**
	 * Ends the stream: elements not read yet are dropped, later ones are ignored.
	 */
	public synchronized void close() {
		closed = true;
		queue.clear();
		notifyAll();
	}

	public synchronized boolean isClosed() {
		return closed;
	}

	/**
	 * Waits until an element is there (true) or the producer has finished, failed or the stream was
	 * closed (false).
	 */
	public synchronized boolean hasNext() {
		while (queue.isEmpty() && !done && !closed && null == exception) {
			try {
				wait();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return false;
			}
		}
		return !queue.isEmpty();
	}

	public synchronized E next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		return queue.removeFirst();
	}

	public void remove() {
		throw new UnsupportedOperationException("remove");
	}
}
