/*
 * Holds only constants for the remote pair properties screens: a data key for the path link
 * direction, background image directories for the normal and hardware-protector cases, an error
 * image path and an error icon ID.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairprops.com;

/**
 * リモートペアのプロパティ表示画面で共通に使う定数です。
 */
public final class SJctrViewRemotePairPropertiesDataMacro {

	/** パスのリンクの向き(ローカルがS-VOLのときtrue)を画面に渡すデータのキー */
	public static final String KEY_PATH_LINK_FLG = "COM_PATH_LINK_FLG";

	/** 背景画像のディレクトリ */
	public static final String IMAGE_PATH_HI = "image/remote/";

	/** 背景画像のディレクトリ(ハードウェアプロテクタ用) */
	public static final String IMAGE_PATH_HP = "image/remote/hp/";

	/** エラー画像ファイル(L) */
	public static final String GP_ERROR_L = "image/remote/gp_error_l.png";

	/** エラーを示すペア状態アイコンID */
	public static final int ICON_ID_ERROR = 16405;

	/**
	 * The private constructor keeps this constant holder from being instantiated.
	 */
	private SJctrViewRemotePairPropertiesDataMacro() {
	}
}
