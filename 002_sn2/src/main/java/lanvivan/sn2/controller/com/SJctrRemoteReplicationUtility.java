/*
 * Static and instance helpers for remote replication screens. They read model data a screen
 * already holds, check selections against the newest device data, decide which operations the
 * selected pairs, mirrors, journals and connections allow, and turn model values into display
 * strings. Model lookups go through getModelList, which prefers a wizard cache and falls back to
 * the controller's model data, so callers get an empty list rather than null. getFirstModel turns
 * an empty result into an ERR_INTERNAL exception. Failed checks throw an SJcException made by
 * createRemoteReplicationException, while the predicates return false on null or empty input.
 * Instance methods read localized text through the inherited guidance handle, and a few static
 * methods query the device directly and flatten the RMI results with unwrapRmi.
 */
package lanvivan.sn2.controller.com;

import java.net.Inet4Address;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.com.SJctrEXCTGJournalsStorageSystemUnitInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetRmcpPair;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.remote.exctgprops.SJctrGetHurgetECTGrpsList;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairprops.SJctrGetHurPairDetail;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairprops.SJctrGetRmcp1PairDetailList;
import lanvivan.serverux.dataimpl.HURgetPairDetailParam;
import lanvivan.serverux.dataimpl.RMCPgetPair;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import lanvivan.serverux.dataimpl.HUR1DataVol;
import lanvivan.serverux.dataimpl.HURget1PairDetail;
import lanvivan.serverux.dataimpl.HURgetECTGrps;
import lanvivan.serverux.dataimpl.RMCPHorcLU;
import lanvivan.serverux.dataimpl.RMCPget1PairDetail;
import lanvivan.serverux.dataimpl.RMCPget1PairSummary;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLDEVDetailWithJnlInfo;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTrueCopyPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateUniversalReplicatorPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.remote.editremotefuncswitch.SJctrEditRemoteFuncSwitchInfo;
import lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts.SJctrUniversalReplicatorCuOptionInfo;
import lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts.SJctrUniversalReplicatorSystemInfo;
import lanvivan.sn2.controller.wizard.replication.remote.removessids.SJctrRemoteConnectionSSIDInfo;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate.SJctrViewPairSyncRateTcTcmfInfo;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate.SJctrViewPairSyncRateUrUrmfInfo;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesBaseInfo;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesTcInfo;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesUrInfo;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetChaDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationCuOptionInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorEXCTGMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.device.SJmoChaDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.ownership.SJmoAllDKCInfo;
import lanvivan.sn2.model.data.replication.SJmoJnlGroupIndex;
import lanvivan.sn2.model.data.replication.SJmoMirrorIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCuOptionInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationLuPath;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyCUOptionSystemInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTG;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationCuOptionInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorEXCTGMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

/**
 * リモートレプリケーション(TrueCopy、Universal Replicator、ジャーナル、リモート接続)の
 * 画面で使うユーティリティクラスです。
 */
public class SJctrRemoteReplicationUtility extends SJctrStringUtility {

	/** 機能番号(リモートレプリケーション)/モジュール番号 */
	public static final int FUNC_RC = 210;
	/**
	 * MODULE_RC and FUNC_RC together identify this module's messages. convRReplicaLogicalErr turns
	 * both into strings and compares them with a message's function and module IDs.
	 */
	public static final int MODULE_RC = 22;
	/** 内部エラー */
	public static final int ERR_INTERNAL = 107001;
	/** 対象がない */
	public static final int ERR_NO_TARGET = 206507;
	/** プログラムプロダクトのライセンスがない */
	public static final int ERR_NO_LICENSE = 206001;

	/** 該当なし/不明 */
	public static final String STR_HYPHEN = "-";
	/**
	 * STR_UNKNOWN is returned for status or attribute codes that no switch case covers. STR_HYPHEN
	 * marks values that are absent, negative or not applicable.
	 */
	public static final String STR_UNKNOWN = "?";

	/** コピー種別(画面と装置の共通の値: オープン=1、メインフレーム=0、混在=-1) */
	public static final int COPY_TYPE_MIX = -1;
	/**
	 * The TC, UR and GAD values are all 1 and the mainframe values are all 0, so a TC constant and
	 * a UR constant compare equal; getLuPathFromLdev relies on this when it tests either one.
	 * COPY_TYPE_MIX doubles as the "not yet set" start value of the checkCopyType methods, which
	 * works because no single item maps to -1.
	 */
	public static final int COPY_TYPE_TC = 1;
	public static final int COPY_TYPE_TCMF = 0;
	public static final int COPY_TYPE_UR = 1;
	public static final int COPY_TYPE_URMF = 0;
	public static final int COPY_TYPE_GAD = 1;

	/** ペアボリュームの位置のビット(SJmoReplicationPairVolInfo.isVolPos) */
	public static final int VOLPOS_TC_PVOL = 0x0001;
	/**
	 * Each position is a separate bit, so one pair info can report several roles, and isVolPos
	 * tests one bit at a time. For example, a value with bits 0x0001 and 0x8000 set is both a TC
	 * P-VOL and a UR P-VOL.
	 */
	public static final int VOLPOS_TC_SVOL = 0x0002;
	public static final int VOLPOS_TCMF_PVOL = 0x0020;
	public static final int VOLPOS_TCMF_SVOL = 0x0040;
	public static final int VOLPOS_HA_PVOL = 0x0400;
	public static final int VOLPOS_HA_SVOL = 0x0800;
	public static final int VOLPOS_UR_PVOL = 0x8000;
	public static final int VOLPOS_UR_SVOL = 0x10000;
	public static final int VOLPOS_URMF_PVOL = 0x2000;
	public static final int VOLPOS_URMF_SVOL = 0x4000;

	/** ペアの位置(getPairPos) */
	public static final int PAIR_POS_PRIMARY = 0;
	/**
	 * getPairPos and getMirrorPosition return these. PAIR_POS_UNKNOWN covers a pair with neither
	 * position bit set and a mirror whose attribute is neither master nor restore.
	 */
	public static final int PAIR_POS_SECONDARY = 1;
	public static final int PAIR_POS_UNKNOWN = -1;

	/** ペアの状態 */
	public static final int STS_SMPL = 0;
	/**
	 * TC and UR pair status getters share these codes. allStatusIn and toStatusIcon compare
	 * against them directly, and getPairStatusString maps each one to a guidance key spelled like
	 * its constant.
	 */
	public static final int STS_COPY = 1;
	public static final int STS_PAIR = 2;
	public static final int STS_PSUS = 3;
	public static final int STS_PSUE = 4;
	public static final int STS_SSUS = 5;
	public static final int STS_SSWS = 6;
	public static final int STS_PFUL = 7;
	public static final int STS_PFUS = 8;
	public static final int STS_SUSPENDING = 9;
	public static final int STS_DELETING = 10;
	public static final int STS_HOLD = 11;
	public static final int STS_HOLDING = 12;
	public static final int STS_HLDE = 13;

	/** ミラーの状態 */
	public static final int MIRROR_INITIAL = 0;
	/**
	 * Mirror codes overlap the pair status codes numerically (MIRROR_ACTIVE and STS_COPY are both
	 * 1), so a mirror list must be checked only against MIRROR constants. Value 2 has no constant
	 * and falls to the default branches.
	 */
	public static final int MIRROR_ACTIVE = 1;
	public static final int MIRROR_HALTING = 3;
	public static final int MIRROR_HALT = 4;
	public static final int MIRROR_STOPPING = 5;
	public static final int MIRROR_STOPPED = 6;
	public static final int MIRROR_HOLD = 7;
	public static final int MIRROR_HOLDING = 8;
	public static final int MIRROR_HOLD_FAILURE = 9;

	/** ジャーナル/ミラーの属性 */
	public static final int ATTR_INITIAL = 0;
	/**
	 * ATTR_INITIAL marks a journal or mirror with no partner yet. Several display methods show "-"
	 * for initial mirrors, and getNumOfRemotePairsMirrorsCountString does not count them.
	 */
	public static final int ATTR_MASTER = 1;
	public static final int ATTR_RESTORE = 2;

	/** ジャーナル/ボリュームの種別(オープン=1、メインフレーム=0) */
	public static final int JNL_VOL_TYPE_JOURNAL = 0;
	/**
	 * getJnlVolType returns JNL_VOL_TYPE_JOURNAL for the first volume in a journal's volume list
	 * and JNL_VOL_TYPE_RESERVE for any later one.
	 */
	public static final int JNL_VOL_TYPE_RESERVE = 1;
	/** ジャーナルの種別(checkJnltypeForJnlInfo) */
	public static final int JNL_TYPE_OPEN = 1;
	/**
	 * checkJnltypeForJnlInfo chooses between these from the data volume emulation text.
	 */
	public static final int JNL_TYPE_MF = 0;

	/** LDEV のボリューム種別(checkVolTypeForLdev) */
	public static final int VOL_TYPE_OPEN = 1;
	/**
	 * These share their values with the copy types, so checkVolTypeForLdev can report a mix with
	 * COPY_TYPE_MIX.
	 */
	public static final int VOL_TYPE_MF = 0;

	/** ミラーの状態アイコン/ペアの状態アイコン */
	public static final int ICON_NORMAL = 16409;
	/**
	 * toStatusIcon and getMirrorStatusIconId return these icon IDs; this class only passes the
	 * numbers on to the view.
	 */
	public static final int ICON_WARNING = 16406;
	public static final int ICON_ERROR = 16405;
	/** コピー中 */
	public static final int ICON_COPY = 16403;
	/** ペアなし/不明 */
	public static final int ICON_NONE = 16431;

	/** 1 ストレージシステムで作れるジャーナルの最大数 */
	public static final int MAX_JNL_NUM = 256;
	/** 1 ストレージシステムの CU の最大数(モデルごと) */
	public static final int MAX_CU_NUM = 255;

	/** RMI の時刻文字列の形式 */
	private static final String RMI_TIME_FORMAT = "yyyyMMddHHmmss";
	/**
	 * Display pattern for every date this class shows. RMI_TIME_FORMAT is one of the parse
	 * patterns and also the output pattern of convYmdHmsStringToLong, whose 14 digits sort in time
	 * order.
	 */
	private static final String DISP_TIME_FORMAT = "yyyy/MM/dd HH:mm:ss";

