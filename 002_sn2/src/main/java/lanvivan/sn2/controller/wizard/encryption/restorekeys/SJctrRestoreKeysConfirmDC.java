/*
 * Data controller for the restore-keys confirmation screen. It registers a table model under
 * COM_TABLE and checks at start that the cached restore data and file name lists are present and
 * non-empty. It then hands the cached file name list to the screen under KEY_RESTORE_FILENAME, the
 * same cache entry the table model reads through this controller.
 */
package lanvivan.sn2.controller.wizard.encryption.restorekeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**暗号化鍵設定復元ウィザードの確認画面DC
 * 
 *
 */
public class SJctrRestoreKeysConfirmDC extends SJctrConfirmDataController {
	/** 画面ID */
	protected static final int DISP_ID = 0x0110096f;


	/**コンストラクタ
	 * 
	 */
	public SJctrRestoreKeysConfirmDC() {

		super(DISP_ID);
		// Both constructors call initDataModel after the super constructor, so every instance has
		// its COM_TABLE model whichever screen ID it uses.
		initDataModel();
	}

	public SJctrRestoreKeysConfirmDC(int dispId) {

		super(dispId);
		initDataModel();
	}

	/**暗号化鍵設定復元ウィザードの確認画面テーブルモデル設定
	 * 
	 */
	protected void initDataModel() {

		//確認画面のテーブルモデルをセットする
		addDataObjectModel("COM_TABLE", new SJctrRestoreKeysConfirmTableModel());
	}

	/**
	 * 確認画面起動前のデータチェック
	 * 
	 * @return True -- OK, False -- NG
	 */
	@Override
	public boolean checkStartData() {
		
		// bRtn is returned as true in every case, so a missing or empty cache list is signalled
		// only through logging and the error dialog.
		boolean bRtn = true;
		List restoreDataList = new ArrayList();
		List fileNameList = new ArrayList();
		
		
		// Configsetting画面の設定値で必要な情報などがセットできているかのチェック
		
		restoreDataList = (List) getCache("KEY_RESTORE_DATA");
		// Null and size 0 are treated alike: either one logs a warning and raises an error dialog.
		if (restoreDataList == null || restoreDataList.size() == 0) {
			
			// RestoreData　がキャッシュロード出来ない場合は内部エラー
			SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "restoreDataList Null or size0");
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}
		
		fileNameList = (List) getCache("KEY_RESTORE_FILENAME");
		if (fileNameList == null || fileNameList.size() == 0) {
			
			// FileNameがキャッシュロード出来ない場合は内部エラー
			SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "fileNameList Null or size0");
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}
		
		return bRtn;
	}

	/**
	 * 選択内容をチェックした後、確認対象データを返す
	 * 
	 * @return Map<String, List<?>> 
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
		List<?> fileNameList = new ArrayList();

		// キャッシュからファイル名のリストを取得
		fileNameList = (List<?>) getCache("KEY_RESTORE_FILENAME");
		// The list is stored as fetched, so a missing cache entry becomes a null value under the
		// key.
		dataMap.put("KEY_RESTORE_FILENAME", fileNameList);

		return dataMap;
	}

}
