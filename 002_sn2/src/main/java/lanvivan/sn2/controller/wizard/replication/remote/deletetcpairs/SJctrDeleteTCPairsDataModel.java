/*
 * Holds the delete-mode combobox and the copy type for the delete-pair step. makeDataObject always
 * offers normal and force, adds force-all only when the copy type is 0, and resets the selection
 * to normal. A listener registered at construction marks the finish-change check whenever the
 * selection changes.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrDeleteTCPairsDataModel extends SJctrSimpleDataModel {

    /**
     * Starts at -1, so force-all stays hidden unless the controller has set 0 before
     * makeDataObject runs.
     */
    int copytype = -1;
    protected static final String KEY_DELETE_MODE = "COM_DELETE_MODE";
    /**
     * These keys are the strings the controller turns into the delete-mode number, where 0 means
     * normal and enables the port resource checks.
     */
    protected static final String KEY_NORMAL = "0";
    protected static final String KEY_FORCE = "1";
    protected static final String KEY_FORCE_ALL = "2";
    
    public SJctrDeleteTCPairsDataModel(){
        initDataModel();
    }
    private void initDataModel(){
        SJctrComboBoxDataModel delMode = new SJctrComboBoxDataModel();
        // On every selection change the finish-change flag on the owning controller is set to
        // true, undoing the false that checkEndData set.
        delMode.addItemSelectListener(new SJctrItemSelectListener(){
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(),
                        true);
            }
        });
        addDataModel(KEY_DELETE_MODE, delMode);
    }
    @Override
    public void makeDataObject() {
        SJctrComboBoxDataModel delMode = 
            (SJctrComboBoxDataModel)getDataModel(KEY_DELETE_MODE);
        delMode.addItem(KEY_NORMAL, getComUtility().getGuidance("DELETE_NORMAL"));
        delMode.addItem(KEY_FORCE, getComUtility().getGuidance("DELETE_FORCE"));
        // force-all delete is offered only for copy type 0
        if(copytype == 0){
            delMode.addItem(KEY_FORCE_ALL, getComUtility().getGuidance("DELETE_FORCE_ALL"));
        }
        delMode.setSelection(KEY_NORMAL);
    }
    public int getCopyType() {
        return copytype;
    }
    public void setCopyType(int copytype) {
        this.copytype = copytype;
    }
}
