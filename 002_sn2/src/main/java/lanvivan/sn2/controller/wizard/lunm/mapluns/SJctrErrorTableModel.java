/*
 * Builds a popup table that shows rows taken from another, already filled table. initialize
 * snapshots the source table's row data and basic data map. When an error list is given, it adds
 * an error column built from a sorted copy of that list. It then clones each top-level column of
 * the source. getBasicDataList returns only those snapshot rows that the comparator matches to an
 * error entry, or all of them when there is no error list. No model data is fetched: the filter is
 * empty, the range is null and setModelData does nothing.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrErrorColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

// POP画面
public class SJctrErrorTableModel extends SJctrMapLunsConfirmTableModel {
		
	//columnKey
	public static final String KEY_COL_ERROR = "COM_COL_ERROR";
	
	//初期化後変更しない
	List<SJctrErrorColumnData> errDataList;
	/**
	 * Used both to sort errDataList and to binary-search it, so the two must agree for lookups to
	 * work.
	 */
	Comparator comparator;
	private Map<String, SJctrLunIdCheckColumn> checkColumnMap;
	
	/**
	 * Snapshot of the source table's rows, filled once in initialize.
	 */
	List<Object> basicDataList = new ArrayList<Object>();
	
	public SJctrErrorTableModel() {
		super(false);
	}
	
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		//NOPSearchTerm
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		// An empty list means no search conditions are applied.
		return retList;
	}
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		SJmoGetRange_IF ret = null;
		
		return ret;
	}
	
	protected void initTable() {
	}
	
	
	/**
	 * Call once before rows are read. The error column is added before the cloned columns.
	 * setItemInfo runs only after all columns exist.
	 */
	public void initialize(SJctrTableDataModel table, List<SJctrErrorColumnData> list, Comparator comp) {
		errDataList = list;
		comparator = comp;
		
		//originalState
		basicDataList.addAll(table.getAllRowData() );
		
		if ( errDataList != null ) {
			//作成した時点で エラー列順に並び替える
			errDataList = new ArrayList<SJctrErrorColumnData>(errDataList);
			Collections.sort(errDataList, comparator);
			//error 1列追加
			SJctrErrorColumn errColumnInfo = new SJctrErrorColumn(KEY_COL_ERROR);
			errColumnInfo.initGuidance(getDataController().getOwner().getComUtility());

			// The column gets the same sorted list and comparator that getBasicDataList searches.
			errColumnInfo.initialize(errDataList, comparator);
			addColumn(errColumnInfo);
		}
		
		//guid-column
		addColumn(table);
		// Zeroes item info on the cloned columns and leaves the error column as it is.
		setItemInfo();
		
		//元テーブルの基本情報を引き継ぐ
		getBasicDataMap().putAll(table.getBasicDataMap() );
	}
	
	
	//column 追加
	private void addColumn(SJctrTableDataModel originalTable) {
		// Adds copies of the source columns, so the item info set afterwards is applied to the
		// copies rather than to the source table's column objects.
		Set<String> topKeySet = originalTable.getTopColumnKeySet(false);
		for(String key : topKeySet) {
			SJctrColumn columnInfo = originalTable.getColumnInfo(key);
			SJctrColumn cloneColumnInfo;
			try {
				cloneColumnInfo = (SJctrColumn) columnInfo.clone();
			} catch (CloneNotSupportedException e) {
				getLogUty().putlog("initialize", "Clone Fail:" + columnInfo, e , 30000);
				// A column that cannot be cloned is logged and left out, and the remaining columns
				// are still added.
				continue;
			}
			
			addColumn(cloneColumnInfo);
		}
	}
	//初期化時 エラー列以外の ItemInfo を 0 に設定
	private void setItemInfo() {
		Set<String> allKeySet = getAllColumnKeySet(false);
		for(String key : allKeySet) {
			if ( KEY_COL_ERROR.equals(key) ) {
				continue;
			}
			SJctrColumn columnInfo = getColumnInfo(key);
			columnInfo.setItemInfo(0);
		}
	}
	
	//モデルデータは使用しない
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
	}
	
	public List<?> getBasicDataList(Class<?> cls) {
		// Without an error list, every snapshot row is shown unfiltered.
		if ( errDataList == null ) {
			return basicDataList;
		}
		
		//errDataListと一致したものを表示
		ArrayList<Object> result = new ArrayList<Object>(basicDataList.size() );
		
		for(Object basicData: basicDataList) {
			// Valid only because initialize sorted errDataList with this same comparator. A row is
			// kept when the comparator returns 0 for some error entry, and a negative index means
			// no match.
			int index = Collections.binarySearch(errDataList, basicData, comparator);
			if (index < 0) {
				continue;
			}
			
			result.add(basicData);
		}
		// Drops unused capacity, since the list was sized for every row but may keep only a few.
		result.trimToSize();
		return result;
	}
}
