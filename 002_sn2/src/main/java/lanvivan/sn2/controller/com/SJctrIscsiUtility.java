/*
 * Turns device data for iSCSI ports, targets, hosts, CHAP users and iSCSI paths into what the
 * configuration screens need. Static helpers fetch model lists from an SJctrDataController through
 * SJctrRemoteReplicationUtility, search those lists by port number, target number and path index,
 * and filter targets and host groups by the user's resource groups. Other helpers build default
 * target aliases and IQN and EUI names, and turn device responses and errors into SJcException
 * values with this module's numbers. Instance methods turn model fields into display text:
 * guidance keys go through g, STR_UNKNOWN mostly marks a null object, and STR_HYPHEN marks a value
 * that does not apply.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrNestedListDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrHostModeOptionTableKey;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserInfoIncludeNewChap;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrCommStatusInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiNameInfoIncludeLoginStatus;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiNameInfoIncludeNewHost;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortChapUserInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLoginIscsiNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLoginIscsiNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * iSCSI のポート、ターゲット、ホスト(iSCSI ネーム)、CHAP ユーザ、iSCSI パスの画面で使うユーティリティです。
 * ポート共通の処理は {@link SJctrPortUtility} から引き継ぎます。
 */
public class SJctrIscsiUtility extends SJctrPortUtility {

	/** 機能番号(LUN/iSCSI)/モジュール番号 */
	public static final int FUNC_ISCSI = 12;
	/**
	 * Together with FUNC_ISCSI, this number is given to every error from makeError. Both are
	 * compared as decimal strings against an exception's function and module IDs in
	 * convIscsiLogicErrorException.
	 */
	public static final int MODULE_ISCSI = 22;

	/** ターゲットの認証(iUserAuthentSwitch): ホストの設定に従う/CHAP/なし(CHAP 無効) */
	public static final int AUTH_COMPLY_HOST = 0;
	/**
	 * AUTH_CHAP is also the CHAP value of a path's authentication switch, so isIscsiTargetAuthChap
	 * and getIscsiPathAuthMethodString compare paths against it.
	 */
	public static final int AUTH_CHAP = 1;
	/**
	 * In getIscsiTargetModeString, only this value hides mutual CHAP; AUTH_COMPLY_HOST and
	 * AUTH_CHAP both show it.
	 */
	public static final int AUTH_NONE = 2;

	/** iSCSI パスの認証(iAuthentSwitch): なし/CHAP(AUTH_CHAP) */
	public static final int PATH_AUTH_NONE = 0;

	/** 相互 CHAP(iAuthentMode): 無効/有効 */
	public static final int MUTUAL_CHAP_DISABLE = 0;
	/**
	 * Only this value displays as enabled; any other mode value displays as disabled.
	 */
	public static final int MUTUAL_CHAP_ENABLE = 1;

	/** IP の種別(iSCSI パス、iSNS) */
	public static final int IP_TYPE_V4 = 0;
	/**
	 * getIpAddressString treats every type other than this one as IPv4. getIpv4AddrString(path),
	 * by contrast, requires exactly IP_TYPE_V4.
	 */
	public static final int IP_TYPE_V6 = 1;

	/** IPv6 アドレスの状態 */
	public static final int V6_STATUS_INVALID = 0;
	/**
	 * v6Status maps these three values to guidance text and shows any other status as STR_UNKNOWN.
	 */
	public static final int V6_STATUS_VALID = 1;
	public static final int V6_STATUS_DUPLICATE = 2;

	/** ホストモードオプション: OpenVMS(33) */
	public static final int HMO_OPENVMS = 33;

	/** 予約のホストモード/オプションを表示するシステムプロパティ */
	public static final String PROP_HOST_MODE_RESERVE = "sn2.hostmode.reserve";

	/** IQN の既定名の先頭(iqn. の後) */
	private static final String IQN_TOP = "2000-01.lanvivan.storage:";

