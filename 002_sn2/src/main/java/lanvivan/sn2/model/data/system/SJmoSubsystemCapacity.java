/*
 * Turns a device DISKgetLDEVCapacity2 result into sixteen values. Each value pair is a long
 * capacity and an int count, one pair for every mix of MF or open, internal or external, and
 * allocated, reserved or unallocated. MF carries only the allocated pairs, so it has four values
 * against twelve for open. The constructor taking Object checks the type, casts, and copies all
 * sixteen through the setters. The no-argument constructor leaves every value at -1. A pool
 * summary travels with the object, but neither constructor fills it; it is set only through
 * setPoolSummary.
 */
package lanvivan.sn2.model.data.system;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;
import lanvivan.serverux.dataimpl.DISKgetLDEVCapacity2;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <PRE>
 * モデルデータ(SJmoSubsystemCapacity)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoSubsystemCapacity extends SJmoModelData_Base {

	/**
	 * The two MF pairs come first. A capacity or count keeps -1 only when the object was made with
	 * the no-argument constructor and its setter was never called, so -1 can be told apart from a
	 * real zero read from the device.
	 */
	private long mFExternalAllocCapa = -1L;

	public long getMFExternalAllocCapa() {
		return mFExternalAllocCapa;
	}

	public void setMFExternalAllocCapa(long mFExternalAllocCapa) {
		this.mFExternalAllocCapa = mFExternalAllocCapa;
	}

	private int mFExternalAllocCnt = -1;

	public int getMFExternalAllocCnt() {
		return mFExternalAllocCnt;
	}

	public void setMFExternalAllocCnt(int mFExternalAllocCnt) {
		this.mFExternalAllocCnt = mFExternalAllocCnt;
	}

	private long mFInternalAllocCapa = -1L;

	public long getMFInternalAllocCapa() {
		return mFInternalAllocCapa;
	}

	public void setMFInternalAllocCapa(long mFInternalAllocCapa) {
		this.mFInternalAllocCapa = mFInternalAllocCapa;
	}

	private int mFInternalAllocCnt = -1;

	public int getMFInternalAllocCnt() {
		return mFInternalAllocCnt;
	}

	public void setMFInternalAllocCnt(int mFInternalAllocCnt) {
		this.mFInternalAllocCnt = mFInternalAllocCnt;
	}

	/**
	 * The open values run as six pairs: external then internal, each with allocated, reserved and
	 * unallocated, a long capacity followed by its int count.
	 */
	private long openExternalAllocCapa = -1L;

	public long getOpenExternalAllocCapa() {
		return openExternalAllocCapa;
	}

	public void setOpenExternalAllocCapa(long openExternalAllocCapa) {
		this.openExternalAllocCapa = openExternalAllocCapa;
	}

	private int openExternalAllocCnt = -1;

	public int getOpenExternalAllocCnt() {
		return openExternalAllocCnt;
	}

	public void setOpenExternalAllocCnt(int openExternalAllocCnt) {
		this.openExternalAllocCnt = openExternalAllocCnt;
	}

	private long openExternalReservedCapa = -1L;

	public long getOpenExternalReservedCapa() {
		return openExternalReservedCapa;
	}

	public void setOpenExternalReservedCapa(long openExternalReservedCapa) {
		this.openExternalReservedCapa = openExternalReservedCapa;
	}

	private int openExternalReservedCnt = -1;

	public int getOpenExternalReservedCnt() {
		return openExternalReservedCnt;
	}

	public void setOpenExternalReservedCnt(int openExternalReservedCnt) {
		this.openExternalReservedCnt = openExternalReservedCnt;
	}

	private long openExternalUnallocCapa = -1L;

	public long getOpenExternalUnallocCapa() {
		return openExternalUnallocCapa;
	}

	public void setOpenExternalUnallocCapa(long openExternalUnallocCapa) {
		this.openExternalUnallocCapa = openExternalUnallocCapa;
	}

	private int openExternalUnallocCnt = -1;

	public int getOpenExternalUnallocCnt() {
		return openExternalUnallocCnt;
	}

	public void setOpenExternalUnallocCnt(int openExternalUnallocCnt) {
		this.openExternalUnallocCnt = openExternalUnallocCnt;
	}

	private long openInternalAllocCapa = -1L;

	public long getOpenInternalAllocCapa() {
		return openInternalAllocCapa;
	}

	public void setOpenInternalAllocCapa(long openInternalAllocCapa) {
		this.openInternalAllocCapa = openInternalAllocCapa;
	}

	private int openInternalAllocCnt = -1;

	public int getOpenInternalAllocCnt() {
		return openInternalAllocCnt;
	}

	public void setOpenInternalAllocCnt(int openInternalAllocCnt) {
		this.openInternalAllocCnt = openInternalAllocCnt;
	}

	private long openInternalReservedCapa = -1L;

	public long getOpenInternalReservedCapa() {
		return openInternalReservedCapa;
	}

	public void setOpenInternalReservedCapa(long openInternalReservedCapa) {
		this.openInternalReservedCapa = openInternalReservedCapa;
	}

	private int openInternalReservedCnt = -1;

	public int getOpenInternalReservedCnt() {
		return openInternalReservedCnt;
	}

	public void setOpenInternalReservedCnt(int openInternalReservedCnt) {
		this.openInternalReservedCnt = openInternalReservedCnt;
	}

	private long openInternalUnallocCapa = -1L;

	public long getOpenInternalUnallocCapa() {
		return openInternalUnallocCapa;
	}

	public void setOpenInternalUnallocCapa(long openInternalUnallocCapa) {
		this.openInternalUnallocCapa = openInternalUnallocCapa;
	}

	private int openInternalUnallocCnt = -1;

	public int getOpenInternalUnallocCnt() {
		return openInternalUnallocCnt;
	}

	public void setOpenInternalUnallocCnt(int openInternalUnallocCnt) {
		this.openInternalUnallocCnt = openInternalUnallocCnt;
	}

	/** DPプールの概要(プールの容量を含む) */
	private SJmoPoolSummary poolSummary = null;

	/**
	 * Leaves all sixteen values at -1 and the pool summary null, for code that fills fields one at
	 * a time through the setters.
	 */
	public SJmoSubsystemCapacity() {
	}

	/**
	 * 装置のLDEV容量情報から作る。
	 * @param rmiObj 装置のLDEV容量情報(DISKgetLDEVCapacity2)
	 */
	public SJmoSubsystemCapacity(Object rmiObj) throws SJmoException {
		// instanceof is false for null too, so a null argument and an object of any other type
		// both end in the same SJmoException before any value is copied.
		if (!(rmiObj instanceof DISKgetLDEVCapacity2)) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoSubsystemCapacity", "SJmoSubsystemCapacity");
		}
		// Each setter stores one field and nothing else, so the copy order below only follows the
		// field list and no copy depends on another.
		DISKgetLDEVCapacity2 cap = (DISKgetLDEVCapacity2) rmiObj;
		this.setMFExternalAllocCapa(cap.getMFExternalAllocCapa());
		this.setMFExternalAllocCnt(cap.getMFExternalAllocCnt());
		this.setMFInternalAllocCapa(cap.getMFInternalAllocCapa());
		this.setMFInternalAllocCnt(cap.getMFInternalAllocCnt());
		this.setOpenExternalAllocCapa(cap.getOpenExternalAllocCapa());
		this.setOpenExternalAllocCnt(cap.getOpenExternalAllocCnt());
		this.setOpenExternalReservedCapa(cap.getOpenExternalReservedCapa());
		this.setOpenExternalReservedCnt(cap.getOpenExternalReservedCnt());
		this.setOpenExternalUnallocCapa(cap.getOpenExternalUnallocCapa());
		this.setOpenExternalUnallocCnt(cap.getOpenExternalUnallocCnt());
		this.setOpenInternalAllocCapa(cap.getOpenInternalAllocCapa());
		this.setOpenInternalAllocCnt(cap.getOpenInternalAllocCnt());
		this.setOpenInternalReservedCapa(cap.getOpenInternalReservedCapa());
		this.setOpenInternalReservedCnt(cap.getOpenInternalReservedCnt());
		this.setOpenInternalUnallocCapa(cap.getOpenInternalUnallocCapa());
		this.setOpenInternalUnallocCnt(cap.getOpenInternalUnallocCnt());
	}

	/**
	 * Returns null until setPoolSummary has been called, because the device result copied by the
	 * constructor holds no pool summary.
	 */
	public SJmoPoolSummary getPoolSummary() {
		return poolSummary;
	}

	/**
	 * Stores the reference as given, null included, and getPoolSummary returns that same object.
	 */
	public void setPoolSummary(SJmoPoolSummary poolSummary) {
		this.poolSummary = poolSummary;
	}
}
