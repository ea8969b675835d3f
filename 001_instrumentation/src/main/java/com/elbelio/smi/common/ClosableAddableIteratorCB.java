package com.elbelio.smi.common;

import javax.wbem.WBEMException;

import com.ws.wbem.CloseableAddableIterator;

/**
 * Passes results on to a server result stream (CloseableAddableIterator), which a reader
 * iterates as they come.
 */
public class ClosableAddableIteratorCB<E> extends CustomCloseableIterator<E> {

	private final CloseableAddableIterator<E> mIter;

	/**
	 * Results go to a new stream, read back with getWrappedCloseableAddableIter().
	 */
	public ClosableAddableIteratorCB() {
		this(new CloseableAddableIterator<E>());
	}

	/**
	 * Results go to the stream given (e.g. the one the server reads).
	 */
	public ClosableAddableIteratorCB(CloseableAddableIterator<E> iter) {
		mIter = iter;
	}

	public CloseableAddableIterator<E> getWrappedCloseableAddableIter() {
		return mIter;
	}

	@Override
	protected void addElement(E element) {
		mIter.add(element);
	}

	@Override
	public void done() {
		mIter.done();
	}

	@Override
	public void setException(WBEMException we) {
		// The exception is kept for getException() and also passed to the stream, so its reader
		// sees it too.
		super.setException(we);
		mIter.setException(we);
	}

	@Override
	public void close() {
		// The stream is ended as well, so it is also finished after a failure.
		super.close();
		mIter.done();
	}
}
