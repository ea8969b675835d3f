/*
 * Table model for the restore-keys confirmation screen. It adds an item column and a value column
 * showing the file name. Its rows come from the KEY_RESTORE_FILENAME cache of its confirmation
 * data controller. It hands the model an empty filter list and a null range.
 */
package lanvivan.sn2.controller.wizard.encryption.restorekeys;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.encryption.SJctrEncryptionKeysFileNameColumn;
import lanvivan.sn2.controller.com.column.encryption.SJctrEncryptionKeysItemColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**暗号化鍵設定復元ウィザード確認画面テーブル用クラス
 * 
 *
 */
public class SJctrRestoreKeysConfirmTableModel extends SJctrTableDataModel {

	/**CONSTRUCTER
	 * 
	 */
	public SJctrRestoreKeysConfirmTableModel() {
		super(false);
	}
	/**確認画面のテーブル初期化
	 * 
	 */
	@Override
	protected void initTable() {
		// The item column is added before the value column that shows the file name.
		addColumn(new SJctrEncryptionKeysItemColumn("COM_COL_ITEM"));
		addColumn(new SJctrEncryptionKeysFileNameColumn("COM_COL_VALUE"));
	}
	
	/**
	 * 本メソッドがセットするテーブルModelで参照するデータを取得し、List形式で返す
	 * 
	 * @param cls 取得対象のクラス
	 * @return List Model用引数（情報の取得に必要な情報）
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		List basicDataList = new ArrayList();
		
		// The cast requires this model to belong to an SJctrRestoreKeysConfirmDC, or a
		// ClassCastException follows. The cls argument is ignored, and a missing cache entry is
		// returned as null.
		basicDataList = (List) ((SJctrRestoreKeysConfirmDC)getDataController()).getCache("KEY_RESTORE_FILENAME");
		return basicDataList;
	}

	/**
	 * Modelから項目表示する際のフィルタ条件を設定する
	 * 
	 * @param kindClass 与えるフィルタ条件
	 * @return List 指定されたフィルタOBJをModelへ渡す為のList
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// A new empty list is returned on each call, so no search terms are passed to the model.
		List<SJmoSearchTerm_IF> arList = new ArrayList<SJmoSearchTerm_IF>();
		return arList;
	}


	/**
	 * Modelから項目表示する際の範囲分割条件を設定する
	 * 
	 * @param kindClass 与える項目分割条件
	 * @return 範囲指定OBJ (本クラスでは常にnull)
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// No range object is created, so the model receives null for every kind class.
		return null;
	}
}
