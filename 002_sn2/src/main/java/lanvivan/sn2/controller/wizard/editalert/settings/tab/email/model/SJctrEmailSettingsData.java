/*
 * Holds one editable copy of the mail alert settings. The constructor copies the fields and the
 * recipient address table out of a MAILgetMailEnvInfo, the setters let the wizard change them, and
 * the builder methods make fresh SetMAILFuncEnable, SetMAILEnvInfo or test MAILgetMailEnvInfo
 * objects from the current values. Recipients are kept in a map keyed by address string, so each
 * address appears at most once and checkConflictAddress can look for duplicates. The two edited
 * flags are only stored and read here. maxEntry is fixed at construction and sizes every address
 * array the builders produce.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lanvivan.serverux.dataimpl.MAILToMailAddrData;
import lanvivan.serverux.dataimpl.MAILgetMailEnvInfo;
import lanvivan.serverux.dataimpl.SetMAILEnvInfo;
import lanvivan.serverux.dataimpl.SetMAILFuncEnable;

/**
 * メール設定データモデルクラス
 */
public class SJctrEmailSettingsData implements Serializable {

	/** シリアルバージョンUID */
	private static final long serialVersionUID = 1L;

	/** メール通知 */
	private byte mailNotice;

	/** メールサーバーアドレス種別 */
	private byte mailServerType;

	/** メールサーバーアドレス文字列 */
	private String mailSeverText;

	/** SMTP認証有効フラグ */
	private byte smtpAuth;

	/** SMTP認証アカウント文字列 */
	private String account;

	/** SMTP認証パスワード文字列 */
	private String password;

	/** Fromアドレス文字列 */
	private String addressFrom;

	/** ReplyToアドレス文字列 */
	private String addressReplyTo;

	/** アドレステーブル */
	private Map<String, Byte> addrTable;

	/** アドレステーブルエントリの最大数 */
	private final short maxEntry;

	/** 情報が変更されたかのフラグ */
	private boolean isInfoEdited;

	/** メールアドレステーブルが変更されたかのフラグ */
	private boolean isTableEdited;


	/** メール有効 */
	private static final byte MAIL_ENABLE = 1;


	/**
	 * コンストラクタ
	 *
	 * @param mailInfo	メール設定情報
	 */
	public SJctrEmailSettingsData(MAILgetMailEnvInfo mailInfo) {
		super();
		mailNotice = mailInfo.byMailEnable;
		mailServerType = mailInfo.byMailServerType;
		mailSeverText = mailInfo.strServerAddr;
		smtpAuth = mailInfo.bySMTPAuthEnable;
		account = mailInfo.strAccount;
		password = mailInfo.strPassword;
		addressFrom = mailInfo.strFromMailAddr;
		addressReplyTo = mailInfo.strReturnMailAddr;
		// maxEntry is final, so the capacity read from the source stays fixed for the life of this
		// object even if the table is later replaced.
		maxEntry = mailInfo.sToMailAddrNumMax;
		addrTable = new HashMap<String, Byte>();

		// Copies the first sToMailAddrNum entries of objToMailAddr. If two entries share an
		// address, the later attribute replaces the earlier one, so the table can hold fewer
		// entries than sToMailAddrNum.
		for(int i = 0; i < mailInfo.sToMailAddrNum; i++) {
			MAILToMailAddrData mailData
				= mailInfo.objToMailAddr[i];
			addrTable.put(mailData.strToMailAddr, mailData.byToAttr);
		}
	}


	/**
	 * テーブル項目の追加
	 *
	 * @param addr	アドレス文字列
	 * @param attr	属性
	 */
	public void putMailAddr(String addr, Byte attr) {
		// put replaces the attribute when addr is already a key, so adding an existing address
		// changes its attribute instead of making a second row; checkConflictAddress tells the two
		// cases apart beforehand.
		addrTable.put(addr, attr);
	}


	/**
	 * メール通知フラグの取得
	 *
	 * @return	メール通知フラグ
	 */
	public byte getMailNotice() {
		return mailNotice;
	}


	/**
	 * メール通知フラグの設定
	 *
	 * @param mailNotice	メール通知フラグ
	 */
	public void setMailNotice(byte mailNotice) {
		this.mailNotice = mailNotice;
	}


	/**
	 * メールサーバーアドレス種別の取得
	 *
	 * @return	メールサーバーアドレス種別
	 */
	public byte getMailServerType() {
		return mailServerType;
	}


