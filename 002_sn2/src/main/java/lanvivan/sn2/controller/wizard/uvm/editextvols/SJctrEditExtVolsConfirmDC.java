/*
 * Serves the confirm screen of the virtual-volume settings wizard from cached
 * SJctrEditExtVolsConfirmData. The constructor registers a table model under KEY_TABLE, and
 * checkStartData verifies that the cached data has at least one volume. getConfirmData hands the
 * cached list out through mapkeyClassToString. getConfirmWithStatus fills the table from the first
 * cached entry, then replaces it under the same key with an error table built from the per-row
 * errors.
 */
package lanvivan.sn2.controller.wizard.uvm.editextvols;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * 仮想ボリューム設定の データコントローラ.
 * 
 */
public class SJctrEditExtVolsConfirmDC extends SJctrConfirmDataController {

	/**
	 * 対応する表示ID<br>
	 */
	private static final int DISP_ID = 17826415;

	/** テーブル データモデルのキー */
	private static final String KEY_TABLE = "COM_TABLE";

	/** 正常 */
	public static int RESULT_NORMAL = 0;
	/** 変更対象データがない場合のエラーコード */
	public static int EDIT_EXTVOLS_NOT_FOUND_PARAM = 107005;

	/**
	 * インスタンスを生成します。<br>
	 * @throws SJcException
	 */
	public SJctrEditExtVolsConfirmDC() throws SJcException {
		super(DISP_ID);

		// Registers the table model right after the base is set up with the display ID, so
		// getDataObjectModel(KEY_TABLE) finds it later.
		initDataModel();
	}

	/**
	 * 開始時のデータをチェックする.<br>
	 * 変更対象データがキャッシュにない場合は例外を投げる.<br>
	 * 
	 * @return 常にtrue
	 */
	@Override
	public boolean checkStartData() {
		boolean ret = true;

		int errorCode = RESULT_NORMAL;

		//変更対象データがキャッシュにあるか確認
		@SuppressWarnings("unchecked")
		List<SJctrEditExtVolsConfirmData> confirmDataList = (List<SJctrEditExtVolsConfirmData>) getCache(SJctrEditExtVolsConfirmData.class);

		// Each of these cases (no cached list, an empty list, or a first entry of another type) is
		// treated as missing data, code 107005.
		if (confirmDataList == null) {
			errorCode = EDIT_EXTVOLS_NOT_FOUND_PARAM;
		} else if (confirmDataList.size() == 0) {
			errorCode = EDIT_EXTVOLS_NOT_FOUND_PARAM;
		} else if (!(confirmDataList.get(0) instanceof SJctrEditExtVolsConfirmData)) {
			errorCode = EDIT_EXTVOLS_NOT_FOUND_PARAM;
		}

		SJctrEditExtVolsConfirmData confirmData = null;
		if (errorCode == RESULT_NORMAL) {
			confirmData = confirmDataList.get(0);
			List<SJmoExdVolumeInfo> exdVolumeInfoList = confirmData.getExdVolumeInfo();
			// Data with no volumes is rejected too, since the table rows come from this list.
			if (exdVolumeInfoList == null || exdVolumeInfoList.size() == 0) {
				errorCode = EDIT_EXTVOLS_NOT_FOUND_PARAM;
			}

		}

		// Failure is reported only by throwing with func 6 and module 22; the method never returns
		// false.
		if (errorCode != RESULT_NORMAL) {
			SJctrError err = new SJctrError(6, 22, errorCode);
			SJcException exp = err.createException();
			throw (exp);
		}

		return ret;
	}

	/**
	 * データコントローラが所有するDMを作成し、管理下に設定する <br>
	 */
	private void initDataModel() {
		SJctrEditExtVolsConfirmTableModel confirmTable = new SJctrEditExtVolsConfirmTableModel();
		addDataObjectModel(KEY_TABLE, confirmTable);

	}

	/**
	 * 確認画面表示用オブジェクトを取得するメソッド <br>
	 * 事前にapplyにより対象のオブジェクトがキャッシュに入っている必要あり
	 * 
	 * @return 確認画面表示用のオブジェクトのList
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();

		// 確認データのキャッシュ内検索
		@SuppressWarnings("unchecked")
		List<SJctrEditExtVolsConfirmData> confirmDataList = (List<SJctrEditExtVolsConfirmData>) getCache(SJctrEditExtVolsConfirmData.class);
		// The list is put in even when it is null; the cache is not checked here.
		map.put(SJctrEditExtVolsConfirmData.class, confirmDataList);

		// 確認データは画面表示の型は存在しないが、統一するためにラッピングして返す
		Map<String, List<?>> result = mapkeyClassToString(map);
		return result;
	}

	/**
	 * 確認画面表示用オブジェクトを取得するメソッド <br>
	 * 事前にapplyにより対象のオブジェクトがキャッシュに入っている必要あり <br>
	 * 切り替え後用で、切り替え前とのエラーデータの紐付けを行う
	 * 
	 * @param destErrorList
	 *            切り替え前画面のエラーデータ一覧
	 * @throws SJcException
	 *             例外発生時
	 */
	@Override
	public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {

		// 確認データのキャッシュ内検索
		@SuppressWarnings("unchecked")
		SJctrEditExtVolsConfirmData confirmData = ((List<SJctrEditExtVolsConfirmData>) getCache(SJctrEditExtVolsConfirmData.class))
				.get(0);

		// 確認データからテーブルモデルを作成
		SJctrEditExtVolsConfirmTableModel table = (SJctrEditExtVolsConfirmTableModel) getDataObjectModel(KEY_TABLE);
		// Only the first cached entry fills the table, so the cached list must exist and be
		// non-empty, as checkStartData ensures.
		table.setConfirmData(confirmData);
		table.makeDataModel();

		//エラー情報の取得
		@SuppressWarnings("unchecked")
		List<List<SJctrError>> tempList = (List<List<SJctrError>>) destErrorList.get(0);
		// The errors are the first inner list of the first element, matched to volume rows by
		// position. That list therefore needs at least one entry per volume, in the same order;
		// for example, row 2's volume takes errorList.get(2).
		List<SJctrError> errorList = tempList.get(0);
		List<?> rowDataList = (List<?>) confirmData.getExdVolumeInfo();

		//エラー情報リストの作成
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(rowDataList.size());

		for (int index = 0; index < rowDataList.size(); index++) {

			//エラー情報と紐付けるキーの用意
			SJmoExdVolumeInfo volume = (SJmoExdVolumeInfo) rowDataList.get(index);
			// A new volume info built from the same device info serves as the row key for the
			// error column.
			SJmoExdVolumeInfo errKey = new SJmoExdVolumeInfo(volume.getRmiExdVolumeInfo());

			//エラーIDがある列を抽出
			if (errorList.get(index).getError() != 0) {
				SJctrError err = errorList.get(index);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(errKey, err);
				errList.add(errColumn);
			}
		}

		SJctrErrorColumnDataComparator COMPARATOR = new SJctrErrorColumnDataComparator();

		//新しいエラーテーブルを作成
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// Replaces the confirm table under KEY_TABLE; the original table object is still passed to
		// initialize as the source.
		addDataObjectModel(KEY_TABLE, errTable);

		//初期化
		errTable.initialize(table, errList, COMPARATOR);

		return;
	}

}
