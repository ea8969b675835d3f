/*
 * Read-only text box for the license key file. It shows a guidance text until a file is set, then
 * shows the original file name while keeping the uploaded file's random name for installation.
 * setFileName and setDefaultValue switch between these two states, and isSelectFile reports which
 * one holds.
 */
package lanvivan.sn2.controller.wizard.license.installlicenses;

import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * ライセンス・キー・ファイル名のデータモデル
 */
public class SJctrKeyFileTextModel extends SJctrTextBoxDataModel {

	//ファイルが指定済みかどうかのフラグ
	//アップロードされたファイルはランダムなファイル名が付けられるが、
	//表示する際はオリジナルのファイル名のみを表示する。
	private boolean fileSetFlg = false;
	//アップロードされたファイルのランダム名
	private String randomFileName = "";
	//カレントのファイルのオリジナル（顧客が選択した）名もインスタンスに保持しておく
	private String orgFileName = "";

	//文字型定数
	private static final String RANDOM_FILE_UNDERBAR = "_";

	/**
	 * コンストラクタ
	 */
	public SJctrKeyFileTextModel() {
		// 参照のみ（編集不可）
		setFixed(true);
	}

	/**
	 * データモデル登録時処理
	 */
	@Override
	public void	makeDataModel() {
		// Each model build resets to the unselected state and drops any chosen file.
		setDefaultValue();
		super.makeDataModel();
	}

	/**
	 * 初期値の設定
	 */
	public void setDefaultValue(){
		//ファイル未指定時の表示テキストを設定
		setValue(getComUtility().getGuidance("FIXED_TEXT_BROWSE_BTN"));
		setValueDefault(true);
		this.fileSetFlg = false;
		this.randomFileName = "";
		this.orgFileName = "";
	}

	/**
	 * インストールするファイルを指定する
	 * ランダム名のファイルを設定し、オリジナルのファイル名を表示させる
	 * @param randomFileName
	 */
	public void setFileName(String randomFileName){
		this.orgFileName = getOrgFileName(randomFileName);
		this.randomFileName = randomFileName;
		this.setValue(orgFileName);
		this.setValueDefault(false);
		this.fileSetFlg = true;
	}

	public String getRandomFileName(){
		return this.randomFileName;
	}

	public String getOrgFileName(){
		return this.orgFileName;
	}

	//ランダム名からオリジナルのファイル名を取り出すメソッド
	private String getOrgFileName(String fileName){
		String orgFileName = "";
		// The original name is everything after the first underscore. For example, "a1b2_keys.txt"
		// gives "keys.txt", and a name with no underscore gives an empty string.
		int idx = fileName.indexOf(RANDOM_FILE_UNDERBAR);
		if (idx != -1){
			//区切り文字以降をオリジナルのファイル名とする
			orgFileName = fileName.substring(idx+1);
		}

		return orgFileName;
	}


	public boolean isSelectFile(){
		return fileSetFlg;
	}

}
