/*
 * Supplies the encryption-key audit log with its function and operation keys, column keys and row
 * data for the KMIP server settings. The parent class calls these hooks. getDetailData and
 * getDetailDataForSub both walk the primary-then-secondary pair from
 * SJctrConfiguration.getConfList. They turn each entry into a list of strings in the column order
 * of getHeadKey and getHeadKeyForSub respectively. Labels come from getDataGuidance with the
 * COMMON keys listed in getDataKey.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;

/*
 * 監査ログクラス
 */
public class SJctrEditEnviromentalSetAuditLog extends SJctrEncryptionAuditLog implements SJctrEncryptionKeyDef {

	private static final long serialVersionUID = -8263333088632792976L;

	/**
	 * コンストラクタ
	 * @param userSession	ユーザセッション
	 */
	public SJctrEditEnviromentalSetAuditLog(SJbaseUserSession userSession) {
		super(userSession);
	}

	/*
	 * 機能IDを返す
	 */
	@Override
	protected String getFuncName () {
		return "ADT_FC_ENC";	// 暗号化関連機能
	}

	/*
	 * 操作名を返す
	 */
	@Override
	protected String getOperationName () {
		return "ADT_TITLE_SETUPKEY";		/* Encryption Key Configuration */
	}

	/*
	 * ベース情報の表示項目のリソースキーを返す
	 */
	@Override
	protected String[][] getBaseKey() {

		// Three base rows: the wizard title plus the two counts also returned by getNumOfName and
		// getNumOfNameForSub.
		String rtn[][] = {
				{ "COMMON", "ADT_TITLE_SETUPKEY" },	// 暗号化鍵設定ウィザード
				{ "COMMON", "ADT_NUM_OF_SERVERS" },	// サーバ数
				{ "COMMON", "ADT_NUM_OF_SETTINGS" },	// 設定数(サブ詳細情報)
		};

		return rtn;
	}

	/*
	 * ヘッダ情報の表示項目のリソースキーを返す
	 * overwrite
	 */
	@Override
	protected String[][] getHeadKey () {

		// Nine columns; each row built in getDetailData follows this order.
		String rtn[][] = {
				{ "COMMON", "SERVER_TYPE" },	/* Server Type*/
				{ "COMMON", "KMIP_MAPPING" },	/* KMIP Mapping*/
				{ "COMMON", "HOST_NAME" },		/* Host Name*/
				{ "COMMON", "PORT_NUMBER" },	/* Port Number*/
				{ "COMMON", "TIMEOUT" },		/* Timeout*/
				{ "COMMON", "RETRY_INTERVAL" },	/* Retry Interval*/
				{ "COMMON", "RETRY_TIMES" },	/* Retry Times*/
				{ "COMMON", "CFILENAME" },		/* CA File Name*/
				{ "COMMON", "RFILENAME" },		/* RootCA File Name*/
		};

		return rtn;
	}

	@Override
	protected String[][] getHeadKeyForSub () {

		// Three columns, in the same order as the values added in getDetailDataForSub.
		String rtn[][] = {
				{ "COMMON", "REGULAR_BACKUP" },	/* Regular Backup*/
				{ "COMMON", "RN_TIME" },	/* RegularBackup Time*/
				{ "COMMON", "RB_USER_NAME" },		/* User Name*/
		};

		return rtn;
	}

	/*
	 * データ情報の表示項目のリソースキーを返す
	 * overwrite
	 */
	@Override
	protected String[][] getDataKey () {

		// Same COMMON keys that the row builders below pass to getDataGuidance.
		String rtn[][] = {
				{ "COMMON", "ENABLE" },		/* Enable */
				{ "COMMON", "DISABLE" },	/* Disable */
				{ "COMMON", "PRIMARY" },		/* Primary */
				{ "COMMON", "SECONDARY" },		/* Secondary */
				{ "COMMON", "NOSET" },		/* Disable(Not Set)*/
				{ "COMMON", "YES" },		/* YES */
				{ "COMMON", "NO" },	/* NO */

		};

		return rtn;
	}

	@Override
	protected String getNumOfName() {
		return "ADT_NUM_OF_SERVERS";
	}

	@Override
	protected String getNumOfNameForSub() {
		return "ADT_NUM_OF_SETTINGS";
	}

