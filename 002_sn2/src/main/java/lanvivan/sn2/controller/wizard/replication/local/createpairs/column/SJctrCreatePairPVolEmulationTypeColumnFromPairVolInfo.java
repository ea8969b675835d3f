/*
 * Shows the primary volume emulation type in the create-pair wizard, and shows a dash instead of
 * calling the parent formatter when no data was gathered.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.List;

import lanvivan.sn2.controller.com.column.replication.SJctrPVolEmulationTypeColumnFromPairVolInfo;

public class SJctrCreatePairPVolEmulationTypeColumnFromPairVolInfo extends SJctrPVolEmulationTypeColumnFromPairVolInfo {

	public SJctrCreatePairPVolEmulationTypeColumnFromPairVolInfo(String attr) {
		super(attr);
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "-";

		if(dataList.size() > 0) {
			ret = super.toDispString(dataList);
		}
		return ret;
	}
}