	/**
	 * The handles go to the superclass. Instance display methods read guidance text through
	 * guidanceHandle in g, so they need an instance; the static helpers do not.
	 */
	public SJctrIscsiUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
		super(dc, ghi, mhi);
	}

	/**
	 * Looks up screen text for a guidance key such as "ENABLE" or "NONE".
	 */
	private String g(String key) {
		return guidanceHandle.getGuidance(key);
	}

	/**
	 * Delegates to SJctrComUtility.toHexString with the given length. Every target ID and default
	 * name builder below formats its numbers through this helper.
	 */
	private static String hex(int value, int len) {
		return SJctrComUtility.toHexString(value, len, true);
	}

	/**
	 * 通信確認(ping)1 回分の状態の表示文字列を作ります。応答ありは "Completed"、なしは "Failed" です。
	 * @param info 通信確認の結果
	 * @return 表示文字列
	 */
	public String getCommStatusString(SJctrCommStatusInfo info) {
		return g(info.isSuccess() ? "COMPLETED" : "FAILED");
	}

	// ==================================================================== 例外

	public static SJctrError makeError(int msg) {
		// Every iSCSI error carries FUNC_ISCSI and MODULE_ISCSI, plus the given message number.
		return new SJctrError(FUNC_ISCSI, MODULE_ISCSI, msg);
	}

	public static SJcException makeException(int msg) {
		return makeError(msg).createException();
	}

	/**
	 * 本処理のシステムエラー(iSCSI の 107001)を指定したメッセージのエラーに置き換え、それ以外(入力チェックのエラー、
	 * エラーダイアログ付きのエラー、装置からのメッセージ)はそのまま返します。e が null またはメッセージがなければ指定したメッセージのエラーです。
	 */
	public static SJcException convIscsiLogicErrorException(SJcException e, int msg) {
		// Keeps e when it has a message that is not this module's 107001, matching function "12",
		// module "22" and message "107001" as strings. For example, an input error with message
		// 107040 is returned as is, while the generic 107001 from createExceptionKeyValueError is
		// replaced by the caller's msg.
		if (e != null && e.getMsg() != null && !(String.valueOf(FUNC_ISCSI).equals(e.getMsg().getFunctionID())
				&& String.valueOf(MODULE_ISCSI).equals(e.getMsg().getModuleID()) && "107001".equals(e.getMsg().getMsgID()))) {
			return e;
		}
		return makeException(msg);
	}

	/**
	 * キーバリューの応答がエラーか(ErrorInfo の ErrorCode が 0 以外)。
	 */
	public static boolean hasErrorSanResponse(SanResponse response) {
		// A missing response counts as an error, so callers never go on to read a null response.
		if (response == null) {
			return true;
		}
		// Any exception while reading the error code is also treated as an error rather than
		// passed up.
		try {
			return response.errorCode() != 0;
		} catch (Exception e) {
			return true;
		}
	}

	/**
	 * キーバリューの応答のエラーを例外にします。MessageId は [機能番号*100+モジュール番号, メッセージ番号] です。
	 */
	public static SJcException createExceptionKeyValueError(SanResponse response) {
		try {
			// Each step tolerates a missing piece: a null response, ERROR_INFO or MessageId array
			// leads to the generic error below.
			SanObject info = response == null ? null : response.getObj(SanResponse.ERROR_INFO);
			int[] ids = info == null ? null : info.getIntArray("MessageId");
			// ids[0] packs function and module as function*100+module, so 1222 splits into
			// function 12 and module 22. An array shorter than two or a message number of 0 falls
			// through to the generic error.
			if (ids != null && ids.length >= 2 && ids[1] != 0) {
				return new SJctrError(ids[0] / 100, ids[0] % 100, ids[1]).createException();
			}
		} catch (Exception e) {
			// Failures while decoding are only logged; the method still returns the generic error
			// below.
			SJctrLogUty.warn("SJctrIscsiUtility", "createExceptionKeyValueError", e.toString());
		}
		// This generic 107001 is the code convIscsiLogicErrorException recognizes and replaces
		// with a more specific message.
		return makeException(107001);
	}

	// ==================================================================== 入力モデル

	private static SJctrItemSelectListener messageListener(final SJctrDataObjectModel<?> model, final Object msg) {
		return new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// コンボボックスは選択を移すとき先に旧項目の解除を通知する: 選択だけを画面に伝える
				if (msg instanceof SJctrNotifyState && (event.isSelect() || !(model instanceof SJctrNestedListDataModel))) {
					model.fireMessageEvent((SJctrNotifyState) msg);
				}
			}
		};
	}

	/**
	 * 選択が変わったら指定したメッセージ(SJctrNotifyState)を画面に通知するようにして、モデルを返します。
	 */
	public static SJctrButtonDataModel addItemSelectEventListener(SJctrButtonDataModel model, Object msg) {
		// Returns the same model so calls can be chained where the model is created.
		model.addItemSelectListener(messageListener(model, msg));
		return model;
	}

	/**
	 * Same wiring as the button overload; each overload keeps its concrete model type as the
	 * return type for chaining.
	 */
	public static SJctrCheckBoxDataModel addItemSelectEventListener(SJctrCheckBoxDataModel model, Object msg) {
		model.addItemSelectListener(messageListener(model, msg));
		return model;
	}

	public static SJctrComboBoxDataModel addItemSelectEventListener(SJctrComboBoxDataModel model, Object msg) {
		model.addItemSelectListener(messageListener(model, msg));
		return model;
	}

	public static SJctrRadioButtonGroupDataModel addItemSelectEventListener(SJctrRadioButtonGroupDataModel model,
			Object msg) {
		model.addItemSelectListener(messageListener(model, msg));
		return model;
	}

	public static void setFinishChangeCheck(SJctrDataController dc, boolean check) {
		SJctrRemoteReplicationUtility.setFinishChangeCheck(dc, check);
	}

	/**
	 * 予約のホストモード/オプションも表示するか(システムプロパティ sn2.hostmode.reserve が true)。
	 */
	public static boolean getHostModeReserveOption(SJctrDataController dc) {
		// With the property unset, the default "false" applies. Boolean.parseBoolean accepts only
		// "true", ignoring case; any other text counts as false.
		return Boolean.parseBoolean(System.getProperty(PROP_HOST_MODE_RESERVE, "false"));
	}

	/**
	 * ホストモードオプション 33(OpenVMS)を有効にするとき、ホストモードが OpenVMS でなければ注意を記録します。
	 */
	public static void checkNotifyOpenVmsOpt33Dialog(List<SJctrHostModeOptionTableKey> options, int status,
			SJctrDataController dc, SJctrComboBoxDataModel hostModeCombo) {
		// A null option list or a status of 0 skips the check entirely.
		if (options == null || status == 0) {
			return;
		}
		for (SJctrHostModeOptionTableKey option : options) {
			// For each option numbered 33, a warning naming the currently selected host mode is
			// written to the log. A null combo logs the host mode as null.
			if (option != null && option.getSOptionNo() == HMO_OPENVMS) {
				String hostMode = hostModeCombo == null ? null : hostModeCombo.getSelection();
				SJctrLogUty.warn("SJctrIscsiUtility", "checkNotifyOpenVmsOpt33Dialog",
						"host mode option 33 is enabled with host mode " + hostMode);
			}
		}
	}


	// ==================================================================== モデルの取得

	@SuppressWarnings("unchecked")
	private static <T> List<T> models(SJctrDataController dc, Class<? extends SJmoGetKind_IF> kind) {
		// The result is a new ArrayList, so callers may add or remove entries without changing the
		// list getModelList returned. The cast is unchecked, so pairing a kind with the wrong
		// element type fails only when an element is read.
		return new ArrayList<T>((List<T>) SJctrRemoteReplicationUtility.getModelList(dc, kind));
	}

	/**
	 * Each getter pairs a result element type with the connector kind class whose models it
	 * fetches through models.
	 */
	public static List<SJmoPortDetail> getSJmoPortDetailList(SJctrDataController dc) {
		return models(dc, SJmoGetPortDetail.class);
	}

	public static List<SJmoPortAttributeInfo> getSJmoPortAttributeInfoList(SJctrDataController dc) {
		return models(dc, SJmoGetPortAttributeInfo.class);
	}

	public static List<SJmoPortChapUserInfo> getSJmoPortChapUserInfoList(SJctrDataController dc) {
		return models(dc, SJmoGetPortChapUserInfo.class);
	}

	public static List<SJmoPortIscsiNameInfo> getSJmoPortIscsiNameInfoList(SJctrDataController dc) {
		return models(dc, SJmoGetPortIscsiNameInfo.class);
	}

	public static List<SJmoPortIscsiTargetInfo> getSJmoPortIscsiTargetInfoList(SJctrDataController dc) {
		return models(dc, SJmoGetPortIscsiTargetInfo.class);
	}

	public static List<SJmoPortIscsiTargetPathInfo> getSJmoPortIscsiTargetPathInfoList(SJctrDataController dc) {
		return models(dc, SJmoGetPortIscsiTargetPathInfo.class);
	}

	public static List<SJmoPortLoginIscsiNameInfo> getSJmoPortLoginIscsiNameInfoList(SJctrDataController dc) {
		return models(dc, SJmoGetPortLoginIscsiNameInfo.class);
	}

	public static List<SJmoRSGgetAllRsgs> getSJmoRSGgetAllRsgsList(SJctrDataController dc) {
		return models(dc, SJmoGetRSGgetAllRsgs.class);
	}

	public static SJmoSubsystemInfo getSJmoSubsystemInfo(SJctrDataController dc) {
		// Takes the first model of the subsystem kind from SJctrRemoteReplicationUtility and casts
		// it.
		return (SJmoSubsystemInfo) SJctrRemoteReplicationUtility.getFirstModel(dc, SJmoGetSubsystemInfo.class);
	}

	/**
	 * 確認画面に渡すモデルを、種別のクラス名をキーにして Map に入れます。
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static void setNeedDataMap(SJctrDataController dc, List<Class<?>> kinds, Map map) {
		if (kinds == null || map == null) {
			return;
		}
		for (Class<?> kind : kinds) {
			// Keys are fully qualified class names, so a kind listed twice simply overwrites its
			// earlier entry.
			map.put(kind.getName(), SJctrRemoteReplicationUtility.getModelList(dc, (Class<? extends SJmoGetKind_IF>) kind));
		}
	}

	// ==================================================================== 検索

	/**
	 * ポート番号でポートの情報を探します(一覧はポート番号順)。なければ null です。
	 */
	public static <T extends SJmoPortIndex> T getPortInfoByPortId(List<T> list, short portId) {
		// A linear scan that skips null entries. The first element with the port number wins, and
		// a null list gives null.
		if (list == null) {
			return null;
		}
		for (T each : list) {
			if (each != null && each.getSPort() == portId) {
				return each;
			}
		}
		return null;
	}

	public static <T extends SJmoPortIndex> T getPortInfoByPortId(List<T> list, Short portId) {
		// A null Short gives null instead of failing on unboxing.
		return portId == null ? null : getPortInfoByPortId(list, portId.shortValue());
	}

	public static <T extends SJmoPortIndex> T getPortInfoByPortIndex(List<T> list, SJmoPortIndex port) {
		return port == null ? null : getPortInfoByPortId(list, port.getSPort());
	}

	public static <T extends SJmoPortIndex> T getPortInfoByPortIndex(List<T> list, SJmoPortLunDetail lu) {
		return lu == null ? null : getPortInfoByPortId(list, lu.getSPort());
	}

	public static SJmoIscsiTargetInfo getIscsiTargetInfoByIndex(SJmoPortIscsiTargetInfo port,
			SJmoIscsiTargetIndex target) {
		// Searches only this one port's targets, so the caller must pass the port that owns the
		// target.
		if (port == null || target == null || port.getAlPortIscsiTarget() == null) {
			return null;
		}
		for (SJmoIscsiTargetInfo info : port.getAlPortIscsiTarget()) {
			// Only the target number is compared, because the port was already chosen by the
			// caller.
			if (info != null && info.getSIscsiTarget() == target.getSIscsiTarget()) {
				return info;
			}
		}
		return null;
	}

	public static SJmoIscsiTargetInfo getIscsiTargetInfoByIndex(List<SJmoPortIscsiTargetInfo> ports,
			SJmoIscsiTargetIndex target) {
		// First finds the port by the target's port number, then the target within it; either step
		// may give null.
		return target == null ? null : getIscsiTargetInfoByIndex(getPortInfoByPortId(ports, target.getSPort()), target);
	}

	public static SJmoIscsiTargetInfo getIscsiTargetInfoByIndex(List<SJmoPortIscsiTargetInfo> ports,
			SJmoIscsiTargetInfo target) {
		// The cast selects the SJmoIscsiTargetIndex overload. Without it, Java picks this more
		// specific overload again and the call recurses without end.
		return getIscsiTargetInfoByIndex(ports, (SJmoIscsiTargetIndex) target);
	}

	/**
	 * LU パスのホストグループ(ファイバーのポート)。
	 */
	public static List<? extends SJmoPortIndex> getHostGroupInfoList(List<SJmoPortHostGroupInfo> ports,
			SJmoPortLunDetail lu) {
		// Returns an empty list rather than null when the LU, its port or the port's host groups
		// are missing.
		List<SJmoPortIndex> ret = new ArrayList<SJmoPortIndex>();
		SJmoPortHostGroupInfo port = lu == null ? null : getPortInfoByPortId(ports, lu.getSPort());
		if (port == null || port.getAlPortHostGroup() == null) {
			return ret;
		}
		for (SJmoHostGroupInfo each : port.getAlPortHostGroup()) {
			// Host groups match on the LU's host group number within the LU's port.
			if (each != null && each.getSHostGroup() == lu.getSHostGroup()) {
				ret.add(each);
			}
		}
		return ret;
	}

	/**
	 * LU パスの iSCSI ターゲット(iSCSI のポート)。
	 */
	public static List<SJmoIscsiTargetInfo> getIscsiTargetInfoList(List<SJmoPortIscsiTargetInfo> ports,
			SJmoPortLunDetail lu) {
		List<SJmoIscsiTargetInfo> ret = new ArrayList<SJmoIscsiTargetInfo>();
		SJmoPortIscsiTargetInfo port = lu == null ? null : getPortInfoByPortId(ports, lu.getSPort());
		if (port == null || port.getAlPortIscsiTarget() == null) {
			return ret;
		}
		for (SJmoIscsiTargetInfo target : port.getAlPortIscsiTarget()) {
			// On an iSCSI port, the target number takes the host group's place, so it is compared
			// with the LU's host group number; toHostGroupIndex uses the same mapping.
			if (target != null && target.getSIscsiTarget() == lu.getSHostGroup()) {
				ret.add(target);
			}
		}
		return ret;
	}

	/**
	 * 選んだ iSCSI パスのうち、今もあるもの。
	 */
	public static List<SJmoIscsiTargetPathInfo> checkAndGetIscsiTargetPathInfo(List<SJmoPortIscsiTargetPathInfo> ports,
			List<?> selected) {
		List<SJmoIscsiTargetPathInfo> ret = new ArrayList<SJmoIscsiTargetPathInfo>();
		if (selected == null || ports == null) {
			return ret;
		}
		for (Object each : selected) {
			// Selected entries that are not iSCSI paths are skipped.
			if (!(each instanceof SJmoIscsiTargetPathInfo)) {
				continue;
			}
			SJmoIscsiTargetPathInfo sel = (SJmoIscsiTargetPathInfo) each;
			SJmoPortIscsiTargetPathInfo port = getPortInfoByPortId(ports, sel.getSPort());
			if (port == null || port.getAlPortIscsiTargetPath() == null) {
				continue;
			}
			for (SJmoIscsiTargetPathInfo path : port.getAlPortIscsiTargetPath()) {
				// Paths match on path index within the selected path's port. The current object
				// from ports is returned, not the selected one, and selections no longer on the
				// device are dropped.
				if (path != null && path.getITargetPathIndex() == sel.getITargetPathIndex()) {
					ret.add(path);
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * すべてのポートの CHAP ユーザと、そのユーザが割り当てられた iSCSI ターゲットの組(ターゲットのないユーザは
	 * ターゲット null の 1 行)。
	 */
	public static List<SJctrChapUserWithTgInfo> getAllChapUserInfo(List<SJmoPortIscsiTargetInfo> ports) {
		List<SJctrChapUserWithTgInfo> ret = new ArrayList<SJctrChapUserWithTgInfo>();
		if (ports == null) {
			return ret;
		}
		for (SJmoPortIscsiTargetInfo port : ports) {
			if (port == null || port.getAlPortIscsiTarget() == null) {
				continue;
			}
			for (SJmoIscsiTargetInfo target : port.getAlPortIscsiTarget()) {
				if (target == null || target.getAlUserInfo() == null) {
					continue;
				}
				// Adds one row for each user of each target, so a user on two targets gives two
				// rows.
				for (SJmoChapUserInfo user : target.getAlUserInfo()) {
					if (user != null) {
						ret.add(new SJctrChapUserWithTgInfo(user, target));
					}
				}
			}
		}
		// The order comes from SJctrChapUserWithTgInfo's natural ordering.
		Collections.sort(ret);
		return ret;
	}

	// ==================================================================== リソースグループ

	/**
	 * ユーザが使えるリソースグループのホストグループ(iSCSI ターゲットを含む)の一覧(ポート、番号順)。
	 */
	public static List<SJmoHostGroupIndex> getEnableResourceHgList(SJctrResourceGroupUtility rsgUtil) {
		List<SJmoHostGroupIndex> ret = new ArrayList<SJmoHostGroupIndex>();
		// Without a resource group utility, no host groups are returned.
		if (rsgUtil == null) {
			return ret;
		}
		// Collects host groups from every resource group that extractRsg returns. Entries of other
		// types are skipped, and a host group found in two groups appears twice.
		for (SJmoRSGgetRsg rsg : rsgUtil.extractRsg()) {
			if (rsg != null && rsg.getHostGrps() != null) {
				for (Object hg : rsg.getHostGrps()) {
					if (hg instanceof SJmoHostGroupIndex) {
						ret.add((SJmoHostGroupIndex) hg);
					}
				}
			}
		}
		// Sorted by SJmoHostGroupIndex's natural order.
		Collections.sort(ret);
		return ret;
	}

	public static boolean isRsgPortIndex(SJmoPortIndex port, SJctrResourceGroupUtility rsgUtil) {
		// A null port or utility gives false; otherwise the port's resource group ID is checked
		// with chkResourceGroup.
		return port != null && rsgUtil != null && rsgUtil.chkResourceGroup(rsgUtil.getRsgId(port));
	}

	public static boolean isRsgPortIndex(SJmoPortDetail port, SJctrResourceGroupUtility rsgUtil) {
		// The cast picks the SJmoPortIndex overload; without it this overload would call itself.
		return isRsgPortIndex((SJmoPortIndex) port, rsgUtil);
	}

	public static boolean isRsgPortIndex(SJmoPortIscsiTargetPathInfo port, SJctrResourceGroupUtility rsgUtil) {
		// The same cast as the SJmoPortDetail overload, for the same reason.
		return isRsgPortIndex((SJmoPortIndex) port, rsgUtil);
	}

	/**
	 * ユーザが使えるリソースグループの iSCSI ターゲット。
	 */
	public static List<SJmoIscsiTargetInfo> getRsgIscsiTargetList(SJmoPortIscsiTargetInfo port,
			SJctrResourceGroupUtility rsgUtil) {
		List<SJmoIscsiTargetInfo> ret = new ArrayList<SJmoIscsiTargetInfo>();
		if (port == null || port.getAlPortIscsiTarget() == null) {
			return ret;
		}
		for (SJmoIscsiTargetInfo target : port.getAlPortIscsiTarget()) {
			// With a null rsgUtil every non-null target is kept. Otherwise each target is checked
			// as a host group index built by toHostGroupIndex.
			if (target != null && (rsgUtil == null || isRsgHostGroupIndex(toHostGroupIndex(target), rsgUtil))) {
				ret.add(target);
			}
		}
		return ret;
	}

	static SJmoHostGroupIndex toHostGroupIndex(SJmoIscsiTargetIndex target) {
		// Copies the port number and puts the target number in the host group slot. For example,
		// port 3 with target 5 becomes host group 5 on port 3.
		SJmoHostGroupIndex hg = new SJmoHostGroupIndex();
		hg.setSPort(target.getSPort());
		hg.setSHostGroup(target.getSIscsiTarget());
		return hg;
	}

	/**
	 * iSCSI ターゲット(ホストグループとして)を含むリソースグループ。なければ null です。
	 */
	public static SJmoRSGgetRsg getRsgInfoIncludeSpecifyIscsiTarget(List<SJmoRSGgetRsg> rsgs,
			SJmoIscsiTargetIndex target) {
		if (rsgs == null || target == null) {
			return null;
		}
		for (SJmoRSGgetRsg rsg : rsgs) {
			if (rsg == null || rsg.getHostGrps() == null) {
				continue;
			}
			for (Object hg : rsg.getHostGrps()) {
				// A resource group matches when one of its host groups has the target's port and a
				// host group number equal to the target number. The first such group in list order
				// is returned.
				if (hg instanceof SJmoHostGroupIndex && ((SJmoHostGroupIndex) hg).getSPort() == target.getSPort()
						&& ((SJmoHostGroupIndex) hg).getSHostGroup() == target.getSIscsiTarget()) {
					return rsg;
				}
			}
		}
		return null;
	}

	public static SJmoRSGgetRsg getRsgInfoIncludeSpecifyIscsiTarget(List<SJmoRSGgetRsg> rsgs,
			SJmoIscsiTargetInfo target) {
		// The cast selects the SJmoIscsiTargetIndex overload instead of this one.
		return getRsgInfoIncludeSpecifyIscsiTarget(rsgs, (SJmoIscsiTargetIndex) target);
	}

	public static SJmoRSGgetRsg getRsgInfoIncludeSpecifyIscsiTarget(ArrayList<SJmoRSGgetRsg> rsgs,
			SJmoIscsiTargetInfo target) {
		// Both casts are needed. Passing the ArrayList unchanged would resolve to this more
		// specific overload and recurse.
		return getRsgInfoIncludeSpecifyIscsiTarget((List<SJmoRSGgetRsg>) rsgs, (SJmoIscsiTargetIndex) target);
	}

	// ==================================================================== 判定

	/** CHAP 認証の iSCSI パスがあるか。 */
	public static boolean isIscsiTargetAuthChap(ArrayList<SJmoIscsiTargetPathInfo> paths) {
		if (paths == null) {
			return false;
		}
		for (SJmoIscsiTargetPathInfo path : paths) {
			// Only AUTH_CHAP counts; null paths are skipped, and the first CHAP path ends the
			// scan.
			if (path != null && path.getIAuthentSwitch() == AUTH_CHAP) {
				return true;
			}
		}
		return false;
	}

	/**
	 * iSCSI パスが外部ボリューム(UVM)のパスグループで使われているか(ターゲットポートのアドレスにパスの
	 * IP アドレスかターゲット名が含まれる)。
	 */
	public static boolean isUsedUvmIscsiPath(SJmoIscsiTargetPathInfo path, List<SJmoExdTargetPortInfo> targetPorts) {
		if (path == null || targetPorts == null) {
			return false;
		}
		// getIpAddressString yields "" for a path with no IPv4 address. That empty text is skipped
		// below, because "" would be contained in every address.
		String ip = getIpAddressString(path);
		String name = path.getStrTargetName();
		for (SJmoExdTargetPortInfo port : targetPorts) {
			if (port == null || port.getRmiExdTargetPortInfo() == null) {
				continue;
			}
			String address = port.getRmiExdTargetPortInfo().getDispTargetPortAddress();
			if (address == null) {
				continue;
			}
			// A plain substring test: a path matches when its IP address text or target name
			// appears anywhere in the target port's display address.
			if ((ip.length() > 0 && address.contains(ip)) || (name != null && name.length() > 0 && address.contains(name))) {
				return true;
			}
		}
		return false;
	}

	// ==================================================================== 既定の名前

	/** ポートの短い名前("1A" の形) */
	static String toShortPortName(short port) {
		String name = SJctrRemoteReplicationUtility.toPortName(port);
		// Only names starting with "CL" are shortened, by dropping that prefix and every hyphen,
		// so "CL1-A" becomes "1A". Other names pass through unchanged.
		return name.startsWith("CL") ? name.substring(2).replace("-", "") : name;
	}

	/**
	 * 既定の iSCSI ターゲットのエイリアス("1A-G00" の形: ポートの短い名前と 2 桁のターゲット番号)。
	 */
	public static String getDefTargetAlias(short port, short targetId) {
		// The target number is masked to its low byte and written as two hex digits, so port "1A"
		// with target 16 gives "1A-G10".
		return toShortPortName(port) + "-G" + hex(targetId & 0xff, 2);
	}

	public String getDefIscsiTargetAlias(short port) {
		// The default alias for a port is the one for target 0.
		return getDefTargetAlias(port, (short) 0);
	}

	/** 装置のモデルの短い名前(既定の IQN に使う) */
	static String modelCode(SJmoSubsystemInfo subsys) {
		String name = subsys == null || subsys.getDKCProductName() == null ? "" : subsys.getDKCProductName();
		// Non-alphanumeric characters are removed and the rest lowercased, so a product name
		// "AB-1234 X" gives "ab1234x".
		String code = name.replaceAll("[^A-Za-z0-9]", "").toLowerCase();
		// An empty result falls back to "dkc"; a result longer than 8 characters keeps its first
		// 8.
		return code.length() == 0 ? "dkc" : (code.length() > 8 ? code.substring(0, 8) : code);
	}

	/**
	 * 既定の IQN の前半("2000-01.lanvivan.storage:<モデル>.t.<シリアル番号>.")。"iqn." はガイダンス側です。
	 */
	public String getDefTargetIqnTopName(SJmoSubsystemInfo subsys) {
		int serial = subsys == null ? 0 : subsys.getDKCSNInt();
		// The serial is padded to at least five digits, so 123 becomes "00123"; longer serials are
		// written in full. A null subsys gives serial 0 and model "dkc".
		return IQN_TOP + modelCode(subsys) + ".t." + String.format("%05d", serial) + ".";
	}

	/**
	 * 既定の IQN の後半(ポートの短い名前(小文字)と 3 桁のターゲット番号、例 "1a000")。
	 */
	public static String getDefTargetIqnUnderName(short port, short targetId) {
		// The short port name is lowercased and the target's low byte written as three hex digits,
		// so port "1A" with target 16 gives "1a010".
		return toShortPortName(port).toLowerCase() + hex(targetId & 0xff, 3).toLowerCase();
	}

	/**
	 * 既定の EUI の前半(12 桁の 16 進: シリアル番号 6 桁、モデル 2 桁、ポート 4 桁)。"eui." はガイダンス側です。
	 */
	public static String getDefTargetEuiTopName(SJmoPortDetail port, SJmoSubsystemInfo subsys) {
		int serial = subsys == null ? 0 : subsys.getDKCSNInt();
		// The model part is the low 8 bits of String.hashCode of the product name, or 0 when there
		// is none.
		int model = subsys == null || subsys.getDKCProductName() == null ? 0
				: (subsys.getDKCProductName().hashCode() & 0xff);
		int portId = port == null ? 0 : port.getSPort() & 0xffff;
		// The serial is cut to its low 24 bits (6 digits), the model to 2 digits and the port to
		// its low 16 bits (4 digits), giving 12 hex digits in all.
		return hex(serial & 0xffffff, 6) + hex(model, 2) + hex(portId, 4);
	}

	/**
	 * 既定の EUI の後半(4 桁の 16 進: ポート 2 桁とターゲット番号 2 桁)。
	 */
	public static String getDefTargetEuiUnderName(short port, short targetId) {
		// Both numbers are masked to their low byte, so port 3 with target 1 gives "0301".
		return hex(port & 0xff, 2) + hex(targetId & 0xff, 2);
	}

	/**
	 * ポートの既定の iSCSI ターゲット名(ターゲット 0)。
	 */
	public String getDefIscsiTargetName(short port, SJmoSubsystemInfo subsys) {
		// The default target name joins "iqn.", the subsystem part and the port part for target 0.
		return "iqn." + getDefTargetIqnTopName(subsys) + getDefTargetIqnUnderName(port, (short) 0);
	}

	// ==================================================================== 表示(ポート)

	private String v4(int[] addr) {
		// A null address array shows as STR_HYPHEN, while a null port shows as STR_UNKNOWN in the
		// public getters.
		return addr == null ? STR_HYPHEN : toDispIPv4(addr);
	}

	private String v6(int[] addr) {
		return addr == null ? STR_HYPHEN : toDispIPv6(addr);
	}

	private String onOff(boolean flag) {
		// Maps a flag to the guidance text for enabled or disabled.
		return g(flag ? "ENABLE" : "DISABLE");
	}

	public String getIpv4AddrString(SJmoPortDetail port) {
		return port == null ? STR_UNKNOWN : v4(port.getIV4IPAddress());
	}

	public String getIpv4SubnetMaskString(SJmoPortDetail port) {
		return port == null ? STR_UNKNOWN : v4(port.getIV4NetMaskAddress());
	}

	public String getIpv4DefGatewayString(SJmoPortDetail port) {
		return port == null ? STR_UNKNOWN : v4(port.getIV4GateWayAddress());
	}

	public String getIpv6ModeString(SJmoPortDetail port) {
		return port == null ? STR_UNKNOWN : onOff(port.getBV6Mode());
	}

	private boolean v6On(SJmoPortDetail port) {
		// A null port counts as IPv6 off, so the IPv6 address getters return STR_HYPHEN rather
		// than STR_UNKNOWN for it.
		return port != null && port.getBV6Mode();
	}

	public String getIpv6LinkLocalAddrString(SJmoPortDetail port) {
		if (!v6On(port)) {
			return STR_HYPHEN;
		}
		// When the link-local mode flag is set the automatic address is shown, otherwise the
		// manual one; the global address getter below follows the same rule with its own flag.
		return v6(port.getBV6LinkAddressMode() ? port.getIV6LinkAddressAuto() : port.getIV6LinkAddressManual());
	}

	public String getIpv6GlobalAddrString(SJmoPortDetail port) {
		if (!v6On(port)) {
			return STR_HYPHEN;
		}
		return v6(port.getBV6GlobalAddressMode() ? port.getIV6GlobalAddressAuto() : port.getIV6GlobalAddressManual());
	}

	public String getIpv6GlobalAddr2String(SJmoPortDetail port) {
		if (!v6On(port)) {
			return STR_HYPHEN;
		}
		int[] manual = port.getIV6GlobalAddress2Manual();
		// Unlike the other two, the second global address is chosen by content: a null or all-zero
		// manual address shows the automatic one.
		return v6(isZero(manual) ? port.getIV6GlobalAddress2Auto() : manual);
	}

	/**
	 * A null array counts as zero, as does an array of only zeros.
	 */
	private static boolean isZero(int[] addr) {
		if (addr == null) {
			return true;
		}
		for (int each : addr) {
			if (each != 0) {
				return false;
			}
		}
		return true;
	}

	private String v6Status(SJmoPortDetail port, int status) {
		// The status is shown only while IPv6 is on; otherwise it does not apply.
		if (!v6On(port)) {
			return STR_HYPHEN;
		}
		switch (status) {
		case V6_STATUS_INVALID:
			return g("INVALID");
		case V6_STATUS_VALID:
			return g("VALID");
		case V6_STATUS_DUPLICATE:
			return g("DUPLICATE");
		default:
			return STR_UNKNOWN;
		}
	}

	public String getIpv6LinkLocalAddrStatusString(SJmoPortDetail port) {
		// A null port gives STR_UNKNOWN here, but a port with IPv6 off still gives STR_HYPHEN from
		// v6Status.
		return port == null ? STR_UNKNOWN : v6Status(port, port.getIV6LinkAddressStatus());
	}

	public String getIpv6GlobalAddrStatusString(SJmoPortDetail port) {
		return port == null ? STR_UNKNOWN : v6Status(port, port.getIV6GlobalAddressStatus());
	}

	public String getIpv6GlobalAddr2StatusString(SJmoPortDetail port) {
		return port == null ? STR_UNKNOWN : v6Status(port, port.getIV6GlobalAddress2Status());
	}

	public String getIpv6DefGatewayStatusString(SJmoPortDetail port) {
		return port == null ? STR_UNKNOWN : v6Status(port, port.getIV6GateWayAddressStatus());
	}

	public String getIpv6AssignDefGatewayString(SJmoPortDetail port) {
		return !v6On(port) ? STR_HYPHEN : v6(port.getIV6GateWayAddress());
	}

	public String getIpv6CurrentDefGatewayString(SJmoPortDetail port) {
		return !v6On(port) ? STR_HYPHEN : v6(port.getIV6GateWayAddressCurrent());
	}

	public static String getIpv6SubnetPrefixString(SJmoPortDetail port) {
		// A static counterpart of the IPv6 rule: a null port or IPv6 off gives STR_HYPHEN,
		// otherwise the prefix size as a decimal number.
		return port == null || !port.getBV6Mode() ? STR_HYPHEN : Integer.toString(port.getIV6SubnetPrefixSize());
	}

	public String getTcpPortNumString(SJmoPortDetail port) {
		return port == null ? STR_UNKNOWN : Integer.toString(port.getITcpPortNumber());
	}

	public String getSelectiveAckString(SJmoPortDetail port) {
		return port == null ? STR_UNKNOWN : onOff(port.getBAvailableSelectiveACK());
	}

	public String getDelayedAckString(SJmoPortDetail port) {
		return port == null ? STR_UNKNOWN : onOff(port.getBAvailableDelayedACK());
	}

	/** ウィンドウサイズ(KB) */
	public String getMaximumWindowSizeString(SJmoPortDetail port) {
		// The window size is shown with its unit, so 64 gives "64 KB".
		return port == null ? STR_UNKNOWN : port.getITcpWindowSize() + " KB";
	}

	public String getMtuSizeString(SJmoPortDetail port) {
		return port == null ? STR_UNKNOWN : Integer.toString(port.getIMtuSize());
	}

	public String getMtuSizeLinkedString(SJmoPortDetail port) {
		// A linked MTU of zero or less shows as STR_HYPHEN.
		return port == null ? STR_UNKNOWN
				: (port.getILinkedMtuSize() <= 0 ? STR_HYPHEN : Integer.toString(port.getILinkedMtuSize()));
	}

	/** MAC アドレス("00:11:22:33:44:55"、小文字) */
	public String getMacAddrString(SJmoPortDetail port) {
		if (port == null || port.getIMACAddress() == null) {
			return STR_UNKNOWN;
		}
		StringBuilder sb = new StringBuilder();
		for (int each : port.getIMACAddress()) {
			if (sb.length() > 0) {
				sb.append(':');
			}
			// Each entry is masked to its low byte and written as two lowercase hex digits; an
			// empty array gives "".
			sb.append(String.format("%02x", each & 0xff));
		}
		return sb.toString();
	}

	public String getVlanTagModeString(SJmoPortDetail port) {
		return port == null ? STR_UNKNOWN : onOff(port.getBAvailableVlanTagging());
	}

	public String getVlanIdString(SJmoPortDetail port) {
		// The VLAN ID is shown only while tagging is enabled.
		return port == null ? STR_UNKNOWN
				: (port.getBAvailableVlanTagging() ? Integer.toString(port.getIVlanId()) : STR_HYPHEN);
	}

	/** キープアライブタイマ(秒) */
	public String getKeepAliveTimerString(SJmoPortDetail port) {
		return port == null ? STR_UNKNOWN : Integer.toString(port.getiKeepAliveTimer());
	}

	public String getIsnsModeString(SJmoPortDetail port) {
		return port == null ? STR_UNKNOWN : onOff(port.getBIsnsServerMode());
	}

	public String getIsnsIpAddrString(SJmoPortDetail port) {
		if (port == null) {
			return STR_UNKNOWN;
		}
		if (!port.getBIsnsServerMode()) {
			return STR_HYPHEN;
		}
		// The iSNS address type picks the IPv6 or IPv4 field; any type other than KEY_ISNS_TYPE_V6
		// is shown as IPv4.
		return port.getIIsnsIpType() == KEY_ISNS_TYPE_V6 ? v6(port.getIIsnsV6Address()) : v4(port.getIIsnsV4Address());
	}

	public String getIsnsTcpPortNumString(SJmoPortDetail port) {
		if (port == null) {
			return STR_UNKNOWN;
		}
		return port.getBIsnsServerMode() ? Integer.toString(port.getIIsnsTcpPortNumber()) : STR_HYPHEN;
	}

	public String getVPortModeString(SJmoPortDetail port) {
		// Any nonzero virtual port mode counts as enabled.
		return port == null ? STR_UNKNOWN : onOff(port.getIVPortMode() != 0);
	}

	public String getPortKindString(SJmoPortDetail port) {
		if (port == null) {
			return STR_UNKNOWN;
		}
		// A null or empty kind name shows as STR_HYPHEN.
		return port.getStrPortKindName() == null || port.getStrPortKindName().length() == 0 ? STR_HYPHEN
				: port.getStrPortKindName();
	}

	public static String getInternalIscsiNameString(SJmoPortDetail port) {
		return port == null || port.getStrIscsiName() == null || port.getStrIscsiName().length() == 0 ? STR_HYPHEN
				: port.getStrIscsiName();
	}

	public static String getInitiatorChapUserNameString(SJmoPortDetail port) {
		return port == null || port.getStrUserName() == null || port.getStrUserName().length() == 0 ? STR_HYPHEN
				: port.getStrUserName();
	}

	public static String getIscsiTargetPortIdString(SJmoPortDetail port) {
		return port == null ? STR_UNKNOWN : port.getStrPortDisplayName();
	}

	/** ポートのセキュリティ(LUN セキュリティ)の表示 */
	public String getSecurityString(SJmoPortDetail port, SJmoIscsiTargetInfo target) {
		return port == null ? STR_UNKNOWN : onOff(port.isBPortSecuritySwitch());
	}

	// ==================================================================== 表示(ターゲット)

	public static String getIscsiTargetIdString(SJmoIscsiTargetIndex target) {
		// The target number's low byte is shown as two hex digits, so target 16 shows as "10".
		return target == null ? STR_UNKNOWN : hex(target.getSIscsiTarget() & 0xff, 2);
	}

	public static String getIscsiTargetAliasString(SJmoIscsiTargetInfo target) {
		return target == null || target.getStrIscsiTargetAlias() == null ? STR_UNKNOWN : target.getStrIscsiTargetAlias();
	}

	/** "エイリアス (ID)" */
	public String getIscsiTargetAliasIdString(SJmoIscsiTargetInfo target) {
		// For example, alias "1A-G10" with target 16 shows as "1A-G10 (10)".
		return target == null ? STR_UNKNOWN : getIscsiTargetAliasString(target) + " (" + getIscsiTargetIdString(target) + ")";
	}

	public static String getIscsiTargetNameString(SJmoIscsiTargetInfo target) {
		return target == null || target.getStrIscsiTargetName() == null ? STR_UNKNOWN : target.getStrIscsiTargetName();
	}

	public static String getIscsiTargetUserNameString(SJmoIscsiTargetInfo target) {
		return target == null || target.getStrTargetUserName() == null || target.getStrTargetUserName().length() == 0
				? STR_HYPHEN : target.getStrTargetUserName();
	}

	public String getIscsiTargetAutheString(int auth) {
		// Auth values outside the three constants show as STR_UNKNOWN.
		switch (auth) {
		case AUTH_NONE:
			return g("NONE");
		case AUTH_CHAP:
			return g("CHAP");
		case AUTH_COMPLY_HOST:
			return g("COMPLY_WITH_HOST_SETTING");
		default:
			return STR_UNKNOWN;
		}
	}

	public String getIscsiTargetAutheString(SJmoIscsiTargetInfo target) {
		return target == null ? STR_UNKNOWN : getIscsiTargetAutheString(target.getiUserAuthentSwitch());
	}

	/** 相互 CHAP(CHAP 認証のときだけ) */
	public String getIscsiTargetModeString(SJmoIscsiTargetInfo target) {
		if (target == null) {
			return STR_UNKNOWN;
		}
		// Only AUTH_NONE hides mutual CHAP; the host-setting and CHAP modes both show the mode
		// flag.
		if (target.getiUserAuthentSwitch() == AUTH_NONE) {
			return STR_HYPHEN;
		}
		return onOff(target.getiAuthentMode() == MUTUAL_CHAP_ENABLE);
	}

	public String getIscsiTargetMutualChapStringWhenCreate(SJmoIscsiTargetInfo target) {
		// Used on creation screens, this variant ignores the auth switch and shows the mode flag
		// for any non-null target.
		return target == null ? STR_UNKNOWN : onOff(target.getiAuthentMode() == MUTUAL_CHAP_ENABLE);
	}

	public String getIscsiTargetHostModeString(SJmoIscsiTargetInfo target) {
		return target == null ? STR_UNKNOWN : toHostModeDisplay(target);
	}

	/** 有効なホストモードオプションの番号("2, 13" の形、なければ "-") */
	public static String getIscsiHostModeOptionEnableNumString(SJmoIscsiTargetInfo target) {
		if (target == null) {
			return STR_UNKNOWN;
		}
		BitSet options = target.getBtOption();
		if (options == null || options.isEmpty()) {
			return STR_HYPHEN;
		}
		StringBuilder sb = new StringBuilder();
		// Walks the set bits in ascending order, so bits 2 and 13 give "2, 13".
		for (int i = options.nextSetBit(0); i >= 0; i = options.nextSetBit(i + 1)) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(i);
		}
		return sb.toString();
	}

	public String getNumOfIscsiTargetsString(SJmoPortIscsiTargetInfo port, SJctrResourceGroupUtility rsgUtil) {
		// Counts only the targets that pass the resource group filter; with a null rsgUtil all
		// non-null targets count.
		return port == null ? STR_UNKNOWN : Integer.toString(getRsgIscsiTargetList(port, rsgUtil).size());
	}

	// ==================================================================== 表示(ホスト、CHAP ユーザ、LUN)

	public static String getHbaIscsiNameString(SJmoIscsiName name) {
		return name == null || name.getStrIscsiName() == null ? STR_UNKNOWN : name.getStrIscsiName();
	}

	public static String getIscsiInitiatorHostNameString(SJmoIscsiName name) {
		return name == null || name.getStrIscsiNickName() == null || name.getStrIscsiNickName().length() == 0
				? STR_HYPHEN : name.getStrIscsiNickName();
	}

	public static String getNumOfIscsiTargetsFromIscsiName(SJmoIscsiName name) {
		return name == null || name.getAlIscsiTargets() == null ? STR_UNKNOWN
				: Integer.toString(name.getAlIscsiTargets().size());
	}

	public static String getChapUserNameString(SJmoChapUserInfo user) {
		return user == null || user.getStrUserName() == null ? STR_UNKNOWN : user.getStrUserName();
	}

	public String getNumOfChapUsersString(SJmoPortChapUserInfo port) {
		return port == null || port.getAlPortChapUser() == null ? STR_UNKNOWN
				: Integer.toString(port.getAlPortChapUser().size());
	}

	public String getNumOfHostsString(SJmoPortIscsiNameInfo port) {
		return port == null || port.getAlPortIscsiName() == null ? STR_UNKNOWN
				: Integer.toString(port.getAlPortIscsiName().size());
	}

	public String getNumOfLunsString(SJmoPortLunInfo port) {
		return port == null || port.getAlPortLun() == null ? STR_UNKNOWN : Integer.toString(port.getAlPortLun().size());
	}

	public String getLoginStatusString(SJctrIscsiNameInfoIncludeLoginStatus info) {
		return info == null ? STR_UNKNOWN : g(info.isLoginStatus() ? "LOGGED_IN" : "NOT_LOGGED_IN");
	}

	public String getNewChapUserString(SJctrChapUserInfoIncludeNewChap info) {
		return info == null ? STR_UNKNOWN : (info.isNewChap() ? g("NEW") : STR_HYPHEN);
	}

	public String getNewHostString(SJctrIscsiNameInfoIncludeNewHost info) {
		return info == null ? STR_UNKNOWN : (info.isNewHostNameInfo() ? g("NEW") : STR_HYPHEN);
	}

	// ==================================================================== 表示(iSCSI パス)

	/**
	 * 8 個の 16 ビット値の IPv6 アドレスの表示。
	 */
	public static String getIpv6AddrString(int[] addr) {
		return addr == null ? STR_HYPHEN : toDispIPv6(addr);
	}

	/**
	 * iSCSI パスの IP アドレス(IPv4 か IPv6)。
	 */
	public static String getIpAddressString(SJmoIscsiTargetPathInfo path) {
		if (path == null) {
			// Returns "" rather than a placeholder for a null path, because isUsedUvmIscsiPath
			// treats empty text as no address.
			return "";
		}
		if (path.getIIpType() == IP_TYPE_V6) {
			return getIpv6AddrString(path.getIIpv6Address());
		}
		// A path whose type is not IPv6 is read as IPv4, and a missing IPv4 address gives "".
		return path.getIIpv4Address() == null ? "" : toDispIPv4(path.getIIpv4Address());
	}

	public String getIpv4AddrString(SJmoIscsiTargetPathInfo path) {
		return path == null || path.getIIpType() != IP_TYPE_V4 ? STR_HYPHEN : toDispIPv4(path.getIIpv4Address());
	}

	public String getIpv6AddrString(SJmoIscsiTargetPathInfo path) {
		return path == null || path.getIIpType() != IP_TYPE_V6 ? STR_HYPHEN : getIpv6AddrString(path.getIIpv6Address());
	}

	public String getIscsiPathAuthMethodString(SJmoIscsiTargetPathInfo path) {
		if (path == null) {
			return STR_UNKNOWN;
		}
		// Path auth values other than none and CHAP show as STR_UNKNOWN.
		return path.getIAuthentSwitch() == PATH_AUTH_NONE ? g("NONE")
				: path.getIAuthentSwitch() == AUTH_CHAP ? g("CHAP") : STR_UNKNOWN;
	}

	public String getIscsiPathMutualChapString(SJmoIscsiTargetPathInfo path) {
		if (path == null) {
			return STR_UNKNOWN;
		}
		// Mutual CHAP does not apply when the path uses no authentication.
		if (path.getIAuthentSwitch() == PATH_AUTH_NONE) {
			return STR_HYPHEN;
		}
		return onOff(path.getIAuthentMode() == MUTUAL_CHAP_ENABLE);
	}

	public String getIscsiPathMutualChapStringWhenAdd(SJmoIscsiTargetPathInfo path) {
		// Used on add screens, this variant ignores the auth switch and shows the mode flag for
		// any non-null path.
		return path == null ? STR_UNKNOWN : onOff(path.getIAuthentMode() == MUTUAL_CHAP_ENABLE);
	}

	public String getIscsiPathChapUserNameString(SJmoIscsiTargetPathInfo path) {
		if (path == null) {
			return STR_UNKNOWN;
		}
		// The user name is shown only for a path with authentication and a non-empty name.
		return path.getIAuthentSwitch() == PATH_AUTH_NONE || path.getStrTargetUserName() == null
				|| path.getStrTargetUserName().length() == 0 ? STR_HYPHEN : path.getStrTargetUserName();
	}

	public String getIscsiPathUsageString(boolean used) {
		return g(used ? "USED" : "UNUSED");
	}

	// ==================================================================== その他

	/**
	 * IPv6 アドレスの文字列を 8 個の 16 ビット値にします("::" の省略と IPv4 表記の末尾を扱います)。
	 * 形式が違う場合は null です。
	 */
	public static int[] splitIPv6String(String text) {
		if (text == null) {
			return null;
		}
		SJctrIpAddrUtility.IPv6 v6 = new SJctrIpAddrUtility.IPv6();
		// The trimmed text is checked with SJctrIpAddrUtility.IPv6 and then rewritten into eight
		// lowercase fields.
		if (!v6.chkRegex(text.trim())) {
			return null;
		}
		// For example, "2001:db8::1" becomes "2001:db8:0:0:0:0:0:1", which parses to 0x2001,
		// 0xdb8, five zeros and 1.
		String regular = v6.toRegular(text.trim());
		String[] parts = regular.split(":");
		if (parts.length != 8) {
			return null;
		}
		int[] ret = new int[8];
		try {
			for (int i = 0; i < 8; i++) {
				ret[i] = Integer.parseInt(parts[i], 16);
			}
		} catch (NumberFormatException e) {
			return null;
		}
		return ret;
	}

	/**
	 * 処理の所要時間の見積り(件数を単位数で切り上げ、単位あたりの時間(ミリ秒)を秒にします。最小 1)。
	 */
	public static int getLeadTime(int count, double unit, double timePerUnit) {
		// Delegates unchanged to SJctrRsgUtility.getLeadTime.
		return SJctrRsgUtility.getLeadTime(count, unit, timePerUnit);
	}

	public static lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr getSJmoExdTargetPortInfoMgr(
			SJctrDataController dc) {
		// Takes the first model of the external target port manager kind and casts it.
		return (lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr) SJctrRemoteReplicationUtility.getFirstModel(dc,
				lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr.class);
	}

	public static List<?> getSJmoLdevGuardInfo(SJctrDataController dc) {
		// Like the other list getters, this returns a new list built by models.
		return models(dc, lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo.class);
	}

	public static List<SJmoPortLunInfo> getSJmoPortLunInfo(SJctrDataController dc) {
		return models(dc, lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo.class);
	}

	/** CHAP ユーザの番号(新規のユーザは "(-)") */
	public static String getUserSeqNoString(SJctrChapUserInfoIncludeNewChap user) {
		// New users and users with a negative sequence number both show "(-)".
		if (user == null || user.isNewChap() || user.getUserSeqNo() < 0) {
			return "(-)";
		}
		return Integer.toString(user.getUserSeqNo());
	}
}
