/*
 * Column for the LDEV result table that shows each row's error code. getNeedModelData looks the
 * row key up in the owning table's warning map and returns that error as a one-item list.
 * toDispString takes that item and formats it through the table's common utility. getNeedModelKind
 * asks for port/LUN info.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.assignsvolresult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;

public class SJctrAssignSVolResultErrColumnFromLdevDetail extends SJctrColumn{

	/**
	 * 
	 * @param key
	 */
	public SJctrAssignSVolResultErrColumnFromLdevDetail(String key) {
		super(key);
		this.setItemInfo(4);
		this.setPartsId("ERROR_CODE");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortLunInfo.class);
		return list;
	}
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		ArrayList<Object> dataList = new ArrayList<Object>();
		
		// The cast requires this column to sit in a SJctrAssignSVolResultLdevTableModel; in any
		// other table it throws ClassCastException.
		SJctrAssignSVolResultLdevTableModel table = (SJctrAssignSVolResultLdevTableModel)this.getTable();
		Map<Object, SJctrError> warnMap =  table.getWarningMap();
		// A row key missing from the map yields null, which still goes into the list.
		SJctrError errInfo = warnMap.get(index);
		dataList.add(errInfo);
		return dataList;
	}
	@Override
	public String toDispString(List<?> dataList) {
		SJctrError errData = (SJctrError)dataList.get(0);
		SJctrComUtility util = getTable().getComUtility();
		return util.toErrorCodeDisplay(errData);
	}
} // end of class
