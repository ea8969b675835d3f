/*
 * Abstract builder for encryption audit log entries. The constructor resolves the subclass's base,
 * header, sub and data guidance keys into English text maps and records session details.
 * setPrintData and setPrintDataForSub then turn the subclass's detail rows into keyed records that
 * build up in two lists. createElemCon, createMultiLineElemCon or createElemCon_Sub then pack the
 * operation name, session details, records and footer into a log element. Because the constructor
 * calls the abstract key methods, subclasses must answer them without relying on their own fields.
 * The copy constructor shares another instance's maps but starts with empty record lists.
 */
package lanvivan.sn2.controller.wizard.encryption.com;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogApplyElemCon;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogApplyMultiLineElemCon;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogSubApplyElemCon;
import lanvivan.sn2.com.utility.SJcSessionUty;
import lanvivan.sn2.controller.com.SJctrAuditLogData;
import lanvivan.sn2.controller.com.SJctrDefaultAuditLogData;
import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.controller.com.SJctrGuidanceOfLangType;

/**
 * AuditLog抽象クラス.
 */
public abstract class SJctrEncryptionAuditLog
						implements Serializable, SJctrGuidIdDefinition, SJctrEncryptionKeyDef {
	private static final long serialVersionUID = 1L;

	/**
	 * Text for base, header, sub base and sub header keys, keyed by makeGuidanceKey(function,
	 * key); it is read for the operation name, column titles and footers.
	 */
	private Map<String, String> TitleGuideMap = null;
	/**
	 * Text for result values such as normal end and error, read through getDataGuidance.
	 */
	private Map<String, String> DataGuideMap = null;
	/**
	 * Session details attached to every element this instance builds.
	 */
	private HashMap<String, String> addition = null;
	/**
	 * Main detail records; each setPrintData call appends to them, and nothing here clears them.
	 */
	private List<SJctrAuditLogData> detailAuth = new ArrayList<SJctrAuditLogData>();
	/**
	 * Sub detail records filled by setPrintDataForSub; only createMultiLineElemCon passes them on.
	 */
	private List<SJctrAuditLogData> detailAuthSub = new ArrayList<SJctrAuditLogData>();

	/**
	 * 監査ログの機能名を取得する
	 *
	 * @return 機能名
	 */
	abstract protected String getFuncName();

	/**
	 * 監査ログ操作名を作成する
	 *
	 * @return Audit Log Title
	 */
	abstract protected String getOperationName();

	/**
	 * 監査ログ表題部情報を作成する
	 *
	 * @return [][] 構成は以下のとおり
	 * {ＯＢＪＥＫ名 キー名1, Value1},
	 * {ＯＢＪＥＫ名 キー名2, Value2}
	 */
	abstract protected String[][] getBaseKey();

	/**
	 * 監査ログサブ表題部情報を作成する
	 *
	 * @return [][] 構成は以下のとおり
	 * {ＯＢＪＥＫ名 キー名1, Value1},
	 * {ＯＢＪＥＫ名 キー名2, Value2}
	 */
	protected String[][] getBaseKeyForSub() {
		// Empty by default, so subclasses without sub lines add nothing to the title map.
		return new String[0][0];
	}

	/**
	 * 監査ログヘッダ情報を作成する
	 *
	 * @return [][] 構成は以下のとおり
	 * {ＯＢＪＥＫ名 キー名1, Value1},
	 * {ＯＢＪＥＫ名 キー名2, Value2}
	 */
	abstract protected String[][] getHeadKey();

	/**
	 * 監査ログサブヘッダ情報を作成する
	 *
	 * @return [][] 構成は以下のとおり
	 * {ＯＢＪＥＫ名 キー名1, Value1},
	 * {ＯＢＪＥＫ名 キー名2, Value2}
	 */
	protected String[][] getHeadKeyForSub() {
		// With no sub header keys, setPrintDataForSub has no column keys to assign.
		return new String[0][0];
	}

	/**
	 * 監査ログ終了情報を作成する
	 *
	 * @return [][] 構成は以下のとおり
	 * {ＯＢＪＥＫ名 キー名1, Value1},
	 * {ＯＢＪＥＫ名 キー名2, Value2}
	 */
	abstract protected String[][] getDataKey();

	/**
	 * 合計件数表示部情報を取得
	 * @return	合計件数表示部のキー
	 */
	abstract protected String getNumOfName();

	/**
	 * 合計件数表示部(サブ)情報を取得
	 * @return	合計件数表示部(サブ)のキー
	 */
	protected String getNumOfNameForSub() {
		// With this empty default, the sub footer is found only if the title map holds the key
		// made from an empty name.
		return "";
	}

	/**
	 * コンストラクタ
	 * @param userSession	ユーザ情報
	 */
	public SJctrEncryptionAuditLog(SJbaseUserSession userSession) {

		// All guidance is loaded in English, whatever language the user works in.
		SJctrGuidanceOfLangType guidance = new SJctrGuidanceOfLangType("EN");
		TitleGuideMap = new HashMap<>();

		// Later putAll calls win on duplicate keys, so a header key equal to a base key keeps the
		// header text.
		TitleGuideMap.putAll(guidance.getGuidance(getBaseKey()));
		TitleGuideMap.putAll(guidance.getGuidance(getHeadKey()));
		// The sub base keys and sub-header keys are merged into the title map as well.
		TitleGuideMap.putAll(guidance.getGuidance(getBaseKeyForSub()));
		TitleGuideMap.putAll(guidance.getGuidance(getHeadKeyForSub()));

		DataGuideMap = new HashMap<>();
		// The data map holds only the data keys, for example ADT_NORMAL_END and ADT_ERROR for KEK
		// creation.
		DataGuideMap = guidance.getGuidance(getDataKey());
		// Session details are recorded last; the session's login type must not be null.
		setAdditionData(userSession);
	}

	/**
	 * コンストラクタ
	 * @param sref	対象の監査ログ
	 */
	public SJctrEncryptionAuditLog(SJctrEncryptionAuditLog sref) {
		// The maps are taken by reference, so this object and sref share them, while the detail
		// lists stay new and empty.
		setTitleGuideMap(sref.getTitleGuideMap());
		setDataGuideMap(sref.getDataGuideMap());
		setAddition(sref.getAddition());
	}

	/**
	 * リストの共通項目リストを設定する
	 * @param userSession
	 */
	private void setAdditionData(SJbaseUserSession userSession) {

		addition = new HashMap<>();
		// The log type is always USER; user, host and session ID come from the session.
		addition.put("SN2_AUDITLOG_ADD_LOGTYPE", "USER");
		addition.put("SN2_AUDITLOG_ADD_USER", userSession.getUserName());
		addition.put("SN2_AUDITLOG_ADD_HOST", SJcSessionUty.getIPAddress(userSession));
		addition.put("SN2_AUDITLOG_ADD_LOGID", Integer.toString(userSession.getSessionIdentificationID()));

		String strExtIFID = null;
		// An SVP login is recorded with external interface ID "5", and any other login with "4".
		if(userSession.getLoginType().equals("SVP")) {
			strExtIFID = Integer.toString(5);
		}
		else{
			strExtIFID = Integer.toString(4);
		}

		addition.put("SN2_AUDITLOG_ADD_EXTIF", strExtIFID);
	}

	/**
	 * Auditログの表題部、固定部を設定する
	 * @return	監査ログ
	 */
	public SJcAuditLogApplyElemCon createElemCon() {

		SJcAuditLogApplyElemCon elemCon = new SJcAuditLogApplyElemCon();
		elemCon.setFunctionName(getFuncName());
		// The operation name is the COMMON title text for getOperationName, so getBaseKey must
		// list that pair; for KEK creation, {"COMMON", "ADT_TITLE_CREATEKEK"} serves both.
		elemCon.setOperationName(TitleGuideMap.get(SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", getOperationName())));
		elemCon.setOperationParameter("");
		elemCon.setAdditionalInfo(addition);
		elemCon.setAdtDetailList(detailAuth);
		// The overall result is always Success with no error code; a failure for one key shows
		// only in its detail record.
		elemCon.setOperationResult("Success");
		elemCon.setOperationErrorCode(null);
		elemCon.setStrNormalEnd("ADT_NORMAL_END");
		elemCon.setStrError("ADT_ERROR");
		// The footer is the title text for getNumOfName, for example ADT_NUM_OF_KEYS, so
		// getBaseKey must also list that key.
		elemCon.setFooter(getFooter());

		return elemCon;
	}

	/**
	 * Auditログの表題部、固定部を複数明細(メイン・サブ)用に設定する
	 * @return	監査ログ
	 */
	public SJcAuditLogApplyMultiLineElemCon createMultiLineElemCon() {

		SJcAuditLogApplyMultiLineElemCon elemCon = new SJcAuditLogApplyMultiLineElemCon();
		elemCon.setFunctionName(getFuncName());
		elemCon.setOperationName(TitleGuideMap.get(SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", getOperationName())));
		elemCon.setOperationParameter("");
		elemCon.setAdditionalInfo(addition);
		elemCon.setAdtDetailList(detailAuth);
		// Unlike createElemCon, this element also carries the sub records and the sub footer.
		elemCon.setAdtDetailListSub(detailAuthSub);
		elemCon.setOperationResult("Success");
		elemCon.setOperationErrorCode(null);
		elemCon.setStrNormalEnd("ADT_NORMAL_END");
		elemCon.setStrError("ADT_ERROR");
		elemCon.setFooter(getFooter());
		elemCon.setFooterSub(getFooterForSub());

		return elemCon;
	}

	/**
	 * Auditログの表題部(サブ)、固定部を設定する
	 * @return	監査ログ
	 */
	public SJcAuditLogSubApplyElemCon createElemCon_Sub() {
		// Same content as createElemCon but in the sub element type; sub records are not attached.
		SJcAuditLogSubApplyElemCon elemCon_Sub = new SJcAuditLogSubApplyElemCon();
		elemCon_Sub.setFunctionName(getFuncName());
		elemCon_Sub.setOperationName(TitleGuideMap.get(SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", getOperationName())));
		elemCon_Sub.setOperationParameter("");
		elemCon_Sub.setAdditionalInfo(addition);
		elemCon_Sub.setAdtDetailList(detailAuth);
		elemCon_Sub.setOperationResult("Success");
		elemCon_Sub.setOperationErrorCode(null);
		elemCon_Sub.setStrNormalEnd("ADT_NORMAL_END");
		elemCon_Sub.setStrError("ADT_ERROR");
		elemCon_Sub.setFooter(getFooter());

		return elemCon_Sub;
	}

	/**
	 * 監査ログのデータ部を設定する
	 * @param	info	データ
	 */
	public void setPrintData(Object info) {

		// Column keys are the second entries of getHeadKey, for example UUID, ADT_RESULT and
		// ADT_SERVER_REPRY for KEK creation.
		List<String> keyList = getHedKeyList();
		List<List<String>> dataList = getDetailData(info);

		List<String> wkKeyList = new ArrayList<String>();
		// The key list is cut to the cell count of the first row, and every row shares this one
		// list, so no row may have more cells than getHeadKey has entries.
		if(dataList != null && dataList.size() > 0) {
			List<String> data = dataList.get(0);
			for(int i = 0; i < data.size(); i++) {
				wkKeyList.add(keyList.get(i));
			}
		}

		// Each row becomes one record appended to detailAuth; the default getDetailData returns no
		// rows and adds nothing.
		for(int i = 0; i < dataList.size(); i++) {

			List<String> data = dataList.get(i);

			SJctrDefaultAuditLogData adtData = new SJctrDefaultAuditLogData();
			adtData.setKeys(wkKeyList);
			adtData.setScrID(new ArrayList<String>(0));

			for(int j = 0; j < data.size(); j++) {

				// Cell j is matched to header j by position; for a KEK row, cell 0 becomes key
				// UUID with the UUID title text and the UUID value.
				String strKey = getHeadKey()[j][1];
				String strHead = getTitleGuidance(getHeadKey()[j][0], getHeadKey()[j][1]);
				String strValue = data.get(j);

				adtData.setTitle(strKey, strHead);
				adtData.setValue(strKey, strValue);

			}
			detailAuth.add(adtData);
		}
	}

	/**
	 * 監査ログのデータ部(サブ)を設定する
	 * @param	info	データ
	 */
	public void setPrintDataForSub(Object info) {

		// Same steps as setPrintData, but using the sub header keys and getDetailDataForSub, and
		// appending to detailAuthSub.
		List<String> keyList = getHedKeyForSubList();
		List<List<String>> dataList = getDetailDataForSub(info);

		List<String> wkKeyList = new ArrayList<String>();
		if(dataList != null && dataList.size() > 0) {
			List<String> data = dataList.get(0);
			for(int i = 0; i < data.size(); i++) {
				wkKeyList.add(keyList.get(i));
			}
		}

		for(int i = 0; i < dataList.size(); i++) {

			List<String> data = dataList.get(i);

			SJctrDefaultAuditLogData adtData = new SJctrDefaultAuditLogData();
			adtData.setKeys(wkKeyList);
			adtData.setScrID(new ArrayList<String>(0));

			for(int j = 0; j < data.size(); j++) {

				String strKey = getHeadKeyForSub()[j][1];
				String strHead = getTitleGuidance(getHeadKeyForSub()[j][0], getHeadKeyForSub()[j][1]);
				String strValue = data.get(j);

				adtData.setTitle(strKey, strHead);
				adtData.setValue(strKey, strValue);

			}
			detailAuthSub.add(adtData);
		}
	}

	/**
	 * サブクラスで設定したヘッダーを取得する
	 * @return	サブクラスで設定したヘッダ
	 */
	private List<String> getHedKeyList() {
		List<String> rtn = new ArrayList<String>();
		// A null or empty header array gives an empty key list.
		if(getHeadKey() != null && getHeadKey().length > 0) {
			for(int index = 0; index < getHeadKey().length; index++) {
				String key = getHeadKey()[index][1];
				rtn.add(key);
			}
		}
		return rtn;
	}

	/**
	 * サブクラスで設定したサブヘッダーを取得する
	 * @return	サブクラスで設定したサブヘッダ
	 */
	private List<String> getHedKeyForSubList() {
		List<String> rtn = new ArrayList<String>();
		if(getHeadKeyForSub() != null && getHeadKeyForSub().length > 0) {
			for(int index = 0; index < getHeadKeyForSub().length; index++) {
				String key = getHeadKeyForSub()[index][1];
				rtn.add(key);
			}
		}
		return rtn;
	}


	/**
	 * 対象データのリストを取得する
	 * @param info	監査ログの情報
	 * @return	対象データ
	 */
	protected List<List<String>> getDetailData(Object info) {
		// By default there are no rows, so setPrintData adds nothing unless a subclass overrides
		// this method.
		List<List<String>> rtnList = new ArrayList<List<String>>();
		return rtnList;
	}

	/**
	 * 対象データのリスト(サブ)を取得する
	 * @param info	監査ログの情報
	 * @return	対象データ
	 */
	protected List<List<String>> getDetailDataForSub(Object info) {
		List<List<String>> rtnList = new ArrayList<List<String>>();
		return rtnList;
	}

	/**
	 * Auditログのフッターを取得する
	 * @return	フッター
	 */
	private String getFooter() {
		String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", getNumOfName());
		return TitleGuideMap.get(key);
	}

	/**
	 * Auditログのフッターを取得する(サブ)
	 * @return	フッター
	 */
	private String getFooterForSub() {
		String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", getNumOfNameForSub());
		return TitleGuideMap.get(key);
	}

	/**
	 * 引数の値のガイダンスを取得する
	 * @param strFuncKey	扱う値のFuncKey
	 * @param strGuidKey	扱う値のKey(GUID)
	 * @return	ガイダンス
	 */
	protected String getDataGuidance(String strFuncKey, String strGuidKey) {
		String key = SJctrGuidanceOfLangType.makeGuidanceKey(strFuncKey, strGuidKey);
		// "" is returned only when the map is null; a key not in the map gives null.
		String rtn = "";
		if(DataGuideMap != null) {
			rtn = DataGuideMap.get(key);
		}
		return rtn;
	}

	/**
	 * 引数のタイトルのガイダンスを取得する
	 * @param strFunkKey
	 * @param strGuidKey
	 * @return	ガイダンス
	 */
	private String getTitleGuidance(String strFunkKey, String strGuidKey) {
		String key = SJctrGuidanceOfLangType.makeGuidanceKey(strFunkKey, strGuidKey);
		String rtn = "";
		if(TitleGuideMap != null) {
			rtn = TitleGuideMap.get(key);
		}
		return rtn;
	}

	/**
	 * タイトルのガイダンスを取得する
	 * @return	ガイダンス
	 */
	public Map<String, String> getTitleGuideMap() {
		// Returns the map itself, not a copy, which is how the copy constructor comes to share it.
		return TitleGuideMap;
	}

	/**
	 * タイトルのガイダンスを設定する
	 * @param titleGuideMap	タイトルのガイダンス
	 */
	public void setTitleGuideMap(Map<String, String> titleGuideMap) {
		TitleGuideMap = titleGuideMap;
	}

	/**
	 * データのガイダンスを取得する
	 * @return	ガイダンス
	 */
	public Map<String, String> getDataGuideMap() {
		return DataGuideMap;
	}

	/**
	 * データのガイダンスを設定する
	 * @param dataGuideMap	ガイダンス
	 */
	public void setDataGuideMap(Map<String, String> dataGuideMap) {
		DataGuideMap = dataGuideMap;
	}

	/**
	 * 追加情報を取得する
	 * @return	追加情報
	 */
	public HashMap<String, String> getAddition() {
		return addition;
	}

	/**
	 * 追加情報を設定する
	 * @param addition	追加情報
	 */
	public void setAddition(HashMap<String, String> addition) {
		this.addition = addition;
	}
}
