/*
 * Table model for the alert list dialog, showing error code, date, error level and status columns
 * over the controller's error list, with error code as the primary column. getBasicDataList
 * ignores the requested class and returns SJctrAlertsDC's list. No search terms and no range are
 * added to fetch requests.
 */
package lanvivan.sn2.controller.topwindow.alert.comdialog.alerts;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.DISKgetErrorLogInfoEx;
import lanvivan.sn2.controller.com.column.alert.SJctrDateColumnFromDISKgetErrorLogInfoEx;
import lanvivan.sn2.controller.com.column.alert.SJctrErrorCodeColumnFromDISKgetErrorLogInfoEx;
import lanvivan.sn2.controller.com.column.alert.SJctrErrorLevelColumnCellObject;
import lanvivan.sn2.controller.com.column.alert.SJctrErrorLevelColumnFromDISKgetErrorLogInfoEx;
import lanvivan.sn2.controller.com.column.alert.SJctrSimStatusColumnFromDISKgetErrorLogInfoEx;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 *
 * 障害一覧ダイアログ用テーブルモデル
 *
 */
public class SJctrAlertsTableModel extends SJctrTableDataModel {

	
	// ---------------------------------------------------------- 定数定義 --
	/** エラーコードカラムキー */
	public static final String KEY_COL_ERRORCODE = "COM_COL_ERRORCODE";

	/** 日時カラムキー */
	public static final String KEY_COL_DATE = "COM_COL_DATE";

	/** エラーレベルカラムキー */
	public static final String KEY_COL_ERRORLEVEL = "COM_COL_ERRORLEVEL";

	/** ステータスカラムキー */
	public static final String KEY_COL_STATUS = "COM_COL_STATUS";

	

	/** 空フィルタの作成 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {

		// A new empty list is returned on each call, so no search terms are added for any kind.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<>();

		return retList;
	}

	/** レンジなし */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) { return null; }


	/** Controllerから基本情報を取得する */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		
		// The cls argument is unused, and the same controller list is returned for every class. It
		// is null until the controller's checkConstructData has run.
		SJctrAlertsDC dc = (SJctrAlertsDC)getDataController();
		List<DISKgetErrorLogInfoEx> errorInfoList = dc.getErrorInfoList();
		
		// The list is returned by reference, so rows reflect the controller's sorted order.
		return errorInfoList;
	}
	
	
	/** テーブルの作成を行う */
	@Override
	protected void initTable() {

		// エラーコードカラムの追加
		addColumn(new SJctrErrorCodeColumnFromDISKgetErrorLogInfoEx(KEY_COL_ERRORCODE));

		// 日時カラムの追加
		addColumn(new SJctrDateColumnFromDISKgetErrorLogInfoEx(KEY_COL_DATE));

		// エラーレベルカラムの追加
		SJctrErrorLevelColumnFromDISKgetErrorLogInfoEx errorLevelColumn = new SJctrErrorLevelColumnFromDISKgetErrorLogInfoEx(KEY_COL_ERRORLEVEL);
		// Of the four columns, only the error level column is given a cell object and item info
		// before it is added.
		SJctrErrorLevelColumnCellObject cellObj = new SJctrErrorLevelColumnCellObject();
		errorLevelColumn.setCellObj(cellObj);
		errorLevelColumn.setItemInfo(1);
		// After this column the status column is added, and then error code is set as the primary
		// column.
		addColumn(errorLevelColumn);
		
		// ステータスカラムの追加
		addColumn(new SJctrSimStatusColumnFromDISKgetErrorLogInfoEx(KEY_COL_STATUS));
		

		// 主キーの設定
		setPrimaryColumn(KEY_COL_ERRORCODE);

	}

} // End of SJctrAlertsTableModel
