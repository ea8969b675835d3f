/*
 * Asks a KMIP key server to create, read, back up, list, restore and delete keys. Each public
 * method builds a fresh KeyInfo, fills its InputInfo and passes it with the operation's Converter
 * to exchange. exchange encodes the request, sends it through Connector, decodes the reply into
 * the same KeyInfo's OutputInfo list, and turns failures into SJkmsCommunicationException.
 * Multi-step operations chain these round trips: a backup registers the password first so the DEK
 * record can carry its UUID, and restore and delete read that link back through Get Attributes.
 * Every method except check takes its settings from the stored KMS configuration via newKeyInfo,
 * and nothing is kept between calls.
 */
package lanvivan.sn2.kms.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.KeyManager;
import javax.net.ssl.TrustManager;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.kms.common.SJkmsBackupInfo;
import lanvivan.sn2.kms.common.SJkmsConst;
import lanvivan.sn2.kms.common.SJkmsCreateInfo;
import lanvivan.sn2.kms.common.SJkmsDeleteInfo;
import lanvivan.sn2.kms.common.SJkmsReferInfo;
import lanvivan.sn2.kms.exception.SJkmsCommunicationException;
import lanvivan.sn2.kms.kmip.SJkmsKmipConst;
import lanvivan.sn2.kms.kmip.client.communicate.Connector;
import lanvivan.sn2.kms.kmip.client.convert.Converter;
import lanvivan.sn2.kms.kmip.client.convert.ConverterAddAttribute;
import lanvivan.sn2.kms.kmip.client.convert.ConverterCreate;
import lanvivan.sn2.kms.kmip.client.convert.ConverterDestroy;
import lanvivan.sn2.kms.kmip.client.convert.ConverterGet;
import lanvivan.sn2.kms.kmip.client.convert.ConverterGetAttributes;
import lanvivan.sn2.kms.kmip.client.convert.ConverterLocate;
import lanvivan.sn2.kms.kmip.client.convert.ConverterQuery;
import lanvivan.sn2.kms.kmip.client.convert.ConverterRegister;
import lanvivan.sn2.kms.kmip.client.exception.KMSConfigException;
import lanvivan.sn2.kms.kmip.client.exception.KeyInfoBlankException;
import lanvivan.sn2.kms.kmip.client.exception.KmsCommunicationException;
import lanvivan.sn2.kms.kmip.client.exception.KmsTimeoutException;
import lanvivan.sn2.kms.kmip.client.exception.ReadPropertyFileException;
import lanvivan.sn2.kms.kmip.client.exception.RequestCommandException;
import lanvivan.sn2.kms.kmip.client.info.InputInfo;
import lanvivan.sn2.kms.kmip.client.info.KeyInfo;
import lanvivan.sn2.kms.kmip.client.info.OutputInfo;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLV;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVByteString;
import lanvivan.sn2.kms.kmip.client.util.KmsConfigurationFactory;

/**
 * 暗号化鍵の操作をKMS（KMIPサーバ）に依頼する窓口。<br>
 * 各操作はKMS設定（SJkmsConfigUtyCom）と取り込み済みの証明書でKMSに接続し、KMIPの要求を送る。
 * <ul>
 * <li>create：鍵（DEK、パスワード用KEK）を作成（Create）し、鍵の値を読む（Get）</li>
 * <li>createKEKDynamic / registKEKDynamicHash / deleteKEKDynamic：KEK（動的）の作成、ハッシュの登録（Add Attribute）、削除（Destroy）</li>
 * <li>backup / refer / restore / delete / deleteRegularBackup：鍵のバックアップの登録（Register、Secret Data）、
 * 一覧（Locate、Get Attributes）、読込（Get）、削除（Destroy）</li>
 * <li>check：接続確認（Query：Query Operations。KMIP 1.0の要求で送るため、1.1からのDiscover Versionsは使わない）</li>
 * </ul>
 * 失敗はSJkmsCommunicationException（メッセージIDはSJkmsConstのMSG_*）。KMSの応答によるエラーでは、
 * KMSの結果（Result Status、Result Reason、Result Message）をgetKmsMsg()に持つ。
 */
public class SJkmsCommunicationUty {

	/**
	 * Passed as the first two arguments of every log call in this class, together with a
	 * per-method subtitle.
	 */
	private static final String LOG_FUNCTION = "Kms";
	private static final String LOG_TITLE = "SJkmsCommunicationUty";

	/** 鍵の種別：データ暗号化鍵 */
	private static final String KIND_DEK = SJkmsKmipConst.SORTofDATA_KeyMaterialData;
	/** 鍵の種別：パスワード（鍵暗号化鍵） */
	private static final String KIND_KEK = SJkmsKmipConst.SORTofDATA_KeyPasswordData;
	/** 鍵の種別：動的な鍵暗号化鍵 */
	private static final String KIND_KEKDYNAMIC = SJkmsKmipConst.SORTofDATA_KEKdynamic;

	/** Query Function：Query Operations */
	private static final int QUERY_OPERATIONS = 1;

	/** Result Reason：Item Not Found */
	private static final String REASON_ITEM_NOT_FOUND = "1";

