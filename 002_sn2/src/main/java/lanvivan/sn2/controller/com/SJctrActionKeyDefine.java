/*
 * Holds the action menu items as string triples in the fixed order action key, guidance screen ID,
 * guidance parts ID, and code reading a triple relies on that order. Every key equals its own
 * constant's name and every screen ID is COMMON. Several keys, such as ACT_CREATELDEV,
 * ACT_SHREDLDEV and ACT_MAPLUN, are also constant names of SJctrActionDefine, so both definitions
 * must agree when one of them is renamed.
 */
package lanvivan.sn2.controller.com;

/**
 * アクションメニューの項目の定義({アクションキー, ガイダンスの画面ID, ガイダンスの部品ID})。<br>
 * {@link lanvivan.sn2.controller.com.model.SJctrActionMenuModel#addItem(SJctrComUtility, String[], int)}に渡す。
 */
public final class SJctrActionKeyDefine {

	/**
	 * The private constructor leaves the class as a holder of constants that is never
	 * instantiated.
	 */
	private SJctrActionKeyDefine() {
	}

	/** LDEVの作成 */
	public static final String[] ACT_CREATELDEV = { "ACT_CREATELDEV", "COMMON", "CREATE_LDEV" };
	/** LDEVの削除 */
	public static final String[] ACT_DELETELDEV = { "ACT_DELETELDEV", "COMMON", "DELETE_LDEV" };
	/** LDEVの編集 */
	public static final String[] ACT_EDITLDEV = { "ACT_EDITLDEV", "COMMON", "EDIT_LDEV" };
	/** LDEVのフォーマット */
	public static final String[] ACT_FORMATLDEV = { "ACT_FORMATLDEV", "COMMON", "FORMAT_LDEV" };
	/** LDEVのシュレッディング */
	public static final String[] ACT_SHREDLDEV = { "ACT_SHREDLDEV", "COMMON", "SHRED_LDEV" };
	/** LDEVの閉塞 */
	public static final String[] ACT_BLOCK = { "ACT_BLOCK", "COMMON", "BLOCK_LDEV" };
	/** LDEVの回復 */
	public static final String[] ACT_RESTORELDEV = { "ACT_RESTORELDEV", "COMMON", "RESTORE_LDEV" };
	/** LUNパスの追加 */
	public static final String[] ACT_MAPLUN = { "ACT_MAPLUN", "COMMON", "MAP_LUN" };
	/** LUNパスの削除 */
	public static final String[] ACT_UNMAPLUN = { "ACT_UNMAPLUN", "COMMON", "UNMAP_LUN" };
	/** 仮想ボリュームの拡張 */
	public static final String[] ACT_EXPANDVVOLS = { "ACT_EXPANDVVOLS", "COMMON", "EXPAND_VIRTUAL_VOLUMES" };
	/** ゼロページの破棄 */
	public static final String[] ACT_RECZERO = { "ACT_RECZERO", "COMMON", "RECLAIM_ZERO_PAGES" };
	/** ゼロページ破棄の停止 */
	public static final String[] ACT_STOPZERO = { "ACT_STOPZERO", "COMMON", "STOP_ZERO_PAGE_RECLAM" };
	/** プールの拡張 */
	public static final String[] ACT_EXPANDPOOL = { "ACT_EXPANDPOOL", "COMMON", "EXPAND_PL" };
	/** プールの縮小 */
	public static final String[] ACT_SHRINKPOOL = { "ACT_SHRINKPOOL", "COMMON", "SHRINK_PL" };
	/** プール縮小の停止 */
	public static final String[] ACT_STOPSHRINKINGPOOLS = { "ACT_STOPSHRINKINGPOOLS", "COMMON", "STOPSHRINK" };
	/** 階層のプロパティ */
	public static final String[] ACT_TIERPROPERTIES = { "ACT_TIERPROPERTIES", "COMMON", "TIER_PROPERTIES" };
}
