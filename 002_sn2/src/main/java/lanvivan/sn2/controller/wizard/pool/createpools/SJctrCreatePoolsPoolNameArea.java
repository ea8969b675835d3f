/*
 * Holds the two pool-name text boxes, fixed characters and start number; initGuidance registers
 * them as child models, initPoolNameArea enables and blanks both, and the getters return their
 * current text.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

public class SJctrCreatePoolsPoolNameArea extends SJctrSimpleDataModel {

	private SJctrTextBoxDataModel fixTextBox = new SJctrTextBoxDataModel();
	private SJctrTextBoxDataModel startNumTextBox = new SJctrTextBoxDataModel();
	private SJctrComUtility comUtil = null;

	@Override
	public void initGuidance(SJctrComUtility util) {
		//必須
		addDataModel("COM_FIX", fixTextBox);
		addDataModel("COM_START", startNumTextBox);

		comUtil = util;
	}

	/**
	 * Resets both boxes to enabled and empty.
	 */
	public void initPoolNameArea() {
		//初期値設定
		initFixedChar();
		initStartatNum();
	}


	public void initFixedChar(){
		//初期値　空
		fixTextBox.setEnable(true);
		fixTextBox.setValue("");
	}

	public void initStartatNum(){

		//初期値　空
		startNumTextBox.setEnable(true);
		startNumTextBox.setValue("");
	}

	public String getStrFixTextBox(){
		String strFix = "";
		strFix = fixTextBox.getValue();
		return strFix;
	}
	public String getStrStartNumTextBox(){
		String strStart = "";
		strStart = startNumTextBox.getValue();
		return strStart;
	}
}
