package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * アップロードするファイル(証明書等)の名前を持つデータモデルの基底クラスです。<br>
 * Browseでファイルを選んだか(ファイル選択フラグ)と、アップロード先の一時ファイル名を保持します。
 * 表示するファイル名の扱いは派生クラスが{@link #setOrgFileName(String)}で行います。
 */
public class SJctrEditEnviromentalSetFileNameDataModel extends SJctrSimpleDataModel {

	/** KMIPサーバ種類(1:プライマリ、その他:セカンダリ) */
	private final int iKind;

	/** ファイル選択フラグ */
	private boolean bFileFlg = false;

	/** アップロードした一時ファイル名 */
	private String strRundomFile = "";

	/** 元のファイル名 */
	private String strOrgFileName = "";

	/**
	 * コンストラクタ
	 *
	 * @param iKind KMIPサーバ種類
	 */
	public SJctrEditEnviromentalSetFileNameDataModel(int iKind) {
		super();
		// The kind is fixed at construction. A value of 1 is primary; any other value is treated
		// as secondary.
		this.iKind = iKind;
	}

	/**
	 * KMIPサーバ種類を返す
	 *
	 * @return KMIPサーバ種類(1:プライマリ)
	 */
	public int getKind() {
		return iKind;
	}

	/**
	 * ファイル選択フラグを設定する
	 *
	 * @param bFileFlg true:このウィザードでファイルを選択した
	 */
	public void setFileFlg(boolean bFileFlg) {
		this.bFileFlg = bFileFlg;
	}

	/**
	 * ファイル選択フラグを返す
	 *
	 * @return true:このウィザードでファイルを選択した
	 */
	public boolean isFileFlg() {
		return bFileFlg;
	}

	/**
	 * アップロードした一時ファイル名を設定する
	 *
	 * @param strRundomFile 一時ファイル名
	 */
	public void setRundomFile(String strRundomFile) {
		this.strRundomFile = strRundomFile;
	}

	/**
	 * アップロードした一時ファイル名を返す
	 *
	 * @return 一時ファイル名
	 */
	public String getRundomFile() {
		return strRundomFile;
	}

	/**
	 * 元のファイル名を設定し、ファイル選択済みとする
	 *
	 * @param strFileName ファイル名
	 */
	public void setOrgFileName(String strFileName) {
		// Setting a name always sets the file flag and marks the whole model dirty. This holds
		// even when the name is unchanged or empty.
		this.strOrgFileName = strFileName;
		setFileFlg(true);
		setDirtyAll();
	}

	/**
	 * 元のファイル名を返す
	 *
	 * @return ファイル名
	 */
	public String getOrgFileName() {
		return strOrgFileName;
	}
}
