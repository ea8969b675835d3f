/*
 * Drives the confirmation step of the edit-TrueCopy-pair-options wizard. It reads the
 * SJctrEditTcPairOptionsConfirmData at index 0 of the cache, and checkStartData throws if that
 * entry is missing. makeDataObjectModel copies the data the confirm data gathered into the proxy
 * cache before the base build. checkConstructData hides columns for the copy type and loads the
 * pair rows into the table. After the operation, getConfirmWithStatus rebuilds the table from the
 * stored data and replaces it under KEY_TABLE with an error table that ties each reported error to
 * its row.
 */
package lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

public class SJctrEditTcPairOptionsConfirmDC extends SJctrConfirmDataController {

	/*
	 * 表示管理ID
	 */
	private static final int DISP_ID = 17831023;

	//table
	private static final String KEY_TABLE = "COM_TABLE";


	public SJctrEditTcPairOptionsConfirmDC(){
		// DISP_ID is the display id handed to the base controller.
		super(DISP_ID);

		initDataModel();
	}

	/**
	 *	Definition of the confirmation table indicating the items and values of the apply.
	 *
	 */
	private void initDataModel(){
		SJctrEditTcPairOptionsConfirmTableModel confirmTable = new SJctrEditTcPairOptionsConfirmTableModel();

		// With paging off, every pair to be changed shows on one page of the confirmation table.
		confirmTable.setPaging(false);

		addDataObjectModel(KEY_TABLE, confirmTable);

	}

	/**
	 *	Check whether the objects required for processing are stored in the cache.
	 *
	 * @return true
	 */
	@Override
	public boolean checkStartData(){

		// ret is never set to false: each failure below throws instead of returning.
		boolean ret = true;
		SJctrEditTcPairOptionsConfirmData confirmData = null;
		List<?> confirmDataList = getCache(SJctrEditTcPairOptionsConfirmData.class);

		// A null list, an empty list and a null first element all raise the same error, with codes
		// 210, 22 and 107005. Only the log message tells them apart.
		if (null == confirmDataList) {
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err = new SJctrError(
					210,
					22,
					107005);

			SJcException exp = err.createException();

			throw exp;
		}else if ( 0 == confirmDataList.size() ) {
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			SJctrError err = new SJctrError(
					210,
					22,
					107005);

			SJcException exp = err.createException();

			throw exp;
		}else{
			// Only the first cached element is used, and any more elements are ignored.
			confirmData = (SJctrEditTcPairOptionsConfirmData) confirmDataList.get(0);
			if (null == confirmData) {
				logUty.putlog("checkStartData", "Confirmation data is null.");
				SJctrError err = new SJctrError(
						210,
						22,
						107005);

				SJcException exp = err.createException();

				throw exp;
			}
		}

		return ret;
	}

	/**
	 *	Cache store the data required to constructthe data model of this controller.
	 *
	 * @param  keyList		Key list
	 */
	@Override
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException{
		List<?> confirmDataList = getCache(SJctrEditTcPairOptionsConfirmData.class);
		// Relies on checkStartData having passed, since get(0) on an empty list would throw. The
		// needed data must be in the proxy cache before super.makeDataObjectModel runs, so that
		// the base build can find it.
		SJctrEditTcPairOptionsConfirmData confirmData = (SJctrEditTcPairOptionsConfirmData) confirmDataList.get(0);
		// store the needed data in the cache
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

		// basic process
		super.makeDataObjectModel(keyList);
	}

	/**
	 * Check willl setting data be finished.
	 *
	 * @return result of inspection
	 */
	@Override
	public boolean checkConstructData(){

		// If the model under KEY_TABLE is not the confirm table model, the method only logs, and
		// it still returns true.
		SJctrTableDataModel confirmTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		if(confirmTable instanceof SJctrEditTcPairOptionsConfirmTableModel){
			SJctrEditTcPairOptionsConfirmData confirmData = (SJctrEditTcPairOptionsConfirmData)getProxy().getCache(SJctrEditTcPairOptionsConfirmData.class).get(0);
			int copyType = confirmData.getCopyType();
			SJctrEditTcPairOptionsConfirmTableModel tbl = (SJctrEditTcPairOptionsConfirmTableModel)getDataObjectModel(KEY_TABLE);
			// The set holds the column keys to hide for this copy type. setColumnVisible applies
			// it to the table.
			Set<String> inVisibleKeySet = tbl.getinvisibleKeySet(copyType);

			SJctrRemoteReplicationUtility.setColumnVisible(tbl, inVisibleKeySet);

			((SJctrEditTcPairOptionsConfirmTableModel)confirmTable).setBasicDataList(confirmData.getPairInfoList());

		}else{
			logUty.putlog("checkConstructData", "confirmTable data is invalid.");
		}

		// The method always returns true, so it never blocks construction.
		return true;
	}

