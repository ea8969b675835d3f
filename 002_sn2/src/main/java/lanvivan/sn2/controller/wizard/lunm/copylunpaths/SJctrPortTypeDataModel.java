/*
 * Two-option radio-button model for port type, with fibre (COM_HG) added before iSCSI (COM_ISCSI).
 * The select and query helpers each pass the matching key to the inherited setSelect or isSelect.
 */
package lanvivan.sn2.controller.wizard.lunm.copylunpaths;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

/*
 * ポートの種類を表すモデル 
 */
public class SJctrPortTypeDataModel extends SJctrRadioButtonGroupDataModel {

	public static final String KEY_FIBRE_PORT = "COM_HG";
	public static final String KEY_ISCSI_PORT = "COM_ISCSI";
	
	public static final String RADIOBUT_GUIDE_TYPE = "DISP_PORT_TYPE";
	
	public SJctrPortTypeDataModel() {
		// FCを先にしておく
		add(KEY_FIBRE_PORT);
		add(KEY_ISCSI_PORT);
	}

	public void selectByFibre()
	{
		setSelect(KEY_FIBRE_PORT);
	}
	
	public void selectByIscsi()
	{
		setSelect(KEY_ISCSI_PORT);
	}
	
	public boolean isSelectFibre()
	{
		return isSelect(KEY_FIBRE_PORT);
	}

	public boolean isSelectIscsi()
	{
		return isSelect(KEY_ISCSI_PORT);
	}

}
