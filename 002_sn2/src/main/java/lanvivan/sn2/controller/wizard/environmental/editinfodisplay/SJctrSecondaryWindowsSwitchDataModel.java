/*
 * Wraps a two-choice radio group for the secondary-windows setting and converts between its
 * selection and a boolean, where true means enabled and false disabled. The constructor builds the
 * group under KEY_ENV_SECONDARY_WINDOWS with the enable and disable keys. The edit-info dialog
 * controller sets the selection from the session only on non-local connections and reads it back
 * under the same condition when applying.
 */
package lanvivan.sn2.controller.wizard.environmental.editinfodisplay;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * セカンダリウィンドウ制御クラス
 * 
 */
public class SJctrSecondaryWindowsSwitchDataModel extends SJctrSimpleDataModel{

	
	/** キー */
	public static final String KEY_ENV_SECONDARY_WINDOWS = "COM_ENV_SECONDARY_WINDOWS";
	/** 有効 */
	public static final String KEY_ENABLE = "COM_ENABLE";	
	/** 無効 */
	public static final String KEY_DISABLE = "COM_DISABLE";	
	
	
	
	//セカンダリウィンドウ 使用データモデル
	SJctrRadioButtonGroupDataModel secondaryWindowsDataObjectModel = null;

	
	/**
	 * コンストラクタ
	 * 
	 */
	public SJctrSecondaryWindowsSwitchDataModel(){
		//セカンダリウィンドウ
		initSecondaryWindowsSwitch();
	}
	
	
	
	/**
	 * セカンダリウィンドウデータモデル初期化<br>
	 * 
	 */
	public void initSecondaryWindowsSwitch(){
		//セカンダリウィンドウ 使用データモデル
		secondaryWindowsDataObjectModel =
				new SJctrRadioButtonGroupDataModel();
		addDataModel(KEY_ENV_SECONDARY_WINDOWS,
				secondaryWindowsDataObjectModel);
		// The keys added here are the values that setSelect and getSelect exchange, so they must
		// equal the constants used in the set and get methods.
		secondaryWindowsDataObjectModel.add(KEY_ENABLE);
		secondaryWindowsDataObjectModel.add(KEY_DISABLE);		
	}
	
	/**
	 * セカンダリウィンドウ設定処理<br>
	 * 
	 * ・secondaryWindowsSwitchの状態を反映<br>
	 * ・パラメータがtrue:有効<br>
	 * ・パラメータがfalse:無効<br>
	 * @param boolean(状態)
	 */
	public void setSecondaryWindowsSwitch(boolean flgSecondaryWindows){
		
		if (flgSecondaryWindows){
			secondaryWindowsDataObjectModel.setSelect(KEY_ENABLE);
		}else{
			secondaryWindowsDataObjectModel.setSelect(KEY_DISABLE);
		}
		
	}
	
	/**
	 * セカンダリウィンドウ取得処理<br>
	 * 
	 * ・secondaryWindowsSwitchの戻り値を設定<br>
	 * ・戻り値がtrue:有効<br>
	 * ・戻り値がfalse:無効<br>
	 * @return boolean(状態)
	 */
	public boolean getSecondaryWindowsSwitch(){
		// Starting at true makes the setting read as enabled when nothing is selected; any
		// selected key other than KEY_ENABLE gives false.
		boolean flgSecondaryWindows = true;
		String strSecondaryWindows = secondaryWindowsDataObjectModel.getSelect();
		//状態が取得できた場合はその状態を設定
		if (null != strSecondaryWindows){
			flgSecondaryWindows = strSecondaryWindows.equals(KEY_ENABLE);
		}
		
		return flgSecondaryWindows;
	}
		
}
