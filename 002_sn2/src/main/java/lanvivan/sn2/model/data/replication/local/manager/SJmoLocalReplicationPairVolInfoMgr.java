/*
 * Maps local replication pair-volume records to LDEV ids through an array, and each access is
 * guarded by the LDEV utility's id check. The constructor rejects a null array and otherwise
 * adopts it by reference, as does the list setter, so later single-record stores write into the
 * caller's array. Copies come in two depths: list reads share the records in a fresh array, while
 * clone() gives the clone its own record clones, and clone(byte) also sets the data mode.
 */
package lanvivan.sn2.model.data.replication.local.manager;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataMgr_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

public class SJmoLocalReplicationPairVolInfoMgr
	extends SJmoModelData_Base
	implements SJmoDataMgr_IF {

	private static final long serialVersionUID = 2244274409295344693L;

	/**
	 * Its size comes from SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC, but the constructor swaps in the
	 * array it is given.
	 */
	private	SJmoLocalReplicationPairVolInfo[]	localReplicationPairVolInfoList
				= new SJmoLocalReplicationPairVolInfo[	SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC	];

	public SJmoLocalReplicationPairVolInfoMgr(SJmoLocalReplicationPairVolInfo[] pairVolInfoList) {
		if (null != pairVolInfoList) {
			this.localReplicationPairVolInfoList = pairVolInfoList;
		} else {
			throw SJmoUtility.getException(201,
					23,
					107000,
					getClass().getSimpleName(),
					"Constructor");
		}
	}

	public SJmoLocalReplicationPairVolInfo getLocalReplicationPairVolInfo(int iLdevId) {
		SJmoLocalReplicationPairVolInfo retPairInfo = null;
		// An id the LDEV check rejects gives null, and so does a valid id whose slot is empty.
		if(SJmoLdevUtility.isValidLdevId(iLdevId)) {
			retPairInfo = this.localReplicationPairVolInfoList[iLdevId];
		}
		return retPairInfo;
	}
	public SJmoLocalReplicationPairVolInfo getLocalReplicationPairVolInfo(SJmoLdevIndex ldevIdx) {
		// Only unwraps the index, so the same check and null result as the int overload apply.
		return getLocalReplicationPairVolInfo(ldevIdx.getIndex());
	}
	public SJmoLocalReplicationPairVolInfo[] getLocalReplicationPairVolInfoList() {
		// Returns a fresh array that references the same records; callers may reorder or clear it
		// without affecting this manager.
		return localReplicationPairVolListCopy(this.localReplicationPairVolInfoList);
	}

	public void setLocalReplicationPairVolInfoList(SJmoLocalReplicationPairVolInfo[] pairVolInfoList) {
		this.localReplicationPairVolInfoList = pairVolInfoList;
	}

	public void setLocalReplicationPairVolInfo(SJmoLocalReplicationPairVolInfo pairInfo) {

		// Stores by the record's own LDEV index, so a second record with the same index replaces
		// the first; an index the check rejects is logged and nothing is stored.
		if (SJmoLdevUtility.isValidLdevId(pairInfo.getIndex())) {
			this.localReplicationPairVolInfoList[pairInfo.getIndex()] = pairInfo;
		} else {
			SJmoUtility.putLogDetail(getClass().getSimpleName(), "setLocalReplicationPairVolInfo",
					"LDEV Index = " + pairInfo.getIndex());
		}
	}

	//////////////////////////////////////////////////////
	//	local methods
	//////////////////////////////////////////////////////
	private SJmoLocalReplicationPairVolInfo[] getShallowLocalReplicationPairVolInfoList() {
		return this.localReplicationPairVolInfoList;
	}

	private SJmoLocalReplicationPairVolInfo[] localReplicationPairVolListCopy(SJmoLocalReplicationPairVolInfo[] localReplicaPairVolList) {
		return localReplicaPairListClone(localReplicaPairVolList, false);
	}

	private SJmoLocalReplicationPairVolInfo[] localReplicationPairVolListDeepCopy(SJmoLocalReplicationPairVolInfo[] localReplicaPairVolList) {
		return localReplicaPairListClone(localReplicaPairVolList, true);
	}

	/**
	 * The loop visits every slot once. With the flag off, a slot is copied as a reference; with it
	 * on, a non-null record is cloned. When a clone throws, the loop logs the slot number and
	 * continues, leaving that slot null, so one failing record does not stop the rest from being
	 * copied.
	 */
	private SJmoLocalReplicationPairVolInfo[] localReplicaPairListClone(SJmoLocalReplicationPairVolInfo[] srcList, boolean bPairVolInfoDeepCopy) {
		SJmoLocalReplicationPairVolInfo[] retList = null;
		if (null != srcList) {
			retList = new SJmoLocalReplicationPairVolInfo[srcList.length];
			int iSrcCnt = 0;
			while (iSrcCnt < srcList.length) {
				if (bPairVolInfoDeepCopy) {
					if (null != srcList[iSrcCnt]) {
						try {
							retList[iSrcCnt] = (SJmoLocalReplicationPairVolInfo)((SJmoLocalReplicationPairVolInfo)srcList[iSrcCnt].clone());
						} catch (Exception exp) {
							SJmoUtility.putLogDetail(getClass().getSimpleName(), "localReplicaPairListClone",
									"clone failed iSrcCnt = " + iSrcCnt + exp.toString());
						}
					}
				} else {
					retList[iSrcCnt] = srcList[iSrcCnt];
				}
				iSrcCnt++;
			}
		} else {
			SJmoUtility.putLogDetail(getClass().getSimpleName(), "localReplicaPairListClone",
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
			// Goes straight to the base-class clone and skips the override below, so the records
			// are shared rather than cloned.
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
		SJmoLocalReplicationPairVolInfoMgr retObj
							= (SJmoLocalReplicationPairVolInfoMgr)super.clone();
		retObj.setLocalReplicationPairVolInfoList
						(retObj.localReplicationPairVolListDeepCopy(retObj.getShallowLocalReplicationPairVolInfoList()));
		return retObj;
	}
	@Override
	public	Object	clone	(byte	byDataMode)	throws CloneNotSupportedException	{
		SJmoModelData_Base	retObj	=	(SJmoModelData_Base)this.clone	();
		retObj.setIDataMode	(byDataMode);
		return retObj;
	}
}
