/*
 * Backs the change-CU-options dialog for copy type 0, which edits three settings over the CU
 * option records cached under SELECTED_CU_OPTS_TC. The constructor builds the models: a checkbox
 * and a text box limited to 1 to 16 for the maximum initial copy count, and a checkbox and a
 * two-choice radio group for each of the other two options. checkStartData rejects a missing or
 * empty record list. checkConstructData presets every option whose value is shared by all records.
 * checkEndData collects the ticked options into a map and caches it under SETTING_CU_OPTS.
 */
package lanvivan.sn2.controller.wizard.replication.remote.changecuopts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCuOptionInfo;

/**
 * Change CU options dialog for TC.
 *
 */
public class SJctrTcChangeCuOptionsDC extends SJctrDialogDataController {
	/** Disp Id */
	protected final static int DISP_ID = 33595489;

	/** Disp Title */
	protected final static String DISP_TITLE = "CHANGE_CU_OPTS";

	/**
	 * Each *_CHK key maps to a simple model that holds its checkbox under KEY_CHECKBOX; the other
	 * key of the same option maps directly to the value control.
	 */
	private static final String KEY_MAXIMUM_INIT_COPY_ACTIVITIES_CHK               = "COM_MAXIMUM_INIT_COPY_ACTIVITIES_CHK";
	private static final String KEY_MAXIMUM_INIT_COPY_ACTIVITIES_TEXTBOX           = "COM_MAXIMUM_INIT_COPY_ACTIVITIES_TEXTBOX";
	private static final String KEY_PPRC_CHK                                       = "COM_PPRC_CHK";
	private static final String KEY_PPRC_RADIOBUTTON                               = "COM_PPRC_RADIOBUTTON";
	private static final String KEY_SERVICES_SIM_OF_REMOTE_COPY_TC_CHK             = "COM_SERVICES_SIM_OF_REMOTE_COPY_TC_CHK";
	private static final String KEY_SERVICES_SIM_OF_REMOTE_COPY_TC_RADIOBUTTON     = "COM_SERVICES_SIM_OF_REMOTE_COPY_TC_RADIOBUTTON";

	/**
	 * Copy type 0 is stored as COM_COPY_TYPE in the manage data at construction and again in the
	 * result map, whereas the UR dialog uses 1.
	 */
	private static final int COPY_TYPE = 0;

	/**
	 * Manage-data key under which checkConstructData stores the cached maximum initial copy count
	 * as text.
	 */
	private static final String KEY_CU_MAX_INIT_COPY_ACT= "CU_MAX_INIT_COPY_ACT";


	/**
	 * コンストラクター
	 */
	public SJctrTcChangeCuOptionsDC() {
		super(DISP_ID);
		// The models are registered here, right after the super constructor, so every private
		// getter below can find its key from then on.
		initDataModel();
	}


	/**
	 * All three options reuse this key because each checkbox lives in its own simple model
	 * container.
	 */
	private static final String KEY_CHECKBOX = "COM_CHECKBOX";

