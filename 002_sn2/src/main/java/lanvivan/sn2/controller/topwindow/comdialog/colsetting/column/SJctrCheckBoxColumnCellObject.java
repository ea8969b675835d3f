/*
 * Builds the value for one cell of the checkbox column in the column-settings table. It reads the
 * first element of the row data as an SJctrColumnSettingsData and copies that row's select and
 * visible ints into a new SJctrSelectableDataObject, with an empty label. The cell shows no text,
 * so getString always returns an empty string.
 */
package lanvivan.sn2.controller.topwindow.comdialog.colsetting.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumnCellObject;
import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.topwindow.comdialog.colsetting.data.SJctrColumnSettingsData;

public class SJctrCheckBoxColumnCellObject extends SJctrColumnCellObject {

	/**
	 * cellにセットするテーブルモデルオブジェクトを生成する。
	 * 
	 * @return SJctrSelectableDataObject : チェックボックスが持つselectモデル
	 */
	@Override
	public Object createCellObject(List<?> dataList) {
		// Only element 0 is read. An empty list throws IndexOutOfBoundsException, and any other
		// element type throws ClassCastException.
		SJctrColumnSettingsData columnSettings = (SJctrColumnSettingsData) dataList.get(0);
		// CheckBoxをセット
		SJctrSelectableDataObject cellObject = new SJctrSelectableDataObject();
		// ラベルなし
		String label = "";
		cellObject.setData("label", label);
		int select = columnSettings.getSelect();
		cellObject.setData("COM_SELECTED", select);
		int visible = columnSettings.getVisible();
		cellObject.setData(SJctrCheckBoxColumnFromColumnSettingData.KEY_VISIBLE, visible);
		return cellObject;
	}

	@Override
	public String getString(Map<String, Object> dat) {
		return "";
	}

}