	/**
	 *	The confirmation data are set to "Map",
	 * and needed data are set to "Map".
	 *
	 * @return Key name and data
	 */
	@Override
	public Map<String, List<?>> getConfirmData(){
		Map<String, List<?>> retMap = new HashMap<>();
		List<?> confirmDataList = getCache(SJctrEditTcPairOptionsConfirmData.class);

		// The cached list is stored under the confirm data's fully qualified class name.
		retMap.put(SJctrEditTcPairOptionsConfirmData.class.getName(), confirmDataList);

		return retMap;
	}

	/**
	 *	Set the confirmation data and the response data to be applied to the table model.
	 *
	 * @param result　Result
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException {
		SJctrEditTcPairOptionsConfirmData confirmData = (SJctrEditTcPairOptionsConfirmData)getProxy().getCache(SJctrEditTcPairOptionsConfirmData.class).get(0);

		SJctrEditTcPairOptionsConfirmTableModel confirmTable = (SJctrEditTcPairOptionsConfirmTableModel)getDataObjectModel(KEY_TABLE);

		//To show actual applied data, the confirmation data is set.
		List<SJmoTrueCopyPairVolInfo> pairInfoList = confirmData.getPairInfoList();
		// The pair list from the confirm data becomes the table rows, so the table shows the data
		// that was actually applied.
		confirmTable.setBasicDataList(pairInfoList);
		int copytype = confirmData.getCopyType();
		Set<String> inVisibleKeySet = confirmTable.getinvisibleKeySet(copytype);
		SJctrRemoteReplicationUtility.setColumnVisible(confirmTable, inVisibleKeySet);

		// Each needed data list is looked up by its kind class name. These keys must match the
		// ones setNeedData stored, or the table gets null for that kind.
		confirmTable.setBasicData(SJmoGetTrueCopyPairVolInfoMgr.class,(List) confirmData.getNeedDataMap().get(SJmoGetTrueCopyPairVolInfoMgr.class.getName()));
		confirmTable.setBasicData(SJmoGetLdevDetail.class,(List) confirmData.getNeedDataMap().get(SJmoGetLdevDetail.class.getName()));
		confirmTable.setBasicData(SJmoGetLdevNicknameInfo.class,(List) confirmData.getNeedDataMap().get(SJmoGetLdevNicknameInfo.class.getName()));
		confirmTable.setBasicData(SJmoGetClprInfo.class,(List) confirmData.getNeedDataMap().get(SJmoGetClprInfo.class.getName()));
		confirmTable.setBasicData(SJmoGetLdevLuseInfo.class,(List) confirmData.getNeedDataMap().get(SJmoGetLdevLuseInfo.class.getName()));
		// makeDataModel runs only after all the basic data is set, so the rows are built from
		// complete data.
		confirmTable.makeDataModel();


		// The first element of result is taken to be a list of error lists, and only the first
		// inner list is read.
		List<List<SJctrRcOperationError>> tempList = (List<List<SJctrRcOperationError>>) result.get(0);
		List<SJctrRcOperationError> errorList = tempList.get(0);
		List<SJctrErrorColumnData> errColumnList =
				new ArrayList<SJctrErrorColumnData>(errorList.size());

		// Error indexes refer to this same pair list, so index n means the nth pair. For example,
		// with 3 pairs, index 2 maps to the third pair, while 3 or -1 is skipped.
		List<?> rowDataList = confirmData.getPairInfoList();

		for(SJctrRcOperationError error: errorList){
			int index = error.getIndex();
			//INDEXを使用して対応する行データを取得する
			if( (0 <= index) &&
				(rowDataList.size() > index) )
			{
				SJmoTrueCopyPairVolInfo pairInfo = (SJmoTrueCopyPairVolInfo)rowDataList.get(index);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pairInfo,error);
				errColumnList.add(errColumn);
			}
		}

		// The error table wraps the confirm table and is stored under the same KEY_TABLE, so from
		// now on it replaces the confirm table for that key.
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
	}
}
