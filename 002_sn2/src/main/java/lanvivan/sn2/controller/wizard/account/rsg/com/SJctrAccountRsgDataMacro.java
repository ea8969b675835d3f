/*
 * Constants shared by the resource group feature: the data controller classes for the top-window
 * resource group list and its parity group, LDEV, port and host group tabs, and the group names
 * the device reserves.
 */
package lanvivan.sn2.controller.wizard.account.rsg.com;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.SJctrRsgsRsgsDC;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.hostgroups.SJctrRsgHostGroupsDC;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.ldevs.SJctrRsgLdevsDC;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.paritygroups.SJctrRsgParityGroupsDC;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.ports.SJctrRsgPortsDC;

/**
 * リソースグループ機能で使用するクラスキー・定数の定義です。
 */
public final class SJctrAccountRsgDataMacro {

	/**
	 * The private constructor keeps the class from being instantiated; only its static constants
	 * are used.
	 */
	private SJctrAccountRsgDataMacro() {
	}

	//----- トップウィンドウ(リストビュー) -------------------------------
	/** リソースグループ一覧 */
	public static final Class<? extends SJctrDataController> LISTVIEW_RSGS_RSGS_DC = SJctrRsgsRsgsDC.class;
	/** リソースグループ：パリティグループタブ */
	public static final Class<? extends SJctrDataController> LISTVIEW_RSG_PGS_DC = SJctrRsgParityGroupsDC.class;
	/** リソースグループ：LDEVタブ */
	public static final Class<? extends SJctrDataController> LISTVIEW_RSG_LDEVS_DC = SJctrRsgLdevsDC.class;
	/** リソースグループ：ポートタブ */
	public static final Class<? extends SJctrDataController> LISTVIEW_RSG_PTS_DC = SJctrRsgPortsDC.class;
	/** リソースグループ：ホストグループタブ */
	public static final Class<? extends SJctrDataController> LISTVIEW_RSG_HGS_DC = SJctrRsgHostGroupsDC.class;

	//----- 名前 -----------------------------------------------------
	/**
	 * 装置が予約しているリソースグループ名(ユーザは作成・名前変更に使用できない)。<br>
	 * ID 0 の既定のリソースグループ名。
	 */
	public static final String[] BUILTIN_RSG_NAMES = {
		"default_resource_group"
	};
}