	/** 一覧で読む属性 */
	private static final String[] REFER_ATTRIBUTES = { SJkmsKmipConst.xBackupDate, SJkmsKmipConst.xBackupComment,
			SJkmsKmipConst.xRegularBackup };

	/**
	 * The class has only static methods and cannot be instantiated.
	 */
	private SJkmsCommunicationUty() {
	}

	// ------------------------------------------------------------------ create

	/**
	 * パスワード（鍵暗号化鍵）を作成する。
	 * @param productID プロダクトID
	 * @return 作成した鍵のUUIDと値
	 * @throws SJkmsCommunicationException 失敗した場合
	 */
	public static SJkmsCreateInfo create(String productID) throws SJkmsCommunicationException {
		// createKeys throws unless the list size equals the requested count, so with a count of 1,
		// get(0) always finds the single key.
		return createKeys(productID, KIND_KEK, 1).get(0);
	}

	/**
	 * データ暗号化鍵（DEK）を作成する。
	 * @param productID プロダクトID
	 * @param num 作成する鍵の数
	 * @return 作成した鍵のUUIDと値（作成順）
	 * @throws SJkmsCommunicationException 失敗した場合
	 */
	public static List<SJkmsCreateInfo> create(String productID, int num) throws SJkmsCommunicationException {
		// A count below 1 is rejected inside createKeys before any request is sent.
		return createKeys(productID, KIND_DEK, num);
	}

	/**
	 * 動的な鍵暗号化鍵（KEKdynamic）を作成する。
	 * @param productID プロダクトID
	 * @return 作成した鍵のUUIDと値
	 * @throws SJkmsCommunicationException 失敗した場合
	 */
	public static SJkmsCreateInfo createKEKDynamic(String productID) throws SJkmsCommunicationException {
		// The key is created under the KEKdynamic sort of data, which is the same value
		// registKEKDynamicHash and deleteKEKDynamic later target by UUID.
		return createKeys(productID, KIND_KEKDYNAMIC, 1).get(0);
	}

