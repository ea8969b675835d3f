/*
 * Static helpers for the remote-connection wizard screens, working on panel models that a data
 * controller holds under fixed keys. SSID rows are tracked by two manage-data counts: rows shown,
 * and SSIDs already registered, which stay disabled, cannot be removed and are left out of the
 * target list. RCU paths are split by local port type into two cloned RCU infos whose lists are
 * later read back from the proxy cache by selected type. iSCSI target paths are matched to RCU
 * paths through a "localPort:remotePort" key. Bad input and lookup failures raise SJcException
 * through createError.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com.SJctrRemoteReplicationTargetPathInfo;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrLocalStorageSysDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrPulldownPortIDDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemotePathDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemoteSSIDDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemoteStorageSysDataModel;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * リモート接続(リモートパス、SSID)の設定画面で共通に使う処理です。<br>
 * <p>
 * 画面には次のパネルが登録されている前提です。<br>
 * "COM_LOCAL_STORAGE_SYS_PANEL": {@link SJctrLocalStorageSysDataModel}<br>
 * "COM_REMOTE_STORAGE_SYS_PANEL": {@link SJctrRemoteStorageSysDataModel} (SSID入力欄4つ)<br>
 * "COM_REMOTE_PATHS_PANEL": {@link SJctrRemotePathDataModel} (パス入力欄8つ)
 * </p>
 */
public final class SJctrRemoteConnectionUtility {

	/** ローカルストレージシステムのパネル */
	public static final String KEY_LOCAL_STORAGE_SYS_PANEL = "COM_LOCAL_STORAGE_SYS_PANEL";
	/** リモートストレージシステムのパネル */
	public static final String KEY_REMOTE_STORAGE_SYS_PANEL = "COM_REMOTE_STORAGE_SYS_PANEL";
	/** リモートパスのパネル */
	public static final String KEY_REMOTE_PATHS_PANEL = "COM_REMOTE_PATHS_PANEL";

	/** ファイバーチャネルのRCUパス情報のキャッシュキー */
	public static final String KEY_FIBRE_RCU_PATH_INFO_LIST = "COM_FIBRE_RCU_PATH_INFO_LIST";
	/** iSCSIのRCUパス情報のキャッシュキー */
	public static final String KEY_ISCSI_RCU_PATH_INFO_LIST = "COM_ISCSI_RCU_PATH_INFO_LIST";

	/** SSID入力欄の数 */
	public static final int MAX_SSID_PANEL = 4;
	/** パス入力欄の数 */
	public static final int MAX_PATH_PANEL = 8;
	/** SSIDの最小値 */
	public static final int SSID_MIN = 0x0004;
	/** SSIDの最大値 */
	public static final int SSID_MAX = 0xFFFE;

	private SJctrRemoteConnectionUtility() {
	}

	// ------------------------------------------------------------------
	// パネル取得
	// ------------------------------------------------------------------

	public static SJctrLocalStorageSysDataModel getLocalStorageSysModel(SJctrDataController dc) {
		// The getters below chain from panel to row to control, and each cast throws
		// ClassCastException if a different model type is registered under its key.
		return (SJctrLocalStorageSysDataModel) dc.getDataObjectModel(KEY_LOCAL_STORAGE_SYS_PANEL);
	}

	public static SJctrRemoteStorageSysDataModel getRemoteStorageSysModel(SJctrDataController dc) {
		return (SJctrRemoteStorageSysDataModel) dc.getDataObjectModel(KEY_REMOTE_STORAGE_SYS_PANEL);
	}

	public static SJctrRemotePathDataModel getRemotePathModel(SJctrDataController dc) {
		return (SJctrRemotePathDataModel) dc.getDataObjectModel(KEY_REMOTE_PATHS_PANEL);
	}

	public static SJctrTextBoxDataModel getRemoteSerialNumberTextModel(SJctrDataController dc) {
		return (SJctrTextBoxDataModel) getRemoteStorageSysModel(dc).getDataModel(SJctrRemoteStorageSysDataModel.KEY_REMOTE_SERIAL_NO);
	}

