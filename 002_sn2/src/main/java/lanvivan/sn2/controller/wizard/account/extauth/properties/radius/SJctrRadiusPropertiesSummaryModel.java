/*
 * Reads the external authentication settings from SJbaseExternalFile and turns them into display
 * strings for the RADIUS properties summary. makeDataObject builds an SJctrExtAuthServerInfo only
 * when the configured type is RADIUS, filling it from the primary and secondary entries of the
 * configuration and group configuration maps. makeSummary then fetches the shared utility and
 * writes one string per KEY_ constant into the managed data object. Each private getter returns
 * "?" for a null info and otherwise asks the utility for the display text. The three time getters
 * also append a seconds unit.
 */
package lanvivan.sn2.controller.wizard.account.extauth.properties.radius;

import java.util.HashMap;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseConfiguration;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseGroupConfiguration;
import lanvivan.sn2.base.authentication.module.external.file.SJbaseExternalFile;
import lanvivan.sn2.base.authentication.module.external.radius.SJbaseRadiusConfiguration;
import lanvivan.sn2.controller.com.SJctrExtAuthServerUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;

/** Radius プロパティ概要情報  */
public class SJctrRadiusPropertiesSummaryModel extends SJctrSimpleDataModel {
	/** 認証プロトコル */
	public static final String KEY_AUTH_PROT = "COM_AUTH_PROT";
	/** プライマリホスト名 */
	public static final String KEY_PRI_HOST_NAME = "COM_PRI_HOST_NAME";
	/** 共有鍵 */
	public static final String KEY_SECRET_KEY = "COM_SECRET_KEY";
	/** NASアドレス */
	public static final String KEY_NAS_ADDR = "COM_NAS_ADDR";
	/** プライマリポート番号 */
	public static final String KEY_PRI_PORT_NUM = "COM_PRI_PORT_NUM";
	/** タイムアウト */
	public static final String KEY_TOV =  "COM_TOV";
	/** リトライ回数 */
	public static final String KEY_RET_NUM =  "COM_RET_NUM";
	/** セカンダリホスト名 */
	public static final String KEY_SEC_HOST_NAME = "COM_SEC_HOST_NAME";
	/** セカンダリポート番号 */
	public static final String KEY_SEC_PORT_NUM = "COM_SEC_PORT_NUM";

	/** プロトコル */
	public static final String KEY_EXT_AUTH_PROT = "COM_EXT_AUTH__PROT";
	/** ホストネームのDNS検索 */
	public static final String KEY_DNS_LOOKUP = "COM_DNS_LOOKUP";
	/** プライマリホスト名 */
	public static final String KEY_EXT_PRI_HOST_NAME = "COM_EXT_PRI_HOST_NAME";
	/** プライマリポート */
	public static final String KEY_EXT_PRI_PORT_NUM = "COM_EXT_PRI_PORT_NUM";
	/** ドメイン名 */
	public static final String KEY_EXT_DOMAIN_NAME = "COM_DOMAIN_NAME";
	/** ベースDN */
	public static final String KEY_BASE_DN = "COM_BASE_DN";
	/** Users:Search DN */
	public static final String KEY_SEARCH_DN = "COM_SEARCH_DN";
	/** パスワード */
	public static final String KEY_PASSWORD = "COM_PASSWORD";
	/** タイムアウト */
	public static final String KEY_EXT_TOV = "COM_EXT_TOV";
	/** リトライ間隔 */
	public static final String KEY_EXT_RET_INTERVAL = "COM_EXT_RET_INTERVAL";
	/** リトライ回数 */
	public static final String KEY_EXT_RET_NUM = "COM_EXT_RET_NUM";


