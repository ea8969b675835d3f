/*
 * Radio-button group model with three choices: host group, iSCSI and HNAS keys, all registered in
 * the constructor. Each select method picks one key through setSelect, and each is method tests a
 * key through isSelect. isSelectFibre tests the host group key.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

/**
 * <p>「ボリュームマッピング」ダイアログ用ポートタイプModel.
**/
public class SJctrPortTypeDataModel extends SJctrRadioButtonGroupDataModel  {
	
	/**
	 * <p>「ボリュームマッピング」ダイアログ用Model Key：HG
	**/
	public static final String KEY_HG = "COM_HG";

	/**
	 * <p>「ボリュームマッピング」ダイアログ用Model Key：ISCSI
	**/
	public static final String KEY_IT = "COM_ISCSI";
	
	/**
	 * <p>「ボリュームマッピング」ダイアログ用Model Key：HNAS
	**/
	public static final String KEY_HNAS = "COM_HNAS";
	
	public SJctrPortTypeDataModel() {
		add(KEY_HG);
		add(KEY_IT);
		add(KEY_HNAS);
	}
	
	public void selectHostGroup() {
		setSelect(KEY_HG);
	}
	
	public void selectIscsi() {
		setSelect(KEY_IT);
	}
	
	public void selectHnas() {
		setSelect(KEY_HNAS);
	}

	public boolean isSelectFibre() {
		return isSelect(KEY_HG);
	}

	public boolean isSelectIscsi() {
		return isSelect(KEY_IT);
	}

	public boolean isSelectHnas() {
		return isSelect(KEY_HNAS);
	}

}
