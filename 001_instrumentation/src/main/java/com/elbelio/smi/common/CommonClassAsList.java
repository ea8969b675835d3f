package com.elbelio.smi.common;

import java.util.LinkedList;

/**
 * Collects results in a list, read with getReturnValue() once the producer is done.
 */
public class CommonClassAsList<E> extends CustomCloseableIterator<E> {

	private final LinkedList<E> mList = new LinkedList<E>();

	private boolean mDone;

	@Override
	protected void addElement(E element) {
		mList.add(element);
	}

	@Override
	public void done() {
		// This only sets the flag. add() keeps accepting elements until close().
		mDone = true;
	}

	public boolean isDone() {
		return mDone;
	}

	/**
	 * This returns the list itself, not a copy. Read it after done().
	 */
	public LinkedList<E> getReturnValue() {
		return mList;
	}
}
