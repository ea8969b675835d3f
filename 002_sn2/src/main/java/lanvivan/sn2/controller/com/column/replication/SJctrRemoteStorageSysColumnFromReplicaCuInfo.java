package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * "Remote Storage System Column" specially for TrueCopyPairDetailReportTableModel.
 * It appears only for Remote Storage Systems.
 */
public class SJctrRemoteStorageSysColumnFromReplicaCuInfo extends
		SJctrModelSNoColumnFromReplicaCuInfo {

	public SJctrRemoteStorageSysColumnFromReplicaCuInfo(String key) {
		super(key);
	}
	/**
	 * Reuses the parent's model and serial value and changes only the label.
	 */
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("REMOTE_STORAGE_SYS"));
	}

}
