/*
 * Wraps a two-choice radio group for LUN ID notation and converts between its selection and a
 * boolean, where true means decimal and false hexadecimal. The constructor builds the group and
 * registers it under KEY_ENV_LUNID_NOTATION with the two choice keys. The edit-info dialog
 * controller sets the selection from the session and reads it back when applying.
 */
package lanvivan.sn2.controller.wizard.environmental.editinfodisplay;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * LUN ID表記方法制御クラス
 * 
 */
public class SJctrLunIdNotationSwitchDataModel extends SJctrSimpleDataModel{

	
	/** キー(LUN ID表記方法) */
	public static final String KEY_ENV_LUNID_NOTATION = "COM_ENV_LUNID_NOTATION";
	/** キー(10進数) */
	public static final String KEY_DECIMAL = "COM_DECIMAL";	
	/** キー(16進数) */
	public static final String KEY_HEX_DECIMAL = "COM_HEX_DECIMAL";	
	
	
	
	//LUN ID表記方法 使用データモデル
	SJctrRadioButtonGroupDataModel lunIdNotationDataObjectModel = null;

	
	/**
	 * コンストラクタ
	 * 
	 */
	public SJctrLunIdNotationSwitchDataModel(){
		//ＬＵＮＩＤ表記方法
		initLunIdNotationSwitch();
	}
	
	
	
	/**
	 * LUN ID表記方法データモデル初期化<br>
	 * 
	 */
	public void initLunIdNotationSwitch(){
		//LUN ID表記方法 使用データモデル
		lunIdNotationDataObjectModel =
				new SJctrRadioButtonGroupDataModel();
		addDataModel(KEY_ENV_LUNID_NOTATION,
				lunIdNotationDataObjectModel);
		// The keys added here are the values that setSelect and getSelect exchange, so they must
		// equal the constants used in the set and get methods.
		lunIdNotationDataObjectModel.add(KEY_DECIMAL);
		lunIdNotationDataObjectModel.add(KEY_HEX_DECIMAL);		
	}
	
	/**
	 * LUN ID表記方法設定処理<br>
	 * 
	 * ・lunIdNotationSwitchの状態を反映<br>
	 * ・パラメータがtrue:10進数<br>
	 * ・パラメータがfalse:16進数<br>
	 * @param boolean(状態)
	 */
	public void setLunIdNotationSwitch(boolean flgLunIdNotation){
		
		if (flgLunIdNotation){
			lunIdNotationDataObjectModel.setSelect(KEY_DECIMAL);
		}else{
			lunIdNotationDataObjectModel.setSelect(KEY_HEX_DECIMAL);
		}
		
	}
	
	/**
	 * LUN ID表記方法取得処理<br>
	 * 
	 * ・lunIdNotationSwitchの戻り値を設定<br>
	 * ・戻り値がtrue:10進数<br>
	 * ・戻り値がfalse:16進数<br>
	 * @return boolean(状態)
	 */
	public boolean getLunIdNotationSwitch(){
		// Starting at true makes the result decimal when nothing is selected; any selected key
		// other than KEY_DECIMAL gives false.
		boolean flgLunIdNotation = true;
		String strLunIdNotation = lunIdNotationDataObjectModel.getSelect();
		//状態が取得できた場合はその状態を設定
		if (null != strLunIdNotation){
			flgLunIdNotation = strLunIdNotation.equals(KEY_DECIMAL);
		}
		
		return flgLunIdNotation;
	}
		
}
