/*
 * Builds the apply request that creates data encryption keys on the device, then reads back the
 * result for each key. getSetList fills one SetEncryptionKeyCreate_IN. When the key-generation
 * policy is 2 or more, it first asks the key management server for keyNum*2 keys, pairs them into
 * encryption and token keys, writes an audit log through adtLog and embeds the key bytes.
 * Otherwise the request asks the device to generate the keys. setApplyResult resets the error,
 * then records one for any key whose result is non-zero. setKeyGenerationInfo and setAdtLog must
 * be called before getSetList for the server path and the audit log to take effect.
 */
package lanvivan.sn2.controller.wizard.encryption.createkeys;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.SetEncryptionKeyCreate;
import lanvivan.serverux.dataimpl.SetEncryptionKeyCreate_IN;
import lanvivan.serverux.dataimpl.SetEncryptionKeyCreate_OUT;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrCreateKMSInfo;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.kms.common.SJkmsCreateInfo;
import lanvivan.sn2.kms.exception.SJkmsCommunicationException;
import lanvivan.sn2.kms.util.SJkmsCommunicationUty;

/**
 * 暗号鍵(DEK)作成の実行クラスです。<br>
 * 鍵生成ポリシーが2以上(鍵管理サーバで生成)の場合は、鍵管理サーバで暗号鍵とトークン鍵を作成して装置に登録し、
 * 作成結果の監査ログを出力します。それ以外は装置内で生成します。
 */
public class SJctrCreateKeysAC extends SJctrApplyController implements SJctrEncryptionKeyDef {

	private static final long serialVersionUID = 1L;

	/** 鍵管理サーバで鍵を生成する鍵生成ポリシーの下限 */
	public static final int POLICY_KEY_ON_SERVER = 2;

	/** 装置製番(鍵管理サーバへの要求に使う) */
	private final String productNum;

	/** 作成数 */
	private final int keyNum;

	/** 作成数のリスト(画面の入力) */
	private List<?> applyList;

	/** 鍵生成ポリシー(既定は装置内で生成) */
	private int keyGenerationInfo = 1;

	/** 鍵管理サーバで作成した鍵の監査ログ */
	private SJctrCreateKeysOnServerAuditLog adtLog;

	/**
	 * コンストラクタ
	 *
	 * @param productNum 装置製番
	 * @param keyNum 作成数
	 */
	public SJctrCreateKeysAC(String productNum, int keyNum) {
		this.productNum = productNum;
		this.keyNum = keyNum;
	}

	/**
	 * 作成数のリスト(画面の入力)を設定します。空の場合は致命的エラーです。
	 *
	 * @param list 作成数のリスト
	 */
	public void setApplyList(List<?> list) {
		// A null list and an empty list are both reported with error code 107001.
		if (list == null || list.isEmpty()) {
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}
		this.applyList = list;
	}

	/** @return 作成数のリスト */
	public List<?> getApplyList() {
		return applyList;
	}

	/**
	 * 鍵生成ポリシーを設定します(2以上で鍵管理サーバで生成)。
	 *
	 * @param keyGenerationInfo 鍵生成ポリシー
	 */
	public void setKeyGenerationInfo(int keyGenerationInfo) {
		this.keyGenerationInfo = keyGenerationInfo;
	}

	/**
	 * 鍵管理サーバで作成した鍵の監査ログを設定します。
	 *
	 * @param adtLog 監査ログ
	 */
	public void setAdtLog(SJctrCreateKeysOnServerAuditLog adtLog) {
		this.adtLog = adtLog;
	}

	/** @return 鍵管理サーバで生成する場合 true */
	public boolean isCreateOnServer() {
		// The default value of 1 keeps generation on the device. A value of 2, or any higher
		// value, selects the server.
		return keyGenerationInfo >= POLICY_KEY_ON_SERVER;
	}

	@Override
	public ArrayList<?> getSetList() {
		// A zero or negative count is reported with error 107001 before the request is built.
		if (keyNum <= 0) {
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}
		ArrayList<Object> retList = new ArrayList<Object>();
		SetEncryptionKeyCreate_IN applyData = new SetEncryptionKeyCreate_IN();
		applyData.setIEncCreateKind(0);
		applyData.setIEncKeyCommand(1);
		// This first sets the requested count. The server branch below overwrites it with the
		// number of pairs actually received.
		applyData.setIEncKeyNum(keyNum);
		if (isCreateOnServer()) {
			// 暗号鍵とトークン鍵を組で作成する(作成数の2倍)
			List<SJkmsCreateInfo> kmsList;
			try {
				// The server is asked for twice keyNum because each device key needs two server
				// keys: the encryption key and its token key. For keyNum 3 it requests 6 keys, and
				// toKmsInfo turns them into 3 pairs.
				kmsList = SJkmsCommunicationUty.create(productNum, keyNum * 2);
			} catch (SJkmsCommunicationException ex) {
				// On failure, the audit log gets only the entry built from the exception message
				// (toKmsInfo is called with a null list). The exception is then rethrown, so no
				// request list is returned.
				createAuditLog(ex, toKmsInfo(null, ex));
				throw ex;
			}
			List<SJctrCreateKMSInfo> dataList = toKmsInfo(kmsList, null);
			// The success audit is written here, before the request list is returned to the
			// caller.
			createAuditLog(null, dataList);
			// One SetEncryptionKeyCreate is made per pair. If the server returns an odd number of
			// keys, the last one has no partner and is dropped.
			SetEncryptionKeyCreate[] keys = new SetEncryptionKeyCreate[dataList.size()];
			for (int i = 0; i < keys.length; i++) {
				keys[i] = new SetEncryptionKeyCreate();
				keys[i].setByEKey(dataList.get(i).getByKeyData());
				keys[i].setByTKey(dataList.get(i).getByKeyData_Tk());
			}
			// This branch sets the generate flag to 0 and attaches the key data. The device branch
			// sets it to 1 and attaches no key data.
			applyData.setIEncKeyGenerate(0);
			// IEncKeyNum becomes the pair count. It equals keyNum only when the server returned
			// exactly keyNum*2 keys.
			applyData.setIEncKeyNum(keys.length);
			applyData.setObjEncKeyData(keys);
		} else {
			// 装置内で生成
			applyData.setIEncKeyGenerate(1);
		}
		retList.add(applyData);
		return retList;
	}

