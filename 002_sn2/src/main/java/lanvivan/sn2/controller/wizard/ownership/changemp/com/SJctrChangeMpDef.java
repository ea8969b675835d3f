/*
 * Constants shared by the MP-change classes, which implement this interface to use the names
 * without qualification. They fall into controller IDs, cache keys, resource bundle label keys, a
 * title key and error code parts. The cache keys are either Class objects or strings, and they are
 * used with getCache to store and find data between screens. For example,
 * KEY_CLASS_CHANGEMPCONFIRMDATA is read by both the sub-wizard and the confirm controller.
 * KEY_CLASS_EDITMP_CONFIRM_DC serves both as the confirm class and as the related display data
 * key. FUNC_ID is used by SJctrChangeMpAC to tag each per-LDEV result error.
 */
package lanvivan.sn2.controller.wizard.ownership.changemp.com;

import lanvivan.sn2.controller.wizard.ownership.changemp.dc.SJctrChangeMpConfirmDC;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * プロセッサブレード割り付けで使用する定数定義インタフェースです。
 */
public interface SJctrChangeMpDef {

	//-----コントローラID(ADD)----------------------------------------
	/**
	 * プロセッサブレード割り付けウィザードのControllerIDです。
	 */
	public static final int DISP_ID_CHANGEMP = 17830017;

	/**
	 * プロセッサブレード割り付け確認画面のControllerIDです。
	 */
	public static final int DISP_ID_CHANGEMP_CONFIRM = 17830031;


	//-----定数-----------------------------------------
	/** 確認画面DataControllerのKeyです。 */
	public static final Class<?> KEY_CLASS_EDITMP_CONFIRM_DC = SJctrChangeMpConfirmDC.class;

	/**
	 * A string key whose value is its own name, so it cannot collide with the Class-typed keys
	 * below.
	 */
	public static final String KEY_SELECT_LDEV_INDEX = "KEY_SELECT_LDEV_INDEX";

	//-----利用Classキー----------------------------------------
	public static final Class<?> KEY_CLASS_LDEVDETAIL = SJmoLdevDetail.class;

	/**
	 * Connector kind class used as a cache key for fetched LDEV details.
	 */
	public static final Class<?> KEY_CLASS_GETLDEVDETAIL = SJmoGetLdevDetail.class;

	public static final Class<?> KEY_CLASS_GETLDEVLUSE = SJmoGetLdevLuseInfo.class;

	public static final Class<?> KEY_CLASS_GETRELATION = SJmoGetHDPRelation.class;

	public static final Class<?> KEY_CLASS_GETPOOLDETAIL= SJmoGetPoolDetail.class;

	/**
	 * Key under which a one-element list holding SJctrChangeMpConfirmData is cached; readers
	 * always take element 0.
	 */
	public static final Class<?> KEY_CLASS_CHANGEMPCONFIRMDATA = SJctrChangeMpConfirmData.class;

	public static final Class<?> KEY_CLASS_POOLNAME = SJmoGetPoolNameInfo.class;

	public static final Class<?> KEY_CLASS_LDEVNICKNAME = SJmoGetLdevNicknameInfo.class;

	/**
	 * Despite the CLASS prefix in its name, this key is a plain string, not a Class object.
	 */
	public static final String KEY_CLASS_LDEVLIST = "KEY_CLASS_LDEVLIST";

	public static final String CVDEV_COUNT_DATA = "CVDEV_COUNT_DATA";


	//-----Resource Bundle String----------------------------------------

	/** MP ブレード 文字ラベル番号 */
	public static final String KEY_MPBLADE = "COM_MPBLADE";

	/** Table 文字ラベル番号 */
	public static final String KEY_TABLE = "COM_TABLE";

	/** LDEV ID */
	public static final String KEY_LDEVID = "COM_COL_LDEVID";

	/** LDEV名 */
	public static final String KEY_LDEVNAME = "COM_COL_LDEVNAME";

	/** アレイグループ */
	public static final String KEY_ARRAYGROUP = "COM_COL_ARYGRP";

	/** プール */
	public static final String KEY_POOLNAME = "COM_COL_POOLNAME";

	/** エミュレーションタイプ */
	public static final String KEY_EMULATION = "COM_COL_EMUTYPE";

	/** LDEV容量 */
	public static final String KEY_CAPACITY = "COM_COL_LDEVCAP";

	/** ボリューム種別 */
	public static final String KEY_VOLTYPE = "COM_COL_VOLTYPE";

	/** MP ブレードID */
	public static final String KEY_MPBLADEID = "COM_COL_MPBLADEID";

	/** LDEV属性 */
	public static final String KEY_LDEVATTR = "COM_COL_LDEVATTR";

	/** LDEV数 */
	public static final String KEY_TOTAL = "COM_TOTAL";

	/** 合計容量 */
	public static final String KEY_TOTAL_CAPACITY = "COM_TOTAL_CAPACITY";


	/**
	 * The value equals the constant's name, so it can be passed directly as a resource bundle
	 * label key.
	 */
	public static final String COM_DIRECT = "COM_DIRECT";



	//-----メッセージ、タイトル等----------------------------------------

	public static final String TITLE_CHANGEMP = "GUID_PROCESSOR_BLADE";


	//-----数値-----------------------------------------

	public static final int NO_ERROR = -1;

	/**
	 * Has the same value, -1, as NO_ERROR, so the two cannot be told apart by value.
	 */
	public static final int NO_DATA = -1;


	//-----エラー コード-----------------------------------------

	/** 機能ID */
	public static final int FUNC_ID = 30;

	/** モジュールID */
	public static final int MODURE_ID = 22;

	/** エラーコード */
	public static final int ERROR_NODATA = 105133;

	/** エラーコード */
	public static final int ERROR_NON_LDEV = 105134;

	/** エラーコード */
	public static final int ERROR_CONNECT =  105151;

	/** エラーコード */
	public static final int ERROR_SPACE =  105148;
}
