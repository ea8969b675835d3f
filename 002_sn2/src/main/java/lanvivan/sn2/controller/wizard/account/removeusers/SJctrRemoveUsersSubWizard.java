/*
 * Builds the confirmation data for removing the selected users from a user group.
 * constructConfirmData first finds the owner user controller, the related display data for the
 * confirm data controller and the wizard window's data controller. It then reads and checks the
 * cached selection and turns it into a String[] of user names plus the first group's name. These
 * go into a single apply entry naming removeUserGroup on SJcUserInfoUty, and audit data with one
 * detail line per user is added. The resulting SJctrRemoveUsersAC is registered with the wizard.
 * Failed checks log and throw SJcException through putDetailLogthrowExcep, but only when a log
 * utility is present.
 */
package lanvivan.sn2.controller.wizard.account.removeusers;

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
import lanvivan.sn2.controller.com.SJctrUserGrpInfoDetailUtility;
import lanvivan.sn2.controller.com.SJctrUserInfoDetailUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogData;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * ユーザグループからのユーザ削除サブウィザード
**/
public class SJctrRemoveUsersSubWizard extends SJctrSubWizard {

	/**サブウィザードのタイトルキー*/
	public static final String TITLE				= "REMOVE_USERS";

	/**
	 * Key used to fetch the related display data under which the confirm AC is registered at the
	 * end of constructConfirmData.
	 */
	private static final Class<?> CONFIRM_DC		= SJctrAccountDataMacro.WIZARD_REMOVEUSERS_CONFIRM_DC;
	
