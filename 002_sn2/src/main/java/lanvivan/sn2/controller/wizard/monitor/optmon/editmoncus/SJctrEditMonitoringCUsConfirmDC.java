package lanvivan.sn2.controller.wizard.monitor.optmon.editmoncus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorCUInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorCUsTableModel;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorWarningMsgFlagData;
import lanvivan.sn2.controller.wizard.monitor.optmon.viewcumatrix.SJctrViewCUMatrixDC;
import lanvivan.sn2.controller.wizard.monitor.optmon.viewcumatrix.SJctrViewCUMatrixViewData;
import lanvivan.sn2.model.connector.kind.SJmoGetMonMonitoringInfoLDKC;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

/**************************************************************************************************
 * Controller class for confirm of Edit monitoring CUs.
 *************************************************************************************************/
public class SJctrEditMonitoringCUsConfirmDC extends SJctrConfirmDataController {
	
	/**
	 * Dispid for setting of Edit monitoring CUs.
	 */
	private static final int DISP_ID = 17827951;
	
	/**
	 * Key name of DM corresponding to monitoring CU list table.
	 */
	private static final String KEY_TABLE_MON_CUS = "COM_TABLE_MON_CUS";

	/**
	 * Key name of DM corresponding to non-monitoring CU list table.
	 */
	private static final String KEY_TABLE_NON_MON_CUS = "COM_TABLE_NON_MON_CUS";

	/**
	 * Key name of DM corresponding to [View CU matrix] button.
	 */
	private static final String KEY_VIEW_CU_MATRIX = "COM_VIEW_CU_MATRIX";

	/**
	 * Key name of DM corresponding to checkbox to view warning message when setting monitoring mod to Sub wizard.
	 */
	private static final String KEY_EDT_MON_SWITCH_WARN = "COM_EDT_MON_SWITCH_WARN";

	/**
	 * State of confirm of edit monitoring CU.
	 */
	public static enum EDIT_MON_CU_MSG implements SJctrNotifyState {
		/** Select CU matrix: [View CU matrix] button is pushed.*/
		SELECT_CU_MATRIX,
	};
	
