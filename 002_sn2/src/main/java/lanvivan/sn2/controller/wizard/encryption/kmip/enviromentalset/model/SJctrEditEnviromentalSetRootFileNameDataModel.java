/*
 * Holds the text box and the browse button for one root-certificate file name, stored in the
 * parent model under KEY_FILENAME and KEY_BUTTON. refData fills both from a configuration and
 * clears the file-selected flag. setOrgFileName sets that flag and a chosen name, and
 * getRootFileName reads the name back only while the flag is set. The kind passed at construction
 * picks which browse button is stored, so the same class serves both the primary and the secondary
 * server screens.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;

/**
 * ルート証明書ファイル名のデータモデルクラス
 */
public class SJctrEditEnviromentalSetRootFileNameDataModel extends SJctrEditEnviromentalSetFileNameDataModel{
	/** ルート証明書ファイル名 */
	public final static String KEY_FILENAME = "COM_FILE_NAME";
	/** ルート証明書ファイル名ボタン */
	public final static String KEY_BUTTON = "COM_BROWSE_BTN";

	/**
	 * コンストラクタ
	 *
     * @param  iKind	KMIPサーバ種類
     */
	public SJctrEditEnviromentalSetRootFileNameDataModel(int iKind){
		super(iKind);
		this.initDataModel(iKind);
	}

	/**
	 * データモデル初期化
	 *
	 * @param  iKind	KMIPサーバ種類
	 */
	private void initDataModel(int iKind){
		/** ルート証明書ファイル名のデータモデル生成 */
		this.addDataModel(KEY_FILENAME, new SJctrTextBoxDataModel());

		// Kind 1 gets the primary button, which fires SELECT_ROOT_BROWSE; any other value gets the
		// secondary one, which fires SELECT_ROOT_BROWSE_SECON.
		if(iKind == 1) {
			/** ルート証明書ファイル名ボタンのデータモデル生成 */
			this.addDataModel(KEY_BUTTON, new SJctrEditEnviromentalSetRootFileBrowseBtnDataModel());
		} else {
			/** ルート証明書ファイル名ボタンのデータモデル生成 */
			this.addDataModel(KEY_BUTTON, new SJctrEditEnviromentalSetSeconRootFileBrowseBtnDataModel());
		}
	}

	/**
	 * ルート証明書ファイル名のテキストボックスデータモデルを返す
	 * 
	 * @return テキストフィールドデータモデル
	 */
	public SJctrTextBoxDataModel getRootFileNameTxtDataModel(){
		return (SJctrTextBoxDataModel)this.getDataModel(KEY_FILENAME);
	}// getRootFileNameTxtDataModel

	/**
	 * ルート証明書ファイル名ボタンデータモデルを返す
	 * 
	 * @return ボタンデータモデル
	 */
	public SJctrButtonDataModel getRootFileNameBtnDataModel(){
		return (SJctrButtonDataModel)this.getDataModel(KEY_BUTTON);
	}// getRootFileNameBtnDataModel

	/**
	 * 構成情報からデータモデルに値をセット
	 *
	 * @param  bMapping		true:マッピングボタン選択 false:マッピングボタン選択しない
	 * @param  data			KMIPサーバ構成定義情報
	 */
	public void refData(boolean bMapping, SJctrConfiguration data){
		/** ファイル選択フラグ */
		this.setFileFlg(false);
		/** ルート証明書ファイル名 */
		this.getRootFileNameTxtDataModel().setEnable(false);

		if(bMapping) {
			/** ルート証明書ファイル名 */
			if(data.getRFileName().equals("")) {
				// An empty configured name shows the FIXED_TEXT_BROWSE_BTN guidance as placeholder
				// text; because the flag was just cleared, getRootFileName still returns "" for
				// it.
				this.getRootFileNameTxtDataModel().setValue(this.getComUtility().getGuidance("FIXED_TEXT_BROWSE_BTN"));
			} else {
				this.getRootFileNameTxtDataModel().setValue(data.getRFileName());
			}

			/** ルート証明書ファイル名ボタン */
			this.getRootFileNameBtnDataModel().setEnable(true);
		}else {
			/** ルート証明書ファイル名 */
			this.getRootFileNameTxtDataModel().setValue("");

			/** ルート証明書ファイル名ボタン */
			this.getRootFileNameBtnDataModel().setEnable(false);
		}
	}// refData

	/**
	 * ルート証明書ファイル名を取得する
	 * 
	 * @return ルート証明書ファイル名
	 */
	public String getRootFileName(){
		String strText = this.getRootFileNameTxtDataModel().getValue();
		// Example: after refData shows a configured name "ca.pem", this returns "" until
		// setOrgFileName("new.pem") sets the flag, and from then on it returns "new.pem".
		if(!this.isFileFlg()) {
			strText = "";
		}
		return strText;
	}// getRootFileName

	/**
	 * ファイル名を設定し、モデルのダーティ設定を行う
	 * 
	 * @param strFileName	ファイル名
	 */
	public void setOrgFileName(String strFileName){
		/** ファイル選択フラグ */
		this.setFileFlg(true);
		/** ファイル名 */
		this.getRootFileNameTxtDataModel().setValue(strFileName);

		/** ダーティ設定 */
		this.setDirtyAll();
	}// setOrgFileName
}
