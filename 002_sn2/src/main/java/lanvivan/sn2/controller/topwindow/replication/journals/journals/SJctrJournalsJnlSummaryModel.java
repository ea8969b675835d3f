/*
 * Fills the summary data object with five display strings for the journal picked on screen.
 * makeDataObject gets that journal from the data controller, but only when the controller is a
 * journal-select controller. It then turns each field into text through the remote replication
 * utility. When no journal is available, every field is set to "?" instead.
 */
package lanvivan.sn2.controller.topwindow.replication.journals.journals;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.replication.journals.SJctrJnlInfoSelectDC;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * 1つのジャーナルの画面(ジャーナルボリューム、ミラー)の上部に表示するサマリーです。<br>
 * 画面で選択されたジャーナルのID、属性、ジャーナルボリューム数、データボリューム数、MPブレードIDを表示します。
 */
public class SJctrJournalsJnlSummaryModel extends SJctrSimpleDataModel {

	/**
	 * Keys under which makeDataObject stores each summary value in the managed data object.
	 */
	private static final String COM_JNL_ID = "COM_JNL_ID";
	private static final String COM_JNL_ATTRIBUTE = "COM_JNL_ATTRIBUTE";
	private static final String COM_NUM_OF_JNL_VOLS = "COM_NUM_OF_JNL_VOLS";
	private static final String COM_NUM_OF_DATA_VOLS = "COM_NUM_OF_DATA_VOLS";
	private static final String COM_MP_BLADE_ID = "COM_MP_BLADE_ID";

	@Override
	public void makeDataObject() {
		// The managed data object is filled in place; the method returns nothing.
		SJctrDataObject summaryData = this.getManageData();
		SJmoUniversalReplicatorJnlGrp jnlInfo = null;
		SJctrDataController dc = getDataController();
		// Any other controller type leaves jnlInfo null, which sends the method down the
		// placeholder path below.
		if (dc instanceof SJctrJnlInfoSelectDC) {
			jnlInfo = ((SJctrJnlInfoSelectDC) dc).getSelectJnlInfo();
		}
		// All five keys are still written, so the summary shows "?" rather than keeping values
		// from an earlier journal.
		if (jnlInfo == null) {
			logUty.putlog("makeDataObject", "Selected journal is null.");
			summaryData.setData(COM_JNL_ID, "?");
			summaryData.setData(COM_JNL_ATTRIBUTE, "?");
			summaryData.setData(COM_NUM_OF_JNL_VOLS, "?");
			summaryData.setData(COM_NUM_OF_DATA_VOLS, "?");
			summaryData.setData(COM_MP_BLADE_ID, "?");
			return;
		}
		// Each string is formatted by the utility from the same journal object.
		SJctrRemoteReplicationUtility util = this.getComUtility().getRemoteReplicationUtility();
		summaryData.setData(COM_JNL_ID, util.getJnlIdString(jnlInfo));
		summaryData.setData(COM_JNL_ATTRIBUTE, util.getAttributeString(jnlInfo));
		summaryData.setData(COM_NUM_OF_JNL_VOLS, util.getNumOfJournalVolString(jnlInfo));
		summaryData.setData(COM_NUM_OF_DATA_VOLS, util.getNumOfDataVolString(jnlInfo));
		summaryData.setData(COM_MP_BLADE_ID, util.getMpBladeIdString(jnlInfo));
	}
}
