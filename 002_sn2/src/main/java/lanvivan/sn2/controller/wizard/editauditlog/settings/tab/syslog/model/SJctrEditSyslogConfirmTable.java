/*
 * Confirmation table for the audit-log Syslog settings edited in the wizard. Its only possible
 * rows are the settings list cached under getSettingDataKey. If that list is missing, empty, or
 * its first entry is not edited, the table shows no rows. The cache read replaces model queries,
 * so the filter is empty and the range is null. initTable lays out primary and secondary column
 * groups and then the shared columns. The three protected hooks let a subclass change the cache
 * key, the edit check and whether the detail column appears.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.tab.syslog.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.editauditlog.com.SJctrEditAuditLogDef;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.syslog.column.SJctrOutputDetailedInformationColumn;
import lanvivan.sn2.controller.wizard.syslogbase.column.SJctrClientCertificationFileNameColumn;
import lanvivan.sn2.controller.wizard.syslogbase.column.SJctrHostNameColumn;
import lanvivan.sn2.controller.wizard.syslogbase.column.SJctrLocationColumn;
import lanvivan.sn2.controller.wizard.syslogbase.column.SJctrNumberOfRetriesColumn;
import lanvivan.sn2.controller.wizard.syslogbase.column.SJctrPasswordColumn;
import lanvivan.sn2.controller.wizard.syslogbase.column.SJctrPortNumberColumn;
import lanvivan.sn2.controller.wizard.syslogbase.column.SJctrPrimaryServerTitleColumn;
import lanvivan.sn2.controller.wizard.syslogbase.column.SJctrRetryIntervalColumn;
import lanvivan.sn2.controller.wizard.syslogbase.column.SJctrRootCertificationFileNameColumn;
import lanvivan.sn2.controller.wizard.syslogbase.column.SJctrSecondaryServerTitleColumn;
import lanvivan.sn2.controller.wizard.syslogbase.column.SJctrSyslogServerColumn;
import lanvivan.sn2.controller.wizard.syslogbase.column.SJctrTimeoutColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * 監査ログ(Syslog)Syslog設定の確認画面テーブルです。<br>
 * 行はウィザードで編集したSyslog設定データ1件です。編集されていない場合は行を表示しません。
 */
public class SJctrEditSyslogConfirmTable extends SJctrTableDataModel implements SJctrEditAuditLogDef {

	/** サーバ種別：プライマリ */
	private static final int PRIMARY = 0;
	/** サーバ種別：セカンダリ */
	private static final int SECONDARY = 1;

