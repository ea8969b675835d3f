/*
 * Combo-box model that fires CHANGE_PROVISION through its own message event each time an item is
 * selected, and that refComboBox refills with the string form of each element of a list.
 */
package lanvivan.sn2.controller.wizard.volumemigration.migratevolumes;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrProvisioningTypeDataModel extends SJctrComboBoxDataModel {

    public SJctrProvisioningTypeDataModel(){
        
        super();
        // The listener is added in the constructor, so every instance fires the notification from
        // the start.
        this.initListener();
    }
    
    private void initListener(){
        
        this.addItemSelectListener(new SJctrItemSelectListener(){

            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if(event.isSelect()){
                    SJctrProvisioningTypeDataModel.this.fireMessageEvent(SJctrMigrateVolumesDC.NOTIFY_MIGRATE_VOLUME.CHANGE_PROVISION);
                }
            }            
        });
        
    }
    
    public void refComboBox(ArrayList dispList) {
        // Items are cleared before the null and empty check, so a null or empty list leaves the
        // combo box empty.
        removeAllItems();
        if(dispList == null || dispList.isEmpty()){
            return;
        }
        
        for(int i=0; i<dispList.size(); i++){
            // A null element would make toString throw NullPointerException.
            addItem(dispList.get(i).toString());
        }
    }
}