	/**
	 * idx selects one of the MAX_SSID_PANEL rows, so the expected range is 0 to 3.
	 */
	public static SJctrRemoteSSIDDataModel getRemoteSSIDModel(SJctrDataController dc, int idx) {
		return (SJctrRemoteSSIDDataModel) getRemoteStorageSysModel(dc).getDataModel(SJctrRemoteStorageSysDataModel.KEY_REMOTE_SSID_INFO + idx);
	}

	public static SJctrTextBoxDataModel getRemoteSSIDTextModel(SJctrDataController dc, int idx) {
		return (SJctrTextBoxDataModel) getRemoteSSIDModel(dc, idx).getDataModel(SJctrRemoteSSIDDataModel.KEY_REMOTE_TEXT_SSID);
	}

	public static SJctrCheckBoxDataModel getSSIDRemoveCheckboxModel(SJctrDataController dc, int idx) {
		return (SJctrCheckBoxDataModel) getRemoteSSIDModel(dc, idx).getDataModel(SJctrRemoteSSIDDataModel.KEY_CHECK_SSID);
	}

	/**
	 * pid selects one of the MAX_PATH_PANEL path rows, 0 to 7.
	 */
	public static SJctrPulldownPortIDDataModel getPortIDModel(SJctrDataController dc, int pid) {
		return (SJctrPulldownPortIDDataModel) getRemotePathModel(dc).getDataModel(SJctrRemotePathDataModel.KEY_PORT_ID_INFO + pid);
	}

	public static SJctrCheckBoxDataModel getRemotePathRemoveCheckboxModel(SJctrDataController dc, int pid) {
		return (SJctrCheckBoxDataModel) getPortIDModel(dc, pid).getDataModel(SJctrPulldownPortIDDataModel.KEY_CHECK_PORT_ID);
	}

	// ------------------------------------------------------------------
	// SSID
	// ------------------------------------------------------------------

	/**
	 * SSIDの入力範囲の表示文字列を返します。
	 * @return 例 "(0004-FFFE)"
	 */
	public static String getSSIDEnableRangeString() {
		return "(" + SJctrComUtility.toHexString(SSID_MIN, 4, true) + "-" + SJctrComUtility.toHexString(SSID_MAX, 4, true) + ")";
	}

	/**
	 * SSID入力欄を1つ追加表示します。表示数が最大の場合は何もしません。
	 * @param dc データコントローラ
	 */
	public static void addSSIDPanel(SJctrDataController dc) {
		SJctrRemoteStorageSysDataModel remoteSys = getRemoteStorageSysModel(dc);
		// The count is both the number of visible SSID rows and the index of the next hidden row.
		// A missing value reads as 0.
		int dispCount = getIntData(remoteSys.getManageData().getData(SJctrRemoteStorageSysDataModel.KEY_DISP_SSID_COUNT));
		// With all four rows shown, the call does nothing.
		if (dispCount >= MAX_SSID_PANEL) {
			return;
		}
		// With 2 rows visible, row 2 is cleared, enabled and given the range label, and the count
		// becomes 3.
		SJctrTextBoxDataModel text = getRemoteSSIDTextModel(dc, dispCount);
		text.setValue("");
		text.setEnable(true);
		getRemoteSSIDModel(dc, dispCount).getManageData().setData(SJctrRemoteSSIDDataModel.KEY_REMOTE_TEXT_SSID_MIN_MAX, getSSIDEnableRangeString());
		remoteSys.getManageData().setData(SJctrRemoteStorageSysDataModel.KEY_DISP_SSID_COUNT, dispCount + 1);
	}

