/*
 * Holds one set of pair and table counts, copied in the constructor from an MRCFgetPairStatusEx,
 * plus one count computed by summing the pair numbers of an SJmoTiPvolStatus. After construction,
 * each count is read and replaced through its own getter and setter, with no checks. Every field
 * starts at -1, but a successful construction overwrites all fifteen, because the constructor
 * either sets every one or throws. clone(byte) clones through clone() and then stamps the copy
 * with the given data mode.
 */
package lanvivan.sn2.model.data.replication.local;

import lanvivan.serverux.dataimpl.MRCFgetPairStatusEx;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;

public class SJmoLocalReplicationSummary extends SJmoModelData_Base {

	private static final long serialVersionUID = -6751643358933991808L;

	private int iSiPairNum = -1;

	private int iSiMfPairNum = -1;

	/**
	 * Unlike the other counts, this one does not come from the pair status. It is the total from
	 * getTiPairNum over the SJmoTiPvolInfo entries.
	 */
	private int iQsPairNum = -1;

	private int iSiReservedVolNum = -1;

	private int iSiMfReservedVolNum = -1;

	/**
	 * Filled from the pair status's getSetParam value, which is not a getter with a matching name.
	 */
	private int iSupportBit = -1;

	private int iMaxPairNum = -1;

	private int iAllPairTblNum = -1;

	private int iRemainderPairTblNum = -1;

	private int iAllDiffTblNum = -1;

	private int iRemainderDiffTblNum = -1;

	private int iFcv2ReltNum = -1;

	private int iFcPairNum = -1;

	private int iSiAllPairTblNum = -1;

	private int iSiRemainderPairTblNum = -1;

	/**
	 * A null pairStat throws the exception built by SJmoUtility.getException, so no partly filled
	 * object is returned. A null tiPvolStatus is accepted and gives a summed count of 0.
	 */
	public SJmoLocalReplicationSummary(MRCFgetPairStatusEx pairStat, SJmoTiPvolStatus tiPvolStatus) {
		if (null != pairStat) {
			this.setISiPairNum(pairStat.getISiPairNum());
			this.setISiMfPairNum(pairStat.getISiMfPairNum());
			this.setISiReservedVolNum(pairStat.getISiRsvNum());

			this.setISiMfReservedVolNum(pairStat.getISimfRsvNum());
			this.setISupportBit(pairStat.getSetParam());
			this.setIMaxPairNum(pairStat.getMaxPairNum());
			this.setIAllPairTblNum(pairStat.getIAllPairTblNum());
			this.setIRemainderPairTblNum(pairStat.getIRemainderPairTblNum());
			this.setIAllDiffTblNum(pairStat.getIAllDiffTblNum());
			this.setIRemainderDiffTblNum(pairStat.getIRemainderDiffTblNum());
			this.setIFcv2ReltNum(pairStat.getIFcv2ReltNum());
			this.setIFcPairNum(pairStat.getIFcPairNum());
			this.setISiRemainderPairTblNum(pairStat.getiSiRemainderPairTblNum());
			this.setISiAllPairTblNum(pairStat.getSiAllPairTblNum());

			// Only the total across all entries is kept. For example, entries with pair numbers 3
			// and 5 store 8.
			this.setIQsPairNum(getTiPairNum(tiPvolStatus));

		} else {
			throw SJmoUtility.getException(201, 23, 107000,
					getClass().getSimpleName(), "Constructor");
		}
	}

	/**
	 * Adds getPairnum of every entry in order and returns 0 when the status is null. Each += adds
	 * a long pair number and narrows the result back to int. An entry whose pair number was never
	 * set still holds -1, so entries 3 and unset give 2.
	 */
	private int getTiPairNum(SJmoTiPvolStatus tiPvolStatus) {
		int retNum = 0;

		if (tiPvolStatus != null) {
			SJmoTiPvolInfo[] tiPvolInfoArray = tiPvolStatus.getTiPvolInfo();
			for (SJmoTiPvolInfo rootInfo : tiPvolInfoArray) {
				retNum += rootInfo.getPairnum();
			}
		}

		return retNum;
	}

	public int getISiPairNum() {
		return iSiPairNum;
	}

	public void setISiPairNum(int siPairNum) {
		iSiPairNum = siPairNum;
	}

	public int getISiMfPairNum() {
		return iSiMfPairNum;
	}

	public void setISiMfPairNum(int siMfPairNum) {
		iSiMfPairNum = siMfPairNum;
	}

	public int getIQsPairNum() {
		return iQsPairNum;
	}

	public void setIQsPairNum(int qsPairNum) {
		iQsPairNum = qsPairNum;
	}

	public int getISiReservedVolNum() {
		return iSiReservedVolNum;
	}

	public void setISiReservedVolNum(int siReservedVolNum) {
		iSiReservedVolNum = siReservedVolNum;
	}

	public int getISiMfReservedVolNum() {
		return iSiMfReservedVolNum;
	}

	public void setISiMfReservedVolNum(int siMfReservedVolNum) {
		iSiMfReservedVolNum = siMfReservedVolNum;
	}

	public int getISupportBit() {
		return iSupportBit;
	}

	public void setISupportBit(int supportBit) {
		iSupportBit = supportBit;
	}

	public int getIMaxPairNum() {
		return iMaxPairNum;
	}

	public void setIMaxPairNum(int maxPairNum) {
		iMaxPairNum = maxPairNum;
	}

	public int getIAllPairTblNum() {
		return iAllPairTblNum;
	}

	public void setIAllPairTblNum(int allPairTblNum) {
		iAllPairTblNum = allPairTblNum;
	}

	public int getIRemainderPairTblNum() {
		return iRemainderPairTblNum;
	}

	public void setIRemainderPairTblNum(int remainderPairTblNum) {
		iRemainderPairTblNum = remainderPairTblNum;
	}

	public int getIAllDiffTblNum() {
		return iAllDiffTblNum;
	}

	public void setIAllDiffTblNum(int allDiffTblNum) {
		iAllDiffTblNum = allDiffTblNum;
	}

	public int getIRemainderDiffTblNum() {
		return iRemainderDiffTblNum;
	}

	public void setIRemainderDiffTblNum(int remainderDiffTblNum) {
		iRemainderDiffTblNum = remainderDiffTblNum;
	}

	public int getIFcv2ReltNum() {
		return iFcv2ReltNum;
	}

	public void setIFcv2ReltNum(int fcv2ReltNum) {
		iFcv2ReltNum = fcv2ReltNum;
	}

	public int getIFcPairNum() {
		return iFcPairNum;
	}

	public void setIFcPairNum(int fcPairNum) {
		iFcPairNum = fcPairNum;
	}

	public int getISiAllPairTblNum() {
		return iSiAllPairTblNum;
	}

	public void setISiAllPairTblNum(int siAllPairTblNum) {
		iSiAllPairTblNum = siAllPairTblNum;
	}

	public int getISiRemainderPairTblNum() {
		return iSiRemainderPairTblNum;
	}

	public void setISiRemainderPairTblNum(int siRemainderPairTblNum) {
		iSiRemainderPairTblNum = siRemainderPairTblNum;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * Calls clone(), then sets byDataMode on the returned copy through setIDataMode before
	 * returning it.
	 */
	@Override
	public Object clone(byte byDataMode) throws CloneNotSupportedException {
		SJmoModelData_Base retObj = (SJmoModelData_Base) this.clone();
		retObj.setIDataMode(byDataMode);
		return retObj;
	}

}