	/**
	 * 選択データからユーザ削除用ACを作成し、確認データとして登録する
	 *
	 * @param wizard
	 *
	 * @exception SJcException
	**/
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {

		String strLogTitle = this.getClass().getSimpleName();
		String strLogSubTitle = "constructConfirmData";
		SJctrLogUty logUty = wizard.getLogUty();
		// Sets the title on the wizard's shared log utility, so later lines written through it
		// carry this class's simple name.
		logUty.setTitle(strLogTitle);

		// Parameter types of the apply call, in the same order as the arguments added to paramList
		// below: the user names first, then the group name.
		Class<?>[] paramClass =  new Class<?>[] {String[].class, String.class};

		logUty.putlog(strLogSubTitle,"start");

		// ユーザコントローラ
		SJctrUserController uc = wizard.getOwner();
		// A null owner stops here with code 107010, before any lookup goes through it.
		if(uc==null){
			String strLog = "[Logic Error]user controller is null";
			putDetailLogthrowExcep(logUty,strLogSubTitle,strLog,107010);
		}
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		if(related==null){
			String strLog = "[Logic Error]SJctrRelatedDispDataObject is null";
			putDetailLogthrowExcep(logUty,strLogSubTitle,strLog,107010);
		}

		//ユーザ削除用ACの作成
		SJctrRemoveUsersAC ac = new SJctrRemoveUsersAC();

		// The selection cache lives on the data controller tied to the wizard window's own class,
		// reached through the related display data for that class.
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(wizard.getClass());
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
		if(dc==null){
			String strLog = "[Logic Error]data controller is null";
			putDetailLogthrowExcep(logUty,strLogSubTitle,strLog,107010);
		}
		// Uses the same cache key that both confirm table models read.
		List<?> param = dc.getProxy().getCache(SJctrAccountDataMacro.WIZARD_REMOVEUSERS_SELECT_DATA);
		checkParam(param ,logUty,strLogSubTitle);
		// Only the first cached element is used. checkObj throws when it is null or not a
		// SJctrRemoveUsersSelectData, which protects the cast below.
		Object obj = param.get(0);
		checkObj(obj,logUty,strLogSubTitle);
		SJctrRemoveUsersSelectData removeUsersSelectData = ((SJctrRemoveUsersSelectData)obj);
		List<SJctrUserInfoDetail> userInfoDetailList = removeUsersSelectData.getUserInfoDetailList();
		List<SJctrUserGrpInfoDetail> userGrpInfoDetailList = removeUsersSelectData.getUserGrpInfoDetailList();
		checkUserUserGrpInfoDetail(logUty,userInfoDetailList
												,userGrpInfoDetailList
												,strLogSubTitle);

		// Each selected user adds its user name in list order, and a null name stops the whole
		// build with code 107012. Example: users alice and bob give {"alice", "bob"}.
		int userNum = userInfoDetailList.size();
		String[] userIDs = new String[userNum];
		for(int i = 0;i<userNum;i++){
			String str = new String();
			str = userInfoDetailList.get(i).getUserName();
			if(str==null){
				String strLog
					= "[Logic Error]user id is null.";
				putDetailLogthrowExcep(logUty,strLogSubTitle,strLog,107012);
			}
			userIDs[i]=str;
		}
		// Only the first group is the removal target, and a null group name throws with code
		// 107011.
		String userGrpName = userGrpInfoDetailList.get(0).getGroupName();
		if(userGrpName==null){
			String strLog
				= "[Logic Error]user group name is null.";
			putDetailLogthrowExcep(logUty,strLogSubTitle,strLog,107011);
		}
		// The argument array must line up with paramClass: index 0 holds the String[] of user
		// names and index 1 the group name.
		List<Object> paramList = new ArrayList<Object>();
		Object[] params=null;
		paramList.add(userIDs);
		paramList.add(userGrpName);
		params = paramList.toArray(new Object[]{});
		if(params==null){
			String strLog = "[Logic Error]paramters are null.";
			putDetailLogthrowExcep(logUty,strLogSubTitle,strLog,107010);
		}

		Class<?> cls = SJcUserInfoUty.class;
		// The map describes one call by method name, parameter types, target class and arguments.
		// The apply list holds only this entry, so all users go through one call with one group
		// name.
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("KEY_METHOD_NAME", "removeUserGroup");
		map.put("KEY_PARAM_CLASS", paramClass);
		map.put("KEY_OBJECT", cls);
		map.put("KEY_PARAM", params);
		List<Map<String,Object>> applyData = new ArrayList<Map<String,Object>>();
		applyData.add(map);
		ac.setApplyList(applyData);
		//監査ログ用データの設定
		SJctrAccAdtLogData adtLogData = makeAdtLogData(logUty
				,(SJbaseUserSession)wizard.getOwner().getUserSession()
				,wizard.getOwner().getComUtility()
				,removeUsersSelectData);
		// The audit data is built from the same selection object, so its detail lines match the
		// users in userIDs.
		ac.setAdtLogData(adtLogData);

		// Registers the AC as confirmation data under the related display data found for
		// CONFIRM_DC.
		wizard.addConfirmData(ac, related);

		logUty.putlog(strLogSubTitle,"end");
	}

	/**
	 * 引数チェック
	 *
	 * @param param
	 * @param logUty
	 * @param strLogST
	 * @exception SJcException
	**/
	private void checkParam(List<?> param ,SJctrLogUty logUty,String strLogST){
		// With a null log utility neither the check nor the throw happens and the caller
		// continues. With a log utility, a null list and an empty list both throw the same message
		// with code 107010.
		if(logUty!=null){
			if(param==null){
				String strLog = "[Logic Error]Contact Data List is Empty";
				putDetailLogthrowExcep(logUty,strLogST,strLog,107010);
			}else if(param.isEmpty()){
				String strLog = "[Logic Error]Contact Data List is Empty";
				putDetailLogthrowExcep(logUty,strLogST,strLog,107010);
			}
		}
	}	

	/**
	 * 引数チェック（オブジェクト）
	 *
	 * @param obj
	 * @param logUty
	 * @param strLogST
	 * @exception SJcException
	**/
	private void checkObj(Object obj,SJctrLogUty logUty,String strLogST){
		// A null element and an element of another class both throw with code 107010, each with
		// its own message.
		if(logUty!=null){
			if(obj==null){
				String strLog = "[Logic Error]Contact Data ("+SJctrAccountDataMacro.WIZARD_REMOVEUSERS_SELECT_DATA.getSimpleName()+") is Empty";
				putDetailLogthrowExcep(logUty,strLogST,strLog,107010);
			}else if(!(obj instanceof SJctrRemoveUsersSelectData)){
				String strLog = "[Logic Error]Contact Data is illegal Class";
				putDetailLogthrowExcep(logUty,strLogST,strLog,107010);
			}
		}
	}	

