/*
 * Wraps a two-option radio group whose options are the keys KEY_ENABLE and KEY_DISABLE, with the
 * enable option selected on construction. Callers read the choice through isSelectEnable, switch
 * it with the two setters, and toggle each option's availability separately. Once initListener has
 * run, selecting an option fires the CHG_CASCADE message through fireMessageEvent.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctCascadeSelectionDataModel extends SJctrRadioButtonGroupDataModel {

    // for SJctrRadioButtonGroupDataModel
    private final String KEY_ENABLE = "COM_ENABLE";
    private final String KEY_DISABLE = "COM_DISABLE";

    /**
     * The only message this model fires, sent from the listener built in initListener.
     */
    public enum CASCADE_MSG implements SJctrNotifyState {
        CHG_CASCADE,
    }
    
    /**
     * Stays null until initListener runs; the null check there keeps a second call from
     * registering a second listener.
     */
    private SJctrItemSelectListener itemSelectListener = null;

    public SJctCascadeSelectionDataModel() {
        this.add(KEY_ENABLE);
        this.add(KEY_DISABLE);
        setSelectEnable();
    }

    /**
     * Returns false both when the disable option is selected and when getSelect yields null.
     */
    public boolean isSelectEnable() {
        boolean ret = false;
        String select = this.getSelect();
        if (select != null) {
            ret = select.equals(KEY_ENABLE);
        }
        return ret;
    }

    public void setSelectEnable() {

        this.setSelect(KEY_ENABLE);
    }

    public void setSelectDisable() {

        this.setSelect(KEY_DISABLE);
    }

    /**
     * Changes the enabled state of the enable option alone, not of the whole group; setDisable
     * does the same for the other option.
     */
    @Override
    public void setEnable(boolean flg) {

        this.setEnable(KEY_ENABLE, flg);
        this.setDirty();
    }

    public void setDisable(boolean flg) {

        this.setEnable(KEY_DISABLE, flg);
        this.setDirty();
    }
    
    public void initListener() {
        if (itemSelectListener == null) {
            itemSelectListener = new SJctrItemSelectListener() {

                @Override
                public void selectChanged(SJctrItemSelectEvent<?> event) {
                    // Only selection events pass; events whose isSelect is false are ignored.
                    if (event.isSelect()) {
                        SJctCascadeSelectionDataModel.this.fireMessageEvent(CASCADE_MSG.CHG_CASCADE);
                    }
                }
                
            };
            addItemSelectListener(itemSelectListener);
        }
    }
}
