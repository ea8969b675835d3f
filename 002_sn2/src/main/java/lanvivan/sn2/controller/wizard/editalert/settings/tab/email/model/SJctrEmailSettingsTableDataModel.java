/*
 * Table model for the recipient address list, with a mail address column as the primary column and
 * an attribute column. Rows are not fetched through search filters; getBasicDataList builds them
 * from the settings object cached by the data controller's proxy.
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
 * メール設定のアドレス一覧のデータモデルクラス
 */
public class SJctrEmailSettingsTableDataModel extends SJctrTableDataModel
	implements SJctrEditAlertDef {


	/**
	 * コンストラクタ
	 */
	public SJctrEmailSettingsTableDataModel() {
		super(false);
	}

	/**
	 * テーブルの初期化
	 */
	@Override
	protected void initTable() {
		addColumn(new SJctrMailAddressColumn("COM_COL_MAIL_ADDRESS", "MAIL_ADDRESS"));
		addColumn(new SJctrAttributeColumn("COM_COL_ATTRIBUTE", "ATTRIBUTE"));
		// Addresses are unique keys in the settings map, so the address column can identify each
		// row.
		setPrimaryColumn("COM_COL_MAIL_ADDRESS");
	}

	/**
	 * 編集エリアキャッシュから基本リスト情報を取得
	 */
	@Override
	public List<?> getBasicDataList(Class<?> clazz) {
		List<?> dataList
			= getDataController()
				.getProxy()
				.getCache(KEY_CLASS_EMAIL_SETTINGS);
		// A missing or empty cache yields an empty list instead of an error.
		if((dataList == null) || (dataList.size() == 0)) {
			return new ArrayList<Void>();
		}
		// Only the first cached element is used, and it must be an SJctrEmailSettingsData.
		SJctrEmailSettingsData data = (SJctrEmailSettingsData)dataList.get(0);

		ArrayList<SJctrEmailSettingsRowData> rowDataList
		 = new ArrayList<SJctrEmailSettingsRowData>();
		Map<String, Byte> addrMap = data.getAddressSettings();
		List<String> list = new ArrayList<String>();
		for(Map.Entry<String, Byte> entry : addrMap.entrySet()) {
			list.add(entry.getKey());
		}
		// Sorting uses natural String order, which is case-sensitive: B@x, a@x, A@x come out as
		// A@x, B@x, a@x.
		Collections.sort(list);
		for(String addr : list) {
			SJctrEmailSettingsRowData row
			 = new SJctrEmailSettingsRowData(addr, addrMap.get(addr));

			rowDataList.add(row);
		}

		return rowDataList;
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}
}
