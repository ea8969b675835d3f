/*
 * Turns the confirmed quorum disk selection into the request that releases those disks.
 * setApplyData copies the list from the confirmation data into the inherited applyInfo field, so
 * it must be called before getSetList. getSetList maps each disk to an RJiHASetQuorumDisk carrying
 * its ID, LDEV index, pair serial number, pair model and quorum-less flag. It then wraps all of
 * them in one RMCPsetAllLockVols with the REMOVE_LOCK_VOL operation, inside a single
 * RJiHASetQuorumDisk_IN.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removequorumdisks;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_RJiHAsetQuorumDisk;
import lanvivan.serverux.dataimpl.RJiHASetQuorumDisk;
import lanvivan.serverux.dataimpl.RJiHASetQuorumDisk_IN;
import lanvivan.serverux.dataimpl.RMCPsetAllLockVols;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationQuorumDiskBaseAC;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

/**
 * [クォーラムディスクの設定] - [クォーラムディスクの解除]<br>
 * クォーラムディスクの解除の業務処理クラス
 *
 *
 */
public class SJctrRemoveQuorumDisksAC extends SJctrOperationQuorumDiskBaseAC {

	private static final long serialVersionUID = -1215162539110705267L;

	/** ロックボリューム解除オペレーション **/
	protected static final int REMOVE_LOCK_VOL = 536870912;

	/**
	 * 選択したクォーラムディスクをセットする。<br>
	 *
	 */
	public void setApplyData(SJctrRemoveQuorumDisksConfirmData confirmData) {
		applyInfo = confirmData.getQuorumInfo();
	}

	/**
	 * 選択したクォーラムディスクをリモートIFに渡すデータに変換する。<br>
	 *
	 * @return リモートIFに渡すデータ
	 */
	@Override
	public ArrayList<?> getSetList(){
		ArrayList<RJiHASetQuorumDisk_IN> applyList = new ArrayList<RJiHASetQuorumDisk_IN>(1);
		// The array is sized from applyInfo and filled in list order through i, so entry k matches
		// disk k of the confirmed list; an empty list yields an empty array.
		RJiHASetQuorumDisk[] setLockVolList = new RJiHASetQuorumDisk[applyInfo.size()];
		int i = 0;
		for (SJmoQuorumDiskInfo quorumDisk : applyInfo) {
			// 適用するクォーラムディスク。
			RJiHASetQuorumDisk applyMain = new RJiHASetQuorumDisk();
			applyMain.setID(quorumDisk.getIQuorumDiskID());
			applyMain.setLDEV(quorumDisk.getQuorumLdevIndex().getIndex());
			applyMain.setPairSN(quorumDisk.getStrSN());
			applyMain.setPairModel(quorumDisk.getICtrlID());
			// Quorumless
			if(SJctrHaUtility.isQuorumLess(quorumDisk.getIQuorumOption())){
				applyMain.setQuorumLessFlag(1);
			}else{
				applyMain.setQuorumLessFlag(0);
			}
			setLockVolList[i] = applyMain;
			i++;
		}
		// クォーラムディスクを解除する
		RMCPsetAllLockVols allLockVols = new RMCPsetAllLockVols();
		allLockVols.setOperation(REMOVE_LOCK_VOL);
		allLockVols.setPairParam((Robj_interface_RJiHAsetQuorumDisk[]) setLockVolList);
		// クォーラムディスクを解除する業務処理
		RJiHASetQuorumDisk_IN inputIF = new RJiHASetQuorumDisk_IN();
		inputIF.setPairParam(allLockVols);
		// All disks travel in one request, so the returned list always has exactly one element,
		// whatever the number of disks.
		applyList.add(inputIF);
		return applyList;
	}
}
