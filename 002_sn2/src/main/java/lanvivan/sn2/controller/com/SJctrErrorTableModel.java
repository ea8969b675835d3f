/*
 * Table model that re-presents the rows of a source table, optionally restricted to rows matching
 * an error list and led by an error column. initialize copies the source rows and sorts a copy of
 * the error list with the given comparator. It then builds the error column, clones the source
 * columns, switches their item info mode and inherits the source data map. getBasicDataList then
 * filters the copied rows by binary search against the sorted list. The data-fetch hooks are
 * empty, so this model never loads rows itself.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrErrorColumn;
import lanvivan.sn2.controller.com.column.SJctrMSGCellObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * エラーテーブル用モデル
 */
public class SJctrErrorTableModel extends SJctrTableDataModel{

	/**	エラー表示列	*/
	public static final String KEY_COL_ERROR = "COM_COL_ERROR";

	/**	カラム毎のエラーリスト	*/
	List<SJctrErrorColumnData> errDataList;
	/**	エラーデータの比較方法	*/
	Comparator comparator;
	/**	元テーブルの全行データ	*/
	List<Object> basicDataList = new ArrayList<Object>();

	public SJctrErrorTableModel(){
		super(false);
	}
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		SJmoGetRange_IF ret = null;
		return ret;
	}

	@Override
	protected void initTable() {
	}

	/**
	 * 入力結果取込み用テーブルモデルの初期化
	 * @param table 元になるテーブル
	 * @param list カラム毎のエラーリスト
	 * @param comp エラーデータの比較方法
	 */
	public void initialize(SJctrTableDataModel table, List<SJctrErrorColumnData> list, Comparator comp) {
		this.errDataList = list;
		this.comparator = comp;

		// Row references are copied once here; later changes to the source table's rows are not
		// seen.
		basicDataList.addAll(table.getAllRowData());

		if(errDataList != null){
			// エラーの並び順を保証する
			errDataList = new ArrayList<SJctrErrorColumnData>(errDataList);
			Collections.sort(errDataList, comparator);

			SJctrErrorColumn errColumnInfo = new SJctrErrorColumn(KEY_COL_ERROR);	// エラー表示列
			errColumnInfo.initGuidance(getDataController().getOwner().getComUtility());
			errColumnInfo.initialize(errDataList, comparator);
			// setEmbeddedMSG must be called before initialize to affect the error column.
			if(isEmbeddedMSG()){
				// メッセージセルとして設定
				SJctrMSGCellObject cellObj = new SJctrMSGCellObject();
				errColumnInfo.setCellObj(cellObj);
			}
			// The error column is added before the source columns.
			addColumn(errColumnInfo);
		}

		// 元のテーブルモデルの情報を順番を保証して設定する
		addColumn(table);	// 元になるテーブルの表示処理

		setItemInfo();

		getBasicDataMap().putAll(table.getBasicDataMap());	// データマップを引き継ぐ
	}

	/**
	 * 指定したテーブルのカラムをすべて追加する。
	 * @param originalTable 追加元テーブル
	 */
	private void addColumn(SJctrTableDataModel originalTable){
		Set<String> topKeySet = originalTable.getTopColumnKeySet(false);
		for(String key : topKeySet){
			SJctrColumn columnInfo = originalTable.getColumnInfo(key);
			SJctrColumn cloneColumnInfo = null;
			try{
				// Each column is cloned so this model does not add the source table's own column
				// objects; a failed clone is logged and only that column is skipped.
				cloneColumnInfo = (SJctrColumn)columnInfo.clone();
			} catch(CloneNotSupportedException e){
				getLogUty().putlog("initialize", "Clone Fail:" + columnInfo, e, 30000);
				continue;
			}
			addColumn(cloneColumnInfo);
		}
	}
	/**
	 * エラー表示列以外のすべてのアイテムの表示文言モードを変更する。<br>
	 */
	private void setItemInfo(){
		Set<String> allKeySet = this.getAllColumnKeySet(false);
		for(String key : allKeySet){
			// The error column keeps its mode; every other column is set to mode 0.
			if(KEY_COL_ERROR.equals(key)){
				continue;
			}
			SJctrColumn columnInfo = this.getColumnInfo(key);
			columnInfo.setItemInfo(0);
		}
	}
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
	}

	/** {@inheritDoc} */
	@Override
	public List<?> getBasicDataList(Class<?> cls){
		// With no error list every copied row is returned, as the internal list itself.
		if(errDataList == null){
			return basicDataList;
		}

		ArrayList<Object> result = new ArrayList<Object>(basicDataList.size());
		for(Object basicData : basicDataList){
			// A negative index means no error entry matches the row, so it is dropped; for rows A,
			// B, C with errors only for B, the result is just B.
			int index = Collections.binarySearch(errDataList, basicData, comparator);
			if(index < 0){
				continue;
			}
			// 見つかった場合は結果に追加する
			result.add(basicData);
		}
		result.trimToSize();
		return result;
	}

	/** エラーメッセージセルをテーブル内に設定する場合のみtrue */
	private boolean embeddedMSG = false;
	/**
	 * エラーメッセージテーブルセルをテーブル内に設定することを指定する。
	 * @param embedded 設定する場合
	 */
	public void setEmbeddedMSG(boolean embedded){
		this.embeddedMSG = embedded;
	}
	/**
	 * エラーメッセージセルをテーブル内に設定する場合のみtrue
	 * @return true if and only if エラーメッセージセルをテーブル内に設定する
	 */
	public boolean isEmbeddedMSG(){
		return embeddedMSG;
	}



}
