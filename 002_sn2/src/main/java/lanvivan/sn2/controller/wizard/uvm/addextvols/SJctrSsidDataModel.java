/*
 * Holds an SSID text box and a button as child data models, and any selection change on the button
 * raises a VIEW_SSID message to listeners of this model. The constructor registers both children.
 * initGuidance then limits the text box to the hex range 0004 to FFFE, and makeDataModel puts 0004
 * in it as the starting value. getSSIDValue reads the box back as a hexadecimal integer and
 * returns -1 when the box is empty.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * SSID指定画面／フォーマット形式画面の最上位データモデルクラス
 * 
 *
 */
public class SJctrSsidDataModel extends SJctrSimpleDataModel {

	public enum SSID_MSG implements SJctrNotifyState {
		VIEW_SSID
	}
	
	/* ユーザーが制御するデータモデルFlag */
	public static final String KEY_SSID = "COM_SSID";
	private static final String KEY_SSID_BTN = "COM_SSID_BTN";
	
	/**
	 * Sentinel value that getSSIDValue returns when the text box holds no text.
	 */
	public static final int INVALID_SSID = -1;
	
	/**
     * SJctrSsidDataModel初期化を行う。
     *
     */
	public SJctrSsidDataModel() {
		/* 本クラスのデータモデルを初期化する */
		initDataModel();
	}
	
	/**
     * ガイダンスを初期化し、SSIDの入力可能範囲を設定する。
     */
	@Override
	public void initGuidance(SJctrComUtility util) {
		// The parent guidance is set up first; the SSID box is fetched afterwards, so KEY_SSID
		// must already have been registered by the constructor.
		super.initGuidance(util);

		/* 許可されるSSIDの値 ==> 0004~FFFE */
		SJctrTextBoxDataModel ssidTextBox 
			= (SJctrTextBoxDataModel)getDataModel(KEY_SSID);
		/* 最小値設定 */
		ssidTextBox.setMin("0004");
		/* 最大値設定 */
		ssidTextBox.setMax("FFFE");
	}

	/**
     * 本クラスのデータモデルを初期化する。<br>
     * このクラスでは、SSIDのテキストボックスとボタンのデータモデルを登録する。
     */
	protected void initDataModel() {
		addDataModel(KEY_SSID, new SJctrTextBoxDataModel());
		SJctrButtonDataModel btn = new SJctrButtonDataModel();
		/* ボタン選択時にSSID表示メッセージを通知する */
		btn.addItemSelectListener(new SJctrItemSelectListener() {
			/**
			 * 選択状態の変更イベントを通知する
             * @param event 選択状態の変更イベント
             */
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// The message fires on any selection change of the button, whatever the new state
				// is.
				fireMessageEvent(SSID_MSG.VIEW_SSID);
			}
		});
		addDataModel(KEY_SSID_BTN, btn);
	}
	
	
	/**
     * ユーザー設定のSSIDを表す16進数の値を整数値に変換して取得する
     * <p>
     * 画面に表示されるSSIDは16進数のため、整数値に変換する。
     * 未入力の場合は INVALID_SSID を返却する。
     * </p>
     * @return SSIDの値
     */
	public int getSSIDValue() {
		int ssid = INVALID_SSID;
		SJctrTextBoxDataModel txtBox = (SJctrTextBoxDataModel)getDataModel(KEY_SSID);
		String strSsid  = txtBox.getValue();
		if (strSsid.length() != 0) {
			// Parsed in base 16, so "0004" gives 4 and "FFFE" gives 65534; text that is not hex
			// makes Integer.valueOf throw NumberFormatException.
			ssid = Integer.valueOf(strSsid,16);
		}
		return ssid;
	}

	/**
     * データモデルを生成し、SSIDの初期値を設定する。
     */
	public void makeDataModel() {
		super.makeDataModel();

		/* SSIDの初期値をテキストボックスに設定する */
		SJctrTextBoxDataModel txtBox = (SJctrTextBoxDataModel)getDataModel(KEY_SSID);
		// Sets the default to 0004, the minimum that initGuidance allows, so the box starts out
		// holding a value inside the permitted range.
		txtBox.setValue("0004");
	}
}
