/*
 * Builds the confirmation data for bulk user deletion. It reads the cached selection through the
 * wizard window controller's proxy, checks it, and turns the user list into an array of names. It
 * then wraps a description of one call to SJcUserInfoUty's deleteUser, made up of method name,
 * parameter types, target class and arguments, into an SJctrDeleteUsersAC action. Audit log data
 * with one entry per user is attached to the action, and the action is registered with the wizard
 * together with the confirmation controller's display data.
 */
package lanvivan.sn2.controller.wizard.account.deleteusers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcUserInfoUty;
import lanvivan.sn2.controller.com.SJctrAuditLogData;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDefaultAuditLogData;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.SJctrUserInfoDetailUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogData;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * <PRE>
 * クラス名 : SJctrDeleteUsersSubWizard
 * 機能　　 : ユーザアカウント一括削除サブウィザードクラス
 * </PRE>
 */
public class SJctrDeleteUsersSubWizard extends SJctrSubWizard {

	/**
	 * サブウィザードタイトル(Propertyのリソース)
	 */
	public static final String TITLE = "DELETE_USERS";

	/**
	 * ユーザアカウント一括削除確認DCクラス
	 */
	private static final Class<?> CONFIRM_DC = SJctrAccountDataMacro.WIZARD_DELETEUSERS_CONFIRM_DC;

