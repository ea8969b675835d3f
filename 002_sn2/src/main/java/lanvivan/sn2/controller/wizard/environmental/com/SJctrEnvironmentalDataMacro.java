/*
 * Holds constant codes and per-bit guidance IDs for the SN system option settings screen.
 */
package lanvivan.sn2.controller.wizard.environmental.com;

/**
 * 環境設定(システムオプション編集)で使用する定数です。
 */
public final class SJctrEnvironmentalDataMacro {

	/**
	 * Private so that this constant holder is never instantiated.
	 */
	private SJctrEnvironmentalDataMacro() {
	}

	/** 機能コード(エラーメッセージ用) */
	public static final int iFUNCTION_CODE = 102;

	/** モジュールコード(エラーメッセージ用) */
	public static final int iMODULE_CODE = 22;

	/**
	 * SNシステムオプションの各ビットの名前のガイダンスID(画面"ENV")。<br>
	 * 配列の位置がビット番号です。ビット0はアラート情報の非表示で、それ以外は予約("Reserve")です。
	 * 配列に無いビットの名前は"?"と表示されます。
	 */
	public static final String[] GUID_SN_OPTION_NAME = {
		"SN_OPTION_HIDE_ALERT_INFO",
		"RESERVE", "RESERVE", "RESERVE", "RESERVE", "RESERVE", "RESERVE", "RESERVE",
		"RESERVE", "RESERVE", "RESERVE", "RESERVE", "RESERVE", "RESERVE", "RESERVE", "RESERVE"
	};
}
