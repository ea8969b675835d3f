/*
 * Data controller for the parity groups screen, registered under DISP_ID. On construction it
 * creates the summary, table and action menu models and files each under a string key. It inherits
 * the CLPR selection that the table model reads to pick its rows.
 */
package lanvivan.sn2.controller.topwindow.vpm.paritygroups;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrNotifyState;

public class SJctrVPMParityGroupsDC extends SJctrClprSelectDC {
	/** 画面を識別するためのID: value: {@value}.
	 */
	public static final int DISP_ID = 14338;
	public static final String KEY_TABLE = "COM_TABLE";
	/**サマリの概要を表すキー: value: {@value}. **/
	public static final String KEY_SUMMARY = "COM_SUMMARY";
	/**通知状態を表す. */
	public enum VPM_NOTIFY_STATE implements SJctrNotifyState {
		MAKE_MIGRATE_CLPRS,
	};
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

	public SJctrVPMParityGroupsDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
	}

	private void initDataModel() {

		final SJctrVPMResourcesSummaryModel summaryModel
				= new SJctrVPMResourcesSummaryModel();
		this.addDataObjectModel(KEY_SUMMARY, summaryModel);

		final SJctrVPMParityGroupsTableModel tableModel
				= new SJctrVPMParityGroupsTableModel();
		this.addDataObjectModel(KEY_TABLE, tableModel);

		final SJctrVPMParityGroupsActionMenuModel actionMenuDataModel
				= new SJctrVPMParityGroupsActionMenuModel();
		this.addDataObjectModel(KEY_ACTION_MENU, actionMenuDataModel);

	}
}
