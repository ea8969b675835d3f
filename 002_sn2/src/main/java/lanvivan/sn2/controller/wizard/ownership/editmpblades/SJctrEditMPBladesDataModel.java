/*
 * Holds the Enable/Disable radio group of the edit step and preselects a button from the cached
 * edit object, which the edit step's checkStartData must have stored.
 */
package lanvivan.sn2.controller.wizard.ownership.editmpblades;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * プロセッサブレード編集(サービスプロセッサ)のデータモデルです。
 */
public class SJctrEditMPBladesDataModel extends SJctrSimpleDataModel {

	/**
	 * オートアサインメントキーです
	 */
	public static final String KEY_AUTO_ASSIGNMENT = "COM_AUTO_ASSIGNMENT";

	/**
	 * 有効ボタンキーです
	 */
	public static final String KEY_ENABLE = "COM_ENABLE";

	/**
	 * 無効ボタンキーです
	 */
	public static final String KEY_DISABLE = "COM_DISABLE";

	/**
	 * インスタンスを作成します
	 */
	public SJctrEditMPBladesDataModel(){
		initEditMpBladesRadio();
	}

	/**
	 * ボタンキーの設定を行います
	 */
	public void initEditMpBladesRadio(){
		// The group is registered under KEY_AUTO_ASSIGNMENT, the key checkEndData uses to read the
		// selection.
		SJctrRadioButtonGroupDataModel radio = new SJctrRadioButtonGroupDataModel();
		addDataModel(KEY_AUTO_ASSIGNMENT, radio);
		radio.add(KEY_ENABLE);
		radio.add(KEY_DISABLE);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrSimpleDataModel#makeDataObject()
	 */
	@Override
	public void makeDataObject() {
		// キャッシュ情報からオートアサインメント有効無効情報を取得
		SJctrEditMPBladesConfirmData confirmData = (SJctrEditMPBladesConfirmData)getDataController().getProxy()
		.getCache(SJctrEditMPBladesConfirmData.class).get(0);
		// 画面情報表示モデル
		SJctrRadioButtonGroupDataModel radio = (SJctrRadioButtonGroupDataModel)getDataModel(KEY_AUTO_ASSIGNMENT);
		// When the blades started with mixed states, no button is preselected here. Otherwise the
		// current shared state picks Enable or Disable.
		if( !confirmData.isDiffAutoAssignment() ){
			if(confirmData.isAutoAssignment()){
				radio.setSelect(KEY_ENABLE);
			}else{
				radio.setSelect(KEY_DISABLE);
			}
		}
	}
}