	/**
	 * ユーザとユーザグループの情報をチェック
	 *
	 * @param logUty
	 * @param u
	 * @param ug
	 * @param strLogST
	 * @exception SJcException
	**/
	private void checkUserUserGrpInfoDetail(SJctrLogUty logUty
														,List<SJctrUserInfoDetail> u
														,List<SJctrUserGrpInfoDetail> ug
														,String strLogST){
		// Follows the same rules as the user table model's check: each list must be non-null and
		// non-empty, and a null list is reported under the simple name ArrayList.
		if(logUty!=null){
			if(u==null){
				List<SJctrUserInfoDetail> uidl = new ArrayList<SJctrUserInfoDetail>();
				String strLog = null;
				strLog = "[Logic Error]Contact Data ("+uidl.getClass().getSimpleName()+") is Empty";
				putDetailLogthrowExcep(logUty,strLogST,strLog,107010);
			}else if(u.isEmpty()){
				String strLog = null;
				strLog = "[Logic Error]Contact Data ("+u.getClass().getSimpleName()+") is Empty";
				putDetailLogthrowExcep(logUty,strLogST,strLog,107010);
			}
			if(ug==null){
				List<SJctrUserGrpInfoDetail> ugidl = new ArrayList<SJctrUserGrpInfoDetail>();
				String strLog = null;
				strLog = "[Logic Error]Contact Data ("+ugidl.getClass().getSimpleName()+") is Empty";
				putDetailLogthrowExcep(logUty,strLogST,strLog,107010);
			}else if(ug.isEmpty()){
				String strLog = null;
				strLog = "[Logic Error]Contact Data ("+ug.getClass().getSimpleName()+") is Empty";
				putDetailLogthrowExcep(logUty,strLogST,strLog,107010);
			}
		}
	}	

	/**
	 * ログ出力とエラー情報の生成、例外送出
	 *
	 * @param logUty
	 * @param subtitle
	 * @param log
	 * @param errorCode
	 * @exception SJcException
	**/
	private void putDetailLogthrowExcep(SJctrLogUty logUty
												,String subtitle
												,String log
												,int errorCode){
		// Throws only when a log utility is passed; with null it returns without logging, which is
		// why the check methods above also do nothing without one.
		if(logUty!=null){
			logUty.putlog(subtitle, log,null,40000);
			SJctrError err
				= new SJctrError(2, 22,
												errorCode);
			SJcException exception = err.createException();
			throw exception;
		}
	}

	/**
	 * クラス配列作成<br>
	 *
	 * @return 空のクラス配列
	**/
	@Override
	public Class<?>[] getClassList() {
		// Returns a new zero-length array on each call.
		Class<?>[] clsList = new Class<?>[0];
		return clsList;
	}