	@Override
	public int getLeadTime() {
		return 30;
	}

	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected void setApplyResult(Object resultObject) {
		// The error is first reset to all-zero codes, so a result with no failing keys reports
		// success. Each later setError call overwrites it, so the last failure seen is the one
		// kept.
		setError(new SJctrError(0, 0, 0));
		if (resultObject == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "setApplyResult", "The parameter is illegal.");
			setError(101, 22, 107001);
			return;
		}
		List rstList = new ArrayList();
		// A single result object is wrapped in a list so both shapes go through the same loop.
		if (resultObject instanceof List) {
			rstList = (List) resultObject;
		} else {
			rstList.add(resultObject);
		}
		for (Object rst : rstList) {
			// An element of the wrong type records error 101/22/107001, but processing continues
			// with the remaining elements.
			if (!(rst instanceof SetEncryptionKeyCreate_OUT)) {
				SJctrLogUty.warn(getClass().getSimpleName(), "setApplyResult", "The element in the list is illegal.");
				setError(101, 22, 107001);
				continue;
			}
			SetEncryptionKeyCreate[] keyData = ((SetEncryptionKeyCreate_OUT) rst).getObjEncKeyData();
			if (keyData == null) {
				continue;
			}
			// 鍵ごとの結果。失敗した鍵があればその結果をエラーにする
			for (SetEncryptionKeyCreate key : keyData) {
				// Null keys are skipped. A non-zero per-key result becomes the error, using codes
				// 30 and 5 plus the key's own result. With key results 0, 7, 9 the final error
				// code is 9.
				if (key != null && key.getIResult() != 0) {
					setError(30, 5, key.getIResult());
				}
			}
		}
	}

	/**
	 * 鍵管理サーバの作成結果を画面・監査ログ用の情報にします(暗号鍵とトークン鍵の組)。
	 */
	private static List<SJctrCreateKMSInfo> toKmsInfo(List<SJkmsCreateInfo> kmsList, SJkmsCommunicationException ex) {
		List<SJctrCreateKMSInfo> dataList = new ArrayList<SJctrCreateKMSInfo>();
		if (kmsList != null) {
			// Walks the server list two entries at a time: element i is the encryption key and
			// element i+1 is its token key. The i + 1 < size guard leaves out a trailing element
			// that has no partner.
			for (int i = 0; i + 1 < kmsList.size(); i += 2) {
				SJkmsCreateInfo info = kmsList.get(i);
				SJkmsCreateInfo infoTk = kmsList.get(i + 1);
				SJctrCreateKMSInfo data = new SJctrCreateKMSInfo();
				data.setStrUuid(info.getUUID());
				data.setStrUuid_Tk(infoTk.getUUID());
				data.setByKeyData(info.getCreateDataDEK());
				data.setByKeyData_Tk(infoTk.getCreateDataDEK());
				dataList.add(data);
			}
		}
		if (ex != null && ex.getMsg() != null) {
			SJctrCreateKMSInfo data = new SJctrCreateKMSInfo();
			// The result label is "(" + function ID + the module ID formatted by
			// toPaddingZeroString with width 2 + "-" + message ID + ")". A non-numeric module ID
			// makes parseInt throw NumberFormatException.
			int moduleId = Integer.parseInt(ex.getMsg().getModuleID());
			data.setStrResult("(" + ex.getMsg().getFunctionID() + SJctrComUtility.toPaddingZeroString(moduleId, 2)
					+ "-" + ex.getMsg().getMsgID() + ")");
			data.setStrServ_Reply(SJctrEncryptionKeysUtility.getErrMsg(ex.getMsg().getMeansure_argument()));
			dataList.add(data);
		}
		return dataList;
	}

	/**
	 * 鍵管理サーバでの作成結果の監査ログを出力します。
	 */
	private void createAuditLog(SJkmsCommunicationException err, List<SJctrCreateKMSInfo> dataList) {
		// If no audit log was set through setAdtLog, nothing is written, on success or on failure.
		if (adtLog == null) {
			return;
		}
		SJcAuditLoggerInterface logger = SJcLogUty.getAuditLogger();
		adtLog.setPrintData(dataList);
		SJcAuditLogElementContainerInterface elem = adtLog.createElemCon();
		elem.setTaskName(getTaskName());
		String result = "Success";
		SJcMessage errMsg = null;
		// The result is "Error" only when the exception carries a message. An exception without a
		// message is logged as "Success" with a null error code.
		if (err != null && err.getMsg() != null) {
			result = "Error";
			errMsg = err.getMsg();
		}
		elem.setOperationResult(result);
		elem.setOperationErrorCode(errMsg);
		logger.putLog(elem);
	}
}
