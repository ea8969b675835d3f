/*
 * Wraps a two-option radio group, KEY_SNAPSHOT and KEY_CLONE, with the snapshot option selected on
 * construction; callers can query the clone choice and enable or disable the clone option.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

public class SJctrPairTypeSelectionDataModel extends SJctrRadioButtonGroupDataModel {

    // for SJctrRadioButtonGroupDataModel
    private final String KEY_SNAPSHOT = "COM_SNAPSHOT";
    private final String KEY_CLONE = "COM_CLONE";

    public SJctrPairTypeSelectionDataModel() {
        this.add(KEY_SNAPSHOT);
        this.add(KEY_CLONE);
        setSelectSnapshot();
    }

    /**
     * Returns false when nothing is selected as well as when the snapshot option is.
     */
    public boolean isSelectClone() {
        boolean ret = false;
        String select = this.getSelect();
        if (select != null) {
            ret = select.equals(KEY_CLONE);
        }
        return ret;
    }

    public void setSelectSnapshot() {

        this.setSelect(KEY_SNAPSHOT);
    }

    /**
     * Toggles availability of the clone option only; the snapshot option stays as it was.
     */
    public void setEnableClone(boolean flg) {

        this.setEnable(KEY_CLONE, flg);
        this.setDirty();
    }
}
