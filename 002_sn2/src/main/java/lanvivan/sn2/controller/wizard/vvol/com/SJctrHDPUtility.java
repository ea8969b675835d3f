package lanvivan.sn2.controller.wizard.vvol.com;

import lanvivan.sn2.controller.com.SJctrError;

/**
 * 仮想ボリューム (HDP) 系ウィザードの共通処理.
 */
public class SJctrHDPUtility {

	/**
	 * Static methods only; no instances.
	 */
	private SJctrHDPUtility() {
	}

	/**
	 * 指定のエラーで処理を打ち切る (例外を投げ、画面にはエラーダイアログが出る).
	 * @param iFunc 機能ID
	 * @param iModule モジュールID
	 * @param iError エラー番号
	 */
	public static void errorMsg(int iFunc, int iModule, int iError) {
		SJctrError error = new SJctrError(iFunc, iModule, iError);
		// Always throws, so code after a call to errorMsg runs only when no error was raised.
		throw error.createException();
	}
}
