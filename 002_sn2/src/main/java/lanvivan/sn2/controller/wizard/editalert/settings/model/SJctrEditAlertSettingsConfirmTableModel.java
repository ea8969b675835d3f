/*
 * Builds the read-only confirmation table for the alert Settings panel from the confirm data
 * cached under KEY_CLASS_EDIT_ALERT_SETTINGS_CONFIRM_DATA. getBasicDataList and setModelData both
 * read the first cached confirm entry and use its alert data list as the rows. The table has a
 * single notification-alert column. No search filter or range is built, so no rows come from a
 * query.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.column.SJctrNotificationAlertColumn;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrEditAlertSettingsConfirmData;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * <PRE>
 * EditAlertのSettingsパネル確定され、保存される設定データをテーブルで表示します。
 * </PRE>
 */

public class SJctrEditAlertSettingsConfirmTableModel
		extends
			SJctrTableDataModel
		implements
			SJctrEditAlertDef {

	public SJctrEditAlertSettingsConfirmTableModel() {
		// The false flag is handed to SJctrTableDataModel unchanged; its meaning is defined there.
		super(false);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Returns an empty list when nothing is cached, so the table shows no rows before the
		// Settings panel has stored confirm data.
		List<?> confirmDataList = getDataController().getProxy().getCache(
				KEY_CLASS_EDIT_ALERT_SETTINGS_CONFIRM_DATA);
		if (confirmDataList == null || confirmDataList.size() == 0)
			return new ArrayList<Object>();
		SJctrEditAlertSettingsConfirmData confirmData = (SJctrEditAlertSettingsConfirmData) confirmDataList
				.get(0);
		// 編集された場合のみ表示する
		SJctrEditAlertSettingsData data = (SJctrEditAlertSettingsData) confirmData
				.getAlertDataList().get(0);
		if (!data.isEdited()) {
			return new ArrayList<Object>();
		}
		// Returns the cached list itself rather than a copy.
		return confirmData.getAlertDataList();
	}

	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// The incoming models map is not used. Super receives an empty map, and the rows are
		// supplied only by the setBasicData call that follows.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData(map);
		@SuppressWarnings("unchecked")
		List<SJctrEditAlertSettingsConfirmData> confirmDataList = (List<SJctrEditAlertSettingsConfirmData>) getDataController()
				.getProxy().getCache(KEY_CLASS_EDIT_ALERT_SETTINGS_CONFIRM_DATA);
		// A missing cache is only logged, so the table is left with the empty map passed to super.
		if (confirmDataList == null || confirmDataList.size() == 0) {
			getLogUty().putlog("setModelData", "confirmData not found");
		} else {
			SJctrEditAlertSettingsConfirmData data = (SJctrEditAlertSettingsConfirmData) confirmDataList
					.get(0);
			// Rows are registered under KEY_CLASS_GET_EDIT_ALERT_SETTINGS, not under the
			// confirm-data cache key they were read from.
			setBasicData(KEY_CLASS_GET_EDIT_ALERT_SETTINGS, data
					.getAlertDataList());
		}
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// An empty filter list means no search terms apply.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// No range object is produced for any kind class.
		return null;
	}

	@Override
	protected void initTable() {
		// Adds the single column, which renders each row's notification-alert setting.
		addColumn(new SJctrNotificationAlertColumn(
				"COM_COL_NOTIFICATION_ALERT", "NOTIFICATION_ALERT"));
	}

}