	/**
	 * 確認データを構築し、ウィンドウに登録する。<br>
	 * <PRE>
	 * このメソッドをオーバーライドし、確認データを構築する。
	 * 構築中に問題が発生した場合は例外を投げる。
	 *
	 * 例外が発行される場合
	 * キャッシュしてあるSJctrDeleteUsersSelectDataのリストを取得する。
	 * 	WIZARD_DELETEUSERS_SELECT_DATAのデータがSJctrDeleteUsersSelectDataクラスではない
	 *
	 * 問題なければ、SJctrDeleteUsersSelectDataクラスを取得し、
	 * 削除対象のリストのuserIDを求める。
	 * そのuserIDを保持する配列をパラメータにSJcUserInfoUty#deleteUser()の
	 * メソッド名、引数のClass型、対象クラス、引数のObject配列の情報を保持するHashMapを作成する。
	 *
	 * 上記で作成したHashMapをList<Map<String, Object>>にadd()する。
	 *
	 * SJctrAccAdtLogDataを生成する。
	 *
	 * 上記で作成したSJctrActionとSJctrAccAdtLogDataをパラメータとして、
	 * 確認データを作成する。
	 * </PRE>
	 * @param wizard ウィザードクラス
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		String strLogTitle = this.getClass().getSimpleName();
		String strLogSubTitle = "constructConfirmData";
		SJctrLogUty logUty = wizard.getLogUty();
		// The title is set on the wizard's log utility, so later log lines from that utility carry
		// this class name.
		logUty.setTitle(strLogTitle);

		// パラメーター用のクラスリスト
		Class<?>[] paramClass = new Class<?>[] { String[].class };

		logUty.putlog(strLogSubTitle, "start");

		SJctrUserController uc = wizard.getOwner();
		// The confirmation controller's display data is paired with the action in addConfirmData.
		SJctrRelatedDispDataObject related =
			uc.getRelatedDispData(CONFIRM_DC);
        SJctrDeleteUsersAC ac =	new SJctrDeleteUsersAC();

        // ウィザードウィンドウのDCを取得する
		SJctrRelatedDispDataObject wizardWindowRelateDisp = null;
		wizardWindowRelateDisp = uc.getRelatedDispData(wizard.getClass());

		SJctrWizardWindowDC dc =
			(SJctrWizardWindowDC) uc.getDataController(
					wizardWindowRelateDisp);

		// The selection is read through the wizard window controller's proxy under the same key
		// that checkStartData wrote.
		List<?> param = dc.getProxy().getCache(
				SJctrAccountDataMacro.WIZARD_DELETEUSERS_SELECT_DATA);

		// A null or empty list, a null first element, a first element of the wrong class and an
		// empty user list all end in error 107010.
		if ((param == null) || param.isEmpty()) {
			logUty.putlog(strLogSubTitle,
					"[Logic Error]Contact Data List is Empty",
					null,
					40000);

			// パラメータがNullもしくは要素がない場合
	    	SJctrError err = new SJctrError(
	            2,
	            22,
	            107010);
	    	SJcException exception = err.createException();
	      	throw exception;
		}

		Object obj = param.get(0);
		if ((obj == null)) {
			logUty.putlog(strLogSubTitle,
					"[Logic Error]Contact Data (" +
					SJctrAccountDataMacro.WIZARD_DELETEUSERS_SELECT_DATA.getSimpleName() +
					") is Empty",
					null,
					40000);

			// パラメータがNullもしくは要素がない場合
	    	SJctrError err = new SJctrError(
	            2,
	            22,
	            107010);
	    	SJcException exception = err.createException();
	      	throw exception;
		}

		if (!(obj instanceof SJctrDeleteUsersSelectData)) {
			logUty.putlog(strLogSubTitle,
					"[Logic Error]Contact Data is illegal Class",
					null,
					40000);

			// エラーコード107010
	    	SJctrError err = new SJctrError(
	            2,
	            22,
	            107010);
	    	SJcException exception = err.createException();
	      	throw exception;
		}

		SJctrDeleteUsersSelectData deleteUsersSelectData = (SJctrDeleteUsersSelectData)obj;

    	// 削除対象のユーザ情報リストを開始データとする
		List<SJctrUserInfoDetail> userInfoDetailList = deleteUsersSelectData.getUserInfoDetailList();
    	if (userInfoDetailList == null
    		|| userInfoDetailList.isEmpty()) {
    		logUty.putlog(strLogSubTitle,
    			"[Logic Error]" +
    			"Contact Data (User Info Detail List) is Empty",
    			null,
    			40000);

        	// パラメータがNullもしくは要素がない場合
	    	SJctrError err = new SJctrError(
	            2,
	            22,
	            107010);
	    	SJcException exception = err.createException();
	      	throw exception;
    	}

    	// ユーザID配列リスト作成
    	int userNum = userInfoDetailList.size();
    	String[] userIDs = new String[userNum];
    	for (int i = 0; i < userNum; i++){
    		// Names keep the order of the cached list, which checkStartData rebuilt in selection
    		// order.
    		userIDs[i] = userInfoDetailList.get(i).getUserName();
    	}

		// ユーザアカウント一括削除パラメータの生成
		List<Object> paramList = new ArrayList<Object>();
		Object[] params = null;
		paramList.add(userIDs);
		// params has one element, the whole String[]. For users a and b it becomes { {"a","b"} },
		// so the names travel as one argument and are not spread out.
		params = paramList.toArray(new Object[0]);

		// ユーザ削除アクション定義
		Class<?> cls = SJcUserInfoUty.class;
		Map<String, Object> map = new HashMap<String, Object>();

		// These four keys describe the call: method name, parameter types, target class and
		// argument array.
		map.put("KEY_METHOD_NAME", "deleteUser");
		map.put("KEY_PARAM_CLASS", paramClass);
		map.put("KEY_OBJECT", cls);
		map.put("KEY_PARAM", params);

		List<Map<String, Object>> applyData = new ArrayList<Map<String,Object>>();
		applyData.add(map);
		// applyData holds one entry, so a single call covers all selected users.
		ac.setApplyList(applyData);

		// 監査ログ設定データ作成
		SJctrAccAdtLogData adtLogData = makeAdtLogData(
				logUty,
				(SJbaseUserSession)wizard.getOwner().getUserSession(),
				wizard.getOwner().getComUtility(),
				deleteUsersSelectData);
		ac.setAdtLogData(adtLogData);

		// 確認データ作成
		wizard.addConfirmData(ac, related);

		logUty.putlog(strLogSubTitle, "end");

	    return;
	}

	/**
	 * サブウィザードに必要なクラスリストを取得する。<br>
	 * <PRE>
	 * 常に空のリストを返す。
	 * </PRE>
	 */
	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = new Class<?>[0];

