/*
 * Builds the summary rows of the Kerberos properties dialog. makeDataObject reads the current
 * external authentication type from a new SJbaseExternalFile. Only for a Kerberos type does it
 * copy the primary and secondary configuration and group configuration into an
 * SJctrExtAuthServerInfo. makeSummary then writes one display string per key into the managed data
 * object. Each private getter returns "?" when info is null and otherwise asks the shared utility
 * for the text, adding a seconds unit to the four time values when isAppendStr allows it.
 */
package lanvivan.sn2.controller.wizard.account.extauth.properties.kerberos;

import java.util.HashMap;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseConfiguration;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseGroupConfiguration;
import lanvivan.sn2.base.authentication.module.external.file.SJbaseExternalFile;
import lanvivan.sn2.base.authentication.module.external.kerberos.SJbaseKerberosConfiguration;
import lanvivan.sn2.controller.com.SJctrExtAuthServerUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;

/**
 * ダイアログ「Kerberos 認証サーバーのプロパティ」のサマリモデルクラス
 */
public class SJctrKerberosPropertiesSummaryModel extends SJctrSimpleDataModel {
	
	/**
	 * Summary keys, one per row; each is filled by exactly one getter in makeSummary, including
	 * the EXT-prefixed rows.
	 */
	public	static final String	KEY_DNS_LOOKUP				= "COM_DNS_LOOKUP";				// DNS ルックアップを利用
	public	static final String	KEY_REALM_NAME				= "COM_REALM_NAME";				// レルム名
	public	static final String	KEY_PRI_HOST_NAME			= "COM_PRI_HOST_NAME";			// プライマリホスト名
	public	static final String	KEY_PRI_PORT_NUM			= "COM_PRI_PORT_NUM";			// プライマリポート番号
	public	static final String	KEY_CLOCK_SKEW				= "COM_CLOCK_SKEW";				// クロックスキュー
	public	static final String	KEY_TOV						= "COM_TOV";					// タイムアウト
	public	static final String	KEY_SEC_HOST_NAME			= "COM_SEC_HOST_NAME";			// セカンダリホスト名
	public	static final String	KEY_SEC_PORT_NUM			= "COM_SEC_PORT_NUM";			// セカンダリポート番号
	public	static final String	KEY_EXT_AUTH_PROT			= "COM_EXT_AUTH__PROT";			// 認証プロトコル
	public	static final String	KEY_EXT_PRI_PORT_NUM		= "COM_EXT_PRI_PORT_NUM";		// プライマリポート番号
	public	static final String	KEY_BASE_DN					= "COM_BASE_DN";				// ベース DN
	public	static final String	KEY_SEARCH_DN				= "COM_SEARCH_DN";				// 検索 DN
	public	static final String	KEY_PASSWORD				= "COM_PASSWORD";				// パスワード
	public	static final String	KEY_EXT_TOV					= "COM_EXT_TOV";				// タイムアウト
	public	static final String	KEY_EXT_RET_INTERVAL		= "COM_EXT_RET_INTERVAL";		// リトライ間隔
	public	static final String	KEY_EXT_RET_NUM				= "COM_EXT_RET_NUM";			// リトライ回数
	public	static final String	KEY_EXT_SEC_PORT_NUM		= "COM_EXT_SEC_PORT_NUM";		// セカンダリポート番号

	// ユーティリティクラス
	SJctrExtAuthServerUtility	extAuthServerUtility		= null;

