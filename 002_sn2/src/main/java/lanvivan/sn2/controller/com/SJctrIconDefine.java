/*
 * Holds the resource ID of the status icon shown for an unavailable state.
 */
package lanvivan.sn2.controller.com;

/**
 * 画面に表示する状態アイコンのリソースID。
 */
public final class SJctrIconDefine {

	private SJctrIconDefine() {
	}

	/** 状態: 使用不可(状態不明と同じアイコン) */
	public static final int ICON_ST_NOT_AVAILABLE = 12294;
}
