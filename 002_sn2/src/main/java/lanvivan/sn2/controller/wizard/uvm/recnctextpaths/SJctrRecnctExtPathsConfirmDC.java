/*
 * Manages the confirmation screen for reconnecting external storage paths, using the
 * SJctrMainteExtPathsConfirmData held in the cache. checkStartData makes sure that data and its
 * five lists are present before the screen starts, and it throws instead of returning false. The
 * constructor registers the table model through initDataModel, which subclasses may override.
 * After the change is applied, getConfirmWithStatus refills that table and wraps it in an error
 * table that holds one row for each failed path.
 */
package lanvivan.sn2.controller.wizard.uvm.recnctextpaths;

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
import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrMainteExtPathsConfirmData;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * 外部ストレージ配下パス貼り直しの確認画面のデータコントローラ。<br>
 * 貼り直すパス一覧を表示して実行してよろしいか確認する画面を管理します。<br>
 */
public class SJctrRecnctExtPathsConfirmDC extends SJctrConfirmDataController {
	
	/** 表示ID */
	private static final int DISP_ID = 17829919;

	/** テーブルモデルに与えるキー */
	protected static final String KEY_TABLE = "COM_TABLE";

	/**
	 * Public, non-final statics: the normal result code and the code for any missing confirm data.
	 */
	public static int RESULT_NORMAL =  0;
	public static int RECNCT_EXTPATHS_NOT_FOUND_PARAM = 107005;
	
	/**
	 * 外部ストレージのパス貼り直しの確認画面を生成する。
	 * @throws SJcException 
	 */
	public SJctrRecnctExtPathsConfirmDC() throws SJcException{
		// The no-argument form always uses this screen's own display ID.
		this(DISP_ID);
	}
	
	/**
	 * 指定された表示IDで画面を生成する。
	 * @param dispId 表示ID
	 * @throws SJcException 
	 */
	public SJctrRecnctExtPathsConfirmDC(int dispId) throws SJcException {
		super(dispId);
		// Because this is called from the constructor, a subclass override runs here, which is how
		// the iSCSI variant swaps in its own table model.
		initDataModel();
	}
	
	/**
	 * Each check runs only while errorCode is still normal, so checking stops at the first
	 * failure, and every failure reports the same code 107005.
	 */
	@Override
	public boolean checkStartData() {
		boolean ret = true;
		
		int errorCode = RESULT_NORMAL;
		SJctrMainteExtPathsConfirmData confirmData = null;
		List<?> confirmDataList = getCache(SJctrMainteExtPathsConfirmData.class);
		// A null or empty cache, or a first element of another type, means there is nothing to
		// confirm.
		if (confirmDataList == null || confirmDataList.size() == 0 ) {
			errorCode = RECNCT_EXTPATHS_NOT_FOUND_PARAM;
		} else if ( ! (confirmDataList.get(0) instanceof SJctrMainteExtPathsConfirmData) ){
			errorCode = RECNCT_EXTPATHS_NOT_FOUND_PARAM;
		}
		
		if (errorCode == RESULT_NORMAL){
			// Only the first cached element is used; any further elements are ignored.
			confirmData = (SJctrMainteExtPathsConfirmData ) confirmDataList.get(0);
			List<SJmoExdPhysicalPathInfo> exdPhysicalPathInfoList = confirmData.getExdPhysicalPathInfo();
			if (exdPhysicalPathInfoList == null || exdPhysicalPathInfoList.size() == 0 ) {
				errorCode = RECNCT_EXTPATHS_NOT_FOUND_PARAM;
			}
		}
		if (errorCode == RESULT_NORMAL){
			// The port, target port, subsystem and profile lists are all needed for the table, so
			// any null or empty one fails the check.
			List<SJmoPortDetail> portDetailList = confirmData.getPortDetail();
			if (portDetailList == null || portDetailList.size() == 0) {
				errorCode = RECNCT_EXTPATHS_NOT_FOUND_PARAM;
			}
		}
		if (errorCode == RESULT_NORMAL){
			List<SJmoExdTargetPortInfoMgr> exdTargetPortInfoMgrList = confirmData.getExdTargetPortInfoMgr();
			if (exdTargetPortInfoMgrList == null || exdTargetPortInfoMgrList.size() == 0) {
				errorCode = RECNCT_EXTPATHS_NOT_FOUND_PARAM;
			}
		}
		if (errorCode == RESULT_NORMAL){
			List<SJmoExdSubsystemInfoMgr> exdSubsystemInfoMgrList = confirmData.getExdSubsystemInfoMgr();
			if (exdSubsystemInfoMgrList == null || exdSubsystemInfoMgrList.size() == 0) {
				errorCode = RECNCT_EXTPATHS_NOT_FOUND_PARAM;
			}
		}
		if (errorCode == RESULT_NORMAL){
			List<SJmoExdProfileInfoMgr> exdProfileInfoMgrList = confirmData.getExdProfileInfoMgr();
			if (exdProfileInfoMgrList == null || exdProfileInfoMgrList.size() == 0) {
				errorCode = RECNCT_EXTPATHS_NOT_FOUND_PARAM;
			}
		}
		
		// The failure is raised as an exception built from SJctrError, so a caller never receives
		// false.
		if (errorCode != RESULT_NORMAL) {
			SJctrError err = new SJctrError(6, 
					22, 
					errorCode);
			SJcException exp = err.createException();
			throw exp;
		}
		// ret is never changed, so a normal return is always true.
		return ret;
	}