	/**
	 * サマリデータの設定。<br>
	 * SJctrSimpleDataModel.makeDataObject の実装。<br>
	 */
	@Override
	public	void	makeDataObject() {
		// info stays null unless the type is Kerberos, and a null info makes every summary row
		// "?".
		SJctrExtAuthServerInfo		info				= null;
		SJbaseExternalFile			config				= new SJbaseExternalFile();
		HashMap<String, SJbaseConfiguration>			config_map		= null;
		HashMap<String, SJbaseGroupConfiguration>		config_group_map= null;
		SJbaseKerberosConfiguration						config_data		= null;
		String						type		= config.getType();
		if (SJctrExtAuthServerUtility.isServerTypeKerberos(type)) {

			// 外部認証設定値取得
			config_map		= config.getConfiguration(type);
			config_group_map= config.getGroupConfiguration(type);
			// With no stored configuration an empty info is used instead of null, so rows show the
			// utility's text for unset values rather than "?".
			if(config_map == null) {
				info		= new SJctrExtAuthServerInfo();
			} else {
				// The primary entry must be an SJbaseKerberosConfiguration or this cast throws
				// ClassCastException; a missing primary leads to an empty info, as a missing map
				// does.
				config_data	= (SJbaseKerberosConfiguration)config_map.get(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
				if(config_data == null) {
					info	= new SJctrExtAuthServerInfo();
				} else {

					// 外部認証サーバー概要定義にデータを設定
					info	= new SJctrExtAuthServerInfo();
					// Only this branch records the server type on info; the empty-info branches
					// leave it unset.
					info.setServerType(type);
					// 外部認証サーバー格納データオブジェクトにデータを設定
					// 設定値を設定
					SJbaseConfiguration	pri_conf	= null;
					SJbaseConfiguration	sec_conf	= null;
					if (config_map != null) {
						pri_conf	= config_map.get(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
						sec_conf	= config_map.get(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
					}
					// A secondary server that is not configured is passed on as null.
					info.setConfiguration(pri_conf, SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
					info.setConfiguration(sec_conf, SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
					// グループ設定値を設定
					SJbaseGroupConfiguration	pri_gconf	= null;
					SJbaseGroupConfiguration	sec_gconf	= null;
					// A null group map leaves both group configurations null, and they are still
					// passed on.
					if (config_group_map != null) {
						pri_gconf	= config_group_map.get(SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
						sec_gconf	= config_group_map.get(SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
					}
					info.setGroupConfiguration(pri_gconf, SJctrExtAuthServerInfo.KEY_SERVER_PRIMARY);
					info.setGroupConfiguration(sec_gconf, SJctrExtAuthServerInfo.KEY_SERVER_SECONDARY);
				}
			}
		}
		// Called on every path, including a null info, so every key always gets a value.
		makeSummary(info);
	}
	/**
	 * サマリデータの設定。<br>
	 */
	protected	void	makeSummary(SJctrExtAuthServerInfo info) {
		// ユーザーコントローラー取得
		SJctrUserController		uc	= getDataController().getOwner();
		// ユーティリティクラス
		extAuthServerUtility	= uc.getComUtility().getExtAuthServerUtility();
		
		// サマリ取得
		SJctrDataObject	summaryData	= getManageData();
		summaryData.setData(KEY_DNS_LOOKUP,				getDnsLookup(info));				// DNS ルックアップを利用
		summaryData.setData(KEY_REALM_NAME,				getRealmName(info));				// レルム名
		summaryData.setData(KEY_PRI_HOST_NAME,			getPrimaryHostName(info));			// プライマリホスト名
		summaryData.setData(KEY_PRI_PORT_NUM,			getPrimaryPortNumber(info));		// プライマリポート番号
		summaryData.setData(KEY_CLOCK_SKEW,				getClockSkew(info));				// クロックスキュー
		summaryData.setData(KEY_TOV,					getTimeout(info));					// タイムアウト
		summaryData.setData(KEY_SEC_HOST_NAME,			getSecondaryHostName(info));		// セカンダリホスト名
		summaryData.setData(KEY_SEC_PORT_NUM,			getSecondaryPortNumber(info));		// セカンダリポート番号
		summaryData.setData(KEY_EXT_AUTH_PROT,			getExtProtocol(info));				// 認証プロトコル
		summaryData.setData(KEY_EXT_PRI_PORT_NUM,		getExtPrimaryPortNumber(info));		// プライマリポート番号
		summaryData.setData(KEY_BASE_DN,				getExtBaseDN(info));				// ベース DN
		summaryData.setData(KEY_SEARCH_DN,				getExtSearchDN(info));				// 検索 DN
		summaryData.setData(KEY_PASSWORD,				getExtPassword(info));				// パスワード
		summaryData.setData(KEY_EXT_TOV,				getExtTimeout(info));				// タイムアウト
		summaryData.setData(KEY_EXT_RET_INTERVAL,		getExtRetryInterval(info));			// リトライ間隔
		summaryData.setData(KEY_EXT_RET_NUM,			getExtNumOfRetries(info));			// リトライ回数
		summaryData.setData(KEY_EXT_SEC_PORT_NUM,		getExtSecondaryPortNumber(info));	// セカンダリポート番号
	}
	/**
	 * DNS ルックアップを利用を取得
	 */
	private	String	getDnsLookup(SJctrExtAuthServerInfo info) {
		// "?" marks a missing info; the utility is not consulted then.
		String	ret = "?";
		if (info != null) {
			ret = extAuthServerUtility.getDNSLookupDisplay(info);
		}
		return ret;
	}
	/**
	 * レルム名を取得
	 */
	private	String	getRealmName(SJctrExtAuthServerInfo info) {
		String	ret = "?";
		if (info != null) {
			ret = extAuthServerUtility.getRealmNameDisplay(info);
		}
		return ret;
	}
	/**
	 * プライマリホスト名を取得
	 */
	private	String	getPrimaryHostName(SJctrExtAuthServerInfo info) {
		String	ret = "?";
		if (info != null) {
			ret = extAuthServerUtility.getPrimaryHostNameDisplay(info);
		}
		return ret;
	}
	/**
	 * プライマリポート番号を取得
	 */
	private	String	getPrimaryPortNumber(SJctrExtAuthServerInfo info) {
		String	ret = "?";
		if (info != null) {
			ret = extAuthServerUtility.getPrimaryPortNumberDisplay(info);
		}
		return ret;
	}
	/**
	 * クロックスキューを取得
	 */
	private	String	getClockSkew(SJctrExtAuthServerInfo info) {
		String	ret = "?";
		if (info != null) {
			String	sec	= extAuthServerUtility.getClockSkewDisplay(info);
			ret = sec;
			// If the utility returns a value such as "300" and isAppendStr accepts it,
			// toAppendSecUnit adds the seconds unit; otherwise the display string is shown
			// unchanged.
			if (SJctrExtAuthServerUtility.isAppendStr(sec)) {
				ret	= extAuthServerUtility.toAppendSecUnit(sec);
			}
		}
		return ret;
	}
	/**
	 * タイムアウトを取得
	 */
	private	String	getTimeout(SJctrExtAuthServerInfo info) {
		String	ret = "?";
		if (info != null) {
			String	sec	= extAuthServerUtility.getTimeoutDisplay(info);
			ret = sec;
			// Same seconds-unit rule as the clock skew row.
			if (SJctrExtAuthServerUtility.isAppendStr(sec)) {
				ret	= extAuthServerUtility.toAppendSecUnit(sec);
			}
		}
		return ret;
	}
	/**
	 * セカンダリホスト名を取得
	 */
	private	String	getSecondaryHostName(SJctrExtAuthServerInfo info) {
		String	ret = "?";
		if (info != null) {
			ret = extAuthServerUtility.getSecondaryHostNameDisplay(info);
		}
		return ret;
	}
	/**
	 * セカンダリポート番号を取得<br>
	 */
	private	String	getSecondaryPortNumber(SJctrExtAuthServerInfo info) {
		String	ret = "?";
		if (info != null) {
			ret = extAuthServerUtility.getSecondaryPortNumberDisplay(info);
		}
		return ret;
	}
	/**
	 * 認証プロトコルを取得
	 */
	private	String	getExtProtocol(SJctrExtAuthServerInfo info) {
		String	ret = "?";
		if (info != null) {
			// This row takes its text from the utility's LDAP protocol display method.
			ret = extAuthServerUtility.getExtLdapProtocolDisplay(info);
		}
		return ret;
	}
	/**
	 * プライマリポート番号を取得
	 */
	private	String	getExtPrimaryPortNumber(SJctrExtAuthServerInfo info) {
		String	ret = "?";
		if (info != null) {
			ret = extAuthServerUtility.getExtPrimaryPortNumberDisplay(info);
		}
		return ret;
	}
	/**
	 * ベースＤＮを取得
	 */
	private	String	getExtBaseDN(SJctrExtAuthServerInfo info) {
		String	ret = "?";
		if (info != null) {
			ret = extAuthServerUtility.getExtBaseDNDisplay(info);
		}
		return ret;
	}
	/**
	 * 検索ＤＮを取得
	 */
	private	String	getExtSearchDN(SJctrExtAuthServerInfo info) {
		String	ret = "?";
		if (info != null) {
			ret = extAuthServerUtility.getExtUsersSearchDNDisplay(info);
		}
		return ret;
	}
	/**
	 * パスワードを取得
	 */
	private	String	getExtPassword(SJctrExtAuthServerInfo info) {
		String	ret = "?";
		if (info != null) {
			// The row shows only what getExtPasswordDisplay returns; this model never reads the
			// configured password itself.
			ret = extAuthServerUtility.getExtPasswordDisplay(info);
		}
		return ret;
	}
	/**
	 * タイムアウトを取得
	 */
	private	String	getExtTimeout(SJctrExtAuthServerInfo info) {
		String	ret = "?";
		if (info != null) {
			String	sec	= extAuthServerUtility.getExtTimeoutDispay(info);
			ret = sec;
			// Same seconds-unit rule as the clock skew row.
			if (SJctrExtAuthServerUtility.isAppendStr(sec)) {
				ret	= extAuthServerUtility.toAppendSecUnit(sec);
			}
		}
		return ret;
	}
	/**
	 * リトライ間隔を取得
	 */
	private	String	getExtRetryInterval(SJctrExtAuthServerInfo info) {
		String	ret = "?";
		if (info != null) {
			String	sec	= extAuthServerUtility.getExtRetryIntervalDispay(info);
			ret = sec;
			// The retry interval follows the same seconds-unit rule.
			if (SJctrExtAuthServerUtility.isAppendStr(sec)) {
				ret	= extAuthServerUtility.toAppendSecUnit(sec);
			}
		}
		return ret;
	}
	/**
	 * リトライ回数を取得
	 */
	private	String	getExtNumOfRetries(SJctrExtAuthServerInfo info) {
		String	ret = "?";
		if (info != null) {
			// The retry count is a plain count, so no unit is added.
			ret = extAuthServerUtility.getExtNumOfRetriesDisplay(info);
		}
		return ret;
	}
	/**
	 * セカンダリポート番号を取得
	 */
	private	String	getExtSecondaryPortNumber(SJctrExtAuthServerInfo info) {
		String	ret = "?";
		if (info != null) {
			// Like the other port rows, the text comes straight from the utility without a unit.
			ret = extAuthServerUtility.getExtSecondaryPortNumberDisplay(info);
		}
		return ret;
	}
}
