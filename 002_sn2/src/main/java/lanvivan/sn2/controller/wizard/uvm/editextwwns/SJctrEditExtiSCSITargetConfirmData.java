/*
 * Confirm data for the iSCSI target edit, adding a list of port iSCSI target paths to the WWN
 * edit's confirm data.
 */
package lanvivan.sn2.controller.wizard.uvm.editextwwns;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

public class SJctrEditExtiSCSITargetConfirmData extends SJctrEditExtWwnsConfirmData {
	private static final long serialVersionUID = 8002064282522903973L;

	// 親パネルが設定するキー
	public static String EDIT_ISCSI_TARGET_DATA = "EDIT_ISCSI_TARGET_DATA";

	// 物理パス情報(パス対応付け)
	private List<SJmoPortIscsiTargetPathInfo> portiscsiTargetPathList = Collections.emptyList();

	public List<SJmoPortIscsiTargetPathInfo> getPortiscsiTargetPathList() {
		return this.portiscsiTargetPathList;
	}

	public void setPortiscsiTargetPathList( List<SJmoPortIscsiTargetPathInfo> portiscsiTargetPathList ) {
		this.portiscsiTargetPathList = portiscsiTargetPathList;
	}


}
