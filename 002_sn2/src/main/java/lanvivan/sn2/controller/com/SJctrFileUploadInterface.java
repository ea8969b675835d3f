package lanvivan.sn2.controller.com;

import java.util.ArrayList;

/**
 * ファイルアップロードインターフェース
 */
public interface SJctrFileUploadInterface {

	/**
	 * ファイルアップロード処理。<br>
	 * アップロードの可否に関わらず、アップロードが終わったらダイアログが閉じられる。
	 *
	 * @param fileList ファイル一覧(絶対パス)
	 */
	void fileUpload(ArrayList<String> fileList);
}