		return clsList;
	}

	/**
	 * タスク名のガイダンスを取得する。<br>
	 * <pre>
	 * サブウィザードのGuidance IDから取得したGuidanceを返す。<br>
	 * </pre>
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance(
			"COMMON",
			TITLE);
	}

	// ----------------------------------------------
	// Private methods
	// ----------------------------------------------
	/**
	 * 監査ログデータを作成する
	 *
	 * @param logUty SJctrLogUty ログユーティリティー
	 * @param userSession SJbaseUserSession ユーザセッション
	 * @param comUty SJctrComUtility 定義リスト
	 * @param deleteUsersSelectData SJctrDeleteUsersSelectData 削除するユーザのユーザ情報
	 * @return SJctrAccAdtLogData 監査ログデータを作成した結果
	 */
    private SJctrAccAdtLogData makeAdtLogData(
    	SJctrLogUty logUty,
    	SJbaseUserSession userSession,
    	SJctrComUtility comUty,
    	SJctrDeleteUsersSelectData deleteUsersSelectData) {

		String strLogSubTitle = "makeAdtLogData";
		// The new object only stands until makeAccAdtLogData returns its own result.
		SJctrAccAdtLogData adtLogData = new SJctrAccAdtLogData();

		try {
			// 基本設定
			adtLogData = SJctrAccAdtLogUty.makeAccAdtLogData(
					logUty,
					userSession,
					comUty.getGuidance("ACCOUNT", "ADT_DELETE_USERS"));
			// データ部
			adtLogData.setDetailList(
					makeAdtDetailList(comUty, deleteUsersSelectData));
			// フッター
			if (!adtLogData.getDetailList().isEmpty()) {
				adtLogData.setStrFooter(
					comUty.getGuidance(
						"ACCOUNT",
						"ADT_USER_NUM"));
			}
			// 正常終了文字列
			adtLogData.setStrNormalEnd(comUty.getGuidance("ADT_NORMAL_END"));
			// エラー文字
			adtLogData.setStrError(comUty.getGuidance("ADT_ERROR"));

		} catch (Exception e){
				// Any failure while building the audit data is logged when a log utility is
				// present and ends in error 107010.
				if (logUty != null){
					logUty.putlog(strLogSubTitle,
						"[Logic Error]makeAdtLogData() is failed.",
						e,
						40000);
				}

				SJctrError err = new SJctrError(
	                2,
	                22,
	                107010);
	        	SJcException exception = err.createException();
	        	throw exception;
		}

		return adtLogData;

    }

	/**
	 * 監査ログ用のコンテキストを生成する
	 *
	 * @param util SJctrComUtility リソースユーティリティー
	 * @param deleteUsersSelectData SJctrDeleteUsersSelectData ユーザ一括削除で選択された内容
	 * @return List<{@link SJctrAuditLogData}> 監査ログ用コンテキストリスト
	 */
	private List<SJctrAuditLogData> makeAdtDetailList(
		SJctrComUtility util,
		SJctrDeleteUsersSelectData deleteUsersSelectData) {

		// Builds one entry per selected user with the keys ADT_USER_ID and ADT_RESULT. Every entry
		// shares the same key list and starts with the normal-end text as its result.
		List<SJctrAuditLogData> detailList =
			new ArrayList<SJctrAuditLogData>();

		SJctrDefaultAuditLogData adtData = null;
		SJctrUserInfoDetailUtility userInfoDetailUty =
			util.getUserInfoDetailUtility();

		// 監査ログパーツIDリスト作成
		List<String> partsIDList = new ArrayList<String>();
		partsIDList.add("ADT_USER_ID");
		partsIDList.add("ADT_RESULT");

		List<SJctrUserInfoDetail> userInfoDetailList = deleteUsersSelectData.getUserInfoDetailList();

		// 削除ユーザ数分ループ
		for (int i = 0; i < deleteUsersSelectData.getUserInfoDetailList().size(); i++){

			//各ユーザの情報を持つコンテキスト
			adtData = new SJctrDefaultAuditLogData();

			// パーツIDリスト登録
			adtData.setKeys(partsIDList);

			// 画面ID登録(空のリスト)
			adtData.setScrID(new ArrayList<String>(0));

			// ユーザID
			adtData.setTitle("ADT_USER_ID",
					util.getGuidance(
							"ACCOUNT",
							"ADT_USER_ID"));
			// The user ID value comes from the detail utility's display form of the user's detail,
			// not from the raw name.
			adtData.setValue("ADT_USER_ID",
					userInfoDetailUty.toUserIDDisplay(
							userInfoDetailList.get(i)));

			// 処理結果
			adtData.setTitle("ADT_RESULT",
					util.getGuidance("ADT_RESULT"));
			// The result is filled with the normal-end text when the entry is built, before any
			// deletion has run.
			adtData.setValue("ADT_RESULT",
					util.getGuidance("ADT_NORMAL_END"));

			// 各ユーザの情報を持つコンテキストをListに格納
			detailList.add(adtData);

		}

		// The list has as many entries as the selected user list, in the same order.
		return detailList;
	}

}