	/**
	 * The three handles are passed up unchanged. The instance display methods read guidance text
	 * through the inherited guidance handle.
	 */
	public SJctrRemoteReplicationUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi,
			SJcMessageHandleInterface mhi) {
		super(dc, ghi, mhi);
	}

	// ==================================================================== 例外

	/**
	 * リモートレプリケーションのエラーの例外を作ります。
	 */
	public static SJcException createRemoteReplicationException(int msg) {
		// FUNC_RC and MODULE_RC are fixed, so every exception made here carries this module's IDs.
		// convRReplicaLogicalErr relies on that to recognise its own internal error.
		return new SJctrError(FUNC_RC, MODULE_RC, msg).createException();
	}

	/**
	 * リモートレプリケーションの論理エラー(メッセージ番号 107001)を、指定したメッセージのエラーに置き換えます。
	 * それ以外の例外(装置のエラー、画面ごとのエラー)はそのまま返します。
	 */
	public static SJcException convRReplicaLogicalErr(SJcException e, int msg) {
		// A null exception yields a null message, which skips the pass-through test, so a new
		// exception for msg is returned.
		SJcMessage m = e == null ? null : e.getMsg();
		// The exception is kept unless its function, module and message IDs are all this module's
		// ERR_INTERNAL. Example: function "210", module "22", message "107001" is replaced, while
		// the same IDs with message "206507" pass through unchanged. A message-less exception is
		// also replaced.
		if (m != null && !(String.valueOf(FUNC_RC).equals(m.getFunctionID()) && String.valueOf(MODULE_RC).equals(m.getModuleID())
				&& String.valueOf(ERR_INTERNAL).equals(m.getMsgID()))) {
			return e;
		}
		return createRemoteReplicationException(msg);
	}

	// ==================================================================== 入力モデル

	public static int getSelectedComboboxKeyNum(SJctrComboBoxDataModel combo) {
		// A null or non-numeric selection gives -1, so callers must treat -1 as "nothing chosen".
		return parseIntOr(combo.getSelection(), -1);
	}

	/**
	 * Uses the same -1 default as the combo box version, here for the radio group's selected key.
	 */
	public static int getSelectedRadioButtonKeyNum(SJctrRadioButtonGroupDataModel radio) {
		return parseIntOr(radio.getSelect(), -1);
	}

	/**
	 * Blank, null or non-numeric text gives -1, so a text box that really holds "-1" cannot be
	 * told apart from an invalid entry.
	 */
	public static int getValueTextBoxNum(SJctrTextBoxDataModel text) {
		return parseIntOr(text.getValue(), -1);
	}

	/**
	 * Shared by the input getters and getModelIDfromSubsysInfo. Surrounding white space is trimmed
	 * before parsing, so " 12 " gives 12. "12a", an empty string or a number past the int range
	 * throws NumberFormatException inside and returns defaultValue.
	 */
	static int parseIntOr(String value, int defaultValue) {
		if (value == null) {
			return defaultValue;
		}
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * ウィザードの変更確認(終了時に変更を確認するか)の印を画面データに設定します。
	 */
	public static void setFinishChangeCheck(SJctrDataController dc, boolean check) {
		// The flag is stored as a Boolean under "COM_FINISH_CHANGE_CHECK" in the controller's
		// manage data, so any reader must use the same key.
		dc.getManageData().setData("COM_FINISH_CHANGE_CHECK", Boolean.valueOf(check));
	}

	/**
	 * 表で隠す列を設定します。
	 */
	public static void setColumnVisible(SJctrTableDataModel table, Set<String> invisibleKeys) {
		// A null set is replaced by an empty one, so passing null shows every column instead of
		// leaving the table's hide list null.
		table.setHideColumnList(invisibleKeys == null ? new HashSet<String>() : invisibleKeys);
	}

	/**
	 * LUN ID を 10 進で表示するユーザ設定か判定します。
	 */
	public static boolean isLunDec(SJbaseUserSessionInterface session) {
		// Delegates to the port utility, so these screens and the port screens read the same user
		// setting.
		return SJctrPortUtility.isLunIdDecimal(session);
	}

	// ==================================================================== 画面のデータ

	/**
	 * 画面が取得したモデルのデータを返します(ウィザードはキャッシュから)。無い場合は空のリストです。
	 */
	static List<?> getModelList(SJctrDataController dc, Class<? extends SJmoGetKind_IF> kind) {
		// Only the two wizard controller types have a cache; any other controller goes straight to
		// its model data.
		List<?> list = null;
		if (dc instanceof SJctrWizardDataController) {
			list = ((SJctrWizardDataController) dc).getCache(kind);
		} else if (dc instanceof SJctrWizardWindowDC) {
			list = ((SJctrWizardWindowDC) dc).getCache(kind);
		}
		// An empty cache counts as a miss, so a wizard whose cache holds an empty list for this
		// kind still asks the controller's model data.
		if (list == null || list.isEmpty()) {
			list = dc.getModelData(kind);
		}
		// Callers never receive null, which lets them iterate or call isEmpty without a null
		// check.
		return list == null ? new ArrayList<Object>() : list;
	}

	static Object getFirstModel(SJctrDataController dc, Class<? extends SJmoGetKind_IF> kind) {
		// Only element 0 is used; any further elements of the list are ignored.
		List<?> list = getModelList(dc, kind);
		// An empty list or a null first element is treated as missing data and throws
		// ERR_INTERNAL. The chkCache methods rely on this as their whole check.
		if (list.isEmpty() || list.get(0) == null) {
			throw createRemoteReplicationException(ERR_INTERNAL);
		}
		return list.get(0);
	}

	public static SJmoSubsystemInfo getSJmoSubsystemInfo(SJctrDataController dc) {
		// Each typed getter below casts element 0 of its kind, so a list holding another type
		// would fail here with ClassCastException.
		return (SJmoSubsystemInfo) getFirstModel(dc, SJmoGetSubsystemInfo.class);
	}

	public static SJmoRemoteReplicationMRCUInfoMgr getSJmoRemoteReplicationMRCUInfoMgr(SJctrDataController dc) {
		return (SJmoRemoteReplicationMRCUInfoMgr) getFirstModel(dc, SJmoGetRemoteReplicationMRCUInfoMgr.class);
	}

	public static SJmoTrueCopyPairVolInfoMgr getSJmoTrueCopyPairVolInfoMgr(SJctrDataController dc) {
		return (SJmoTrueCopyPairVolInfoMgr) getFirstModel(dc, SJmoGetTrueCopyPairVolInfoMgr.class);
	}

	public static SJmoUniversalReplicatorJnlGrpMgr getSJmoUniversalReplicatorJnlGrpMgr(SJctrDataController dc) {
		return (SJmoUniversalReplicatorJnlGrpMgr) getFirstModel(dc, SJmoGetUniversalReplicatorJnlGrpMgr.class);
	}

	public static SJmoUniversalReplicatorPairVolInfoMgr getSJmoUniversalReplicatorPairVolInfoMgr(SJctrDataController dc) {
		return (SJmoUniversalReplicatorPairVolInfoMgr) getFirstModel(dc, SJmoGetUniversalReplicatorPairVolInfoMgr.class);
	}

	public static SJmoUniversalReplicatorEXCTGMgr getSJmoUniversalReplicatorEXCTGMgr(SJctrDataController dc) {
		return (SJmoUniversalReplicatorEXCTGMgr) getFirstModel(dc, SJmoGetUniversalReplicatorEXCTGMgr.class);
	}

	public static SJmoRemoteReplicationCuOptionInfoMgr getSJmoRemoteReplicationCuOptionInfoMgr(SJctrDataController dc) {
		return (SJmoRemoteReplicationCuOptionInfoMgr) getFirstModel(dc, SJmoGetRemoteReplicationCuOptionInfoMgr.class);
	}

	@SuppressWarnings("unchecked")
	public static List<SJmoAllDKCInfo> getSJmoAllDKCInfo(SJctrDataController dc) {
		// Returned without copying, unlike the SJmoChaDetail and HUVM getters below, which wrap
		// their result in a new ArrayList.
		return (List<SJmoAllDKCInfo>) getModelList(dc, SJmoGetAllDKCInfo.class);
	}

	@SuppressWarnings("unchecked")
	public static ArrayList<SJmoChaDetail> getSJmoChaDetailList(SJctrDataController dc) {
		// A new ArrayList is built from the model list, so adding or removing elements affects
		// only the caller's list; the elements themselves are shared.
		return new ArrayList<SJmoChaDetail>((List<SJmoChaDetail>) getModelList(dc, SJmoGetChaDetail.class));
	}

	@SuppressWarnings("unchecked")
	public static List<SJmoHUVMVirtualDkc> getSJmoHUVMVirtualDkc(SJctrDataController dc) {
		return new ArrayList<SJmoHUVMVirtualDkc>((List<SJmoHUVMVirtualDkc>) getModelList(dc, SJmoGetHUVMVirtualDkc.class));
	}

	@SuppressWarnings("unchecked")
	public static List<SJmoHUVMVirtualLdev> getSJmoHUVMVirtualLdev(SJctrDataController dc) {
		return new ArrayList<SJmoHUVMVirtualLdev>((List<SJmoHUVMVirtualLdev>) getModelList(dc, SJmoGetHUVMVirtualLdev.class));
	}

	@SuppressWarnings("unchecked")
	public static List<SJmoLdevStatusInfo> getSJmoLdevStatusInfo(SJctrDataController dc) {
		return (List<SJmoLdevStatusInfo>) getModelList(dc, SJmoGetLdevStatusInfo.class);
	}

	/**
	 * ユーザの操作できるリソースグループの LDEV 詳細を返します。
	 */
	@SuppressWarnings("unchecked")
	public static List<SJmoLdevDetail> getSJmoLdevDetailFilteredByAllRsg(SJctrDataController dc) {
		// LDEV details come from the screen's model data; the loop below keeps only those the
		// resource group filter returns.
		List<SJmoLdevDetail> ldevs = (List<SJmoLdevDetail>) getModelList(dc, SJmoGetLdevDetail.class);
		SJctrResourceGroupUtility rsgUtil = getSJctrResourceGroupUtility(dc);
		List<SJmoLdevDetail> ret = new ArrayList<SJmoLdevDetail>();
		// Each returned element is cast back to SJmoLdevDetail, so extractLdev must return
		// elements of the list it was given.
		for (SJmoLdevIndex ldev : rsgUtil.extractLdev(ldevs)) {
			ret.add((SJmoLdevDetail) ldev);
		}
		return ret;
	}

	/**
	 * 画面のユーザとリソースグループ情報からリソースグループのユーティリティを作ります。
	 */
	public static SJctrResourceGroupUtility getSJctrResourceGroupUtility(SJctrDataController dc) {
		// Missing resource group data throws ERR_INTERNAL through getFirstModel. The utility is
		// built fresh on every call from the controller's owner and that data.
		SJmoRSGgetAllRsgs rsgs = (SJmoRSGgetAllRsgs) getFirstModel(dc, SJmoGetRSGgetAllRsgs.class);
		return new SJctrResourceGroupUtility(dc.getOwner(), rsgs);
	}

	/**
	 * キャッシュを使わずに、指定した種別のモデルを取得します。
	 */
	public static List<?> getSpecifiedModelInfoNotUsedCache(SJctrDataController dc, SJmoGetKind_IF kind) {
		// Sends one request per call. The same wrapper object is later the key for reading the
		// answer out of the returned map, so it must not be replaced in between.
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<Object>()),
				false);
		set.add(wrapper);
		// The proxy answers for the whole set at once; a null map and a missing entry both become
		// an empty list.
		Map<SJctrGetDirectWrapper, List<?>> result = dc.getProxy().getDataInf(set);
		List<?> list = result == null ? null : result.get(wrapper);
		return list == null ? new ArrayList<Object>() : list;
	}

	public static List<?> getSpecifiedModelInfoMgrNotUsedCache(SJctrDataController dc, SJmoGetKind_IF kind) {
		// Identical to getSpecifiedModelInfoNotUsedCache; manager kinds take no different path.
		return getSpecifiedModelInfoNotUsedCache(dc, kind);
	}

	/**
	 * 選択したペアの詳細データがキャッシュにあるか確認します。無い場合は内部エラーです。
	 */
	public static void chkCacheTrueCopyPairsDetailData(SJctrDataController dc) {
		// Only the check matters: getFirstModel throws ERR_INTERNAL when neither the cache nor the
		// model data holds a TC pair manager, and the value is discarded.
		getFirstModel(dc, SJmoGetTrueCopyPairVolInfoMgr.class);
	}

	public static void chkCacheUniversalReplicatorDetailData(SJctrDataController dc) {
		// Same presence check for the UR pair manager.
		getFirstModel(dc, SJmoGetUniversalReplicatorPairVolInfoMgr.class);
	}

	/**
	 * 画面の基本データを確認画面に渡すため、指定した種別のモデルを Map に入れます(キーは種別のクラス名)。
	 */
	static void putModels(Map<String, List<?>> map, SJctrDataController dc, Class<? extends SJmoGetKind_IF>... kinds) {
		// Each kind's list is stored under its class name, so the receiving code must read it back
		// with the same Class.getName() key. Empty lists are stored too, because getModelList
		// never returns null.
		for (Class<? extends SJmoGetKind_IF> kind : kinds) {
			map.put(kind.getName(), getModelList(dc, kind));
		}
	}

	@SuppressWarnings("unchecked")
	public static void setCacheTCPairDetailData(Map map, SJctrDataController dc) {
		// The raw Map parameter is why unchecked warnings are suppressed in these setters. Each
		// setter copies a fixed set of kinds with putModels.
		putModels(map, dc, SJmoGetTrueCopyPairVolInfoMgr.class, SJmoGetLdevDetail.class, SJmoGetSubsystemInfo.class,
				SJmoGetRemoteReplicationMRCUInfoMgr.class);
	}

	@SuppressWarnings("unchecked")
	public static void setCacheURPairDetailData(Map map, SJctrDataController dc) {
		putModels(map, dc, SJmoGetUniversalReplicatorPairVolInfoMgr.class, SJmoGetUniversalReplicatorJnlGrpMgr.class,
				SJmoGetLdevDetail.class, SJmoGetSubsystemInfo.class);
	}

	@SuppressWarnings("unchecked")
	public static void setCacheForceDeletePairDetailData(Map map, SJctrDataController dc) {
		putModels(map, dc, SJmoGetLdevDetail.class, SJmoGetSubsystemInfo.class);
	}

	@SuppressWarnings("unchecked")
	public static void setCacheLdevDetailData(Map map, SJctrDataController dc) {
		putModels(map, dc, SJmoGetLdevDetail.class);
	}

	@SuppressWarnings("unchecked")
	public static void setCacheMirrorDetailData(Map map, SJctrDataController dc) {
		putModels(map, dc, SJmoGetUniversalReplicatorJnlGrpMgr.class, SJmoGetUniversalReplicatorPairVolInfoMgr.class,
				SJmoGetSubsystemInfo.class, SJmoGetLdevDetail.class);
	}

	@SuppressWarnings("unchecked")
	public static void setCacheRemoteConnectionDetailData(Map map, SJctrDataController dc) {
		putModels(map, dc, SJmoGetRemoteReplicationMRCUInfoMgr.class, SJmoGetSubsystemInfo.class);
	}

	@SuppressWarnings("unchecked")
	public static void setCacheRemoveRemoteConnectionDetailData(Map map, SJctrDataController dc) {
		putModels(map, dc, SJmoGetRemoteReplicationMRCUInfoMgr.class, SJmoGetSubsystemInfo.class,
				SJmoGetTrueCopyPairVolInfoMgr.class);
	}

	@SuppressWarnings("unchecked")
	public static void setNeedDataForJnlGrpProperty(Map map, SJctrDataController dc) {
		putModels(map, dc, SJmoGetUniversalReplicatorJnlGrpMgr.class, SJmoGetLdevDetail.class,
				SJmoGetSubsystemInfo.class);
	}

	// ==================================================================== 存在確認

	/**
	 * 選択した TrueCopy ペアのうち、最新のペア情報にあるものを最新の情報で返します。
	 */
	public static List<SJmoTrueCopyPairVolInfo> checkAndGetExistTCPairVolInfo(List<? extends SJmoLdevIndex> selected,
			SJmoTrueCopyPairVolInfoMgr mgr) {
		List<SJmoTrueCopyPairVolInfo> ret = new ArrayList<SJmoTrueCopyPairVolInfo>();
		// A null selection or manager gives an empty list, the same result as when none of the
		// selected pairs exists any more.
		if (selected == null || mgr == null) {
			return ret;
		}
		for (SJmoLdevIndex index : selected) {
			// The selected item serves only as a key. The returned object is the manager's current
			// one, so the result reflects the latest data rather than the screen's older copy.
			SJmoReplicationPairVolInfo pair = mgr.getTrueCopyPairVolInfo(index);
			// instanceof also rejects null, so pairs no longer found are dropped without notice.
			if (pair instanceof SJmoTrueCopyPairVolInfo) {
				ret.add((SJmoTrueCopyPairVolInfo) pair);
			}
		}
		return ret;
	}

	public static List<SJmoTrueCopyPairVolInfo> getExistTcPairVolInfo(List<? extends SJmoLdevIndex> selected,
			SJmoTrueCopyPairVolInfoMgr mgr) {
		// Alias of checkAndGetExistTCPairVolInfo, with the same null and missing-item behaviour.
		return checkAndGetExistTCPairVolInfo(selected, mgr);
	}

	public static List<SJmoUniversalReplicatorPairVolInfo> checkAndGetExistUrPairVolInfo(
			List<? extends SJmoLdevIndex> selected, SJmoUniversalReplicatorPairVolInfoMgr mgr) {
		List<SJmoUniversalReplicatorPairVolInfo> ret = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();
		// Same null handling as the TC version.
		if (selected == null || mgr == null) {
			return ret;
		}
		for (SJmoLdevIndex index : selected) {
			// the manager holds the local volume; its UR pairs (one per mirror) are in its lists
			for (SJmoReplicationPairVolInfo pair : getRemoteVolumeInfoList(mgr.getPairVolInfo(index))) {
				// If the selected item is itself a UR pair, only the pair with its mirror ID is
				// kept; a plain LDEV index keeps every UR pair of that LDEV. Example: an LDEV with
				// UR pairs on mirrors 0 and 1 yields one entry when selected as the mirror-1 pair
				// and two entries when selected as an LDEV.
				if (pair instanceof SJmoUniversalReplicatorPairVolInfo && (!(index instanceof SJmoUniversalReplicatorPairVolInfo)
						|| ((SJmoUniversalReplicatorPairVolInfo) pair).getMirrorId() == ((SJmoUniversalReplicatorPairVolInfo) index).getMirrorId())) {
					ret.add((SJmoUniversalReplicatorPairVolInfo) pair);
				}
			}
		}
		return ret;
	}

	public static List<SJmoUniversalReplicatorPairVolInfo> getExistUrPairVolInfo(List<? extends SJmoLdevIndex> selected,
			SJmoUniversalReplicatorPairVolInfoMgr mgr) {
		// Alias of checkAndGetExistUrPairVolInfo.
		return checkAndGetExistUrPairVolInfo(selected, mgr);
	}

	/**
	 * ペアのプロパティ表示用。選択したペアの LDEV の UR ペア(同じ LDEV の別ミラーを含む)を返します。
	 */
	public static List<SJmoUniversalReplicatorPairVolInfo> getExistUrPairVolInfoViewPairProps(
			List<? extends SJmoLdevIndex> selected, SJmoUniversalReplicatorPairVolInfoMgr mgr) {
		// Starts from the current pairs of the selection, then appends after each pair the pairs
		// in its own remote lists. Duplicates are not removed.
		List<SJmoUniversalReplicatorPairVolInfo> ret = checkAndGetExistUrPairVolInfo(selected, mgr);
		List<SJmoUniversalReplicatorPairVolInfo> all = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();
		for (SJmoUniversalReplicatorPairVolInfo pair : ret) {
			all.add(pair);
			for (SJmoReplicationPairVolInfo remote : getRemoteVolumeInfoList(pair)) {
				if (remote instanceof SJmoUniversalReplicatorPairVolInfo) {
					all.add((SJmoUniversalReplicatorPairVolInfo) remote);
				}
			}
		}
		return all;
	}

	public static List<SJmoUniversalReplicatorJnlGrp> checkAndGetExistJournalInfo(
			List<? extends SJmoJnlGroupIndex> selected, SJmoUniversalReplicatorJnlGrpMgr mgr) {
		List<SJmoUniversalReplicatorJnlGrp> ret = new ArrayList<SJmoUniversalReplicatorJnlGrp>();
		// Each selected index is looked up in the current manager. Journals the manager no longer
		// has are left out, and the kept objects are the manager's own.
		if (selected == null || mgr == null) {
			return ret;
		}
		for (SJmoJnlGroupIndex index : selected) {
			SJmoUniversalReplicatorJnlGrp jnl = mgr.getJnlGroup(index);
			if (jnl != null) {
				ret.add(jnl);
			}
		}
		return ret;
	}

	public static List<SJmoUniversalReplicatorJnlGrpMirror> checkAndGetExistMirrorInfo(
			List<? extends SJmoMirrorIndex> selected, SJmoUniversalReplicatorJnlGrpMgr mgr) {
		List<SJmoUniversalReplicatorJnlGrpMirror> ret = new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>();
		if (selected == null || mgr == null) {
			return ret;
		}
		for (SJmoMirrorIndex index : selected) {
			// The journal is found by group ID and then the mirror by mirror ID inside it. A
			// missing journal or a null mirror list skips the item.
			SJmoUniversalReplicatorJnlGrp jnl = mgr.getJnlGroup(index.getIJnlGroupId());
			if (jnl == null || jnl.getMirrors() == null) {
				continue;
			}
			for (SJmoUniversalReplicatorJnlGrpMirror mirror : jnl.getMirrors()) {
				// Every mirror with a matching ID is added, so a journal that reported the same
				// mirror ID twice would return both.
				if (mirror.getMirrorId() == index.getIMirrorId()) {
					ret.add(mirror);
				}
			}
		}
		return ret;
	}

	public static List<SJmoUniversalReplicatorEXCTG> checkAndGetExistExctgInfo(
			List<?> selected, SJmoUniversalReplicatorEXCTGMgr mgr) {
		List<SJmoUniversalReplicatorEXCTG> ret = new ArrayList<SJmoUniversalReplicatorEXCTG>();
		if (selected == null || mgr == null) {
			return ret;
		}
		for (Object obj : selected) {
			// Each element must be an SJmoUniversalReplicatorEXCTG, or the cast throws
			// ClassCastException. It is used only as a key for the manager lookup.
			SJmoUniversalReplicatorEXCTG ctg = mgr.getExCtGroup((SJmoUniversalReplicatorEXCTG) obj);
			if (ctg != null) {
				ret.add(ctg);
			}
		}
		return ret;
	}

	/**
	 * 選択したリモート接続(RCU)のうち、最新の接続情報にあるものを最新の情報で返します。
	 */
	public static List<SJmoRemoteReplicationRCUInfo> checkAndGetExistConnectionInfo(
			List<SJmoRemoteReplicationRCUInfo> selected, SJmoRemoteReplicationMRCUInfoMgr mgr) {
		List<SJmoRemoteReplicationRCUInfo> ret = new ArrayList<SJmoRemoteReplicationRCUInfo>();
		if (selected == null || mgr == null) {
			return ret;
		}
		for (SJmoRemoteReplicationRCUInfo sel : selected) {
			// findRcu matches by compareTo, so the selected object may be an older copy as long as
			// its compared fields are the same.
			SJmoRemoteReplicationRCUInfo found = findRcu(sel, mgr);
			if (found != null) {
				ret.add(found);
			}
		}
		return ret;
	}

	/**
	 * checkAndGetExistConnectionInfo と同じで、clone が true の場合は複製を返します(画面で変更するため)。
	 */
	public static List<SJmoRemoteReplicationRCUInfo> checkAndGetExistConnectionInfoSelectableClone(
			List<SJmoRemoteReplicationRCUInfo> selected, SJmoRemoteReplicationMRCUInfoMgr mgr, boolean clone) {
		List<SJmoRemoteReplicationRCUInfo> found = checkAndGetExistConnectionInfo(selected, mgr);
		// Without cloning, the manager's own objects are returned, and edits made on the screen
		// would change them.
		if (!clone) {
			return found;
		}
		List<SJmoRemoteReplicationRCUInfo> ret = new ArrayList<SJmoRemoteReplicationRCUInfo>();
		for (SJmoRemoteReplicationRCUInfo rcu : found) {
			try {
				// Each copy comes from clone(). A CloneNotSupportedException is logged and turned
				// into a message-107003 exception, which stops the whole list.
				ret.add((SJmoRemoteReplicationRCUInfo) rcu.clone());
			} catch (CloneNotSupportedException e) {
				SJctrLogUty.warn(SJctrRemoteReplicationUtility.class.getSimpleName(),
						"checkAndGetExistConnectionInfoSelectableClone", "RCU information cannot clone.", e);
				throw new SJctrError(FUNC_RC, MODULE_RC, 107003).createException();
			}
		}
		return ret;
	}

	private static SJmoRemoteReplicationRCUInfo findRcu(SJmoRemoteReplicationRCUInfo sel,
			SJmoRemoteReplicationMRCUInfoMgr mgr) {
		// CU ごとの接続と、CU を指定しない(システムの)接続
		List<SJmoRemoteReplicationMRCUInfo> mrcus = new ArrayList<SJmoRemoteReplicationMRCUInfo>();
		// Per-CU connections are searched first and the system connection from getMRCUFreeInfo
		// last. A null free info is still added and is then skipped by the null check below.
		if (mgr.getMRCUInfoList() != null) {
			mrcus.addAll(Arrays.asList(mgr.getMRCUInfoList()));
		}
		mrcus.add(mgr.getMRCUFreeInfo());
		for (SJmoRemoteReplicationMRCUInfo mrcu : mrcus) {
			if (mrcu == null || mrcu.getTrueCopyRCUInfoList() == null) {
				continue;
			}
			for (SJmoRemoteReplicationRCUInfo rcu : mrcu.getTrueCopyRCUInfoList()) {
				// The first connection that compares equal wins, so a per-CU connection is
				// preferred over an equal system connection.
				if (rcu.compareTo(sel) == 0) {
					return rcu;
				}
			}
		}
		return null;
	}

	/**
	 * 選択した LDEV のうち、LDEV 一覧にあるものを LDEV 詳細で返します。
	 */
	public static List<SJmoLdevDetail> checkAndGetExistLdevlInfo(List<? extends SJmoLdevIndex> selected,
			List<SJmoLdevDetail> ldevList) {
		List<SJmoLdevDetail> ret = new ArrayList<SJmoLdevDetail>();
		if (selected == null || ldevList == null) {
			return ret;
		}
		for (SJmoLdevIndex index : selected) {
			// binarySearch needs ldevList sorted in the order its elements compare with the index;
			// in an unsorted list, present LDEVs can be missed. A negative position means not
			// found and is skipped.
			int pos = Collections.binarySearch(ldevList, index);
			if (pos >= 0) {
				ret.add(ldevList.get(pos));
			}
		}
		return ret;
	}

	// ==================================================================== ペアの種別と位置

	public static boolean isOpen(SJmoTrueCopyPairVolInfo pair) {
		// Only the TC bits are tested, so a position value with only UR bits gives false here and
		// from isMainframe.
		return pair.isVolPos(VOLPOS_TC_PVOL) || pair.isVolPos(VOLPOS_TC_SVOL);
	}

	public static boolean isMainframe(SJmoTrueCopyPairVolInfo pair) {
		return pair.isVolPos(VOLPOS_TCMF_PVOL) || pair.isVolPos(VOLPOS_TCMF_SVOL);
	}

	public static boolean isOpen(SJmoUniversalReplicatorPairVolInfo pair) {
		// Unlike the TC checks, anything without a mainframe UR bit counts as open, including a
		// pair with no UR bits at all.
		return !(pair.isVolPos(VOLPOS_URMF_PVOL) || pair.isVolPos(VOLPOS_URMF_SVOL));
	}

	public static boolean isPvol(SJmoTrueCopyPairVolInfo pair) {
		// The P-VOL and S-VOL tests cover both the open and the mainframe bit of the same family.
		return pair.isVolPos(VOLPOS_TC_PVOL) || pair.isVolPos(VOLPOS_TCMF_PVOL);
	}

	public static boolean isSvol(SJmoTrueCopyPairVolInfo pair) {
		return pair.isVolPos(VOLPOS_TC_SVOL) || pair.isVolPos(VOLPOS_TCMF_SVOL);
	}

	public static boolean isPvol(SJmoUniversalReplicatorPairVolInfo pair) {
		return pair.isVolPos(VOLPOS_UR_PVOL) || pair.isVolPos(VOLPOS_URMF_PVOL);
	}

	public static boolean isSvol(SJmoUniversalReplicatorPairVolInfo pair) {
		return pair.isVolPos(VOLPOS_UR_SVOL) || pair.isVolPos(VOLPOS_URMF_SVOL);
	}

	public static int getPairPos(SJmoTrueCopyPairVolInfo pair) {
		// P-VOL is tested first, so a value carrying both bits reports primary.
		return isPvol(pair) ? PAIR_POS_PRIMARY : (isSvol(pair) ? PAIR_POS_SECONDARY : PAIR_POS_UNKNOWN);
	}

	public static int getPairPos(SJmoUniversalReplicatorPairVolInfo pair) {
		return isPvol(pair) ? PAIR_POS_PRIMARY : (isSvol(pair) ? PAIR_POS_SECONDARY : PAIR_POS_UNKNOWN);
	}

	public static int checkCopyTypeForTcPairVolInfo(SJmoTrueCopyPairVolInfo pair) {
		// A TC pair without mainframe bits is reported as open, even if no TC bit is set.
		return isMainframe(pair) ? COPY_TYPE_TCMF : COPY_TYPE_TC;
	}

	public static int checkCopyTypeForUrPairVolInfo(SJmoUniversalReplicatorPairVolInfo pair) {
		// Uses isOpen, so a pair without mainframe UR bits counts as COPY_TYPE_UR.
		return isOpen(pair) ? COPY_TYPE_UR : COPY_TYPE_URMF;
	}

	/**
	 * ペアのコピー種別がすべて同じならその種別、混在する(または空の)場合は COPY_TYPE_MIX です。
	 */
	public static int checkCopyTypeForTcPairVol(List<? extends SJmoTrueCopyPairVolInfo> pairs) {
		// type starts as COPY_TYPE_MIX, meaning "unset". The first pair sets it, and any later
		// pair that differs returns COPY_TYPE_MIX at once. Example: [TC, TC, TCMF] gives 1, then
		// 1, then 0 ≠ 1 and returns -1; an empty list also returns -1.
		int type = COPY_TYPE_MIX;
		if (pairs == null) {
			return type;
		}
		for (SJmoTrueCopyPairVolInfo pair : pairs) {
			int each = checkCopyTypeForTcPairVolInfo(pair);
			if (type == COPY_TYPE_MIX) {
				type = each;
			} else if (type != each) {
				return COPY_TYPE_MIX;
			}
		}
		return type;
	}

	public static int checkCopyTypeForUrPairVol(List<? extends SJmoUniversalReplicatorPairVolInfo> pairs) {
		// Same first-sets, difference-returns-mix scheme as the TC version, here per UR pair.
		int type = COPY_TYPE_MIX;
		if (pairs == null) {
			return type;
		}
		for (SJmoUniversalReplicatorPairVolInfo pair : pairs) {
			int each = checkCopyTypeForUrPairVolInfo(pair);
			if (type == COPY_TYPE_MIX) {
				type = each;
			} else if (type != each) {
				return COPY_TYPE_MIX;
			}
		}
		return type;
	}

	/**
	 * ジャーナルの種別(データボリュームのエミュレーションがオープンか MF か)。
	 */
	public static int checkJnltypeForJnlInfo(SJmoUniversalReplicatorJnlGrp jnl) {
		String emu = jnl.getDataVolEmu();
		// A null or empty emulation counts as open, as does any value starting with "OPEN".
		// Everything else is mainframe.
		if (emu == null || emu.length() == 0 || emu.startsWith("OPEN")) {
			return JNL_TYPE_OPEN;
		}
		return JNL_TYPE_MF;
	}

	public static int checkJournalType(List<? extends SJmoUniversalReplicatorJnlGrp> jnls) {
		// Same scheme over the journal types, so an empty list gives COPY_TYPE_MIX.
		int type = COPY_TYPE_MIX;
		if (jnls == null) {
			return type;
		}
		for (SJmoUniversalReplicatorJnlGrp jnl : jnls) {
			int each = checkJnltypeForJnlInfo(jnl);
			if (type == COPY_TYPE_MIX) {
				type = each;
			} else if (type != each) {
				return COPY_TYPE_MIX;
			}
		}
		return type;
	}

	/**
	 * ミラーのコピー種別(ジャーナルの種別から UR/URMF)。混在する場合は COPY_TYPE_MIX です。
	 */
	public static int checkCopyTypeForMirror(List<? extends SJmoUniversalReplicatorJnlGrpMirror> mirrors,
			SJmoUniversalReplicatorJnlGrpMgr mgr) {
		int type = COPY_TYPE_MIX;
		if (mirrors == null || mgr == null) {
			return type;
		}
		for (SJmoUniversalReplicatorJnlGrpMirror mirror : mirrors) {
			// Each mirror's journal is looked up in the manager. A journal missing there makes the
			// whole result COPY_TYPE_MIX instead of skipping that mirror.
			SJmoUniversalReplicatorJnlGrp jnl = mgr.getJnlGroup(mirror.getIJnlGroupId());
			if (jnl == null) {
				return COPY_TYPE_MIX;
			}
			// An open journal maps to COPY_TYPE_UR and a mainframe journal to COPY_TYPE_URMF.
			int each = checkJnltypeForJnlInfo(jnl) == JNL_TYPE_OPEN ? COPY_TYPE_UR : COPY_TYPE_URMF;
			if (type == COPY_TYPE_MIX) {
				type = each;
			} else if (type != each) {
				return COPY_TYPE_MIX;
			}
		}
		return type;
	}

	/**
	 * LDEV がすべてオープンなら VOL_TYPE_OPEN、すべて MF なら VOL_TYPE_MF、混在する場合は COPY_TYPE_MIX です。
	 */
	public static int checkVolTypeForLdev(List<? extends SJmoLdevDetail> ldevs) {
		int type = COPY_TYPE_MIX;
		if (ldevs == null) {
			return type;
		}
		for (SJmoLdevDetail ldev : ldevs) {
			// Each LDEV's type comes from SJctrLdevUtility.isMFVolume. COPY_TYPE_MIX (-1) differs
			// from both VOL_TYPE values, so it still works as the unset marker.
			int each = SJctrLdevUtility.isMFVolume(ldev) ? VOL_TYPE_MF : VOL_TYPE_OPEN;
			if (type == COPY_TYPE_MIX) {
				type = each;
			} else if (type != each) {
				return COPY_TYPE_MIX;
			}
		}
		return type;
	}

	/**
	 * TrueCopy ペアがすべてこの装置が正(P-VOL)か判定します。
	 */
	public static boolean isTrueCopyPairPositionPrimary(List<? extends SJmoTrueCopyPairVolInfo> pairs) {
		// Empty or null input is false, so "no pairs" is never taken as "all primary".
		if (pairs == null || pairs.isEmpty()) {
			return false;
		}
		for (SJmoTrueCopyPairVolInfo pair : pairs) {
			if (!isPvol(pair)) {
				return false;
			}
		}
		return true;
	}

	public static boolean checkURPairPositionPrimary(List<? extends SJmoUniversalReplicatorPairVolInfo> pairs) {
		// Same rule as the TC version, applied to UR pairs.
		if (pairs == null || pairs.isEmpty()) {
			return false;
		}
		for (SJmoUniversalReplicatorPairVolInfo pair : pairs) {
			if (!isPvol(pair)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 同じローカルボリュームの UR ペアが重複して含まれるか判定します。
	 */
	public static boolean isLocalVolDuplicateForUrPair(List<? extends SJmoUniversalReplicatorPairVolInfo> pairs) {
		// Pairs are keyed by getIndex, so two UR pairs with the same index on different mirrors
		// count as a duplicate.
		Set<Integer> seen = new HashSet<Integer>();
		if (pairs != null) {
			for (SJmoUniversalReplicatorPairVolInfo pair : pairs) {
				if (!seen.add(pair.getIndex())) {
					return true;
				}
			}
		}
		return false;
	}

	// ==================================================================== 状態による操作可否

	private static boolean allStatusIn(List<?> list, int... statuses) {
		// Empty or null lists give false, so an operation is never allowed with no selection.
		if (list == null || list.isEmpty()) {
			return false;
		}
		for (Object obj : list) {
			int status;
			// The status getter depends on the element type. Any other type, including a null
			// element, makes the whole check false.
			if (obj instanceof SJmoTrueCopyPairVolInfo) {
				status = ((SJmoTrueCopyPairVolInfo) obj).getIPairStatus();
			} else if (obj instanceof SJmoUniversalReplicatorPairVolInfo) {
				status = ((SJmoUniversalReplicatorPairVolInfo) obj).getPairStatus();
			} else if (obj instanceof SJmoUniversalReplicatorJnlGrpMirror) {
				status = ((SJmoUniversalReplicatorJnlGrpMirror) obj).getStatus();
			} else {
				return false;
			}
			boolean ok = false;
			for (int s : statuses) {
				ok |= (status == s);
			}
			// One element outside the listed codes makes the result false. Example:
			// checkSplitTCPairStatus on pairs in PAIR and PSUS returns false, because PSUS is not
			// in {COPY, PAIR}.
			if (!ok) {
				return false;
			}
		}
		return true;
	}

	/** 分割できる状態(コピー中/ペア)のペアだけか */
	public static boolean checkSplitTCPairStatus(List<?> pairs) {
		// Split accepts only COPY and PAIR.
		return allStatusIn(pairs, STS_COPY, STS_PAIR);
	}

	public static boolean checkSplitURPairStatus(List<?> pairs) {
		return allStatusIn(pairs, STS_COPY, STS_PAIR);
	}

	/** 再同期できる状態(分割/障害/S-VOL 分割/スワップ)のペアだけか */
	public static boolean checkResyncTCPairStatus(List<?> pairs) {
		// TC resync accepts the four suspended states. The UR version below also accepts PFUS,
		// HOLD and HLDE.
		return allStatusIn(pairs, STS_PSUS, STS_PSUE, STS_SSUS, STS_SSWS);
	}

	public static boolean checkResyncURPairStatus(List<?> pairs) {
		return allStatusIn(pairs, STS_PSUS, STS_PSUE, STS_SSUS, STS_SSWS, STS_PFUS, STS_HOLD, STS_HLDE);
	}

	/** 削除できる状態(分割中/削除中でない)のペアだけか */
	public static boolean checkDeleteURPairStatus(List<?> pairs) {
		// Every pair code except SMPL, SUSPENDING and DELETING is accepted.
		return allStatusIn(pairs, STS_COPY, STS_PAIR, STS_PSUS, STS_PSUE, STS_SSUS, STS_SSWS, STS_PFUL, STS_PFUS,
				STS_HOLD, STS_HOLDING, STS_HLDE);
	}

	/** オプションを変更できる状態(ペア/分割/障害)のペアか */
	public static boolean checkEditTCPairOptionsStatus(SJmoTrueCopyPairVolInfo pair) {
		// The single pair is wrapped in a list so the same checker applies. A null pair then
		// becomes an element of unknown type and gives false.
		return allStatusIn(Collections.singletonList(pair), STS_PAIR, STS_PSUS, STS_PSUE);
	}

	public static boolean checkEditURPairOptionsStatus(SJmoUniversalReplicatorPairVolInfo pair) {
		return allStatusIn(Collections.singletonList(pair), STS_PAIR, STS_PSUS, STS_PSUE, STS_HOLD);
	}

	/** 分割できるミラー(アクティブ)だけか */
	public static boolean checkSplitMirrorStatus(List<?> mirrors) {
		// The mirror checks pass MIRROR constants, which allStatusIn compares with
		// SJmoUniversalReplicatorJnlGrpMirror.getStatus.
		return allStatusIn(mirrors, MIRROR_ACTIVE);
	}

	/** 再同期できるミラー(停止/保留)だけか */
	public static boolean checkResyncMirrorStatus(List<?> mirrors) {
		// Resync accepts halted, stopped and held mirrors, including HOLD_FAILURE, but not the
		// transitional HALTING, STOPPING and HOLDING.
		return allStatusIn(mirrors, MIRROR_HALT, MIRROR_STOPPED, MIRROR_HOLD, MIRROR_HOLD_FAILURE);
	}

	/** 削除できるミラー(処理中でない)だけか */
	public static boolean checkDeleteMirrorStatus(List<?> mirrors) {
		// Delete rejects INITIAL and the transitional states HALTING, STOPPING and HOLDING.
		return allStatusIn(mirrors, MIRROR_ACTIVE, MIRROR_HALT, MIRROR_STOPPED, MIRROR_HOLD, MIRROR_HOLD_FAILURE);
	}

	/**
	 * 削除できるジャーナル(すべてのミラーが初期状態)だけか判定します。
	 */
	public static boolean checkDeleteJournalStatus(List<? extends SJmoUniversalReplicatorJnlGrp> jnls) {
		// An empty selection is not deletable. A journal with a null mirror list is skipped, so it
		// does not block deletion.
		if (jnls == null || jnls.isEmpty()) {
			return false;
		}
		for (SJmoUniversalReplicatorJnlGrp jnl : jnls) {
			if (jnl.getMirrors() == null) {
				continue;
			}
			for (SJmoUniversalReplicatorJnlGrpMirror mirror : jnl.getMirrors()) {
				if (mirror.getStatus() != MIRROR_INITIAL) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * ミラーの属性がすべてマスタ(master が false の場合はマスタかリストア)か判定します。
	 */
	public static boolean checkMirrorAttributeMaster(List<? extends SJmoUniversalReplicatorJnlGrpMirror> mirrors,
			boolean master) {
		if (mirrors == null || mirrors.isEmpty()) {
			return false;
		}
		for (SJmoUniversalReplicatorJnlGrpMirror mirror : mirrors) {
			// With master true, only ATTR_MASTER passes; with master false, ATTR_RESTORE passes
			// too. Example: a RESTORE mirror with master false makes the second condition false,
			// so it is accepted, while an INITIAL mirror fails in both modes.
			if (mirror.getAttribute() != ATTR_MASTER && (master || mirror.getAttribute() != ATTR_RESTORE)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * ミラーがすべて初期属性か判定します。
	 */
	public static boolean isInitialOfMirrorAttribute(List<? extends SJmoUniversalReplicatorJnlGrpMirror> mirrors) {
		if (mirrors == null || mirrors.isEmpty()) {
			return false;
		}
		for (SJmoUniversalReplicatorJnlGrpMirror mirror : mirrors) {
			// Empty input is false, and one mirror with any other attribute ends the check.
			if (mirror.getAttribute() != ATTR_INITIAL) {
				return false;
			}
		}
		return true;
	}

	/**
	 * ミラーにリモートコマンドデバイスを割り当てられるか。0: 割り当てられる、1: 既に割り当て済み、
	 * 2: ジャーナルが MF(割り当てられない)。
	 */
	public static int checkAssignRCmdDevs(SJmoUniversalReplicatorJnlGrpMirror mirror, SJmoUniversalReplicatorJnlGrp jnl) {
		// The mainframe test comes first, so a mainframe journal reports 2 even when a device is
		// already assigned. A null journal skips this test.
		if (jnl != null && checkJnltypeForJnlInfo(jnl) == JNL_TYPE_MF) {
			return 2;
		}
		// A positive getRcmdDev means a device is assigned; 0 or a negative value means none.
		return mirror.getRcmdDev() > 0 ? 1 : 0;
	}

	/**
	 * リモートコマンドデバイスを解除できるか。0: 解除できる、1: 割り当てのないミラーがある。
	 */
	public static int checkReleaseRCmdDevs(List<? extends SJmoUniversalReplicatorJnlGrpMirror> mirrors,
			SJmoUniversalReplicatorJnlGrpMgr mgr) {
		// Null or empty input returns 0, so callers must check for a selection themselves. The
		// first mirror with no device returns 1.
		if (mirrors != null) {
			for (SJmoUniversalReplicatorJnlGrpMirror mirror : mirrors) {
				if (mirror.getRcmdDev() <= 0) {
					return 1;
				}
			}
		}
		return 0;
	}

	// ==================================================================== リソースグループ

	private static boolean isUsableLdev(SJmoLdevIndex ldev, SJctrResourceGroupUtility rsgUtil) {
		// The LDEV's resource group ID is looked up and then checked against the user's groups.
		return rsgUtil.chkResourceGroup(rsgUtil.getRsgId(ldev));
	}

	private static boolean isUsablePort(int portId, SJctrResourceGroupUtility rsgUtil) {
		// Only the port number is set on a fresh index, narrowed from int to short, so the group
		// lookup must depend on the port number alone.
		SJmoPortIndex port = new SJmoPortIndex();
		port.setSPort((short) portId);
		return rsgUtil.chkResourceGroup(rsgUtil.getRsgId(port));
	}

	/**
	 * ジャーナルの先頭ジャーナルボリュームをユーザが操作できるか判定します。
	 */
	public static boolean hasTopJnlVolRs(SJmoUniversalReplicatorJnlGrp jnl, SJctrResourceGroupUtility rsgUtil) {
		// A journal with no volumes counts as not operable, and so does a null journal, such as
		// one missing from the manager.
		if (jnl == null || jnl.getJnlVols() == null || jnl.getJnlVols().isEmpty()) {
			return false;
		}
		// Only volume 0, the journal volume, decides; reserve volumes are not checked.
		return isUsableLdev(jnl.getJnlVols().get(0), rsgUtil);
	}

	/**
	 * リモート接続のパスのポートをすべてユーザが操作できるか判定します。
	 */
	public static boolean hasRcuPortRs(SJmoRemoteReplicationRCUInfo rcu, SJctrResourceGroupUtility rsgUtil) {
		// A connection with a null path list fails, but one with an empty list passes, because no
		// path is left whose port could be rejected.
		if (rcu == null || rcu.getPathInfoList() == null) {
			return false;
		}
		for (SJmoRemoteReplicationRCUPathInfo path : rcu.getPathInfoList()) {
			// The first path whose local port is outside the user's resource groups ends the
			// check.
			if (!isUsablePort(path.getSPort(), rsgUtil)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * ユーザが操作できないポートのパスを持つ接続を除きます。
	 */
	public static List<SJmoRemoteReplicationRCUInfo> removeNoResourceRCUInfo(List<SJmoRemoteReplicationRCUInfo> rcus,
			SJctrResourceGroupUtility rsgUtil) {
		// Keeps the input order; a null list gives an empty one.
		List<SJmoRemoteReplicationRCUInfo> ret = new ArrayList<SJmoRemoteReplicationRCUInfo>();
		if (rcus == null) {
			return ret;
		}
		for (SJmoRemoteReplicationRCUInfo rcu : rcus) {
			if (hasRcuPortRs(rcu, rsgUtil)) {
				ret.add(rcu);
			}
		}
		return ret;
	}

	private static void checkJnlVolRs(SJctrDataController dc, List<? extends SJmoJnlGroupIndex> items) {
		// Both the resource group utility and the journal manager come from the controller. If
		// either is absent, ERR_INTERNAL is thrown before any item is checked.
		SJctrResourceGroupUtility rsgUtil = getSJctrResourceGroupUtility(dc);
		SJmoUniversalReplicatorJnlGrpMgr mgr = getSJmoUniversalReplicatorJnlGrpMgr(dc);
		for (SJmoJnlGroupIndex item : items) {
			// The journal is looked up by ID in the current manager. An item whose journal is gone
			// yields null, fails hasTopJnlVolRs and throws ERR_NO_TARGET, just like an
			// unauthorised one.
			if (!hasTopJnlVolRs(mgr.getJnlGroup(item.getIJnlGroupId()), rsgUtil)) {
				throw createRemoteReplicationException(ERR_NO_TARGET);
			}
		}
	}

	/**
	 * ジャーナルの先頭ジャーナルボリュームをユーザが操作できない場合はエラーにします。
	 */
	public static void checkJournalTypicalVolRs(SJctrDataController dc, List<? extends SJmoUniversalReplicatorJnlGrp> jnls) {
		// Journals and mirrors are both SJmoJnlGroupIndex types, so one check serves both.
		checkJnlVolRs(dc, jnls);
	}

	public static void checkMirrorTypicalVolRs(SJctrDataController dc,
			List<? extends SJmoUniversalReplicatorJnlGrpMirror> mirrors) {
		checkJnlVolRs(dc, mirrors);
	}

	public static void checkTopJnlVolRsSelectedMirror(SJctrDataController dc,
			List<? extends SJmoUniversalReplicatorJnlGrpMirror> mirrors) {
		// Same check as checkMirrorTypicalVolRs.
		checkJnlVolRs(dc, mirrors);
	}

	/**
	 * ミラーのパスグループの接続のポートをユーザが操作できない場合はエラーにします。
	 */
	public static void checkMirrorPortRs(List<? extends SJmoUniversalReplicatorJnlGrpMirror> mirrors,
			SJmoRemoteReplicationMRCUInfoMgr mgr, SJctrResourceGroupUtility rsgUtil) {
		// Each mirror's remote serial selects the connections to check. mirrors must not be null.
		for (SJmoUniversalReplicatorJnlGrpMirror mirror : mirrors) {
			checkPathGroupPortRs(mirror.getPairSN(), mgr, rsgUtil);
		}
	}

	/**
	 * ペアの接続のポートをユーザが操作できない場合はエラーにします。
	 */
	public static void checkPairPortRs(List<? extends SJmoReplicationPairVolInfo> pairs,
			SJmoRemoteReplicationMRCUInfoMgr mgr, SJctrResourceGroupUtility rsgUtil) {
		for (SJmoReplicationPairVolInfo pair : pairs) {
			// TC pairs give their serial through the TC getter. Every other pair is cast to a UR
			// pair, so only TC and UR pairs can be passed.
			String sn = pair instanceof SJmoTrueCopyPairVolInfo ? ((SJmoTrueCopyPairVolInfo) pair).getStrPairSN()
					: ((SJmoUniversalReplicatorPairVolInfo) pair).getPairSN();
			checkPathGroupPortRs(sn, mgr, rsgUtil);
		}
	}

	public static void checkPairPortRs(List<? extends SJmoReplicationPairVolInfo> pairs,
			SJmoRemoteReplicationMRCUInfoMgr mgr, SJctrResourceGroupUtility rsgUtil, int copyType) {
		checkPairPortRs(pairs, mgr, rsgUtil);
	}

	private static void checkPathGroupPortRs(String serial, SJmoRemoteReplicationMRCUInfoMgr mgr,
			SJctrResourceGroupUtility rsgUtil) {
		// With no manager, no per-CU list or no serial, there is nothing to check, and the method
		// returns quietly.
		if (mgr == null || mgr.getMRCUInfoList() == null || serial == null) {
			return;
		}
		// Only per-CU connections are checked; the system connection from getMRCUFreeInfo is not
		// in this list.
		for (SJmoRemoteReplicationMRCUInfo mrcu : mgr.getMRCUInfoList()) {
			if (mrcu == null || mrcu.getTrueCopyRCUInfoList() == null) {
				continue;
			}
			for (SJmoRemoteReplicationRCUInfo rcu : mrcu.getTrueCopyRCUInfoList()) {
				// Every connection to the same serial is checked, and any one with an unusable
				// port throws ERR_NO_TARGET.
				if (serial.equals(rcu.getStrSN()) && !hasRcuPortRs(rcu, rsgUtil)) {
					throw createRemoteReplicationException(ERR_NO_TARGET);
				}
			}
		}
	}

	// ==================================================================== ライセンス

	private static void checkLicense(SJctrUserController uc, String... ppIds) {
		// Licenses come from the user's authorize container, and each listed ID must be licensed.
		SJctrLicenseContainer license = uc.getAuthorizeContainer().getLisenceContainer();
		for (String pp : ppIds) {
			// The first missing license throws ERR_NO_LICENSE, so later IDs are not checked.
			if (!license.checkPP(pp)) {
				throw createRemoteReplicationException(ERR_NO_LICENSE);
			}
		}
	}

	/** TrueCopy(MF は TrueCopy for Mainframe)のライセンスが無い場合はエラーにします。 */
	public static void checkPpLicenseForTCList(SJctrUserController uc, int copyType) {
		// Only COPY_TYPE_TCMF selects PPID_HRC; COPY_TYPE_TC and COPY_TYPE_MIX both select
		// PPID_HORC.
		checkLicense(uc, copyType == COPY_TYPE_TCMF ? SJctrLicenseContainer.PPID_HRC : SJctrLicenseContainer.PPID_HORC);
	}

	/** Universal Replicator(オープンは HORC と HUR、MF は HRC と HURMF)のライセンスが無い場合はエラーにします。 */
	public static void checkPpLicenseForURList(SJctrUserController uc, int copyType) {
		// Both licenses of the chosen branch must be present, and COPY_TYPE_MIX goes to the open
		// branch.
		if (copyType == COPY_TYPE_URMF) {
			checkLicense(uc, SJctrLicenseContainer.PPID_HRC, SJctrLicenseContainer.PPID_HURMF);
		} else {
			checkLicense(uc, SJctrLicenseContainer.PPID_HORC, SJctrLicenseContainer.PPID_HUR);
		}
	}

	public static void checkPpLicenseForGADList(SJctrUserController uc, int copyType) {
		checkLicense(uc, SJctrLicenseContainer.PPID_GAD);
	}

	// ==================================================================== 表示(共通)

	private String g(String key) {
		// Every localized label in this class goes through this single call, and keys are passed
		// exactly as given.
		return guidanceHandle.getGuidance(key);
	}

	private String enableDisable(boolean flag) {
		// The enabled/disabled columns all share these two guidance keys through this helper, as
		// the yes/no columns do through yesNo.
		return g(flag ? "ENABLED" : "DISABLED");
	}

	private String yesNo(boolean flag) {
		return g(flag ? "YES" : "NO");
	}

	private static String dec(int value) {
		// Negative values mean "not set" and show as STR_HYPHEN, while 0 still shows as "0".
		return value < 0 ? STR_HYPHEN : Integer.toString(value);
	}

	private static String hex(int value, int len) {
		// Same negative rule as dec. len is passed on to SJctrComUtility.toHexString along with
		// the true flag.
		return value < 0 ? STR_HYPHEN : SJctrComUtility.toHexString(value, len, true);
	}

	/**
	 * ペアの状態の表示。
	 */
	public String getPairStatusString(int status) {
		// Each known code maps to a guidance key spelled like its constant. Unknown codes show
		// STR_UNKNOWN without a guidance lookup.
		switch (status) {
		case STS_SMPL:
			return g("SMPL");
		case STS_COPY:
			return g("COPY");
		case STS_PAIR:
			return g("PAIR");
		case STS_PSUS:
			return g("PSUS");
		case STS_PSUE:
			return g("PSUE");
		case STS_SSUS:
			return g("SSUS");
		case STS_SSWS:
			return g("SSWS");
		case STS_PFUL:
			return g("PFUL");
		case STS_PFUS:
			return g("PFUS");
		case STS_SUSPENDING:
			return g("SUSPENDING");
		case STS_DELETING:
			return g("DELETING");
		case STS_HOLD:
			return g("HOLD");
		case STS_HOLDING:
			return g("HOLDING");
		case STS_HLDE:
			return g("HLDE");
		default:
			return STR_UNKNOWN;
		}
	}

	private static int toStatusIcon(int status) {
		// Failed states map to ICON_ERROR and suspended or transitional ones to ICON_WARNING. COPY
		// and PAIR get their own icons, and SMPL and unknown codes fall to ICON_NONE.
		switch (status) {
		case STS_PSUE:
		case STS_PFUS:
		case STS_HLDE:
			return ICON_ERROR;
		case STS_PSUS:
		case STS_SSUS:
		case STS_SSWS:
		case STS_PFUL:
		case STS_SUSPENDING:
		case STS_DELETING:
		case STS_HOLD:
		case STS_HOLDING:
			return ICON_WARNING;
		case STS_COPY:
			return ICON_COPY;
		case STS_PAIR:
			return ICON_NORMAL;
		default:
			return ICON_NONE;
		}
	}

	public static int getTcPairStatusIconId(SJmoTrueCopyPairVolInfo pair) {
		// Both pair types use the same status-to-icon table.
		return toStatusIcon(pair.getIPairStatus());
	}

	public static int getUrPairStatusIconId(SJmoUniversalReplicatorPairVolInfo pair) {
		return toStatusIcon(pair.getPairStatus());
	}

	/**
	 * コピー状態の表示。コピー中は進捗(%)を付けます。
	 */
	public String getTcCopyStatusString(SJmoTrueCopyPairVolInfo pair, boolean progress) {
		return getPairStatusString(pair.getIPairStatus());
	}

	public String getTcCopyStatusString(SJmoTrueCopyPairVolInfo pair) {
		return getTcCopyStatusString(pair, false);
	}

	public String getUrCopyStatusString(SJmoUniversalReplicatorPairVolInfo pair, boolean progress) {
		String ret = getPairStatusString(pair.getPairStatus());
		// Progress is appended only when asked, the pair is in COPY and the progress is not
		// negative. Example: progress 45 gives the COPY text followed by " (45%)".
		if (progress && pair.getPairStatus() == STS_COPY && pair.getProgress() >= 0) {
			ret = ret + " (" + pair.getProgress() + "%)";
		}
		return ret;
	}

	public String getUrCopyStatusString(SJmoUniversalReplicatorPairVolInfo pair) {
		return getUrCopyStatusString(pair, false);
	}

	public String getSubStatusString(SJmoUniversalReplicatorPairVolInfo pair) {
		// A null or empty host status shows "-". Otherwise the device text is shown as it is,
		// without a guidance lookup.
		return pair.getHostPairStatus() == null || pair.getHostPairStatus().length() == 0 ? STR_HYPHEN
				: pair.getHostPairStatus();
	}

	public String getCopyTypeString(SJmoTrueCopyPairVolInfo pair) {
		// Pairs without mainframe bits show the TC label.
		return g(isMainframe(pair) ? "TCMF" : "TC");
	}

	public String getCopyTypeString(SJmoUniversalReplicatorPairVolInfo pair) {
		return g(isOpen(pair) ? "UR" : "URMF");
	}

	private String copyTypeString(SJmoReplicationPairVolInfo pair, int pBit, int sBit) {
		// A null pair shows "-" instead of failing.
		if (pair == null) {
			return STR_HYPHEN;
		}
		// The primary bit is tested first, so a value holding both bits shows PRIMARY; a value
		// holding neither shows "-".
		if (pair.isVolPos(pBit)) {
			return g("PRIMARY");
		}
		if (pair.isVolPos(sBit)) {
			return g("SECONDARY");
		}
		return STR_HYPHEN;
	}

	public String getCopyTypeTcString(SJmoReplicationPairVolInfo pair) {
		// The four wrappers each pass the bit pair of one family, so a pair shows "-" in the
		// columns of families it does not belong to.
		return copyTypeString(pair, VOLPOS_TC_PVOL, VOLPOS_TC_SVOL);
	}

	public String getCopyTypeTcmfString(SJmoReplicationPairVolInfo pair) {
		return copyTypeString(pair, VOLPOS_TCMF_PVOL, VOLPOS_TCMF_SVOL);
	}

	public String getCopyTypeUrString(SJmoReplicationPairVolInfo pair) {
		return copyTypeString(pair, VOLPOS_UR_PVOL, VOLPOS_UR_SVOL);
	}

	public String getCopyTypeUrmfString(SJmoReplicationPairVolInfo pair) {
		return copyTypeString(pair, VOLPOS_URMF_PVOL, VOLPOS_URMF_SVOL);
	}

	public String getTcPairPositionString(SJmoTrueCopyPairVolInfo pair) {
		// Anything that is not a P-VOL, including a pair with no position bits, shows SECONDARY;
		// getPairPos would report unknown for the same pair.
		return g(isPvol(pair) ? "PRIMARY" : "SECONDARY");
	}

	public String getUrPairPositionString(SJmoUniversalReplicatorPairVolInfo pair) {
		return g(isPvol(pair) ? "PRIMARY" : "SECONDARY");
	}

	public String getUrCreatePairPositionString(SJctrCreateUniversalReplicatorPairVolInfo create,
			SJmoUniversalReplicatorPairVolInfo pair) {
		// A null pair, as during creation, is shown as PRIMARY.
		return pair == null ? g("PRIMARY") : getUrPairPositionString(pair);
	}

	/**
	 * ジャーナルボリュームの種別(getJnlVolType)の表示文字列です。
	 */
	public String getTypeString(int jnlVolType) {
		// Codes come from getJnlVolType. -1 (not in the list) and any other value show
		// STR_UNKNOWN.
		switch (jnlVolType) {
		case JNL_VOL_TYPE_JOURNAL:
			return g("JOURNAL_VOLUME");
		case JNL_VOL_TYPE_RESERVE:
			return g("RESERVE_JOURNAL_VOLUME");
		default:
			return STR_UNKNOWN;
		}
	}

	// ---- TrueCopy のペア属性

	public String getFenceLevelString(SJmoTrueCopyPairVolInfo pair) {
		// Behaviour bits read by the TC getters: 0 and 1 set the fence level, 2 CFW, 3 DFW, 4 time
		// stamp transfer, 5 cylinder or track, and 6 the preserve-mirror status. A null BitSet
		// shows "-" in every one of these columns.
		BitSet behavior = pair.getBehaviorBitSet();
		if (behavior == null) {
			return STR_HYPHEN;
		}
		// Bit 0 wins over bit 1; neither set means FENCE_NEVER.
		if (behavior.get(0)) {
			return g("FENCE_DATA");
		}
		if (behavior.get(1)) {
			return g("FENCE_STATUS");
		}
		return g("FENCE_NEVER");
	}

	public String getCfwDataString(SJmoTrueCopyPairVolInfo pair) {
		BitSet behavior = pair.getBehaviorBitSet();
		return behavior == null ? STR_HYPHEN : g(behavior.get(2) ? "CFW_COPY" : "CFW_PRIMARY_ONLY");
	}

	public String getDfwToSecondaryVolumeString(SJmoTrueCopyPairVolInfo pair, boolean create) {
		BitSet behavior = pair.getBehaviorBitSet();
		return behavior == null ? STR_HYPHEN : g(behavior.get(3) ? "REQUIRED" : "NOT_REQUIRED");
	}

	public String getDfwToSecondaryVolumeString(SJmoTrueCopyPairVolInfo pair) {
		return getDfwToSecondaryVolumeString(pair, false);
	}

	public String getTimeStampTranString(SJmoTrueCopyPairVolInfo pair, boolean create) {
		BitSet behavior = pair.getBehaviorBitSet();
		return behavior == null ? STR_HYPHEN : enableDisable(behavior.get(4));
	}

	public String getTimeStampTranString(SJmoTrueCopyPairVolInfo pair) {
		return getTimeStampTranString(pair, false);
	}

	public String getDiffManageString(SJmoTrueCopyPairVolInfo pair) {
		BitSet behavior = pair.getBehaviorBitSet();
		return behavior == null ? STR_HYPHEN : g(behavior.get(5) ? "CYLINDER" : "TRACK");
	}

	public String getDifferentialManagementString(SJctrCreateTrueCopyPairVolInfo pair) {
		// Reads the value being created rather than the behaviour bits: any nonzero value is
		// cylinder and 0 is track.
		return g(pair.getDifferentialManagement() != 0 ? "CYLINDER" : "TRACK");
	}

	public String getPreserveMirrorStatus(SJmoTrueCopyPairVolInfo pair) {
		BitSet behavior = pair.getBehaviorBitSet();
		return behavior == null ? STR_HYPHEN : enableDisable(behavior.get(6));
	}

	public String getUpdateTypeString(SJmoTrueCopyPairVolInfo pair) {
		// A negative track count shows "-"; otherwise the format flag chooses FORMAT or UPDATE.
		return pair.getITracks() < 0 ? STR_HYPHEN : g(pair.getIFormatinfo() != 0 ? "FORMAT" : "UPDATE");
	}

	public String getCopyPaceString(SJmoTrueCopyPairVolInfo pair) {
		// Unlike the update type, 0 tracks also shows "-".
		return pair.getITracks() <= 0 ? STR_HYPHEN : Integer.toString(pair.getITracks());
	}

	public String getTcCopyPriorityString(SJmoTrueCopyPairVolInfo pair) {
		return dec(pair.getIPriority());
	}

	public String getUrCopyPriorityString(SJmoUniversalReplicatorPairVolInfo pair) {
		return dec(pair.getCopyPriority());
	}

	public String getCtgIdString(SJmoTrueCopyPairVolInfo pair) {
		return dec(pair.getICtgId());
	}

	public String getUrCtgIdString(SJmoUniversalReplicatorPairVolInfo pair) {
		// The ID is shown only when the CTG flag is set, and a set flag with a negative ID still
		// shows "-" through dec.
		return pair.getCtgEnable() == 0 ? STR_HYPHEN : dec(pair.getCtgId());
	}

	public String getCtgUtilizationString(SJmoTrueCopyPairVolInfo pair) {
		// A CTG ID of 0 or more counts as in use, so ID 0 is a real group.
		return yesNo(pair.getICtgId() >= 0);
	}

	public String getCtgUtilizationString(SJmoUniversalReplicatorJnlGrpMirror mirror) {
		// For mirrors, the getCtGrp flag decides rather than the ID.
		return yesNo(mirror.getCtGrp() != 0);
	}

	public String getCtgIdString(SJmoUniversalReplicatorJnlGrpMirror mirror) {
		return mirror.getCtGrp() == 0 ? STR_HYPHEN : dec(mirror.getCtGrpId());
	}

	public String getSsidString(SJmoTrueCopyPairVolInfo pair) {
		return hex(pair.getIPairSSID(), 4);
	}

	public String getSsidString(SJmoRemoteReplicationMCUInfo mcu) {
		return hex(mcu.getISSID(), 4);
	}

	public String getSsidString(SJmoRemoteReplicationRCUInfo rcu) {
		// SSIDs are joined in array order, each as 4 hex digits.
		int[] ssids = rcu.getISSID();
		if (ssids == null || ssids.length == 0) {
			return STR_HYPHEN;
		}
		StringBuilder buf = new StringBuilder();
		// The count is bounded by both the array length and getINumofSSID. Example: an array of 4
		// with a count of 2 shows the first two, joined by ", "; a count of 0 shows "-".
		for (int i = 0; i < ssids.length && i < rcu.getINumofSSID(); i++) {
			if (buf.length() > 0) {
				buf.append(", ");
			}
			buf.append(hex(ssids[i], 4));
		}
		return buf.length() == 0 ? STR_HYPHEN : buf.toString();
	}

	public String getSSIDString(SJctrRemoteConnectionSSIDInfo info) {
		return hex(info.getSSID(), 4);
	}

	public String getSSBTransferString(SJmoTrueCopyPairVolInfo pair, int value) {
		return enableDisable(value != 0);
	}

	public String getPvolWriteString(int value, SJmoTrueCopyPairVolInfo pair) {
		return g(value != 0 ? "WRITE_ENABLED" : "WRITE_DISABLED");
	}

	public String getSvolWriteStringForTc(int value, SJmoTrueCopyPairVolInfo pair) {
		// A P-VOL always shows WRITE_DISABLED; an S-VOL shows WRITE_ENABLED only when value is
		// nonzero.
		return isPvol(pair) || value == 0 ? g("WRITE_DISABLED") : g("WRITE_ENABLED");
	}

	public String getSvolWriteStringForUr(int value, int status) {
		// A UR S-VOL shows as writable only when value is nonzero and the status is PSUS or SSWS;
		// any other status shows disabled whatever value holds.
		return value != 0 && (status == STS_PSUS || status == STS_SSWS) ? g("WRITE_ENABLED") : g("WRITE_DISABLED");
	}

	public String getSecondaryVolumeWritten(RMCPget1PairDetail pair) {
		// Reads the RMI field iSSWS directly; nonzero means YES.
		return yesNo(pair.iSSWS != 0);
	}

	public String getSecondaryVolumeWritten(HURget1PairDetail pair) {
		// For UR, the RMI detail's status being STS_SSWS decides.
		return yesNo(pair.status == STS_SSWS);
	}

	public String getErrorLevelString(SJmoUniversalReplicatorPairVolInfo pair) {
		return g(pair.getErrLv() != 0 ? "MIRROR" : "LU");
	}

	public String getCfwString(SJmoUniversalReplicatorPairVolInfo pair) {
		return g(pair.getCFW() != 0 ? "CFW_COPY" : "CFW_PRIMARY_ONLY");
	}

	public String getTimerTypeString(int timerKind) {
		// 0, 1 and 2 match TIMER_KIND_SYSTEM, TIMER_KIND_LOCAL and TIMER_KIND_NONE; any other
		// value shows "-".
		switch (timerKind) {
		case 0:
			return g("SYSTEM");
		case 1:
			return g("LOCAL");
		case 2:
			return g("NONE");
		default:
			return STR_HYPHEN;
		}
	}

	public String getTimerTypeString(SJmoUniversalReplicatorJnlGrp jnl) {
		return getTimerTypeString(jnl.getTimerKind());
	}

	public String getTimerTypeString(SJmoUniversalReplicatorPairVolInfo pair, int timerKind) {
		// Open pairs always show "-"; timerKind is read only for mainframe pairs.
		return isOpen(pair) ? STR_HYPHEN : getTimerTypeString(timerKind);
	}

	public String getDeleteModeString(int mode) {
		return g(mode != 0 ? "FORCE" : "NORMAL");
	}

	public static int getDeleteModeFromUrPairVolInfo(SJmoUniversalReplicatorPairVolInfo pair) {
		// Pairs in PSUE or PFUS get mode 1, which getDeleteModeString shows as FORCE. All others
		// get 0, shown as NORMAL.
		return pair.getPairStatus() == STS_PSUE || pair.getPairStatus() == STS_PFUS ? 1 : 0;
	}

	public String getSplitModeString(int mode) {
		// Nonzero is FLUSH and 0 is PURGE.
		return g(mode != 0 ? "FLUSH" : "PURGE");
	}

	public String getReverseResyncStr(int value) {
		return yesNo(value != 0);
	}

	public String getInitialCopyTypeString(SJctrCreateTrueCopyPairVolInfo pair) {
		return initCopyType(pair.getInitCopyType());
	}

	public String getInitialCopyTypeString(SJctrCreateUniversalReplicatorPairVolInfo pair) {
		return initCopyType(pair.getInitCopyType());
	}

	private String initCopyType(int type) {
		// 0, 1 and 2 are entire volume, none and delta; any other value shows "-".
		switch (type) {
		case 0:
			return g("ENTIRE_VOLUME");
		case 1:
			return g("NONE");
		case 2:
			return g("DELTA");
		default:
			return STR_HYPHEN;
		}
	}

	public String getOptStatusString(SJctrEditRemoteFuncSwitchInfo info) {
		return enableDisable(info.isFuncSwStatus());
	}

	// ---- ペアの相手

	public String getTcModelSerialString(SJmoTrueCopyPairVolInfo pair) {
		// The remote system shows as "<model text> / <serial>", built by getModelSNoString.
		return getModelSNoString(pair.getIPairControllerID(), pair.getStrPairSN());
	}

	public String getUrModelSerialString(SJmoUniversalReplicatorPairVolInfo pair) {
		return getModelSNoString(pair.getModelId(), pair.getPairSN());
	}

	public String getVssModelSNString(SJmoTrueCopyPairVolInfo pair) {
		// Virtual information applies only when the flag is nonzero; otherwise "-" is shown.
		if (pair.getIVirtualVolEnable() == 0) {
			return STR_HYPHEN;
		}
		return getModelSNoString(pair.getIVirtualDKCModelID(), pair.getStrVirtualDKCSN());
	}

	public String getVssModelSNString(SJmoUniversalReplicatorPairVolInfo pair) {
		if (pair.getIVirtualVolEnable() == 0) {
			return STR_HYPHEN;
		}
		return getModelSNoString(pair.getIVirtualDKCModelID(), pair.getStrVirtualDKCSN());
	}

	public String getVirtualPairLDEVString(SJmoTrueCopyPairVolInfo pair, SJctrLdevUtility ldevUtil) {
		if (pair.getIVirtualVolEnable() == 0) {
			return STR_HYPHEN;
		}
		// convertToLdevIndexFromInt splits the int LDEV number into LDKC, CU and LDEV bytes before
		// display.
		return ldevUtil.toLdevDisplay(convertToLdevIndexFromInt(pair.getIVirtualPairLDEV()));
	}

	public String getVirtualPairLDEVString(SJmoUniversalReplicatorPairVolInfo pair, SJctrLdevUtility ldevUtil) {
		if (pair.getIVirtualVolEnable() == 0) {
			return STR_HYPHEN;
		}
		// UR reads getIVirtualLDEV, whereas TC reads getIVirtualPairLDEV.
		return ldevUtil.toLdevDisplay(convertToLdevIndexFromInt(pair.getIVirtualLDEV()));
	}

	public String getPortNameString(SJmoTrueCopyPairVolInfo pair) {
		SJmoLuIndex lu = pair.getPairLU();
		// Port, host group and LUN exist only for open pairs with a remote LU, so mainframe pairs
		// always show "-".
		return lu == null || !isOpen(pair) ? STR_HYPHEN : toPortName(lu.getSPort());
	}

	public String getUrPortNameString(SJmoUniversalReplicatorPairVolInfo pair) {
		// The remote side's path is chosen: a local P-VOL shows the S-VOL path, and anything else
		// shows the P-VOL path.
		SJmoRemoteReplicationLuPath path = isPvol(pair) ? pair.getSVolLuPath() : pair.getPVolLuPath();
		return path == null || path.getLuPath() == null || !isOpen(pair) ? STR_HYPHEN
				: toPortName(path.getLuPath().getSPort());
	}

	public String getHgIdString(SJmoTrueCopyPairVolInfo pair) {
		SJmoLuIndex lu = pair.getPairLU();
		// Host group IDs show as 2 hex digits; a negative ID shows "-".
		return lu == null || !isOpen(pair) ? STR_HYPHEN : hex(lu.getSHostGroup(), 2);
	}

	public String getUrHgIdString(SJmoUniversalReplicatorPairVolInfo pair) {
		SJmoRemoteReplicationLuPath path = isPvol(pair) ? pair.getSVolLuPath() : pair.getPVolLuPath();
		return path == null || path.getLuPath() == null || !isOpen(pair) ? STR_HYPHEN
				: hex(path.getLuPath().getSHostGroup(), 2);
	}

	private static String lunString(int lun, boolean dec) {
		// dec selects decimal or 4-digit hex through SJctrComUtility.toHexString, and a negative
		// LUN shows "-". Example: LUN 18 shows as "18" in decimal mode and as the hex form of 0x12
		// otherwise.
		return lun < 0 ? STR_HYPHEN : (dec ? Integer.toString(lun) : SJctrComUtility.toHexString(lun, 4, true));
	}

	public String getLunIdString(SJmoTrueCopyPairVolInfo pair, boolean dec) {
		SJmoLuIndex lu = pair.getPairLU();
		return lu == null || !isOpen(pair) ? STR_HYPHEN : lunString(lu.getILUN(), dec);
	}

	public String getUrLunIdString(SJmoUniversalReplicatorPairVolInfo pair, boolean dec) {
		SJmoRemoteReplicationLuPath path = isPvol(pair) ? pair.getSVolLuPath() : pair.getPVolLuPath();
		return path == null || path.getLuPath() == null || !isOpen(pair) ? STR_HYPHEN
				: lunString(path.getLuPath().getILUN(), dec);
	}

	public String getTcPathGrpIdString(SJmoTrueCopyPairVolInfo pair) {
		// The TC path group shown is the pair's remote CU ID field.
		return dec(pair.getIPairRCUID());
	}

	public String getUrPathGroupIdString(SJmoUniversalReplicatorPairVolInfo pair) {
		// Shown only when the path ID flag is set.
		return pair.getPathIDEnable() == 0 ? STR_HYPHEN : dec(pair.getPathID());
	}

	public String getLocalJnlIdString(SJmoUniversalReplicatorPairVolInfo pair) {
		return getJnlIdString(pair.getMJnlGrpId());
	}

	public String getRemoteJnlIdString(SJmoUniversalReplicatorPairVolInfo pair) {
		return getJnlIdString(pair.getRJnlGrpId());
	}

	public static int getJnlIdFromPair(SJmoUniversalReplicatorPairVolInfo pair) {
		// A UR pair's journal comes from getMJnlGrpId, the same field getLocalJnlIdString shows.
		return pair.getMJnlGrpId();
	}

	public static SJmoMirrorIndex getMirrorIndexFromPair(SJmoUniversalReplicatorPairVolInfo pair) {
		// The new index holds only the journal and mirror IDs, which is enough to find the mirror
		// through the journal manager.
		SJmoMirrorIndex mirror = new SJmoMirrorIndex();
		mirror.setIJnlGroupId(pair.getMJnlGrpId());
		mirror.setIMirrorId(pair.getMirrorId());
		return mirror;
	}

	public static List<SJmoMirrorIndex> getMirrorsListFromPair(List<? extends SJmoUniversalReplicatorPairVolInfo> pairs) {
		List<SJmoMirrorIndex> ret = new ArrayList<SJmoMirrorIndex>();
		Set<Integer> seen = new HashSet<Integer>();
		if (pairs != null) {
			for (SJmoUniversalReplicatorPairVolInfo pair : pairs) {
				SJmoMirrorIndex mirror = getMirrorIndexFromPair(pair);
				// Pairs are reduced to distinct mirrors by the index's getIndex value, keeping the
				// first one seen, and then sorted in the index's own order. Example: pairs on
				// journal 1 mirror 0, journal 1 mirror 0 and journal 2 mirror 1 give two mirrors.
				if (seen.add(mirror.getIndex())) {
					ret.add(mirror);
				}
			}
		}
		Collections.sort(ret);
		return ret;
	}

	// ---- ジャーナル

	public String getJnlIdString(int jnlId) {
		// Journal IDs show as 3 hex digits; a negative ID shows "-".
		return hex(jnlId, 3);
	}

	public String getJnlIdString(SJmoJnlGroupIndex jnl) {
		return getJnlIdString(jnl.getIJnlGroupId());
	}

	public String getJnlIdString(SJmoUniversalReplicatorJnlGrp jnl) {
		return getJnlIdString(jnl.getIJnlGroupId());
	}

	public String getJnlIdString(SJmoUniversalReplicatorJnlGrpMirror mirror) {
		return getJnlIdString(mirror.getIJnlGroupId());
	}

	public String getNewJnlStr(int jnlId) {
		return getJnlIdString(jnlId);
	}

	public String getPairJnlIdString(SJmoUniversalReplicatorJnlGrpMirror mirror) {
		// Initial mirrors have no partner journal and show "-".
		return mirror.getAttribute() == ATTR_INITIAL ? STR_HYPHEN : getJnlIdString(mirror.getPairJnlGrpId());
	}

	public static String getMirrorIdString(int mirrorId) {
		// Mirror IDs show in decimal; a negative ID shows "-".
		return dec(mirrorId);
	}

	public String getMirrorIdString(SJmoUniversalReplicatorJnlGrpMirror mirror) {
		return getMirrorIdString(mirror.getMirrorId());
	}

	public String getMirrorIdString(SJmoUniversalReplicatorPairVolInfo pair) {
		return getMirrorIdString(pair.getMirrorId());
	}

	private String attributeString(int attribute) {
		// Journals, mirrors and EXCTGs share these attribute codes and labels.
		switch (attribute) {
		case ATTR_INITIAL:
			return g("INITIAL");
		case ATTR_MASTER:
			return g("MASTER");
		case ATTR_RESTORE:
			return g("RESTORE");
		default:
			return STR_UNKNOWN;
		}
	}

	public String getAttributeString(SJmoUniversalReplicatorJnlGrp jnl) {
		return attributeString(jnl.getAttribute());
	}

	public String getAttributeString(SJmoUniversalReplicatorJnlGrpMirror mirror) {
		return attributeString(mirror.getAttribute());
	}

	public String getMirrorStatusString(SJmoUniversalReplicatorJnlGrpMirror mirror) {
		// Each mirror state has one guidance key. The unnamed code 2 and any other value show
		// STR_UNKNOWN.
		switch (mirror.getStatus()) {
		case MIRROR_INITIAL:
			return g("INITIAL");
		case MIRROR_ACTIVE:
			return g("ACTIVE");
		case MIRROR_HALTING:
			return g("HALTING");
		case MIRROR_HALT:
			return g("HALT");
		case MIRROR_STOPPING:
			return g("STOPPING");
		case MIRROR_STOPPED:
			return g("STOPPED");
		case MIRROR_HOLD:
			return g("HOLD");
		case MIRROR_HOLDING:
			return g("HOLDING");
		case MIRROR_HOLD_FAILURE:
			return g("HOLD_FAILURE");
		default:
			return STR_UNKNOWN;
		}
	}

	public static int getMirrorStatusIconId(SJmoUniversalReplicatorJnlGrpMirror mirror) {
		// Only HOLD_FAILURE is an error, and transitional and stopped states warn. INITIAL, ACTIVE
		// and any unknown code show the normal icon.
		switch (mirror.getStatus()) {
		case MIRROR_HOLD_FAILURE:
			return ICON_ERROR;
		case MIRROR_HALTING:
		case MIRROR_HALT:
		case MIRROR_STOPPING:
		case MIRROR_STOPPED:
		case MIRROR_HOLD:
		case MIRROR_HOLDING:
			return ICON_WARNING;
		default:
			return ICON_NORMAL;
		}
	}

	/**
	 * ミラーの位置(マスタは正、リストアは副)。
	 */
	public static int getMirrorPosition(SJmoUniversalReplicatorJnlGrpMirror mirror) {
		// Master mirrors are on the primary side and restore mirrors on the secondary side;
		// initial mirrors are unknown.
		switch (mirror.getAttribute()) {
		case ATTR_MASTER:
			return PAIR_POS_PRIMARY;
		case ATTR_RESTORE:
			return PAIR_POS_SECONDARY;
		default:
			return PAIR_POS_UNKNOWN;
		}
	}

	public static boolean isDisableStatusForDispPathWatchTime(SJmoUniversalReplicatorJnlGrpMirror mirror) {
		// Initial mirrors show "-" in both path watch columns.
		return mirror.getStatus() == MIRROR_INITIAL;
	}

	public String getMirrorModelSerialString(SJmoUniversalReplicatorJnlGrpMirror mirror) {
		// Initial mirrors have no partner system and show "-".
		return mirror.getAttribute() == ATTR_INITIAL ? STR_HYPHEN
				: getModelSNoString(mirror.getModelId(), mirror.getPairSN());
	}

	public String getPathGroupIdString(SJmoUniversalReplicatorJnlGrpMirror mirror) {
		// Only the first path group ID in the list is shown.
		return mirror.getAttribute() == ATTR_INITIAL || mirror.getPathIdList() == null || mirror.getPathIdList().isEmpty()
				? STR_HYPHEN : dec(mirror.getPathIdList().get(0));
	}

	public String getCopyPaceString(SJmoUniversalReplicatorJnlGrpMirror mirror) {
		return dec(mirror.getUcPath());
	}

	public String getTransferSpeedString(SJmoUniversalReplicatorJnlGrpMirror mirror) {
		// A zero or negative speed shows "-"; otherwise "<n> Mbps" is shown.
		return mirror.getLineSpeed() <= 0 ? STR_HYPHEN : mirror.getLineSpeed() + " Mbps";
	}

	public String getDeltaResyncFailureString(SJmoUniversalReplicatorJnlGrpMirror mirror) {
		// A nonzero failure value means NO_COPY.
		return g(mirror.getFailure() != 0 ? "NO_COPY" : "ENTIRE_COPY");
	}

	public String getPathWatchTimeString(SJmoUniversalReplicatorJnlGrpMirror mirror) {
		// The value is followed by a space and the MIN guidance text.
		return isDisableStatusForDispPathWatchTime(mirror) ? STR_HYPHEN : mirror.getPathBlockWatchTime() + " " + g("MIN");
	}

	public String getPathWatchTimeTranString(SJmoUniversalReplicatorJnlGrpMirror mirror) {
		return isDisableStatusForDispPathWatchTime(mirror) ? STR_HYPHEN : yesNo(mirror.getForward() != 0);
	}

	public String getResyncModeString(SJmoUniversalReplicatorJnlGrpMirror mirror) {
		return g(mirror.getDelta() != 0 ? "DELTA" : "NORMAL");
	}

	public String getSuperDkcString(SJmoUniversalReplicatorJnlGrpMirror mirror) {
		// Shown only for mirrors in an EXCTG, where the supervisor flag decides YES or NO.
		return mirror.isBelongToEXCTG() ? yesNo(mirror.isSuperVisor()) : STR_HYPHEN;
	}

	public String getNumOfDataVolsSerialString(SJmoUniversalReplicatorJnlGrpMirror mirror) {
		return dec(mirror.getNumOfDataVols());
	}

	public String getRemComDeviceString(SJmoUniversalReplicatorJnlGrpMirror mirror, SJmoUniversalReplicatorJnlGrp jnl,
			SJctrLdevUtility ldevUtil) {
		// Only the mirror's own device number is used.
		return getExctgRemComDevString(mirror.getRcmdDev(), ldevUtil);
	}

	public static String getExctgRemComDevString(int rcmdDev, SJctrLdevUtility ldevUtil) {
		// Zero or a negative value means no device. A positive number is split by
		// convertToLdevIndexFromInt and formatted by the LDEV utility.
		return rcmdDev <= 0 ? STR_HYPHEN : ldevUtil.toLdevDisplay(convertToLdevIndexFromInt(rcmdDev));
	}

	public String getNumOfDataVolString(SJmoUniversalReplicatorJnlGrp jnl) {
		// The journal's data volume count is the sum over its mirrors, with negative counts taken
		// as 0. Example: mirrors reporting 3, -1 and 2 give "5".
		int num = 0;
		if (jnl.getMirrors() != null) {
			for (SJmoUniversalReplicatorJnlGrpMirror mirror : jnl.getMirrors()) {
				num += Math.max(mirror.getNumOfDataVols(), 0);
			}
		}
		return Integer.toString(num);
	}

	public String getNumOfJournalVolString(SJmoUniversalReplicatorJnlGrp jnl) {
		// Counts journal and reserve volumes together.
		return jnl.getJnlVols() == null ? "0" : Integer.toString(jnl.getJnlVols().size());
	}

	public String getJournalTypeString(SJmoUniversalReplicatorJnlGrp jnl) {
		return g(checkJnltypeForJnlInfo(jnl) == JNL_TYPE_OPEN ? "OPEN" : "MAINFRAME");
	}

	public String getCacheModeString(SJmoUniversalReplicatorJnlGrp jnl, boolean create) {
		return enableDisable(jnl.getActionMode() != 0);
	}

	public String getCacheModeString(SJmoUniversalReplicatorJnlGrp jnl) {
		return getCacheModeString(jnl, false);
	}

	public String getInflowControlString(SJmoUniversalReplicatorJnlGrp jnl, boolean create) {
		return enableDisable(jnl.getIoDelay() != 0);
	}

	public String getInflowControlString(SJmoUniversalReplicatorJnlGrp jnl) {
		return getInflowControlString(jnl, false);
	}

	public String getDataOverflowWatchString(SJmoUniversalReplicatorJnlGrp jnl) {
		// A negative watch time shows "-"; otherwise the seconds are followed by the SEC label.
		return jnl.getDataOverFlowWatch() < 0 ? STR_HYPHEN : jnl.getDataOverFlowWatch() + " " + g("SEC");
	}

	public String getMpBladeIdString(SJmoUniversalReplicatorJnlGrp jnl) {
		// Only the low 8 bits of the owner value are shown, as 2 hex digits. For example, an owner
		// of 0x1A3 shows the hex form of 0xA3.
		return SJctrComUtility.toHexString(jnl.getOwner() & 0xff, 2, true);
	}

	public String getMaximumCopyActivitiesString(SJmoUniversalReplicatorJnlGrp jnl) {
		return dec(jnl.getNumOfHdevs());
	}

	public String getJnlEncryptionString(SJmoUniversalReplicatorJnlGrp jnl) {
		// a journal the local system doesn't hold (the column of a pair asks for the remote journal) is null
		switch (jnl == null ? -1 : jnl.getIEncrypt()) {
		// 0, 1 and 2 map to disabled, enabled and mixed. -1 from a null journal and any other
		// value show "-".
		case 0:
			return g("DISABLED");
		case 1:
			return g("ENABLED");
		case 2:
			return g("MIXED");
		default:
			return STR_HYPHEN;
		}
	}

	public String getLocalEncryptedStr(SJmoLdevDetail ldev) {
		// The LDEV's encryption flag decides.
		return enableDisable(ldev.getbEncryptKey());
	}

	/**
	 * ジャーナルの容量(ジャーナルボリュームの合計)。
	 */
	public String getJournalCapacityString(SJmoUniversalReplicatorJnlGrp jnl, List<?> ldevList,
			SJctrCapacityUtility capa, SJctrCapacityUtility.UNIT unit) {
		long block = 0;
		// Without journal volumes or an LDEV list, the capacity is 0.
		if (jnl.getJnlVols() != null && ldevList != null) {
			// LDEV details are indexed by LDEV number for lookup. A later entry with the same
			// number replaces an earlier one, and non-detail elements are ignored.
			Map<Integer, SJmoLdevDetail> byIndex = new HashMap<Integer, SJmoLdevDetail>();
			for (Object each : ldevList) {
				if (each instanceof SJmoLdevDetail) {
					byIndex.put(((SJmoLdevDetail) each).getIndex(), (SJmoLdevDetail) each);
				}
			}
			for (SJmoLdevIndex vol : jnl.getJnlVols()) {
				SJmoLdevDetail ldev = vol == null ? null : byIndex.get(vol.getIndex());
				if (ldev != null) {
					// Each journal volume found adds its LBA size; volumes missing from the list
					// add nothing.
					block += ldev.getLLDEVLBASize();
				}
			}
		}
		// A null unit lets the capacity utility choose one for the total, and that same unit then
		// drives both the number and its label.
		SJctrCapacityUtility.UNIT u = unit == null ? capa.getUnit(block) : unit;
		return capa.toString(block, u) + " " + capa.getUnitString(u);
	}

	public String getJournalCapacityString(SJmoUniversalReplicatorJnlGrp jnl, List<?> ldevList,
			SJctrCapacityUtility capa) {
		return getJournalCapacityString(jnl, ldevList, capa, null);
	}

	/**
	 * ジャーナルのデータボリューム容量(ミラーのデータボリューム容量の合計)。
	 */
	public String getDataCapacityString(SJmoUniversalReplicatorJnlGrp jnl, SJctrCapacityUtility capa,
			SJctrCapacityUtility.UNIT unit) {
		long block = 0;
		// The data capacity is the sum of the mirrors' data volume capacities, with negatives
		// counted as 0. unit is used as given.
		if (jnl.getMirrors() != null) {
			for (SJmoUniversalReplicatorJnlGrpMirror mirror : jnl.getMirrors()) {
				block += Math.max(mirror.getDataVolCapa(), 0);
			}
		}
		return capa.toString(block, unit) + " " + capa.getUnitString(unit);
	}

	public String getDataCapacityString(SJmoUniversalReplicatorJnlGrpMirror mirror, SJmoUniversalReplicatorJnlGrp jnl,
			SJctrCapacityUtility capa, SJctrCapacityUtility.UNIT unit) {
		// Initial mirrors have no data volumes and show "-".
		if (mirror.getAttribute() == ATTR_INITIAL) {
			return STR_HYPHEN;
		}
		return capa.toString(Math.max(mirror.getDataVolCapa(), 0), unit) + " " + capa.getUnitString(unit);
	}

	/**
	 * ユーザが操作できるジャーナル数と上限 "数 (最大 N)"。
	 */
	public static String getAuthorizedMaxJnlNumString(SJmoUniversalReplicatorJnlGrpMgr mgr,
			SJctrResourceGroupUtility rsgUtil) {
		int num = 0;
		if (mgr != null && mgr.getJnlGroupList() != null) {
			for (SJmoUniversalReplicatorJnlGrp jnl : mgr.getJnlGroupList()) {
				// With no resource group utility, every non-null journal counts; otherwise only
				// journals whose first journal volume is operable count.
				if (jnl != null && (rsgUtil == null || hasTopJnlVolRs(jnl, rsgUtil))) {
					num++;
				}
			}
		}
		// Shown as "<count> / 256". Example: 3 journals, one of them not operable, give "2 / 256".
		return num + " / " + MAX_JNL_NUM;
	}

	public String getMaxAllowedString(String value) {
		// The MAX_ALLOWED guidance text is added in parentheses after value.
		return value + " (" + g("MAX_ALLOWED") + ")";
	}

	// ---- EXCTG

	public String getExctgIdString(SJmoUniversalReplicatorJnlGrpMirror mirror) {
		// Only mirrors in an EXCTG show the supervisor EXCTG ID.
		return mirror.isBelongToEXCTG() ? dec(mirror.getSvEXCTGrpId()) : STR_HYPHEN;
	}

	public String getExctgAttribute(SJmoUniversalReplicatorEXCTG ctg) {
		return attributeString(ctg.getAttribute());
	}

	public static boolean isAddExctgAttribute(SJmoUniversalReplicatorEXCTG ctg) {
		// True for every attribute except ATTR_RESTORE.
		return ctg.getAttribute() != ATTR_RESTORE;
	}

	public String getExctgAssignedMirrorIdString(SJmoUniversalReplicatorEXCTG ctg) {
		// A TreeSet drops repeated mirror IDs and sorts the rest. Example: journals on mirrors 2,
		// 0 and 2 show "0, 2".
		Set<Integer> mirrors = new java.util.TreeSet<Integer>();
		if (ctg.getJnlGrpList() != null) {
			for (SJmoUniversalReplicatorEXCTGJnlGrp jnl : ctg.getJnlGrpList()) {
				mirrors.add(jnl.getMirrorId());
			}
		}
		if (mirrors.isEmpty()) {
			return STR_HYPHEN;
		}
		StringBuilder buf = new StringBuilder();
		for (Integer m : mirrors) {
			if (buf.length() > 0) {
				buf.append(", ");
			}
			buf.append(m);
		}
		return buf.toString();
	}

	public String getExctgJournalsNumString(SJmoUniversalReplicatorEXCTG ctg) {
		// Each journal entry counts once, even when several come from one storage system.
		return ctg.getJnlGrpList() == null ? "0" : Integer.toString(ctg.getJnlGrpList().size());
	}

	public String getExctgStorageSystemNumString(SJmoUniversalReplicatorEXCTG ctg) {
		// Counts distinct storage systems, by model and serial, after grouping.
		return Integer.toString(getEXCTGJournalsStorageSystemUnit(ctg).size());
	}

	/**
	 * EXCTG のジャーナルをストレージシステム(製番)ごとにまとめます(製番順)。
	 */
	public static List<SJctrEXCTGJournalsStorageSystemUnitInfo> getEXCTGJournalsStorageSystemUnit(
			SJmoUniversalReplicatorEXCTG ctg) {
		List<SJctrEXCTGJournalsStorageSystemUnitInfo> ret = new ArrayList<SJctrEXCTGJournalsStorageSystemUnitInfo>();
		if (ctg == null || ctg.getJnlGrpList() == null) {
			return ret;
		}
		for (SJmoUniversalReplicatorEXCTGJnlGrp jnl : ctg.getJnlGrpList()) {
			// Null entries are skipped and do not count.
			if (jnl == null) {
				continue;
			}
			SJctrEXCTGJournalsStorageSystemUnitInfo found = null;
			// A linear search looks for an existing group with the same model and serial.
			for (SJctrEXCTGJournalsStorageSystemUnitInfo unit : ret) {
				if (unit.isSameStorageSystem(jnl.getModelId(), jnl.getSN())) {
					found = unit;
					break;
				}
			}
			if (found == null) {
				// A new group starts with a count of 1 and the remote command device of the first
				// journal seen for that system. Later journals of the same system only call
				// addJournal.
				ret.add(new SJctrEXCTGJournalsStorageSystemUnitInfo(jnl.getModelId(), jnl.getSN(), jnl.getRcmdDev(), 1));
			} else {
				found.addJournal();
			}
		}
		Collections.sort(ret);
		return ret;
	}

	public String getExctgConsistencyTimeString(SJmoUniversalReplicatorEXCTG ctg) {
		// A null consistency time shows "-". A new formatter per call means no SimpleDateFormat is
		// shared between threads; the class is not thread-safe.
		return ctg.getCt() == null ? STR_HYPHEN : new SimpleDateFormat(DISP_TIME_FORMAT).format(ctg.getCt());
	}

	public String getExctgMirrorIdString(SJmoUniversalReplicatorEXCTGJnlGrp jnl) {
		return getMirrorIdString(jnl.getMirrorId());
	}

	public String getExctgMirrorStatusString(SJmoUniversalReplicatorEXCTGJnlGrp jnl) {
		// A temporary mirror carries the journal's status so the mirror status labels can be
		// reused; the status is therefore read with the mirror codes.
		SJmoUniversalReplicatorJnlGrpMirror mirror = new SJmoUniversalReplicatorJnlGrpMirror();
		mirror.setStatus(jnl.getJnlGrpStatus());
		return getMirrorStatusString(mirror);
	}

	public boolean isUsedStorageSystemFromExctgJnl(int modelId, String serial, SJmoUniversalReplicatorEXCTGJnlGrp jnl) {
		// A null serial never matches.
		return jnl.getModelId() == modelId && serial != null && serial.equals(jnl.getSN());
	}

	public static boolean isExctgUsed(List<? extends SJmoUniversalReplicatorEXCTG> ctgs) {
		if (ctgs == null) {
			return false;
		}
		for (SJmoUniversalReplicatorEXCTG ctg : ctgs) {
			// One EXCTG with a nonzero used value is enough to return true.
			if (ctg.getUsed() != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 拡張コンシステンシーグループが有効か: EXCTG はコンシステンシーが 0 でないこと、ジャーナルは
	 * EXCTG に属するミラーを持つこと。
	 */
	public static boolean isExctgValid(List<?> items) {
		// The list may mix EXCTGs and journals. Empty input and any other element type give false.
		if (items == null || items.isEmpty()) {
			return false;
		}
		for (Object each : items) {
			if (each instanceof SJmoUniversalReplicatorEXCTG) {
				// An EXCTG with consistency 0 is invalid.
				if (((SJmoUniversalReplicatorEXCTG) each).getConsistency() == 0) {
					return false;
				}
			} else if (each instanceof SJmoUniversalReplicatorJnlGrp) {
				boolean belong = false;
				List<SJmoUniversalReplicatorJnlGrpMirror> mirrors = ((SJmoUniversalReplicatorJnlGrp) each).getMirrors();
				if (mirrors != null) {
					for (SJmoUniversalReplicatorJnlGrpMirror mirror : mirrors) {
						// A journal is valid if at least one non-null mirror belongs to an EXCTG,
						// so a journal with no mirrors is invalid.
						belong |= mirror != null && mirror.isBelongToEXCTG();
					}
				}
				if (!belong) {
					return false;
				}
			} else {
				return false;
			}
		}
		return true;
	}

	// ---- リモート接続

	public String getModelSNoString(int modelId, String serial) {
		// The model label comes from the guidance key "MODEL_" plus the ID, and a null or empty
		// serial shows "-". Example: model 7 and serial "12345" show the MODEL_7 text, then " / ",
		// then "12345".
		String model = g(getModelGuidancekey(modelId));
		return model + " / " + (serial == null || serial.length() == 0 ? STR_HYPHEN : serial);
	}

	public String getModelSNoString(SJmoRemoteReplicationCUInfo cu) {
		return getModelSNoString(cu.getIControllerID(), cu.getStrSN());
	}

	public String getModelSNoString(SJmoRemoteReplicationRCUInfo rcu) {
		return getModelSNoString(rcu.getIControllerID(), rcu.getStrSN());
	}

	public String getModelSNoString(SJmoSubsystemInfo subsys) {
		// The local model ID is derived from the product name, and the serial is read from
		// getDKCSNAddString.
		return getModelSNoString(getModelIDfromSubsysInfo(subsys), subsys.getDKCSNAddString());
	}

	/**
	 * モデル ID の表示名のガイダンスキー("MODEL_" + ID)。
	 */
	public String getModelGuidancekey(int modelId) {
		// getModelNameString builds the same key, so the two must change together.
		return "MODEL_" + modelId;
	}

	public static String getModelNameString(int modelId, SJctrComUtility util) {
		return util.getGuidance("MODEL_" + modelId);
	}

	/**
	 * 装置のモデル ID。製品名の数字部分(無い場合は 0)です。
	 */
	public int getModelIDfromSubsysInfo(SJmoSubsystemInfo subsys) {
		// A null product name gives model 0.
		String name = subsys.getDKCProductName();
		if (name == null) {
			return 0;
		}
		// All non-digits are removed and at most the first 6 digits are kept, so the value stays
		// within int range. Example: "AB-12 345X" gives "12345" and so 12345; a name with no
		// digits gives "" and parseIntOr returns 0.
		String digits = name.replaceAll("[^0-9]", "");
		return parseIntOr(digits.length() > 6 ? digits.substring(0, 6) : digits, 0);
	}

	/**
	 * シリアル番号を 0 埋めした文字列(長さは製番の文字列に合わせて 5 桁または 6 桁)。
	 */
	public String toPaddingZeroSerialNumber(int serial, String format) {
		// The width follows the length of the serial text, with a floor of 5 and a cap of 10.
		// Example: format "123456" gives 6 digits, while null or "1234" gives 5.
		int len = format == null || format.length() < 5 ? 5 : format.length();
		return SJctrComUtility.toPaddingZeroString(serial, Math.min(len, 10));
	}

	public String getLocalCuString(SJmoRemoteReplicationCUInfo cu) {
		// The local CU shows as 2 hex digits; a negative value shows "-".
		return hex(cu.getSCUNo(), 2);
	}

	public String getLocalCuString(SJmoRemoteReplicationRCUInfo rcu) {
		return hex(rcu.getSCUNo(), 2);
	}

	public String getRemoteCuString(SJmoRemoteReplicationCUInfo cu) {
		// The same IRCUID field shows as the remote CU for per-CU connections (ICUFree 0) and, in
		// getPathGroupIdString, as the path group for system connections. The column that does not
		// apply shows "-".
		return cu.getICUFree() != 0 ? STR_HYPHEN : hex(cu.getIRCUID(), 2);
	}

	public String getRemoteCuString(SJmoRemoteReplicationRCUInfo rcu) {
		return rcu.getICUFree() != 0 ? STR_HYPHEN : hex(rcu.getIRCUID(), 2);
	}

	public String getPathGroupIdString(SJmoRemoteReplicationCUInfo cu) {
		return cu.getICUFree() != 0 ? hex(cu.getIRCUID(), 2) : STR_HYPHEN;
	}

	public String getPathGroupIdString(SJmoRemoteReplicationRCUInfo rcu) {
		return rcu.getICUFree() != 0 ? hex(rcu.getIRCUID(), 2) : STR_HYPHEN;
	}

	public String getConnectionTypeString(SJmoRemoteReplicationCUInfo cu) {
		// A nonzero ICUFree marks a system connection, and 0 a per-CU one.
		return g(cu.getICUFree() != 0 ? "SYSTEM" : "CU");
	}

	public String getConnectionTypeString(SJmoRemoteReplicationRCUInfo rcu) {
		// The cast selects the CU-info overload, so the RCU info must also be a CU info.
		return getConnectionTypeString((SJmoRemoteReplicationCUInfo) rcu);
	}

	public String getNumOfRemotePathsString(SJmoRemoteReplicationRCUInfo rcu) {
		return rcu.getPathInfoList() == null ? "0" : Integer.toString(rcu.getPathInfoList().size());
	}

	public String getMinNumOfPathsString(SJmoRemoteReplicationRCUInfo rcu) {
		// Without an RCU option, each option column shows "-".
		return rcu.getRCUOption() == null ? STR_HYPHEN : dec(rcu.getRCUOption().getINumofMimPath());
	}

	public String getRioMihTimeString(SJmoRemoteReplicationRCUInfo rcu) {
		return rcu.getRCUOption() == null ? STR_HYPHEN : rcu.getRCUOption().getIRIOMIHTime() + " " + g("SEC");
	}

	public String getRoundTripTimeString(SJmoRemoteReplicationRCUInfo rcu) {
		return rcu.getRCUOption() == null ? STR_HYPHEN : rcu.getRCUOption().getIRtTime() + " " + g("MSEC");
	}

	public String getFreezeOptionString(SJmoRemoteReplicationRCUInfo rcu, boolean create) {
		return rcu.getRCUOption() == null ? STR_HYPHEN : enableDisable(rcu.getRCUOption().getIFreezeOption() != 0);
	}

	public String getFreezeOptionString(SJmoRemoteReplicationRCUInfo rcu) {
		return getFreezeOptionString(rcu, false);
	}

	public String getRegisteredTimeString(SJmoRemoteReplicationRCUInfo rcu) {
		// Formatted with the display pattern in the JVM's default time zone; null shows "-".
		return rcu.getDaRegisterTime() == null ? STR_HYPHEN
				: new SimpleDateFormat(DISP_TIME_FORMAT).format(rcu.getDaRegisterTime());
	}

	public String getLastUpdateTimeString(SJmoRemoteReplicationRCUInfo rcu) {
		return rcu.getDaUpdateTime() == null ? STR_HYPHEN
				: new SimpleDateFormat(DISP_TIME_FORMAT).format(rcu.getDaUpdateTime());
	}

	/**
	 * 接続の状態。パスが 1 本でも正常でない場合は異常です。
	 */
	public String getRcuStatusString(SJmoRemoteReplicationRCUInfo rcu) {
		// Anything other than the normal icon, including a connection with no paths, shows FAILED.
		return g(getPathStatusIconId(rcu) == ICON_NORMAL ? "NORMAL" : "FAILED");
	}

	public static int getPathStatusIconId(SJmoRemoteReplicationRCUInfo rcu) {
		// No paths is an error. Any path with a nonzero status is a warning, and all paths at 0 is
		// normal.
		if (rcu.getPathInfoList() == null || rcu.getPathInfoList().isEmpty()) {
			return ICON_ERROR;
		}
		for (SJmoRemoteReplicationRCUPathInfo path : rcu.getPathInfoList()) {
			if (path.getIPathStatus() != 0) {
				return ICON_WARNING;
			}
		}
		return ICON_NORMAL;
	}

	public String getPathStatusString(SJmoRemoteReplicationRCUPathInfo path) {
		// 0 is the only normal path status.
		return g(path.getIPathStatus() == 0 ? "NORMAL" : "FAILED");
	}

	/**
	 * 接続のチャネル種別(パスのローカルポートの種別)。
	 */
	public String getChannelTypeString(List<SJmoPortDetail> ports, SJmoRemoteReplicationRCUInfo rcu) {
		// The type comes from the first path's local port alone. No paths, no port list or no
		// matching port shows "-".
		if (rcu.getPathInfoList() == null || rcu.getPathInfoList().isEmpty() || ports == null) {
			return STR_HYPHEN;
		}
		short portId = rcu.getPathInfoList().get(0).getSPort();
		for (SJmoPortDetail port : ports) {
			if (port.getSPort() == portId) {
				// The port utility decides between iSCSI and fibre for the matched port.
				return g(SJctrPortUtility.isIscsiPort(port) ? "ISCSI" : "FIBRE");
			}
		}
		return STR_HYPHEN;
	}

	public String getPortIdString(int side, SJmoRemoteReplicationRCUPathInfo path, SJmoRemoteReplicationRCUInfo rcu) {
		// Side 0 shows the local port and any other side the remote port, both as port names.
		return side == 0 ? toPortName(path.getSPort()) : toPortName(path.getIRCUPortNo());
	}

	public static short getLocalPortId(SJmoRemoteReplicationRCUPathInfo path, int index) {
		return path.getSPort();
	}

	public static long getRemotePortId(SJmoRemoteReplicationRCUPathInfo path, int index) {
		return path.getIRCUPortNo();
	}

	public static int getMaxCuNum(int modelId) {
		return MAX_CU_NUM;
	}

	public String getServiceSimString(SJmoTrueCopyCUOptionSystemInfo info) {
		// The three service SIM getters read different objects, and in each one nonzero means
		// REPORT.
		return g(info.getIServiceSIMReport() != 0 ? "REPORT" : "NOT_REPORT");
	}

	public String getServiceSimStringTc(SJmoRemoteReplicationCuOptionInfo info) {
		return g(info.getIRcUServiceSim() != 0 ? "REPORT" : "NOT_REPORT");
	}

	public String getServiceSimStringUr(SJctrUniversalReplicatorCuOptionInfo info) {
		return g(info.getServicesSim() != 0 ? "REPORT" : "NOT_REPORT");
	}

	public String getMaxInitCopyString(SJmoTrueCopyCUOptionSystemInfo info) {
		return dec(info.getIMaxInitCopy());
	}

	public String getMaxInitCopyStringHa(SJmoTrueCopyCUOptionSystemInfo info) {
		return dec(info.getIMaxInitCopyHA());
	}

	public String getMaxInitCopyString(SJmoRemoteReplicationCuOptionInfo info) {
		return dec(info.getIDefCopyMaxTrack());
	}

	public String getMaxInitCopyStringUr(SJctrUniversalReplicatorSystemInfo info) {
		return dec(info.getMaxInitCopyAct());
	}

	public String getPprcSupportString(SJmoRemoteReplicationCuOptionInfo info) {
		return yesNo(info.getIHostSupport() != 0);
	}

	// ---- 履歴

	public static boolean isValidCopyTime(SJctrRemoteHistoriesTcInfo info) {
		// A copy time counts as valid when it parses as "h:m:s", which decides whether it or "-"
		// is shown.
		return convHmsStringToLong(info.getCopyTime()) >= 0;
	}

	public static boolean isValidCopyTime(SJctrRemoteHistoriesUrInfo info) {
		return convHmsStringToLong(info.getCopyTime()) >= 0;
	}

	public String getCopyTimeString(SJctrRemoteHistoriesTcInfo info) {
		return isValidCopyTime(info) ? info.getCopyTime() : STR_HYPHEN;
	}

	public String getCopyTimeString(SJctrRemoteHistoriesUrInfo info) {
		return isValidCopyTime(info) ? info.getCopyTime() : STR_HYPHEN;
	}

	public String getStartedString(SJctrRemoteHistoriesTcInfo info) {
		// A null or empty start date shows "-"; otherwise the text is shown as it is.
		return info.getCopyStartDate() == null || info.getCopyStartDate().length() == 0 ? STR_HYPHEN
				: info.getCopyStartDate();
	}

	public String getDescriptionString(SJctrRemoteHistoriesTcInfo info) {
		// The operation code is appended to "TC_HISTORY_" to make the guidance key.
		return g("TC_HISTORY_" + info.getOperation());
	}

	public String getLocalProvisioningTypeString(SJctrRemoteHistoriesBaseInfo info) {
		// Provisioning types are shown as given; only null becomes "-".
		return info.getLocalProvType() == null ? STR_HYPHEN : info.getLocalProvType();
	}

	public String getRemoteProvisioningTypeString(SJctrRemoteHistoriesBaseInfo info) {
		return info.getRemoteProvType() == null ? STR_HYPHEN : info.getRemoteProvType();
	}

	public String getT10PIString(SJmoLdevDetail ldev) {
		return enableDisable(ldev.getBT10pi());
	}

	/**
	 * 残り同期率の表示(未対応/対象外は "-")。
	 */
	public String getTcSyncrateString(SJctrViewPairSyncRateTcTcmfInfo info) {
		// TC sync rates show "-" when unsupported or negative, while UR rates show "-" only when
		// negative.
		return !info.isSyncRateSupported() || info.getSyncRate() < 0 ? STR_HYPHEN : info.getSyncRate() + "%";
	}

	public String getUrSyncrateString(SJctrViewPairSyncRateUrUrmfInfo info) {
		return info.getSyncRate() < 0 ? STR_HYPHEN : info.getSyncRate() + "%";
	}

	public static boolean isEffectiveStatusViewSyncRate(SJctrViewPairSyncRateTcTcmfInfo info, int status) {
		// The rate counts as meaningful only for COPY, PAIR, PSUS and PSUE; info is not read.
		return status == STS_COPY || status == STS_PAIR || status == STS_PSUS || status == STS_PSUE;
	}

	public static boolean isEffectiveStatusViewSyncRate(SJctrViewPairSyncRateUrUrmfInfo info, int status) {
		return status == STS_COPY || status == STS_PAIR || status == STS_PSUS || status == STS_PSUE;
	}

	public static boolean isPvol(SJctrViewPairSyncRateTcTcmfInfo info) {
		// The info is handled as a TC pair info, which it must be for the cast to succeed.
		return isPvol((SJmoTrueCopyPairVolInfo) info);
	}

	public static boolean isSvol(SJctrViewPairSyncRateTcTcmfInfo info) {
		return isSvol((SJmoTrueCopyPairVolInfo) info);
	}

	// ==================================================================== 変換

	/** ペアのポート属性(接続のプロパティ表示): ローカルがプライマリ(To)/セカンダリ(From)/不明 */
	public static final int PAIR_PORT_ATTR_INVALID = 4;
	/**
	 * getPairPortAttribute returns these: TO when the local volume is the P-VOL, FROM when it is
	 * the S-VOL, INVALID otherwise.
	 */
	public static final int PAIR_PORT_ATTR_TO = 5;
	public static final int PAIR_PORT_ATTR_FROM = 6;

	/** タイマー種別(UR): システム/ローカル/なし */
	public static final int TIMER_KIND_SYSTEM = 0;
	/**
	 * These match getTimerTypeString's cases, and convertConsistencyTime hides the time for
	 * TIMER_KIND_NONE.
	 */
	public static final int TIMER_KIND_LOCAL = 1;
	public static final int TIMER_KIND_NONE = 2;

	/** ポート名の文字(I と O は使わない) */
	private static final String PORT_LETTERS = "ABCDEFGHJKLMNPQR";

	/** RMI の日時文字列として受け付ける形式 */
	private static final String[] RMI_TIME_FORMATS = { "MM/dd/yyyy HH:mm:ss", "yyyy/MM/dd HH:mm:ss", RMI_TIME_FORMAT,
			"yyyy-MM-dd HH:mm:ss" };

	/**
	 * BitSet の下位 32 ビットを int にします(ビット i が立っていれば 2^i)。
	 */
	public static int bitSetToint(BitSet bits) {
		// ret stays 0 for a null or empty set.
		int ret = 0;
		if (bits == null) {
			return ret;
		}
		// Only bits 0 to 31 are copied: bit 31 makes the result negative, and higher bits are
		// dropped. Example: bits 0 and 3 give 1 + 8 = 9.
		for (int i = bits.nextSetBit(0); i >= 0 && i < Integer.SIZE; i = bits.nextSetBit(i + 1)) {
			ret |= 1 << i;
		}
		return ret;
	}

	/**
	 * "時:分:秒" を秒数にします。時は 24 を超えてもかまいません。形式が違う場合は -1 です。
	 */
	public static long convHmsStringToLong(String hms) {
		if (hms == null) {
			return -1;
		}
		// Exactly three colon-separated parts are required, so "1:02" and "1:2:3:4" both return
		// -1.
		String[] parts = hms.trim().split(":");
		if (parts.length != 3) {
			return -1;
		}
		try {
			long h = Long.parseLong(parts[0].trim());
			long m = Long.parseLong(parts[1].trim());
			long s = Long.parseLong(parts[2].trim());
			// Minutes and seconds must be 0-59 and nothing may be negative; hours have no upper
			// limit.
			if (h < 0 || m < 0 || m >= 60 || s < 0 || s >= 60) {
				return -1;
			}
			// Example: "25:10:05" gives 25*3600 + 10*60 + 5 = 90605.
			return h * 3600L + m * 60L + s;
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * "年/月/日 時:分:秒" を並べ替え用の数値(yyyyMMddHHmmss の 14 桁)にします。形式が違う場合は -1 です。
	 */
	public static long convYmdHmsStringToLong(String ymdHms) {
		// Any accepted RMI format is read and then rewritten as yyyyMMddHHmmss, whose 14 digits
		// compare like the times they stand for. Unparseable text gives -1.
		Date date = parseRmiTime(ymdHms);
		if (date == null) {
			return -1;
		}
		return Long.parseLong(new SimpleDateFormat(RMI_TIME_FORMAT).format(date));
	}

	static Date parseRmiTime(String time) {
		// Null or blank text is not a date.
		if (time == null || time.trim().length() == 0) {
			return null;
		}
		String value = time.trim();
		// Formats are tried in array order, and the first that parses wins. setLenient(false)
		// rejects out-of-range fields such as month 13 instead of rolling them over into the next
		// year.
		for (String format : RMI_TIME_FORMATS) {
			// A new formatter per attempt means this static method shares no SimpleDateFormat
			// between threads.
			SimpleDateFormat df = new SimpleDateFormat(format);
			df.setLenient(false);
			try {
				Date date = df.parse(value);
				if (date != null) {
					return date;
				}
			} catch (ParseException e) {
				// 次の形式を試す
			}
		}
		return null;
	}

	/**
	 * 装置の日時文字列を画面表示("yyyy/MM/dd HH:mm:ss")にします。空は "-"、読めない文字列はそのまま返します。
	 */
	public static String convertRmiTime(String time) {
		if (time == null || time.trim().length() == 0) {
			return STR_HYPHEN;
		}
		Date date = parseRmiTime(time);
		// Text that no format can read is shown trimmed rather than replaced, so unexpected device
		// values stay visible.
		return date == null ? time.trim() : new SimpleDateFormat(DISP_TIME_FORMAT).format(date);
	}

	/**
	 * 装置の日時(1970/01/01 からの秒)を画面表示にします。0 以下は "-" です。
	 */
	public static String convertRmiTime(int seconds) {
		// Zero and negative values mean no time.
		if (seconds <= 0) {
			return STR_HYPHEN;
		}
		// seconds is widened to long before multiplying; int multiplication by 1000 would overflow
		// for any time more than about 24.8 days after the epoch.
		return new SimpleDateFormat(DISP_TIME_FORMAT).format(new Date(seconds * 1000L));
	}

	/**
	 * コンシステンシー時刻の表示。タイマー種別が「なし」または時刻がない場合は "-" です。
	 */
	public static String convertConsistencyTime(int timerKind, String ct) {
		// With timer kind NONE, "-" is shown even if ct holds text.
		if (timerKind == TIMER_KIND_NONE || ct == null || ct.trim().length() == 0) {
			return STR_HYPHEN;
		}
		return convertRmiTime(ct);
	}

	/**
	 * 整数(CU:LDEV の通し番号、LDKC を含む)を LDEV インデックスにします。
	 */
	public static SJmoLdevIndex convertToLdevIndexFromInt(int value) {
		SJmoLdevIndex ret = new SJmoLdevIndex();
		// The int is read as three bytes: bits 16-23 are the LDKC, 8-15 the CU and 0-7 the LDEV.
		// Example: 0x012345 gives LDKC 0x01, CU 0x23 and LDEV 0x45, and bits above 23 are ignored.
		ret.setLdevIndex((short) ((value >> 16) & 0xff), (short) ((value >> 8) & 0xff), (short) (value & 0xff));
		return ret;
	}

	/**
	 * コピー時間(秒)。負の値は -1(不明)です。
	 */
	public static long getCopyTimeNumber(int copyTime) {
		// A negative value means unknown and becomes -1; 0 and positive values are kept.
		return copyTime < 0 ? -1 : (long) copyTime;
	}

	/**
	 * コピー時間 "時:分:秒" を秒にします。形式が違う場合は -1 です。
	 */
	public static long getCopyTimeNumber(String copyTime) {
		// Same parsing and -1 rule as convHmsStringToLong.
		return convHmsStringToLong(copyTime);
	}

	/**
	 * 秒数を "時:分:秒"(時は 2 桁以上)にします。負の値は "-" です。
	 */
	public static String toHmsString(long seconds) {
		if (seconds < 0) {
			return STR_HYPHEN;
		}
		// Hours are not wrapped at 24, and %02d only pads, so 90605 gives "25:10:05" and 360000
		// gives "100:00:00".
		long h = seconds / 3600;
		long m = (seconds / 60) % 60;
		long s = seconds % 60;
		return String.format("%02d:%02d:%02d", h, m, s);
	}

	public static String getCopyTimeStringTC(RMCPget1PairDetail pair) {
		if (pair == null) {
			return STR_HYPHEN;
		}
		// The RMI string is parsed and formatted again, so "1:2:3" shows as "01:02:03" and a
		// malformed value as "-".
		return toHmsString(convHmsStringToLong(pair.PairCopyTime));
	}

	public static String getCopyTimeStringUR(HURget1PairDetail pair) {
		if (pair == null) {
			return STR_HYPHEN;
		}
		// The UR copy time is already in seconds, and a negative value shows "-".
		return toHmsString(pair.copyTime);
	}

	/**
	 * 処理の所要時間の見積り。件数を単位数で切り上げ、単位あたりの時間を掛けます(最小 1)。
	 * 例: 2000 件、単位 1024、単位あたり 25 → 2 単位で 50。
	 */
	public static int getLeadTime(int count, int unit, int timePerUnit) {
		// Any non-positive input gives 1 rather than 0.
		if (count <= 0 || unit <= 0 || timePerUnit <= 0) {
			return 1;
		}
		// Ceiling division. Example: count 1, unit 1024 and 25 per unit give 1 unit and so 25.
		int units = (count + unit - 1) / unit;
		return Math.max(1, units * timePerUnit);
	}

	public static int[] getIpv4Address(InetAddress address) {
		// Input that is not IPv4, including null and IPv6, gives four zeros.
		int[] ret = new int[4];
		if (address instanceof Inet4Address) {
			byte[] raw = address.getAddress();
			for (int i = 0; i < 4; i++) {
				// & 0xff turns each signed byte into 0-255.
				ret[i] = raw[i] & 0xff;
			}
		}
		return ret;
	}

	/**
	 * IPv6 アドレスを 16 ビットずつ 8 個の値にします。IPv4 アドレスは IPv4 射影アドレス(::ffff:a.b.c.d)にします。
	 */
	public static int[] getIpv6Address(InetAddress address) {
		int[] ret = new int[8];
		// Null gives eight zeros.
		if (address == null) {
			return ret;
		}
		byte[] raw = address.getAddress();
		// A 4-byte address sets word 5 to 0xffff and words 6 and 7 to the two 16-bit halves of the
		// IPv4 value; words 0 to 4 stay 0.
		if (raw.length == 4) {
			ret[5] = 0xffff;
			ret[6] = ((raw[0] & 0xff) << 8) | (raw[1] & 0xff);
			ret[7] = ((raw[2] & 0xff) << 8) | (raw[3] & 0xff);
			return ret;
		}
		for (int i = 0; i < 8; i++) {
			// Each word joins two bytes, high byte first, so bytes 0x12 and 0x34 make 0x1234.
			ret[i] = ((raw[i * 2] & 0xff) << 8) | (raw[i * 2 + 1] & 0xff);
		}
		return ret;
	}

	// ==================================================================== ポート

	/**
	 * ポート番号からポート名("CL1-A" の形)を作ります。16 ポートごとにクラスタ番号が進み、文字は I と O を除く A〜R です。
	 */
	public static String toPortName(int portId) {
		// Negative IDs show "-".
		if (portId < 0) {
			return STR_HYPHEN;
		}
		return "CL" + (portId / PORT_LETTERS.length() + 1) + "-" + PORT_LETTERS.charAt(portId % PORT_LETTERS.length());
	}

	/**
	 * 指定したモデルのポート番号とポート名の対応(ポート番号順)です。
	 */
	public static Map<Short, String> getPortNameMap(int modelId) {
		Map<Short, String> ret = new LinkedHashMap<Short, String>();
		// Every port from 0 to PORT_MAX - 1 is listed, and the LinkedHashMap keeps them in that
		// order for the combo box.
		for (int port = 0; port < SJctrPortUtility.PORT_MAX; port++) {
			ret.put((short) port, toPortName(port));
		}
		return ret;
	}

	/**
	 * リモートストレージのポート ID の選択肢(キーはポート番号、表示はポート名)を作り、先頭を選択します。
	 */
	public static void createRemotePortID(SJctrComboBoxDataModel combo, int modelId, SJctrComUtility comUtility) {
		if (combo == null) {
			return;
		}
		String first = null;
		// Keys are decimal port numbers as strings, so getSelectedComboboxKeyNum later returns the
		// port number.
		for (Map.Entry<Short, String> entry : getPortNameMap(modelId).entrySet()) {
			String key = Short.toString(entry.getKey());
			combo.addItem(key, entry.getValue());
			if (first == null) {
				first = key;
			}
		}
		// The first port, key "0", is selected whenever the map is not empty.
		if (first != null) {
			combo.setSelection(first);
		}
	}

	/**
	 * ペアを選んで接続のプロパティを開くときのポート属性です。ローカルがプライマリなら To、セカンダリなら From、
	 * どちらでもなければ不明(4)です。
	 */
	public static int getPairPortAttribute(SJmoTrueCopyPairVolInfo pair) {
		// Null, and pairs with neither position bit, get INVALID; P-VOL wins when both bits are
		// set.
		if (pair == null) {
			return PAIR_PORT_ATTR_INVALID;
		}
		return isPvol(pair) ? PAIR_PORT_ATTR_TO : (isSvol(pair) ? PAIR_PORT_ATTR_FROM : PAIR_PORT_ATTR_INVALID);
	}

	public static int getPairPortAttribute(SJmoUniversalReplicatorPairVolInfo pair) {
		if (pair == null) {
			return PAIR_PORT_ATTR_INVALID;
		}
		return isPvol(pair) ? PAIR_PORT_ATTR_TO : (isSvol(pair) ? PAIR_PORT_ATTR_FROM : PAIR_PORT_ATTR_INVALID);
	}

	/**
	 * RMI のペア概要(自ボリューム側)からボリューム位置のビットを作ります。Type のビット 0 がプライマリ、
	 * ビット 1 がセカンダリです。
	 */
	public static int getPairVolPosInfoFromPairSummaryTCTCMF(int copyType, RMCPget1PairSummary summary) {
		// A null summary gives 0, meaning no position bits.
		if (summary == null) {
			return 0;
		}
		boolean mf = copyType == COPY_TYPE_TCMF;
		// Bit 0 is tested before bit 1, so a Type of 3 gives the primary bit, and copyType picks
		// the mainframe or the open bit. Example: Type 2 with COPY_TYPE_TCMF gives
		// VOLPOS_TCMF_SVOL.
		if ((summary.Type & 0x1) != 0) {
			return mf ? VOLPOS_TCMF_PVOL : VOLPOS_TC_PVOL;
		}
		if ((summary.Type & 0x2) != 0) {
			return mf ? VOLPOS_TCMF_SVOL : VOLPOS_TC_SVOL;
		}
		return 0;
	}

	// ==================================================================== LU パス

	/**
	 * LDEV の LU パスのうち表示に使う 1 本(ポート、ホストグループ、LUN の順で最初のもの)です。パスがなければ null です。
	 */
	public static SJmoPortLunDetail getDisplayLunDetailInfo(SJmoLdevIndex ldev,
			Map<Integer, List<SJmoPortLunDetail>> ldevLuPathMap) {
		if (ldev == null || ldevLuPathMap == null) {
			return null;
		}
		// Paths are keyed by the LDEV number from getIndex.
		List<SJmoPortLunDetail> paths = ldevLuPathMap.get(ldev.getIndex());
		if (paths == null || paths.isEmpty()) {
			return null;
		}
		SJmoPortLunDetail best = null;
		for (SJmoPortLunDetail path : paths) {
			if (path == null) {
				continue;
			}
			// The smallest path by port, then host group, then LUN wins. On a full tie the earlier
			// path is kept, because only a strictly smaller one replaces it.
			if (best == null || comparePath(path, best) < 0) {
				best = path;
			}
		}
		return best;
	}

	private static int comparePath(SJmoPortLunDetail a, SJmoPortLunDetail b) {
		// Fields are compared with < rather than subtracted, and the result is only -1, 0 or 1.
		if (a.getSPort() != b.getSPort()) {
			return a.getSPort() < b.getSPort() ? -1 : 1;
		}
		if (a.getSHostGroup() != b.getSHostGroup()) {
			return a.getSHostGroup() < b.getSHostGroup() ? -1 : 1;
		}
		return a.getSLUN() == b.getSLUN() ? 0 : (a.getSLUN() < b.getSLUN() ? -1 : 1);
	}

	/**
	 * ローカルのボリュームの LU パス(リモートレプリケーションの LU パスの形)。オープンのコピー種別で LU パスがある
	 * 場合だけ LU を設定します。
	 */
	public static SJmoRemoteReplicationLuPath getLuPathFromLdev(SJmoLdevIndex ldev, int copyType,
			Map<Integer, List<SJmoPortLunDetail>> ldevLuPathMap) {
		SJmoRemoteReplicationLuPath ret = new SJmoRemoteReplicationLuPath();
		if (ldev == null) {
			return ret;
		}
		// The LDEV numbers are always copied; only the LU part depends on the copy type.
		ret.setLdevIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
		// TC and UR both equal 1, so this is the open test, and mainframe types leave the LU path
		// unset.
		if (copyType == COPY_TYPE_UR || copyType == COPY_TYPE_TC) {
			SJmoPortLunDetail path = getDisplayLunDetailInfo(ldev, ldevLuPathMap);
			if (path != null) {
				SJmoLuIndex lu = new SJmoLuIndex();
				lu.setSPort(path.getSPort());
				lu.setSHostGroup(path.getSHostGroup());
				lu.setILUN(path.getSLUN());
				ret.setLuPath(lu);
			}
		}
		return ret;
	}

	/**
	 * UR の RMI に渡すデータボリューム(ローカルの LDEV)。オープンでは LU パスも設定します。
	 */
	public static HUR1DataVol getHUR1DataVol(SJmoLdevIndex ldev, int copyType,
			Map<Integer, List<SJmoPortLunDetail>> ldevLuPathMap) {
		HUR1DataVol ret = new HUR1DataVol();
		if (ldev == null) {
			return ret;
		}
		// culdev holds the LDEV number from getIndex.
		ret.culdev = ldev.getIndex();
		// Only COPY_TYPE_UR fills port, host group and LUN; mainframe data volumes carry the LDEV
		// alone.
		if (copyType == COPY_TYPE_UR) {
			SJmoPortLunDetail path = getDisplayLunDetailInfo(ldev, ldevLuPathMap);
			if (path != null) {
				ret.port = path.getSPort();
				ret.hostGroup = path.getSHostGroup();
				ret.lun = path.getSLUN();
			}
		}
		return ret;
	}

	/**
	 * UR の RMI に渡すデータボリューム(ペア情報の LU パスから)。
	 */
	public static HUR1DataVol getHUR1DataVol(SJmoRemoteReplicationLuPath luPath, int copyType) {
		HUR1DataVol ret = new HUR1DataVol();
		if (luPath == null) {
			return ret;
		}
		ret.culdev = luPath.getIndex();
		SJmoLuIndex lu = luPath.getLuPath();
		// LU fields are copied only for open pairs that have an LU.
		if (copyType == COPY_TYPE_UR && lu != null) {
			ret.port = lu.getSPort();
			ret.hostGroup = lu.getSHostGroup();
			ret.lun = lu.getILUN();
		}
		return ret;
	}

	/**
	 * TrueCopy の RMI に渡すローカルの LU。オープン(TC)では LDEV の最初の LU パス、メインフレームでは空(0)です。
	 */
	public static RMCPHorcLU getLocalRMCPHorcLU(SJmoLdevIndex localVol, int copyType,
			Map<Integer, List<SJmoPortLunDetail>> ldevLuPathMap) {
		RMCPHorcLU ret = new RMCPHorcLU();
		// Only COPY_TYPE_TC fills the LU. Mainframe, mixed or a null volume returns a new
		// RMCPHorcLU with its default fields.
		if (localVol == null || copyType != COPY_TYPE_TC) {
			return ret;
		}
		SJmoPortLunDetail path = getDisplayLunDetailInfo(localVol, ldevLuPathMap);
		if (path != null) {
			ret.PortNo = path.getSPort();
			ret.GroupNo = path.getSHostGroup();
			ret.LUN = path.getSLUN();
		}
		return ret;
	}

	/**
	 * TrueCopy の RMI に渡すリモートの LU(ペア情報の LU)。メインフレームでは空(0)です。
	 */
	public static RMCPHorcLU getRemoteRMCPHorcLU(SJmoTrueCopyPairVolInfo pair, int copyType) {
		RMCPHorcLU ret = new RMCPHorcLU();
		// The remote LU follows the same rule and also requires the pair to have an LU.
		if (pair == null || copyType != COPY_TYPE_TC || pair.getPairLU() == null) {
			return ret;
		}
		SJmoLuIndex lu = pair.getPairLU();
		ret.PortNo = lu.getSPort();
		ret.GroupNo = lu.getSHostGroup();
		ret.LUN = lu.getILUN();
		return ret;
	}

	// ==================================================================== ローカル/リモートのボリューム

	/**
	 * リモートのペア情報が持つローカルのボリューム。ペア情報の相手側の一覧(ローカルがプライマリなら S-VOL 側の一覧、
	 * セカンダリなら P-VOL 側)の先頭で、なければもう一方の一覧、どちらも空ならペア情報自身の LDEV です。
	 */
	static SJmoReplicationPairVolInfo toLocalVolume(SJmoReplicationPairVolInfo pair, boolean localIsPvol) {
		if (pair == null) {
			return null;
		}
		// The opposite list is tried first: a local P-VOL looks at the S-VOL list and a local
		// S-VOL at the P-VOL list, then the other list is tried.
		List<? extends SJmoLdevIndex> first = localIsPvol ? pair.getAlSVolIndex() : pair.getAlPVolIndex();
		List<? extends SJmoLdevIndex> second = localIsPvol ? pair.getAlPVolIndex() : pair.getAlSVolIndex();
		SJmoLdevIndex found = firstOf(first);
		if (found == null) {
			found = firstOf(second);
		}
		// A found entry that is already a pair info is returned as it is.
		if (found instanceof SJmoReplicationPairVolInfo) {
			return (SJmoReplicationPairVolInfo) found;
		}
		SJmoReplicationPairVolInfo ret = new SJmoReplicationPairVolInfo();
		// Otherwise a new pair info gets only the LDEV numbers, taken from the found entry or,
		// when both lists were empty, from the pair itself. The result is never null for a
		// non-null pair.
		SJmoLdevIndex src = found == null ? pair : found;
		ret.setLdevIndex(src.getSLdkc(), src.getSCu(), src.getSLdev());
		return ret;
	}

	private static SJmoLdevIndex firstOf(List<? extends SJmoLdevIndex> list) {
		if (list == null) {
			return null;
		}
		// Null elements are skipped, so a list of nulls counts as empty.
		for (SJmoLdevIndex index : list) {
			if (index != null) {
				return index;
			}
		}
		return null;
	}

	public static SJmoReplicationPairVolInfo getLocalVolumeForTcPair(SJmoTrueCopyPairVolInfo pair) {
		// Only an S-VOL is treated as secondary, so a pair with no position bits is handled as a
		// P-VOL.
		return toLocalVolume(pair, !isSvol(pair));
	}

	public static SJmoReplicationPairVolInfo getLocalVolume(SJmoUniversalReplicatorPairVolInfo pair) {
		if (pair == null) {
			return null;
		}
		// The LU path fallback is used only when both lists are empty.
		if (firstOf(pair.getAlPVolIndex()) == null && firstOf(pair.getAlSVolIndex()) == null) {
			// 一覧がない場合は、ローカルの位置に応じた LU パスの LDEV
			SJmoRemoteReplicationLuPath path = isSvol(pair) ? pair.getSVolLuPath() : pair.getPVolLuPath();
			// With no path the method falls through to toLocalVolume, which then copies the pair's
			// own LDEV.
			if (path != null) {
				SJmoReplicationPairVolInfo ret = new SJmoReplicationPairVolInfo();
				ret.setLdevIndex(path.getSLdkc(), path.getSCu(), path.getSLdev());
				return ret;
			}
		}
		return toLocalVolume(pair, !isSvol(pair));
	}

	/**
	 * ペア作成中の UR ペア: ローカルのボリュームは P-VOL の一覧の先頭です。
	 */
	public static SJmoReplicationPairVolInfo getLocalVolume(SJctrCreateUniversalReplicatorPairVolInfo pair) {
		if (pair == null) {
			return null;
		}
		SJmoLdevIndex pvol = pair.getPVolIndex();
		// The P-VOL index is returned directly when it is already a pair info. Otherwise the
		// create info is handled as a UR pair info, which it must be for the cast to succeed.
		if (pvol instanceof SJmoReplicationPairVolInfo) {
			return (SJmoReplicationPairVolInfo) pvol;
		}
		return getLocalVolume((SJmoUniversalReplicatorPairVolInfo) pair);
	}

	/**
	 * UR ペアのローカルの LDEV を LDEV 詳細の形にします(LDEV 番号だけを持ちます)。
	 */
	public static SJmoLdevDetail getSJmoLdevDetailFromUrPairInfo(SJmoUniversalReplicatorPairVolInfo pair) {
		SJmoReplicationPairVolInfo local = getLocalVolume(pair);
		if (local == null) {
			return null;
		}
		SJmoLdevDetail ret = new SJmoLdevDetail();
		// Only the LDEV numbers are set; the other detail fields keep their defaults.
		ret.setLdevIndex(local.getSLdkc(), local.getSCu(), local.getSLdev());
		return ret;
	}

	/**
	 * ローカルのボリュームのペア情報が持つリモートのペア(TrueCopy/UR/GAD のペア情報)の一覧です。
	 */
	public static List<? extends SJmoReplicationPairVolInfo> getRemoteVolumeInfoList(SJmoReplicationPairVolInfo local) {
		List<SJmoReplicationPairVolInfo> ret = new ArrayList<SJmoReplicationPairVolInfo>();
		if (local == null) {
			return ret;
		}
		// P-VOL list entries come first, then S-VOL list entries.
		addRemote(ret, local.getAlPVolIndex());
		addRemote(ret, local.getAlSVolIndex());
		return ret;
	}

	private static void addRemote(List<SJmoReplicationPairVolInfo> ret, List<? extends SJmoLdevIndex> list) {
		if (list == null) {
			return;
		}
		for (SJmoLdevIndex index : list) {
			// Only TC, UR and HA pair infos are kept; plain LDEV indexes in the lists are skipped.
			if (index instanceof SJmoTrueCopyPairVolInfo || index instanceof SJmoUniversalReplicatorPairVolInfo
					|| index instanceof lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo) {
				ret.add((SJmoReplicationPairVolInfo) index);
			}
		}
	}

	/**
	 * ローカルのボリュームの一覧から、リモートのペア(TrueCopy/UR/GAD)をすべて集めます。
	 */
	public static List<? extends SJmoReplicationPairVolInfo> getRemoteCopyPairVolInfoList(
			SJmoReplicationPairVolInfo[] locals) {
		List<SJmoReplicationPairVolInfo> ret = new ArrayList<SJmoReplicationPairVolInfo>();
		if (locals == null) {
			return ret;
		}
		for (SJmoReplicationPairVolInfo local : locals) {
			if (local == null) {
				continue;
			}
			List<? extends SJmoReplicationPairVolInfo> remotes = getRemoteVolumeInfoList(local);
			// A local entry whose lists give no pairs but which is itself a TC, UR or HA pair is
			// taken as the pair, so both shapes of manager data produce pairs. A plain entry with
			// no pairs adds nothing.
			if (remotes.isEmpty() && (local instanceof SJmoTrueCopyPairVolInfo
					|| local instanceof SJmoUniversalReplicatorPairVolInfo
					|| local instanceof lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo)) {
				// 一覧にペアそのものが入っている形
				ret.add(local);
			} else {
				ret.addAll(remotes);
			}
		}
		return ret;
	}

	public static boolean isUsedTcPairVol(List<? extends SJmoLdevIndex> ldevs, SJmoTrueCopyPairVolInfoMgr mgr) {
		if (ldevs == null || mgr == null) {
			return false;
		}
		for (SJmoLdevIndex ldev : ldevs) {
			// Returns true as soon as one LDEV has TC pair info in the manager.
			if (ldev != null && mgr.getTrueCopyPairVolInfo(ldev) != null) {
				return true;
			}
		}
		return false;
	}

	public static boolean isUsedUrPairVol(List<? extends SJmoLdevIndex> ldevs, SJmoUniversalReplicatorPairVolInfoMgr mgr) {
		if (ldevs == null || mgr == null) {
			return false;
		}
		for (SJmoLdevIndex ldev : ldevs) {
			// Returns true as soon as one LDEV has UR pair info in the manager.
			if (ldev != null && mgr.getPairVolInfo(ldev) != null) {
				return true;
			}
		}
		return false;
	}

	// ==================================================================== 装置から直接取得

	private static List<Object> unwrapRmi(List<?> models) {
		List<Object> ret = new ArrayList<Object>();
		if (models == null) {
			return ret;
		}
		for (Object model : models) {
			// Wrapped RMI data is unwrapped first; other models are used as they are.
			Object value = model instanceof SJmoThroughRmiData ? ((SJmoThroughRmiData) model).getObjRmi() : model;
			if (value == null) {
				continue;
			}
			// Arrays and lists are flattened one level, and null elements and null values are
			// dropped.
			if (value instanceof Object[]) {
				for (Object each : (Object[]) value) {
					if (each != null) {
						ret.add(each);
					}
				}
			} else if (value instanceof List<?>) {
				for (Object each : (List<?>) value) {
					if (each != null) {
						ret.add(each);
					}
				}
			} else {
				ret.add(value);
			}
		}
		return ret;
	}

	private static RJiLDEVIndex toRmiLdev(SJmoLdevIndex ldev) {
		// Copies the LDKC, CU and LDEV numbers into the RMI index; ldev must not be null.
		RJiLDEVIndex ret = new RJiLDEVIndex();
		ret.setSLDKC(ldev.getSLdkc());
		ret.setSCU(ldev.getSCu());
		ret.setSLDEV(ldev.getSLdev());
		return ret;
	}

	/**
	 * TrueCopy ペアの詳細を装置から直接取得します(ペアごとにローカルの LDEV とコピー種別)。
	 */
	public static List<RMCPget1PairDetail> getRMCPget1PairDetailList(SJctrDataController dc,
			List<? extends SJmoTrueCopyPairVolInfo> pairs) {
		List<RMCPget1PairDetail> ret = new ArrayList<RMCPget1PairDetail>();
		if (pairs == null || pairs.isEmpty()) {
			return ret;
		}
		// flags and ldevs are parallel arrays: position i holds the copy type and the local LDEV
		// of pair i.
		int[] flags = new int[pairs.size()];
		Robj_interface_RJiLDEVIndex[] ldevs = new Robj_interface_RJiLDEVIndex[pairs.size()];
		for (int i = 0; i < pairs.size(); i++) {
			SJmoTrueCopyPairVolInfo pair = pairs.get(i);
			flags[i] = checkCopyTypeForTcPairVolInfo(pair);
			ldevs[i] = toRmiLdev(getLocalVolumeForTcPair(pair));
		}
		// The request bypasses the cache, and only RMCPget1PairDetail results are kept, in the
		// order returned.
		for (Object each : unwrapRmi(getSpecifiedModelInfoNotUsedCache(dc, new SJctrGetRmcp1PairDetailList(flags, ldevs)))) {
			if (each instanceof RMCPget1PairDetail) {
				ret.add((RMCPget1PairDetail) each);
			}
		}
		return ret;
	}

	/**
	 * UR ペアの詳細を装置から直接取得します(ペアごとにローカルの LDEV)。
	 */
	public static List<HURget1PairDetail> getHURgetPairDetail(SJctrDataController dc,
			List<? extends SJmoUniversalReplicatorPairVolInfo> pairs) {
		List<HURget1PairDetail> ret = new ArrayList<HURget1PairDetail>();
		if (pairs == null || pairs.isEmpty()) {
			return ret;
		}
		// The request takes one copy type, so a mixed list uses the first pair's type.
		int copyType = checkCopyTypeForUrPairVol(pairs);
		if (copyType == COPY_TYPE_MIX) {
			copyType = checkCopyTypeForUrPairVolInfo(pairs.get(0));
		}
		Robj_interface_RJiLDEVIndex[] ldevs = new Robj_interface_RJiLDEVIndex[pairs.size()];
		for (int i = 0; i < pairs.size(); i++) {
			ldevs[i] = toRmiLdev(getLocalVolume(pairs.get(i)));
		}
		HURgetPairDetailParam param = new HURgetPairDetailParam();
		param.setLDEVs(ldevs);
		for (Object each : unwrapRmi(getSpecifiedModelInfoNotUsedCache(dc,
				new SJctrGetHurPairDetail(copyType, param)))) {
			if (each instanceof HURget1PairDetail) {
				ret.add((HURget1PairDetail) each);
			}
		}
		return ret;
	}

	/**
	 * 拡張コンシステンシーグループの一覧を装置から直接取得します。
	 */
	public static HURgetECTGrps getHURgetECTGrpsList(SJctrDataController dc) {
		// The request always asks with COPY_TYPE_URMF, and the first HURgetECTGrps result is
		// returned.
		for (Object each : unwrapRmi(getSpecifiedModelInfoNotUsedCache(dc, new SJctrGetHurgetECTGrpsList(COPY_TYPE_URMF)))) {
			if (each instanceof HURgetECTGrps) {
				return (HURgetECTGrps) each;
			}
		}
		// No result of that type is treated as an internal error.
		throw createRemoteReplicationException(ERR_INTERNAL);
	}

	/**
	 * TrueCopy のペア概要を装置から直接取得します(結果は SJmoThroughRmiData の RMCPgetPair)。
	 */
	public static SJmoThroughRmiData getRMCPgetPairModelDirect(SJctrDataController dc,
			List<? extends SJmoTrueCopyPairVolInfo> pairs, int copyType) {
		// A null pair list sends an empty LDEV array.
		List<Robj_interface_RJiLDEVIndex> ldevs = new ArrayList<Robj_interface_RJiLDEVIndex>();
		if (pairs != null) {
			for (SJmoTrueCopyPairVolInfo pair : pairs) {
				ldevs.add(toRmiLdev(getLocalVolumeForTcPair(pair)));
			}
		}
		List<?> models = getSpecifiedModelInfoNotUsedCache(dc, new SJctrGetRmcpPair(copyType,
				ldevs.toArray(new Robj_interface_RJiLDEVIndex[ldevs.size()])));
		// A result already wrapped in SJmoThroughRmiData is returned first.
		for (Object model : models) {
			if (model instanceof SJmoThroughRmiData) {
				return (SJmoThroughRmiData) model;
			}
		}
		SJmoThroughRmiData ret = new SJmoThroughRmiData();
		// Otherwise a new wrapper takes the last RMCPgetPair found; if none is found, its RMI
		// object stays unset.
		for (Object each : models) {
			if (each instanceof RMCPgetPair) {
				ret.setObjRmi(each);
			}
		}
		return ret;
	}

	/**
	 * RMI のペア詳細のうち、モデルのペア(リモートのボリューム)に対応するもの。なければ null です。
	 */
	public static RMCPget1PairDetail getRmiPairRelatedModelPair(List<RMCPget1PairDetail> rmiPairs,
			SJmoTrueCopyPairVolInfo pair) {
		if (rmiPairs == null || pair == null) {
			return null;
		}
		for (RMCPget1PairDetail rmi : rmiPairs) {
			if (rmi == null) {
				continue;
			}
			// The pair's LDEV may be on either the P side or the S side of the RMI record.
			boolean sameP = rmi.PLDKC == pair.getSLdkc() && rmi.PCUNo == pair.getSCu() && rmi.PVolNo == pair.getSLdev();
			boolean sameS = rmi.SLDKC == pair.getSLdkc() && rmi.SCUNo == pair.getSCu() && rmi.SVolNo == pair.getSLdev();
			// Serials must match after trimming, but a null serial on either side skips that test.
			// The first match is returned.
			if ((sameP || sameS) && (pair.getStrPairSN() == null || rmi.SN == null
					|| pair.getStrPairSN().trim().equals(rmi.SN.trim()))) {
				return rmi;
			}
		}
		return null;
	}

	public static HURget1PairDetail getRmiPairRelatedModelPair(List<HURget1PairDetail> rmiPairs,
			SJmoUniversalReplicatorPairVolInfo pair) {
		if (rmiPairs == null || pair == null) {
			return null;
		}
		Set<Integer> ids = new HashSet<Integer>();
		// The candidate LDEV numbers are the pair's own and those of both LU paths.
		ids.add(pair.getIndex());
		if (pair.getPVolLuPath() != null) {
			ids.add(pair.getPVolLuPath().getIndex());
		}
		if (pair.getSVolLuPath() != null) {
			ids.add(pair.getSVolLuPath().getIndex());
		}
		for (HURget1PairDetail rmi : rmiPairs) {
			// Records of other mirrors are skipped even when the LDEV matches.
			if (rmi == null || rmi.mirrorID != pair.getMirrorId()) {
				continue;
			}
			// A match on either the P-VOL or the S-VOL data volume is enough.
			boolean samePVol = rmi.pvol != null && ids.contains(rmi.pvol.culdev);
			boolean sameSVol = rmi.svol != null && ids.contains(rmi.svol.culdev);
			if (samePVol || sameSVol) {
				return rmi;
			}
		}
		return null;
	}

	// ==================================================================== ジャーナル

	/**
	 * ジャーナルボリュームの種別。ジャーナルの先頭のボリュームがジャーナルボリューム、2 本目以降は予約ジャーナル
	 * ボリュームです。一覧にない場合は -1 です。
	 */
	public static int getJnlVolType(SJmoLdevIndex ldev, List<? extends SJmoLdevIndex> jnlVols) {
		if (ldev == null || jnlVols == null) {
			return -1;
		}
		// The position in the list decides the type. Example: in [A, B, C], A is the journal
		// volume and C a reserve one, and an LDEV not in the list gives -1.
		for (int i = 0; i < jnlVols.size(); i++) {
			SJmoLdevIndex vol = jnlVols.get(i);
			if (vol != null && vol.getIndex() == ldev.getIndex()) {
				return i == 0 ? JNL_VOL_TYPE_JOURNAL : JNL_VOL_TYPE_RESERVE;
			}
		}
		return -1;
	}

	/**
	 * ジャーナルボリュームの表の行(LDEV 詳細と種別)。ユーザが使えるリソースグループの LDEV だけです。
	 */
	public static List<SJctrLDEVDetailWithJnlInfo> getLdevDetailList(SJctrResourceGroupUtility rsgUtil,
			List<? extends SJmoLdevIndex> jnlVols, List<? extends SJmoLdevDetail> ldevDetails, List<?> hdpRelation) {
		List<SJctrLDEVDetailWithJnlInfo> ret = new ArrayList<SJctrLDEVDetailWithJnlInfo>();
		if (jnlVols == null || ldevDetails == null) {
			return ret;
		}
		// Details are indexed by LDEV number, and the last entry for a number wins.
		Map<Integer, SJmoLdevDetail> byIndex = new HashMap<Integer, SJmoLdevDetail>();
		for (SJmoLdevDetail detail : ldevDetails) {
			if (detail != null) {
				byIndex.put(detail.getIndex(), detail);
			}
		}
		for (SJmoLdevIndex vol : jnlVols) {
			SJmoLdevDetail detail = vol == null ? null : byIndex.get(vol.getIndex());
			// Volumes without a detail are left out, as are volumes outside the user's groups when
			// a utility is given.
			if (detail == null || (rsgUtil != null && !isUsableLdev(detail, rsgUtil))) {
				continue;
			}
			// The type is found against the full volume list, so filtering out volume 0 does not
			// turn the next one into a journal volume.
			ret.add(new SJctrLDEVDetailWithJnlInfo(detail, getJnlVolType(detail, jnlVols)));
		}
		return ret;
	}

	/**
	 * リモートコマンドデバイスの候補: リモートコマンドデバイスとして定義され、閉塞しておらず、ユーザが使える
	 * リソースグループの LDEV(LDEV 番号順)。
	 */
	public static List<SJmoLdevDetail> getRemoteCommadDevices(List<? extends SJmoLdevDetail> ldevDetails,
			SJctrResourceGroupUtility rsgUtil, List<? extends SJmoLdevStatusInfo> statusList) {
		List<SJmoLdevDetail> ret = new ArrayList<SJmoLdevDetail>();
		if (ldevDetails == null) {
			return ret;
		}
		// Status entries are indexed by LDEV number; a device with no status entry is not treated
		// as blocked.
		Map<Integer, SJmoLdevStatusInfo> status = new HashMap<Integer, SJmoLdevStatusInfo>();
		if (statusList != null) {
			for (SJmoLdevStatusInfo info : statusList) {
				if (info != null) {
					status.put(info.getIndex(), info);
				}
			}
		}
		for (SJmoLdevDetail ldev : ldevDetails) {
			// Only LDEVs flagged as remote command devices are candidates.
			if (ldev == null || !ldev.getbRmtComDev()) {
				continue;
			}
			SJmoLdevStatusInfo info = status.get(ldev.getIndex());
			// a blocked volume (status 2) can't be a remote command device
			if (info != null && info.getLDEVStatus() == 2) {
				continue;
			}
			if (rsgUtil != null && !isUsableLdev(ldev, rsgUtil)) {
				continue;
			}
			ret.add(ldev);
		}
		// Sorted in the LDEV detail's own order.
		Collections.sort(ret);
		return ret;
	}

	/**
	 * 選んだジャーナルのミラーのうち、拡張コンシステンシーグループに属するもの。
	 */
	public static List<SJmoUniversalReplicatorJnlGrpMirror> getSelectJnlMirrorInfoList(
			List<? extends SJmoUniversalReplicatorJnlGrp> jnls) {
		List<SJmoUniversalReplicatorJnlGrpMirror> ret = new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>();
		if (jnls == null) {
			return ret;
		}
		for (SJmoUniversalReplicatorJnlGrp jnl : jnls) {
			if (jnl == null || jnl.getMirrors() == null) {
				continue;
			}
			for (SJmoUniversalReplicatorJnlGrpMirror mirror : jnl.getMirrors()) {
				// Only mirrors in an EXCTG are returned; the other mirrors of the same journals
				// are dropped.
				if (mirror != null && mirror.isBelongToEXCTG()) {
					ret.add(mirror);
				}
			}
		}
		return ret;
	}

	private static boolean isSteadyMirror(SJmoUniversalReplicatorJnlGrpMirror mirror) {
		// HALTING and STOPPING are the transitional states; every other status, including unknown
		// codes, counts as steady.
		int status = mirror.getStatus();
		return status != MIRROR_HALTING && status != MIRROR_STOPPING;
	}

	/**
	 * ミラーのオプションの編集可否。選んだミラーすべてで編集できる項目だけ true です。
	 * <ul>
	 * <li>パス監視時間、転送速度: 状態が移行中(Halting/Stopping)でない</li>
	 * <li>パス監視時間の転送、コピーペース: さらに属性がマスタ(コピーペースは初期状態も可)</li>
	 * <li>デルタリシンク失敗時の動作: 属性がマスタで、状態が Active か Stopped</li>
	 * </ul>
	 */
	public static Map<SJctrRemoteReplicationDataMacro.EnableStatusKey, Boolean> getEnableStatusOptionMapForEditMirrorOptions(
			List<? extends SJmoUniversalReplicatorJnlGrpMirror> mirrors) {
		// Each flag starts true and is ANDed over the mirrors, so one mirror that disallows an
		// option disables it for the whole selection.
		boolean pathWatch = true;
		boolean pathWatchTransfer = true;
		boolean copyPace = true;
		boolean transferSpeed = true;
		boolean deltaResync = true;
		// any stays false when the list has no non-null mirror, which turns every option off.
		boolean any = false;
		if (mirrors != null) {
			for (SJmoUniversalReplicatorJnlGrpMirror mirror : mirrors) {
				if (mirror == null) {
					continue;
				}
				any = true;
				boolean steady = isSteadyMirror(mirror);
				int attr = mirror.getAttribute();
				pathWatch &= steady;
				transferSpeed &= steady;
				pathWatchTransfer &= steady && attr == ATTR_MASTER;
				copyPace &= steady && (attr == ATTR_MASTER || attr == ATTR_INITIAL);
				// Delta resync needs a master mirror in ACTIVE or STOPPED, both of which are
				// steady. Example: a master ACTIVE mirror plus a restore ACTIVE mirror enable only
				// path watch time and transfer speed.
				deltaResync &= attr == ATTR_MASTER
						&& (mirror.getStatus() == MIRROR_ACTIVE || mirror.getStatus() == MIRROR_STOPPED);
			}
		}
		// LinkedHashMap keeps the keys in the order they are put.
		Map<SJctrRemoteReplicationDataMacro.EnableStatusKey, Boolean> ret =
				new LinkedHashMap<SJctrRemoteReplicationDataMacro.EnableStatusKey, Boolean>();
		ret.put(SJctrRemoteReplicationDataMacro.EnableStatusKey.ENABLE_PATH_WATCH_TIME, any && pathWatch);
		ret.put(SJctrRemoteReplicationDataMacro.EnableStatusKey.ENABLE_PATH_WATCH_TIME_TRANSFER, any && pathWatchTransfer);
		ret.put(SJctrRemoteReplicationDataMacro.EnableStatusKey.ENABLE_COPY_PACE, any && copyPace);
		ret.put(SJctrRemoteReplicationDataMacro.EnableStatusKey.ENABLE_TRANSFER_SPEED, any && transferSpeed);
		ret.put(SJctrRemoteReplicationDataMacro.EnableStatusKey.ENABLE_DELTA_RESYNC_FAILURE, any && deltaResync);
		return ret;
	}

	// ==================================================================== 容量単位

	/**
	 * ジャーナルの表の容量単位: オープンのジャーナルがあればオープン、MF のジャーナルがあればシリンダも使います。
	 */
	public static void makeJnlGrpCapacityUnit(SJctrTableDataModel table, List<?> jnls) {
		if (table == null) {
			return;
		}
		// Only journal objects are examined; other elements are ignored.
		boolean open = false;
		boolean mf = false;
		if (jnls != null) {
			for (Object each : jnls) {
				if (each instanceof SJmoUniversalReplicatorJnlGrp) {
					if (checkJnltypeForJnlInfo((SJmoUniversalReplicatorJnlGrp) each) == JNL_TYPE_MF) {
						mf = true;
					} else {
						open = true;
					}
				}
			}
		}
		// Capacity is always shown and DP volume units never are.
		table.setCapacityFlg(true);
		table.setDpVolumeFlg(false);
		// Open units are used when any journal is open or when there is no mainframe journal, so
		// an empty list still gets open units. Example: a list of only mainframe journals gives
		// open false and mainframe true.
		table.setOpenVolumeFlg(open || !mf);
		table.setMainframeVolumeFlg(mf);
	}

	/**
	 * リモートペアの表の容量単位: オープンのペアがあればオープン、MF のペアがあればシリンダも使います。
	 */
	public static void makeRemotePairCapacityUnit(SJctrTableDataModel table, List<?> pairs) {
		if (table == null) {
			return;
		}
		boolean open = false;
		boolean mf = false;
		if (pairs != null) {
			for (Object each : pairs) {
				if (each instanceof SJmoTrueCopyPairVolInfo) {
					if (isMainframe((SJmoTrueCopyPairVolInfo) each)) {
						mf = true;
					} else {
						open = true;
					}
				} else if (each instanceof SJmoUniversalReplicatorPairVolInfo) {
					if (isOpen((SJmoUniversalReplicatorPairVolInfo) each)) {
						open = true;
					} else {
						mf = true;
					}
				} else if (each != null) {
					// Any other non-null element counts as open.
					open = true;
				}
			}
		}
		table.setCapacityFlg(true);
		table.setDpVolumeFlg(false);
		// Same open-or-no-mainframe rule as the journal table.
		table.setOpenVolumeFlg(open || !mf);
		table.setMainframeVolumeFlg(mf);
	}

	// ==================================================================== 集計

	/**
	 * リモートレプリケーションの概要: 種別ごとのペア数とミラー数(ユーザが使えるリソースグループのローカル LDEV の
	 * ペアだけを数えます)。キーは COM_TC_PAIR_NUM などです。
	 */
	public Map<String, String> getNumOfRemotePairsMirrorsCountString(SJmoTrueCopyPairVolInfoMgr tcMgr,
			SJmoUniversalReplicatorPairVolInfoMgr urMgr, SJmoHAPairVolInfoMgr haMgr, SJmoUniversalReplicatorJnlGrpMgr jnlMgr,
			SJctrResourceGroupUtility rsgUtil, List<? extends SJmoLdevDetail> ldevDetails) {
		int tc = 0;
		int tcmf = 0;
		int ur = 0;
		int urmf = 0;
		int ha = 0;
		if (tcMgr != null) {
			// Manager lists are expanded to remote pairs with getRemoteCopyPairVolInfoList, so a
			// local volume with several pairs adds one to the count per pair.
			for (SJmoReplicationPairVolInfo each : getRemoteCopyPairVolInfoList(tcMgr.getTrueCopyPairVolInfoList())) {
				// A pair is counted only if its local LDEV is in the user's resource groups, or
				// when no utility is given.
				if (each instanceof SJmoTrueCopyPairVolInfo && isCounted(each, rsgUtil, false)) {
					if (isMainframe((SJmoTrueCopyPairVolInfo) each)) {
						tcmf++;
					} else {
						tc++;
					}
				}
			}
		}
		if (urMgr != null) {
			for (SJmoReplicationPairVolInfo each : getRemoteCopyPairVolInfoList(urMgr.getPairVolInfoList())) {
				if (each instanceof SJmoUniversalReplicatorPairVolInfo && isCounted(each, rsgUtil, true)) {
					if (isOpen((SJmoUniversalReplicatorPairVolInfo) each)) {
						ur++;
					} else {
						urmf++;
					}
				}
			}
		}
		if (haMgr != null) {
			for (SJmoReplicationPairVolInfo each : getRemoteCopyPairVolInfoList(haMgr.getHAPairVolInfoList())) {
				if (each instanceof lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo
						&& isCounted(each, rsgUtil, false)) {
					ha++;
				}
			}
		}
		int openMirror = 0;
		int mfMirror = 0;
		if (jnlMgr != null && jnlMgr.getJnlGroupList() != null) {
			for (SJmoUniversalReplicatorJnlGrp jnl : jnlMgr.getJnlGroupList()) {
				// Journals the user may not operate, judged by their first journal volume, add no
				// mirrors.
				if (jnl == null || jnl.getMirrors() == null
						|| (rsgUtil != null && !hasTopJnlVolRs(jnl, rsgUtil))) {
					continue;
				}
				for (SJmoUniversalReplicatorJnlGrpMirror mirror : jnl.getMirrors()) {
					// Initial mirrors have no partner and are not counted.
					if (mirror == null || mirror.getAttribute() == ATTR_INITIAL) {
						continue;
					}
					// Mirrors are split by their journal's type, not by anything of their own.
					if (checkJnltypeForJnlInfo(jnl) == JNL_TYPE_MF) {
						mfMirror++;
					} else {
						openMirror++;
					}
				}
			}
		}
		// Keys are put in a fixed order, and the totals are sums of the counts above.
		Map<String, String> ret = new LinkedHashMap<String, String>();
		ret.put("COM_TC_PAIR_NUM", Integer.toString(tc));
		ret.put("COM_TCMF_PAIR_NUM", Integer.toString(tcmf));
		ret.put("COM_UR_PAIR_NUM", Integer.toString(ur));
		ret.put("COM_URMF_PAIR_NUM", Integer.toString(urmf));
		ret.put("COM_HA_PAIR_NUM", Integer.toString(ha));
		ret.put("COM_TOTAL_PAIR_NUM", Integer.toString(tc + tcmf + ur + urmf + ha));
		ret.put("COM_OPEN_MIRROR_NUM", Integer.toString(openMirror));
		ret.put("COM_MF_MIRROR_NUM", Integer.toString(mfMirror));
		ret.put("COM_TOTAL_MIRROR_NUM", Integer.toString(openMirror + mfMirror));
		return ret;
	}

	private static boolean isCounted(SJmoReplicationPairVolInfo pair, SJctrResourceGroupUtility rsgUtil, boolean ur) {
		// Without a resource group utility, every pair counts.
		if (rsgUtil == null) {
			return true;
		}
		SJmoReplicationPairVolInfo local;
		if (pair instanceof SJmoTrueCopyPairVolInfo) {
			local = getLocalVolumeForTcPair((SJmoTrueCopyPairVolInfo) pair);
		} else if (pair instanceof SJmoUniversalReplicatorPairVolInfo) {
			local = getLocalVolume((SJmoUniversalReplicatorPairVolInfo) pair);
		} else {
			// Pairs of any other type, such as HA, are handled as primary when the local volume is
			// found.
			local = toLocalVolume(pair, true);
		}
		// A null local volume also counts.
		return local == null || isUsableLdev(local, rsgUtil);
	}

	// ==================================================================== 追加(接続、ジャーナル、LU)

	/**
	 * 文字列が空でなければ前に区切り(" , ")を付けます。空や null は空文字です。
	 */
	public static String addDelimiter(String value) {
		// Example: "abc" gives " , abc", while null or "" gives "".
		return value == null || value.length() == 0 ? "" : " , " + value;
	}

	/**
	 * ジャーナルで操作(ジャーナルオプションの編集)ができるか判定します。タイマー種別の編集はマスタ/リストアの
	 * ミラーを持たない(初期状態の)ジャーナルだけ、その他のオプションの編集は移行中(Halting/Stopping)の
	 * ミラーを持たないジャーナルだけです。
	 */
	public static boolean checkAvailableFunction(SJmoUniversalReplicatorJnlGrp jnl, int function) {
		if (jnl == null) {
			return false;
		}
		List<SJmoUniversalReplicatorJnlGrpMirror> mirrors = jnl.getMirrors();
		// Timer type editing first of all needs an initial journal.
		if (function == SJctrRemoteReplicationDataMacro.FUNC_EDIT_JNL_OPT_EDIT_TIMER_TYPE) {
			if (jnl.getAttribute() != ATTR_INITIAL) {
				return false;
			}
		}
		if (mirrors != null) {
			for (SJmoUniversalReplicatorJnlGrpMirror mirror : mirrors) {
				if (mirror == null) {
					continue;
				}
				// For timer type, every mirror must also be initial. For every function, timer
				// type included, no mirror may be HALTING or STOPPING.
				if (function == SJctrRemoteReplicationDataMacro.FUNC_EDIT_JNL_OPT_EDIT_TIMER_TYPE
						&& mirror.getAttribute() != ATTR_INITIAL) {
					return false;
				}
				if (!isSteadyMirror(mirror)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * ミラーに割り当てたリモートコマンドデバイスをユーザが操作できない場合はエラーにします。
	 */
	public static void checkRcmdDevRs(List<? extends SJmoUniversalReplicatorJnlGrpMirror> mirrors,
			SJmoUniversalReplicatorJnlGrpMgr mgr, SJctrDataController dc) {
		// Null mirrors or a null controller skip the check without error.
		if (mirrors == null || dc == null) {
			return;
		}
		// Missing resource group data throws ERR_INTERNAL.
		SJctrResourceGroupUtility rsgUtil = getSJctrResourceGroupUtility(dc);
		for (SJmoUniversalReplicatorJnlGrpMirror mirror : mirrors) {
			// Only mirrors with a device (a positive number) are checked;
			// convertToLdevIndexFromInt splits the number into an LDEV index.
			if (mirror != null && mirror.getRcmdDev() > 0
					&& !isUsableLdev(convertToLdevIndexFromInt(mirror.getRcmdDev()), rsgUtil)) {
				throw createRemoteReplicationException(ERR_NO_TARGET);
			}
		}
	}

	public static void chkCacheForceDeletePairsDetailData(SJctrDataController dc) {
		// Only the presence of LDEV details is checked; missing data throws ERR_INTERNAL.
		getFirstModel(dc, SJmoGetLdevDetail.class);
	}

	public static void chkCacheJnlGrpPropertyDetailData(SJctrDataController dc) {
		// Same presence check for the journal manager.
		getFirstModel(dc, SJmoGetUniversalReplicatorJnlGrpMgr.class);
	}

	public String getExctgNumOfJnlsString(SJctrEXCTGJournalsStorageSystemUnitInfo info) {
		// A null info shows "-".
		return info == null ? STR_HYPHEN : Integer.toString(info.getNumOfJNLs());
	}

	/**
	 * ポートと LUN の表の行の LDEV。
	 */
	public static SJmoLdevIndex getLdevIndexFromPortLunTableKey(SJctrPortLunTableKey key) {
		// A key without a port/LUN detail gives null.
		if (key == null || key.getPortLunDetail() == null) {
			return null;
		}
		SJmoPortLunDetail lu = key.getPortLunDetail();
		SJmoLdevIndex ret = new SJmoLdevIndex();
		// Only the LDEV numbers of the row's detail are copied into a new index.
		ret.setLdevIndex(lu.getSLDKC(), lu.getSCU(), lu.getSLDEV());
		return ret;
	}

	/**
	 * ペアの相手のストレージシステム(シリアル番号とモデル)への接続。見つからなければ null です。
	 */
	static SJmoRemoteReplicationRCUInfo findRcu(SJmoRemoteReplicationMRCUInfoMgr mgr, String serial, int modelId,
			int localCu) {
		// No manager, no per-CU list or no serial gives null, and the system connection is not
		// searched.
		if (mgr == null || mgr.getMRCUInfoList() == null || serial == null) {
			return null;
		}
		SJmoRemoteReplicationRCUInfo any = null;
		for (SJmoRemoteReplicationMRCUInfo mrcu : mgr.getMRCUInfoList()) {
			if (mrcu == null || mrcu.getTrueCopyRCUInfoList() == null) {
				continue;
			}
			for (SJmoRemoteReplicationRCUInfo rcu : mrcu.getTrueCopyRCUInfoList()) {
				// Serials are compared after trimming, and a null connection serial never matches.
				if (rcu == null || !serial.trim().equals(rcu.getStrSN() == null ? null : rcu.getStrSN().trim())
						|| (modelId >= 0 && rcu.getIControllerID() != modelId)) {
					continue;
				}
				// A negative localCu takes the first match. Otherwise a connection under the same
				// local CU is preferred, and the first match is kept as a fallback. Example:
				// connections to the serial under CU 0x01 and 0x02 with localCu 0x02 return the
				// second one.
				if (localCu < 0 || mrcu.getSCu() == localCu) {
					return rcu;
				}
				if (any == null) {
					any = rcu;
				}
			}
		}
		return any;
	}

	public static SJmoRemoteReplicationRCUInfo getPairRcuInfoNoThrow(SJmoTrueCopyPairVolInfo pair,
			SJmoRemoteReplicationMRCUInfoMgr mgr) {
		if (pair == null) {
			return null;
		}
		SJmoReplicationPairVolInfo local = getLocalVolumeForTcPair(pair);
		// TC looks for the connection under the local volume's CU; getLocalVolumeForTcPair does
		// not return null for a non-null pair.
		return findRcu(mgr, pair.getStrPairSN(), pair.getIPairControllerID(), local == null ? -1 : local.getSCu());
	}

	public static SJmoRemoteReplicationRCUInfo getPairRcuInfoNoThrow(SJmoUniversalReplicatorPairVolInfo pair,
			SJmoRemoteReplicationMRCUInfoMgr mgr) {
		if (pair == null) {
			return null;
		}
		// UR passes -1, so the first connection to the serial and model is returned whatever its
		// CU.
		return findRcu(mgr, pair.getPairSN(), pair.getModelId(), -1);
	}
}
