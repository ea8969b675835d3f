/*
 * Builds rows for the read-only Managers confirmation table, which has a single IP address column,
 * from the first cached SNMP settings object. Rows appear only when that object's managers map is
 * non-null and isManagersEdited is true. An edited but empty map yields one "-" row, so the
 * confirmation shows a placeholder rather than a blank table. Otherwise the addresses are sorted
 * as strings and each becomes one row.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.column.SJctrManagerIPAddressColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * SNMPManagers 確認モード用 設定値表示テーブルのモデル
 *
 */
public class SJctrSNMPManagersConfirmTableModel
extends SJctrTableDataModel
implements SJctrEditAlertDef {

	@Override
	//テーブル初期化メソッド
	protected void initTable() {

		addColumn(new SJctrManagerIPAddressColumn("COM_COL_MANAGERS_IP", "IP_ADDRESS"));
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		//コントローラが保持する SNMP設定データを入力値として設定
		List<?> dataList = 
			getDataController().getProxy().getCache(KEY_CLASS_SNMP_SETTINGS);

		if(dataList == null || dataList.size() == 0) {
			return new ArrayList<Object>();
		}
		
		SJctrSNMPSettingsData data = (SJctrSNMPSettingsData) dataList.get(0);

		Map<String, Integer> managersData = data.getManagersData();
		ArrayList<SJctrSNMPTableRowData> rowDataList =
			new ArrayList<SJctrSNMPTableRowData>();

		// The null check comes before the edited check, so a null map gives no rows even when the
		// group was edited.
		if(managersData == null){
			return rowDataList;
		}

		//フィルタリング
		if(!data.isManagersEdited()) {
			return rowDataList;
		}

		//リストが 0 の場合は、"-" を表示
		if(managersData.size() == 0) {
			// After this row the loop below runs over an empty key list, so exactly one "-" row
			// results.
			SJctrSNMPTableRowData row = 
				new SJctrSNMPTableRowData(null, "-");
			rowDataList.add(row);
		}

		List<String> list = new ArrayList<String>();
		// This reads the same map again through the getter; only the keys are used, and the IP
		// type values are ignored.
		for(Map.Entry<String, Integer> entry: data.getManagersData().entrySet()) {
			list.add(entry.getKey());
		}

		//リストをソートしてから Managersを追加する
		Collections.sort(list);
		for(String addr: list) {
			SJctrSNMPTableRowData row = 
				new SJctrSNMPTableRowData(null, addr);
			rowDataList.add(row);
		}

		return rowDataList;
	}

	@Override
	protected List<SJmoSearchTerm_IF>  createModelFilter(Class<? extends SJmoGetKind_IF> cls) {
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kind) {
		return null;
	}
}
