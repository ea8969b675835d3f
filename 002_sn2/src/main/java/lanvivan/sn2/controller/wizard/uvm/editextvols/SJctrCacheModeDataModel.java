/*
 * Composite form model for a cache mode choice: a check box and a two-option radio group with
 * enable and disable entries, each registered under a string key. The constructor builds both
 * submodels, and every accessor looks its submodel up again by key and casts it. The key constants
 * and the types registered in initDataModel must therefore stay in step. The check box's selection
 * is read separately from the radio selection, and setEnable acts only on the check box.
 */
package lanvivan.sn2.controller.wizard.uvm.editextvols;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrCacheModeDataModel extends SJctrSimpleDataModel {

  public static final String KEY_CHECKBOX      	    = "COM_CHECKBOX";
  public static final String KEY_CACHEMODERDO       = "COM_CACHEMODERDO";
  
  public static final String KEY_ENABLE      	    = "COM_ENABLE";
  public static final String KEY_DISABLE      	    = "COM_DISABLE";

  public SJctrCacheModeDataModel() {
    initDataModel();
  }

  /**
   * Protected and called from the constructor, so an override runs before subclass fields are
   * initialized and must register both keys with the same model types, because every accessor
   * casts the model it looks up.
   */
  protected void initDataModel() {
	  
    addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel());
    
    SJctrRadioButtonGroupDataModel button = new SJctrRadioButtonGroupDataModel();
    button.add(KEY_ENABLE);
    button.add(KEY_DISABLE);
    addDataModel(KEY_CACHEMODERDO, button);
  }

  /**
   * Both listeners do the same thing: whenever either model's selection changes, the radio group's
   * change-check flag is set to match whether the check box is selected.
   */
  private void initListener() {
    final SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) getDataModel(KEY_CHECKBOX);
    final SJctrRadioButtonGroupDataModel button = (SJctrRadioButtonGroupDataModel) getDataModel(KEY_CACHEMODERDO);
    
    checkBox.addItemSelectListener(new SJctrItemSelectListener() {		
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
				
	          if(checkBox.isSelect()){
	        	  button.setChangeCheck(true);
	          } else{
	        	  button.setChangeCheck(false);
	          }
		}
	});
    
		button.addItemSelectListener(new SJctrItemSelectListener() {
			
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
		          if(checkBox.isSelect()){
		        	  button.setChangeCheck(true);
		          } else{
		        	  button.setChangeCheck(false);
		          }
			}
		});
	}

  public void selectButtonEnable(){
	  final SJctrRadioButtonGroupDataModel button = (SJctrRadioButtonGroupDataModel) getDataModel(KEY_CACHEMODERDO);
	  // The option key passed here must be one of the two added to the group in initDataModel.
	  button.setSelect(KEY_ENABLE);
  }
  
  public void selectButtonDisable(){
	  final SJctrRadioButtonGroupDataModel button = (SJctrRadioButtonGroupDataModel) getDataModel(KEY_CACHEMODERDO);
	  button.setSelect(KEY_DISABLE);
  }
  
  public boolean isSelectButtonEnable(){
	  
	  final SJctrRadioButtonGroupDataModel button = (SJctrRadioButtonGroupDataModel) getDataModel(KEY_CACHEMODERDO);
	  return button.isSelect(KEY_ENABLE);	  
  }
  
  public String getSelection(){	  
	  final SJctrRadioButtonGroupDataModel button = (SJctrRadioButtonGroupDataModel) getDataModel(KEY_CACHEMODERDO);
	  return button.getSelect();	  
  }
  
  public boolean isSelectCheckBox(){
	  
	  final SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) getDataModel(KEY_CHECKBOX);
	  return checkBox.isSelect();
      
  }

  /**
   * Enables or disables only the check box; the radio group's enabled state is left unchanged.
   */
  public void setEnable(boolean flg){
	  final SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) getDataModel(KEY_CHECKBOX);
	  checkBox.setEnable(flg);	  
  }
 
}
