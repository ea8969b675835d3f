/*
 * Radio-button model for a yes or no choice on using a TI P-VOL. The constructor adds both keys
 * but selects neither, so a caller must call setSelectYes or setSelectNo to set a state. Each
 * enable setter calls setDirty after setEnable. initListener adds one listener that sends
 * CHG_USEPVOL whenever an item becomes selected.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * <PRE>
 * The radio button data model class for selecting whether to use a TI P-VOL.
 * </PRE>
 */
public class SJctrSelectUseTIPVolDataModel extends SJctrRadioButtonGroupDataModel {
    /** use TI PVol KEY */
    public  static final String KEY_YES = "COM_YES";
    public  static final String KEY_NO  = "COM_NO";

    public enum MAPINFO_MSG implements SJctrNotifyState {
        /** 選択情報が変更された */
        CHG_USEPVOL;
    }

    private SJctrItemSelectListener itemSelectListener = null;

    public SJctrSelectUseTIPVolDataModel() {
        super();
        add(KEY_YES);
        add(KEY_NO);
    }

    /**
     * getSelect can be null before any setter runs, and that case returns false, so "nothing
     * selected" reads the same as "No" here.
     */
    public boolean isSelectYes() {
        boolean ret = false;
        String select = getSelect();
        if (select != null) {
            ret = select.equals(KEY_YES);
        }
        return ret;
    }

    public void setSelectYes() {
        setSelect(KEY_YES);
    }

    public void setSelectNo() {
        setSelect(KEY_NO);
    }

    public void setEnableYes(boolean flg) {
        setEnable(KEY_YES, flg);
        setDirty();
    }

    public void setEnableNo(boolean flg) {
        setEnable(KEY_NO, flg);
        setDirty();
    }

    public void initListener() {
        // The null check means that calling initListener again does not register a duplicate
        // listener. Without it, each selection would send CHG_USEPVOL twice.
        if (itemSelectListener == null) {
            itemSelectListener = new SJctrItemSelectListener() {
                @Override
                public void selectChanged(SJctrItemSelectEvent<?> evt) {
                    if (evt.isSelect()) {
                        fireMessageEvent(MAPINFO_MSG.CHG_USEPVOL);
                    }
                }
            };
            addItemSelectListener(itemSelectListener);
        }
    }
}
