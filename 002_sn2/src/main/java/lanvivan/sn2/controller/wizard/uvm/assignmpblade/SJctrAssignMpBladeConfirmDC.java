/*
 * Data controller for the MP blade confirmation screen. It works from a confirm-data object that
 * is cached as the first element of the list stored under the confirm-data key. checkStartData
 * throws an exception it builds itself unless that element exists and holds a nonempty volume
 * list. The constructor registers a confirm table model under KEY_TABLE. getConfirmWithStatus
 * later fills that table from the cached data and pairs each volume with the error at the same
 * index in the supplied results. It then replaces the KEY_TABLE entry with an error table that
 * wraps the confirm table.
 */
package lanvivan.sn2.controller.wizard.uvm.assignmpblade;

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
import lanvivan.sn2.controller.wizard.uvm.com.SJctrGetExternalVolumeOwnership;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * ChangeMpBladeの確認画面を表すデータコントロールオブジェクト
 *
 */
public class SJctrAssignMpBladeConfirmDC extends SJctrConfirmDataController {
	
	/* データモデル登録用定数 */
	private static final String KEY_TABLE   = "COM_TABLE";

	/**
	 * Zero means the cached data passed every check; the second code is used for any failed check.
	 */
	public static int RESULT_NORMAL = 0;
	public static int ASSIGN_MP_BLADE_NOT_FOUND_PARAM = 0x1a1fd;

	private static final int DISP_ID = 0x110110f;
	/**
     * ChangeMpBladeConfirmDCを構築する。
     * @throws SJcException 構築に失敗したときにスローされる。
     */
	public SJctrAssignMpBladeConfirmDC() throws SJcException  {
		super(DISP_ID);
		
		/* データモデルを初期化する */
		initDataModel();

	}

	/* 画面描画前の準備 */
	public boolean checkStartData() {
		
		boolean ret = true;
		
		/* データ生成で利用するデータ取得 */
		int errorCode = RESULT_NORMAL;
		List<?> confirmDataList = getCache(SJctrAssignMpBladeConfirmData.ASSIGN_MP_BLADE_CONFIRM_DATA);
		
		// Three cases fail with the same code: no cached list or an empty one, a first element of
		// another type, or a confirm-data object whose volume list is null or empty.
		if (confirmDataList == null || confirmDataList.size() == 0) {
			errorCode = ASSIGN_MP_BLADE_NOT_FOUND_PARAM;
		} else if (!(confirmDataList.get(0) instanceof SJctrAssignMpBladeConfirmData)) {
			errorCode = ASSIGN_MP_BLADE_NOT_FOUND_PARAM;
		}
		if (errorCode == RESULT_NORMAL) {
			// Only the first cached element is examined; any later elements are ignored.
			SJctrAssignMpBladeConfirmData confirmData = (SJctrAssignMpBladeConfirmData)(confirmDataList.get(0));
			List<SJmoExdVolumeInfo> exdVolumeInfoList = confirmData.getExdVolumeInfo();
			if (exdVolumeInfoList == null || exdVolumeInfoList.size() == 0) {
				errorCode = ASSIGN_MP_BLADE_NOT_FOUND_PARAM;
			} 
		}

		if (errorCode != RESULT_NORMAL) {
			// Function 6 and module 22 equal the 0x6 and 0x16 defaults of the apply controller,
			// and the error object builds the exception that is thrown here.
			SJctrError err = new SJctrError(6,22,errorCode);
			SJcException exp = err.createException();
			throw exp;
		}
		
		// ret is never changed, so this method either returns true or throws.
		return ret;
	}
	
	
	/**
     * データモデル初期化処理を行う
     * <br>
     * 確認テーブルのデータモデルを登録する
     */
	private void initDataModel() {
		
		// Registered once here; getConfirmWithStatus later reuses this table and then puts an
		// error table under the same key.
		SJctrAssignMpBladeConfirmTableModel confirmTable = new SJctrAssignMpBladeConfirmTableModel();
		addDataObjectModel(KEY_TABLE, confirmTable);

	}

	/**
     * キャッシュされた確認データを返却する
     * @return 確認データのマップ
     */
	public Map<String,List<?>> getConfirmData() {
		// Each call returns a new map with one entry, the cached list under its cache key; that
		// value is null if nothing is cached.
		Map<String,List<?>> result = new HashMap<String,List<?>>();
		result.put(SJctrAssignMpBladeConfirmData.ASSIGN_MP_BLADE_CONFIRM_DATA, 
				getCache(SJctrAssignMpBladeConfirmData.ASSIGN_MP_BLADE_CONFIRM_DATA));
		return result;
	}
	
	
	/**
     * 実行結果からエラー情報テーブルを生成する
     * 
     */
	public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {
		
		/* テーブルに渡されるデータをそろえる */
		SJctrAssignMpBladeConfirmData confirmData = 
			(SJctrAssignMpBladeConfirmData)getCache(SJctrAssignMpBladeConfirmData.ASSIGN_MP_BLADE_CONFIRM_DATA).get(0);
		// Relies on checkStartData having passed, because the cache entry, its first element and
		// the registered table are all used without checks.
		SJctrAssignMpBladeConfirmTableModel table = (SJctrAssignMpBladeConfirmTableModel)getDataObjectModel(KEY_TABLE);
		// The three supporting lists are set, keyed by fetch class, before makeDataModel is
		// called, so the table is built from the cached data.
		table.setBasicData(SJctrGetExternalVolumeOwnership.class, confirmData.getOwnershipInfo());
		table.setBasicData(SJmoGetExDVirtualPgInfo.class, confirmData.getExdVpgInfo());
		table.setBasicData(SJmoGetLdevNicknameInfo.class, confirmData.getLdevNameInfo());
		table.makeDataModel();
		
		/* 渡された実行結果情報と画面情報を連動してエラー情報格納を制御する */
		List<List<SJctrError>> tempList = (List<List<SJctrError>>)destErrorList.get(0);
		List<SJctrError> errorList = (List<SJctrError>)tempList.get(0);
		List<?> rowDataList = confirmData.getExdVolumeInfo();
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(rowDataList.size());
		SJmoExdVolumeInfo volume;
		for (int index = 0; index < rowDataList.size(); index++) {
			volume = (SJmoExdVolumeInfo)rowDataList.get(index);
			SJmoExdVolumeInfo errKey = new SJmoExdVolumeInfo(volume.getRmiExdVolumeInfo());
			// Only nonzero errors create rows: for example, volumes A, B and C with codes 0, 5 and
			// 0 give one error row for B, keyed by a new volume object built from B's underlying
			// data.
			if (errorList.get(index).getError() != 0) {
				SJctrError err = (SJctrError)errorList.get(index);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(errKey,err);
				errList.add(errColumn);
			}
		}
		final SJctrErrorColumnDataComparator COMPARATOR = new SJctrErrorColumnDataComparator();
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// Replaces the confirm table under KEY_TABLE with the error table, which receives the
		// confirm table, the error rows and a comparator.
		addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(table, errList, COMPARATOR);
	}

}
