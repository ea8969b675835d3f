/*
 * Fills the dialog's summary data object with display strings for one journal group, taken from
 * the remote-replication utility and stored under ten fixed COM_ keys. Every key is set on each
 * path: a null group puts "?" in all ten, while a null LDEV list makes only the capacity "?".
 */
package lanvivan.sn2.controller.wizard.replication.remote.journalproperties;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrJournalPropertiesSummaryModel extends SJctrSimpleDataModel {

	private static final String COM_JNL_ID = "COM_JNL_ID";
	private static final String COM_JNL_TYPE = "COM_JNL_TYPE";
	private static final String COM_MP_ID = "COM_MP_ID";
	private static final String COM_CACHEINF = "COM_CACHEINF";
	private static final String COM_OVERFLOW = "COM_DATA_OVERFLOW_WATCH";
	private static final String COM_CACHE = "COM_CACHEMODE";
	private static final String COM_TIMER = "COM_TIMER_TYPE";
	private static final String COM_JNL_VOLS = "COM_NUM_OF_JNL_VOLS";
	private static final String COM_JNL_CAP = "COM_JNL_CAP";
	private static final String COM_JNL_ENCRYPTION = "COM_JNL_ENCRYPTION";

	public void makeSummaryData(SJmoUniversalReplicatorJnlGrp jnlInfo, List<SJmoLdevDetail> ldevDetailList) {
		SJctrDataObject summaryData = getManageData();
		SJctrRemoteReplicationUtility util = getComUtility().getRemoteReplicationUtility();
		SJctrCapacityUtility capUtil = getComUtility().getCapacityUtility();

		if (null != jnlInfo) {

			summaryData.setData(COM_JNL_ID, util.getJnlIdString(jnlInfo));
			summaryData.setData(COM_JNL_TYPE, util.getJournalTypeString(jnlInfo));
			summaryData.setData(COM_MP_ID, util.getMpBladeIdString(jnlInfo));
			summaryData.setData(COM_CACHEINF, util.getInflowControlString(jnlInfo));

			// Data Overflow Watch
			String overflowWatch = util.getDataOverflowWatchString(jnlInfo);
			// "?" and "-" are placeholder values and get no unit. Any other value, such as "20",
			// becomes "20" followed by a space and the SECONDS guidance text.
			if (!overflowWatch.equals("?") && !overflowWatch.equals("-")) {
				overflowWatch += " " + getComUtility().getGuidance("SECONDS"); // sec
			}
			summaryData.setData(COM_OVERFLOW, overflowWatch);

			summaryData.setData(COM_CACHE, util.getCacheModeString(jnlInfo));
			summaryData.setData(COM_TIMER, util.getTimerTypeString(jnlInfo));

			// The count is followed by the max-allowed text built from the string "2", so a count
			// of "1" is shown as "1" plus a space plus that text.
			String maxAllowedJnl = util.getMaxAllowedString(Integer.toString(2));
			summaryData.setData(COM_JNL_VOLS, util.getNumOfJournalVolString(jnlInfo) + " " + maxAllowedJnl);
			summaryData.setData(COM_JNL_ENCRYPTION, util.getJnlEncryptionString(jnlInfo));
			// Capacity is the only value that needs the LDEV details, so only it falls back to "?"
			// when they are missing.
			if(ldevDetailList != null) {
				summaryData.setData(COM_JNL_CAP, util.getJournalCapacityString(jnlInfo, ldevDetailList, capUtil));
			} else {
				logUty.putlog("makeSummaryData", "Information of SJmoLdevDetail list data is null.");
				summaryData.setData(COM_JNL_CAP, "?");
			}
			
		} else {
			// Every key gets "?" so that the screen never finds a key unset.
			logUty.putlog("makeSummaryData", "Information of SJmoUniversalReplicatorJnlGrp data is null.");
			summaryData.setData(COM_JNL_ID, "?");
			summaryData.setData(COM_JNL_TYPE, "?");
			summaryData.setData(COM_MP_ID, "?");
			summaryData.setData(COM_CACHEINF, "?");
			summaryData.setData(COM_OVERFLOW, "?");
			summaryData.setData(COM_CACHE, "?");
			summaryData.setData(COM_TIMER, "?");
			summaryData.setData(COM_JNL_VOLS, "?");
			summaryData.setData(COM_JNL_CAP, "?");
			summaryData.setData(COM_JNL_ENCRYPTION, "?");
		}
	}

}
