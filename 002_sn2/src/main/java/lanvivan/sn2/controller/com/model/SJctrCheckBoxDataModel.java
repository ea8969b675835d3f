/*
 * Checkbox model that stores its selected flag in the managed selectable data object.
 * setSelect(boolean) writes the flag through the shared static helper and notifies item-select
 * listeners only when that helper returns true, marking the model dirty first. Control data saves
 * and restores the flag under COM_SELECTED, and restoring goes through setSelect, so listeners may
 * fire.
 */
package lanvivan.sn2.controller.com.model;

import java.util.HashMap;

import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrEventListener;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrCheckBoxDataModel extends SJctrSelectableDataModel {

    static public boolean setSelect(SJctrSelectableDataObject selectable, boolean flg) {
        return SJctrSelectableDataModel.setSelect(selectable, flg);
    }

    /**
     * コンストラクター
     */
    public SJctrCheckBoxDataModel() {
        this(null);
    }

    /**
     * コンストラクター
     *
     * @param labelName 表示名
     */
    public SJctrCheckBoxDataModel(String labelName) {

        super(labelName);
        SJctrSelectableDataObject selectable = getManageData();
        // Calls the static helper directly, so the initial false state is set without firing
        // events or marking the model dirty.
        setSelect(selectable, false);
    }

    /**
     * {@inheritDoc}<br>
     */
    @Override
    public void setSelect(boolean flg) {
        SJctrSelectableDataObject selectable = getManageData();
        boolean result = setSelect(selectable, flg);
        if (result) {
            fireItemSelected();
        }
    }

    /**
     * ItemSelectListenerへの通知を行う。<br>
     */
    @Override
    protected void fireItemSelected() {

        setDirty();
        SJctrItemSelectEvent<SJctrSelectableDataObject> event = null;
        for (SJctrEventListener listener : getEventListeners()) {
            if (listener instanceof SJctrItemSelectListener) {
                if (event == null) {
                    SJctrSelectableDataObject selectable = getManageData();
                    // The event carries the selection state read at firing time, that is, after
                    // the change has been written.
                    boolean selectFlg = isSelect(selectable);
                    event = new SJctrItemSelectEvent<SJctrSelectableDataObject>(this, selectable, selectFlg);
                }
                ((SJctrItemSelectListener) listener).selectChanged(event);
            }
        }
    }

    @Override
    public void setOwnControlData(HashMap<String, Object> controlData) {

        Object obj = controlData.get("COM_SELECTED");
        // A missing key or a value that is not a Boolean is reported through dataRestoreFailed and
        // leaves the selection unchanged.
        if (obj instanceof Boolean) {
            Boolean select = (Boolean) obj;
            setSelect(select.booleanValue());
        } else {
            dataRestoreFailed("COM_SELECTED", obj);
        }
    }

    @Override
    public HashMap<String, Object> getOwnControlData() {
        HashMap<String, Object> controlData = new HashMap<>();
        // Always writes the key, so a value saved here passes the Boolean check in
        // setOwnControlData.
        controlData.put("COM_SELECTED", isSelect());
        return controlData;
    }
}
