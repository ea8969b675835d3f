/*
 * Receives the result of a file upload and passes the first uploaded file's name to the key-file
 * text model, which must be set beforehand with setKeyFileTextModel.
 */
package lanvivan.sn2.controller.wizard.license.installlicenses;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrFileUploadInterface;

/**
 * ライセンス・キー・ファイルのアップロード用クラス
 * SJctrFileUploadInterfaceの実装クラス
 */
public class SJctrLicenseKeyFileUpload implements SJctrFileUploadInterface {

	// SJctrKeyFileTextModelのインスタンス
	// ファイル指定用のモデルにセットすることで、処理外にファイル名を出力
	private SJctrKeyFileTextModel keyFileTextModel = null;

	/**
	 * KeyFileTextModelのインスタンスを受け取る
	 * @param keyFileTextModel
	 */
	public void setKeyFileTextModel(SJctrKeyFileTextModel keyFileTextModel){
		this.keyFileTextModel = keyFileTextModel;
	}

	/**
	 * SJctrFileUploadInterfaceの実装
	 */
	@Override
	public void fileUpload(ArrayList<String> fileList){

		// Only the first entry is used; an empty list makes get(0) throw
		// IndexOutOfBoundsException.
		String randomFileName = fileList.get(0);

		//ランダム名のファイル名をモデルに設定する
		keyFileTextModel.setFileName(randomFileName);
	}

}
