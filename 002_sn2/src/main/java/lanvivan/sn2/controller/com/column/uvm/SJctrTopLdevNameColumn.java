/*
 * Column for LDEV names that asks for no model data and shows the fixed text "Name" in every row,
 * whatever its data list holds.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * LDEV Name用カラムクラス
 *
 */
public class SJctrTopLdevNameColumn extends SJctrColumn {

	/**
	 * コンストラクタ
	 *
	 * @param key カラムキー
	 */
	public SJctrTopLdevNameColumn(String key) {
		super(key);
		this.setPartsId("TOP_LDEV_NAME");
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		// An empty list means no model kinds are fetched for this column.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// The data list is not read, so it may even be empty.
		return "Name";
	}
}
