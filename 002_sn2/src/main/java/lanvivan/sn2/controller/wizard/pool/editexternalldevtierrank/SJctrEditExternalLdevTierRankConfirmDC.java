/*
 * Drives the confirmation screen of the external LDEV tier rank edit. The constructor registers a
 * pool-name table and a volume table under fixed keys. checkStartData validates the cached
 * SJctrEditExternalLdevTierRankConfirmData, and getConfirmData passes that cache entry on
 * unchanged. After the apply, getConfirmWithStatus rebuilds both tables from the cache. It then
 * registers each table again, wrapped in an SJctrErrorTableModel that holds only the rows whose
 * result code is not normal.
 */
package lanvivan.sn2.controller.wizard.pool.editexternalldevtierrank;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexComparator;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolLdevDetail;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**<H1><PRE>
 * Class:      SJctrEditExternalLdevTierRankConfirmDC
 * -----------------------------------------------------------------------------------
 *  概要：外部連携/階層ウィザード 確認用データコントローラー
 * </PRE></H1>
 */
public class SJctrEditExternalLdevTierRankConfirmDC extends
		SJctrConfirmDataController {

	/**
	 * 画面ID
	 */
	private final static int DISP_ID = 17831263;

	/**
	 * プール名モデル定数
	 */
	private final static String KEY_POOL_TABLE = "COM_POOL_TABLE";
	
	/**
	 * プールボリューム設定モデル定数
	 */
	private final static String KEY_POOLVOLUME_TABLE = "COM_POOLVOLUME_TABLE";

	/**
	 * コンストラクタ
	 */
	public SJctrEditExternalLdevTierRankConfirmDC() throws SJcException {
		// The screen ID goes to the parent before the models are created, because initDataModel
		// registers models through the parent.
		super(DISP_ID);
		initDataModel();
	}

	/**
	 * モデルの初期化を行う
	 */
	private void initDataModel() {
		SJctrEditExternalLdevTierRankConfirmPoolNameTableModel poolTable = new SJctrEditExternalLdevTierRankConfirmPoolNameTableModel();
		// Paging is turned off on both tables, so every row of the confirmed batch is listed at
		// once.
		poolTable.setPaging(false);
		addDataObjectModel(KEY_POOL_TABLE, poolTable);

		SJctrEditExternalLdevTierRankConfirmTableModel poolVolTable = new SJctrEditExternalLdevTierRankConfirmTableModel();
		poolVolTable.setPaging(false);
		addDataObjectModel(KEY_POOLVOLUME_TABLE, poolVolTable);
	}

	/**
	 * 画面起動時にキャッシュデータのチェック処理を実施する
	 * 
	 * @return チェック結果
	 */
	@Override
	public boolean checkStartData() {
		boolean ret = true;
		// The cache entry is expected to hold exactly one
		// SJctrEditExternalLdevTierRankConfirmData, and its first element is the one used.
		List<?> confirmDataList = getCache(SJctrEditExternalLdevTierRankConfirmData.EDIT_EXTERNAL_LDEV_TIER_RANK_DATA);
		if (confirmDataList == null || confirmDataList.size() == 0) {
			// Every failed check logs a warning under this method's name and shows the same error
			// dialog 107007.
			SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData",
					"confirmDataList is null or empty");
			SJctrPoolUtility
					.SJctrErrorDialog(107007);
		} else if (!(confirmDataList.get(0) instanceof SJctrEditExternalLdevTierRankConfirmData)) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData",
					"confirmDataList is ClassError");
			SJctrPoolUtility
					.SJctrErrorDialog(107007);
		}
		
		SJctrEditExternalLdevTierRankConfirmData confirmData = (SJctrEditExternalLdevTierRankConfirmData) confirmDataList
				.get(0);
		
		// All three lists must be non-empty. Each one is checked separately, so several dialogs
		// can appear for one bad entry.
		List<SJctrPoolLdevDetail> poolLdevDetailList = confirmData.getPoolLdevDetailList();
		List<SJmoPoolNameInfo> poolNameInfoList = confirmData.getPoolNameInfoList();
		List<SJmoLdevNicknameInfo> ldevNameInfoList = 
			confirmData.getLdevNameInfoList();
		if (poolLdevDetailList == null || poolLdevDetailList.size() == 0) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData",
			"poolLdevDetailList is null or empty");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		if (poolNameInfoList == null || poolNameInfoList.size() == 0) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData",
			"poolNameInfoList is null or empty");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		if (ldevNameInfoList == null || ldevNameInfoList.size() == 0) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData",
			"ldevNameInfoList is null or empty");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		return ret;
	}

	/**
	 * 実行前の情報を取得する
	 * 
	 * @return 実行前
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		// Returns the raw cache list under the same key it is stored under, so the screen sees
		// exactly what the wizard cached.
		retMap
				.put(
						SJctrEditExternalLdevTierRankConfirmData.EDIT_EXTERNAL_LDEV_TIER_RANK_DATA,
						getCache(SJctrEditExternalLdevTierRankConfirmData.EDIT_EXTERNAL_LDEV_TIER_RANK_DATA));
		return retMap;
	}

	/**
	 * 実行後の状態情報を取得する
	 * 
	 * @param destErrorList 実行結果
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void getConfirmWithStatus(List<Object> destErrorList)
			throws SJcException {
		// The first element of the argument is read as the two-part list from getResultDataEx:
		// pool results at index 0 and per-volume results at index 1.
		List<List<SJctrError>> tempList = (List<List<SJctrError>>) destErrorList
				.get(0);
		SJctrEditExternalLdevTierRankConfirmData confirmData = (SJctrEditExternalLdevTierRankConfirmData) getCache(
				SJctrEditExternalLdevTierRankConfirmData.EDIT_EXTERNAL_LDEV_TIER_RANK_DATA)
				.get(0);
		List<SJctrPoolLdevDetail> poolLdevDetailList = confirmData
				.getPoolLdevDetailList();
		SJctrEditExternalLdevTierRankConfirmPoolNameTableModel poolTable = (SJctrEditExternalLdevTierRankConfirmPoolNameTableModel) getDataObjectModel(KEY_POOL_TABLE);
		// The pool table is filled straight from the cached data before it is wrapped, so the
		// error view can look up the pool's row.
		poolTable.setConfirmData(confirmData);
		poolTable.makeDataModel();
		List<SJctrError> poolErrorList = tempList.get(0);
		List<SJctrErrorColumnData> poolErrList = new ArrayList<SJctrErrorColumnData>(
				poolErrorList.size());
		// There is only one pool result. Its row is built from the first detail's pool detail,
		// which matches the request that used the first detail's pool ID.
		SJctrError poolErrInfo = poolErrorList.get(0);
		if (poolErrInfo.getError() != SJctrPoolUtility.RESULT_NORMAL) {
			// エラーが発生したレコードのみエラーデータに含める
            SJctrPoolLdevDetail poolLdevDetail = poolLdevDetailList.get(0);
            SJmoPoolDetail poolDetail = poolLdevDetail.getPoolDetail();
			SJctrErrorColumnData poolErrColumn = new SJctrErrorColumnData(
					poolDetail, poolErrInfo);
			poolErrList.add(poolErrColumn);
		}
		SJctrErrorTableModel poolErrTbl = new SJctrErrorTableModel();
		// The error model is registered under the same key as the original table, so later lookups
		// with this key get the error view.
		addDataObjectModel(KEY_POOL_TABLE, poolErrTbl);
		poolErrTbl.initialize(poolTable, poolErrList,
				new SJctrPoolIndexComparator());

		SJctrEditExternalLdevTierRankConfirmTableModel poolVolTable = (SJctrEditExternalLdevTierRankConfirmTableModel) getDataObjectModel(KEY_POOLVOLUME_TABLE);
		poolVolTable.setConfirmData(confirmData);
		poolVolTable.makeDataModel();
		List<SJctrError> poolVolErrorList = tempList.get(1);
		List<SJctrErrorColumnData> poolVolErrList = new ArrayList<SJctrErrorColumnData>(
				poolVolErrorList.size());
		// Volume results are matched to details by position. This relies on the error list
		// following the cached detail list's order, which setApplyResult produces by walking the
		// submitted list.
		for (int poolVolCnt = 0; poolVolCnt < poolLdevDetailList.size(); poolVolCnt++) {
			SJctrError poolVolErrInfo = poolVolErrorList.get(poolVolCnt);
			if (poolVolErrInfo.getError() != SJctrPoolUtility.RESULT_NORMAL) {
				// エラーが発生したレコードのみエラーデータに含める
                SJctrPoolLdevDetail poolVolDetail = poolLdevDetailList.get(poolVolCnt);
				SJctrErrorColumnData poolVolErrColumn = new SJctrErrorColumnData(
						poolVolDetail, poolVolErrInfo);
				poolVolErrList.add(poolVolErrColumn);
			}
		}
		SJctrErrorTableModel poolVolErrTbl = new SJctrErrorTableModel();
		addDataObjectModel(KEY_POOLVOLUME_TABLE, poolVolErrTbl);
		// Error rows are ordered by LDEV index, just as pool rows are ordered by pool index.
		poolVolErrTbl.initialize(poolVolTable, poolVolErrList,
				new SJctrLdevIndexComparator());
	}

}
