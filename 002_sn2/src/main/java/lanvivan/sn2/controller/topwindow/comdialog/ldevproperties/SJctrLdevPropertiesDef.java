package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

/**
 * LDEVプロパティダイアログで使用する定数定義インタフェースです。
 */
public interface SJctrLdevPropertiesDef {

	/** 画面ID */
	public static final int DISP_ID_LDEV_PROPERTIES = 16809985;

	/** 呼び出し元から渡される対象LDEVのキー(先頭要素が対象LDEV) */
	public static final String KEY_SEL_LDEV_INDEX = "KEY_SEL_LDEV_INDEX";

	/** モデルキー：タブ */
	public static final String KEY_TAB = "COM_TAB";
	/** モデルキー：基本情報 */
	public static final String KEY_SUMMARY = "COM_SUMMARY";
	/** モデルキー：ローカルレプリケーションのペア情報 */
	public static final String KEY_PAIR_SUMMARY = "COM_PAIR_SUMMARY";
	/** モデルキー：ShadowImageのペア一覧 */
	public static final String KEY_PAIR_TABLE_SI = "COM_PAIR_TABLE_SI";
	/** モデルキー：Snapshotのペア一覧 */
	public static final String KEY_PAIR_TABLE_SS = "COM_PAIR_TABLE_SS";
	/** モデルキー：TrueCopyのペア情報 */
	public static final String KEY_TC_PAIR_SUMMARY = "COM_TC_PAIR_SUMMARY";
	/** モデルキー：Universal Replicatorのペア情報 */
	public static final String KEY_UR_PAIR_SUMMARY = "COM_UR_PAIR_SUMMARY";
}
