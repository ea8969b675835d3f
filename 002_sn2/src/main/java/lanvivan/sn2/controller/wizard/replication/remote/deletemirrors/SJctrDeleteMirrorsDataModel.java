/*
 * Holds the delete-mode choice for the mirror deletion step, plus the journal type chosen by the
 * controller. makeDataObject fills the combo with a normal and a forced entry. When forceDeleteFlg
 * is false it preselects forced and locks the combo; otherwise normal is preselected and left
 * editable. The controller sets both values during its construct check, so they must be set before
 * makeDataObject runs to take effect.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletemirrors;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * Data Model for delete mirror mode .
 */
public class SJctrDeleteMirrorsDataModel extends SJctrSimpleDataModel {

    /*--------------------------------------------------------------------------
     * Data keys
     *-------------------------------------------------------------------------*/
    protected static final String KEY_DELETE_MODE = "COM_DELETE_MODE";
    
    /**
     * Combo item keys; the controller turns the selected key into a number and runs the port
     * resource check only for 0.
     */
    protected static final String KEY_NORMAL = "0";
    protected static final String KEY_FORCE = "1";

    /**
     * -1 until the controller stores the copy type it checked; the controller rejects -1 as mixed.
     */
    private int jnlType = -1;
    private boolean forceDeleteFlg = false;

    /*--------------------------------------------------------------------------
     * Constructor
     *-------------------------------------------------------------------------*/
    /**
     * Constructor. Initialize data objects and behaviors.
     */
    public SJctrDeleteMirrorsDataModel() {
        super();

        this.initDataModel();
    }

    /*--------------------------------------------------------------------------
     * Model's method
     *-------------------------------------------------------------------------*/
    /**
     * Initialized data object
     */
    private void initDataModel() {
        SJctrComboBoxDataModel delMode = new SJctrComboBoxDataModel();
        // Any selection change sets the owning controller's finish-change flag to true;
        // checkEndData resets it to false.
        delMode.addItemSelectListener(new SJctrItemSelectListener(){
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                SJctrRemoteReplicationUtility.setFinishChangeCheck(
                                                    event.getSource().getDataController(), true);
            }
        });
        this.addDataModel(KEY_DELETE_MODE, delMode);
    }

    /*--------------------------------------------------------------------------
     * Interface methods
     *-------------------------------------------------------------------------*/
    @Override
    public void makeDataObject() {
        SJctrComboBoxDataModel delMode = (SJctrComboBoxDataModel) this.getDataModel(KEY_DELETE_MODE);
        delMode.addItem(KEY_NORMAL, this.getComUtility().getGuidance("DELETE_NORMAL"));
        delMode.addItem(KEY_FORCE, this.getComUtility().getGuidance("DELETE_FORCE"));
        
        // For example, a first mirror with delta 0 in a halting or stopping status leaves the flag
        // false, so only forced deletion can be picked.
        if(this.forceDeleteFlg == false){
            delMode.setSelection(KEY_FORCE);
            delMode.setEnable(false);
        }else{
            delMode.setSelection(KEY_NORMAL);
        }
    }
    
    /*--------------------------------------------------------------------------
     * Accessors
     *-------------------------------------------------------------------------*/
    /**
     * To get Jnl Type.
     * @return jnlType
     */
    public int getJnlType() {
        return jnlType;
    }

    /**
     * To set Jnl Type.
     * @param type Jnl Type
     */
    public void setJnlType(int type) {
        this.jnlType = type;
    }

    public void setForceDeleteFlg(boolean forceDel){
        this.forceDeleteFlg = forceDel;
    }
    
}
