/*
 * Keeps consistency-group records in an array slotted by group id, and reads or writes a slot only
 * after the replication utility accepts the id. The constructor and the list setter keep the given
 * array by reference, so single-record writes land in the caller's array. List reads return a new
 * array that shares the same records. clone() gives the copy an array of cloned records, and
 * clone(byte) also sets the data mode.
 */
package lanvivan.sn2.model.data.replication.local.manager;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataMgr_IF;
import lanvivan.sn2.model.data.replication.SJmoConsistencyGroupIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationConsistencyGroupInfo;
import lanvivan.sn2.model.data.util.SJmoReplicationUtility;

public class SJmoLocalReplicationConsistencyGroupInfoMgr
	extends	SJmoModelData_Base
	implements SJmoDataMgr_IF {
	private static final long serialVersionUID = -1067966781784104024L;

	/**
	 * The constructor always replaces this array, so the length in use is that of the array passed
	 * in.
	 */
	private SJmoLocalReplicationConsistencyGroupInfo[] localReplicationCtgInfoList =
		new SJmoLocalReplicationConsistencyGroupInfo[2048];

	/**
	 * A null array is refused by throwing the exception built by SJmoUtility.getException.
	 */
	public SJmoLocalReplicationConsistencyGroupInfoMgr(SJmoLocalReplicationConsistencyGroupInfo[] ctgInfoList) {
		if (null != ctgInfoList) {
			setLocalReplicationCtgInfoList(ctgInfoList);
		}else {
			throw SJmoUtility.getException(201,
					23,
					107000,
					getClass().getSimpleName(),
					"Constructor");
		}

	}

	public SJmoLocalReplicationConsistencyGroupInfo getLocalReplicationCtgInfo(int iCtgId) {
		SJmoLocalReplicationConsistencyGroupInfo retCtgInf = null;
		// A rejected id returns null without touching the array, which is the same result as an
		// empty slot.
		if (SJmoReplicationUtility.isValidLocalReplicationCtgId(iCtgId)) {
			retCtgInf = this.localReplicationCtgInfoList[iCtgId];
		}
		return retCtgInf;
	}

	public SJmoLocalReplicationConsistencyGroupInfo getLocalReplicationCtgInfo(SJmoConsistencyGroupIndex ctgIndex) {
		return getLocalReplicationCtgInfo(ctgIndex.getIndex());
	}

	public SJmoLocalReplicationConsistencyGroupInfo[] getLocalReplicationCtgInfoList() {
		// The result is a new array whose slots point at the same records, so replacing a slot in
		// it leaves this manager untouched, but editing a record through it does not.
		return localReplicationCtgListCopy(this.localReplicationCtgInfoList);
	}

	public void setLocalReplicationCtgInfo(SJmoLocalReplicationConsistencyGroupInfo ctgInfo) {
		// The slot comes from the record's own index: a record with index 7 overwrites slot 7, and
		// a rejected index is only logged.
		if(SJmoReplicationUtility.isValidLocalReplicationCtgId(ctgInfo.getIndex())) {
			this.localReplicationCtgInfoList[ctgInfo.getIndex()] = ctgInfo;
		} else {
			SJmoUtility.putLogDetail(getClass().getSimpleName(), "setLocalReplicationCtgInfo",
					"CTG Index = " + ctgInfo.getIndex());
		}
	}

	public void setLocalReplicationCtgInfoList(SJmoLocalReplicationConsistencyGroupInfo[] ctgInfoList) {
		this.localReplicationCtgInfoList = ctgInfoList;
	}

	//////////////////////////////////////////////////////
	//	local methods
	//////////////////////////////////////////////////////
	private SJmoLocalReplicationConsistencyGroupInfo[] getShallowLocalReplicationCtgInfoList() {
		return this.localReplicationCtgInfoList;
	}

	private SJmoLocalReplicationConsistencyGroupInfo[] localReplicationCtgListCopy(SJmoLocalReplicationConsistencyGroupInfo[] localreplicationCtgList ) {
		return localReplicaCtgListClone(localreplicationCtgList, false);
	}

	private SJmoLocalReplicationConsistencyGroupInfo[] localReplicationCtgListDeepCopy(SJmoLocalReplicationConsistencyGroupInfo[] localreplicationCtgList ) {
		return localReplicaCtgListClone(localreplicationCtgList, true);
	}

	/**
	 * When the flag is false each slot is copied by reference; when it is true each non-null
	 * record is cloned. Deep-copying [A, null, B] gives [A', null, B'], and if B's clone throws,
	 * the failure is logged and that slot stays null. A null source is logged and returns null.
	 */
	private SJmoLocalReplicationConsistencyGroupInfo[] localReplicaCtgListClone(SJmoLocalReplicationConsistencyGroupInfo[] srcList, boolean bCtgInfoDeepCopy) {
		SJmoLocalReplicationConsistencyGroupInfo[] retList = null;
		if (null != srcList) {
			retList = new SJmoLocalReplicationConsistencyGroupInfo[srcList.length];
			for (int iListCnt = 0; iListCnt < srcList.length; iListCnt++) {
				if (bCtgInfoDeepCopy) {
					if (null != srcList[iListCnt]) {
						try {
							retList[iListCnt] = (SJmoLocalReplicationConsistencyGroupInfo)((SJmoLocalReplicationConsistencyGroupInfo)srcList[iListCnt].clone());
						} catch (Exception e) {
							SJmoUtility.putLogDetail(getClass().getSimpleName(), "localReplicaCtgListClone",
									"iListCnt = " + iListCnt + ":Exception " + e.toString());
						}
					}
				} else {
					retList[iListCnt] = srcList[iListCnt];
				}
			}
		} else {
			SJmoUtility.putLogDetail(getClass().getSimpleName(), "localReplicaCtgListClone",
					"srcList is null.");
		}
		return retList;
	}

	//////////////////////////////////////////////////////
	//　中でObj持っていたらcloneできるようにお願い
	//////////////////////////////////////////////////////
	@Override
	public Object getToOutSideObj() {
		Object retObj = null;
		try {
			// Invokes the base-class clone rather than the override below, so the records are not
			// cloned here; a failure is logged and null is returned.
			retObj = super.clone();
		} catch (Exception e) {
			SJmoUtility.putLogDetail(getClass().getSimpleName(), "getToOutSideObj",
					"Exception " + e.toString());
		}
		return retObj;
	}
	//　中でObje持っていたらcloneできるようにお願い
	@Override
	public Object	clone() throws CloneNotSupportedException {
		SJmoLocalReplicationConsistencyGroupInfoMgr retObj
						= (SJmoLocalReplicationConsistencyGroupInfoMgr)super.clone();
		// Runs on the copy, so only the copy's array is replaced and the original keeps its own
		// array and records.
		retObj.setLocalReplicationCtgInfoList(retObj.localReplicationCtgListDeepCopy(retObj.getShallowLocalReplicationCtgInfoList()));
		return retObj;
	}
	@Override
	public	Object	clone	(byte	byDataMode)	throws CloneNotSupportedException	{
		SJmoModelData_Base	retObj	=	(SJmoModelData_Base)this.clone	();
		retObj.setIDataMode	(byDataMode);
		return retObj;
	}
}
