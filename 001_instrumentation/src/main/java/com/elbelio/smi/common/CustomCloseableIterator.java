package com.elbelio.smi.common;

import javax.wbem.WBEMException;

/**
 * Receiver of results produced by the provider's lookups and enumerations. A producer adds each
 * element, then calls done(), or setException() and close() on failure. Subclasses decide where
 * the elements go (a server result stream, a list).
 */
public abstract class CustomCloseableIterator<E> {

	private boolean closed;

	private WBEMException exception;

	/**
	 * Adds one element. Elements added after close() are dropped.
	 */
	@SuppressWarnings("unchecked")
	public void add(Object element) {
		// After close(), elements are dropped without notice.
		if (!closed) {
			// The cast is not checked at runtime because E is erased. A wrong element type fails
			// only where it is read back as E.
			addElement((E) element);
		}
	}

	/**
	 * Stores one element where the subclass keeps its results.
	 */
	protected abstract void addElement(E element);

	/**
	 * Marks the end of the results.
	 */
	public abstract void done();

	public void setException(WBEMException we) {
		exception = we;
	}

	public WBEMException getException() {
		return exception;
	}

	public void close() {
		closed = true;
	}

	public boolean isClosed() {
		return closed;
	}
}
