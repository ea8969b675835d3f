/*
 * Shows the parent's S-VOL LDEV id, or an empty string when the pair's S-VOL id is -1 for LDKC, CU
 * and LDEV alike.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrNoSVolLdevIdColumnFromPairVolInfo extends
		SJctrSVolLdevIdColumnFromPairVolInfo {

	public SJctrNoSVolLdevIdColumnFromPairVolInfo(String propertyName) {
		super(propertyName);
	}



	@Override
	public String toDispString(List<?> dataList) {
		SJmoLocalReplicationPairVolInfo tableData = (SJmoLocalReplicationPairVolInfo) dataList.get(0);
		short ldkc = tableData.getSLdkc();
		short cu = tableData.getSCu();
		short ldev = tableData.getSLdev();
		// All three parts must be -1 to blank the cell, and the list then goes to the parent
		// unchanged.
		if (ldkc==-1 && cu==-1 && ldev==-1){
			return "";
		}
		return super.toDispString(dataList);
	}

}
