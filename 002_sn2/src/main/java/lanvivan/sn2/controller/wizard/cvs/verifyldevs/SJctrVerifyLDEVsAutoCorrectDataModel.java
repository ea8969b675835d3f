/*
 * Two-option auto-correct radio group: the enable and disable keys are both added and enabled, and
 * disable starts selected.
 */
package lanvivan.sn2.controller.wizard.cvs.verifyldevs;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

public class SJctrVerifyLDEVsAutoCorrectDataModel extends
        SJctrRadioButtonGroupDataModel {
	public final String KEY_ENABLE = "COM_ENABLE";
	public final String KEY_DISABLE = "COM_DISABLE";


    public SJctrVerifyLDEVsAutoCorrectDataModel() {
        add(KEY_ENABLE,null);
        add(KEY_DISABLE,null);
        setEnable(KEY_ENABLE, true);
        setEnable(KEY_DISABLE, true);
        setSelect(KEY_DISABLE);
    }
}
