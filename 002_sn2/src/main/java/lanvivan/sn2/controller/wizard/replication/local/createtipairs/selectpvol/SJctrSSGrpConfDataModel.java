package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

/**
 * <PRE>
 * The radio button data model class for SnapShot Group Configuration of Create TI Pairs Wizard.
 * </PRE>
 */
public class SJctrSSGrpConfDataModel extends SJctrRadioButtonGroupDataModel {
    private final String KEY_PVOL_STRADDLE = "COM_PVOL_STRADDLE";
    private final String KEY_PER_PVOL      = "COM_PER_PVOL";
    private final String KEY_ALL           = "COM_ALL";

    public SJctrSSGrpConfDataModel() {
        super();
        add(KEY_PVOL_STRADDLE);
        add(KEY_PER_PVOL);
        add(KEY_ALL);
        // Straddle starts selected, so getSelectType returns 0 until the user changes it.
        setSelect(KEY_PVOL_STRADDLE);
    }

    public boolean isSelectPVolStraddle() {
        return isSelect(KEY_PVOL_STRADDLE);
    }

    public boolean isSelectPerPVol() {
        return isSelect(KEY_PER_PVOL);
    }

    public boolean isSelectAll() {
        return isSelect(KEY_ALL);
    }

    /**
     * get select type
     * 0=straddle pvol, 1=per pvol, 2=all.
     * 0 if nothing is selected.
     *
     * @return type of select
     */
    public byte getSelectType() {
        // 0 doubles as the result when nothing is selected, so "straddle" and "no selection" can't
        // be told apart by this value.
        byte ret = 0;
        if (isSelectPVolStraddle()) {
            ret = 0;
        } else if (isSelectPerPVol()) {
            ret = 1;
        } else if (isSelectAll()) {
            ret = 2;
        }
        return ret;
    }
}
