/*
 * Drives the confirmation page of the HA pair creation wizard and reads everything from the first
 * SJctrCreateHaPairsConfirmData held in the proxy cache. makeDataObjectModel copies that object's
 * saved resource lists into the proxy cache before the base class builds models.
 * checkConstructData then hands the pair rows to the selection table. After the apply,
 * getConfirmWithStatus rebuilds that table from the saved lists and builds an error table that
 * pairs each returned error with its row.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateHaPairsSelectedTableModel;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetQuorumDiskInfo;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * GAD新規ペアルーチン作成の確認ページコントローラー
 * 
 */
public class SJctrCreateHaPairsConfirmDC extends SJctrConfirmDataController {

	// 画面ID
	private static final int DISP_ID = 16798991;

	// テーブル名
	private static final String KEY_TABLE = "COM_TABLE";

	/**
	 * コンストラクタ
	 * 
	 * @throws SJcException ローカルコントローラの作成時例外
	 */
	public SJctrCreateHaPairsConfirmDC() throws SJcException {
		// The base constructor runs first; initDataModel then registers the table under KEY_TABLE,
		// where the later methods look it up.
		super(DISP_ID);
		initDataModel();
	}

	/**
	 * DataModelを初期化します。
	 */
	private void initDataModel() {
		// 確認データテーブル
		SJctrCreateHaPairsSelectedTableModel confirmTable = new SJctrCreateHaPairsSelectedTableModel();
		confirmTable.setPaging(false);
		addDataObjectModel(KEY_TABLE, confirmTable);
	}

	/**
	 * STARTボタン押下時の処理を実装します。
	 */
	@Override
	public boolean checkStartData() {
		// 返却用値
		boolean ret = true;

		// 確認データの取得
		SJctrCreateHaPairsConfirmData confirmData = null;
		// All three checks below throw the same error code, so a missing list, an empty list and a
		// null first element look the same to the caller; if none of them fails, the method
		// returns true.
		List<?> confirmDataList = getCache(SJctrCreateHaPairsConfirmData.class);

		// 取得した確認データのチェック
		if (null == confirmDataList) {
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			
			SJctrError err = new SJctrError(
					210, 
					22, 107005);
			throw err.createException();
		}
		
		if (0 == confirmDataList.size()) {
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			
			SJctrError err = new SJctrError(
					210, 
					22, 107005);
			throw err.createException();
		}
		
		// Only the first cached element is checked; any further elements are ignored.
		confirmData = (SJctrCreateHaPairsConfirmData)confirmDataList.get(0);
		if (null == confirmData) {
			logUty.putlog("checkStartData", "Confirmation data is null.");
			
			SJctrError err = new SJctrError(
					210, 
					22, 107005);
			throw err.createException();
		}
		
		return ret;
	}
	
	@Override
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {

		// Unlike checkStartData, there is no null or size check here: a missing or empty cache
		// throws when get(0) is reached.
		List<?> confirmDataList = getCache(SJctrCreateHaPairsConfirmData.class);
		SJctrCreateHaPairsConfirmData confirmData = (SJctrCreateHaPairsConfirmData)confirmDataList.get(0);
		// The saved lists are put into the proxy cache under their class-name keys before
		// super.makeDataObjectModel runs, so the models it builds see them; putAll overwrites any
		// entries with the same keys.
		this.getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
		SJctrHaUtility.setOldTaskNothingData(this);

		super.makeDataObjectModel(keyList);
	}
	
	@Override
	public boolean checkConstructData() {
		SJctrCreateHaPairsConfirmData confirmData = (SJctrCreateHaPairsConfirmData) this.getProxy().getCache(SJctrCreateHaPairsConfirmData.class).get(0); 
		SJctrTableDataModel confirmTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		// The instanceof test guards the cast: if another model is registered under KEY_TABLE, the
		// rows are not passed on, and true is still returned.
		if (confirmTable instanceof SJctrCreateHaPairsSelectedTableModel) {
			((SJctrCreateHaPairsSelectedTableModel)confirmTable).setBasicDataList(confirmData.getPairsInfo());
		}
		return true;
	}

