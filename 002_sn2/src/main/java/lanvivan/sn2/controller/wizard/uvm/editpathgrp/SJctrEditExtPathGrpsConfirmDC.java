/*
 * Runs the confirmation step for editing external path groups. It validates the cached
 * confirmation data, fills a path-group table and a path table from it, and wraps both in error
 * tables. The constructor registers the two tables under fixed keys. checkStartData must pass
 * before getConfirmWithStatus runs, because the latter casts the first cache entry and reads the
 * first table row without checks. Apply errors arrive in destErrorData and are reduced to at most
 * one error row.
 */
package lanvivan.sn2.controller.wizard.uvm.editpathgrp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrPgIndexComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.editpathgrp.table.SJctrEditExtPathGrpsConfirmTableModel;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

public class SJctrEditExtPathGrpsConfirmDC extends SJctrConfirmDataController  {
	private static final int DISP_ID = 0x110068F;
   	private static final String KEY_EXTPATHGRPS_TABLE = "COM_EXTPATHGRP_TBL";
	private static final String KEY_EXTPATHS_TABLE = "COM_EXTPATHS_TBL";
	static final int MSG_ERR_CACHE_DATA = 107001;

	/**
	 * @throws SJcException
	 */
	public SJctrEditExtPathGrpsConfirmDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
	}

	/**
	 * Requires the cache to hold exactly one SJctrEditExtPathGrpsConfirmData whose path info, port
	 * detail and target port manager lists are all non-empty. Each failure logs a reason and
	 * throws an SJcException built from the same error triple, so the method returns true whenever
	 * it returns.
	 */
	@Override
	public boolean checkStartData()  {
		boolean ret = true;

		List<?> confirmDataList = getCache(SJctrEditExtPathGrpsConfirmData.EDIT_EXT_PATHGRPS_CONFIRM_DATA);

		// キャッシュから取り出したデータを検証
		if ((confirmDataList == null)||(confirmDataList.size() != 1)) {
			logUty.putlog("checkStartData", "There is no ConfirmData.") ;
			SJctrError err = new SJctrError(6, 22, MSG_ERR_CACHE_DATA);
			SJcException exp = err.createException();
			throw exp;
		} else {
			Object obj = confirmDataList.get(0);
			if(!(obj instanceof SJctrEditExtPathGrpsConfirmData)) {
				logUty.putlog("checkStartData", "Is not SJctrEditExtPathGrpsConfirmData.");
				SJctrError err = new SJctrError(6, 22, MSG_ERR_CACHE_DATA);
				SJcException exp = err.createException();
				throw exp;
			}

			SJctrEditExtPathGrpsConfirmData confirmData = (SJctrEditExtPathGrpsConfirmData)confirmDataList.get(0);
			List<SJctrExdPathGroupPhysicalPathInfoTableKey> pathInfoList = confirmData.getPathInfo();
			if ((pathInfoList == null) || (pathInfoList.size() <= 0)) {
				logUty.putlog("checkStartData", "There is no ExdPathGroupInfo.");
				SJctrError err = new SJctrError(6, 22, MSG_ERR_CACHE_DATA);
				SJcException exp = err.createException();
				throw exp;
			}

			List<SJmoPortDetail> portDtlList = ((SJctrEditExtPathGrpsConfirmData)confirmData).getPortDtlInfo();
			if ((portDtlList == null) || (portDtlList.size() <= 0)) {
				logUty.putlog("checkStartData", "There is no PortDetail.");
				SJctrError err = new SJctrError(6, 22, MSG_ERR_CACHE_DATA);
				SJcException exp = err.createException();
				throw exp;
			}

			List<SJmoExdTargetPortInfoMgr> targetPortMgrList = ((SJctrEditExtPathGrpsConfirmData)confirmData).getTargetPortMgr();
			if ((targetPortMgrList == null) || (targetPortMgrList.size() <= 0)) {
				logUty.putlog("checkStartData", "There is no TargetPortManager.");
				SJctrError err = new SJctrError(6, 22, MSG_ERR_CACHE_DATA);
				SJcException exp = err.createException();
				throw exp;
			}
		}

		return ret;
	}

	/**
	 * Called once from the constructor. getConfirmWithStatus later looks up the keys registered
	 * here and casts them back to these two table types.
	 */
	private void initDataModel() {
		SJctrEditExtPathGrpsConfirmTableModel extPathGrpTableModel = new SJctrEditExtPathGrpsConfirmTableModel();
		extPathGrpTableModel.setPaging(false);//内容物を一度に出力.ページングしない
		addDataObjectModel(KEY_EXTPATHGRPS_TABLE, extPathGrpTableModel);

		SJctrEditExtPathsConfirmTableModel extPathTableModel = new SJctrEditExtPathsConfirmTableModel();
		extPathTableModel.setPaging(false);//内容物を一度に出力.ページングしない
		addDataObjectModel(KEY_EXTPATHS_TABLE, extPathTableModel);
	}

	/**
	 * Passes on whatever getCache returns for the confirmation key, unchanged, as the only entry
	 * of a new map.
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();

		// キャッシュから情報を取得
		retMap.put(SJctrEditExtPathGrpsConfirmData.EDIT_EXT_PATHGRPS_CONFIRM_DATA,
				getCache(SJctrEditExtPathGrpsConfirmData.EDIT_EXT_PATHGRPS_CONFIRM_DATA));

		return retMap;
	}

	/**
	 * Fills both tables from the cached confirmation data, then builds the error tables.
	 * destErrorData must hold, at index 0, a list whose first element is the list of SJctrError
	 * results.
	 */
	@Override
	public void getConfirmWithStatus(List<Object> destErrorData)
			throws SJcException {
		// ************************************************
		// 確認ダイアログ-表示対象データの設定
		// ************************************************
		SJctrPgIndexComparator COMPARATOR = new SJctrPgIndexComparator();

		SJctrEditExtPathGrpsConfirmData confirmData =
				(SJctrEditExtPathGrpsConfirmData) getCache(SJctrEditExtPathGrpsConfirmData.EDIT_EXT_PATHGRPS_CONFIRM_DATA).get(0);

		SJctrEditExtPathGrpsConfirmTableModel extPathGrpTable =
				(SJctrEditExtPathGrpsConfirmTableModel) getDataObjectModel(KEY_EXTPATHGRPS_TABLE);

		SJctrEditExtPathsConfirmTableModel extPathTable =
				(SJctrEditExtPathsConfirmTableModel) getDataObjectModel(KEY_EXTPATHS_TABLE);

		extPathGrpTable.setConfirmData(confirmData);
		extPathTable.setConfirmData(confirmData);

		// 確認ダイアログーモデルの作成
		extPathGrpTable.makeDataModel();
		extPathTable.makeDataModel();

		// The first row must exist and be an SJmoExdPathGroupInfo. It is the only row any error
		// column is attached to.
		List rowDataList = 	extPathGrpTable.getAllRowData();
		SJmoExdPathGroupInfo tableData = (SJmoExdPathGroupInfo)rowDataList.get(0);

		// ************************************************
		// 確認ダイアログ-エラーテーブルの設定
		// ************************************************
		List<List<Object>> tempList = (List<List<Object>>)destErrorData.get(0);
		List<Object> errorDataList = (List<Object>)tempList.get(0);
		List<SJctrErrorColumnData> errorColumnList = new ArrayList<SJctrErrorColumnData>(rowDataList.size());
		SJctrError errorData = null;
		// Picks one error to show. Zeros are skipped, the first non-zero error is kept as a
		// fallback, and the first error other than APPLY_RESULT_UNEXECUTED replaces it and ends
		// the loop. For example, codes 0, 6537, 1234 yield 1234, while 0, 6537, 6537 yield the
		// first 6537.
		for(Object obj: errorDataList) {
			SJctrError error = (SJctrError)obj;
			// エラーコード0は対象外
			if(error.getError() == 0) {
				continue;
			}
			// 最初のエラーを保持
			if(errorData == null) {
				// A new SJctrError is built, so the later setFunc, setModule and setError calls
				// change this copy and not the entry in destErrorData.
				errorData = new SJctrError(error.getFunc(), error.getModule(), error.getError());
			}
			// 未実行以外のエラーを優先
			if(error.getError() != SJctrEditExtPathGrpsApplyResult.APPLY_RESULT_UNEXECUTED) {
				errorData.setFunc(error.getFunc());
				errorData.setModule(error.getModule());
				errorData.setError(error.getError());
				break;
			}
		}
		// When every result is zero, errorColumnList stays empty and the error table gets no error
		// rows.
		if(errorData != null) {
			SJctrErrorColumnData errorColumn = new SJctrErrorColumnData(tableData, errorData);
			errorColumnList.add(errorColumn);
		}

		SJctrErrorColumnDataComparator COMPARATOR2 = new SJctrErrorColumnDataComparator();

		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table is registered under the same key as the path-group table and initialized
		// from it, together with the chosen error column and a column comparator.
		addDataObjectModel(KEY_EXTPATHGRPS_TABLE, errTable);
		errTable.initialize(extPathGrpTable, errorColumnList, COMPARATOR2);

		SJctrErrorTableModel errExtPathTable = new SJctrErrorTableModel();
		addDataObjectModel(KEY_EXTPATHS_TABLE, errExtPathTable);
		// The path table gets neither error rows nor a comparator.
		errExtPathTable.initialize(extPathTable, null, null);
	}
}
