/*
 * Holds the timeout-in-seconds text box under KEY_TIMEOUT. When the server link is on, refData
 * fills the box from a configuration with bounds of MIN to MAX. When the link is off, it leaves a
 * blank, disabled box labelled ( - ). getTimeout parses the box text back into an int.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model;

import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;

/**
 * タイムアウト値（秒）のデータモデルクラス
 */
public class SJctrEditEnviromentalSetTimeoutDataModel extends SJctrSimpleDataModel implements SJctrEncryptionKeyDef{
	/** タイムアウト値（秒） */
	public final static String KEY_TIMEOUT = "COM_TIMEOUT";

	/** テキストフィールド　最小数 */
	private static int MIN = 1;
	/** テキストフィールド　最大数 */
	private static int MAX = 999;

	/**
	 * コンストラクタ
	 */
	public SJctrEditEnviromentalSetTimeoutDataModel(){
		this.initDataModel();
	}

	/**
	 * データモデル初期化
	 */
	private void initDataModel(){
		/** タイムアウト値（秒）のデータモデル生成 */
		this.addDataModel(KEY_TIMEOUT, new SJctrTextBoxDataModel());
	}

	/**
	 * タイムアウト値（秒）のテキストボックスデータモデルを返す
	 * 
	 * @return テキストフィールドのデータモデル
	 */
	public SJctrTextBoxDataModel getTimeoutTxtDataModel(){
		return (SJctrTextBoxDataModel)this.getDataModel(KEY_TIMEOUT);
	}// getTimeoutTxtDataModel

	/**
	 * 構成情報からデータモデルに値をセット
	 *
	 * @param  bMapping	true:サーバ連携する false:サーバ連携しない
	 * @param  data		KMIPサーバ構成定義情報
	 */
	public void refData(boolean bMapping, SJctrConfiguration data){
		if(bMapping){
			// タイムアウト値（秒）
			this.getTimeoutTxtDataModel().setValue(Integer.toString(data.getTimeout()));
			// The bounds are passed to the text box as strings, "1" and "999".
			this.getTimeoutTxtDataModel().setMin(Integer.toString(MIN));
			this.getTimeoutTxtDataModel().setMax(Integer.toString(MAX));
			this.getTimeoutTxtDataModel().setLabel(null);
			this.getTimeoutTxtDataModel().setEnable(true);
		}else{
			// タイムアウト値（秒）
			this.getTimeoutTxtDataModel().setValue("");
			this.getTimeoutTxtDataModel().setMin(null);
			this.getTimeoutTxtDataModel().setMax(null);
			this.getTimeoutTxtDataModel().setLabel("( - )");
			this.getTimeoutTxtDataModel().setEnable(false);
		}// if - else
	}// refData

	/**
	 * タイムアウト値（秒）を取得する
	 * 
	 * @param  bMapping	true:サーバ連携ＯＮ　false:サーバ連携ＯＦＦ
	 * @return タイムアウト値（１－９９９秒）
	 */
	public int getTimeout(boolean bMapping){
		String strText = this.getTimeoutTxtDataModel().getValue();

		/** 値のチェック */
		int rtn = 0;
		// The checks apply only while the link is on. An empty box and a value outside 1..999 both
		// show the same error dialog, and the dialog does not stop the method.
		if(bMapping){
			if(strText.equals("")){
				// 未入力エラー
				SJctrEncryptionKeysUtility.createErrorDialog(105464);
			}// if
			int iSize = Integer.parseInt(strText);
			if(iSize < MIN || iSize > MAX){
				// 範囲外エラー
				SJctrEncryptionKeysUtility.createErrorDialog(105464);
			}// if
		}// if
		// Empty text yields 0, which is what the blank box gives after refData runs with bMapping
		// false; for example, "30" returns 30.
		if(!strText.equals("")){
			rtn = Integer.parseInt(strText);
		}// if
		return rtn;
	}// getTimeout
}