	/**
	 * Confirm画面で入力された情報をMapに返します。
	 * 
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		// 返却用値
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();

		// 確認データの取得
		List<?> confirmDataList = getCache(SJctrCreateHaPairsConfirmData.class);
		// The cached list is returned as is, under the confirmation data class name.
		retMap.put(SJctrCreateHaPairsConfirmData.class.getName(), confirmDataList);

		return retMap;
	}

	/**
	 * 実行結果のエラー情報からエラーテーブルモデルを作成します。
	 * 
	 */
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void getConfirmWithStatus(List<Object> result) throws SJcException {
		SJctrCreateHaPairsConfirmData confirmData = ((SJctrCreateHaPairsConfirmData) this.getProxy()
				.getCache(SJctrCreateHaPairsConfirmData.class).get(0));

		SJctrCreateHaPairsSelectedTableModel confirmTable = (SJctrCreateHaPairsSelectedTableModel) getDataObjectModel(KEY_TABLE);

		// Each resource list comes from the map filled by setNeedData, not from the proxy cache; a
		// key missing from the map passes null.
		confirmTable.setBasicData(SJmoGetLdevDetail.class,
				(List) confirmData.getNeedDataMap().get(SJmoGetLdevDetail.class.getName()));
		confirmTable.setBasicData(SJmoGetLdevNicknameInfo.class,
				(List) confirmData.getNeedDataMap().get(SJmoGetLdevNicknameInfo.class.getName()));
		confirmTable.setBasicData(SJmoGetClprInfo.class,
				(List) confirmData.getNeedDataMap().get(SJmoGetClprInfo.class.getName()));
		confirmTable.setBasicData(SJmoGetPortDetail.class,
				(List) confirmData.getNeedDataMap().get(SJmoGetPortDetail.class.getName()));
		confirmTable.setBasicData(SJmoGetPortLunInfo.class,
				(List) confirmData.getNeedDataMap().get(SJmoGetPortLunInfo.class.getName()));
		confirmTable.setBasicData(SJmoGetPortHostGroupInfo.class,
				(List) confirmData.getNeedDataMap().get(SJmoGetPortHostGroupInfo.class.getName()));
		confirmTable.setBasicData(SJmoGetHUVMVirtualDkc.class,
				(List) confirmData.getNeedDataMap().get(SJmoGetHUVMVirtualDkc.class.getName()));
		confirmTable.setBasicData(SJmoGetHUVMVirtualLdev.class,
				(List) confirmData.getNeedDataMap().get(SJmoGetHUVMVirtualLdev.class.getName()));
		confirmTable.setBasicData(SJmoGetPortIscsiTargetInfo.class,
				(List) confirmData.getNeedDataMap().get(SJmoGetPortIscsiTargetInfo.class.getName()));
		confirmTable.setBasicData(SJmoGetQuorumDiskInfo.class,
				(List) confirmData.getNeedDataMap().get(SJmoGetQuorumDiskInfo.class.getName()));
		confirmTable.setBasicDataList(confirmData.getPairsInfo());

		// The model is built only after every list and the row list are set.
		confirmTable.makeDataModel();

		// エラーテーブルモデルの生成
		List<List<SJctrRcOperationError>> tempList = (List<List<SJctrRcOperationError>>) result.get(0);
		List<SJctrRcOperationError> errorList = tempList.get(0);
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
		List<?> rowDataList = confirmData.getPairsInfo();
		for (SJctrRcOperationError error : errorList) {
			// Each error's index selects its row in the pairs list, so an index outside the list
			// throws IndexOutOfBoundsException; the row must also be an
			// SJmoReplicationPairVolInfo.
			SJmoReplicationPairVolInfo pairInfo = (SJmoReplicationPairVolInfo) rowDataList.get(error.getIndex());
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pairInfo, error);
			errColumnList.add(errColumn);
		}
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table is registered under the same KEY_TABLE key as the confirmation table,
		// and the confirmation table is passed to initialize as its source, together with the sort
		// comparator.
		addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
	}
}
