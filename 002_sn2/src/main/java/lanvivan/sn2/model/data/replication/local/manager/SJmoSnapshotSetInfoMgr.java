/*
 * Stores snapshot-set records in an array whose position is the snapshot-set id, and the
 * replication utility decides which ids may be read or written. A caller's array, given at
 * construction or through the list setter, is adopted rather than copied, and it must not be null
 * at construction. getSnapshotSetInfoList returns a new array over the same records. clone() gives
 * the clone cloned records, and clone(byte) also applies a data mode.
 */
package lanvivan.sn2.model.data.replication.local.manager;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataMgr_IF;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetIndex;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.util.SJmoReplicationUtility;

public class SJmoSnapshotSetInfoMgr
	extends	SJmoModelData_Base
	implements SJmoDataMgr_IF	{
	private	static	final	long	serialVersionUID	= -2024054719663308815L;

	/**
	 * This array is discarded in favour of the constructor's argument, whose length is the one
	 * that matters.
	 */
	private	SJmoSnapshotSetInfo[]	snapShotSetInfoList
		= new SJmoSnapshotSetInfo[	2048	];

	public	SJmoSnapshotSetInfoMgr(SJmoSnapshotSetInfo[] snapshotSetInfoList) {
		if (null != snapshotSetInfoList) {
			this.snapShotSetInfoList = snapshotSetInfoList;
		} else {
			throw SJmoUtility.getException(201,
										23,
										107000,
										getClass().getSimpleName(),
										"Constructor");
		}
	}

	public SJmoSnapshotSetInfo getSnapshotSetInfo(int iSnapshotSetId) {
		SJmoSnapshotSetInfo retSnapshotSetInfo = null;
		if(SJmoReplicationUtility.isValidSnapshotSetId(iSnapshotSetId)) {
			// Out-of-range ids never reach the array and yield null.
			retSnapshotSetInfo = this.snapShotSetInfoList[iSnapshotSetId];
		}
		return retSnapshotSetInfo;
	}

	public SJmoSnapshotSetInfo getSnapshotSetInfo(SJmoSnapshotSetIndex snapshotSetIdx) {
		return getSnapshotSetInfo(snapshotSetIdx.getIndex());
	}

	public SJmoSnapshotSetInfo[] getSnapshotSetInfoList() {
		return snapshotSetInfoListCopy(this.snapShotSetInfoList);
	}

	public void setSnapshotSetInfoList(SJmoSnapshotSetInfo[] snapshotSetList) {
		this.snapShotSetInfoList = snapshotSetList;
	}

	public void setSnapshotSetInfo(SJmoSnapshotSetInfo snapshotSetInfo) {

		// The record chooses its own slot through getIndex(); an index that fails the check is
		// written to the log instead of the array.
		if (SJmoReplicationUtility.isValidSnapshotSetId(snapshotSetInfo.getIndex())) {
			this.snapShotSetInfoList[snapshotSetInfo.getIndex()] = snapshotSetInfo;
		} else {
			SJmoUtility.putLogDetail(getClass().getSimpleName(), "setSnapshotSetInfo",
					"SnapshotSet Index = " + snapshotSetInfo.getIndex());
		}
	}
    //////////////////////////////////////////////////////
    //  local methods
    //////////////////////////////////////////////////////
	private SJmoSnapshotSetInfo[] getShallowSnapshotSetnfoList() {
		return this.snapShotSetInfoList;
	}

	private SJmoSnapshotSetInfo[] snapshotSetInfoListCopy(SJmoSnapshotSetInfo[] snapshotSetInfoList) {
		return snapshotSetInfoListClone(snapshotSetInfoList, false);
	}

	private SJmoSnapshotSetInfo[] snapshotSetInfoListDeepCopy(SJmoSnapshotSetInfo[] snapshotSetInfoList) {
		return snapshotSetInfoListClone(snapshotSetInfoList, true);
	}

	/**
	 * Copies slot for slot into an array of equal length. In deep mode, a slot whose clone throws
	 * is logged with its position and left null. Empty slots stay null in both modes, and a null
	 * source yields null after a log entry.
	 */
	private SJmoSnapshotSetInfo[] snapshotSetInfoListClone(SJmoSnapshotSetInfo[] srcList, boolean bSnapshotSetnfoDeepCopy) {
		SJmoSnapshotSetInfo[] retList = null;
		if (null != srcList) {
			retList = new SJmoSnapshotSetInfo[srcList.length];
			int iSrcCnt = 0;
			while (iSrcCnt < srcList.length) {
				if (bSnapshotSetnfoDeepCopy) {
					if (null != srcList[iSrcCnt]) {
						try {
							retList[iSrcCnt] = (SJmoSnapshotSetInfo)((SJmoSnapshotSetInfo)srcList[iSrcCnt].clone());
						} catch (Exception exp) {
							SJmoUtility.putLogDetail(getClass().getSimpleName(), "snapshotSetInfoListClone",
									"clone failed iSrcCnt = " + iSrcCnt + exp.toString());
						}
					}
				} else {
					retList[iSrcCnt] = srcList[iSrcCnt];
				}
				iSrcCnt++;
			}
		} else {
			SJmoUtility.putLogDetail(getClass().getSimpleName(), "snapshotSetInfoListClone",
					"srcList is null.");
		}
		return retList;
	}
    //////////////////////////////////////////////////////
    //　中でObje持っていたらcloneできるようにお願い
    //////////////////////////////////////////////////////
	@Override
	public Object getToOutSideObj() {
		Object retObj = null;
		try {
			// Uses the base-class clone directly, so snapshotSetInfoListDeepCopy is not run for
			// this copy.
			retObj = super.clone();
		} catch (Exception e) {
			SJmoUtility.putLogDetail(getClass().getSimpleName(), "getToOutSideObj",
					"clone failed" + e.toString());
		}
		return retObj;
	}
    //　中でObje持っていたらcloneできるようにお願い
	@Override
	public Object	clone() throws CloneNotSupportedException {
		SJmoSnapshotSetInfoMgr retObj
							= (SJmoSnapshotSetInfoMgr)super.clone();
		// Gives the clone its own array of cloned records, so changing a record through the clone
		// leaves the original's record as it was.
		retObj.setSnapshotSetInfoList
						(retObj.snapshotSetInfoListDeepCopy(retObj.getShallowSnapshotSetnfoList()));
		return retObj;
	}
	@Override
	public	Object	clone	(byte	byDataMode)	throws CloneNotSupportedException	{
		// clone() runs first, so the data mode is set on an object whose records are already
		// cloned.
		SJmoModelData_Base	retObj	=	(SJmoModelData_Base)this.clone	();
		retObj.setIDataMode	(byDataMode);
		return retObj;
	}

}
