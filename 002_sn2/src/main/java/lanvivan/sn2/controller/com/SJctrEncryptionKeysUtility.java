/*
 * Gathers static helpers for the encryption-key screens. They turn SJcMessage values and error
 * codes into SJctrError exceptions and audit-log strings. They check model data: whether a KEK
 * exists, whether an encrypted PG has a blocked LDEV, and whether a KMS server is enabled. They
 * also build model requests, backup actions and key list rows, and write the KMS configuration.
 * Most helpers read lists fetched through SJmoGetAgent or SJkmsConfigUty, and a failed fetch gives
 * an empty result or a logged warning. The checks report failure by throwing the exception from
 * createErrorDialog, not by a return value, so callers run them before going on.
 */
package lanvivan.sn2.controller.com;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.elbelio.lanvivan.data.SanDataException;

import lanvivan.serverux.dataimpl.EncryptionKeyInfoKEK;
import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.topwindow.encryption.SJctrEncDetail;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLog;
import lanvivan.sn2.controller.wizard.encryption.kmip.autobackupkeys.SJctrAutoBackupKeysToServerAC;
import lanvivan.sn2.controller.wizard.encryption.kmip.backupkeys.ctrl.SJctrBackupKeysToServerAuditLog;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetConfirmData;
import lanvivan.sn2.kms.common.SJkmsBackupInfo;
import lanvivan.sn2.kms.common.SJkmsConfiguration;
import lanvivan.sn2.kms.exception.SJkmsConfigUtyException;
import lanvivan.sn2.kms.util.SJkmsConfigUty;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoKEK;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetEncryptionKeyInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgLdevInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfo;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;

/**
 * 暗号化鍵の画面で使うユーティリティクラスです。
 */
public class SJctrEncryptionKeysUtility extends SJctrStringUtility {

	/** 機能番号(暗号化) */
	public static final int FUNC_ENC = 101;
	/** モジュール番号 */
	public static final int MODULE_ENC = 22;

	/** 1 回に作成する鍵の数 */
	public static final int INT_CREATEKEY_NUM = 1024;
	/** 鍵の数の上限 */
	public static final int INT_TEXT_MAX = 1024;

	/** 鍵がない(KEK 未作成) */
	public static final int ERR_NO_KEK = 105462;
	/** 暗号化した PG に閉塞した LDEV がある */
	public static final int ERR_PG_BLOCKED = 105471;

	/** LDEV の状態: 閉塞 */
	private static final byte LDEV_STS_BLOCKED = 2;

	/** 基本データのキー */
	public static final Class<? extends SJmoGetKind_IF> KEY_CLASS_ENCRYPTION_MGR = SJmoGetEncryptionKeyInfoMgr.class;
	public static final Class<? extends SJmoGetKind_IF> KEY_CLASS_LDEVSTATUS_INFO = SJmoGetLdevStatusInfo.class;
	public static final Class<? extends SJmoGetKind_IF> KEY_CLASS_PGENCRYPTION_INFO = SJmoGetPgEncryptionInfo.class;
	public static final Class<? extends SJmoGetKind_IF> KEY_CLASS_PGLDEV_INFO = SJmoGetPgLdevInfo.class;

	/** 自動バックアップのコメントに付ける日時の形式 */
	private static final String COMMENT_DATE_FORMAT = "yyyyMMddHHmmss";

	public SJctrEncryptionKeysUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
		super(dc, ghi, mhi);
	}

	// ---------------------------------------------------------------- エラー

	public static void createErrorDialog(int msg) {
		// Never returns normally: it builds the error with the fixed encryption function and
		// module numbers and throws the exception that error creates, which is how every check in
		// this class signals failure.
		throw new SJctrError(FUNC_ENC, MODULE_ENC, msg).createException();
	}

	/**
	 * メッセージからエラー情報を作ります(数値でない ID は 0)。
	 */
	public static SJctrError createError(SJcMessage msg) {
		// Each ID string goes through toInt, so a non-numeric ID becomes 0 instead of raising an
		// exception; the message and measure arguments of the message are passed on to the error.
		SJctrError error = new SJctrError(toInt(msg.getFunctionID()), toInt(msg.getModuleID()), toInt(msg.getMsgID()));
		error.setMsgArgument(msg.getMsg_argument());
		error.setMeansureArgument(msg.getMeansure_argument());
		return error;
	}

	private static int toInt(String value) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * 監査ログの KMS サーバ処理結果を返します: [0] エラーコード "(機能モジュール-メッセージ)"、
	 * [1] KMS サーバの応答(メッセージの対処の引数を空白区切り)。
	 */
	public static String[] getStrServ_Reply(SJcMessage msg) {
		// A null message gives an empty error code and "-" as the server reply, so the audit log
		// still gets both columns.
		if (msg == null) {
			return new String[] { "", "-" };
		}
		// The module ID is parsed and passed through toPaddingZeroString with width 2, then placed
		// right after the function ID; e.g. function "101", module "22" and message "105462" give
		// "(10122-105462)", followed by the joined measure arguments.
		return new String[] { "(" + msg.getFunctionID() + SJctrComUtility.toPaddingZeroString(toInt(msg.getModuleID()), 2)
			+ "-" + msg.getMsgID() + ")", getErrMsg(msg.getMeansure_argument()) };
	}

	/**
	 * KMS サーバの応答の各行を空白区切りで 1 つの文字列にします。
	 */
	public static String getErrMsg(String[] args) {
		// Null entries are skipped and a space goes only between appended entries, so {"a", null,
		// "b"} becomes "a b", and a null or empty array gives an empty string.
		StringBuilder buf = new StringBuilder();
		if (args != null) {
			for (String arg : args) {
				if (arg == null) {
					continue;
				}
				if (buf.length() > 0) {
					buf.append(' ');
				}
				buf.append(arg);
			}
		}
		return buf.toString();
	}

	// ---------------------------------------------------------------- チェック

	public boolean checkStringLength(String value, int min, int max) {
		// Both bounds are inclusive and null is rejected; e.g. min 1 and max 8 accept "abc" but
		// reject "" and a nine-character string.
		return value != null && min <= value.length() && value.length() <= max;
	}

	/**
	 * 鍵を暗号化する鍵(KEK)があるか判定します。
	 */
	public static boolean isKekKey(List<?> mgrList) {
		if (mgrList == null || mgrList.isEmpty()) {
			return false;
		}
		// Only the first element is examined, and it is cast to SJmoEncryptionKeyInfoMgr, so the
		// list must hold managers of that type; a null or empty KEK list means no KEK.
		SJmoEncryptionKeyInfoMgr mgr = (SJmoEncryptionKeyInfoMgr) mgrList.get(0);
		return mgr.getAlEncryptionKeyInfoKEK() != null && !mgr.getAlEncryptionKeyInfoKEK().isEmpty();
	}

	/**
	 * KEK が無い場合はエラーにします。
	 */
	public static void chkKekKey(List<?> mgrList) {
		if (!isKekKey(mgrList)) {
			createErrorDialog(ERR_NO_KEK);
		}
	}

	/**
	 * 暗号化した PG に閉塞した LDEV がある場合はエラーにします(鍵を戻すと読めなくなるため)。
	 */
	public static void checkPgBlocked(List<?> pgEncryptionList, List<?> pgLdevList, List<?> ldevStatusList) {
		if (pgEncryptionList == null || pgLdevList == null || ldevStatusList == null) {
			return;
		}
		// The check passes silently if any of the three lists is null.
		for (Object encObj : pgEncryptionList) {
			SJmoPgEncryptionInfo enc = (SJmoPgEncryptionInfo) encObj;
			// A PG whose encrypt flag is 0 is taken as unencrypted and skipped.
			if (enc.getEncrypt() == 0) {
				continue;
			}
			for (Object pgObj : pgLdevList) {
				SJmoPgLdevInfo pgLdev = (SJmoPgLdevInfo) pgObj;
				// PG LDEV entries are matched to the encrypted PG by both FB4 and PG number; the
				// LDEV indexes of a matching entry are then looked up in the status list.
				if (pgLdev.getFB4() != enc.getFB4() || pgLdev.getPG() != enc.getPG() || pgLdev.getAlLdevIndex() == null) {
					continue;
				}
				for (Object ldevObj : pgLdev.getAlLdevIndex()) {
					int index = ((SJmoLdevIndex) ldevObj).getIndex();
					for (Object stsObj : ldevStatusList) {
						SJmoLdevStatusInfo sts = (SJmoLdevStatusInfo) stsObj;
						// The first blocked LDEV found throws through createErrorDialog and ends
						// all loops; the loops are nested over all three lists, so the work grows
						// with the product of their sizes.
						if (sts.getIndex() == index && sts.getLDEVStatus() == LDEV_STS_BLOCKED) {
							createErrorDialog(ERR_PG_BLOCKED);
						}
					}
				}
			}
		}
	}

	/**
	 * KMS サーバが設定されていて有効か判定します。
	 */
	public static boolean kmsServerIsEnabled() {
		try {
			// Reads the configurations for the current type and returns true as soon as one entry
			// is enabled; a read failure is only logged as a warning and counts as no enabled
			// server.
			List<SJkmsConfiguration> confs = SJkmsConfigUty.getConfiguration(SJkmsConfigUty.getType());
			if (confs != null) {
				for (SJkmsConfiguration conf : confs) {
					if (conf.getEnabled()) {
						return true;
					}
				}
			}
		} catch (SJkmsConfigUtyException e) {
			SJctrLogUty.warn(SJctrEncryptionKeysUtility.class.getSimpleName(), "kmsServerIsEnabled", e.getMessage());
		}
		return false;
	}

	// ---------------------------------------------------------------- 作成

	/**
	 * モデルの種別クラスから直接取得の要求を作ります。
	 * 取得結果はキャッシュにも格納され、ウィザードの画面は getCache(種別クラス) で読みます。
	 */
	public static SJctrGetDirectWrapper createModelDirect(Class<? extends SJmoGetKind_IF> kind) {
		try {
			// The kind class needs an accessible no-argument constructor; a failure to instantiate
			// it is rethrown as IllegalArgumentException carrying the class name.
			SJmoGetDirect direct = new SJmoGetDirect(kind.newInstance(), null, new ArrayList<Object>());
			return new SJctrGetDirectWrapper(direct);
		} catch (InstantiationException e) {
			throw new IllegalArgumentException(kind.getName(), e);
		} catch (IllegalAccessException e) {
			throw new IllegalArgumentException(kind.getName(), e);
		}
	}

	/**
	 * 自動バックアップのコメント(接頭辞 + 現在日時)。
	 */
	public static String createAutoBackupComment(String prefix) {
		// A new SimpleDateFormat is made on each call, so this static method shares no formatter
		// state; the result is the prefix followed by 14 digits, year through second, in the
		// default time zone.
		return prefix + new SimpleDateFormat(COMMENT_DATE_FORMAT).format(new Date());
	}

	/**
	 * モデルから 1 種別のデータを取得します。取得できない場合は空のリストです。
	 */
	private static List<?> getModelList(SJmoGetAgent agent, SJmoGetKind_IF kind) {
		// Sends a one-element request and uses the first element of the reply only when it is
		// itself a List; a null, empty or differently shaped reply, or an SJmoException (logged as
		// a warning), gives a new empty list.
		try {
			List<SJmoGetDirect> request = new ArrayList<SJmoGetDirect>();
			request.add(new SJmoGetDirect(kind, null, new ArrayList<Object>()));
			List<?> result = agent.getDataInf(request);
			if (result != null && !result.isEmpty() && result.get(0) instanceof List) {
				return (List<?>) result.get(0);
			}
		} catch (SJmoException e) {
			SJctrLogUty.warn(SJctrEncryptionKeysUtility.class.getSimpleName(), "getModelList", e.getMessage());
		}
		return new ArrayList<Object>();
	}

	/**
	 * 鍵の自動バックアップの適用処理を作ります。装置の製番は装置情報から取ります。
	 * 鍵生成の監査ログ(パスワード取得の結果を出す)は操作したユーザのセッションで設定します。
	 */
	public static SJctrAutoBackupKeysToServerAC createAutoBackupAC(SJctrUserController uc, SJkmsBackupInfo backupInfo) {
		String productNum = "";
		// The product number comes from the first SJmoSubsystemInfo in the model reply; if there
		// is none, it stays an empty string and the action is still built.
		for (Object obj : getModelList(uc.getModelAgent(), new SJmoGetSubsystemInfo())) {
			if (obj instanceof SJmoSubsystemInfo) {
				productNum = ((SJmoSubsystemInfo) obj).getDKCSNAddString();
				break;
			}
		}
		SJctrAutoBackupKeysToServerAC ac = new SJctrAutoBackupKeysToServerAC(productNum, backupInfo);
		// The user session is cast to SJbaseUserSession, so the controller must hold a session of
		// that type.
		ac.setCreateKeysAdtLog(new SJctrBackupKeysToServerAuditLog((SJbaseUserSession) uc.getUserSession()));
		return ac;
	}

	/**
	 * 暗号化鍵の一覧の行を作ります(DEK/CEK/KEK の順)。
	 */
	public static List<SJctrEncDetail> createEncDetailList(SJmoEncryptionKeyInfoMgr mgr, ArrayList<?> dkaList,
			List<?> hddList) {
		List<SJctrEncDetail> ret = new ArrayList<SJctrEncDetail>();
		if (mgr == null) {
			return ret;
		}
		addEncDetail(ret, mgr.getAlEncryptionKeyInfoDEK(), dkaList, hddList);
		addEncDetail(ret, mgr.getAlEncryptionKeyInfoCEK(), dkaList, hddList);
		addEncDetail(ret, mgr.getAlEncryptionKeyInfoKEK(), dkaList, hddList);
		return ret;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void addEncDetail(List<SJctrEncDetail> ret, List<?> keys, ArrayList dkaList, List hddList) {
		// A null key list adds no rows; each key is cast to SJmoEncryptionKeyInfo, and every row
		// built in one call gets the same DKA and HDD lists.
		if (keys == null) {
			return;
		}
		for (Object key : keys) {
			SJctrEncDetail detail = new SJctrEncDetail();
			detail.setEncInf((SJmoEncryptionKeyInfo) key, dkaList, hddList);
			ret.add(detail);
		}
	}

	/**
	 * 定期バックアップの時刻(時)の一覧を "HH:00" で並べます。
	 */
	public static String toRegularBackupTimeDisplay(List<Integer> hours, String separator) {
		// Null or empty input shows "-"; null hours inside the list are skipped, so [10, null, 13]
		// with separator ", " gives "10:00, 13:00".
		if (hours == null || hours.isEmpty()) {
			return "-";
		}
		StringBuilder buf = new StringBuilder();
		for (Integer hour : hours) {
			if (hour == null) {
				continue;
			}
			if (buf.length() > 0) {
				buf.append(separator);
			}
			buf.append(SJctrComUtility.toPaddingZeroString(hour.intValue(), 2)).append(":00");
		}
		return buf.toString();
	}

	/**
	 * 装置にある現在の KEK の一覧を、装置の鍵情報から作ります(鍵の UUID と種別)。
	 */
	public static EncryptionKeyInfoKEK[] getEncKeyKEK() {
		List<EncryptionKeyInfoKEK> keks = new ArrayList<EncryptionKeyInfoKEK>();
		try {
			// Fetch failures inside getModelList already become an empty list; an SJmoException
			// raised elsewhere in this block is logged, and the keys gathered so far are returned.
			// Only each manager's KEK list is converted, and only its key kind and UUID are kept.
			SJmoGetAgent agent = SJmoModelMgr.getModelMgr().getDataAgent();
			for (Object mgrObj : getModelList(agent, new SJmoGetEncryptionKeyInfoMgr())) {
				if (!(mgrObj instanceof SJmoEncryptionKeyInfoMgr)
						|| ((SJmoEncryptionKeyInfoMgr) mgrObj).getAlEncryptionKeyInfoKEK() == null) {
					continue;
				}
				for (Object keyObj : ((SJmoEncryptionKeyInfoMgr) mgrObj).getAlEncryptionKeyInfoKEK()) {
					SJmoEncryptionKeyInfoKEK key = (SJmoEncryptionKeyInfoKEK) keyObj;
					EncryptionKeyInfoKEK kek = new EncryptionKeyInfoKEK();
					kek.setIKeyKind(key.getIKeyKind());
					kek.setStrKeyUUID(key.getStrKeyUUID());
					keks.add(kek);
				}
			}
		} catch (SJmoException e) {
			SJctrLogUty.warn(SJctrEncryptionKeysUtility.class.getSimpleName(), "getEncKeyKEK", e.getMessage());
		}
		return keks.toArray(new EncryptionKeyInfoKEK[keks.size()]);
	}

	// ---------------------------------------------------------------- 設定

	/**
	 * 電源オフ時の鍵削除(PS OFF)の設定を KMS の設定ファイルに保存します。
	 */
	public static void setEncryptionKeyDeletion(SJctrConfiguration conf) {
		try {
			// Replaces only the first configuration entry with the given one and keeps the entries
			// from the second on, in their order; with no existing configuration the saved list
			// holds just the new entry. Any read or write failure becomes an unknown-error
			// exception.
			String type = SJkmsConfigUty.getType();
			List<SJkmsConfiguration> confs = SJkmsConfigUty.getConfiguration(type);
			List<SJkmsConfiguration> save = new ArrayList<SJkmsConfiguration>();
			save.add(conf);
			if (confs != null && confs.size() > 1) {
				save.addAll(confs.subList(1, confs.size()));
			}
			SJkmsConfigUty.setConfiguration(type, save);
		} catch (SJkmsConfigUtyException e) {
			throw new SJctrError(FUNC_ENC, MODULE_ENC, SJctrError.ERR_UNKNOWN).createException();
		}
	}

	/**
	 * 定期バックアップの設定を消します(失敗した設定を残さない)。
	 */
	public static void clearRegularBackupSettings(SJctrEditEnviromentalSetConfirmData confirmData,
			SJctrEncryptionAuditLog auditLog, String taskName) {
		clearRegularBackupSettings(confirmData, auditLog, taskName, false);
	}

	public static void clearRegularBackupSettings(SJctrEditEnviromentalSetConfirmData confirmData,
			SJctrEncryptionAuditLog auditLog, String taskName, boolean secondary) {
		// Nothing changes when there is no primary configuration; with secondary set, the
		// secondary configuration is cleared instead, falling back to the primary one if there is
		// no secondary. Regular backup is both disabled and given an empty hour list.
		SJctrConfiguration conf = confirmData.getPrimConfig();
		if (conf == null) {
			return;
		}
		if (secondary && conf.getConfSecon() != null) {
			conf = conf.getConfSecon();
		}
		conf.setRegularbackupEnabled(false);
		conf.setRegularBackupTime(new ArrayList<Integer>());
		SJctrLogUty.info(SJctrEncryptionKeysUtility.class.getSimpleName(), "clearRegularBackupSettings",
				"regular backup settings cleared: " + taskName);
	}

	/**
	 * バックアップの成否を記録します。成功した場合は結果を正常にし、失敗した場合はエラーを残します。
	 * @throws SanDataException 装置への設定データ異常(呼び出し元の操作がエラーとして扱う)
	 */
	public static void executeSetSucceededFlg(boolean succeeded, String uuid, SJctrError result, Object ac)
			throws SanDataException {
		// On success the passed error, if any, is reset to function, module and error 0, which
		// callers read as a normal result; on failure only a log line naming the action's class is
		// written, so ac must be non-null then.
		if (succeeded) {
			// 結果を受け取らない呼び出し元(結果にnullを渡す)もある
			if (result != null) {
				result.setFunc(0);
				result.setModule(0);
				result.setError(0);
			}
			SJctrLogUty.info(SJctrEncryptionKeysUtility.class.getSimpleName(), "executeSetSucceededFlg",
					"backup succeeded: " + uuid);
		} else {
			SJctrLogUty.info(SJctrEncryptionKeysUtility.class.getSimpleName(), "executeSetSucceededFlg",
					"backup state cleared: " + ac.getClass().getSimpleName());
		}
	}

	/**
	 * 暗号化鍵の復元の後に、ドライブ(DKA)の暗号化の設定を初期化する操作を確認画面に追加します。
	 */
	public static void addResotreAC(lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC wizard,
			lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject related) {
		// A null wizard is ignored; otherwise a new DKA initialization action is added to the
		// wizard's confirm data together with the given related display data.
		if (wizard == null) {
			return;
		}
		wizard.addConfirmData(new lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionDKAInitAC(), related);
	}
}
