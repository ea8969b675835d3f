/*
 * Runs the confirmation step of a LUN-mapping wizard by checking and exposing the single map-LUNs
 * data object held in the wizard cache under KEY_MAP_LUNS_DATA. The constructor registers a
 * non-paged confirm table under "COM_TABLE". checkStartData accepts the screen only when the
 * cached list holds exactly one entry whose LDEV, LUSE, port, target host-group and port-LUN lists
 * are present. getConfirmWithStatus then fills that table from the same cached object. It pairs
 * each nonzero per-row status with the matching LDEV nickname row and registers an error table
 * built around the confirm table under the same key.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.modelrc.util.SJmoRscUtil;

/**
 * LUN Manager
 *
 */
public class SJctrMapLunsConfirmDC extends SJctrConfirmDataController {
	/**
	 * コンストラクタ
	 * @throws SJcException
	 */
	public SJctrMapLunsConfirmDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
	}
	
	/**
	 * 画面表示開始時の事前チェックを行う
	 * <li>戻り値がtrueの場合、画面は表示可能となる
	 * @return 画面表示可能であればtrue
	 */
	@Override
	public boolean checkStartData() {
		List confirmDataList = (List)getCache(SJctrMapLUNsSubWizard.KEY_MAP_LUNS_DATA);
		// The cache must hold exactly one entry: an empty list and a list of two or more both
		// raise the same error as a missing list, so the later get(0) calls can rely on it.
		if (confirmDataList == null || confirmDataList.size() != 1) {
			logUty.putlog("checkStartData","There is no MapLunsData.");
			SJctrError error = new SJctrError(10, 22, 107001);
			throw error.createException();
		}
		
		SJctrMapLunsData mapLunsData = (SJctrMapLunsData)confirmDataList.get(0);
		List<SJmoLdevDetail> ldevDetailList = mapLunsData.getLdevDetail();
		if (ldevDetailList == null || ldevDetailList.size() <= 0) {
			logUty.putlog("checkStartData","There is no LdevDetail.");
			SJctrError error = new SJctrError(10, 22, 107001);
			throw error.createException();
		}
		else{
			logUty.putlog("checkStartData","LdevDetail = " + ldevDetailList.size());
		}
		
		List<SJmoLdevLuseInfo> ldevLuseInfoList = mapLunsData.getLdevLuseInfo();
		// Unlike the other lists, an empty LUSE list passes this check; only null is rejected.
		if (ldevLuseInfoList == null) {
			logUty.putlog("checkStartData","There is no LdevLuseInfo.");
			SJctrError error = new SJctrError(10, 22, 107001);
			throw error.createException();
		}
		else{
			logUty.putlog("checkStartData","LdevLuseInfo = " + ldevLuseInfoList.size());
		}
		
		List<SJmoPortDetail> portDetailList = mapLunsData.getPortDetail();
		if (portDetailList == null || portDetailList.size() <= 0) {
			logUty.putlog("checkStartData","There is no PortDetail.");
			SJctrError error = new SJctrError(10, 22, 107001);
			throw error.createException();
		}
		else{
			logUty.putlog("checkStartData","PortDetail = " + portDetailList.size());
		}
		
		List<SJctrPortHostGroupTableKey> portHostGroupList = mapLunsData.getPortHostGroup();
		if (portHostGroupList == null || portHostGroupList.size() <= 0) {
			logUty.putlog("checkStartData","There is no Target PortHostGroup.");
			SJctrError error = new SJctrError(10, 22, 107001);
			throw error.createException();
		}
		else{
			logUty.putlog("checkStartData","Target PortHostGroup = " + portHostGroupList.size());
		}
		
		List<SJmoPortLunInfo> portLunInfoList = mapLunsData.getPortLunInfo();
		if (portLunInfoList == null || portLunInfoList.size() <= 0) {
			logUty.putlog("checkStartData","There is no PortLunInfo.");
			SJctrError error = new SJctrError(10, 22, 107001);
			throw error.createException();
		}
		else{
			logUty.putlog("checkStartData","PortLunInfo = " + portLunInfoList.size());
		}
		
		// Every failed check throws instead of returning false, so true is the only value this
		// method returns.
		return true;
	}
	
	/**
	 * 確認データを返す。
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> confirmData = new HashMap<String, List<?>>();
		
		// The cached list is put in unchanged under the key's name, so the map always has exactly
		// one entry.
		confirmData.put(SJctrMapLUNsSubWizard.KEY_MAP_LUNS_DATA.getName(), 
				getCache(SJctrMapLUNsSubWizard.KEY_MAP_LUNS_DATA));
		
		return confirmData;
	}
	
	/**
	 * データモデルを生成する。
	 */
	@Override
	public void makeDataModel() {
		super.makeDataModel();
	}
	
	private SJctrMapLunsData getMapLunsData(){
		List confirmDataList = (List)getCache(SJctrMapLUNsSubWizard.KEY_MAP_LUNS_DATA);
		// There is no null or size check here; callers depend on checkStartData having passed
		// first.
		SJctrMapLunsData mapLunsData = (SJctrMapLunsData)confirmDataList.get(0);
		return mapLunsData;
	}
	
	private void initDataModel(){
		SJctrMapLunsConfirmTableModel confirmTable = new SJctrMapLunsConfirmTableModel();
		// Paging is turned off so the confirm table shows all rows at once.
		confirmTable.setPaging(false);
		addDataObjectModel(DATAKEY_TABLE, confirmTable);
	}
	
	@Override
	public List<SJmoRscUtil> getRscUtil() {
		// Returns the raw cached list under KEY_LUN_UTIL_DATA without checking its element types.
		List rscUtilList = getCache(SJctrMapLUNsSubWizard.KEY_LUN_UTIL_DATA);
		return rscUtilList;
	}
	
	@Override
	public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {
		
		SJctrMapLunsData confirmData = (SJctrMapLunsData)(getCache(SJctrMapLUNsSubWizard.KEY_MAP_LUNS_DATA).get(0));
		
		SJctrMapLunsConfirmTableModel table = (SJctrMapLunsConfirmTableModel) getDataObjectModel(DATAKEY_TABLE);
		// The table is filled from the cached confirm data before makeDataModel, so the model is
		// built from the values being confirmed.
		table.setModelDataFromConfirmData(confirmData);
		table.makeDataModel();
		
		// Element 1 of destErrorList must be a list whose first element is the per-row status
		// list. Status i is matched by position to LDEV nickname row i, so that list must be at
		// least as long as the nickname list.
		List<SJctrError> errorList = (List<SJctrError>)((List<List<SJctrError>>)destErrorList.get(1)).get(0);
		List rowDataList = confirmData.getLdevNicknameInfo();
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(rowDataList.size());
		
		for (int index = 0; index < rowDataList.size(); index++) {
			// A status of 0 means the row succeeded, and only nonzero rows produce an error entry.
			// For example, three rows with statuses 0, 5, 0 give one entry, keyed by the second
			// row's LDKC/CU/LDEV index and carrying its func, module and error values.
			if (errorList.get(index).getError() != 0) {
				SJmoLdevNicknameInfo nick = (SJmoLdevNicknameInfo)rowDataList.get(index);
				
				SJmoLdevIndex errKey = new SJmoLdevIndex();
				errKey.setLdevIndex(nick.getSLdkc(), nick.getSCu(), nick.getSLdev());
				
				SJctrError err = new SJctrError(errorList.get(index).getFunc(), errorList.get(index).getModule(), errorList.get(index).getError());
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(errKey, err);
				errList.add(errColumn);
			}
		}
		
		final SJctrLdevIndexComparator COMPARATOR = new SJctrLdevIndexComparator();
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table goes under the same key as the confirm table, and initialize receives
		// that confirm table, the collected entries and an LDEV-index comparator.
		addDataObjectModel(DATAKEY_TABLE, errTable);
		errTable.initialize(table, errList, COMPARATOR);
	}
	private boolean isLunIdNotationDec(){
		// Asks SJctrPortUtility whether this user's session shows LUN IDs in decimal.
		boolean bRet = false;
		SJbaseUserSessionInterface userSession = getOwner().getUserSession();
		bRet = SJctrPortUtility.isLunIdDecimal(userSession);
		return bRet;
	}
	
	/**
	 * Screen ID handed to the base class in the constructor.
	 */
	private static final int DISP_ID = 16781583;
	
	/** データモデルキー */
	private static final String DATAKEY_TABLE = "COM_TABLE";
	
}