	/**
	 * データモデルの初期化を行う。
	 */
	protected void initDataModel(){
		// Registered under KEY_TABLE, the same key getConfirmWithStatus later uses to fetch it.
		SJctrRecnctExtPathsConfirmTableModel confirmTable = new  SJctrRecnctExtPathsConfirmTableModel();
		addDataObjectModel(KEY_TABLE, confirmTable);
	}
	
	/**
	 * 画面表示のために表示データを取得する。
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		// Keys are Class objects at first and then converted to strings by mapkeyClassToString;
		// the cache list goes in as is, even if it is null.
		Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();
		List<?> confirmDataList = getCache(SJctrMainteExtPathsConfirmData.class);
		map.put(SJctrMainteExtPathsConfirmData.class, confirmDataList);
		Map<String, List<?>> result = mapkeyClassToString(map);
		return result;
	}
	
	/**
	 * Expects destErrorList element 0 to be a list of lists whose first list holds one SJctrError
	 * per path, in the same order as getExdPhysicalPathInfo.
	 */
	@Override
	public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException{
		SJctrMainteExtPathsConfirmData confirmData =
			(SJctrMainteExtPathsConfirmData) getCache(SJctrMainteExtPathsConfirmData.class).get	(0);
		SJctrRecnctExtPathsConfirmTableModel table = (SJctrRecnctExtPathsConfirmTableModel)getDataObjectModel(KEY_TABLE);
		// The base data is set from the confirm data before makeDataModel, so the rebuilt table
		// reflects the paths that were applied.
		table.setModelDataFromConfirmData(confirmData);
		table.makeDataModel();
		
		@SuppressWarnings("unchecked")List<List<SJctrError>> tempList = (List<List<SJctrError>>)destErrorList.get(0);
		List<SJctrError> errorList = tempList.get(0);
		List<?> rowDataList = confirmData.getExdPhysicalPathInfo();
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(rowDataList.size());
		for (int index = 0; index < rowDataList.size(); index++) {
			SJmoExdPhysicalPathInfo  path = (SJmoExdPhysicalPathInfo) rowDataList.get(index);
			// The row key is a new wrapper around the same RMI path info, so it identifies the row
			// for the error table.
			SJmoExdPhysicalPathInfo errKey = new SJmoExdPhysicalPathInfo(path.getRmiExdPhysicalPathInfo());
			// Only failed paths become rows. Example: with results 0, 5 and 0 for three paths,
			// only the second path is added.
			if(errorList.get(index).getError() != 0  ) {
				SJctrError err =  errorList.get(index);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(errKey, err);
				errList.add(errColumn);
			}
		}

		SJctrErrorColumnDataComparator COMPARATOR = new SJctrErrorColumnDataComparator();
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// Replaces the confirm table under KEY_TABLE with the error table, which is built from
		// that confirm table, the failed rows and a comparator.
		addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(table, errList, COMPARATOR);
		
	}
}