	/*
	 * ログ画面に表示するデータをListにして返す
	 * overwrite
	 */
	@Override
	protected List<List<String>> getDetailData(Object wkInfo) {
		// 戻り値用
		List<List<String>> rtn = new ArrayList<List<String>>();

		// 詳細情報データ
		SJctrConfiguration info = (SJctrConfiguration) wkInfo;
		// Two entries, primary then secondary; both are dereferenced in the loop, so the secondary
		// must be set.
		List<SJctrConfiguration> confList = info.getConfList();

		// 配列形式に変換
		for (int i = 0; i < confList.size(); i++) {

			List<String> strDataList = new ArrayList<String>();
			SJctrConfiguration infoData = confList.get(i);

			// An enabled server fills all nine columns. For example, an enabled primary on port
			// 5696 yields the PRIMARY label, ENABLE, the host, "5696", timeout, retry interval,
			// retry times, then the two file names.
			if (infoData.getEnabled()) {
				// A server name matching neither value adds no type label, so that row starts with
				// the mapping column.
				if (infoData.getServerName().equals("PrimaryServer")) {
					strDataList.add(getDataGuidance("COMMON", "PRIMARY"));
				} else if (infoData.getServerName().equals("SecondaryServer")) {
					strDataList.add(getDataGuidance("COMMON", "SECONDARY"));
				}

				strDataList.add(getDataGuidance("COMMON", "ENABLE"));
				strDataList.add(infoData.getHost());
				strDataList.add(Integer.toString(infoData.getPort()));
				strDataList.add(Integer.toString(infoData.getTimeout()));
				strDataList.add(Integer.toString(infoData.getRetryInterval()));
				strDataList.add(Integer.toString(infoData.getRetryTimes()));
				strDataList.add(infoData.getCFileName());
				strDataList.add(infoData.getRFileName());
			}
			else {
				if (infoData.getServerName().equals("PrimaryServer")) {
					strDataList.add(getDataGuidance("COMMON", "PRIMARY"));
				} else if (infoData.getServerName().equals("SecondaryServer")) {
					strDataList.add(getDataGuidance("COMMON", "SECONDARY"));
				}
				strDataList.add(getDataGuidance("COMMON", "DISABLE"));
				// Seven blanks give a disabled row the same column count as an enabled one.
				strDataList.add("");
				strDataList.add("");
				strDataList.add("");
				strDataList.add("");
				strDataList.add("");
				strDataList.add("");
				strDataList.add("");
			}
			rtn.add(strDataList);
		}

		return rtn;
	}

	@Override
	protected List<List<String>> getDetailDataForSub(Object wkInfo) {
		// 戻り値用
		List<List<String>> rtn = new ArrayList<List<String>>();

		// 詳細情報データ
		SJctrConfiguration info = (SJctrConfiguration) wkInfo;
		List<SJctrConfiguration> confList = info.getConfList();

		// 配列形式に変換
		for (int i = 0; i < confList.size(); i++) {

			List<String> strDataList = new ArrayList<String>();
			SJctrConfiguration infoData = confList.get(i);

			// Only the primary entry produces a row; the secondary's regular-backup settings are
			// never logged.
			if (infoData.getServerName().equals("PrimaryServer") && infoData.getEnabled()) {
				if ( infoData.getRegularbackupEnabled() ) {
					strDataList.add(getDataGuidance("COMMON", "YES"));
				}
				else {
					strDataList.add(getDataGuidance("COMMON", "NO"));
				}
				// Backup times are formatted by the utility, with "_" passed as its separator
				// argument.
				strDataList.add(SJctrEncryptionKeysUtility.toRegularBackupTimeDisplay(infoData.getRegularBackupTime(),
                                                                                            "_"));
				strDataList.add(infoData.getRegularbackupUserid());
				rtn.add(strDataList);
			}
			else if (infoData.getServerName().equals("PrimaryServer") && !infoData.getEnabled()) {
				// A disabled primary still gets a row of three blanks, so the sub table always has
				// one entry for the primary.
				strDataList.add("");
				strDataList.add("");
				strDataList.add("");
				rtn.add(strDataList);
			}
		}

		return rtn;

	}
}
