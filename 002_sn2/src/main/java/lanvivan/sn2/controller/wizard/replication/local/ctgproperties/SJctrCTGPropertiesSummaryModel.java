package lanvivan.sn2.controller.wizard.replication.local.ctgproperties;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * Summary model of the consistency group properties.
 */
public class SJctrCTGPropertiesSummaryModel extends SJctrSimpleDataModel {

	private static final String KEY_CTGID = "COM_CTGID";
	private static final String KEY_STATUS = "COM_STATUS";
	private static final String KEY_PAIRSNUM = "COM_PAIRSNUM";

	/**
	 * Sets the CTG ID.
	 * @param ctgid CTG ID
	 * @param dc controller used to reach the replication utility
	 */
	public void setCTGID(int ctgid, SJctrCTGPropertiesDC dc) {
		String sCtgId = dc.getOwner().getComUtility().getReplicationUtility().getCtgIdString(ctgid);

		SJctrDataObject dataObj = this.getManageData();
		dataObj.setData(KEY_CTGID, sCtgId);
	}

	/**
	 * Sets the status.
	 * @param status Status
	 */
	public void setStatus(String status) {
		SJctrDataObject dataObj = this.getManageData();
		dataObj.setData(KEY_STATUS, status);
	}

	/**
	 * Sets the number of pairs.
	 * @param pairsnum Number of pairs
	 */
	public void setNumberOfPairs(int pairsnum) {
		SJctrDataObject dataObj = this.getManageData();
		// The count is stored as text because the summary fields hold display strings.
		dataObj.setData(KEY_PAIRSNUM, Integer.toString(pairsnum));
	}
}
