/*
 * Radio group that chooses between key-code input and key-file input, starting with key code
 * selected; the two package-level tests compare the current selection with each radio key.
 */
package lanvivan.sn2.controller.wizard.license.installlicenses;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

/**
 *
 * インストールに使用する情報（キーコード／ファイル）の選択用データモデル
 *
 */
public class SJctrSelectInputTypeModel extends SJctrRadioButtonGroupDataModel {


	private final String KEY_CODE_RDO = "COM_CODE_RDO";
	private final String KEY_FILE_RDO = "COM_FILE_RDO";



	/**
	 * コンストラクタ
	 */
	public SJctrSelectInputTypeModel(){
		// キーコードとファイルのラジオボタンを追加し、キーコードを選択状態にする
		add(KEY_CODE_RDO);
		add(KEY_FILE_RDO);
		// Because key code starts selected, Add defaults to key-code installation.
		setSelect(KEY_CODE_RDO);

	}


	/**
	 * キーコードラジオボタンが選択されているかどうかを判定
	 * @return ライセンス・キーコードが選択されている：true
	 *         ライセンス・キーコードが選択されていない：false
	 */
	boolean isKeyCodeRadioSelect(){
		// With no selection, both tests return false, which sends addAction down the file path.
		boolean ret = false;

		String select = getSelect();
		if(select != null){
			ret = select.equals(KEY_CODE_RDO);
		}

		return ret;
	}

	/**
	 * ファイルラジオボタンが選択されているかどうかを判定
	 * @return ライセンス・ファイルボタンが選択されている：true
	 *         ライセンス・ファイルボタンが選択されていない：false
	 */
	boolean isFileRadioSelect() {
		boolean ret = false;

		String select = getSelect();
		if(select != null){
			ret = select.equals(KEY_FILE_RDO);
		}

		return ret;
	}
}