	/**
	 * コンストラクタ
	 */
	public SJctrEditSyslogConfirmTable() {
		super(false);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Ignores cls and reads the list the wizard cached under getSettingDataKey(). Only the
		// first element decides whether rows appear.
		List<?> confirmDataList = getDataController().getProxy().getCache(getSettingDataKey());
		// A null or empty cache, and an unedited first entry, both return a fresh empty list.
		if (confirmDataList == null || confirmDataList.isEmpty()) {
			return new ArrayList<Object>();
		}
		if (!isEdited(confirmDataList.get(0))) {
			return new ArrayList<Object>();
		}
		// Returns the cached list itself, not a copy.
		return confirmDataList;
	}

	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// The models map passed in is ignored. The superclass gets an empty map, so the rows come
		// only from the cache below.
		super.setModelData(new HashMap<SJctrGetDirectWrapper, List<?>>());
		List<?> confirmDataList = getBasicDataList(null);
		if (confirmDataList.isEmpty()) {
			// With no edited data the table stays empty, and only a log line records that.
			getLogUty().putlog("setModelData", "confirmData not found");
			return;
		}
		setBasicData(getSettingDataKey(), confirmDataList);
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kind) {
		// No filter is needed, because the rows come from the cache rather than from a model
		// query.
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kind) {
		// No range, for the same reason as the empty filter.
		return null;
	}

	@Override
	protected void initTable() {
		// Columns are added in a fixed order: the primary group with six sub-columns, the
		// secondary group with the same six, then location, timeout, retry interval and retries.
		// The detail column comes last when enabled. That gives 17 leaf columns, or 16 when a
		// subclass hides the detail column.
		SJctrPrimaryServerTitleColumn primary = new SJctrPrimaryServerTitleColumn("COM_COL_PRIMARY", "PRIMARY_SERVER");
		primary.addColumn(new SJctrSyslogServerColumn("COM_COL_PRI_SERVER", "SYSLOG_SERVER", PRIMARY));
		primary.addColumn(new SJctrHostNameColumn("COM_COL_PRI_HOST", "IP_ADDRESS", PRIMARY));
		primary.addColumn(new SJctrPortNumberColumn("COM_COL_PRI_PORT", "PORT_NUMBER", PRIMARY));
		primary.addColumn(new SJctrClientCertificationFileNameColumn("COM_COL_PRI_CLIENT", "CLIENT_CERTIFICATE_FILE_NAME", PRIMARY));
		primary.addColumn(new SJctrPasswordColumn("COM_COL_PRI_PASSWORD", "PASSWORD", PRIMARY));
		primary.addColumn(new SJctrRootCertificationFileNameColumn("COM_COL_PRI_ROOT", "ROOT_CERTIFICATE_FILE_NAME", PRIMARY));
		addColumn(primary);

		// Mirrors the primary group column for column. Only the SEC keys and the SECONDARY index
		// differ.
		SJctrSecondaryServerTitleColumn secondary = new SJctrSecondaryServerTitleColumn("COM_COL_SECONDARY", "SECONDARY_SERVER");
		secondary.addColumn(new SJctrSyslogServerColumn("COM_COL_SEC_SERVER", "SYSLOG_SERVER", SECONDARY));
		secondary.addColumn(new SJctrHostNameColumn("COM_COL_SEC_HOST", "IP_ADDRESS", SECONDARY));
		secondary.addColumn(new SJctrPortNumberColumn("COM_COL_SEC_PORT", "PORT_NUMBER", SECONDARY));
		secondary.addColumn(new SJctrClientCertificationFileNameColumn("COM_COL_SEC_CLIENT", "CLIENT_CERTIFICATE_FILE_NAME", SECONDARY));
		secondary.addColumn(new SJctrPasswordColumn("COM_COL_SEC_PASSWORD", "PASSWORD", SECONDARY));
		secondary.addColumn(new SJctrRootCertificationFileNameColumn("COM_COL_SEC_ROOT", "ROOT_CERTIFICATE_FILE_NAME", SECONDARY));
		addColumn(secondary);

		addColumn(new SJctrLocationColumn("COM_COL_LOCATION", "LOCATION"));
		addColumn(new SJctrTimeoutColumn("COM_COL_TIMEOUT", "TIMEOUT"));
		addColumn(new SJctrRetryIntervalColumn("COM_COL_RETRY_INTERVAL", "RETRY_INTERVAL"));
		addColumn(new SJctrNumberOfRetriesColumn("COM_COL_RETRIES", "NUMBER_OF_RETRIES"));
		// This is the only column that depends on a hook, so subclasses without the detail setting
		// get a table one column narrower.
		if (hasOutputDetailColumn()) {
			addColumn(new SJctrOutputDetailedInformationColumn("COM_COL_OUTPUT_DETAIL", "OUTPUT_DETAILED_INFORMATION"));
		}
	}

	/**
	 * 編集したSyslog設定データのキャッシュキーです(アラート通知の表は自分のキーを返します)。
	 *
	 * @return キャッシュキー
	 */
	protected Class<?> getSettingDataKey() {
		// A subclass that returns another key must hold a list of its own setting type there, and
		// must override isEdited to match.
		return KEY_CLASS_SYSLOG_SETTING_DATA;
	}

	/**
	 * 設定データが編集されたかを返します。
	 *
	 * @param data キャッシュの設定データ
	 * @return 編集された場合true
	 */
	protected boolean isEdited(Object data) {
		// Casts to SJctrEditAuditSyslogSettingData. Any other type in the cache throws
		// ClassCastException unless a subclass overrides this method.
		return ((SJctrEditAuditSyslogSettingData) data).isEdited();
	}

	/**
	 * 詳細情報出力の列を表示するかを返します(監査ログのSyslogだけにある設定です)。
	 *
	 * @return 表示する場合true
	 */
	protected boolean hasOutputDetailColumn() {
		// Always true here. Subclasses return false to drop the last column.
		return true;
	}
}
