/*
 * Builds the tier-rank combo box with three items whose names are numeric codes and whose labels
 * come from guidance text: HIGH as 2, MIDDLE as 0 and LOW as 1, shown in that order.
 */
package lanvivan.sn2.controller.wizard.pool.editexternalldevtierrank;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;

public class SJctrEditTierRankDataModel extends SJctrComboBoxDataModel{
	@Override
	public void makeDataModel() {
        super.makeDataModel();
        SJctrComUtility comUtil =getComUtility();
        String name;
        String label;
        
        name  =  Short.toString((short) 2);
        label = comUtil.getGuidance("HIGH");									//HIGH
        addItem(name, label);
        
        name  = Short.toString((short) 0);
        label = comUtil.getGuidance("MIDDLE");									//MIDDLE
        addItem(name, label);
        
        name  = Short.toString((short) 1);
        label = comUtil.getGuidance("LOW");										//LOW
        addItem(name, label);
        
	}
	
    /**
     * Parses the selected item's name back into its code, so MIDDLE gives 0. With no selection it
     * returns -1.
     */
    public short getSelectTierRank(){
    	short rtn = -1;
    	String strSelectTierRank = getSelection();
    	if(null != strSelectTierRank){
    		rtn = Short.valueOf(strSelectTierRank);
    	}
    	return rtn;
    	
    }
}
