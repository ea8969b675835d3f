/*
 * Builds the rows of the editable trap table from the first SNMP settings object in the proxy
 * cache, making the trap IP column primary. It turns the community-to-address map into one row per
 * pair. Unlike the confirmation table, it neither checks whether traps were edited nor adds a
 * ('-', '-') row for an empty map, so empty settings give an empty table. A community with no
 * addresses still gets one row with '-'.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.column.SJctrTrapComunityColumn;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.column.SJctrTrapIPAddressColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrSNMPTrapSettingsTableModel extends SJctrTableDataModel
	implements SJctrEditAlertDef{


	public SJctrSNMPTrapSettingsTableModel() {
		super(false);
	}

	@Override
	protected void initTable() {

		addColumn(new SJctrTrapComunityColumn("COM_COL_COMMUNITY","COMMUNITY"));
		addColumn(new SJctrTrapIPAddressColumn("COM_COL_TRAP_IP","IP_ADDRESS"));
		setPrimaryColumn("COM_COL_TRAP_IP");
	}

	@Override
	public List<?> getBasicDataList(Class<?> kind) {

		List<?> buff = getDataController().getProxy().
			getCache(KEY_CLASS_SNMP_SETTINGS);

		if(buff == null || buff.size() == 0){
			return new ArrayList<SJctrSNMPTableRowData>();
		}

		SJctrSNMPSettingsData data =
			(SJctrSNMPSettingsData)buff.get(0);

		List<SJctrSNMPTableRowData> rowDataList =
			new ArrayList<SJctrSNMPTableRowData>();

		Map<String,Map<String,Integer>> tableData =
			data.getTrapTableData();

		List<String> comList = new ArrayList<String>();

		for(Map.Entry<String, Map<String,Integer>> entry :
				tableData.entrySet()){
			comList.add(entry.getKey());
		}

		// Communities are sorted here, and each community's addresses below, so row order does not
		// depend on map iteration order.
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
				for(Map.Entry<String, Integer> trapEntry :
						keyTrap.entrySet()) {

					// Only address keys become rows; the Integer values are not read.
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
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kind) {
		// No filter or range is supplied, since getBasicDataList reads only the cache.
		return null;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kind) {
		return null;
	}

}
