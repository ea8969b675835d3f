package lanvivan.sn2.controller.wizard.lunm.iscsi.hostproperties;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;

/**
 * Summary data model for iSCSI host properties dialog.
 *
 */
public class SJctrHostPropertiesSummaryModel extends SJctrSimpleDataModel {

	/** HBA iSCSI name. */
	private static final String KEY_HBA_ISCSI_NAME = "COM_HBA_ISCSI_NAME";
	/** Host Name. */
	private static final String KEY_HOST_NAME = "COM_HOST_NAME";
	/** Port ID. */
	private static final String KEY_PORT_ID = "COM_PORT_ID";
	/** Number of iSCSI targets. */
	private static final String KEY_ISCSI_TARGETS_NUM = "COM_ISCSI_TARGETS_NUM";

	/**
	 * set data for HBA iSCSI name field.
	 *
	 * @param iscsiNameInfo - iSCSI name information.
	 */
	public void setHbaIscsiName(SJmoIscsiName iscsiNameInfo) {
		String hbaIscsiName = SJctrIscsiUtility.getHbaIscsiNameString(iscsiNameInfo);
		SJctrDataObject dataObj = this.getManageData();
		dataObj.setData(KEY_HBA_ISCSI_NAME, hbaIscsiName);
	}

	/**
	 * set data for Host Name field.
	 *
	 * @param iscsiNameInfo - iSCSI name information.
	 */
	public void setHostName(SJmoIscsiName iscsiNameInfo) {
		String hostName = SJctrIscsiUtility.getIscsiInitiatorHostNameString(iscsiNameInfo);
		SJctrDataObject dataObj = this.getManageData();
		dataObj.setData(KEY_HOST_NAME, hostName);
	}

	/**
	 * set data for Port ID field.
	 *
	 * @param portDetail - Port information.
	 * @param iscsiNameInfo - iSCSI name information.
	 */
	public void setPortID(List<SJmoPortDetail> portDetail, SJmoIscsiName iscsiNameInfo) {

		// The port is looked up by the short port value stored on the iSCSI name, so the port
		// detail list must contain that port for the ID to be found.
		SJmoPortDetail summaryPortDetail = null;
		short iscsiPortIndex = iscsiNameInfo.getSPort();
		@SuppressWarnings("unchecked")
		SJmoPortDetail p = (SJmoPortDetail)
			SJctrIscsiUtility.getPortInfoByPortId(portDetail, iscsiPortIndex);
		summaryPortDetail = p;

		// The port ID string is built from the matched port detail, which stays null when no port
		// matches.
		String portId = SJctrIscsiUtility.getIscsiTargetPortIdString(summaryPortDetail);
		SJctrDataObject dataObj = this.getManageData();
		dataObj.setData(KEY_PORT_ID, portId);
	}

	/**
	 * set data for Number of iSCSI targets field.
	 *
	 * @param iscsiNameInfo - iSCSI name information.
	 */
	public void setNumberOfIscsiTargets(SJmoIscsiName iscsiNameInfo) {
		// The target count shown here comes from the iSCSI name itself, not from the table rows.
		String numOfIscsiTargets = SJctrIscsiUtility.getNumOfIscsiTargetsFromIscsiName(iscsiNameInfo);
		SJctrDataObject dataObj = this.getManageData();
		dataObj.setData(KEY_ISCSI_TARGETS_NUM, numOfIscsiTargets);
	}

}
