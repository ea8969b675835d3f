/*
 * Data model for a radio-button group that registers two option keys in its constructor, one for
 * choosing a new Path Group and one for choosing an existing one, so the chosen option can be read
 * back by key.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

/**
 * Path Group付与（既存／新規選択）画面の最上位のデータモデルクラス
 * 
 *
 */
public class SJctrPathGroupSelectDataModel extends SJctrRadioButtonGroupDataModel {
	
	/* ユーザーが制御するデータモデルFlag */
	public static final String KEY_BY_NEW = "COM_BY_NEW";
	public static final String KEY_BY_EXIST = "COM_BY_EXIST";
	
	/**
     * SJctrPathGroupSelectDataModel初期化を行う。
     *
     */
	public SJctrPathGroupSelectDataModel() {
		this.add(KEY_BY_NEW);
		this.add(KEY_BY_EXIST);
	}
}
