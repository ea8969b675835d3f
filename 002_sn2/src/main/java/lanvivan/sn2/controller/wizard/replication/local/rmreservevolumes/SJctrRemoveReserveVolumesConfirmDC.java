/*
 * Controls the remove-reserve-volumes confirmation screen around the single
 * SJctrRemoveReserveVolumesConfirmData entry in its cache. The constructor registers one unpaged
 * table model under KEY_TABLE. checkStartData throws when that entry is missing.
 * makeDataObjectModel copies the entry's need-data map into the proxy cache before the base class
 * builds its models, and checkConstructData gives the entry's LDEV list to the table. After the
 * operation, getConfirmWithStatus rebuilds that table and registers an error table under the same
 * key, matching each reported error to its LDEV.
 */
package lanvivan.sn2.controller.wizard.replication.local.rmreservevolumes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaOperationErrorForRsvVol;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * ボリューム削除"確認"画面のデータコントローラ.
 *
 */
public class SJctrRemoveReserveVolumesConfirmDC extends
	SJctrConfirmDataController {

	private static final int DISP_ID = 17870996;

	/**
	 * Key of the confirmation table, which getConfirmWithStatus later reuses for the error table.
	 */
	private static final String KEY_TABLE = "COM_TABLE_SELECT_RSVVOL";

	/**
	 * コンストラクタ.
	 *
	 * @throws SJcException
	 */
	public SJctrRemoveReserveVolumesConfirmDC() throws SJcException {
		super(DISP_ID);

		initDataModel();
	}

	/**
	 * DataModelの生成.
	 */
	private void initDataModel() {
		SJctrRemoveReserveVolumesConfirmTableModel confirmTable =
			new SJctrRemoveReserveVolumesConfirmTableModel();
		confirmTable.setPaging(false);
		addDataObjectModel(KEY_TABLE, confirmTable);

	}

	@Override
	public boolean checkStartData() {
		boolean ret = true; // true:表示OK false:表示Error
		SJctrRemoveReserveVolumesConfirmData confirmData = null;

		List<?> confirmDataList =
			getCache(SJctrRemoveReserveVolumesConfirmData.class);
		// A null list, an empty list and a null first entry are each logged with their own message
		// but raise the same SJctrError code triple, so callers cannot tell the three cases apart
		// from the exception.
		if (null == confirmDataList) {

			logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err =
				new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		if (0 == confirmDataList.size()) {
			logUty.putlog("checkStartData",
				"Size of confirmation data list is zero.");
			SJctrError err =
				new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		// Only the first cached entry is checked, and any later entries are not examined.
		confirmData =
			(SJctrRemoveReserveVolumesConfirmData) confirmDataList.get(0);
		if (null == confirmData) {
			logUty.putlog("checkStartData", "Confirmation data is null.");
			SJctrError err =
				new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

	/**
	 * DetailDataObjectModelの生成.
	 *
	 * @throws SJcException
	 */
	@Override
	protected void makeDataObjectModel(Collection<String> keyList)
		throws SJcException {
		// Unlike checkStartData, this reads the first cached entry with no check, so it needs that
		// entry to be present.
		List<?> confirmDataList =
			this.getCache(SJctrRemoveReserveVolumesConfirmData.class);
		SJctrRemoveReserveVolumesConfirmData confirmData =
			(SJctrRemoveReserveVolumesConfirmData) confirmDataList.get(0);

		// The need-data map is merged before the base class builds the models, so the detail data
		// cached under class names is in place when they are created. Keys already in the cache
		// map are overwritten by the map's values.
		this.getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

		super.makeDataObjectModel(keyList);
	}

	@Override
	public boolean checkConstructData() {
		SJctrTableDataModel confirmTable = null;

		// 確認画面にLUの中で削除対象のLDEV Id一覧を表示する
		confirmTable =
			(SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		// The instanceof test skips the update when KEY_TABLE holds some other model, such as the
		// error table that getConfirmWithStatus registers under the same key. The method returns
		// true either way.
		if (confirmTable instanceof SJctrRemoveReserveVolumesConfirmTableModel) {
			SJctrRemoveReserveVolumesConfirmData confirmData =
				(SJctrRemoveReserveVolumesConfirmData) getProxy(). //
					getCache(SJctrRemoveReserveVolumesConfirmData.class).get(0);
			((SJctrRemoveReserveVolumesConfirmTableModel) confirmTable)
				.setBasicDataList(confirmData.getLDEVsInfo());
		}

		return true;

	} // checkConstructData

	/**
	 * 確認を促すデータ(入力されたデータ)の取得.<br>
	 *
	 * @return key　確認データのキー<br>
	 *         List　確認データのList
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		List<?> confirmDataList =
			getCache(SJctrRemoveReserveVolumesConfirmData.class);
		retMap.put(SJctrRemoveReserveVolumesConfirmData.class.getName(),
			confirmDataList);

		return retMap;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException {
		SJctrRemoveReserveVolumesConfirmData confirmData =
			(SJctrRemoveReserveVolumesConfirmData) getProxy(). //
				getCache(SJctrRemoveReserveVolumesConfirmData.class).get(0);
		SJctrRemoveReserveVolumesConfirmTableModel confirmTable =
			(SJctrRemoveReserveVolumesConfirmTableModel) getDataObjectModel(KEY_TABLE);

		// The table is rebuilt from the cached entry: the LDEV list, then the detail, nickname and
		// LUSE lists taken from the need-data map by class name, then makeDataModel.
		confirmTable.setBasicDataList(confirmData.getLDEVsInfo());
		confirmTable.setBasicData(SJmoGetLdevDetail.class,
			(List) confirmData.getNeedDataMap().get(
				SJmoGetLdevDetail.class.getName()));
		confirmTable.setBasicData(SJmoGetLdevNicknameInfo.class,
			(List) confirmData.getNeedDataMap().get(
				SJmoGetLdevNicknameInfo.class.getName()));
		confirmTable.setBasicData(SJmoGetLdevLuseInfo.class,
			(List) confirmData.getNeedDataMap().get(
				SJmoGetLdevLuseInfo.class.getName()));

		confirmTable.makeDataModel();

		// モデルの作成
		List<List<SJctrLReplicaOperationErrorForRsvVol>> tempList =
			(List<List<SJctrLReplicaOperationErrorForRsvVol>>) result.get(0);
		List<SJctrLReplicaOperationErrorForRsvVol> errorList = tempList.get(0);
		List<SJctrErrorColumnData> errColumnList =
			new ArrayList<SJctrErrorColumnData>(errorList.size());
		// The LDEV list is sorted in place. It is the same list object handed to the confirmation
		// table above, because both the getter and setBasicDataList pass the reference along.
		List rowDataList = confirmData.getLDEVsInfo();
		Collections.sort(rowDataList);
		for (SJctrLReplicaOperationErrorForRsvVol error : errorList) {
			// binarySearch depends on the sort just above and looks up the error's SVOL index
			// among the LDEV entries. A negative result means no match, and that error is dropped
			// from the error table.
			int index =
				Collections.binarySearch(rowDataList, error.getSvolIndex());

			if (0 <= index) {
				SJmoLdevDetail ldevInfo =
					(SJmoLdevDetail) rowDataList.get(index);
				SJctrErrorColumnData errColumn =
					new SJctrErrorColumnData(ldevInfo, error);
				errColumnList.add(errColumn);
			}
		}

		// The error table is registered under the same KEY_TABLE as the confirmation table and is
		// initialized from that table, the matched error rows and a comparator for their order.
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(confirmTable, errColumnList,
			new SJctrErrorColumnDataComparator());

	} // getConfirmWithStatus

}
