/*
 * Fills the summary section of the properties dialog from one extended consistency group. setData
 * writes six display strings into the managed data object under fixed keys. Each string comes from
 * the replication or remote-replication utility of the shared common utility.
 */
package lanvivan.sn2.controller.wizard.replication.remote.exctgprops;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTG;

public class SJctrEXCtgPropsSummaryModel extends SJctrSimpleDataModel {

	// ------------------------------------------------------------
	// クラス定数.
	// ------------------------------------------------------------
	private static final String KEY_EXCTGID               = "COM_EXCTGID";
	private static final String KEY_ATTRIBUTE             = "COM_ATTRIBUTE";
	private static final String KEY_CONSIS_TIME           = "COM_CONSIS_TIME";
	private static final String KEY_STORAGE_SYSTEM_NUM    = "COM_STORAGE_SYSTEM_NUM";
	private static final String KEY_JNL_NUM               = "COM_JNL_NUM";
	private static final String KEY_ASSIGNED_MID          = "COM_ASSIGNED_MID";

	// ------------------------------------------------------------
	// コンストラクタ.
	// ------------------------------------------------------------
	public SJctrEXCtgPropsSummaryModel() {
	}

	// ------------------------------------------------------------
	// 表示データをセットする.
	// ------------------------------------------------------------
	public void setData (SJmoUniversalReplicatorEXCTG exctg) {
		// Unlike the tables, the summary rejects a null group on its own, logging and throwing
		// with code 107001 before any data is written.
		if (exctg == null) {
			logUty.putlog("setData","Information of SJmoUniversalReplicatorEXCTG is null.");
			throw SJctrRemoteReplicationUtility
					.createRemoteReplicationException(107001);
		}

		// The values are written into the object returned by getManageData, so a second call
		// replaces the earlier values key by key.
		SJctrDataObject summaryData = getManageData();
		SJctrRemoteReplicationUtility remoteReplicaUty = getComUtility().getRemoteReplicationUtility();
		SJctrReplicationUtility replicaUty = getComUtility().getReplicationUtility();

		// The ID shown is formatted from getIndex, while the controller looks the group up by
		// getIExCtgId. The two accessors are not interchangeable here.
		summaryData.setData(KEY_EXCTGID,            	replicaUty.getCtgIdString(exctg.getIndex()));
		// The remaining five values are all derived from the whole group object by
		// SJctrRemoteReplicationUtility, which returns them as strings ready to display.
		summaryData.setData(KEY_ATTRIBUTE,				remoteReplicaUty.getExctgAttribute(exctg));
		summaryData.setData(KEY_CONSIS_TIME,			remoteReplicaUty.getExctgConsistencyTimeString(exctg));
		summaryData.setData(KEY_STORAGE_SYSTEM_NUM,		remoteReplicaUty.getExctgStorageSystemNumString(exctg));
		summaryData.setData(KEY_JNL_NUM,				remoteReplicaUty.getExctgJournalsNumString(exctg));
		summaryData.setData(KEY_ASSIGNED_MID,			remoteReplicaUty.getExctgAssignedMirrorIdString(exctg));
	}
}