	/**
	 * Set only in makeSummary, before any getter runs. The getters call it without a null check,
	 * so calling them before makeSummary would fail.
	 */
	SJctrExtAuthServerUtility extAuthServerUtility = null;
	@Override
	public void makeDataObject() {
		// Three outcomes: a type other than RADIUS leaves info null, so every field shows "?". A
		// missing map or missing primary entry gives an empty info object, so the utility still
		// formats each field. Only a present primary entry yields a populated info.
		SJctrExtAuthServerInfo info = null;

		SJbaseExternalFile config = new SJbaseExternalFile();
		HashMap<String, SJbaseConfiguration>      config_map = null;
		HashMap<String, SJbaseGroupConfiguration> config_group_map = null;

		SJbaseRadiusConfiguration config_data = null;
		String type = config.getType();
		// The type read from the file decides whether any configuration is loaded at all.
		if (SJctrExtAuthServerUtility.isServerTypeRadius(type)) {
			config_map = config.getConfiguration(type);
			config_group_map = config.getGroupConfiguration(type);
			if (config_map == null) {
				info = new SJctrExtAuthServerInfo();
			} else {
				// The primary entry is cast to the RADIUS type. An entry of another class under
				// this key would throw ClassCastException here.
				config_data = (SJbaseRadiusConfiguration) config_map.get(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
				if (config_data == null) {
					info = new SJctrExtAuthServerInfo();
				} else {
					info = new SJctrExtAuthServerInfo();
					// The server type is set only on the populated path. The two empty-info paths
					// leave it unset.
					info.setServerType(type);

					// 設定値
					SJbaseConfiguration pri_conf  = null;
					SJbaseConfiguration sec_conf  = null;
					if (config_map != null) {
						pri_conf  = config_map.get(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
						sec_conf  = config_map.get(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
					}
					// Both slots are always passed, even when the secondary entry is absent and
					// sec_conf is null.
					info.setConfiguration(pri_conf,  SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
					info.setConfiguration(sec_conf,  SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);

					// グループ設定値
					SJbaseGroupConfiguration pri_gconf  = null;
					SJbaseGroupConfiguration sec_gconf  = null;
					// A missing group map leaves both group values null, and those nulls are still
					// handed to setGroupConfiguration.
					if (config_group_map != null) {
						pri_gconf  = config_group_map.get(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
						sec_gconf  = config_group_map.get(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
					}
					info.setGroupConfiguration(pri_gconf,  SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
					info.setGroupConfiguration(sec_gconf,  SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
				}
			}
		}

		// Reached on every path, so the summary is rewritten even when no RADIUS configuration
		// exists.
		makeSummary(info);
	}

	/** 設定情報をサマリ表示データに設定する */
	protected void makeSummary(SJctrExtAuthServerInfo info) {
		// The utility is looked up through the owning controller on every call rather than cached
		// across data objects.
		SJctrUserController uc = getDataController().getOwner();
		extAuthServerUtility = uc.getComUtility().getExtAuthServerUtility();

		SJctrDataObject summaryData = getManageData();

		// The RADIUS fields come first. The second block fills the KEY_EXT_ fields from the same
		// info object, using the utility's Ext display methods.
		summaryData.setData(KEY_AUTH_PROT,  getProtocol(info));
		summaryData.setData(KEY_PRI_HOST_NAME,  getPrimaryHostName(info));
		summaryData.setData(KEY_SECRET_KEY,  getSecret(info));
		summaryData.setData(KEY_NAS_ADDR,  getNASAddress(info));
		summaryData.setData(KEY_PRI_PORT_NUM,  getPrimaryPortNumber(info));
		summaryData.setData(KEY_TOV,  getTimeout(info));
		summaryData.setData(KEY_RET_NUM,  getNumOfRetries(info));
		summaryData.setData(KEY_SEC_HOST_NAME,  getSecondaryHostName(info));
		summaryData.setData(KEY_SEC_PORT_NUM,  getSecondaryPortNumber(info));

		summaryData.setData(KEY_EXT_AUTH_PROT,  getExtProtocol(info));
		summaryData.setData(KEY_DNS_LOOKUP,  getExtDnsLookup(info));
		summaryData.setData(KEY_EXT_PRI_HOST_NAME,  getExtPrimaryHostName(info));
		summaryData.setData(KEY_EXT_PRI_PORT_NUM,  getExtPrimaryPortNumber(info));
		summaryData.setData(KEY_EXT_DOMAIN_NAME,  getExtDomainName(info));
		summaryData.setData(KEY_BASE_DN,  getExtBaseDN(info));
		summaryData.setData(KEY_SEARCH_DN,  getExtSearchDN(info));
		summaryData.setData(KEY_PASSWORD,  getExtPassword(info));
		summaryData.setData(KEY_EXT_TOV,  getExtTimeout(info));
		summaryData.setData(KEY_EXT_RET_INTERVAL,  getExtRetryInterval(info));
		summaryData.setData(KEY_EXT_RET_NUM,  getExtNumOfRetries(info));
	}

	/** 認証プロトコル 取得 */
	private String getProtocol(SJctrExtAuthServerInfo info) {
		// "?" is the placeholder for every field when no info object was built. Each getter below
		// follows the same pattern.
		String ret = "?";
		if (info != null) {
			ret = extAuthServerUtility.getRadiusProtocolDisplay(info);
		}

		return ret;
	}
	/** プライマリホスト名 取得 */
	private String getPrimaryHostName(SJctrExtAuthServerInfo info) {
		String ret = "?";
		if (info != null) {
			ret = extAuthServerUtility.getPrimaryHostNameDisplay(info);
		}

		return ret;
	}
	/** 共有鍵 取得 */
	private String getSecret(SJctrExtAuthServerInfo info) {
		String ret = "?";
		if (info != null) {
			ret = extAuthServerUtility.getSecretDisplay(info);
		}

		return ret;
	}
	/** NASアドレス 取得 */
	private String getNASAddress(SJctrExtAuthServerInfo info) {
		String ret = "?";
		if (info != null) {
			ret = extAuthServerUtility.getNASAddressDisplay(info);
		}

		return ret;
	}
	/** プライマリポート番号 取得 */
	private String getPrimaryPortNumber(SJctrExtAuthServerInfo info) {
		String ret = "?";
		if (info != null) {
			ret = extAuthServerUtility.getPrimaryPortNumberDisplay(info);
		}

		return ret;
	}
	/** タイムアウト 取得 */
	private String getTimeout(SJctrExtAuthServerInfo info) {
		String ret = "?";
		if (info != null) {
			// The raw display text is kept unless isAppendStr accepts it. In that case
			// toAppendSecUnit's version of the same text replaces it.
			String sec = extAuthServerUtility.getTimeoutDisplay(info);
			ret = sec;
			if (SJctrExtAuthServerUtility.isAppendStr(sec)) {
				ret = extAuthServerUtility.toAppendSecUnit(sec);
			}
		}

		return ret;
	}
	/** リトライ回数 取得 */
	private String getNumOfRetries(SJctrExtAuthServerInfo info) {
		String ret = "?";
		if (info != null) {
			ret = extAuthServerUtility.getNumOfRetriesDisplay(info);
		}

		return ret;
	}
	/** セカンダリホスト名 取得 */
	private String getSecondaryHostName(SJctrExtAuthServerInfo info) {
		String ret = "?";
		if (info != null) {
			ret = extAuthServerUtility.getSecondaryHostNameDisplay(info);
		}

		return ret;
	}
	/** セカンダリポート番号 取得 */
	private String getSecondaryPortNumber(SJctrExtAuthServerInfo info) {
		String ret = "?";
		if (info != null) {
			ret = extAuthServerUtility.getSecondaryPortNumberDisplay(info);
		}

		return ret;
	}

	/** LDAPプロトコル 取得 */
	private String getExtProtocol(SJctrExtAuthServerInfo info) {
		String ret = "?";
		if (info != null) {
			ret = extAuthServerUtility.getExtLdapProtocolDisplay(info);
		}

		return ret;
	}
	/** ホスト名のDNS検索 取得 */
	private String getExtDnsLookup(SJctrExtAuthServerInfo info) {
		String ret = "?";
		if (info != null) {
			ret = extAuthServerUtility.getExtDNSLookupDisplay(info);
		}

		return ret;
	}
	/** プライマリホスト名 取得 */
	private String getExtPrimaryHostName(SJctrExtAuthServerInfo info) {
		String ret = "?";
		if (info != null) {
			ret = extAuthServerUtility.getExtPrimaryHostNameDisplay(info);
		}

		return ret;
	}
	/** プライマリポート番号 取得 */
	private String getExtPrimaryPortNumber(SJctrExtAuthServerInfo info) {
		String ret = "?";
		if (info != null) {
			ret = extAuthServerUtility.getExtPrimaryPortNumberDisplay(info);
		}

		return ret;
	}
	/** ドメイン名 取得 */
	private String getExtDomainName(SJctrExtAuthServerInfo info) {
		String ret = "?";
		if (info != null) {
			ret = extAuthServerUtility.getExtDomainNameDisplay(info);
		}

		return ret;
	}
	/** ベースDN 取得 */
	private String getExtBaseDN(SJctrExtAuthServerInfo info) {
		String ret = "?";
		if (info != null) {
			ret = extAuthServerUtility.getExtBaseDNDisplay(info);
		}

		return ret;
	}
	/** Users:Search DN 取得 */
	private String getExtSearchDN(SJctrExtAuthServerInfo info) {
		String ret = "?";
		if (info != null) {
			ret = extAuthServerUtility.getExtUsersSearchDNDisplay(info);
		}

		return ret;
	}
	/** パスワード 取得 */
	private String getExtPassword(SJctrExtAuthServerInfo info) {
		String ret = "?";
		if (info != null) {
			ret = extAuthServerUtility.getExtPasswordDisplay(info);
		}

		return ret;
	}
	/** タイムアウト 取得 */
	private String getExtTimeout(SJctrExtAuthServerInfo info) {
		String ret = "?";
		if (info != null) {
			// Same rule as getTimeout, applied to the external timeout display value.
			String sec = extAuthServerUtility.getExtTimeoutDispay(info);
			ret = sec;
			if (SJctrExtAuthServerUtility.isAppendStr(sec)) {
				ret = extAuthServerUtility.toAppendSecUnit(sec);
			}
		}

		return ret;
	}
	/** リトライ間隔 取得 */
	private String getExtRetryInterval(SJctrExtAuthServerInfo info) {
		String ret = "?";
		if (info != null) {
			// The retry interval is treated as a seconds value, so it goes through the same unit
			// check as the two timeouts.
			String sec = extAuthServerUtility.getExtRetryIntervalDispay(info);
			ret = sec;
			if (SJctrExtAuthServerUtility.isAppendStr(sec)) {
				ret = extAuthServerUtility.toAppendSecUnit(sec);
			}
		}

		return ret;
	}
	/** リトライ回数 取得 */
	private String getExtNumOfRetries(SJctrExtAuthServerInfo info) {
		String ret = "?";
		if (info != null) {
			// Unlike the interval, the retry count gets no unit and is returned as the utility
			// formats it.
			ret = extAuthServerUtility.getExtNumOfRetriesDisplay(info);
		}

		return ret;
	}

}