	/**
	 * initialize DataModel
	 */
	private void initDataModel() {
		//copy type
		SJctrDataObject mgrData = this.getManageData();
		mgrData.setData( "COM_COPY_TYPE", String.valueOf(COPY_TYPE));

		//maximum initialize copy activities
		SJctrSimpleDataModel maxInitCopyActTitleBox = new SJctrSimpleDataModel();
		this.addDataObjectModel(KEY_MAXIMUM_INIT_COPY_ACTIVITIES_CHK, maxInitCopyActTitleBox);

		SJctrCheckBoxDataModel maxInitCopyActCheckBox = new SJctrCheckBoxDataModel();
		maxInitCopyActCheckBox.setSelect(false);
		// The checkbox is nested inside the simple model rather than registered directly, so it is
		// reached through getMaxInitCopyActChkBox.
		maxInitCopyActTitleBox.addDataModel(KEY_CHECKBOX, maxInitCopyActCheckBox);

		SJctrTextBoxDataModel maxInitCopyActTextBox = new SJctrTextBoxDataModel();
		// Bounds are kept as strings; checkConstructData clears both when the cached count is 0.
		maxInitCopyActTextBox.setMin(String.valueOf(1));
		maxInitCopyActTextBox.setMax(String.valueOf(16));
		this.addDataObjectModel(KEY_MAXIMUM_INIT_COPY_ACTIVITIES_TEXTBOX, maxInitCopyActTextBox);

		//pprc
		SJctrSimpleDataModel pprcTitleBox = new SJctrSimpleDataModel();
		this.addDataObjectModel(KEY_PPRC_CHK, pprcTitleBox);

		SJctrCheckBoxDataModel pprcCheckBox = new SJctrCheckBoxDataModel();
		pprcCheckBox.setSelect(false);
		pprcTitleBox.addDataModel(KEY_CHECKBOX, pprcCheckBox);

		SJctrRadioButtonGroupDataModel pprc = new SJctrRadioButtonGroupDataModel();
		// Radio keys are the strings "1" and "0". checkConstructData selects one by matching the
		// record's host support value, and checkEndData reads the chosen key back as an int.
		pprc.add(String.valueOf(1));
		pprc.add(String.valueOf(0));
		this.addDataObjectModel(KEY_PPRC_RADIOBUTTON, pprc);

		//services sim of remote copy tc
		SJctrSimpleDataModel servicesSimTitleBox = new SJctrSimpleDataModel();
		this.addDataObjectModel(KEY_SERVICES_SIM_OF_REMOTE_COPY_TC_CHK, servicesSimTitleBox);

		SJctrCheckBoxDataModel servicesSimCheckBox = new SJctrCheckBoxDataModel();
		servicesSimCheckBox.setSelect(false);
		servicesSimTitleBox.addDataModel(KEY_CHECKBOX, servicesSimCheckBox);

		SJctrRadioButtonGroupDataModel servicesSim = new SJctrRadioButtonGroupDataModel();
		// Same keys as the PPRC group but added in the order 0, 1; selection goes by key string,
		// not by position, so this order does not affect which value is preset.
		servicesSim.add(String.valueOf(0));
		servicesSim.add(String.valueOf(1));
		this.addDataObjectModel(KEY_SERVICES_SIM_OF_REMOTE_COPY_TC_RADIOBUTTON, servicesSim);

		//footer
		this.addDataObjectModel("COM_FOOTER",
				new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}


	/**
	 * checkStartData
	 * @return boolean
	 */
	@Override
	public boolean checkStartData() {
		boolean ret = true;

		@SuppressWarnings("unchecked")
		List<SJmoRemoteReplicationCuOptionInfo> inheritedList
			= (List<SJmoRemoteReplicationCuOptionInfo>)this.getProxy().getCache("SELECTED_CU_OPTS_TC");

		// A null or empty cached list is logged and turned into an SJcException, so the method can
		// only return true.
		if ( null == inheritedList) {
			logUty.putlog("checkStartData", "Inherited list data is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		if (0 == inheritedList.size()) {
			logUty.putlog("checkStartData", "Size of inherited list data is zero.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}


	/**
	 * checkConstructData
	 * @return boolean
	 */
	@Override
	public boolean checkConstructData() {
		boolean ret = true;

		@SuppressWarnings("unchecked")
		List<Integer> maxInitCopyActList = (List<Integer>)this.getProxy().getCache("SELECTED_CU_OPTS_MAX_INIT_COPY_ACT");
		// Only the first element of the cached count list is read; it drives the disable branch
		// below and is stored in the manage data.
		int maxInitCopyAct = maxInitCopyActList.get(0);

		@SuppressWarnings("unchecked")
		List<SJmoRemoteReplicationCuOptionInfo> selectedCu		= (List<SJmoRemoteReplicationCuOptionInfo>)this.getProxy().getCache("SELECTED_CU_OPTS_TC");

		//maximum initialize copy activites
		SJctrTextBoxDataModel maxInitCopyActTxtBox = this.getMaxInitCopyActTextBox();
		// The first record's values are the reference; the loop then marks an option as mixed as
		// soon as any record differs from it.
		int maxinitcopyactCu = selectedCu.get(0).getIDefCopyMaxTrack();

		//PPRC
		SJctrRadioButtonGroupDataModel pprcRadio = this.getPprcRadioBtn();
		int pprcRadioKey = selectedCu.get(0).getIHostSupport();

		//SERVICES SIM OF REMOTE COPY TC
		SJctrRadioButtonGroupDataModel servicesSimRadio = this.getServicesSimRadioBtn();
		int servicesSimRadioKey = selectedCu.get(0).getIRcUServiceSim();

		boolean maxInitCopyActMixFlg = false;
		boolean pprcMixFlg = false;
		boolean servicesSimMixFlg = false;

		// The first record is compared with itself and never sets a flag. For example, copy tracks
		// of 4, 4, 8 mark the count as mixed at the third record, so the text box is not preset.
		for (SJmoRemoteReplicationCuOptionInfo cuOptInf : selectedCu) {

			if (!maxInitCopyActMixFlg) {
				if (maxinitcopyactCu != cuOptInf.getIDefCopyMaxTrack()) {
					maxInitCopyActMixFlg = true;
				}
			}

			if (!pprcMixFlg) {
				if (pprcRadioKey != cuOptInf.getIHostSupport()) {
					pprcMixFlg = true;
				}
			}

			if (!servicesSimMixFlg) {
				if (servicesSimRadioKey != cuOptInf.getIRcUServiceSim()) {
					servicesSimMixFlg = true;
				}
			}

			// Stops early once all three options are known to be mixed; an option that stays
			// uniform needs the full pass to prove it.
			if (maxInitCopyActMixFlg && pprcMixFlg && servicesSimMixFlg) {
				break;
			}
		}

		// Only uniform values are preset; a mixed option keeps the control as initDataModel left
		// it.
		if (!maxInitCopyActMixFlg) {
			maxInitCopyActTxtBox.setValue(String.valueOf(maxinitcopyactCu));
		}
		if (!pprcMixFlg) {
			pprcRadio.setSelect(String.valueOf(pprcRadioKey));
		}
		if (!servicesSimMixFlg) {
			servicesSimRadio.setSelect(String.valueOf(servicesSimRadioKey));
		}


		// A cached count of 0 empties the text box, clears its bounds and disables both the box
		// and its checkbox. This runs after the preset above, so it overrides a uniform value.
		if (0 == maxInitCopyAct) {
			maxInitCopyActTxtBox.setValue("");
			maxInitCopyActTxtBox.setMin("");	//validateTextBoxNumberは空の時にチェックがかかる
			maxInitCopyActTxtBox.setMax("");
			maxInitCopyActTxtBox.setEnable(false);

			SJctrCheckBoxDataModel maxInitCopyActChk = this.getMaxInitCopyActChkBox();
			maxInitCopyActChk.setEnable(false);
		}

		SJctrDataObject mgrData = this.getManageData();
		// Stored as text, for example "0", so later code can look up the cached count from the
		// manage data.
		mgrData.setData(KEY_CU_MAX_INIT_COPY_ACT, String.valueOf(maxInitCopyAct));

		return ret;
	}


	/**
	 * checkEndData
	 * @return boolean
	 */
	@Override
	public boolean checkEndData() {
		boolean ret = true;
		ArrayList<Object> inhelitList = new ArrayList<Object>();

		Map<String, Integer> cuOptionInfoMap = new HashMap<String, Integer>();

		// The copy type goes into the map first, so the cached map records which option set it
		// holds.
		cuOptionInfoMap.put( "COM_COPY_TYPE", COPY_TYPE);

		//maximum initialize copy activites
		SJctrCheckBoxDataModel maxInitCopyActChk = this.getMaxInitCopyActChkBox();

		//HM Supportsの場合は、以降の処理を行う
		if (maxInitCopyActChk.isSelect() || SJctrDataController.isHM()) {
			SJctrTextBoxDataModel maxInitCopyActTextBox = this.getMaxInitCopyActTextBox();
			int maxinitcopyAct = SJctrRemoteReplicationUtility.getValueTextBoxNum(maxInitCopyActTextBox);
			cuOptionInfoMap.put("SETTING_CU_OPTS_MAX_INIT_COPY_ACT", maxinitcopyAct);
		}

		//PPRC
		SJctrCheckBoxDataModel pprcChk = this.getPprcChkBox();
		// Unticked options are left out of the map rather than written with a default, so only
		// chosen settings reach SETTING_CU_OPTS.
		if (pprcChk.isSelect()) {
			SJctrRadioButtonGroupDataModel pprcRado = this.getPprcRadioBtn();
			int pprc = SJctrRemoteReplicationUtility.getSelectedRadioButtonKeyNum(pprcRado);
			cuOptionInfoMap.put("SETTING_CU_OPTS_PPRC", pprc);
		}

		//Services Sim of Remote Copy TC
		SJctrCheckBoxDataModel servicesSimChk = this.getServicesSimChkBox();
		if (servicesSimChk.isSelect()) {
			SJctrRadioButtonGroupDataModel servicesSimRado = this.getServicesSimRadioBtn();
			int servicesSim = SJctrRemoteReplicationUtility.getSelectedRadioButtonKeyNum(servicesSimRado);
			cuOptionInfoMap.put("SETTING_CU_OPTS_SERVICES_SIM_TC", servicesSim);
		}

		// The map is wrapped in a one-element list before caching, the same key and shape the UR
		// dialog writes.
		inhelitList.add(cuOptionInfoMap);
		putCache("SETTING_CU_OPTS", inhelitList);

		return ret;
	}


	/**
	 * @return maximum Initialize Copy Activties Checkbox
	 */
	private SJctrCheckBoxDataModel getMaxInitCopyActChkBox() {
		// Looks up the option's simple model, then the checkbox stored inside it under
		// KEY_CHECKBOX; both casts rely on the types registered in initDataModel.
		SJctrSimpleDataModel maxInitCopyActTitleBox = (SJctrSimpleDataModel)getDataObjectModel(KEY_MAXIMUM_INIT_COPY_ACTIVITIES_CHK);
		return (SJctrCheckBoxDataModel)maxInitCopyActTitleBox.getDataModel(KEY_CHECKBOX);
	}


	/**
	 * @return maximum Initialize Copy Activties TextBox
	 */
	private SJctrTextBoxDataModel getMaxInitCopyActTextBox() {
		return (SJctrTextBoxDataModel)getDataObjectModel(KEY_MAXIMUM_INIT_COPY_ACTIVITIES_TEXTBOX);
	}


	/**
	 * @return PPRC Checkbox
	 */
	private SJctrCheckBoxDataModel getPprcChkBox() {
		SJctrSimpleDataModel pprc = (SJctrSimpleDataModel)getDataObjectModel(KEY_PPRC_CHK);
		return (SJctrCheckBoxDataModel)pprc.getDataModel(KEY_CHECKBOX);
	}


	/**
	 * @return  PPRC RadioButton
	 */
	private SJctrRadioButtonGroupDataModel getPprcRadioBtn() {
		return (SJctrRadioButtonGroupDataModel)getDataObjectModel(KEY_PPRC_RADIOBUTTON);
	}


	/**
	 * @return Sevices Sim Checkbox
	 */
	private SJctrCheckBoxDataModel getServicesSimChkBox() {
		SJctrSimpleDataModel sevicesSim = (SJctrSimpleDataModel)getDataObjectModel(KEY_SERVICES_SIM_OF_REMOTE_COPY_TC_CHK);
		return (SJctrCheckBoxDataModel)sevicesSim.getDataModel(KEY_CHECKBOX);
	}


	/**
	 * @return Servicec Sim RadioButton
	 */
	private SJctrRadioButtonGroupDataModel getServicesSimRadioBtn() {
		return (SJctrRadioButtonGroupDataModel)getDataObjectModel(KEY_SERVICES_SIM_OF_REMOTE_COPY_TC_RADIOBUTTON);
	}

}