	/**
	 * タスク名のガイダンス取得<br>
	 *
	 * @return タスク名のガイダンス
	**/
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		// The task name guidance uses the COMMON section and the REMOVE_USERS key, the same key as
		// TITLE.
		return new SJctrGuidance("COMMON", "REMOVE_USERS");
	}

	/**
	 * 監査ログデータ作成
	 *
	 * @param logUty
	 * @param userSession
	 * @param comUty
	 * @param removeUsersSelectData
	 * @return 監査ログデータ
	 * @exception SJcException
	**/
	private SJctrAccAdtLogData makeAdtLogData(SJctrLogUty logUty
														,SJbaseUserSession userSession
														,SJctrComUtility comUty
														,SJctrRemoveUsersSelectData removeUsersSelectData){
		String strLogSubTitle = "makeAdtLogData";

		SJctrAccAdtLogData adtLogData = new SJctrAccAdtLogData();
		try{
			//１．共通情報の取得
			/////////////////////////////////////////////////////////////////////////
			adtLogData = SJctrAccAdtLogUty.makeAccAdtLogData(logUty
																			,userSession
																			,comUty.getGuidance("ACCOUNT","ADT_REMOVE_USERS"));

			//２．詳細部分
			/////////////////////////////////////////////////////////////////////////
			adtLogData.setDetailList(makeAdtDetailList(comUty,removeUsersSelectData));

			//３．サマリー部分
			/////////////////////////////////////////////////////////////////////////
			//件数表示
			if(!adtLogData.getDetailList().isEmpty()){
				// The user-count footer is set only when at least one detail line exists.
				adtLogData.setStrFooter(comUty.getGuidance("ACCOUNT","ADT_USER_NUM"));
			}

			//４．フッター部分
			/////////////////////////////////////////////////////////////////////////
			adtLogData.setStrNormalEnd(comUty.getGuidance("ADT_NORMAL_END"));
			adtLogData.setStrError(comUty.getGuidance("ADT_ERROR"));
		}catch(Exception e){
			// Any exception during the build, including one from a guidance lookup, is logged with
			// its cause and rethrown as SJcException with code 107010, so callers see one error
			// type.
			if(logUty!=null){
				logUty.putlog(strLogSubTitle
						,"[Logic Error]makeAdtLogData() is failed."
						,e
						,40000);
			}
			SJctrError err
				= new SJctrError(2, 22,
												107010);
			SJcException exception = err.createException();
			throw exception;
		}
		return adtLogData;
	}

	/**
	 * 監査ログ詳細部分のデータ作成
	 *
	 * @param util
	 * @param removeUsersSelectData
	 * @return 監査ログ詳細データのリスト
	**/
	private List<SJctrAuditLogData> makeAdtDetailList(SJctrComUtility util
																	,SJctrRemoveUsersSelectData removeUsersSelectData){
		// Builds one audit entry per selected user, each with the same three keys in this order:
		// user ID, group name, result.
		List<SJctrAuditLogData> detailList = new ArrayList<SJctrAuditLogData>();

		//ユーティリティ
		SJctrUserInfoDetailUtility userInfoDetailUty = util.getUserInfoDetailUtility();
		SJctrUserGrpInfoDetailUtility userGrpInfoDetailUty = util.getUserGrpInfoDetailUtility();

		//１．共通ヘッダー部分の作成
		/////////////////////////////////////////////////////////////////////////
		List<String> partsIDList = new ArrayList<String>();
		//-->key
		partsIDList.add("ADT_USER_ID");
		partsIDList.add("ADT_GRP_NAME");
		partsIDList.add("ADT_RESULT");

		//２．明細部分の作成
		/////////////////////////////////////////////////////////////////////////
		List<SJctrUserInfoDetail> userInfoDetailList
							= removeUsersSelectData.getUserInfoDetailList();
		List<SJctrUserGrpInfoDetail> userGrpInfoDetailList
							= removeUsersSelectData.getUserGrpInfoDetailList();
		// Example: users alice and bob with groups [G1, G2] give two entries, (alice, G1) and
		// (bob, G1), because group index 0 is repeated for every user.
		for(int i=0 ; i< removeUsersSelectData.getUserInfoDetailList().size() ; i++){
			SJctrDefaultAuditLogData adtData = new SJctrDefaultAuditLogData();
			adtData.setKeys(partsIDList);

			//画面ID対応なし
			adtData.setScrID(new ArrayList<String>(0));

			adtData.setTitle("ADT_USER_ID",util.getGuidance("ACCOUNT","ADT_USER_ID"));
			adtData.setValue("ADT_USER_ID",
							userInfoDetailUty.toUserIDDisplay(
										userInfoDetailList.get(i)));

			adtData.setTitle("ADT_GRP_NAME",util.getGuidance("ACCOUNT","ADT_GRP_NAME"));
			adtData.setValue("ADT_GRP_NAME",
							userGrpInfoDetailUty.toUserGrpNameDisplay(
										userGrpInfoDetailList.get(0)));

			adtData.setTitle("ADT_RESULT",util.getGuidance("ADT_RESULT"));
			// The result column is filled with the normal-end guidance when the entry is built,
			// not from the outcome of any call.
			adtData.setValue("ADT_RESULT",util.getGuidance("ADT_NORMAL_END"));

			detailList.add(adtData);
		}

		return detailList;
	}
}
