package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.topwindow.exstorage.iscsipaths.SJctrExsIscsiPathsDC;
import lanvivan.sn2.controller.topwindow.port.iscsi.chapusers.SJctrChapUsersDC;
import lanvivan.sn2.controller.topwindow.port.iscsi.iscsitarget.chapusers.SJctrIscsiTargetChapUsersDC;
import lanvivan.sn2.controller.topwindow.port.iscsi.port.chapusers.SJctrPortChapUsersDC;
import lanvivan.sn2.controller.topwindow.port.iscsi.port.iscsitargets.SJctrPortIscsiTargetsDC;

/**
 * iSCSI関連画面(iSCSIターゲット、CHAPユーザ、iSCSIパス)で共通に使う定数。<br>
 */
public class SJctrIscsiDataMacro {

	// ---------------------------------------------------------------
	// 最大数
	// ---------------------------------------------------------------
	/** 1 ポートの iSCSI ターゲット数の最大 (ID 0～254) */
	public static final int PORT_ISCSITARGET_MAX = SJctrPortUtility.PORT_ISCSITARGET_MAX;
	/** 1 ポートの iSCSI ネーム数の最大 */
	public static final int PORT_ISCSINAME_MAX = SJctrPortUtility.PORT_ISCSINAME_MAX;
	/** 1 ポートの CHAP ユーザ数の最大 */
	public static final int PORT_CHAPUSER_MAX = 255;
	/** 1 ポートの仮想ポート数の最大 (ID 0～15) */
	public static final int VIRTUAL_PORT_MAX = 16;

	// ---------------------------------------------------------------
	// iSCSI ターゲットの認証方式 (UserAuthSwitch)
	// ---------------------------------------------------------------
	/** 認証なし(CHAP 無効) */
	public static final int TARGET_AUTH_SW_NONE = SJctrIscsiUtility.AUTH_NONE;
	/** CHAP */
	public static final int TARGET_AUTH_SW_CHAP = SJctrIscsiUtility.AUTH_CHAP;
	/** 認証方式の選択肢 (表示順) */
	public static final int[] TARGET_AUTH_SW_LIST = { TARGET_AUTH_SW_NONE, TARGET_AUTH_SW_CHAP };

	// ---------------------------------------------------------------
	// 一覧画面
	// ---------------------------------------------------------------
	/** ポート一覧の CHAP ユーザタブ */
	public static final Class<? extends SJctrDataController> LISTVIEW_PORTS_CHAP_USERS = SJctrChapUsersDC.class;
	/** ポート画面の iSCSI ターゲットタブ */
	public static final Class<? extends SJctrDataController> LISTVIEW_PORT_ISCSI_TARGETS = SJctrPortIscsiTargetsDC.class;
	/** ポート画面の CHAP ユーザタブ */
	public static final Class<? extends SJctrDataController> LISTVIEW_PORT_ISCSI_CHAP_USERS = SJctrPortChapUsersDC.class;
	/** iSCSI ターゲット画面の CHAP ユーザタブ */
	public static final Class<? extends SJctrDataController> LISTVIEW_ISCSI_TARGET_CHAP_USERS = SJctrIscsiTargetChapUsersDC.class;
	/** 外部ストレージ画面の iSCSI パスタブ */
	public static final Class<? extends SJctrDataController> LISTVIEW_EXS_ISCSI_PATHS = SJctrExsIscsiPathsDC.class;
}
