/*
 * Radio-button model choosing whether volumes are picked by LUN or by LDEV, with LUN selected when
 * the model is built. Both isSelect methods compare the current selection with their key and
 * return false when nothing is selected, so both can be false at once. initListener attaches a
 * single listener that sends CHG_SELECTBY each time an item becomes selected.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * <PRE>
 * The radio button data model class for select by.
 * </PRE>
 */
public class SJctrSelectSelectByDataModel extends SJctrRadioButtonGroupDataModel {
    /**Key of LUN. */
    public  static final String KEY_LUN  = "COM_LUN";
    /**Key of LDEV. */
    public  static final String KEY_LDEV = "COM_LDEV";
    
    public enum SELECTBY_MSG implements SJctrNotifyState {
        /** 選択情報が変更された */
        CHG_SELECTBY;
    }

    private SJctrItemSelectListener itemSelectListener = null;

    public SJctrSelectSelectByDataModel() {
        super();
        add(KEY_LUN);
        add(KEY_LDEV);
        setSelectLun();
    }

    public boolean isSelectLun() {
        boolean ret = false;
        String select = getSelect();
        if (select != null) {
            ret = select.equals(KEY_LUN);
        }
        return ret;
    }

    public boolean isSelectLdev() {
        boolean ret = false;
        String select = getSelect();
        if (select != null) {
            ret = select.equals(KEY_LDEV);
        }
        return ret;
    }

    public void setSelectLun() {
        setSelect(KEY_LUN);
    }

    public void setSelectLdev() {
        setSelect(KEY_LDEV);
    }

    /**
     * Only the LUN choice has an enable setter here. As in the other enable setters of this
     * package, setDirty follows setEnable.
     */
    public void setEnableLun(boolean flg) {
        setEnable(KEY_LUN, flg);
        setDirty();
    }

    public void initListener() {
        // The null check means a second call adds no second listener, so each selection sends
        // CHG_SELECTBY once. Events whose isSelect is false send nothing.
        if (itemSelectListener == null) {
            itemSelectListener = new SJctrItemSelectListener() {
                @Override
                public void selectChanged(SJctrItemSelectEvent<?> evt) {
                    if (evt.isSelect()) {
                        fireMessageEvent(SELECTBY_MSG.CHG_SELECTBY);
                    }
                }
            };
            addItemSelectListener(itemSelectListener);
        }
    }
}
