/*
 * Drives the confirmation step for deleting remote replication pairs, working from the first
 * SJctrDeleteURPairsConfirmData in the cache. The constructor registers an unpaged confirmation
 * table under KEY_TABLE. checkStartData rejects a missing or empty cache, makeDataObjectModel
 * pushes the confirmation data's needed lists into the proxy cache, and checkConstructData fills
 * the table rows from the pair list. After the operation, getConfirmWithStatus rebuilds that
 * table, matches the reported errors to rows by index, and puts an error table under the same key
 * in its place. Later methods call get(0) without checks of their own, so they depend on
 * checkStartData having passed.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deleteurpairs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * リモートレプリケーション ペア削除時の確認コントローラクラス。
 */
public class SJctrDeleteURPairsConfirmDC extends SJctrConfirmDataController {
	/**
	 * Identifier passed to the superclass constructor; nothing in this class reads its value.
	 */
	private static final int DISP_ID = 0x011A154F;

	/**
	 * Key of the only table model; getConfirmWithStatus replaces the confirmation table stored
	 * under it with the error table.
	 */
	private static final String KEY_TABLE = "COM_TABLE";

	/**
	 * コンストラクタ。
	 */
	public SJctrDeleteURPairsConfirmDC() throws SJcException {
		super(DISP_ID);

		initDataModel();
	}

	/**
	 * データモデルを初期化します。
	 */
	private void initDataModel() {
		SJctrDeleteURPairsConfirmTableModel tableModel = new SJctrDeleteURPairsConfirmTableModel();
		// Paging is turned off, so the table does not split the pair rows into pages.
		tableModel.setPaging(false);
		addDataObjectModel(KEY_TABLE, tableModel);
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#checkStartData()
	 */
	@Override
	public boolean checkStartData() {
		// ret is never changed, so the method either returns true or throws.
		boolean ret = true;

		List<?> confirmDataList = getCache(SJctrDeleteURPairsConfirmData.class);
		if (null == confirmDataList) {
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		// An empty list is handled exactly like a missing one, with the same error code triple.
		if (0 == confirmDataList.size()) {
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		// Only the first element is checked and used; every other method here also reads just
		// get(0), except getConfirmData, which returns the whole list.
		SJctrDeleteURPairsConfirmData confirmData = (SJctrDeleteURPairsConfirmData) confirmDataList.get(0);
		if (null == confirmData) {
			logUty.putlog("checkStartData", "Confirmation data is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}


	/*
	 * (非 Javadoc)
	 *
	 * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#makeDataObjectModel(java.util.Collection)
	 */
	@Override
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
		List<?> confirmDataList = getCache(SJctrDeleteURPairsConfirmData.class);
		// No null or size check is done here; this relies on checkStartData having already
		// validated the cache.
		SJctrDeleteURPairsConfirmData confirmData = (SJctrDeleteURPairsConfirmData) confirmDataList.get(0);

		// 確認データが保持する必要データをキャッシュへ格納します。
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

		// The superclass runs only after the needed lists are in the cache map, and putAll
		// replaces any entries that already use the same class-name keys.
		super.makeDataObjectModel(keyList);
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#checkConstructData()
	 */
	@Override
	public boolean checkConstructData() {

		SJctrTableDataModel tableDataModel = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		// If the model under KEY_TABLE is of some other type, no rows are set and the method still
		// returns true.
		if (tableDataModel instanceof SJctrDeleteURPairsConfirmTableModel) {
			// 削除対象のペアデータを取得。
			SJctrDeleteURPairsConfirmData confirmData = (SJctrDeleteURPairsConfirmData) getProxy().getCache(SJctrDeleteURPairsConfirmData.class).get(0);

			// テーブルを作成します。
			((SJctrDeleteURPairsConfirmTableModel) tableDataModel).setBasicDataList(confirmData.getPairsInfo());
		}

		return true;
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#getConfirmData()
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> rtnMap = new HashMap<String, List<?>>();

		List<?> confirmData = getCache(SJctrDeleteURPairsConfirmData.class);
		// The cached list is returned as it is, under the fully qualified class name, so the value
		// is null when nothing was cached.
		rtnMap.put(SJctrDeleteURPairsConfirmData.class.getName(), confirmData);

		return rtnMap;
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#getConfirmWithStatus(java.util.List)
	 */
	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void getConfirmWithStatus(List<Object> result) throws SJcException {
		// 削除対象のペアデータを取得。
		SJctrDeleteURPairsConfirmData confirmData = (SJctrDeleteURPairsConfirmData) getProxy().getCache(SJctrDeleteURPairsConfirmData.class).get(0);

		SJctrDeleteURPairsConfirmTableModel confirmTable = (SJctrDeleteURPairsConfirmTableModel) getDataObjectModel(KEY_TABLE);
		confirmTable.setBasicDataList(confirmData.getPairsInfo());

		// Each call passes the list stored in needDataMap under that class's name, so a missing
		// key passes null; the raw List casts are what the suppressed warnings cover.
		confirmTable.setBasicData(SJmoGetUniversalReplicatorPairVolInfoMgr.class,
				(List) confirmData.getNeedDataMap().get(SJmoGetUniversalReplicatorPairVolInfoMgr.class.getName()));
		confirmTable.setBasicData(SJmoGetLdevDetail.class,
				(List) confirmData.getNeedDataMap().get(SJmoGetLdevDetail.class.getName()));
		confirmTable.setBasicData(SJmoGetLdevNicknameInfo.class,
				(List) confirmData.getNeedDataMap().get(SJmoGetLdevNicknameInfo.class.getName()));
		confirmTable.setBasicData(SJmoGetClprInfo.class,
				(List) confirmData.getNeedDataMap().get(SJmoGetClprInfo.class.getName()));
		confirmTable.setBasicData(SJmoGetLdevLuseInfo.class,
				(List) confirmData.getNeedDataMap().get(SJmoGetLdevLuseInfo.class.getName()));

		// テーブルモデルのデータを作成します。
		confirmTable.makeDataModel();

		// エラー情報を取得。
		List<List<SJctrRcOperationError>> tempList = (List<List<SJctrRcOperationError>>) result.get(0);
		// result.get(0) must be a list of error lists, and only its first inner list is read.
		List<SJctrRcOperationError> errorList = tempList.get(0);
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
		List<?> rowDataList = confirmData.getPairsInfo();
		for (SJctrRcOperationError error : errorList) {
			int index = error.getIndex();
			// An error's index is a row position in pairsInfo, and indices out of range are
			// dropped. For example, with two pairs, errors at index 1 and 5 give one error column
			// for the second pair and nothing for index 5.
			if ((0 <= index) && (rowDataList.size() > index)) {
				SJmoUniversalReplicatorPairVolInfo pairInfo =
						(SJmoUniversalReplicatorPairVolInfo) rowDataList.get(index);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(
						pairInfo, error);
				errColumnList.add(errColumn);
			}
		}

		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// This replaces the confirmation table under KEY_TABLE; the confirmation table stays
		// reachable only through the reference passed to initialize.
		addDataObjectModel(KEY_TABLE, errTable);

		errTable.initialize(confirmTable, errColumnList,
				new SJctrErrorColumnDataComparator());
	}

}
// SJctrDeleteURPairsConfirmDC
