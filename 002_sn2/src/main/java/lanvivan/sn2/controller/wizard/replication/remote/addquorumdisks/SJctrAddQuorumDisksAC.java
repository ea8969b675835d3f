/*
 * Builds the request that adds quorum disks from the confirmed quorum disk list. setApplyData
 * copies that list into applyInfo, and getSetList later turns each entry into one
 * RJiHASetQuorumDisk. All entries are packed into a single RMCPsetAllLockVols with the
 * SET_LOCK_VOL operation, which is wrapped in one input object. The returned list therefore has
 * exactly one element, whatever the number of disks.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addquorumdisks;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.RJiHASetQuorumDisk;
import lanvivan.serverux.dataimpl.RJiHASetQuorumDisk_IN;
import lanvivan.serverux.dataimpl.RMCPsetAllLockVols;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationQuorumDiskBaseAC;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

public class SJctrAddQuorumDisksAC extends SJctrOperationQuorumDiskBaseAC {

	private static final long serialVersionUID	= -1946202698582049861L;

	protected final static int SET_LOCK_VOL = 0x10000000;

	/**
	 * Only the quorum list of the confirm data is kept; its related-data map is not used here.
	 */
	public void setApplyData( SJctrAddQuorumDisksConfirmData confirmData ) {

		// QuorumDisk情報
		applyInfo = confirmData.getQuorumInfo();
	}

	@Override
	public ArrayList<?> getSetList() {

		/* create return list */
		ArrayList<RJiHASetQuorumDisk_IN> applyList = new ArrayList<>(1);

		// Quorumディスク分ループ
		RJiHASetQuorumDisk[] setLockVolList = new RJiHASetQuorumDisk[applyInfo.size()];
		// The index fills setLockVolList in the same order as applyInfo, so array slot i matches
		// list entry i.
		int i = 0;
		for( SJmoQuorumDiskInfo quorumDisk : applyInfo ) {

			/* set apply information */
			RJiHASetQuorumDisk applyMain = new RJiHASetQuorumDisk();

			// 編集対象
			applyMain.setID(quorumDisk.getIQuorumDiskID());//ペアID
			// For a quorum-less option, the LDEV is set to 65535 and the quorum-less flag to 1.
			// Otherwise the LDEV comes from the disk's quorum LDEV index and the flag is 0.
			if( SJctrHaUtility.isQuorumLess(quorumDisk.getIQuorumOption()) ) {
				// クォーラムレス
				applyMain.setLDEV(65535);
				applyMain.setQuorumLessFlag(1);
			} else {
				applyMain.setLDEV(quorumDisk.getQuorumLdevIndex().getIndex());
				applyMain.setQuorumLessFlag(0);
			}
			// The pair serial number and controller ID come from the disk entry whichever branch
			// was taken.
			applyMain.setPairSN(quorumDisk.getStrSN());
			applyMain.setPairModel(quorumDisk.getICtrlID());

			setLockVolList[i] = applyMain;
			i++;
		}

		// For example, with three confirmed disks, the three-slot array goes into one
		// RMCPsetAllLockVols, and that goes into one RJiHASetQuorumDisk_IN.
		RMCPsetAllLockVols allLockVols = new RMCPsetAllLockVols();
		allLockVols.setOperation(SET_LOCK_VOL);//LockVol
		allLockVols.setPairParam(setLockVolList);

		RJiHASetQuorumDisk_IN inputIF = new RJiHASetQuorumDisk_IN();
		inputIF.setPairParam(allLockVols);

		/* add list */
		applyList.add(inputIF);

		// The list always holds exactly one input object.
		return applyList;
	}
}
