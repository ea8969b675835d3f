/*
 * Confirmation data controller for LDEV creation. It registers a table model under COM_TABLE,
 * returns the cached confirm data under its class name, and turns apply results into an error
 * table. That table holds only the LDEVs whose result code is nonzero. getRscUtil returns the
 * cached LDEV and SSID utilities, but only when both caches have entries.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseTableModel;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.modelrc.util.SJmoRscUtil;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLdev;
import lanvivan.sn2.modelrc.util.SJmoRscUtilSsid;

/**
 * LDEV作成確認 コントロールクラス
 *
 */
public class SJctrCreateLDEVsBaseConfirmDC
		extends SJctrConfirmDataController implements SJctrCreateLDEVsDef, SJctrCVSMacro {

	/**
	 * コンストラクタ
	 */
	public SJctrCreateLDEVsBaseConfirmDC() throws SJcException {
		super(16785679);
		// This must run in the constructor so getConfirmWithStatus can fetch the COM_TABLE model.
		initDataModel();
	}

	/**
	 * 初期データ設定
	 */
	private void initDataModel() {
		addDataObjectModel("COM_TABLE", new SJctrCreateLDEVsBaseTableModel());
	}

	/**
	 * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#checkStartData()
	 */
	@Override
	public boolean checkStartData() {
		return true;
	}

	/**
	 * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#getConfirmData()
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		// The cache holds a list; getConfirmWithStatus treats its first element as the
		// SJctrCreateLDEVsBaseConfirmData.
		List<?> confirmDataList = (List<?>) this.getCache(KEY_CLASS_CONFIRMDATA);
		map.put(KEY_CLASS_CONFIRMDATA.getName(), confirmDataList);
		return map;
	}

	/**
	 * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#getConfirmWithStatus(List<Object>)
	 */
	@Override
	public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {
		List<?> confirmDataList = (List<?>)getCache(KEY_CLASS_CONFIRMDATA);
		// Assumes the cached list is non-null and non-empty; otherwise get(0) throws.
		SJctrCreateLDEVsBaseConfirmData confirmData = (SJctrCreateLDEVsBaseConfirmData)confirmDataList.get(0);
		//モデルデータの取得
		SJctrCreateLDEVsBaseTableModel table = (SJctrCreateLDEVsBaseTableModel)getDataObjectModel("COM_TABLE");

		List<SJctrError> errorList = new ArrayList<SJctrError>();
		// Each outer element holds a list of error lists, and the scan takes the first non-empty
		// one. The break leaves only the inner loop, so a later outer element with a non-empty
		// list replaces an earlier pick. If every list is empty, errorList stays empty.
		for(int i=0; i<destErrorList.size();i++){
			List<List<SJctrError>> tempList = (List)destErrorList.get(i);

			for(int j=0; j<tempList.size(); j++){
				List<SJctrError> wkErrData = tempList.get(j);

				if(wkErrData != null && wkErrData.size() > 0){
					errorList = wkErrData;
					break;
				}
			}
		}

		List rowDataList = confirmData.getLdevDetailList();
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(rowDataList.size());
		List<SJctrLDEVDetail> tblList = new ArrayList<SJctrLDEVDetail>();
		SJctrError	err =null;
		for (int index=0; index < rowDataList.size(); ++index) {
			// errorList is read in parallel with the LDEV detail list, so entry i is the result
			// for LDEV i. It needs at least as many entries as there are LDEVs, or get throws.
			SJctrError errMsg = errorList.get(index);
			SJctrLDEVDetail ldev = (SJctrLDEVDetail)rowDataList.get(index);
			//SJctrErrorColumnDataではTableModelキー＝ldevが必要
			SJmoLdevIndex errKey = new SJmoLdevIndex();
			// The LDKC, CU and LDEV numbers form the key that links this error to its table row.
			errKey.setLdevIndex(ldev.getSLdkc(),ldev.getSCu(),ldev.getSLdev());
			//レスポンス情報をControllerのデータ構造に適用
			err = new SJctrError(errMsg.getFunc(),errMsg.getModule(),errMsg.getError());
			//SJctrErrorColumnDataではSJctrErrorが必要
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(errKey, err);
			//エラーがない場合は、必要ないので、Tableモデルから除外する
			if (errMsg.getError() != 0) {
				tblList.add(ldev);
				errList.add(errColumn);
			}
		}
		//SJctrError済みだけを保持するテーブルモデルを作成する
		table.setBasicData(SJmoGetLdevDetail.class, tblList);
		table.makeDataModel();
		final SJctrLdevIndexComparator COMPARATOR = new SJctrLdevIndexComparator();
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table replaces the detail table under COM_TABLE, so later lookups of that key
		// get the error table.
		addDataObjectModel("COM_TABLE", errTable);
		//errモデルに、テーブルモデルとエラーを設定して初期化する
		errTable.initialize(table, errList, COMPARATOR);
	}

	/**
	 * リソースユーティリティ取得
	 *
	 * @return リソースユーティリティ
	 */
	@Override
	public List<SJmoRscUtil> getRscUtil() {
		List<SJmoRscUtil> rtn = new ArrayList<SJmoRscUtil>();

		List<?> LDEVDataList = (List<?>)getCache(KEY_CLASS_LDEV_UTIL);
		List<?> SSIDDataList = (List<?>)getCache(KEY_CLASS_SSID_UTIL);
		// Both caches must hold at least one entry; if either is null or empty, the result is an
		// empty list.
		if (LDEVDataList == null || LDEVDataList.size() <= 0 || SSIDDataList == null || SSIDDataList.size() <= 0) {
			return rtn;
		}
		SJmoRscUtilLdev	LDEVUty = (SJmoRscUtilLdev)LDEVDataList.get(0);
		SJmoRscUtilSsid SSIDUty = (SJmoRscUtilSsid)SSIDDataList.get(0);
		// The LDEV utility always comes first and the SSID utility second.
		rtn.add(LDEVUty);
		rtn.add(SSIDUty);
		return rtn;
	}
}
