/*
 * Renders a parity-group capacity cell from the first SJmoPgDetail in the row data, formatted by
 * the table's LDEV utility, with the fixed English label "Capacity" and sort type 0.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * @see SJctrColumn
 * 
 */
public class SJctrCapacityFromPgDetailColumn extends SJctrColumn {

	public SJctrCapacityFromPgDetailColumn(String key) {
		super(key);
	}

	public String getLabel() {
		return "Capacity";
	}

	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>>list = new ArrayList<>();
		list.add(SJmoGetPgDetail.class);
		return list;
	}

	public int getSortType() {
		return 0;
	}

	public String toDispString(List<?> dataList) {
		// Only the first element is read, so the list must hold at least one SJmoPgDetail.
		SJmoPgDetail data = (SJmoPgDetail)dataList.get(0);
		SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
		return util.toCapacityDisplay(data);
	}
}
