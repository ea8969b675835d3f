/*
 * Wizard data controller for creating a logical device. The constructor registers one model per
 * key constant, then attaches listeners for NOTIFY_CREATE_LDEV messages. FREE adds a related
 * display for SJctrSelectArrayGroupDC, and ADD enables NEXT only when the table has rows. Models
 * share data by looking each other up through this controller by key, as the capacity model does
 * with COM_EMU.
 */
package lanvivan.sn2.controller.wizard.cvs.createldev;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;

public class SJctrCreateLdevDC extends SJctrWizardDataController {

	/**
	 * Passed to the wizard base class in the constructor.
	 */
	public static final int DISP_ID = 16785665;
	
	/**
	 * Each key constant names one model registered in initDataModel. Lookups such as
	 * getDataObjectModel(COM_TABLE) and the capacity model's getDataObjectModel(COM_EMU) depend on
	 * these keys matching.
	 */
	public static final String COM_VOL_TYPE = "COM_VOL_TYPE";
	public static final String COM_RDLV = "COM_RDLV";
	public static final String COM_FREE = "COM_FREE";
	public static final String COM_CAP = "COM_CAP";
	public static final String COM_VOL_TXT = "COM_VOL_TXT";
	public static final String COM_CAP_REQ = "COM_CAP_REQ";
	public static final String COM_NICK_NAME = "COM_NICK_NAME";
	public static final String COM_FMT = "COM_FMT";
	public static final String COM_EMU = "COM_EMU";
	public static final String COM_LDEVID = "COM_LDEVID";
	public static final String COM_SSID = "COM_SSID";
	public static final String COM_SYS_ON = "COM_SYS_ON";

	public static final String COM_TABLE = "COM_TABLE";
	public static final String COM_FREE_BTN = "COM_FREE_BTN";
	public static final String COM_ADD = "COM_ADD";

	public static final String COM_FOOTER = "COM_FOOTER";

	/****************************************************************************************************************//**
	 * Create data model.
	 ********************************************************************************************************************/
	private void initDataModel() {
		
		addDataObjectModel(COM_VOL_TYPE, new SJctrVolumeTypeModel());
		addDataObjectModel(COM_RDLV, new SJctrRaidLevelModel());
		addDataObjectModel(COM_FREE, new SJctrFreeCapacityModel());
		addDataObjectModel(COM_CAP,  new SJctrCapacityModel());
		addDataObjectModel(COM_VOL_TXT, new SJctrVolumeNumberModel());
		addDataObjectModel(COM_CAP_REQ, new SJctrRequiredCapacityModel());
		addDataObjectModel(COM_NICK_NAME, new SJctrLdevNameModel());
		addDataObjectModel(COM_FMT, new SJctrFormatTypeModel());
		addDataObjectModel(COM_EMU, new SJctrEmulationTypeModel());
		addDataObjectModel(COM_LDEVID, new SJctrLdevIdModel());
		addDataObjectModel(COM_SSID, new SJctrSsidModel());
		addDataObjectModel(COM_SYS_ON, new SJctrSystemDiskModel());

		// The footer here is SJctrCreateLdevFooterModel, and the ADD listener casts it to
		// SJctrFooterDataModel, so the two types must stay compatible.
		addDataObjectModel(COM_FOOTER, new SJctrCreateLdevFooterModel());
		addDataObjectModel(COM_FREE_BTN, new SJctrFreeButtonModel());
		addDataObjectModel(COM_ADD, new SJctrAddButtonModel());
		addDataObjectModel(COM_TABLE, new SJctrTableModel());
		
	}
	
	/****************************************************************************************************************//**
	 * 
	 * Create dialog.
	 * 
	 * @throws SJcException
	 ********************************************************************************************************************/
	public SJctrCreateLdevDC() throws SJcException {
		super(DISP_ID);
		// Models are in place before any listener exists. The ADD listener reads COM_TABLE and
		// COM_FOOTER by key each time a message arrives.
		initDataModel();	// Create data-model
		initListener();		// initialize listener
	}

	/****************************************************************************************************************//**
	 * Notification states of the create LDEV dialog.
	 * 
	 * @see SJctrNotifyState
	 * @see #initListener()
	 ********************************************************************************************************************/
	public enum NOTIFY_CREATE_LDEV implements SJctrNotifyState {
		FREE,
		SELECT_CU,
		/**
		 * The ADD payload is a new SJctrCreateLdevData from the add button; the capacity text box
		 * casts it and sets its capacity.
		 */
		ADD
	}
	
	/**
	 * Only FREE and ADD get listeners here; SELECT_CU has none in this controller.
	 */
	private void initListener() {
		
		this.addMessageEventListener(NOTIFY_CREATE_LDEV.FREE, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dstModel) {
				SJctrUserController uc = getOwner();
				// The owning user controller builds related-display data for
				// SJctrSelectArrayGroupDC, which is then passed to addUpdateDisp.
				SJctrRelatedDispDataObject relatedDisp = uc.createRelatedDispData(SJctrSelectArrayGroupDC.class);
				addUpdateDisp(relatedDisp);
			}
		});
		
		this.addMessageEventListener(NOTIFY_CREATE_LDEV.ADD, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dstModel) {
				getOwner();
				SJctrTableModel table = (SJctrTableModel)getDataObjectModel(COM_TABLE);
				int size = table.getRowCount();
				SJctrFooterDataModel footer = (SJctrFooterDataModel)getDataObjectModel(COM_FOOTER);
				// NEXT is enabled only when the row count is above zero: 0 rows disables it, and 1
				// or more enables it.
				footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, size > 0);
			}
		});
	}
	
	@Override
	public String getDispName() {
		// A fixed English title, unlike the View SSID dialog, which reads its title from guidance.
		return "Create Logical Device";
	}
	
	@Override
	public void selectNextTask(SJctrActionDefine action) {
		
		// Only ACT_MAPLUN has a case, and it only writes a log line; every other action falls to
		// the empty default.
		switch (action) {
		case ACT_MAPLUN:
			logUty.putlog("selectNextTask", "Create LDEV -> Map LUNs");
			break;
		default:
			break;
		}
	}
}