	/**
	 * メールサーバーアドレス種別の設定
	 *
	 * @param mailServerType	メールサーバーアドレス種別
	 */
	public void setMailServerType(byte mailServerType) {
		this.mailServerType = mailServerType;
	}


	/**
	 * メールサーバーアドレス文字列の取得
	 *
	 * @return	メールサーバーアドレス文字列
	 */
	public String getMailSeverText() {
		return mailSeverText;
	}


	/**
	 * メールサーバーアドレス文字列の設定
	 *
	 * @param mailSeverText	メールサーバーアドレス文字列
	 */
	public void setMailServerText(String mailSeverText) {
		this.mailSeverText = mailSeverText;
	}


	/**
	 * SMTP認証有効フラグの取得
	 *
	 * @return	SMTP認証有効フラグ
	 */
	public byte getSmtpAuth() {
		return smtpAuth;
	}


	/**
	 * SMTP認証有効フラグの設定
	 *
	 * @param smtpAuth	SMTP認証有効フラグ
	 */
	public void setSmtpAuth(byte smtpAuth) {
		this.smtpAuth = smtpAuth;
	}


	/**
	 * SMTP認証アカウント文字列の取得
	 *
	 * @return	SMTP認証アカウント文字列
	 */
	public String getAccount() {
		return account;
	}


	/**
	 * SMTP認証アカウント文字列の設定
	 *
	 * @param account	SMTP認証アカウント文字列
	 */
	public void setAccount(String account) {
		this.account = account;
	}


	/**
	 * SMTP認証パスワード文字列の取得
	 *
	 * @return	SMTP認証パスワード文字列
	 */
	public String getPassword() {
		return password;
	}


	/**
	 * SMTP認証パスワード文字列の設定
	 *
	 * @param password	SMTP認証パスワード文字列
	 */
	public void setPassword(String password) {
		this.password = password;
	}


	/**
	 * Fromアドレス文字列の取得
	 *
	 * @return	Fromアドレス文字列
	 */
	public String getAddressFrom() {
		return addressFrom;
	}


	/**
	 * Fromアドレス文字列の設定
	 *
	 * @param addressFrom	Fromアドレス文字列
	 */
	public void setAddressFrom(String addressFrom) {
		this.addressFrom = addressFrom;
	}


	/**
	 * ReplyToアドレス文字列の取得
	 *
	 * @return	ReplyToアドレス文字列
	 */
	public String getAddressReplyTo() {
		return addressReplyTo;
	}


	/**
	 * ReplyToアドレス文字列の設定
	 *
	 * @param addressReplyTo	ReplyToアドレス文字列
	 */
	public void setAddressReplyTo(String addressReplyTo) {
		this.addressReplyTo = addressReplyTo;
	}


	/**
	 * 情報編集状態の取得
	 *
	 * @return	true：情報編集された、false：情報編集されていない
	 */
	public boolean isInfoEdited() {
		return isInfoEdited;
	}


	/**
	 * 情報編集状態の設定
	 *
	 * @param isInfoEdited	true：編集された、false：編集されていない
	 */
	public void setInfoEdited(boolean isInfoEdited) {
		this.isInfoEdited = isInfoEdited;
	}


	/**
	 * メールアドレステーブル編集状態の取得
	 *
	 * @return	true：メールアドレステーブル編集された、
	 * 			false：メールアドレステーブル編集されていない
	 */
	public boolean isTableEdited() {
		return isTableEdited;
	}


	/**
	 * メールアドレステーブル編集状態の設定
	 *
	 * @param isTableEdited	true：編集された、false：編集されていない
	 */
	public void setTableEdited(boolean isTableEdited) {
		this.isTableEdited = isTableEdited;
	}


	/**
	 * メールアドレステーブルの取得
	 *
	 * @return	メールアドレステーブル
	 */
	public Map<String, Byte> getAddressSettings() {
		// Returns the map field itself, so changes made through the returned map alter this
		// object's table and every array built afterwards.
		return addrTable;
	}


	/**
	 * メールアドレステーブルの設定
	 *
	 * @param addressSettings	メールアドレステーブル
	 */
	public void setAddressSettings(Map<String, Byte> addressSettings) {
		// Replaces the whole table with the given map reference; later puts and the builders work
		// on that map directly.
		this.addrTable = addressSettings;
	}


	/**
	 * メールアドレステーブルエントリの最大数の取得
	 *
	 * @return	メールアドレステーブルエントリの最大数
	 */
	public short getMaxEntry() {
		return maxEntry;
	}