	/**
	 * 指定したSSID入力欄を取り除き、後ろの入力欄の値を前に詰めます。登録済みのSSIDの欄は取り除きません。
	 * @param dc データコントローラ
	 * @param ssidIndex 取り除く入力欄
	 */
	public static void removeSSIDPanel(SJctrDataController dc, int ssidIndex) {
		SJctrRemoteStorageSysDataModel remoteSys = getRemoteStorageSysModel(dc);
		int dispCount = getIntData(remoteSys.getManageData().getData(SJctrRemoteStorageSysDataModel.KEY_DISP_SSID_COUNT));
		// Rows below addedCount hold registered SSIDs, filled by
		// setRemoteConnRemoteStorageSysLabelPanel.
		int addedCount = getIntData(remoteSys.getManageData().getData(SJctrRemoteStorageSysDataModel.KEY_ADDED_SSID_COUNT));
		// Registered rows and indexes outside the visible range are left unchanged.
		if (ssidIndex < addedCount || ssidIndex >= dispCount) {
			return;
		}
		// Only the text values move up one row, not the enable state. With 4 rows shown, 1
		// registered and index 1 removed, row 1 takes row 2's value, row 2 takes row 3's, row 3 is
		// cleared and the count drops to 3.
		for (int idx = ssidIndex; idx < dispCount - 1; idx++) {
			getRemoteSSIDTextModel(dc, idx).setValue(getRemoteSSIDTextModel(dc, idx + 1).getValue());
		}
		// The last visible row is emptied before it is hidden, so a hidden row keeps no stale
		// value.
		getRemoteSSIDTextModel(dc, dispCount - 1).setValue("");
		remoteSys.getManageData().setData(SJctrRemoteStorageSysDataModel.KEY_DISP_SSID_COUNT, dispCount - 1);
	}

	/**
	 * 表示中のSSID入力欄の値(16進)を全て返します。空欄は含めません。
	 * @param dc データコントローラ
	 * @return SSIDの配列
	 */
	public static int[] getSSIDListFromWizard(SJctrDataController dc) {
		int dispCount = getIntData(getRemoteStorageSysModel(dc).getManageData().getData(SJctrRemoteStorageSysDataModel.KEY_DISP_SSID_COUNT));
		// Registered and newly added rows are both read.
		return readSSIDs(dc, 0, dispCount);
	}

	/**
	 * 表示中のSSID入力欄のうち、このウィザードで追加したものの値(16進)を返します。
	 * @param dc データコントローラ
	 * @return 追加するSSIDの配列
	 */
	public static int[] getTargetSSIDListFromWizard(SJctrDataController dc) {
		SJctrRemoteStorageSysDataModel remoteSys = getRemoteStorageSysModel(dc);
		int dispCount = getIntData(remoteSys.getManageData().getData(SJctrRemoteStorageSysDataModel.KEY_DISP_SSID_COUNT));
		int addedCount = getIntData(remoteSys.getManageData().getData(SJctrRemoteStorageSysDataModel.KEY_ADDED_SSID_COUNT));
		// Reading starts at addedCount, so registered SSIDs are skipped. With 1 registered and 3
		// shown, the values of rows 1 and 2 are returned.
		return readSSIDs(dc, addedCount, dispCount);
	}

