package lanvivan.sn2.controller.topwindow.license.licensekeys;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * ライセンスキー一覧 (V37) のデータコントローラ.
 * <p>
 * 装置のライセンス詳細を PP ごとの表 ({@link #KEY_TABLE}) で見せ、メニュー
 * ({@link #KEY_ACTION_MENU}) からライセンスの各ウィザードを開く。ウィザードは画面の共通通知
 * MAKE_WIZARD で開くので、この画面に固有のリスナはない。ウィザードのエラー一覧は
 * この画面の {@link #KEY_TABLE} の行に結び付けられる。
 * </p>
 */
public class SJctrLicenseKeysDC extends SJctrDataController {

	/** 画面ID (V37; 採番の記録がないので V22=0x2201・V23-1=0x2301 と同じ形にした) */
	private static final int DISP_ID = 0x3701;

	/** ライセンスキーの表 (ライセンスのウィザードが親画面の表として参照するキー) */
	public static final String KEY_TABLE = "COM_TABLE";

	/** メニュー */
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

	/**
	 * @throws SJcException 生成に失敗した場合
	 */
	public SJctrLicenseKeysDC() throws SJcException {
		super(DISP_ID);
		// SJctrLicenseKeysSelectListener.selectedRows looks the table up under KEY_TABLE, so the
		// key and the model type must stay as they are.
		addDataObjectModel(KEY_TABLE, new SJctrLicenseKeysTableModel());
		addDataObjectModel(KEY_ACTION_MENU, new SJctrLicenseKeysActionMenuModel());
	}
}
