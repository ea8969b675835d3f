/*
 * Table model for the editable Managers list: one IP address column, set as primary, with rows
 * built from the managers map of the first SNMP settings object in the controller's cache. Unlike
 * the confirmation table, rows do not depend on any edited flag. A missing cache, or a null or
 * empty map, gives an empty list, with no placeholder row. Addresses are sorted as strings before
 * each one becomes a row.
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
 * Managersグループのリストテーブルのモデルクラス
 *
 */
public class SJctrSNMPManagersTableModel
	extends SJctrTableDataModel
	implements SJctrEditAlertDef {
	public SJctrSNMPManagersTableModel() {
		super(false);
	}
	/**テーブルカラムの初期化を行います。*/
	@Override
	protected void initTable() {
		addColumn(new SJctrManagerIPAddressColumn("COM_COL_MANAGERS_IP", "IP_ADDRESS"));
		// The map keys are unique, so each row's value in this primary column is distinct.
		setPrimaryColumn("COM_COL_MANAGERS_IP");
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		//テーブルデータの取得
		List<?> dataList = 
			getDataController().getProxy().getCache(KEY_CLASS_SNMP_SETTINGS);

		if(dataList == null || dataList.size() == 0) {
			return new ArrayList<Object>();
		}
		
		SJctrSNMPSettingsData data = (SJctrSNMPSettingsData) dataList.get(0);

		Map<String, Integer> managersData = data.getManagersData();
		ArrayList<SJctrSNMPTableRowData> rowDataList =
			new ArrayList<SJctrSNMPTableRowData>();

		// An empty map returns no rows at all, unlike the confirmation table's "-" row.
		if(managersData == null || managersData.size() == 0){
			return rowDataList;
		}

		List<String> list = new ArrayList<String>();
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
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kind) {
		return null;
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> cls) {
		return new ArrayList<SJmoSearchTerm_IF>();
	}
}
