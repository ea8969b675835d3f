package lanvivan.sn2.controller.wizard.environmental.editsystemopts;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.environmental.SJctrEnvUtility;
import lanvivan.sn2.controller.wizard.environmental.com.SJctrEnvironmentalDataMacro;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetSystemOption;
import lanvivan.sn2.model.data.system.SJmoSystemOption;

/**
 * 	SJctrEditSystemOptsDC
 *
 * 	DataController for Modify System Options wizard
 *
 */
public class SJctrEditSystemOptsDC extends SJctrWizardDataController{

	/**
	 * Disp ID
	 */
	private static final int DISP_ID = 0x01101701;
	/**
	 * Window Title
	 */
	private static final String DISP_TITLE = "EDIT_SOMS";
	/**
	 * Screen Configuration
	 */
	private static final String SCREEN_GUID = "ENV";
	/**
	 * GUIDance IDs of SN System Options Name
	 */
	private static final String[] OPT_NAME_SN_OPTION = SJctrEnvironmentalDataMacro.GUID_SN_OPTION_NAME;
	
	/**
	 * Key of System Option List Table
	 */
	private static final String KEY_TABLE_SN_OPTION = "COM_TABLE_SN_OPTION";
	/**
	 * Key of System Option Enable
	 */
	private static final String KEY_ENABLE_SN_OPTION = "COM_ENABLE";
	/**
	 * Key of System Option Disable
	 */
	private static final String KEY_DISABLE_SN_OPTION = "COM_DISABLE";
	

	/**
	 * Enumerator to Define Event Message for Wizard
	 */
	public enum EDIT_SYSTEM_OPTIONS_MSG implements SJctrNotifyState{
		/**
		 * Select Enable button 
		 */
		SELECT_ENABLE_SN_OPTION,
		/**
		 * Select Disable button 
		 */
		SELECT_DISABLE_SN_OPTION
	}

