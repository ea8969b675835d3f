/*
 * Radio-button model with two choices, a new or an existing snapshot group, and the new choice is
 * selected when the model is built. isSelectNew compares the current selection with the new key
 * and returns false when nothing is selected. The two select setters only change the selection,
 * while each enable setter also calls setDirty.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

/**
 * <PRE>
 * The radio button data model class for SS Group Selection Case of Create TI Pairs Wizard.
 * </PRE>
 */
public class SJctrSSGrpSelectCaseDataModel extends SJctrRadioButtonGroupDataModel {
    private final String KEY_NEW   = "COM_NEW";
    private final String KEY_EXIST = "COM_EXIST";

    public SJctrSSGrpSelectCaseDataModel() {
        super();
        add(KEY_NEW);
        add(KEY_EXIST);
        setSelectNew();
    }

    public boolean isSelectNew() {
        boolean ret = false;
        String select = getSelect();
        if (select != null) {
            ret = select.equals(KEY_NEW);
        }
        return ret;
    }

    public void setSelectNew() {
        setSelect(KEY_NEW);
    }

    public void setSelectExist() {
        setSelect(KEY_EXIST);
    }

    /**
     * setDirty runs after setEnable here, and it runs in the same way in setEnableExist.
     */
    public void setEnableNew(boolean flg) {
        setEnable(KEY_NEW, flg);
        setDirty();
    }

    public void setEnableExist(boolean flg) {
        setEnable(KEY_EXIST, flg);
        setDirty();
    }

    public boolean isEnableNew() {
        return isEnable(KEY_NEW);
    }

    public boolean isEnableExist() {
        return isEnable(KEY_EXIST);
    }
}
