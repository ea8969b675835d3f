/*
 * A two-item radio group that chooses between enabled and disabled, with each item's label looked
 * up through getComUtility().getGuidance. initItems adds both items. setSelectEnabled maps true to
 * COM_ENABLE and false to COM_DISABLE, and isSelectedEnable reads the choice back as a boolean.
 */
package lanvivan.sn2.controller.com.concrete;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

public class SJctrEnableDisableRadioButtonModel extends SJctrRadioButtonGroupDataModel {
    public final static String COM_ENABLE = "COM_ENABLE";
    public final static String COM_DISABLE = "COM_DISABLE";
    public final static String GUID_ENABLE = "ENABLE";
    public final static String GUID_DISABLE = "DISABLE";

    public void initItems() {
        add(COM_ENABLE, getComUtility().getGuidance(GUID_ENABLE));
        add(COM_DISABLE, getComUtility().getGuidance(GUID_DISABLE));
    }

    /**
     * 有効/無効の選択をセットする.
     * @param enable trueなら有効
     */
    public void setSelectEnabled(boolean enable) {
        if(enable) {
            setSelect(COM_ENABLE);
        } else {
            setSelect(COM_DISABLE);
        }
    }

    public boolean isSelectedEnable() {
        return isSelect(COM_ENABLE);
    }
}
