/*
 * Fills the summary table of the HA consistency group properties dialog from one SJctrHaCtgInfo
 * and the quorum disk list. setData rejects a null argument by logging it and throwing. It then
 * turns each attribute into display text through the HA utility and stores the text in the managed
 * data object under one of seven fixed keys.
 */
package lanvivan.sn2.controller.wizard.replication.remote.hactgprops;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

/**
 * Model of summary table in the HA consistency group properties dialog.
 *
 */
public class SJctrHaCtgPropsSummaryModel extends SJctrSimpleDataModel {

	/**
	 * Keys under which setData stores each summary string in the managed data object.
	 */
	private static final String KEY_HACTG_ID = "COM_HACTG_ID";
	private static final String KEY_USAGE = "COM_USAGE";
	private static final String KEY_STATUS = "COM_STATUS";
	private static final String KEY_MIRROR_ID = "COM_MIRROR_ID";
	private static final String KEY_QUORUM_DISK_ID = "COM_QUORUM_DISK_ID";
	private static final String KEY_VIRTUAL_STORAGE_MACHINE = "COM_VIRTUAL_STORAGE_MACHINE";
	private static final String KEY_NUM_OF_PAIRS = "COM_NUM_OF_PAIRS";

	/**
	 * Get HA consistency group information, and set it to summary table model.
	 *
	 * @param haCtgInfo
	 * 		The HA consistency group information.
	 * @param quorumDiskList
	 * 		The quorum disk information for this model.
	 */
	public void setData(SJctrHaCtgInfo haCtgInfo, List<SJmoQuorumDiskInfo> quorumDiskList){
		// Null input is logged and turned into a remote replication exception built from code
		// 107001; an empty quorum disk list is not rejected.
		if(haCtgInfo == null){
			String message = "Information of SJctrHaCtgInfo is null.";
			logUty.putlog("setData", message);
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}
		if (quorumDiskList == null) {
			String message = "Information of quorumDiskList is null.";
			logUty.putlog("setData", message);
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}

		SJctrDataObject summaryData = getManageData();
		SJctrHaUtility haCtgutil = this.getComUtility().getHaUtility();
		summaryData.setData(KEY_HACTG_ID, haCtgutil.getHaCtgIdString(haCtgInfo));
		summaryData.setData(KEY_USAGE, haCtgutil.getHaCtgUsageString(haCtgInfo));
		summaryData.setData(KEY_STATUS, haCtgutil.getHaCtgStatusString(haCtgInfo));
		summaryData.setData(KEY_MIRROR_ID, haCtgutil.getHaCtgMirrorIdString(haCtgInfo));
		// Only the quorum disk and virtual storage machine values need extra input: the quorum
		// disk list with the LDEV utility, and the Rsg utility, respectively.
		summaryData.setData(KEY_QUORUM_DISK_ID, haCtgutil.getHaCtgQuorumLDEVString(
				haCtgInfo, quorumDiskList, this.getComUtility().getLdevUtility()));
		summaryData.setData(KEY_VIRTUAL_STORAGE_MACHINE, haCtgutil.getHaCtgVirtualStorageMachineString(haCtgInfo, this.getComUtility().getRsgUtility()));
		summaryData.setData(KEY_NUM_OF_PAIRS, haCtgutil.getHaCtgNumberOfPairsString(haCtgInfo));
	}
}
