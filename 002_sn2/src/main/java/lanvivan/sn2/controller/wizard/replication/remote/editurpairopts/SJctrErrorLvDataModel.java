/*
 * Holds an error-level checkbox and combo box as sub-models of a simple data model;
 * SJctrEditUrPairOptionsDC looks both up by their keys. A selection change in either one calls
 * setFinishChangeCheck with true, and checkEndData clears that flag again. createErrorLevelItem
 * fills the combo box according to the copy type.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editurpairopts;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * Error level data model.
 *
 */
public class SJctrErrorLvDataModel extends SJctrSimpleDataModel {
    /* CheckBox for Error Level */
    protected static final String KEY_CHECKBOX = "COM_CHECKBOX";
    /* ComboBox for Error Level  */
    protected static final String KEY_ERROR_LEVEL_COMBOBOX = "COM_ERROR_LEVEL_COMBOBOX";
    /* Item not selection */
    protected static final String KEY_NO_SELECT = "-1";

    /**
     * Constructor.<br>
     *
     */
    public SJctrErrorLvDataModel() {
        super();
        initDataModel();
    }

    /**
     * Initialize of Data Model
     */
    protected void initDataModel () {
        // add CheckBox for Error Level.
        SJctrCheckBoxDataModel errorLevelCheckBox = new SJctrCheckBoxDataModel();
        addDataModel(KEY_CHECKBOX, errorLevelCheckBox);
        // The listener reaches the page's data controller through the event source, so the flag is
        // set on whichever controller owns this model.
        errorLevelCheckBox.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged (SJctrItemSelectEvent<?> event) {
                SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
            }
        });
        // add ComboBox for Error Level.
        SJctrComboBoxDataModel errorLevel = new SJctrComboBoxDataModel();
        errorLevel.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged (SJctrItemSelectEvent<?> event) {
                SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
            }
        });
        // The combo box is registered under KEY_ERROR_LEVEL_COMBOBOX, the key
        // SJctrEditUrPairOptionsDC uses to fetch it.
        addDataModel(KEY_ERROR_LEVEL_COMBOBOX, errorLevel);
    }

    /**
     * Create error level combobox.<br>
     *
     * @param copytype
     */
    protected void createErrorLevelItem (int copytype) {
        SJctrComboBoxDataModel errorLevelComboBox = (SJctrComboBoxDataModel) getDataModel(KEY_ERROR_LEVEL_COMBOBOX);
        // Add item for mixed 
        errorLevelComboBox.addItem(KEY_NO_SELECT, "");
        // Key 1 gets a label that depends on the copy type. For a copy type other than 0 or 1, no
        // key 1 item is added, leaving only "-1" and "0".
        if (copytype == 1) {
            errorLevelComboBox.addItem(String.valueOf(1),
                    getComUtility().getGuidance("ERROR_LEVEL_LU"));
        } else if (copytype == 0) {
            errorLevelComboBox.addItem(String.valueOf(1),
                    getComUtility().getGuidance("ERROR_LEVEL_VOLUME"));
        }
        // Key 0 is always added last with the mirror label, so its position follows the "-1" item
        // and any key 1 item.
        errorLevelComboBox.addItem(String.valueOf(0),
                getComUtility().getGuidance("ERROR_LEVEL_MIRROR"));
    }
}
