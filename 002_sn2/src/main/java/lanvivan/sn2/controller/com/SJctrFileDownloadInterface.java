package lanvivan.sn2.controller.com;

import java.util.ArrayList;

/**
 * ファイルダウンロードインターフェース
 */
public interface SJctrFileDownloadInterface {

	/**
	 * ファイルダウンロード処理。<br>
	 * 返却値が存在する場合、なにを返却するかは使用箇所にて定義する。
	 *
	 * @return ダウンロードファイル名リスト(絶対パス)
	 */
	ArrayList<String> fileDownload();

	/**
	 * ダウンロード時の既定のファイル名リストを取得する
	 *
	 * @return ダウンロードファイル(絶対パス)
	 */
	ArrayList<String> getDefaultFileNameList();
}