	/**
	 * Constructor.
	 * 
	 * @throws SJcException
	 */
	public SJctrEditMonitoringCUsConfirmDC()
			throws SJcException {
		// The data models must exist before the listeners are registered, because the button
		// listener fires the message handled by initListener.
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	/**
	 * Initializes data model.
	 */
	private void initDataModel() {
		//  monitoring CU list table.
		SJctrMonitorCUsTableModel confirmMonTable = new SJctrMonitorCUsTableModel();
		// Paging is turned off so that every CU appears in the confirmation table.
		confirmMonTable.setPaging(false);
		addDataObjectModel(KEY_TABLE_MON_CUS, confirmMonTable);
		
		//  non-monitoring CU list table.
		SJctrMonitorCUsTableModel confirmNonMonTable = new SJctrMonitorCUsTableModel();
		confirmNonMonTable.setPaging(false);
		addDataObjectModel(KEY_TABLE_NON_MON_CUS, confirmNonMonTable);

		//  [View CU matrix] button.
		SJctrButtonDataModel viewCuMatrixButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_VIEW_CU_MATRIX, viewCuMatrixButton);
		// The button press is turned into a SELECT_CU_MATRIX message and not handled here, so it
		// goes through the registered message listener.
		viewCuMatrixButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrEditMonitoringCUsConfirmDC.this.fireMessageEvent(EDIT_MON_CU_MSG.SELECT_CU_MATRIX);
			}
		});
		
		//  checkbox to view warning message when setting monitoring mod to Sub wizard.
		addDataObjectModel(KEY_EDT_MON_SWITCH_WARN, new SJctrOptionMonitorWarningMsgFlagData());
	}

	/**
	 * Errors out with 107005 when the cached confirm data is null, empty, or has a null first
	 * element, so the later get(0) calls can rely on it.
	 */
	@Override
	public boolean checkStartData() {
		boolean ret = true;

		SJctrEditMonitoringCUsConfirmData confirmData = null;
		List<?> confirmDataList = getCache(SJctrEditMonitoringCUsConfirmData.class);
		if (confirmDataList == null) {
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err = new SJctrError(51, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}
		
		if (confirmDataList.size() == 0) {
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			SJctrError err = new SJctrError(51, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}

		// When cache is normal:
		confirmData = (SJctrEditMonitoringCUsConfirmData)confirmDataList.get(0);
		if(null == confirmData) {
			logUty.putlog("checkStartData", "Confirmation data is null.");
			SJctrError err = new SJctrError(51, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}
	
	@Override
	public boolean checkConstructData() {
		//  get acquisited confirmation data.
		SJctrEditMonitoringCUsConfirmData confirmData = 
			(SJctrEditMonitoringCUsConfirmData)getCache(SJctrEditMonitoringCUsConfirmData.class).get(0);
		
		//  setting monitoring CU list table.
		SJctrMonitorCUsTableModel setMonCuTable = (SJctrMonitorCUsTableModel)getDataObjectModel(KEY_TABLE_MON_CUS);
		setMonCuTable.setBasicDataList(confirmData.getMonitorCus());
		
		//  release monitoring CU list table.
		SJctrMonitorCUsTableModel releaseMonCuTable = (SJctrMonitorCUsTableModel)getDataObjectModel(KEY_TABLE_NON_MON_CUS);
		releaseMonCuTable.setBasicDataList(confirmData.getNonmonitorCus());
		
		//  checkbox settings based on warning message flag.
		SJctrOptionMonitorWarningMsgFlagData warningMsg = (SJctrOptionMonitorWarningMsgFlagData)getDataObjectModel(KEY_EDT_MON_SWITCH_WARN);
		// The stored warning flag restores the checkbox state.
		warningMsg.setWarningFlag(confirmData.getViewWarningMsg());

		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		
		//  input data of this DC.
		List<?> confirmDataList = getCache(SJctrEditMonitoringCUsConfirmData.class);
		// The cached list is passed on unchanged under the data class name, so the next step can
		// look it up by that key.
		retMap.put(SJctrEditMonitoringCUsConfirmData.class.getName(), confirmDataList);
		
		return retMap;
	}
	
	/**
	 * Initializing MessageEvent.
	 */
	private void initListener() {
		// Routes SELECT_CU_MATRIX to the CU matrix dialog.
		addMessageEventListener(
	            EDIT_MON_CU_MSG.SELECT_CU_MATRIX, 
	            new SJctrMessageEventListener() {
	                @Override
	                public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
	                    makeViewCUMatrix(event, dstModel);
	            }
	        });
	}
	
	/**
	 * Method for transition to CU matrix view.
	 * 
	 * @param message		MessageEvent to occur.
	 * @param dataObject	DM corresponding to the requested processing.
	 */
	private void makeViewCUMatrix(SJctrMessageEvent message, SJctrDataObjectModel<?> dataObject) {
		
		// Setting setting monitoring CU list data.
		SJctrViewCUMatrixViewData viewData = new SJctrViewCUMatrixViewData(1);
		SJctrEditMonitoringCUsConfirmData confirmData = 
			(SJctrEditMonitoringCUsConfirmData)getCache(SJctrEditMonitoringCUsConfirmData.class).get(0);
		List<SJctrMonitorCUInfo> setMonCuInfo = confirmData.getMonitorCus();
		List<Integer> setMonCuNos = new ArrayList<Integer>();
		for (SJctrMonitorCUInfo setMonCu : setMonCuInfo) {
			// CU numbers are widened to Integer for the matrix view.
			setMonCuNos.add(Integer.valueOf(setMonCu.getSCu()));
		}
		viewData.setMonitorCus(setMonCuNos);
		
		// Setting release monitoring CU list data.
		List<SJctrMonitorCUInfo> releaseMonCuInfo = confirmData.getNonmonitorCus();
		List<Integer> releaseMonCuNos = new ArrayList<Integer>();
		for (SJctrMonitorCUInfo releaseMonCu : releaseMonCuInfo) {
			releaseMonCuNos.add(Integer.valueOf(releaseMonCu.getSCu()));
		}
		viewData.setNonMonitorCus(releaseMonCuNos);
		
		// Setting transition data.
	    List<SJctrViewCUMatrixViewData> viewDataList = new ArrayList<SJctrViewCUMatrixViewData>();
	    viewDataList.add(viewData);
	    List<SJmoThroughRmiData> rmiData = confirmData.getMonMonitoringInfo();
	    
	    Map<String, List<?>> param = new HashMap<String, List<?>>();
	    param.put(SJctrViewCUMatrixViewData.class.getName(), viewDataList);
	    // The raw monitoring info goes under the key of its get-kind class so that the dialog can
	    // use it without fetching it again.
	    param.put(SJmoGetMonMonitoringInfoLDKC.class.getName(), rmiData);
	    
	    SJctrRelatedDispDataObject dialogRelated = createDialog(SJctrViewCUMatrixDC.class, param);
	    // Registers the dialog so that it is shown when the display updates.
	    addUpdateDisp(dialogRelated);
	}
}
