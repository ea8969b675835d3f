/*
 * Text box model for the pool subscription entry: it keeps a utility reference for guidance, and
 * initTextBox shows the box empty with an accepted range of 0 to 65534.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

public class SJctrCreatePoolsSubscription  extends SJctrTextBoxDataModel
{

	 private SJctrComUtility comUtil = null;
	 //-----------------------------------------------------------------------------------------
	 public void initGuidance(SJctrComUtility  util)
	 {
		 this.comUtil =util;
	 }
//-----------------------------------------------------------------------------------------
// 			概要：テキストボックスを初期化する（表示、空値、範囲0～65534）
// 			返値：なし
//-----------------------------------------------------------------------------------------
       public void initTextBox(){
    	   String strMax = "";
    	   this.setVisible(true);
    	   this.setValue("");	   
    	   this.setMin("0");
    	   // The maximum goes through toDecString, so it is set as decimal text like the literal
    	   // minimum.
    	   strMax = SJctrComUtility.toDecString(65534);
    	   this.setMax(strMax);    	    
       }
}