	/**
	 * Constructor to Create Disp Object
	 */
	public SJctrEditSystemOptsDC() {
		// Models must exist before listeners are registered, since the listeners look up the table
		// by key.
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	/**
	 * Get Title of wizard.
	 */
	public String getDispName() {
		String dispName = getComUtility().getGuidance(DISP_TITLE);
		return dispName;
	}
	/**
	 * Create Inquire for Obtaining Data to Controller
	 * @return Inquiring Directive Object
	 */
	public Set<SJctrGetDirectWrapper> getModelDirect(){
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		SJmoGetKind_IF kind = new SJmoGetSystemOption();
		// A null range and an empty filter list ask for the whole system option set.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		return set;
	}
	
	/**
	 * Create List of Table's Data Model
	 */
	private void initDataModel(){
			//Table Model
			addDataObjectModel(KEY_TABLE_SN_OPTION,new SJctrEditSystemOptsTableModel());
			//Enable
			SJctrButtonDataModel btn_enable = new SJctrButtonDataModel();
			addDataObjectModel(KEY_ENABLE_SN_OPTION,btn_enable);
			//Fire message when Enable button is selected
			btn_enable.addItemSelectListener(new SJctrItemSelectListener(){
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					// The button only fires a message; the status change is done by the listener
					// registered in initListener.
					fireMessageEvent(EDIT_SYSTEM_OPTIONS_MSG.SELECT_ENABLE_SN_OPTION);
				}
			});
			//Disable
			SJctrButtonDataModel btn_disable = new SJctrButtonDataModel();
			addDataObjectModel(KEY_DISABLE_SN_OPTION,btn_disable);
			//Fire message when Disable button is selected
			btn_disable.addItemSelectListener(new SJctrItemSelectListener(){
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					fireMessageEvent(EDIT_SYSTEM_OPTIONS_MSG.SELECT_DISABLE_SN_OPTION);
				}
			});
			//Footer
			addDataObjectModel("COM_FOOTER",new SJctrFooterDataModel());
	}

	/**
	 * Register Listener
	 */
	private void initListener(){
		//Instance of Listener
		addMessageEventListener(EDIT_SYSTEM_OPTIONS_MSG.SELECT_ENABLE_SN_OPTION, new SJctrMessageEventListener(){
			public void doMessageAction(SJctrMessageEvent event,SJctrDataObjectModel<?> dstModel) {
				// After a change the Finish button is marked to ask for confirmation of unsaved
				// changes.
				chgStatus(event,dstModel,KEY_TABLE_SN_OPTION,true);
				setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		//Instance of Listener
		addMessageEventListener(EDIT_SYSTEM_OPTIONS_MSG.SELECT_DISABLE_SN_OPTION, new SJctrMessageEventListener(){
			public void doMessageAction(SJctrMessageEvent event,SJctrDataObjectModel<?> dstModel) {
				chgStatus(event,dstModel,KEY_TABLE_SN_OPTION,false);
				setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
	}

	/**
	 * Change status to selected item of Table, and call refresh.
	 * @param event Message Event
	 * @param dstModel Destination DataModel Object
	 * @param tblKey Table Key
	 * @param status true:Enable | false:Disable
	 */
	private void chgStatus(SJctrMessageEvent event,SJctrDataObjectModel<?> dstModel,String tblKey,boolean status){
		SJctrEditSystemOptsTableModel tableData = (SJctrEditSystemOptsTableModel)getDataObjectModel(tblKey);
		// The selected rows are changed in place, then reselected after refresh so the selection
		// survives it.
		List<Object> selectData = tableData.getSelectedRowData();
		for(Object info : selectData){
			((SJctrSNSystemOptionInfo)info).setOptStatus(status);
		}
		tableData.doRefresh();
		tableData.addRowSelectionList(selectData);
		updateFooter();
	}

	/**
	 * Validation before Screen Displays
	 * @return true:Validation Ok.
	 */
	public boolean checkConstructData(){
		// A null list, an empty list or a null first entry all fail with 107002 before the table
		// is filled.
		List<SJmoSystemOption> optInfoList = (List<SJmoSystemOption>)getCache(SJmoGetSystemOption.class);
		if( null == optInfoList ){
			logUty.putlog("checkConstructData","Information of SN System Option List is null.");
			SJctrError err = new SJctrError(SJctrEnvironmentalDataMacro.iFUNCTION_CODE,SJctrEnvironmentalDataMacro.iMODULE_CODE,107002);
			SJcException exp = err.createException();
			throw exp;

		}else if(0 == optInfoList.size()){
			logUty.putlog("checkConstructData","Size of SN System Option List is zero.");
			SJctrError err = new SJctrError(SJctrEnvironmentalDataMacro.iFUNCTION_CODE,SJctrEnvironmentalDataMacro.iMODULE_CODE,107002);
			SJcException exp = err.createException();
			throw exp;
		}
		SJmoSystemOption optInfo = optInfoList.get(0);
		if( null == optInfo ){
			logUty.putlog("checkConstructData","Information of SN System Option is null.");
			SJctrError err = new SJctrError(SJctrEnvironmentalDataMacro.iFUNCTION_CODE,SJctrEnvironmentalDataMacro.iMODULE_CODE,107002);
			SJcException exp = err.createException();
			throw exp;
		}
		List<SJctrSNSystemOptionInfo> optList = getSysOptInfoList(optInfo);
		SJctrEditSystemOptsTableModel tableData  = (SJctrEditSystemOptsTableModel)getDataObjectModel(KEY_TABLE_SN_OPTION);
		tableData.setBasicDataList(optList);
		return true;
	}

	/**
	 * Create List of Table model in SystemOption
	 * @param optInfo SystemOption Info
	 * @return List of Table model in SystemOption
	 */
	private List<SJctrSNSystemOptionInfo> getSysOptInfoList(SJmoSystemOption optInfo){
		List<SJctrSNSystemOptionInfo> OptTblList = new ArrayList<SJctrSNSystemOptionInfo>();
		// Always 1024 rows, one per option bit; the apply side relies on this count and order.
		for(int index = 0;index < 1024;index++){
			boolean status = false;
			// Indexes beyond the guidance name table keep the name "?".
			String optName = "?";
			//On or Off?
			if(optInfo.isSnSysOptBit(index)){
				status = true;
			}
			if(index < OPT_NAME_SN_OPTION.length){
				optName = getComUtility().getGuidance(SCREEN_GUID,OPT_NAME_SN_OPTION[index]);
			}
			// Reserved slots get their index appended so the rows can be told apart, e.g. index 12
			// gives "Reserve0012".
			if(optName.equals("Reserve")){
				optName = optName+SJctrComUtility.toPaddingZeroString(index, 4);
			}

			SJctrSNSystemOptionInfo info = new SJctrSNSystemOptionInfo(index, optName, status);
			OptTblList.add(info);
		}
		return OptTblList;
	}
	/**
	 * Return Check Information to Wizard
	 * @return true:Validation Ok.
	 */
	public boolean checkEndData(){
		try {
			SJctrEditSystemOptsConfirmData confirmData = new SJctrEditSystemOptsConfirmData();

			SJctrEditSystemOptsTableModel table = (SJctrEditSystemOptsTableModel)getDataObjectModel(KEY_TABLE_SN_OPTION);
			List<?> allRowData = table.getAllRowData();
			// The rows are the same objects the user edited, so the confirm data shares them.
			List<SJctrSNSystemOptionInfo> sysOptInfoList = (List<SJctrSNSystemOptionInfo>)allRowData;
			//--- The system option No.5 and No.6 must not be enabled at the same time.
			checkSysOptBoth5and6Set(sysOptInfoList);
			
			confirmData.setOptionInfoList(sysOptInfoList);
			List<SJctrEditSystemOptsConfirmData> confirmDataList = new ArrayList<SJctrEditSystemOptsConfirmData>();
			confirmDataList.add(confirmData);
			// The list holds exactly one confirm data object, which later steps read at index 0.
			putCache(SJctrEditSystemOptsConfirmData.class,confirmDataList);
			// The change check on Finish is cleared once the data is accepted.
			setFinishChangeCheck(this,false);
			return true;
		}catch( SJcException exp){
			logUty.putlog("checkEndData","Confirm Information of SN System Option is Error.");
			throw SJctrEnvUtility.convEnvLogicErrorException(exp,107003);
		}
	}

	/**
	 * Set(/Reset) Flag whether calls confirmation of change checker when "<<Finish>>" button of Footer is clicked.
	 * @param dc DataController Object
	 * @param changeCheckFlg true:Changed / false:Unchanged
	 */
	public static void setFinishChangeCheck(SJctrDataController dc,boolean changeCheckFlg){
		// Each link in the chain may be absent; any missing one makes this a no-op.
		if( null != dc ){
			SJctrFooterDataModel footer = (SJctrFooterDataModel)dc.getDataObjectModel("COM_FOOTER");
			if( null != footer ){
				SJctrButtonDataModel finishButton  = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
				if( null != finishButton ){
					finishButton.setChangeCheck(changeCheckFlg);
				}
			}
		}
	}
	/**
	 * Correlation Check between "SYS OPT No.5" and "SYS OPT No.6"
	 * @param sysOptInfoList System Option Info List
	 */
	private void checkSysOptBoth5and6Set(List<SJctrSNSystemOptionInfo> sysOptInfoList){
		
		SJctrSNSystemOptionInfo sysOpt5 = null;
		SJctrSNSystemOptionInfo sysOpt6 = null;
		for(SJctrSNSystemOptionInfo sysOptInfo : sysOptInfoList){
			// The rows are matched by option index, not by position in the list.
			if((sysOptInfo.getOptIndex()) == 5){
				sysOpt5 = sysOptInfo;
				
			}
			if((sysOptInfo.getOptIndex()) == 6){
				sysOpt6 = sysOptInfo;
			}
		}

		// Missing rows for option 5 or option 6 fail with 107001, not with the conflict error.
		if((sysOpt5 == null)||(sysOpt6 == null)){
			logUty.putlog("checkSysOptBoth5and6Set", "Either No.5 or No.6 is null.");
			throw SJctrEnvUtility.makeException(107001);
		}else {
			// Option 5 and option 6 both enabled fail with 400001; either one alone is allowed.
			if(sysOpt5.getOptStatus() && sysOpt6.getOptStatus()){
				logUty.putlog("checkSysOptBoth5and6Set", "Both No.5 and No.6 be enabled.");
				throw SJctrEnvUtility.makeException(400001);
			}
		}

	}
}
