/*
 * Data controller for the suspend-pairs confirmation screen, built around one table model stored
 * under COM_TABLE. checkStartData verifies that the cache holds a non-empty confirmation data list
 * with a non-null first entry; the later methods read only that first entry and do not check it
 * again. makeDataObjectModel seeds the proxy cache with the entry's prefetched detail data before
 * the base build, and checkConstructData loads the selected pairs into the table.
 * getConfirmWithStatus rebuilds the table from the cached data, then replaces it with an error
 * table that matches each reported error to its pair.
 */
package lanvivan.sn2.controller.wizard.replication.local.suspendpairs;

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
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/***
 * 中断ペア画面サブ画面の確認画面用データコントローラークラスです。
 * 画面コンポーネントに割り当てるデータの初期化とデータモデルの登録をおこないます。
 *
 */
public class SJctrSuspendPairsConfirmDC extends SJctrConfirmDataController {

	private final static int DISP_ID = 17870994;

	/**
	 * The single key for the table model. getConfirmWithStatus later stores the error table under
	 * this same key, which replaces the confirmation table.
	 */
	private static final String KEY_TABLE_SELECTED_PAIRS = "COM_TABLE";


	/**
	 * 中断ペア画面用の確認画面サブ画面データコントローラのコンストラクタです。
	 *
	 * @throws SJcException 親クラスから
	 */
	public SJctrSuspendPairsConfirmDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
	}

	private void initDataModel() {
		SJctrSuspendPairsConfirmTableModel tableModel =new SJctrSuspendPairsConfirmTableModel();
		tableModel.setPaging(false);
		this.addDataObjectModel(KEY_TABLE_SELECTED_PAIRS, tableModel);
	}

	@Override
	public boolean checkStartData() {

		boolean ret = true;
		@SuppressWarnings("unchecked")
		List<SJctrSuspendPairsConfirmData> confirmDataList = (List<SJctrSuspendPairsConfirmData>) getCache(SJctrSuspendPairsConfirmData.class);
		// A null list, an empty list or a null first entry each logs under checkStartData and
		// throws error 209/22/107001. Otherwise the result is always true.
		if (null == confirmDataList) {
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		if (0 == confirmDataList.size()) {
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		
		SJctrSuspendPairsConfirmData confirmData = confirmDataList.get(0);
		
		if(null == confirmData) {
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
		
	}

	/**
	 * 確認画面構築のために必要なデータの取得とデータモデルの構築を行います。
	 * @param keyList
	 */
	@Override
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
		
		@SuppressWarnings("unchecked")
		List<SJctrSuspendPairsConfirmData> confirmDataList = (List<SJctrSuspendPairsConfirmData>) getCache(SJctrSuspendPairsConfirmData.class);
		// There is no null or size check here, so an empty cached list would make get(0) throw
		// IndexOutOfBoundsException. checkStartData is the method that rejects that case.
		SJctrSuspendPairsConfirmData confirmData = confirmDataList.get(0);
		
		//※ここで中断ペア作成確定画面のデータコントローラのキャッシュマップに情報詳細を取得する設定をする
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
		
		// 上記で設定されたKeyの取得
		super.makeDataObjectModel(keyList);

	}

	@Override
	public boolean checkConstructData() {

		boolean rtn = true;

		// テーブルに選択ペア情報を設定
		SJctrTableDataModel tableDataModel = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_SELECTED_PAIRS);
		// The instanceof test skips loading once getConfirmWithStatus has replaced this key with
		// an SJctrErrorTableModel. The method returns true either way.
		if (tableDataModel instanceof SJctrSuspendPairsConfirmTableModel) {
			SJctrSuspendPairsConfirmData confirmData = (SJctrSuspendPairsConfirmData) getProxy().getCache(SJctrSuspendPairsConfirmData.class).get(0);
			((SJctrSuspendPairsConfirmTableModel)tableDataModel).setBasicDataList(confirmData.getPairsInfo());
		}

		return rtn;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> rtnMap = new HashMap<String, List<?>>();

		// The list from getCache goes into the map as is, keyed by the confirmation data class
		// name.
		List<?> confirmData = getCache(SJctrSuspendPairsConfirmData.class);
		rtnMap.put(SJctrSuspendPairsConfirmData.class.getName(), confirmData);

		return rtnMap;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void getConfirmWithStatus(List<Object> result) throws SJcException{

		SJctrSuspendPairsConfirmData confirmData = (SJctrSuspendPairsConfirmData) getProxy().getCache(SJctrSuspendPairsConfirmData.class).get(0);

		SJctrSuspendPairsConfirmTableModel confirmTableDataModel = (SJctrSuspendPairsConfirmTableModel)this.getDataObjectModel(KEY_TABLE_SELECTED_PAIRS);

		confirmTableDataModel.setBasicDataList(confirmData.getPairsInfo());

		// Each detail list is looked up by class name in the first entry's need-data map. A name
		// that is missing yields null from the HashMap.
		confirmTableDataModel.setBasicData(SJmoGetLocalReplicationPairVolInfoMgr.class, (List<SJmoGetLocalReplicationPairVolInfoMgr>)confirmData.getNeedDataMap().get(SJmoGetLocalReplicationPairVolInfoMgr.class.getName()));
		confirmTableDataModel.setBasicData(SJmoGetLdevDetail.class, (List<SJmoGetLdevDetail>)confirmData.getNeedDataMap().get(SJmoGetLdevDetail.class.getName()));
		confirmTableDataModel.setBasicData(SJmoGetLdevNicknameInfo.class,(List<SJmoGetLdevNicknameInfo>)confirmData.getNeedDataMap().get(SJmoGetLdevNicknameInfo.class.getName()));
		confirmTableDataModel.setBasicData(SJmoGetClprInfo.class, (List<SJmoGetClprInfo>)confirmData.getNeedDataMap().get(SJmoGetClprInfo.class.getName()));
		confirmTableDataModel.setBasicData(SJmoGetLdevLuseInfo.class,(List<SJmoGetLdevLuseInfo>)confirmData.getNeedDataMap().get(SJmoGetLdevLuseInfo.class.getName()));
		confirmTableDataModel.setBasicData(SJmoGetPoolDetail.class, (List<SJmoGetPoolDetail>)confirmData.getNeedDataMap().get(SJmoGetPoolDetail.class.getName()));

		// Builds the table rows from the basic data set above, so all of those set calls must come
		// first.
		confirmTableDataModel.makeDataModel();

		// Only the first inner list of the first result element is read as the error list; any
		// other elements are ignored.
		List<List<SJctrLReplicaOperationError>> tmpList  = (List<List<SJctrLReplicaOperationError>>)result.get(0);
		List<SJctrLReplicaOperationError> errList = (List<SJctrLReplicaOperationError>)tmpList.get(0);
		List<SJctrErrorColumnData> errColumnDataList = new ArrayList<SJctrErrorColumnData>(errList.size());

		List<SJmoLocalReplicationPairVolInfo> rowDataList  = (List<SJmoLocalReplicationPairVolInfo>)confirmData.getPairsInfo();

		// This sort reorders the cached pairs list itself, because getPairsInfo returns the stored
		// list. binarySearch below needs this natural ordering to find the pair that matches each
		// error's SVOL index.
		Collections.sort(rowDataList);

		for (SJctrLReplicaOperationError error : errList) {

			int index = Collections.binarySearch(rowDataList, error.getSvolIndex());

			// A negative index means no pair matched, and that error is dropped. For example,
			// three errors where one SVOL index matches no row give two error rows.
			if (0 <= index) {

				SJmoLocalReplicationPairVolInfo pairInfo = rowDataList.get(index);

				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pairInfo,error);
				errColumnDataList.add(errColumn);
			}
		}

		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table replaces the confirmation table under COM_TABLE. It is built from that
		// table, the matched error rows and a comparator that orders them.
		this.addDataObjectModel(KEY_TABLE_SELECTED_PAIRS, errTable);
		errTable.initialize(confirmTableDataModel, errColumnDataList,new SJctrErrorColumnDataComparator());

	}

}