	/**
	 * メール通知設定情報の取得
	 *
	 * @return	メール通知設定情報
	 */
	public SetMAILFuncEnable getSetMAILFuncEnable() {
		SetMAILFuncEnable data = new SetMAILFuncEnable();
		// Only the notice flag is carried; the server and address fields go through
		// getSetMAILEnvInfo.
		data.setByMailFuncEnable(mailNotice);

		return data;
	}


	/**
	 * メーラー機能設定情報の取得
	 *
	 * @return	メーラー機能設定情報
	 */
	public SetMAILEnvInfo getSetMAILEnvInfo() {

		SetMAILEnvInfo data = new SetMAILEnvInfo();
		data.setByMailServerType(mailServerType);
		data.setStrServerAddr(mailSeverText);
		data.setBySMTPAuthEnable(smtpAuth);
		data.setStrAccount(account);
		data.setStrPassword(password);
		data.setStrFromMailAddr(addressFrom);
		data.setStrReturnMailAddr(addressReplyTo);

		// メールアドレス設定
		MAILToMailAddrData[] addrArray
			= new MAILToMailAddrData[maxEntry];
		// All maxEntry slots are first filled with an empty address and attribute 0, so slots
		// beyond the real entries hold blank records rather than null.
		for(int i = 0; i < maxEntry; i++) {
			MAILToMailAddrData addrData = new MAILToMailAddrData();
			addrData.strToMailAddr = "";
			addrData.byToAttr = 0;
			addrArray[i] = addrData;
		}

		short index = 0;
		// Real entries go into slots from 0 upward in the map's iteration order; the table size
		// must not exceed maxEntry, or the array store throws ArrayIndexOutOfBoundsException.
		// Example: with maxEntry 5 and two addresses, slots 0 and 1 are filled, slots 2 to 4 stay
		// blank, and the count is 2.
		for(Map.Entry<String, Byte> obj : addrTable.entrySet()) {
			String addr = obj.getKey();
			MAILToMailAddrData addrData = new MAILToMailAddrData();
			addrData.strToMailAddr = addr;
			addrData.byToAttr = addrTable.get(addr);
			addrArray[index] = addrData;
			index++;
		}
		data.setObjToMailAddr(addrArray);

		// index now equals the number of real entries, which tells the receiver how many leading
		// slots are meaningful.
		data.setSToMailAddrNum(index);

		data.setSToMailAddrNumMax(maxEntry);

		return data;
	}


	/**
	 * メールテスト用設定情報の取得
	 *
	 * @return	メールテスト用設定情報
	 */
	public MAILgetMailEnvInfo getTestMAILgetMailEnvInfo() {

		MAILgetMailEnvInfo data = new MAILgetMailEnvInfo();
		// Mail is forced on with MAIL_ENABLE whatever mailNotice holds; the other fields and the
		// address array are built the same way as in getSetMAILEnvInfo.
		data.setByMailEnable(MAIL_ENABLE);
		data.setByMailServerType(mailServerType);
		data.setStrServerAddr(mailSeverText);
		data.setBySMTPAuthEnable(smtpAuth);
		data.setStrAccount(account);
		data.setStrPassword(password);
		data.setStrFromMailAddr(addressFrom);
		data.setStrReturnMailAddr(addressReplyTo);

		// メールアドレス設定
		MAILToMailAddrData[] addrArray
			= new MAILToMailAddrData[maxEntry];
		for(int i = 0; i < maxEntry; i++) {
			MAILToMailAddrData addrData = new MAILToMailAddrData();
			addrData.strToMailAddr = "";
			addrData.byToAttr = 0;
			addrArray[i] = addrData;
		}

		short index = 0;
		for(Map.Entry<String, Byte> obj : addrTable.entrySet()) {
			String addr = obj.getKey();
			MAILToMailAddrData addrData = new MAILToMailAddrData();
			addrData.strToMailAddr = addr;
			addrData.byToAttr = addrTable.get(addr);
			addrArray[index] = addrData;
			index++;
		}
		data.setObjToMailAddr(addrArray);

		data.setSToMailAddrNum(index);

		data.setSToMailAddrNumMax(maxEntry);

		return data;
	}


	/**
	 * 重複するアドレスのチェック
	 *
	 * @param addrText	アドレス文字列
	 * @return	true：重複なし、false：重複
	 */
	public boolean checkConflictAddress(String addrText) {
		// The lookup uses String equality, so the check is exact and case-sensitive: with a@x
		// stored, A@x does not count as a duplicate.
		return !addrTable.containsKey(addrText);
	}

}
