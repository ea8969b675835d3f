/*
 * Confirmation table for the audit log FTP step whose row comes from the wizard cache, not from a
 * model search. setModelData hands the parent an empty map, then reads the cached FTP setting data
 * through getBasicDataList and registers it as basic data; the empty filter and null range go with
 * that. The static tableType must be set before initTable runs, because it decides which column
 * groups are added. Being static, it is shared by every instance of this table.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.editauditlog.com.SJctrEditAuditLogDef;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.SJctrFTPConfirmTableType;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.column.SJctrCompleteSIMsColumn;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.column.SJctrFTPServerColumn;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.column.SJctrIPAddressColumn;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.column.SJctrLoginUserNameColumn;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.column.SJctrOutputFolderColumn;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.column.SJctrPasswordColumn;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.column.SJctrPrimaryServerTitleColumn;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.column.SJctrSecondaryServerTitleColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * 監査ログFTP設定の確認画面テーブルです。<br>
 * 表示するカラム(FTP設定、全SIM作業完了、またはその両方)は、FTP設定タブが確認データを作る際に
 * {@link #setTableType(SJctrFTPConfirmTableType)}で決めた種類に従います。
 * 行は確認データのFTP設定データ1件で、どちらも行わない場合は行を表示しません。
 */
public class SJctrEditFTPConfirmTable extends SJctrTableDataModel implements SJctrEditAuditLogDef {

	/** サーバ種別：プライマリ */
	private static final int PRIMARY = 0;
	/** サーバ種別：セカンダリ */
	private static final int SECONDARY = 1;

	/** 表示するテーブルの種類(FTP設定タブが確認データ作成時に設定する) */
	private static SJctrFTPConfirmTableType tableType = SJctrFTPConfirmTableType.SETTING;

	/**
	 * 表示するテーブルの種類を設定します。
	 *
	 * @param type テーブルの種類
	 */
	public static void setTableType(SJctrFTPConfirmTableType type) {
		// Affects only tables whose initTable runs afterwards; columns already built are not
		// changed here.
		tableType = type;
	}

	/**
	 * 表示するテーブルの種類を返します。
	 *
	 * @return テーブルの種類
	 */
	public static SJctrFTPConfirmTableType getTableType() {
		return tableType;
	}

	/**
	 * コンストラクタ
	 */
	public SJctrEditFTPConfirmTable() {
		super(false);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The cls argument is ignored; the list always comes from the controller proxy cache under
		// the FTP setting data key.
		List<?> confirmDataList = getDataController().getProxy().getCache(KEY_CLASS_FTP_SETTING_DATA);
		if (confirmDataList == null || confirmDataList.isEmpty()) {
			return new ArrayList<Object>();
		}
		// Only the first entry is checked. The whole list is returned if it was edited or all SIMs
		// are completed, otherwise an empty list hides the row; for example, isEdited false with
		// isCompletedSIMs true still shows one row.
		SJctrEditFTPSettingData data = (SJctrEditFTPSettingData) confirmDataList.get(0);
		if (!data.isEdited() && !data.isCompletedSIMs()) {
			return new ArrayList<Object>();
		}
		return confirmDataList;
	}

	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// The parent always receives an empty map and the passed models are not used; rows come
		// only from setBasicData below.
		super.setModelData(new HashMap<SJctrGetDirectWrapper, List<?>>());
		List<?> confirmDataList = getBasicDataList(null);
		// With nothing to show, only a log line is written and no basic data is set.
		if (confirmDataList.isEmpty()) {
			getLogUty().putlog("setModelData", "confirmData not found");
			return;
		}
		setBasicData(KEY_CLASS_FTP_SETTING_DATA, confirmDataList);
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kind) {
		// No filter or range is supplied because the row comes from the cache, not a model search.
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kind) {
		return null;
	}

	@Override
	protected void initTable() {
		// SETTING adds only the server groups, COMPLETE adds only the completion column, and any
		// other type gets both, since each block excludes just one type.
		if (tableType != SJctrFTPConfirmTableType.COMPLETE) {
			// Each group holds five columns, and the PRIMARY or SECONDARY index passed to each
			// column selects which server's values it shows.
			SJctrPrimaryServerTitleColumn primary = new SJctrPrimaryServerTitleColumn("COM_COL_PRIMARY", "PRIMARY_SERVER");
			primary.addColumn(new SJctrFTPServerColumn("COM_COL_PRI_SERVER", "FTP_SERVER", PRIMARY));
			primary.addColumn(new SJctrIPAddressColumn("COM_COL_PRI_IP", "IP_ADDRESS", PRIMARY));
			primary.addColumn(new SJctrLoginUserNameColumn("COM_COL_PRI_USER", "LOGIN_USER_NAME", PRIMARY));
			primary.addColumn(new SJctrPasswordColumn("COM_COL_PRI_PASSWORD", "PASSWORD", PRIMARY));
			primary.addColumn(new SJctrOutputFolderColumn("COM_COL_PRI_FOLDER", "OUTPUT_FOLDER", PRIMARY));
			addColumn(primary);

			SJctrSecondaryServerTitleColumn secondary = new SJctrSecondaryServerTitleColumn("COM_COL_SECONDARY", "SECONDARY_SERVER");
			secondary.addColumn(new SJctrFTPServerColumn("COM_COL_SEC_SERVER", "FTP_SERVER", SECONDARY));
			secondary.addColumn(new SJctrIPAddressColumn("COM_COL_SEC_IP", "IP_ADDRESS", SECONDARY));
			secondary.addColumn(new SJctrLoginUserNameColumn("COM_COL_SEC_USER", "LOGIN_USER_NAME", SECONDARY));
			secondary.addColumn(new SJctrPasswordColumn("COM_COL_SEC_PASSWORD", "PASSWORD", SECONDARY));
			secondary.addColumn(new SJctrOutputFolderColumn("COM_COL_SEC_FOLDER", "OUTPUT_FOLDER", SECONDARY));
			addColumn(secondary);
		}
		if (tableType != SJctrFTPConfirmTableType.SETTING) {
			// Added after the server groups, so it is the last column when both are shown.
			addColumn(new SJctrCompleteSIMsColumn("COM_COL_COMPLETE_SIMS", "COMPLETE_ALL_SIMS"));
		}
	}
}