	/**
	 * Reads rows from from (inclusive) up to to (exclusive) and never goes past row 3.
	 */
	private static int[] readSSIDs(SJctrDataController dc, int from, int to) {
		List<Integer> ssids = new ArrayList<Integer>();
		for (int idx = from; idx < to && idx < MAX_SSID_PANEL; idx++) {
			String value = getRemoteSSIDTextModel(dc, idx).getValue();
			// Blank rows are skipped, so the array can be shorter than the row count, and its
			// order follows row order.
			if (value == null || value.trim().length() == 0) {
				continue;
			}
			int ssid;
			try {
				// Values are parsed as hex, so "00FF" gives 255. parseInt also accepts a sign, so
				// "-4" is parsed and then fails the range check.
				ssid = Integer.parseInt(value.trim(), 16);
			} catch (NumberFormatException e) {
				// One bad value aborts the whole read, and no partial array is returned.
				throw createError(206102);
			}
			// The allowed range is 0x0004 to 0xFFFE inclusive, so "0003" (3) and "FFFF" (65535)
			// are rejected.
			if (ssid < SSID_MIN || ssid > SSID_MAX) {
				throw createError(206102);
			}
			ssids.add(ssid);
		}
		int[] ret = new int[ssids.size()];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = ssids.get(i);
		}
		return ret;
	}

	// ------------------------------------------------------------------
	// パスの種別
	// ------------------------------------------------------------------

	/**
	 * RCUのパスを、ローカルポートの種別でファイバーチャネルとiSCSIに分けます。<br>
	 * それぞれ元のRCU情報の複製で、パスだけがその種別のものになっています。
	 * @param rcuInfo RCU情報
	 * @param dc データコントローラ
	 * @return キー"COM_FIBRE_RCU_PATH_INFO_LIST"、"COM_ISCSI_RCU_PATH_INFO_LIST"に1件ずつRCU情報を持つマップ
	 */
	@SuppressWarnings("rawtypes")
	public static Map<String, List> getPortTypeRCUPathInfoMap(SJmoRemoteReplicationRCUInfo rcuInfo, SJctrDataController dc) {
		// Ports are found by binary search, so this list must be sorted in the order its elements
		// compare against a port index.
		List<SJmoPortDetail> portDetails = SJctrReplicationUtility.getSJmoPortDetail(dc);
		// Two separate clones keep every other RCU field, and only their path lists are replaced
		// below. The path list of rcuInfo is only read.
		SJmoRemoteReplicationRCUInfo fibreInfo = cloneRCUInfo(rcuInfo);
		SJmoRemoteReplicationRCUInfo iscsiInfo = cloneRCUInfo(rcuInfo);
		ArrayList<SJmoRemoteReplicationRCUPathInfo> fibrePaths = new ArrayList<SJmoRemoteReplicationRCUPathInfo>();
		ArrayList<SJmoRemoteReplicationRCUPathInfo> iscsiPaths = new ArrayList<SJmoRemoteReplicationRCUPathInfo>();
		for (SJmoRemoteReplicationRCUPathInfo path : rcuInfo.getPathInfoList()) {
			// A path goes to the iSCSI group only when isIscsiPort is true for its local port, and
			// every other path goes to the fibre group.
			if (SJctrPortUtility.isIscsiPort(findPort(portDetails, path))) {
				iscsiPaths.add(path);
			} else {
				fibrePaths.add(path);
			}
		}
		fibreInfo.setPathInfoList(fibrePaths);
		iscsiInfo.setPathInfoList(iscsiPaths);

		// Each value is a one-element list even when its path list is empty, so both keys are
		// always present. For example, 3 fibre paths and no iSCSI paths give a fibre info with 3
		// paths and an iSCSI info with none.
		Map<String, List> retMap = new HashMap<String, List>();
		List<SJmoRemoteReplicationRCUInfo> fibreList = new ArrayList<SJmoRemoteReplicationRCUInfo>(1);
		fibreList.add(fibreInfo);
		List<SJmoRemoteReplicationRCUInfo> iscsiList = new ArrayList<SJmoRemoteReplicationRCUInfo>(1);
		iscsiList.add(iscsiInfo);
		retMap.put(KEY_FIBRE_RCU_PATH_INFO_LIST, fibreList);
		retMap.put(KEY_ISCSI_RCU_PATH_INFO_LIST, iscsiList);
		return retMap;
	}

	/**
	 * 画面で選択中のパス種別のRCU情報をキャッシュから返します。
	 * @param dc データコントローラ
	 * @return RCU情報(1件)のリスト
	 */
	public static List<SJmoRemoteReplicationRCUInfo> getCacheSelectTypeRCUPathInfoList(SJctrDataController dc) {
		return getCacheSelectTypeRCUPathInfoList(getRemotePathModel(dc).getSelectType(), dc);
	}

	/**
	 * 指定したパス種別のRCU情報をキャッシュから返します。
	 * @param selectType 0:ファイバーチャネル、1:iSCSI
	 * @param dc データコントローラ
	 * @return RCU情報(1件)のリスト
	 */
	@SuppressWarnings("unchecked")
	public static List<SJmoRemoteReplicationRCUInfo> getCacheSelectTypeRCUPathInfoList(int selectType, SJctrDataController dc) {
		// Any selectType other than the iSCSI constant reads the fibre list.
		String key = (selectType == SJctrRemoteReplicationTargetPathInfo.SELECT_TYPE_ISCSI)
			? KEY_ISCSI_RCU_PATH_INFO_LIST : KEY_FIBRE_RCU_PATH_INFO_LIST;
		// This reads the keys used by getPortTypeRCUPathInfoMap, so those lists must already be in
		// the proxy cache.
		List<?> list = dc.getProxy().getCache(key);
		// A missing or empty cache entry throws an error instead of returning an empty list.
		if (list == null || list.isEmpty()) {
			throw createError(107001);
		}
		return (List<SJmoRemoteReplicationRCUInfo>) list;
	}

	/**
	 * パスのある種別だけを選べるようにします。
	 * @param fibreList ファイバーチャネルのパス
	 * @param iscsiList iSCSIのパス
	 * @param controllerId リモートストレージのモデル
	 * @param dc データコントローラ
	 */
	public static void setEnableStatusSelectTypeRadio(List<SJmoRemoteReplicationRCUPathInfo> fibreList,
			List<SJmoRemoteReplicationRCUPathInfo> iscsiList, int controllerId, SJctrDataController dc) {
		SJctrRadioButtonGroupDataModel radio = getSelectTypeRadio(dc);
		// Each option is enabled only when its group has paths, so two empty lists disable both
		// options.
		radio.setEnable(SJctrRemotePathDataModel.KEY_SELECT_TYPE_FIBRE, !fibreList.isEmpty());
		radio.setEnable(SJctrRemotePathDataModel.KEY_SELECT_TYPE_ISCSI, !iscsiList.isEmpty());
	}

	/**
	 * ファイバーチャネルのパスがあればファイバーチャネルを、なければiSCSIを選択します。
	 * @param fibreList ファイバーチャネルのパス
	 * @param controllerId リモートストレージのモデル
	 * @param dc データコントローラ
	 */
	public static void setSelectStatusSelectTypeRadio(List<SJmoRemoteReplicationRCUPathInfo> fibreList, int controllerId,
			SJctrDataController dc) {
		SJctrRadioButtonGroupDataModel radio = getSelectTypeRadio(dc);
		// Fibre is selected whenever it has a path. With no fibre paths, iSCSI is selected even if
		// it has none either.
		radio.setSelect(fibreList.isEmpty() ? SJctrRemotePathDataModel.KEY_SELECT_TYPE_ISCSI : SJctrRemotePathDataModel.KEY_SELECT_TYPE_FIBRE);
	}

	private static SJctrRadioButtonGroupDataModel getSelectTypeRadio(SJctrDataController dc) {
		return (SJctrRadioButtonGroupDataModel) getRemotePathModel(dc).getDataModel(SJctrRemotePathDataModel.KEY_SELECT_TYPE);
	}

	// ------------------------------------------------------------------
	// iSCSIターゲットパス
	// ------------------------------------------------------------------

	/**
	 * iSCSIのRCUパスごとに、ローカルポートのiSCSIターゲットパス(リモートポートが同じもの)を探してマップにします。
	 * @param iscsiRCUInfo iSCSIのパスだけを持つRCU情報
	 * @param portIscsiPathInfoList ポートごとのiSCSIターゲットパス
	 * @param dkcSn ローカルストレージのシリアル番号 (ログ用)
	 * @return キー:ローカルポートとリモートポート、値:ターゲットパス情報
	 */
	public static Map<String, SJctrRemoteReplicationTargetPathInfo> createRemoteReplicationTargetPathInfoMap(
			SJmoRemoteReplicationRCUInfo iscsiRCUInfo, List<SJmoPortIscsiTargetPathInfo> portIscsiPathInfoList, String dkcSn) {
		Map<String, SJctrRemoteReplicationTargetPathInfo> retMap = new HashMap<String, SJctrRemoteReplicationTargetPathInfo>();
		// A null argument gives an empty map rather than an error.
		if (iscsiRCUInfo == null || portIscsiPathInfoList == null) {
			return retMap;
		}
		for (SJmoRemoteReplicationRCUPathInfo path : iscsiRCUInfo.getPathInfoList()) {
			for (SJmoPortIscsiTargetPathInfo portPaths : portIscsiPathInfoList) {
				// Only entries for the same local port that have a target path list are searched.
				if (portPaths.getSPort() != path.getSPort() || portPaths.getAlPortIscsiTargetPath() == null) {
					continue;
				}
				for (SJmoIscsiTargetPathInfo targetPath : portPaths.getAlPortIscsiTargetPath()) {
					// The RCU port number is narrowed to short to compare with the target's remote
					// port, so RCU port 0x10 matches remote port 16.
					if (targetPath.getSRemoteExtPort() == (short) path.getIRCUPortNo()) {
						SJctrRemoteReplicationTargetPathInfo info = new SJctrRemoteReplicationTargetPathInfo(targetPath, path.getIRCUPortNo());
						info.setPortType(SJctrRemoteReplicationTargetPathInfo.SELECT_TYPE_ISCSI);
						// Local port 3 with RCU port 16 gives the key "3:16", and a later match
						// with the same key replaces the earlier one.
						retMap.put(makeTargetPathKey(path.getSPort(), path.getIRCUPortNo()), info);
					}
				}
			}
		}
		return retMap;
	}

	/**
	 * RCUパスの表示用のターゲットパス情報を作ります。マップにあればその情報を、なければポートだけの情報を返します。
	 * @param pathInfo RCUパス
	 * @param selectType 0:ファイバーチャネル、1:iSCSI
	 * @param targetPathInfoMap iSCSIターゲットパスのマップ
	 * @return ターゲットパス情報
	 */
	public static SJctrRemoteReplicationTargetPathInfo createSJctrRemoteReplicationTargetPathInfo(SJmoRemoteReplicationRCUPathInfo pathInfo,
			int selectType, Map<String, SJctrRemoteReplicationTargetPathInfo> targetPathInfoMap) {
		// The lookup uses the same key as the map builder, and a null map counts as no match.
		SJctrRemoteReplicationTargetPathInfo found = (targetPathInfoMap == null) ? null
			: targetPathInfoMap.get(makeTargetPathKey(pathInfo.getSPort(), pathInfo.getIRCUPortNo()));
		SJctrRemoteReplicationTargetPathInfo ret;
		if (found != null) {
			// A new object is built from the found entry, so the setPortType call below does not
			// change the entry stored in the map.
			ret = new SJctrRemoteReplicationTargetPathInfo(found, found.getRemotePortId());
		} else {
			// Without a match, only the local port and the remote port are set.
			ret = new SJctrRemoteReplicationTargetPathInfo();
			ret.setSPort(pathInfo.getSPort());
			ret.setRemotePortId(pathInfo.getIRCUPortNo());
		}
		// The port type always comes from selectType, even when the found entry was stored as
		// iSCSI.
		ret.setPortType(selectType);
		return ret;
	}

	private static String makeTargetPathKey(short localPort, int remotePort) {
		// Both numbers are written in decimal.
		return localPort + ":" + remotePort;
	}

	// ------------------------------------------------------------------
	// ラベルパネル
	// ------------------------------------------------------------------

	/**
	 * ローカルストレージシステムのパネルにモデル、シリアル番号、CUを表示します。
	 */
	public static void setRemoteConnLocalStorageSysLabelPanel(SJmoSubsystemInfo subsysInfo, SJctrDataController dc,
			SJmoRemoteReplicationRCUInfo rcuInfo, SJctrComUtility util) {
		SJctrLocalStorageSysDataModel local = getLocalStorageSysModel(dc);
		// The model shown is the owner's product name, not a value taken from rcuInfo.
		local.getManageData().setData(SJctrLocalStorageSysDataModel.KEY_LOCAL_MODEL, dc.getOwner().getProductName());
		local.getManageData().setData(SJctrLocalStorageSysDataModel.KEY_LOCAL_SERIAL_NO,
			(subsysInfo == null) ? "?" : subsysInfo.getDKCSNString());
		// The CU shows "-" when ICUFree is 1 or the CU number is negative; otherwise it is written
		// as two hex digits.
		String cu = (rcuInfo.getICUFree() == 1 || rcuInfo.getSCUNo() < 0) ? "-" : SJctrComUtility.toHexString(rcuInfo.getSCUNo(), 2, true);
		local.getManageData().setData(SJctrLocalStorageSysDataModel.KEY_LOCAL_CU_STR, cu);
	}

	/**
	 * リモートストレージシステムのパネルにモデル、シリアル番号、CU、SSIDを表示します(変更不可)。
	 */
	public static void setRemoteConnRemoteStorageSysLabelPanel(SJctrDataController dc, SJmoRemoteReplicationRCUInfo rcuInfo,
			SJctrComUtility util) {
		SJctrRemoteStorageSysDataModel remoteSys = getRemoteStorageSysModel(dc);
		remoteSys.getManageData().setData(SJctrRemoteStorageSysDataModel.KEY_REMOTE_MODEL_STR,
			SJctrRemoteReplicationUtility.getModelNameString(rcuInfo.getIControllerID(), util));
		SJctrTextBoxDataModel serial = getRemoteSerialNumberTextModel(dc);
		// The serial comes from the registered RCU and is shown locked.
		serial.setValue(rcuInfo.getStrSN());
		serial.setEnable(false);
		// Unlike the local panel, only ICUFree decides "-" here, so a negative CU number is still
		// formatted.
		String cu = (rcuInfo.getICUFree() == 1) ? "-" : SJctrComUtility.toHexString(rcuInfo.getSCu(), 2, true);
		remoteSys.getManageData().setData(SJctrRemoteStorageSysDataModel.KEY_REMOTE_CU_STR, cu);
		int[] ssids = rcuInfo.getISSID();
		// At most four SSIDs are shown, and any further SSIDs in rcuInfo are not displayed. Rows
		// past count are not touched here.
		int count = (ssids == null) ? 0 : Math.min(ssids.length, MAX_SSID_PANEL);
		for (int idx = 0; idx < count; idx++) {
			SJctrTextBoxDataModel text = getRemoteSSIDTextModel(dc, idx);
			text.setValue(SJctrComUtility.toHexString(ssids[idx], 4, true));
			text.setEnable(false);
		}
		// Both counts are set to the same value, so every shown row is registered: removeSSIDPanel
		// leaves these rows alone and getTargetSSIDListFromWizard skips them. Rows appended by
		// addSSIDPanel follow after them.
		remoteSys.getManageData().setData(SJctrRemoteStorageSysDataModel.KEY_ADDED_SSID_COUNT, count);
		remoteSys.getManageData().setData(SJctrRemoteStorageSysDataModel.KEY_DISP_SSID_COUNT, count);
	}

	/**
	 * リモートパスのパネルに最小パス数とパスの一覧を表示します。
	 */
	public static void setRemoteConnRemotePathLabelPanel(SJctrDataController dc, SJmoRemoteReplicationRCUInfo rcuInfo,
			List<SJmoPortDetail> portDtlList) {
		SJctrRemotePathDataModel remotePath = getRemotePathModel(dc);
		// Without RCU options, the minimum path count defaults to 1.
		int minPath = (rcuInfo.getRCUOption() == null) ? 1 : rcuInfo.getRCUOption().getINumofMimPath();
		remotePath.getManageData().setData(SJctrRemotePathDataModel.KEY_MIN_NUM_OF_PATHS_STR, String.valueOf(minPath));
		setPortIDPanel(dc, rcuInfo, portDtlList);
	}

	/**
	 * パスの入力欄にRCU情報のパス(ローカルポート、リモートポート)を表示し、表示数を設定します。
	 */
	public static void setPortIDPanel(SJctrDataController dc, SJmoRemoteReplicationRCUInfo rcuInfo, List<SJmoPortDetail> portDetailList) {
		SJctrRemotePathDataModel remotePath = getRemotePathModel(dc);
		List<SJmoRemoteReplicationRCUPathInfo> paths = rcuInfo.getPathInfoList();
		// At most eight paths are shown, and any further paths are not displayed.
		int count = Math.min(paths.size(), MAX_PATH_PANEL);
		for (int pid = 0; pid < MAX_PATH_PANEL; pid++) {
			SJctrPulldownPortIDDataModel panel = getPortIDModel(dc, pid);
			// Rows past the path count are cleared, so values set for an earlier RCU do not stay
			// visible.
			if (pid < count) {
				SJmoRemoteReplicationRCUPathInfo path = paths.get(pid);
				SJmoPortDetail port = findPort(portDetailList, path);
				// A local port that binary search does not find is shown as "?".
				panel.getManageData().setData(SJctrPulldownPortIDDataModel.KEY_LOCAL_PORT_ID_STR,
					(port == null) ? "?" : port.getStrPortDisplayName());
				panel.getManageData().setData(SJctrPulldownPortIDDataModel.KEY_REMOTE_PORT_ID_STR,
					SJctrComUtility.toHexString(path.getIRCUPortNo(), 2, true));
			} else {
				panel.getManageData().setData(SJctrPulldownPortIDDataModel.KEY_LOCAL_PORT_ID_STR, "");
				panel.getManageData().setData(SJctrPulldownPortIDDataModel.KEY_REMOTE_PORT_ID_STR, "");
			}
		}
		// The display count is capped at 8, matching the rows filled above.
		remotePath.getManageData().setData(SJctrRemotePathDataModel.KEY_DISP_PATH_COUNT, count);
	}

	/**
	 * 合計パス数を表示します。
	 */
	public static void updateTotalNumberOfPaths(int totalPaths, SJctrDataController dc) {
		getRemotePathModel(dc).getManageData().setData(SJctrRemotePathDataModel.KEY_TOTAL_NUM_OF_PATHS_STR, String.valueOf(totalPaths));
	}

	// ------------------------------------------------------------------
	// 内部処理
	// ------------------------------------------------------------------

	private static SJmoRemoteReplicationRCUInfo cloneRCUInfo(SJmoRemoteReplicationRCUInfo rcuInfo) {
		try {
			// A failed clone is turned into the wizard's SJcException.
			return (SJmoRemoteReplicationRCUInfo) rcuInfo.clone();
		} catch (CloneNotSupportedException e) {
			throw createError(107001);
		}
	}

	private static SJmoPortDetail findPort(List<SJmoPortDetail> portDetails, SJmoPortIndex port) {
		if (portDetails == null) {
			return null;
		}
		// binarySearch returns a negative insertion point when no element compares equal, and that
		// case maps to null.
		int index = Collections.binarySearch(portDetails, port);
		return (index >= 0) ? portDetails.get(index) : null;
	}

	private static int getIntData(Object value) {
		// Null and non-Integer values count as 0, so an unset count reads as no rows.
		return (value instanceof Integer) ? ((Integer) value).intValue() : 0;
	}

	private static SJcException createError(int code) {
		// Only the last code varies between callers, and the exception is returned so that each
		// caller throws it.
		SJctrError err = new SJctrError(210, 22, code);
		return err.createException();
	}
}
