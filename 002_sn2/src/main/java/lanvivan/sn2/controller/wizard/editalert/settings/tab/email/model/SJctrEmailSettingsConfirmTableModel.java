/*
 * Supplies the notification-address list on the email settings confirm screen. Rows are built from
 * the address-to-attribute map of the email settings cached on the controller's proxy, one
 * SJctrEmailSettingsRowData per address, sorted by address. No rows appear when no settings are
 * cached or the address table was not edited.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.column.SJctrAttributeColumn;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.column.SJctrMailAddressColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * メール設定 確認画面の通知先アドレス一覧テーブルです。<br>
 * 確認データのメール設定から、アドレス順に並べた通知先(アドレス、属性)を表示します。
 * 通知先の表を編集していない場合は行を表示しません。
 */
public class SJctrEmailSettingsConfirmTableModel extends SJctrTableDataModel implements SJctrEditAlertDef {

	/**
	 * コンストラクタ
	 */
	public SJctrEmailSettingsConfirmTableModel() {
		super(false);
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrMailAddressColumn("COM_COL_MAIL_ADDRESS", "MAIL_ADDRESS"));
		addColumn(new SJctrAttributeColumn("COM_COL_ATTRIBUTE", "ATTRIBUTE"));
		// The address column is the primary column. Addresses are unique because they are the keys
		// of the source map.
		setPrimaryColumn("COM_COL_MAIL_ADDRESS");
	}

	@Override
	public List<?> getBasicDataList(Class<?> clazz) {
		List<?> dataList = getDataController().getProxy().getCache(KEY_CLASS_EMAIL_SETTINGS);
		List<SJctrEmailSettingsRowData> rowDataList = new ArrayList<SJctrEmailSettingsRowData>();
		if ((dataList == null) || dataList.isEmpty()) {
			return rowDataList;
		}
		SJctrEmailSettingsData data = (SJctrEmailSettingsData) dataList.get(0);
		// Only the first cached element's isTableEdited flag is checked, so an unedited address
		// table shows no rows.
		if (!data.isTableEdited()) {
			return rowDataList;
		}
		Map<String, Byte> addrMap = data.getAddressSettings();
		List<String> list = new ArrayList<String>(addrMap.keySet());
		// Sorted by natural String order, which is case-sensitive. For example, "B@x" comes before
		// "a@x" because uppercase letters sort before lowercase ones.
		Collections.sort(list);
		for (String addr : list) {
			// The attribute is taken from the map for each sorted address, so each row pairs an
			// address with its own attribute.
			rowDataList.add(new SJctrEmailSettingsRowData(addr, addrMap.get(addr)));
		}
		return rowDataList;
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// An empty filter and a null range, because the rows are built from the cache here.
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

}
