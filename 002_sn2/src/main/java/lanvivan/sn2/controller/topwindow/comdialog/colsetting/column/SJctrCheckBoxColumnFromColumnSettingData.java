/*
 * Defines the checkbox column of the column-settings table and owns the one checkbox shown in its
 * header. The constructor creates that checkbox with an empty label, unselected and enabled, using
 * the static helpers of SJctrCheckBoxDataModel. getHeaderInfo then marks the checkbox
 * visible-active and stores it under KEY_CHECKBOX in the header map the superclass builds. Rows
 * show no text. Their checkbox state comes from SJctrCheckBoxColumnCellObject, which uses the
 * KEY_VISIBLE key declared here.
 */
package lanvivan.sn2.controller.topwindow.comdialog.colsetting.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.topwindow.comdialog.colsetting.data.SJctrColumnSettingsData;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrCheckBoxColumnFromColumnSettingData extends SJctrColumn {
	public static final String KEY_CHECKBOX = "COM_CHECKBOX"; // Map上でのカラムのキー項目キー
	// ヘッダに表示するCheckBox
	private final SJctrSelectableDataObject check;
	public static final String KEY_VISIBLE = "COM_VISIBLE";
	private static final int valEnable = SJctrSelectableDataObject.VISIBLE_ACTIVE;
	private static final int valDisable = SJctrSelectableDataObject.VISIBLE_INACTIVE;
	private static final int valInVisible = SJctrSelectableDataObject.VISIBLE_INVISIBLE;

	public SJctrCheckBoxColumnFromColumnSettingData(String key) {
		super(key);
		setItemInfo(8);

		// check must be assigned before setSelect and setEnable run, because both write into it
		// through SJctrCheckBoxDataModel.
		check = new SJctrSelectableDataObject();
		check.label("");
		setSelect(false);
		setEnable(true);
	}

	/**
	 * ヘッダ情報を返す。CheckBoxを表示可能にしてヘッダ情報に追加する。
	 * 
	 * @param parent:
	 *            Columnからは必要ないデータ。一応だけ
	 */
	@Override
	public HashMap<String, Object> getHeaderInfo(Map<String, Object> parent, Set<String> targetColumn) {
		HashMap<String, Object> headerInfo = super.getHeaderInfo(parent, targetColumn);
		//      Column内では複製せずに使用

		// visible 書き換え
		if (check != null) {
			// The visible value is reset to active on every call. The header checkbox therefore
			// stays visible whatever state was written into it before.
			check.setData(KEY_VISIBLE, valEnable);
			// The same object goes into each header map, not a copy. Later setSelect or setEnable
			// calls also change the checkbox in header maps already returned.
			headerInfo.put(KEY_CHECKBOX, check); // ヘッダ情報にセット
		}
		return headerInfo;
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
	}

	/**
	 * このカラムに表示するために必要とされるモデルを返す。 なければサイズ０のListを返す。
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// A new empty list means this column needs no model data to display.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	/**
	 * 表示用の文字列を生成する。
	 */
	@Override
	public String toDispString(List<?> datalist) {
		// Element 0 must be an SJctrColumnSettingsData or the cast throws. Its values are not
		// used, and the result is always empty.
		SJctrColumnSettingsData columnSettings = (SJctrColumnSettingsData) datalist.get(0);
		String ret = "";
		return ret;
	}

	public void setEnable(boolean flg) {
		SJctrCheckBoxDataModel.setEnable(check, flg);
	}

	public void setSelect(boolean flg) {
		SJctrCheckBoxDataModel.setSelect(check, flg);
	}

}
