/*
 * Table model for the column settings dialog. It defines a checkbox column and a column-name
 * column, and takes its rows from the SJctrColumnSettingsData list cached in its data controller's
 * proxy. It sends no search filter or range to the model layer. It returns null for data lookups
 * while it has no rows, and a helper builds a column's display names including its child columns.
 */
package lanvivan.sn2.controller.topwindow.comdialog.colsetting;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrModelDataProxy;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.comdialog.colsetting.column.SJctrCheckBoxColumnCellObject;
import lanvivan.sn2.controller.topwindow.comdialog.colsetting.column.SJctrCheckBoxColumnFromColumnSettingData;
import lanvivan.sn2.controller.topwindow.comdialog.colsetting.column.SJctrColumnNameColumnFromColumnSettingData;
import lanvivan.sn2.controller.topwindow.comdialog.colsetting.data.SJctrColumnSettingsData;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * カラム設定画面用のテーブルモデルクラス
 */
public class SJctrColumnSettingsTableModel extends SJctrTableDataModel {

	/** チェックボックスのキーワード */
	public final static String KEY_COL_CHECKBOX = "COM_COL_CHECKBOX";

	/** カラム名のキーワード */
	public final static String KEY_COL_COLNAME = "COM_COL_COLNAME";

	/** 行が無い場合はnullを返す */
	@Override
	public Object getDataObject(SJctrDataObject inputObject) {
		// With no rows the superclass lookup is skipped.
		if (this.getRowCount() == 0)
			return null;

		return super.getDataObject(inputObject);
	}

	/**
	 * モデルから送受信する取得単位を検索条件の一覧を作成して返す。
	 * 
	 * @param kindClass 取得単位を識別するためのクラス
	 * 
	 * @return　モデルから送受信する取得単位を検索条件の一覧
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// An empty list means no search terms, since getBasicDataList supplies the rows from the
		// controller cache.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	/**
	 * モデルから送受信する取得単位を範囲情報で指定する場合に範囲の指定情報のオブジェクト作成して返す。
	 * 
	 * @param kindClass　取得単位を識別するためのクラス
	 * 
	 * 常にnullを返す。
	 * 
	 * @return モデルから送受信する取得範囲の指定情報のオブジェクト
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {

		return null;
	}

	/**
	 * DCのキャッシュからカラム設定データのリストを取得して返す。<br>
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// cls is not used; the list comes from the controller's cache keyed by
		// SJctrColumnSettingsData, which the dialog controller fills and rebuilds.
		SJctrDataController dc = this.getDataController();
		SJctrModelDataProxy proxy = dc.getProxy();

		List<?> cacheData = proxy
				.getCache(SJctrColumnSettingsData.class);

		return cacheData;
	}

	/**
	 * カラムが子カラムを持つ場合に、配下のカラムまで含めたカラム名リストを返す
	 * @param column　対象のカラム
	 * @return カラム名リスト
	 */
	public ArrayList<String> getDispColumnNameList(SJctrColumn column) {

		//ColumnNameの形式(親カラム|子カラム)
		ArrayList<String> columnNameList =  new ArrayList<String>(); // カラム名のリスト
        String labelName = column.getMyKey(); // 親要素のラベル名

        // 子要素を取得
        List<SJctrColumn> childColumnList = column.getChildColumn();
        // Key Date with children From and To yields [Date|From, Date|To]. A null child list yields
        // [Date], and an empty child list yields an empty list.
        if (childColumnList != null) { // 子要素があれば
        	for (SJctrColumn childColumn : childColumnList) {
       		 columnNameList.add( labelName + '|' + childColumn.getMyKey());
       	 }
        } else { // 子要素が無ければ(自身が最も下位のカラム)
       	 columnNameList.add( labelName);
        }

		return columnNameList;
	}

	/**
	 * 対象のデータを管理するカラムをこの個所で定義する。
	 */
	@Override
	protected void initTable() {
		
		//チェックボックスのカラムを設定する
		SJctrCheckBoxColumnFromColumnSettingData checkBoxColumn = new SJctrCheckBoxColumnFromColumnSettingData(KEY_COL_CHECKBOX);
		// The checkbox column gets its cell object and item info before it is added.
		SJctrCheckBoxColumnCellObject cellObj = new SJctrCheckBoxColumnCellObject();
		checkBoxColumn.setCellObj(cellObj);
		checkBoxColumn.setItemInfo(8);
		this.addColumn(checkBoxColumn);

		//カラム名のカラムを設定する
		SJctrColumnNameColumnFromColumnSettingData columnNameColumn = new SJctrColumnNameColumnFromColumnSettingData(KEY_COL_COLNAME);
		this.addColumn(columnNameColumn);

		// プライマリカラムの指定を行う。
		this.setPrimaryColumn(KEY_COL_COLNAME);
		this.setPrimaryClass(SJctrColumnNameColumnFromColumnSettingData.class);
	}

}
