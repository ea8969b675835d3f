/*
 * Data model for the UUID edit inputs: the constructor registers two text box models, one for the
 * fixed string and one for the start number. initGuidance labels the fixed string box with a
 * guidance message taken from the LUNM display.
 */
package lanvivan.sn2.controller.wizard.lunm.edituuid;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * 
 * UUID編集機能で使用するデータモデルクラス
 *
 */
public class SJctrUuidDataModel extends SJctrSimpleDataModel{

	/** 固定文字列（UUID編集機能） */
	public static final String KEY_FIXCHARA = "COM_FIXCHARA";

	/** 開始番号（UUID編集機能） */
	public static final String KEY_STARTNUM = "COM_STARTATNUM";
	
	/** メッセージ部品の表示IDをLUN情報定義に設定 */
	public static final String GUIDE_DISPLAY_ID_LUNM= "LUNM"; 
	/** テキストボックスの項目に必要なメッセージのキー */
	public static final String TEXTBOX_GUIDE_UUID_MAX_CHAR = "DISP_UUID_MAX_CHAR";
	
	public SJctrUuidDataModel() {
		initDataModel();
	}
	
	@Override
	public void initGuidance(SJctrComUtility util){		
		super.initGuidance(util);
		//メッセージはLUNMのものを使用する。
		//テキストボックスにメッセージをセット
		SJctrTextBoxDataModel textBox = (SJctrTextBoxDataModel) getDataModel(KEY_FIXCHARA);
		// The lookup and cast rely on initDataModel having run in the constructor; the start
		// number box gets no label here.
		textBox.setLabel(util.getGuidance(GUIDE_DISPLAY_ID_LUNM, TEXTBOX_GUIDE_UUID_MAX_CHAR));
	}
	
	protected void initDataModel() {
		addDataModel(KEY_FIXCHARA, new SJctrTextBoxDataModel());
		addDataModel(KEY_STARTNUM, new SJctrTextBoxDataModel());
	}
}
