/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class DISKgetLDEVCapacity2 implements Serializable {

	private static final long serialVersionUID = 1L;

	private long mFExternalAllocCapa;

	private int mFExternalAllocCnt;

	private long mFInternalAllocCapa;

	private int mFInternalAllocCnt;

	private long openExternalAllocCapa;

	private int openExternalAllocCnt;

	private long openExternalReservedCapa;

	private int openExternalReservedCnt;

	private long openExternalUnallocCapa;

	private int openExternalUnallocCnt;

	private long openInternalAllocCapa;

	private int openInternalAllocCnt;

	private long openInternalReservedCapa;

	private int openInternalReservedCnt;

	private long openInternalUnallocCapa;

	private int openInternalUnallocCnt;

	public long getMFExternalAllocCapa() {
		return mFExternalAllocCapa;
	}

	public int getMFExternalAllocCnt() {
		return mFExternalAllocCnt;
	}

	public long getMFInternalAllocCapa() {
		return mFInternalAllocCapa;
	}

	public int getMFInternalAllocCnt() {
		return mFInternalAllocCnt;
	}

	public long getOpenExternalAllocCapa() {
		return openExternalAllocCapa;
	}

	public int getOpenExternalAllocCnt() {
		return openExternalAllocCnt;
	}

	public long getOpenExternalReservedCapa() {
		return openExternalReservedCapa;
	}

	public int getOpenExternalReservedCnt() {
		return openExternalReservedCnt;
	}

	public long getOpenExternalUnallocCapa() {
		return openExternalUnallocCapa;
	}

	public int getOpenExternalUnallocCnt() {
		return openExternalUnallocCnt;
	}

	public long getOpenInternalAllocCapa() {
		return openInternalAllocCapa;
	}

	public int getOpenInternalAllocCnt() {
		return openInternalAllocCnt;
	}

	public long getOpenInternalReservedCapa() {
		return openInternalReservedCapa;
	}

	public int getOpenInternalReservedCnt() {
		return openInternalReservedCnt;
	}

	public long getOpenInternalUnallocCapa() {
		return openInternalUnallocCapa;
	}

	public int getOpenInternalUnallocCnt() {
		return openInternalUnallocCnt;
	}

	public void setMFExternalAllocCapa(long mFExternalAllocCapa) {
		this.mFExternalAllocCapa = mFExternalAllocCapa;
	}

	public void setMFExternalAllocCnt(int mFExternalAllocCnt) {
		this.mFExternalAllocCnt = mFExternalAllocCnt;
	}

	public void setMFInternalAllocCapa(long mFInternalAllocCapa) {
		this.mFInternalAllocCapa = mFInternalAllocCapa;
	}

	public void setMFInternalAllocCnt(int mFInternalAllocCnt) {
		this.mFInternalAllocCnt = mFInternalAllocCnt;
	}

	public void setOpenExternalAllocCapa(long openExternalAllocCapa) {
		this.openExternalAllocCapa = openExternalAllocCapa;
	}

	public void setOpenExternalAllocCnt(int openExternalAllocCnt) {
		this.openExternalAllocCnt = openExternalAllocCnt;
	}

	public void setOpenExternalReservedCapa(long openExternalReservedCapa) {
		this.openExternalReservedCapa = openExternalReservedCapa;
	}

	public void setOpenExternalReservedCnt(int openExternalReservedCnt) {
		this.openExternalReservedCnt = openExternalReservedCnt;
	}

	public void setOpenExternalUnallocCapa(long openExternalUnallocCapa) {
		this.openExternalUnallocCapa = openExternalUnallocCapa;
	}

	public void setOpenExternalUnallocCnt(int openExternalUnallocCnt) {
		this.openExternalUnallocCnt = openExternalUnallocCnt;
	}

	public void setOpenInternalAllocCapa(long openInternalAllocCapa) {
		this.openInternalAllocCapa = openInternalAllocCapa;
	}

	public void setOpenInternalAllocCnt(int openInternalAllocCnt) {
		this.openInternalAllocCnt = openInternalAllocCnt;
	}

	public void setOpenInternalReservedCapa(long openInternalReservedCapa) {
		this.openInternalReservedCapa = openInternalReservedCapa;
	}

	public void setOpenInternalReservedCnt(int openInternalReservedCnt) {
		this.openInternalReservedCnt = openInternalReservedCnt;
	}

	public void setOpenInternalUnallocCapa(long openInternalUnallocCapa) {
		this.openInternalUnallocCapa = openInternalUnallocCapa;
	}

	public void setOpenInternalUnallocCnt(int openInternalUnallocCnt) {
		this.openInternalUnallocCnt = openInternalUnallocCnt;
	}
}
