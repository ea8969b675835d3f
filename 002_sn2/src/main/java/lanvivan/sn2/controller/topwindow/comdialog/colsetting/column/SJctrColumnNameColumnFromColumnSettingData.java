/*
 * Defines the column of the column-settings table that shows each column's name. The string
 * COM_COL_COLUMN_NAME serves as the map key, as the parts ID set in the constructor, and as the
 * guidance key for the header label. initGuidance must run with a utility before the header has a
 * label. Each row's text is the display name held by the SJctrColumnSettingsData in the first
 * element of the row data.
 */
package lanvivan.sn2.controller.topwindow.comdialog.colsetting.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.comdialog.colsetting.data.SJctrColumnSettingsData;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrColumnNameColumnFromColumnSettingData extends SJctrColumn {
	public static final String KEY_COLUMN_NAME = "COM_COL_COLUMN_NAME"; // Map上でのカラムのキー項目キー

	public SJctrColumnNameColumnFromColumnSettingData(String key) {
		super(key);
		setPartsId("COM_COL_COLUMN_NAME"); //ラベル表示のキーを指定
	}

	/**
	 * このコンポーネントに必要なラベル、部品ＩＤ（引数）を設定する。
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);

		// ヘッダ・ラベルの指定
		setLabel(util.getGuidance("COM_COL_COLUMN_NAME"));
	}

	/**
	 * このカラムに表示するために必要とされるモデルを返す。 なければサイズ０のListを返す。
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	/**
	 * 表示用の文字列を生成する。
	 */
	@Override
	public String toDispString(List<?> datalist) {
		SJctrColumnSettingsData columnSettings = (SJctrColumnSettingsData) datalist.get(0);
		// This is the hierarchical name built in the SJctrColumnSettingsData constructor, for
		// example "Parent | Child", unless setColumnDisplayName later replaced it.
		String ret = columnSettings.getColumnDisplayName();
		return ret;
	}

}
