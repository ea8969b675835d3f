/*
 * Drives the confirmation screen for suspending HA pairs. It owns one table model under
 * "COM_TABLE" and reads everything else from the cached SJctrSuspendHaPairsConfirmData, using only
 * the list's first element. checkStartData rejects a missing or empty cache. makeDataObjectModel
 * copies the confirm data's needed-data map into the proxy cache before the base build runs.
 * checkConstructData and getConfirmWithStatus fill the table from the confirmed pairs. After the
 * operation, getConfirmWithStatus replaces the model under the same key with an error table built
 * from the reported per-pair errors.
 */
package lanvivan.sn2.controller.wizard.replication.remote.suspendhapairs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * HAペアのサスペンド実行の確認を行うクラス
 */
public class SJctrSuspendHaPairsConfirmDC
	extends
		SJctrConfirmDataController {

	/** 表示番号 */
	private static final int DISP_ID = 17871190;

	/** key:テーブル */
	private static final String KEY_TABLE = "COM_TABLE";

	/**
	 * コンストラクタ
	 *
	 * @throws SJcException
	 */
	public SJctrSuspendHaPairsConfirmDC()
			throws SJcException {
		super(DISP_ID);
		// データモデル初期化
		initDataModel();
	}

	/**
	 * 画面のスタート時判定処理
	 *
	 * @return 処理結果
	 */
	@Override
	public boolean checkStartData() {

		// Never returns false. A null or empty cache, or a null first element, is logged and
		// thrown as a remote replication exception; otherwise the method returns true.
		boolean ret = true;
		SJctrSuspendHaPairsConfirmData confirmData = null;

		// キャッシュを取得
		List<?> confirmDataList = getCache(SJctrSuspendHaPairsConfirmData.class);
		// null or size==0 チェック
		if (null == confirmDataList) {
			logUty.putlog("checkStartData", "Confirmation data is null.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}
		if (0 == confirmDataList.size()) {
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}

		// SJctrSuspendHaPairsConfirmData取得
		confirmData = (SJctrSuspendHaPairsConfirmData) confirmDataList.get(0);
		// nullチェック
		if (null == confirmData) {
			logUty.putlog("checkStartData", "Confirmation data is null.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}

		return ret;
	}

	/**
	 * データモデルの初期化
	 */
	private void initDataModel() {
		SJctrSuspendHaPairsConfirmTableModel confirmTable = new SJctrSuspendHaPairsConfirmTableModel();
		// ページングしない
		confirmTable.setPaging(false);
		// Registered under KEY_TABLE, the same key getConfirmWithStatus later reuses to put the
		// error table in its place.
		addDataObjectModel(KEY_TABLE, confirmTable);
	}

	/**
	 * データオブジェクトモデルの生成
	 *
	 * @param keyList データオブジェクトモデルの生成に必要なコンポーネントを識別するためのキーのリスト
	 * @throws SJcException
	 */
	@Override
	protected void makeDataObjectModel(Collection<String> keyList)
			throws SJcException {

		// 前画面で取得済みのデータをセット
		List<?> confirmDataList = getCache(SJctrSuspendHaPairsConfirmData.class);
		// This depends on checkStartData having passed, since a null or empty cache here would
		// throw. The needed-data map is copied before super.makeDataObjectModel, so it is already
		// in the proxy cache when the base implementation runs.
		SJctrSuspendHaPairsConfirmData confirmData = (SJctrSuspendHaPairsConfirmData) confirmDataList.get(0);
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

		super.makeDataObjectModel(keyList);
	}

	/*
	 * 構築データのチェック処理
	 */
	@Override
	public boolean checkConstructData() {
		SJctrTableDataModel confirmTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		// The instanceof test skips the fill when KEY_TABLE holds another model, such as the
		// SJctrErrorTableModel that getConfirmWithStatus registers under that key. The method
		// returns true in every case.
		if (confirmTable instanceof SJctrSuspendHaPairsConfirmTableModel) {
			SJctrSuspendHaPairsConfirmData confirmData = (SJctrSuspendHaPairsConfirmData) getProxy().getCache(
					SJctrSuspendHaPairsConfirmData.class).get(0);
			((SJctrSuspendHaPairsConfirmTableModel) confirmTable).setBasicDataList(confirmData.getPairsInfo());
		}

		return true;
	}

	/**
	 * 確認データの取得
	 *
	 * @return 確認データ
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();

		// キャッシュ取得
		List<?> confirmDataList = getCache(SJctrSuspendHaPairsConfirmData.class);
		// 取得した内容を、手元のマップにセットする。
		retMap.put(SJctrSuspendHaPairsConfirmData.class.getName(), confirmDataList);

		return retMap;
	}

	/**
	 * 実行結果(実行ステータス)を含む確認内容のセット
	 *
	 * @param result 確認データ
	 * @throws SJcException 例外処理共通オブジェクト
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void getConfirmWithStatus(List<Object> result)
			throws SJcException {

		SJctrSuspendHaPairsConfirmData confirmData = (SJctrSuspendHaPairsConfirmData) getProxy().getCache(
				SJctrSuspendHaPairsConfirmData.class).get(0);
		SJctrSuspendHaPairsConfirmTableModel confirmTable = (SJctrSuspendHaPairsConfirmTableModel) getDataObjectModel(KEY_TABLE);

		// The pairs list and each needed-data list must be handed to the table before
		// makeDataModel builds its rows.
		confirmTable.setBasicDataList(confirmData.getPairsInfo());
		confirmTable.setBasicData(SJmoGetHAPairVolInfoMgr.class, (List) confirmData
				.getNeedDataMap().get(SJmoGetTrueCopyPairVolInfoMgr.class.getName()));
		confirmTable.setBasicData(SJmoGetLdevDetail.class,
				(List) confirmData.getNeedDataMap().get(SJmoGetLdevDetail.class.getName()));
		confirmTable.setBasicData(SJmoGetLdevNicknameInfo.class, (List) confirmData
				.getNeedDataMap().get(SJmoGetLdevNicknameInfo.class.getName()));
		confirmTable.setBasicData(SJmoGetClprInfo.class,
				(List) confirmData.getNeedDataMap().get(SJmoGetClprInfo.class.getName()));
		confirmTable.makeDataModel();

		// エラー情報
		List<List<SJctrRcOperationError>> tempList = (List<List<SJctrRcOperationError>>) result.get(0);
		// result must hold a list of lists whose first inner list carries the operation errors.
		// Any other shape fails a cast or a get(0).
		List<SJctrRcOperationError> errorList = (List<SJctrRcOperationError>) tempList.get(0);
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());

		List<?> rowDataList = confirmData.getPairsInfo();
		for (SJctrRcOperationError error : errorList) {
			// An error's index points into the confirmed pairs list. Indices outside 0 to size-1
			// are dropped without notice: with three pairs, an index of 3 or -1 produces no error
			// row.
			int index = error.getIndex();
			if (0 <= index && rowDataList.size() > index) {
				SJmoHAPairVolInfo pairInfo = (SJmoHAPairVolInfo) rowDataList.get(error.getIndex());
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pairInfo, error);
				errColumnList.add(errColumn);
			}
		}

		// The error table wraps the confirm table built above and replaces it under KEY_TABLE, so
		// later lookups of that key return the error table.
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());

	}
}
