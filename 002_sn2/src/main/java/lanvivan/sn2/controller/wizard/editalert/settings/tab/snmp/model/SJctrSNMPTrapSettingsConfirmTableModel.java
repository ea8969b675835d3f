/*
 * Builds the rows of the read-only trap confirmation table from the first SNMP settings object in
 * the proxy cache, one row per community and trap address. With no cache, or with no trap edits,
 * it returns an empty list. Otherwise it sorts the communities, then each community's addresses,
 * and adds '-' placeholders where a level is empty. No range or filter is supplied.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.column.SJctrTrapComunityColumn;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.column.SJctrTrapIPAddressColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrSNMPTrapSettingsConfirmTableModel extends SJctrTableDataModel
	implements SJctrEditAlertDef {

	public SJctrSNMPTrapSettingsConfirmTableModel(){
	}


	@Override
	protected void initTable() {
		addColumn(new SJctrTrapComunityColumn("COM_COL_COMMUNITY","COMMUNITY"));
		addColumn(new SJctrTrapIPAddressColumn("COM_COL_TRAP_IP","IP_ADDRESS"));

	}

	@Override
	public List<?> getBasicDataList(Class<?> kind) {

		List<?> buff = getDataController().getProxy().getCache(KEY_CLASS_SNMP_SETTINGS);
		if(buff == null || buff.size() == 0){
			return new ArrayList<SJctrSNMPTableRowData>();
		}

		// Only element 0 of the cached list is read.
		SJctrSNMPSettingsData data =
			(SJctrSNMPSettingsData)buff.get(0);

		List<SJctrSNMPTableRowData> rowDataList =
			new ArrayList<SJctrSNMPTableRowData>();

		Map<String,Map<String,Integer>> tableData =
			data.getTrapTableData();

		// When the trap setting is unedited, the table is empty even if trap data exists.
		if(!data.isTrapEdited()){
			// TRAP設定に変更なしの為、空のテーブルを返す
			return rowDataList;
		}

		// An empty map gives exactly one row ('-', '-'); the loop below then finds no communities
		// and adds nothing more.
		if(tableData.size() == 0){
			// 設定データがなにもない場合、"-"のみの行を表示する

			SJctrSNMPTableRowData row =
				new SJctrSNMPTableRowData(
						"-","-");

			rowDataList.add(row);

		}

		List<String> comList = new ArrayList<String>();

		for(Map.Entry<String, Map<String,Integer>> entry :
				tableData.entrySet()){
			comList.add(entry.getKey());
		}

		Collections.sort(comList);

		for(String keyCommunity : comList){

			Map<String,Integer> keyTrap =
				tableData.get(keyCommunity);

			if(keyTrap.size() == 0 ){
				SJctrSNMPTableRowData row =
					new SJctrSNMPTableRowData(
							keyCommunity,"-");

				rowDataList.add(row);
			}else{
				List<String> addrList = new ArrayList<String>();
				// Only the address keys become rows; the Integer values of the inner map are never
				// read.
				for(Map.Entry<String, Integer> trapEntry :
						keyTrap.entrySet()) {

					addrList.add(trapEntry.getKey());
				}
				Collections.sort(addrList);

				for(String keyAddr : addrList) {

					SJctrSNMPTableRowData row =
						new SJctrSNMPTableRowData(
								keyCommunity,keyAddr);

					rowDataList.add(row);
				}
			}
		}

		return rowDataList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kind) {
		return null;
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kind) {
		return null;
	}

}
