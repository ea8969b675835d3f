/*
 * Provides the CTG ID column for SJmoHAPairVolInfo rows, labelled with the "CTG_ID" guidance text.
 * The display text comes from the getCtgIdString method of the table's SJctrHaUtility instance.
 * The sort number comes from the static SJctrHaUtility.getCtgIdNumber. Filter input is checked
 * against a short hex pattern.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

public class SJctrCtgIdColumnFromHaPairVolInfo extends SJctrColumn{

	public SJctrCtgIdColumnFromHaPairVolInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("CTG_ID"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Returns an empty list because the column reads everything from the row's own
		// SJmoHAPairVolInfo.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public long getNumber(Map<String, Object> dat) {
		// -1 is the sort key for a row whose primary key object is null.
		long ctgID = -1;
		SJmoHAPairVolInfo tblData = (SJmoHAPairVolInfo)getPrimaryKeyObject(dat);

        if (tblData != null) {
			getTable().getComUtility().getHaUtility();
			ctgID = SJctrHaUtility.getCtgIdNumber(tblData);
        }
		return ctgID;
	}

	@Override
	public String getInputFormat() {
		// One to three hex digits: "7" and "0FF" pass, while "G1" and "1234" fail.
		return "^([0-9A-Fa-f]{1,3})$";
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// Guards the get(0) below, so null or empty data shows "?".
		if(dataList == null || dataList.size() == 0){
			return ret;
		}
		SJmoHAPairVolInfo pairInfo = (SJmoHAPairVolInfo)dataList.get(0);
		SJctrHaUtility haUty = getTable().getComUtility().getHaUtility();
		ret = haUty.getCtgIdString(pairInfo);
		return ret;
	}
}
