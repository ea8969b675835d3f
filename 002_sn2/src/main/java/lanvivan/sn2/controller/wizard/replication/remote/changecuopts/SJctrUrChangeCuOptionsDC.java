/*
 * Backs the change-CU-options dialog for copy type 1, which edits one service SIM option through a
 * two-choice radio group over the records cached under SELECTED_CU_OPTS_UR. checkStartData rejects
 * a null or empty list with a logged SJcException. checkConstructData preselects the radio key
 * only when every record agrees. checkEndData caches the copy type and the chosen key as a
 * one-element list under SETTING_CU_OPTS, the same key and shape the TC dialog writes.
 */
package lanvivan.sn2.controller.wizard.replication.remote.changecuopts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts.SJctrUniversalReplicatorCuOptionInfo;

/**
 * Change CU options dialog for UR.
 *
 */
public class SJctrUrChangeCuOptionsDC extends SJctrDialogDataController {
	/** Disp Id */
	protected final static int DISP_ID = 33595489;

	/** Disp Title */
	protected final static String DISP_TITLE = "CHANGE_CU_OPTS";

	private static final String KEY_SERVICES_SIM_OF_REMOTE_COPY_UR_RADIOBUTTON     = "COM_SERVICES_SIM_OF_REMOTE_COPY_UR_RADIOBUTTON";

	/**
	 * Copy type 1 is written to the manage data and to the result map, whereas the TC dialog uses
	 * 0.
	 */
	private static final int COPY_TYPE = 1;


	/**
	 * コンストラクター
	 */
	public SJctrUrChangeCuOptionsDC() {
		super(DISP_ID);
		this.initDataModel();
	}


	/**
	 * initialize DataModel
	 */
	private void initDataModel() {
		//copy type
		SJctrDataObject mgrData = this.getManageData();
		mgrData.setData( "COM_COPY_TYPE", String.valueOf(COPY_TYPE));

		//Services Sim Of Remote Copy UR
		SJctrRadioButtonGroupDataModel servicesSim = new SJctrRadioButtonGroupDataModel();
		// Keys are added as "1" then "0"; preselection and readback go by key string, not by
		// position.
		servicesSim.add(String.valueOf(1));
		servicesSim.add(String.valueOf(0));
		this.addDataObjectModel(KEY_SERVICES_SIM_OF_REMOTE_COPY_UR_RADIOBUTTON, servicesSim);

		//footer
		this.addDataObjectModel("COM_FOOTER",
				new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}


	/**
	 * checkStartData
	 * @return boolean
	 */
	@Override
	@SuppressWarnings("unchecked")
	public boolean checkStartData() {
		boolean ret = true;

		List<SJctrUniversalReplicatorCuOptionInfo> inheritedList
			= (List<SJctrUniversalReplicatorCuOptionInfo>)this.getProxy().getCache("SELECTED_CU_OPTS_UR");

		if ( null == inheritedList) {
			logUty.putlog("checkStartData", "Inherited list data is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		// The empty-list check guards checkConstructData, which reads the first record
		// unconditionally.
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
	@SuppressWarnings("unchecked")
	public boolean checkConstructData() {
		boolean ret = true;

		List<SJctrUniversalReplicatorCuOptionInfo> selectedCu		= (List<SJctrUniversalReplicatorCuOptionInfo>)this.getProxy().getCache("SELECTED_CU_OPTS_UR");

		//SERVICES SIM OF REMOTE COPY UR
		SJctrRadioButtonGroupDataModel servicesSimRadio = this.getServicesSimRadioBtn();
		int servicesSimRadioKey = selectedCu.get(0).getServicesSim();

		boolean servicesSimMixFlg = false;

		// For example, service SIM values 1, 1, 0 differ at the third record, so the loop stops
		// and nothing is preselected, while 1, 1, 1 preselect key "1".
		for (SJctrUniversalReplicatorCuOptionInfo cuOptInf : selectedCu) {

			if (servicesSimRadioKey != cuOptInf.getServicesSim()) {
				servicesSimMixFlg = true;
				break;
			}
		}

		if (!servicesSimMixFlg) {
			servicesSimRadio.setSelect(String.valueOf(servicesSimRadioKey));
		}

		return ret;
	}


	/**
	 * checkEndData
	 * @return boolean
	 */
	@Override
	public boolean checkEndData() {
		boolean ret = true;
		Map<String, Integer> cuOptionInfoMap = new HashMap<String, Integer>();
		ArrayList<Object> inhelitList = new ArrayList<Object>();

		cuOptionInfoMap.put("COM_COPY_TYPE", COPY_TYPE);

		//Services Sim of Remote Copy UR
		SJctrRadioButtonGroupDataModel servicesSimRado = this.getServicesSimRadioBtn();
		// There is no checkbox guard here, so the service SIM key is put into the map on every
		// successful call.
		int servicesSim = SJctrRemoteReplicationUtility.getSelectedRadioButtonKeyNum(servicesSimRado);
		cuOptionInfoMap.put("SETTING_CU_OPTS_SERVICES_SIM_UR", servicesSim);

		inhelitList.add(cuOptionInfoMap);
		putCache("SETTING_CU_OPTS", inhelitList);

		return ret;
	}


	/**
	 * @return Servicec Sim RadioButton
	 */
	private SJctrRadioButtonGroupDataModel getServicesSimRadioBtn() {
		return (SJctrRadioButtonGroupDataModel)getDataObjectModel(KEY_SERVICES_SIM_OF_REMOTE_COPY_UR_RADIOBUTTON);
	}

}
