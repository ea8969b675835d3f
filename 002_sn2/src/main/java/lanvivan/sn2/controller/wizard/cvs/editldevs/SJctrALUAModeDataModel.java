/*
 * Drives a radio-button group for an ALUA mode choice (enable, disable and a blank entry) from a
 * list of volume details. refData turns the list into one combined state and sets which buttons
 * are enabled and which is selected. getBALUAMode reads the selection back as a boolean.
 */
package lanvivan.sn2.controller.wizard.cvs.editldevs;

import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

public class SJctrALUAModeDataModel extends SJctrRadioButtonGroupDataModel {

	/**
	 * Bit flags ORed once per volume, so 0x03 means the list mixes enabled and disabled volumes.
	 */
	private static final int STS_DISABLE = 0x01;
	private static final int STS_ENABLE  = 0x02;

	/*****************************************
	 * 定義
	 ****************************************/
	// default設定(何もチェックなし)
	public static final String KEY_DUMMY = "COM_DUMMY";

	// ALUAモード
	public static final boolean ALUA_ENABLE  = true;
	public static final boolean ALUA_DISABLE = false;

	public static final String KEY_ALUA_ENA_BTN  = "COM_ENABLE";
	public static final String KEY_ALUA_DIS_BTN  = "COM_DISABLE";

	/*****************************************
	 * constructor
	 ****************************************/
	public SJctrALUAModeDataModel() {
		add(KEY_ALUA_ENA_BTN, "ENABLE");
		add(KEY_ALUA_DIS_BTN, "DISABLE");
		add(KEY_DUMMY, "");
	}
	/*****************************************
	 * 初期化
	 ****************************************/
	private void init() {
		// Resets labels and disables every button only while nothing has been selected yet.
		if (getSelect() == null) {
			add(KEY_ALUA_ENA_BTN, getComUtility().getGuidance("ENABLE"));
			add(KEY_ALUA_DIS_BTN, getComUtility().getGuidance("DISABLE"));
			add(KEY_DUMMY, "");
			// 何も選択されていない
			setEnable(KEY_ALUA_ENA_BTN, false);
			setEnable(KEY_ALUA_DIS_BTN, false);
			setEnable(KEY_DUMMY, false);
			setSelect(KEY_DUMMY);

		}
	}

	/*****************************************
	 * データセット
	 ****************************************/
	public boolean refData(List<SJctrLDEVDetail> ldevDetailList) {

		boolean rtn = false;

		int iData = 0;
		// Turned off so the enable and select calls below are made without the listener, and
		// turned back on before the normal return.
		super.setEnableListener(false);

		// 初期化
		init();

		for (int i=0; i < ldevDetailList.size(); i++) {
			SJctrLDEVDetail ldev = ldevDetailList.get(i);
			// One volume with flag 1 or an FPT volume ends the scan and returns false without
			// touching the buttons further.
			if ((ldev.getByVolumeFlag() == 1) || (ldev.getBFPTVol())) {
				// 1つでもボリュームフラグが1またはFPTのボリュームがあれば、ALUAモードは使用不可
				return rtn; // データ無し
			} else {
				// 該当ボリューム
				if (ldev.getBAluaMode()) {
					iData|=STS_ENABLE;
				} else {
					iData|=STS_DISABLE;
				}
			}
		}
		rtn = true; // データあり
		switch (iData){
		case STS_DISABLE:
			setEnable(KEY_ALUA_ENA_BTN, true);
			setEnable(KEY_ALUA_DIS_BTN, true);
			setSelect(KEY_ALUA_DIS_BTN);
			break;
		case STS_ENABLE:
			setEnable(KEY_ALUA_ENA_BTN, true);
			setEnable(KEY_ALUA_DIS_BTN, true);
			setSelect(KEY_ALUA_ENA_BTN);
			break;
		// Example: one enabled and one disabled volume give 0x02|0x01 = 0x03, so the blank entry
		// is selected; an empty list (0) also lands here.
		default:
			setEnable(KEY_ALUA_ENA_BTN, true);
			setEnable(KEY_ALUA_DIS_BTN, true);
			setSelect(KEY_DUMMY);
			break;
		}

		super.setEnableListener(true);


		return rtn;
	}

	/*****************************************
	 * モード取得(ENABLEが選択されていればtrueを返す)
	 ****************************************/
	public boolean getBALUAMode(){
	    boolean rtn = false;

	    // Either the blank or the disable selection yields false.
	    if(this.getSelect().equals(KEY_ALUA_ENA_BTN)) {
	    	rtn = true;
	    }
	    return rtn;
	}

}