	/**
	 * 鍵を作成（Create）し、それぞれの値を読む（Get）。
	 */
	private static List<SJkmsCreateInfo> createKeys(String productID, String kind, int num) throws SJkmsCommunicationException {
		String LOG_SUBTITLE = "createKeys";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start: " + kind + " x " + num);
		// Validating here means a blank ID fails before the settings are read or the KMS is
		// contacted.
		checkProductID(productID);
		// A zero or negative count is a caller error (MSG_LOGICAL_ERR), and no request is made.
		if (num < 1) {
			throw new SJkmsCommunicationException(SJkmsConst.MSG_LOGICAL_ERR);
		}

		// 作成
		KeyInfo keyInfo = newKeyInfo();
		InputInfo ii = keyInfo.getInputInfo();
		// The sort of data is the model prefix joined to the kind (see getSortOfData), and one
		// Create request asks for num keys at once.
		ii.setSortOfData(getSortOfData(kind));
		ii.setRequiredKeyNum(num);
		// exchange requires every batch item to succeed, so a failed Create throws here before any
		// UUIDs are collected.
		exchange(keyInfo, new ConverterCreate());

		List<SJkmsCreateInfo> ret = new ArrayList<SJkmsCreateInfo>();
		// Each OutputInfo stands for one created object, and only the first identifier of each is
		// taken.
		for (OutputInfo oi : keyInfo.getOutputInfoList()) {
			SJkmsCreateInfo info = new SJkmsCreateInfo();
			info.setUUID(oi.getUniqueIdentifierList().get(0));
			ret.add(info);
		}
		// This cross-checks the reply against the request. For example, asking for 3 keys and
		// getting 2 outputs logs "created 2 of 3" and throws MSG_UNKNOWN_COMM_ERR.
		if (ret.size() != num) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "created " + ret.size() + " of " + num);
			throw new SJkmsCommunicationException(SJkmsConst.MSG_UNKNOWN_COMM_ERR);
		}

		// 鍵の値の読込
		for (SJkmsCreateInfo info : ret) {
			// Only UUIDs are read from the Create reply, so each key's value comes from a separate
			// Get round trip, one per key, in creation order.
			info.setCreateDataDEK(getKeyValue(info.getUUID()));
		}
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end");
		return ret;
	}

	/**
	 * 鍵（またはバックアップ）の値を読む（Get）。
	 * @param uuid 鍵のUUID
	 * @return 鍵の値
	 * @throws SJkmsCommunicationException 失敗した場合
	 */
	public static byte[] getKeyValue(String uuid) throws SJkmsCommunicationException {
		// Settings are reloaded for every call, because newKeyInfo reads the configuration each
		// time.
		KeyInfo keyInfo = newKeyInfo();
		keyInfo.getInputInfo().setUniqueIdentifier(uuid);
		exchange(keyInfo, new ConverterGet());
		// The value is taken as hex text from the BackupData field of the first output. A missing
		// value throws MSG_UNKNOWN_COMM_ERR rather than returning an empty array.
		String hex = keyInfo.getOutputInfoList().get(0).getBackupData();
		if (hex == null) {
			throw new SJkmsCommunicationException(SJkmsConst.MSG_UNKNOWN_COMM_ERR);
		}
		// The hex text is decoded into the bytes that are returned.
		return TTLVByteString.hexToBytes(hex);
	}

	// ------------------------------------------------------------------ KEKdynamic

	/**
	 * 動的な鍵暗号化鍵にハッシュ値を登録する（Add Attribute：Object Group、x-KeyMaterialFormatID、
	 * x-ProductID、x-AddAttributeDate、x-HashAlgorithm、x-Hash）。
	 * @param productID プロダクトID
	 * @param uuid 鍵のUUID
	 * @param hash ハッシュ値
	 * @throws SJkmsCommunicationException 失敗した場合
	 */
	public static void registKEKDynamicHash(String productID, String uuid, String hash) throws SJkmsCommunicationException {
		String LOG_SUBTITLE = "registKEKDynamicHash";
		SJkmsLogUtil.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start: " + uuid);
		// The product ID is checked before the settings are read, so a blank ID fails without any
		// network traffic.
		checkProductID(productID);
		KeyInfo keyInfo = newKeyInfo();
		InputInfo ii = keyInfo.getInputInfo();
		// The attributes are sent under the same KEKdynamic sort of data that createKEKDynamic
		// uses.
		ii.setSortOfData(getSortOfData(KIND_KEKDYNAMIC));
		ii.setUniqueIdentifier(uuid);
		// The ID is normalised by trimming and upper-casing, so " ab12 " is sent as "AB12".
		ii.setProductID(SJkmsConfigUtyCom.convertProductID(productID));
		// The timestamp is formatted with DATE_PATTERN, the same pattern that parseDate reads
		// back.
		ii.setAddAttributeDate(new SimpleDateFormat(SJkmsConst.DATE_PATTERN).format(new Date()));
		// The algorithm is fixed to the SHA-256 constant. The caller's hash string is sent as
		// given and is not computed here, unlike in register.
		ii.setHashAlgrithm(SJkmsKmipConst.HASH_ALGORITHM_SHA256);
		ii.setHash(hash);
		exchange(keyInfo, new ConverterAddAttribute());
		SJkmsLogUtil.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end");
	}

	/**
	 * 動的な鍵暗号化鍵を削除する（Destroy）。
	 * @param uuid 鍵のUUID
	 * @return 削除した鍵のUUID
	 * @throws SJkmsCommunicationException 失敗した場合（鍵が無い・削除できない：MSG_KEK_CANNOT_DEL）
	 */
	public static SJkmsCreateInfo deleteKEKDynamic(String uuid) throws SJkmsCommunicationException {
		String LOG_SUBTITLE = "deleteKEKDynamic";
		SJkmsLogUtil.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start: " + uuid);
		// A null or empty UUID is rejected before any request is made.
		if (uuid == null || uuid.length() == 0) {
			throw new SJkmsCommunicationException(SJkmsConst.MSG_LOGICAL_ERR);
		}
		// destroy does not require success, so a failed result comes back as data rather than as
		// an exception. It is checked just below.
		List<OutputInfo> results = destroy(toList(uuid));
		// Only one UUID was sent, so its result is the first output.
		OutputInfo oi = results.get(0);
		// Any non-success status, including an unknown UUID, becomes MSG_KEK_CANNOT_DEL with the
		// KMS status, reason and message attached.
		if (!SJkmsKmipConst.RESULT_STS_0_SUCCESS.equals(oi.getResultStatus())) {
			throw kmsError(SJkmsConst.MSG_KEK_CANNOT_DEL, oi);
		}
		// Only the UUID is filled in; no key value is returned.
		SJkmsCreateInfo info = new SJkmsCreateInfo();
		info.setUUID(uuid);
		SJkmsLogUtil.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end");
		return info;
	}

	// ------------------------------------------------------------------ backup

	/**
	 * 鍵のバックアップをKMSに登録する（Register、Secret Data）。パスワードをKEKとして登録し、
	 * DEKのバックアップデータをそのUUID（x-KEKUID）と共に登録する。
	 * @param productID プロダクトID
	 * @param info バックアップ（DEKのデータ、パスワード、タスク名、コメント、定期バックアップか）
	 * @return infoにバックアップのUUIDと日時を設定したもの
	 * @throws SJkmsCommunicationException 失敗した場合
	 */
	public static SJkmsBackupInfo backup(String productID, SJkmsBackupInfo info) throws SJkmsCommunicationException {
		String LOG_SUBTITLE = "backup";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start");
		checkProductID(productID);
		// A null info or an empty DEK or password array is rejected before anything is registered.
		if (info == null || info.getBackupDataDEK() == null || info.getBackupDataDEK().length == 0
				|| info.getBackupDataPASSWD() == null || info.getBackupDataPASSWD().length == 0) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "parameter is null");
			throw new SJkmsCommunicationException(SJkmsConst.MSG_LOGICAL_ERR);
		}
		// One timestamp is taken and its formatted text is passed to both register calls, so the
		// password and the DEK record carry the same backup date.
		Date backupDate = new Date();
		String backupDateStr = new SimpleDateFormat(SJkmsConst.DATE_PATTERN).format(backupDate);

		// パスワード（KEK）
		String kekUuid = register(productID, KIND_KEK, info, backupDateStr, info.getBackupDataPASSWD(), null);
		// DEKのバックアップ
		String dekUuid = register(productID, KIND_DEK, info, backupDateStr, info.getBackupDataDEK(), kekUuid);

		// The password is registered first because its UUID has to go into the DEK registration.
		// If the second register fails, the exception propagates after the password has already
		// been stored. The UUID returned to the caller is the DEK record's.
		info.setUUID(dekUuid);
		info.setBackupDate(backupDate);
		// The same flag is set to true by restore.
		info.setKmipModeFlg(true);
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end: " + dekUuid);
		return info;
	}

	/**
	 * データをSecret Dataとして登録する。
	 * @return 登録したオブジェクトのUUID
	 */
	private static String register(String productID, String kind, SJkmsBackupInfo info, String backupDate, byte[] data,
			String kekUuid) throws SJkmsCommunicationException {
		KeyInfo keyInfo = newKeyInfo();
		InputInfo ii = keyInfo.getInputInfo();
		// The kind decides the sort of data: the password uses the KEK kind, the backup data uses
		// the DEK kind.
		ii.setSortOfData(getSortOfData(kind));
		ii.setProductID(SJkmsConfigUtyCom.convertProductID(productID));
		ii.setBackupDate(backupDate);
		ii.setBackupTaskName(info.getBackupTaskname());
		ii.setBackupComment(info.getBackupComment());
		ii.setHashAlgrithm(SJkmsKmipConst.HASH_ALGORITHM_SHA256);
		// The hash is computed here as SHA-256 of the raw bytes and sent as hex text.
		ii.setHash(TTLVByteString.bytesToHex(sha256(data)));
		// The size is the raw byte count, not the hex length. For example, 16 bytes of data give a
		// size of 16 and 32 hex characters.
		ii.setBackupDataSize(data.length);
		ii.setBackupData(TTLVByteString.bytesToHex(data));
		// The boolean is sent as 1 or 0, and refer treats only the text "1" as a regular backup.
		ii.setRegularBackup(info.getRegularBackup() ? 1 : 0);
		ii.setSplitFlag(true);
		// This is null for the password registration. For the DEK registration it is the
		// password's UUID, which restore and delete later read back as x-KEKUID.
		ii.setUniqueIdentifier(kekUuid);
		exchange(keyInfo, new ConverterRegister());
		// The new object's UUID is the first identifier of the first output.
		return keyInfo.getOutputInfoList().get(0).getUniqueIdentifierList().get(0);
	}

	/**
	 * 装置の鍵のバックアップの一覧を読む（Locate：Object Group、x-ProductID、Get Attributes）。
	 * @param productID プロダクトID
	 * @return バックアップ（UUID、日時、コメント、定期バックアップか）
	 * @throws SJkmsCommunicationException 失敗した場合
	 */
	public static List<SJkmsReferInfo> refer(String productID) throws SJkmsCommunicationException {
		String LOG_SUBTITLE = "refer";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start");
		checkProductID(productID);

		KeyInfo keyInfo = newKeyInfo();
		InputInfo ii = keyInfo.getInputInfo();
		// The search matches the DEK sort of data and the normalised product ID, so only DEK
		// backup records for this product are listed, not their password objects.
		ii.getLocateAttributeMap().put(SJkmsKmipConst.OBJECT_GROUP, getSortOfData(KIND_DEK));
		ii.getLocateAttributeMap().put(SJkmsKmipConst.xProductID, SJkmsConfigUtyCom.convertProductID(productID));
		// The number of UUIDs returned is capped by the server at MAXIMUM_ITEMS_NUM.
		ii.setMaximumItems(SJkmsKmipConst.MAXIMUM_ITEMS_NUM);
		exchange(keyInfo, new ConverterLocate());
		// All located UUIDs arrive in the first output's identifier list.
		List<String> uuidList = keyInfo.getOutputInfoList().get(0).getUniqueIdentifierList();

		List<SJkmsReferInfo> ret = new ArrayList<SJkmsReferInfo>();
		// Each backup costs one Get Attributes round trip, so N backups mean N+1 requests. Any
		// single failure throws and discards the whole list.
		for (String uuid : uuidList) {
			Map<String, String> attributes = getAttributes(uuid, REFER_ATTRIBUTES);
			SJkmsReferInfo info = new SJkmsReferInfo();
			info.setUUID(uuid);
			// A missing or unparsable date becomes null rather than an error.
			info.setBackupDate(parseDate(attributes.get(SJkmsKmipConst.xBackupDate)));
			info.setBackupComment(attributes.get(SJkmsKmipConst.xBackupComment));
			// Only the exact text "1" marks a regular backup; a missing attribute gives false.
			info.setRegularBackup("1".equals(attributes.get(SJkmsKmipConst.xRegularBackup)));
			ret.add(info);
		}
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end: " + ret.size());
		return ret;
	}

	/**
	 * 鍵のバックアップをKMSから読む（Get）。DEKのバックアップデータを読み、その属性x-KEKUIDの
	 * パスワード（KEK）を読む。
	 * @param productID プロダクトID
	 * @param uuid バックアップのUUID
	 * @return バックアップ（UUID、DEKのデータ、パスワード）
	 * @throws SJkmsCommunicationException 失敗した場合
	 */
	public static SJkmsBackupInfo restore(String productID, String uuid) throws SJkmsCommunicationException {
		String LOG_SUBTITLE = "restore";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start: " + uuid);
		checkProductID(productID);
		// A null or empty UUID is rejected before any request is made.
		if (uuid == null || uuid.length() == 0) {
			throw new SJkmsCommunicationException(SJkmsConst.MSG_LOGICAL_ERR);
		}

		// DEKのバックアップ
		byte[] dek = getKeyValue(uuid);
		// パスワード（KEK）
		String kekUuid = getAttributes(uuid, new String[] { SJkmsKmipConst.xKEKUID }).get(SJkmsKmipConst.xKEKUID);
		// Without the x-KEKUID link the password cannot be found, so the restore fails even though
		// the DEK data has already been read.
		if (kekUuid == null || kekUuid.length() == 0) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "no " + SJkmsKmipConst.xKEKUID + ": " + uuid);
			throw new SJkmsCommunicationException(SJkmsConst.MSG_UNKNOWN_COMM_ERR);
		}
		// The password is read with a second Get using the linked UUID.
		byte[] passwd = getKeyValue(kekUuid);

		// Only the UUID and the two byte arrays are filled in; the date, comment and task name are
		// not read back.
		SJkmsBackupInfo info = new SJkmsBackupInfo();
		info.setUUID(uuid);
		info.setBackupDataDEK(dek);
		info.setBackupDataPASSWD(passwd);
		info.setKmipModeFlg(true);
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end");
		return info;
	}

	/**
	 * 鍵のバックアップを削除する（Destroy）。バックアップのKEK（x-KEKUID）も削除する。
	 * @param productID プロダクトID
	 * @param uuidList バックアップのUUID
	 * @return UUIDごとの結果（成功はメッセージなし。無い：MSG_DEK_NOT_FOUND、削除できない：MSG_DEK_CANNOT_DEL、
	 *         KEKを削除できない：MSG_KEK_LOGICAL_ERROR_DEL）
	 * @throws SJkmsCommunicationException KMSと通信できない場合
	 */
	public static List<SJkmsDeleteInfo> delete(String productID, List<String> uuidList) throws SJkmsCommunicationException {
		String LOG_SUBTITLE = "delete";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start");
		checkProductID(productID);
		List<SJkmsDeleteInfo> ret = new ArrayList<SJkmsDeleteInfo>();
		// A null or empty list returns an empty result without contacting the KMS.
		if (uuidList == null || uuidList.isEmpty()) {
			return ret;
		}

		// バックアップのKEKのUUID（読めない場合はnull）
		Map<String, String> kekMap = new HashMap<String, String>();
		// Password links are read before the Destroy, because the DEK record's attribute is the
		// only place where the password UUID is kept.
		for (String uuid : uuidList) {
			try {
				kekMap.put(uuid, getAttributes(uuid, new String[] { SJkmsKmipConst.xKEKUID }).get(SJkmsKmipConst.xKEKUID));
			} catch (SJkmsCommunicationException ex) {
				kekMap.put(uuid, null);
			}
		}

		// One Destroy request carries all UUIDs. Results are matched back to the input by index,
		// so the reply is taken to be in input order.
		List<OutputInfo> results = destroy(new ArrayList<String>(uuidList));
		for (int i = 0; i < uuidList.size(); i++) {
			String uuid = uuidList.get(i);
			SJkmsDeleteInfo del = new SJkmsDeleteInfo();
			del.setUUID(uuid);
			// If the reply has fewer results than UUIDs, the entries without a result get
			// MSG_UNKNOWN_COMM_ERR.
			OutputInfo oi = i < results.size() ? results.get(i) : null;
			if (oi == null) {
				del.setMsg(new SJkmsCommunicationException(SJkmsConst.MSG_UNKNOWN_COMM_ERR).getMsg());
			} else if (!SJkmsKmipConst.RESULT_STS_0_SUCCESS.equals(oi.getResultStatus())) {
				// Result Reason "1" (Item Not Found) maps to MSG_DEK_NOT_FOUND, and any other
				// failure maps to MSG_DEK_CANNOT_DEL.
				String msgId = REASON_ITEM_NOT_FOUND.equals(oi.getResultReason()) ? SJkmsConst.MSG_DEK_NOT_FOUND
						: SJkmsConst.MSG_DEK_CANNOT_DEL;
				del.setMsg(kmsError(msgId, oi).getMsg());
			} else if (kekMap.get(uuid) != null) {
				try {
					List<OutputInfo> kekResults = destroy(toList(kekMap.get(uuid)));
					if (!SJkmsKmipConst.RESULT_STS_0_SUCCESS.equals(kekResults.get(0).getResultStatus())) {
						del.setMsg(kmsError(SJkmsConst.MSG_KEK_LOGICAL_ERROR_DEL, kekResults.get(0)).getMsg());
					}
				} catch (SJkmsCommunicationException ex) {
					del.setMsg(new SJkmsCommunicationException(ex, SJkmsConst.MSG_KEK_LOGICAL_ERROR_DEL).getMsg());
				}
			}
			// Every input UUID gets exactly one entry, and an entry without a message means
			// success. For example, with three UUIDs where the second is not found, three entries
			// are returned and only the second carries MSG_DEK_NOT_FOUND.
			ret.add(del);
		}
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end");
		return ret;
	}

	/**
	 * 定期バックアップの古い世代（指定のバックアップ以外の定期バックアップ）を削除する。
	 * @param productID プロダクトID
	 * @param latest 今回の定期バックアップ
	 * @return 削除したバックアップごとの結果
	 * @throws SJkmsCommunicationException KMSと通信できない場合
	 */
	public static List<SJkmsDeleteInfo> deleteRegularBackup(String productID, SJkmsBackupInfo latest)
			throws SJkmsCommunicationException {
		String LOG_SUBTITLE = "deleteRegularBackup";
		SJkmsLogUtil.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start");
		// If latest is null, the UUID is null and every regular backup is selected for deletion.
		String latestUuid = latest == null ? null : latest.getUUID();
		List<String> targets = new ArrayList<String>();
		for (SJkmsReferInfo info : refer(productID)) {
			// String.equals(null) is false, so a null latestUuid excludes nothing.
			if (info.getRegularBackup() && !info.getUUID().equals(latestUuid)) {
				targets.add(info.getUUID());
			}
		}
		SJkmsLogUtil.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "targets: " + targets.size());
		// With no targets, delete returns an empty list without a Destroy request, but refer has
		// already contacted the KMS.
		return delete(productID, targets);
	}

	// ------------------------------------------------------------------ check

	/**
	 * KMSに接続できるかを確認する（Query：Query Operations）。
	 * @param type サーバ方式（"kmip"）
	 * @param productID プロダクトID
	 * @param properties 確認するKMS設定
	 * @param keymanager 読み込んだキーストア（サーバ名→KeyManager）
	 * @param keyupdate true:アップロードしたキーストアを使う
	 * @param trustmanager 読み込んだトラストストア（サーバ名→TrustManager）
	 * @param certupdate true:アップロードしたサーバ証明書を使う
	 * @param password キーストアのパスワード
	 * @throws SJkmsCommunicationException 接続できない場合
	 */
	public static void check(String type, String productID, Properties properties, HashMap<String, KeyManager[]> keymanager,
			boolean keyupdate, HashMap<String, TrustManager[]> trustmanager, boolean certupdate, String password)
			throws SJkmsCommunicationException {
		String LOG_SUBTITLE = "check";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start: " + productID);
		// The type must equal the KMIP server-type constant; anything else fails before any
		// connection attempt.
		if (!SJkmsConst.SERVER_TYPE_KMIP.equals(type)) {
			throw new SJkmsCommunicationException(SJkmsConst.MSG_NOT_CONFIGURE_NOT_KMIP);
		}
		if (properties == null) {
			throw new SJkmsCommunicationException(SJkmsConst.MSG_NOT_CONFIGURE);
		}
		// The KeyInfo is built directly instead of through newKeyInfo. That lets settings that are
		// not yet saved be tested, and the stored type and enabled checks are skipped.
		KeyInfo keyInfo = new KeyInfo();
		keyInfo.setProperties(properties);
		keyInfo.setKeyStoreUpdateMode(keyupdate);
		keyInfo.setTrustStoreUpdateMode(certupdate);
		// With keyupdate the caller's password opens the uploaded keystore; otherwise the stored
		// keystore password is used.
		keyInfo.setPassword(keyupdate ? password : getStorePassword());
		keyInfo.getInputInfo().getQueryTargetList().add(Integer.valueOf(QUERY_OPERATIONS));
		// Success is shown only by the absence of an exception; any failed batch item throws.
		exchange(keyInfo, new ConverterQuery());
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end");
	}

	// ------------------------------------------------------------------ common

	/**
	 * KMS設定を読み、送信用のKeyInfoを作る。
	 */
	private static KeyInfo newKeyInfo() throws SJkmsCommunicationException {
		Properties properties;
		try {
			// Any failure while reading or decrypting the stored settings becomes
			// MSG_READ_PROPERTY_FILE.
			properties = SJkmsConfigUtyCom.loadProperties();
		} catch (SJcException ex) {
			throw new SJkmsCommunicationException(ex, SJkmsConst.MSG_READ_PROPERTY_FILE);
		}
		// loadProperties returns null when no settings file exists.
		if (properties == null) {
			throw new SJkmsCommunicationException(SJkmsConst.MSG_NOT_CONFIGURE_FILE);
		}
		// A missing type also fails here, because equals on a null property value is false.
		if (!SJkmsConst.SERVER_TYPE_KMIP.equals(properties.getProperty(KmsConfigurationFactory.KEY_TYPE))) {
			throw new SJkmsCommunicationException(SJkmsConst.MSG_NOT_CONFIGURE_NOT_KMIP);
		}
		// Boolean.parseBoolean is true only for "true" in any letter case, so a missing or
		// different value counts as disabled.
		if (!Boolean.parseBoolean(properties.getProperty(KmsConfigurationFactory.KEY_ENABLED))) {
			throw new SJkmsCommunicationException(SJkmsConst.MSG_CONFIGURE_DISABLED);
		}
		KeyInfo keyInfo = new KeyInfo();
		keyInfo.setProperties(properties);
		keyInfo.setPassword(getStorePassword());
		return keyInfo;
	}

	/**
	 * A failure to read the keystore password is reported as MSG_READ_CLIENT_CERT.
	 */
	private static String getStorePassword() throws SJkmsCommunicationException {
		try {
			return SJkmsKeystoreUty.getStorePassword();
		} catch (SJcException ex) {
			throw new SJkmsCommunicationException(ex, SJkmsConst.MSG_READ_CLIENT_CERT);
		}
	}

	/**
	 * 要求を作ってKMSに送り、応答を解析する。全てのバッチ項目が成功でなければ例外とする。
	 */
	private static void exchange(KeyInfo keyInfo, Converter converter) throws SJkmsCommunicationException {
		// Most operations use this strict form. Only destroy passes false so it can report
		// per-UUID results.
		exchange(keyInfo, converter, true);
	}

	/**
	 * 要求を作ってKMSに送り、応答を解析する。
	 * @param requireSuccess true:成功でないバッチ項目があれば例外とする
	 */
	private static void exchange(KeyInfo keyInfo, Converter converter, boolean requireSuccess) throws SJkmsCommunicationException {
		String LOG_SUBTITLE = "exchange";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();

		TTLV request;
		try {
			// If the converter cannot build the request from the InputInfo, that is treated as a
			// caller error (MSG_LOGICAL_ERR).
			request = converter.makeSendTTLV(keyInfo);
		} catch (KeyInfoBlankException ex) {
			throw new SJkmsCommunicationException(ex, SJkmsConst.MSG_LOGICAL_ERR);
		} catch (RequestCommandException ex) {
			throw new SJkmsCommunicationException(ex, SJkmsConst.MSG_LOGICAL_ERR);
		}

		TTLV response;
		try {
			// A new Connector is created for every exchange, and it reads its connection settings
			// from the KeyInfo.
			response = new Connector().sendMessageToKMS(keyInfo, request);
		} catch (KMSConfigException ex) {
			throw new SJkmsCommunicationException(ex, SJkmsConst.MSG_CONFIGURE_INVALID);
		} catch (ReadPropertyFileException ex) {
			throw new SJkmsCommunicationException(ex, SJkmsConst.MSG_READ_PROPERTY_FILE);
		} catch (KmsCommunicationException ex) {
			throw new SJkmsCommunicationException(ex, SJkmsConst.MSG_COMMUN_WITHOUT_MSG);
		} catch (KmsTimeoutException ex) {
			throw new SJkmsCommunicationException(ex, SJkmsConst.MSG_KMS_TIMEOUT);
		} catch (SJcException ex) {
			throw new SJkmsCommunicationException(ex, SJkmsConst.MSG_COMMUN_WITHOUT_MSG);
		}
		// A null response means no server answered.
		if (response == null) {
			// 全てのKMSで失敗（Connectorが失敗をOutputInfoに記録している）
			List<OutputInfo> failures = keyInfo.getOutputInfoList();
			OutputInfo oi = failures.isEmpty() ? null : failures.get(0);
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "no response: " + (oi == null ? "-" : oi.getResultReason()));
			// The first recorded failure chooses the message: a configuration error gives
			// MSG_CONFIGURE_INVALID, no record or no status gives MSG_NOT_CONFIGURE, and anything
			// else gives MSG_COMMUN_WITHOUT_MSG.
			if (oi != null && "KMSConfigException".equals(oi.getResultReason())) {
				throw new SJkmsCommunicationException(SJkmsConst.MSG_CONFIGURE_INVALID);
			}
			if (oi == null || oi.getResultStatus() == null) {
				throw new SJkmsCommunicationException(SJkmsConst.MSG_NOT_CONFIGURE);
			}
			throw new SJkmsCommunicationException(SJkmsConst.MSG_COMMUN_WITHOUT_MSG);
		}

		// The output list is replaced before parsing, so failure records left by Connector do not
		// mix with the decoded reply.
		keyInfo.setOutputInfo(new ArrayList<OutputInfo>());
		try {
			// A runtime error while decoding the reply is logged and reported as
			// MSG_UNKNOWN_COMM_ERR.
			converter.parseResvTTLV(response, keyInfo);
		} catch (RuntimeException ex) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "cannot parse the response", ex);
			throw new SJkmsCommunicationException(ex, SJkmsConst.MSG_UNKNOWN_COMM_ERR);
		}
		List<OutputInfo> outputs = keyInfo.getOutputInfoList();
		// An empty reply is an error even when success is not required.
		if (outputs.isEmpty()) {
			throw new SJkmsCommunicationException(SJkmsConst.MSG_UNKNOWN_COMM_ERR);
		}
		for (OutputInfo oi : outputs) {
			// The RESPONSE status always throws, whatever requireSuccess is.
			if (SJkmsKmipConst.RESULT_STS_RESPONSE.equals(oi.getResultStatus())) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "invalid response");
				throw kmsError(SJkmsConst.MSG_UNKNOWN_COMM_ERR, oi);
			}
			// Other non-success statuses throw only in strict mode. The KMS status, reason and
			// message travel in the exception.
			if (requireSuccess && !SJkmsKmipConst.RESULT_STS_0_SUCCESS.equals(oi.getResultStatus())) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
						"KMS error: " + oi.getResultStatus() + " " + oi.getResultReason() + " " + oi.getResultMessage());
				throw kmsError(SJkmsConst.MSG_COMMUN_WITH_MSG, oi);
			}
		}
	}

	/**
	 * 削除（Destroy）し、UUIDごとの結果を返す。
	 */
	private static List<OutputInfo> destroy(List<String> uuidList) throws SJkmsCommunicationException {
		KeyInfo keyInfo = newKeyInfo();
		// The list is copied before it is handed to the InputInfo.
		keyInfo.getInputInfo().setLocatedUniqueIdentifierList(new ArrayList<String>(uuidList));
		// Non-strict mode makes each UUID's outcome come back as an OutputInfo instead of ending
		// the whole call.
		exchange(keyInfo, new ConverterDestroy(), false);
		return keyInfo.getOutputInfoList();
	}

	/**
	 * 属性を読む（Get Attributes）。
	 */
	private static Map<String, String> getAttributes(String uuid, String[] names) throws SJkmsCommunicationException {
		KeyInfo keyInfo = newKeyInfo();
		InputInfo ii = keyInfo.getInputInfo();
		ii.setUniqueIdentifier(uuid);
		// The requested names are appended to the InputInfo's attribute name list.
		for (String name : names) {
			ii.getAttributeNameList().add(name);
		}
		exchange(keyInfo, new ConverterGetAttributes());
		// The attributes come from the first output's map. Callers get null from this map for an
		// attribute the KMS did not return.
		return keyInfo.getOutputInfoList().get(0).getAttributeMap();
	}

	/**
	 * KMSの結果を持つ例外を作る。
	 * @param msgId メッセージID
	 * @param oi KMSの結果
	 * @return 例外（getKmsMsg：Result Status、Result Reason、Result Message）
	 */
	private static SJkmsCommunicationException kmsError(String msgId, OutputInfo oi) {
		SJkmsCommunicationException ex = new SJkmsCommunicationException(msgId);
		// The array is always three elements: the status, the readable reason text, and the
		// message, with "" when the message is null.
		ex.setKmsMsg(new String[] { oi.getResultStatus(), getResultReasonText(oi.getResultReason()),
				oi.getResultMessage() == null ? "" : oi.getResultMessage() });
		return ex;
	}

	/**
	 * Result Reason（16進）を表示文字列にする（SJkmsKmipConst.RESULT_REASON_ARRAY）。
	 * @param reason Result Reason（16進）
	 * @return 表示文字列
	 */
	public static String getResultReasonText(String reason) {
		// A null reason gives an empty string.
		if (reason == null) {
			return "";
		}
		// The code is upper-cased so that hex written in lower case still matches the table.
		String code = reason.toUpperCase();
		// Each table entry holds the code in element 0 and its text in element 1.
		for (String[] entry : SJkmsKmipConst.RESULT_REASON_ARRAY) {
			if (entry[0].equals(code)) {
				return entry[1];
			}
		}
		// An unlisted code of the extension length and prefix gets the extension suffix; any other
		// unlisted code gets the unknown suffix.
		if (code.length() == SJkmsKmipConst.RESULT_REASON_EXTENSION_LENGTH
				&& code.startsWith(SJkmsKmipConst.RESULT_REASON_EXTENSION_HEAD_NUM)) {
			return code + SJkmsKmipConst.RESULT_REASON_HEAD_EXTENSION;
		}
		return code + SJkmsKmipConst.RESULT_REASON_HEAD_UNKNOWN;
	}

	/**
	 * The kind is appended to the MODEL_DEF value after a colon.
	 */
	private static String getSortOfData(String kind) {
		return SJkmsConst.MODEL_DEF + ":" + kind;
	}

	/**
	 * A whitespace-only ID counts as blank, which is the same rule convertProductID uses.
	 */
	private static void checkProductID(String productID) throws SJkmsCommunicationException {
		if (productID == null || productID.trim().length() == 0) {
			throw new SJkmsCommunicationException(SJkmsConst.MSG_LOGICAL_ERR);
		}
	}

	/**
	 * Returns a new modifiable list holding the one UUID.
	 */
	private static List<String> toList(String uuid) {
		List<String> list = new ArrayList<String>();
		list.add(uuid);
		return list;
	}

	/**
	 * A null date and an unparsable date both give null. A new formatter is created on every call.
	 */
	private static Date parseDate(String date) {
		if (date == null) {
			return null;
		}
		try {
			return new SimpleDateFormat(SJkmsConst.DATE_PATTERN).parse(date);
		} catch (ParseException ex) {
			return null;
		}
	}

	/**
	 * Java SE platforms must support SHA-256, so the exception branch is not expected to run.
	 */
	private static byte[] sha256(byte[] data) {
		try {
			return java.security.MessageDigest.getInstance("SHA-256").digest(data);
		} catch (java.security.NoSuchAlgorithmException ex) {
			throw new IllegalStateException(ex);
		}
	}
}
