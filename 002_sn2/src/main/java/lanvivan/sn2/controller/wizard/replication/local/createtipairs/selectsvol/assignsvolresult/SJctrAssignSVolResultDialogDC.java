/*
 * Shows the errors found for each S-VOL while assigning secondary volumes, in a dialog with a
 * message, one of two result tables and an OK/Cancel footer. makeSVolResultDialog packs the error
 * map and the path map into the dialog's parameters. checkStartData reads them back, sorts the
 * keys and picks the LUN or LDEV table by the type of the first key. makeDataModel then picks the
 * message code and fills that table from the fields checkStartData set. On OK the dialog sends
 * CLOSE_DIALOG to each related controller and then closes itself.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.assignsvolresult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrAssignSVolResultDialogDC extends SJctrDialogDataController{
	//Support
	public final static int DISP_ID = 33595540;
	public final static String KEY_CHECK_SVOL_RESULT = "CHECK_SVOL_RESULT";
	public final static String KEY_LUPATHMAP = "LUPATHMAP";
	
	/**
	 * Sorts the S-VOL keys in checkStartData, which sets the row order of whichever table gets
	 * filled.
	 */
	protected SJctrLdevIndexComparator LDEV_CMP = new SJctrLdevIndexComparator();
	
	/**
	 * Message sent to each related controller just before this dialog closes on OK.
	 */
	public enum CHECKRESULT_MSG implements SJctrNotifyState{
		CLOSE_DIALOG,
	}
	
	/**
	 * Maps each S-VOL key to its error; starts empty and is replaced in checkStartData, where the
	 * keys are tested for SJmoPortLunDetail or SJmoLdevDetail.
	 */
	private Map<Object, SJctrError> warnMap = Collections.emptyMap();
	/**
	 * Sorted copy of the warnMap keys, used as the table row keys.
	 */
	private List<Object> svolList = Collections.emptyList();
	/**
	 * Stays empty unless the KEY_LUPATHMAP cache holds a map; passed to the filled table as its
	 * basic data.
	 */
	private Map<Integer, List<SJmoPortLunDetail>> luPathMap = Collections.emptyMap();
	
	//Data Objects
	public final static String KEY_MESSAGE = "COM_MESSAGE";
	private SJctrAssignSVolResultMessageModel msgModel = null;
	
	public final static String KEY_TABLE_LUN = "COM_TABLE_LUN";
	private SJctrAssignSVolResultLunTableModel lunTblModel = null;
	public final static String KEY_TABLE_LDEV = "COM_TABLE_LDEV";
	private SJctrAssignSVolResultLdevTableModel ldevTblModel = null;
	
	public final static String KEY_SEL_BY = "COM_SEL_BY";
	public final static int SEL_BY_LUN = 0;
	public final static int SEL_BY_LDEV = 1;
	/**
	 * Stays -1 until checkStartData recognises the key type; any value other than SEL_BY_LUN makes
	 * makeDataModel fill the LDEV table.
	 */
	private int selectBy = -1;
	
	public SJctrAssignSVolResultDialogDC() throws SJcException {
		super(DISP_ID);
		
		initDataModel();
		initListener();
	}
	
	private void initDataModel(){
		msgModel = new SJctrAssignSVolResultMessageModel();
		this.addDataObjectModel(KEY_MESSAGE, msgModel);
		
		lunTblModel = new SJctrAssignSVolResultLunTableModel();
		// Paging is turned off on both tables, so all rows are listed without paging.
		lunTblModel.setPaging(false);
		this.addDataObjectModel(KEY_TABLE_LUN, lunTblModel);

		ldevTblModel = new SJctrAssignSVolResultLdevTableModel();
		ldevTblModel.setPaging(false);
		this.addDataObjectModel(KEY_TABLE_LDEV, ldevTblModel);
		
		// Only OK gets a listener in this class, added in initListener.
		SJctrFooterDataModel footerModel = new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL);
		this.addDataObjectModel("COM_FOOTER", footerModel);
	}

	@Override
	public boolean checkStartData() {
		// The error map is the first element of the cached list, matching how makeSVolResultDialog
		// wraps it.
		warnMap = (Map)getCache(KEY_CHECK_SVOL_RESULT).get(0);
		
		// Copying the keys into a new list lets them be sorted without touching the map; the map
		// must hold at least one entry, since the first key is read next.
		svolList = new ArrayList(warnMap.keySet());
		Collections.sort(svolList, LDEV_CMP);
		// the key type decides whether the LUN table or the LDEV table is shown
		if (svolList.get(0) instanceof SJmoPortLunDetail){
			selectBy = SEL_BY_LUN;
		} else if (svolList.get(0) instanceof SJmoLdevDetail){
			selectBy = SEL_BY_LDEV;
		} else {
			// Keys of neither type leave selectBy at -1.
			SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "svolList can not be Cast.");
			SJctrCreateTIPairUtility.createError(107001);
		}

		List<?> luPathMapList = getCache(KEY_LUPATHMAP);
		// A missing or empty path list leaves luPathMap as the empty default.
		if ((luPathMapList != null) && (!luPathMapList.isEmpty())){
			luPathMap = (Map<Integer, List<SJmoPortLunDetail>>)luPathMapList.get(0);
		}
		
		return true;
	}
	
	private void initListener(){
		// Related controllers get CLOSE_DIALOG before doClose runs, so they hear of the close
		// while this dialog is still open.
		this.addMessageEventListener(SJctrWizardDataController.WIZ_MSG.OK, new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> m) {
				List<SJctrDataController> relatedList =	SJctrAssignSVolResultDialogDC.this.getRelatedDataController();
				if (relatedList != null){
					for(SJctrDataController dc : relatedList){
						dc.fireMessageEvent(CHECKRESULT_MSG.CLOSE_DIALOG, null);
					}
				}
				
				SJctrAssignSVolResultDialogDC.this.doClose();
			}
		});
	}

	@Override
	public void makeDataModel(){
		// These defaults name a generic message, used when the errors differ or when warnMap is
		// empty and errSet stays empty.
		int function = 201;
		int module = 22;
		int error = 106039;
		int errCode = 0;
		/////////////////////////////////////////////////////////////////////
		// Error dialog
		Set<Integer> errSet = new HashSet<Integer>(warnMap.size());
		// errCode ends up holding the last error seen; when the set has one element, that is the
		// only code. Example: two entries both with code X give a set of size one, so error
		// becomes X; codes X and Y keep the defaults.
		for(SJctrError errInfo : warnMap.values()){
			errCode = errInfo.getError();
			errSet.add(errCode);
		}
		// a single distinct error is shown directly; otherwise the generic message is used
		if (errSet.size() == 1){
			function = 209;
			module = 22;
			error = errCode;
		}
		msgModel.setErrorCode(function, module, error);
		
		/////////////////////////////////////////////////////////////////////
		// Table settings
		List<Map<Integer, List<SJmoPortLunDetail>>> luPathMapList = new ArrayList<Map<Integer, List<SJmoPortLunDetail>>>();
		// The path map goes in as a one-item list, which is the form setBasicData is given here
		// under SJctrGetLDEVLUPathInfo.
		luPathMapList.add(luPathMap);
		
		if (selectBy == SEL_BY_LUN){
			lunTblModel.setTableKeyData(svolList);
			lunTblModel.setWarningMap(warnMap);
			lunTblModel.setBasicData(SJctrGetLDEVLUPathInfo.class, luPathMapList);
		} else {
			ldevTblModel.setTableKeyData(svolList);
			ldevTblModel.setWarningMap(warnMap);
			ldevTblModel.setBasicData(SJctrGetLDEVLUPathInfo.class, luPathMapList);
		}
		
		// Publishes the chosen table kind under KEY_SEL_BY before the parent builds the model.
		getManageData().setData(KEY_SEL_BY, selectBy);
		super.makeDataModel();
	}
	
	//// メソッド ////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * 
	 * @param dc
	 * @param warnMap
	 * @param luPathMap
	 */
	public static void makeSVolResultDialog(SJctrDataController dc, Map<Object, SJctrError> warnMap, Map<Integer, List<SJmoPortLunDetail>> luPathMap){
		// Each map goes in as the sole element of a list under the key checkStartData later reads
		// with getCache. The related-display object returned by createDialog is then passed to
		// dc.addUpdateDisp.
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		
		List<Map<Object, SJctrError>> list = new ArrayList<Map<Object, SJctrError>>();
		list.add(warnMap);
		param.put(KEY_CHECK_SVOL_RESULT, list);
		
		List<Map<Integer, List<SJmoPortLunDetail>>> luPathMapList = new ArrayList<Map<Integer, List<SJmoPortLunDetail>>>();
		luPathMapList.add(luPathMap);
		param.put(KEY_LUPATHMAP, luPathMapList);
		
		SJctrRelatedDispDataObject wizardRelated = dc.createDialog(SJctrAssignSVolResultDialogDC.class, param);
		dc.addUpdateDisp(wizardRelated);
	}
	
	
} // end of class
