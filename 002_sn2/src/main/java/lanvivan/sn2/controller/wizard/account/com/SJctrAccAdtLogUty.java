/*
 * Builds the audit-log records for account wizard operations. makeAccAdtLogData records the
 * operation name and session-derived supplementary fields in an SJctrAccAdtLogData. The
 * makeAdtDetailList overloads build one keyed detail entry per user, group, role or resource
 * group, each given a provisional ADT_RESULT. makeAccAdtLogElemCon copies the log data, including
 * the detail list and the normal-end and error texts, into an apply container. It has a
 * single-record form and a parent-plus-sub form. After the operations run, setAdtDetailRslt
 * overwrites each entry's ADT_RESULT from a parallel error list, using texts it reads from the
 * container, so the container must be built first.
 */
package lanvivan.sn2.controller.wizard.account.com;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogApplyElemCon;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogSubApplyElemCon;
import lanvivan.sn2.com.utility.SJcSessionUty;
import lanvivan.sn2.controller.com.SJctrAuditLogData;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDefaultAuditLogData;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRoleInfoDetailUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.SJctrUserGrpInfoDetailUtility;
import lanvivan.sn2.controller.com.SJctrUserInfoDetailUtility;
import lanvivan.sn2.controller.wizard.account.addresourcegroups.SJctrAddResourceGrpsData;
import lanvivan.sn2.controller.wizard.account.addroles.SJctrAddRolesData;
import lanvivan.sn2.controller.wizard.account.addusers.SJctrAddUsersData;
import lanvivan.sn2.controller.wizard.account.createusergroup.SJctrCreateUserGrpData;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgUserInfo;

//ユーザ登録した監査ログのデータを生成・設定するためのユーティリティクラス
public class SJctrAccAdtLogUty {
	//コンストラクタ
	private SJctrAccAdtLogUty(){}
	
	/**
	 * Returns a new log data object holding only the operation name and the supplementary-info
	 * map; the function name, detail list, footer and end texts are left for other setters.
	 */
	public static SJctrAccAdtLogData makeAccAdtLogData(SJctrLogUty logUty, SJbaseUserSession userSession, String strOpeName) {
		final String strLogSubTitle = "makeAccAdtLogData";
		
		//ユーザ登録処理用監査ログデータのインスタンス生成
		SJctrAccAdtLogData adtLogData = new SJctrAccAdtLogData();
		
		// Any exception while reading the session is logged and replaced by SJcException, so
		// callers never receive a half-filled object. A null session, user name getter result
		// aside, or a null login type or session ID all land here.
		try {
			//操作名の保存
			adtLogData.setStrOpeName(strOpeName);
			
			//監査ログ固有な情報をMap形式で設定・保存
			/*監査ログプロセス必須情報
			 * SN2_AUDITLOG_ADD_LOGTYPE : ログタイプ
			 * SN2_AUDITLOG_ADD_USER : ユーザ名
			 * SN2_AUDITLOG_ADD_HOST : クライアント端末のIPアドレス
			 * SN2_AUDITLOG_ADD_LOGID : ログ識別用ID
			 * SN2_AUDITLOG_ADD_EXTIF : 外部I/F種別
			 */
			HashMap<String, String> addInfo = new HashMap<String, String>();
			// Each map value is a String, so numeric fields are converted to text before being
			// stored.
			String strExtIFID = null;
			addInfo.put("SN2_AUDITLOG_ADD_LOGTYPE", "USER");
			addInfo.put("SN2_AUDITLOG_ADD_USER", userSession.getUserName());
			addInfo.put("SN2_AUDITLOG_ADD_HOST", SJcSessionUty.getIPAddress(userSession));
			// The session ID is unboxed with intValue and written in decimal, so an ID of 1234
			// becomes "1234"; a null ID throws inside the try.
			addInfo.put("SN2_AUDITLOG_ADD_LOGID", Integer.toString(userSession.getSessionIdentificationID().intValue()));
			// The comparison is exact and case-sensitive: login type "SVP" stores "5", and any
			// other value, including "svp", stores "4".
			if(userSession.getLoginType().equals("SVP")) {
				strExtIFID = Integer.toString(5);
			}
			else {
				strExtIFID = Integer.toString(4);
			}
			addInfo.put("SN2_AUDITLOG_ADD_EXTIF", strExtIFID);
			
			//生成した監査ログ固有な情報のMapデータを保存
			adtLogData.setAddInfo(addInfo);
		}
		catch(Exception e) {
			//各種操作の失敗
			//ログ出力
			if(logUty != null) {
				// The log entry is written only when a logger is supplied. The SJcException is
				// created without arguments, so the original exception appears only in this log
				// entry.
				logUty.putlog(strLogSubTitle, "[Logic Error]makeAccAdtLogData() is failed.", e, 40000);
			}
			//例外クラスのスロー
			throw new SJcException();
		}
		
		// Reached only when every put succeeded, so the returned object always carries all five
		// map entries.
		return adtLogData;
	}
	
	/**
	 * Copies one log data object into a single-record container. The result and error code are
	 * fixed to "Success" and null here; per-entry outcomes are written later by setAdtDetailRslt.
	 */
	public static SJcAuditLogApplyElemCon makeAccAdtLogElemCon(SJctrLogUty logUty, SJctrAccAdtLogData adtLogData) {
		final String strLogSubTitle = "makeAccAdtLogElemCon";
		
		//アカウント処理用の監査ログ構成要素クラス生成
		SJcAuditLogApplyElemCon elemCon = new SJcAuditLogApplyElemCon();
		
		// A null argument does not return null. The caller still receives a new container, with
		// every field left at its default, and the problem is only logged.
		if(adtLogData != null) {
			//取得した各種情報を監査ログ構成要素クラスに設定
			//機能名
			elemCon.setFunctionName(adtLogData.getStrFuncName());
			
			//操作名
			elemCon.setOperationName(adtLogData.getStrOpeName());
			
			//操作パラメタ
			elemCon.setOperationParameter(adtLogData.getStrOpeParam());
			
			//補足情報
			elemCon.setAdditionalInfo(adtLogData.getAddInfo());
			
			//詳細情報
			elemCon.setAdtDetailList(adtLogData.getDetailList());
			
			//フッター
			elemCon.setFooter(adtLogData.getStrFooter());
			
			//以下の2つの項目はダミーを設定しておく
			//操作結果
			elemCon.setOperationResult("Success");
			
			//操作結果エラーコード
			elemCon.setOperationErrorCode(null);
			
			//監査ログ構成情報から取得・設定を最後に実施
			//正常終了
			elemCon.setStrNormalEnd(adtLogData.getStrNormalEnd());
			
			//異常終了
			elemCon.setStrError(adtLogData.getStrError());
		}
		else {
			//ログ出力
			if(logUty != null) {
				// The log call passes no exception object, because nothing was thrown; only the
				// null argument is reported.
				logUty.putlog(strLogSubTitle, "[Logic Error]Parameter is null.", null, 40000);
			}
		}
		
		// Always non-null, whether or not the input was usable.
		return elemCon;
	}
	
	/**
	 * Index 0 supplies every parent field and index 1 supplies only the sub detail list and sub
	 * footer. Elements past index 1 are ignored. A null list throws NullPointerException, and an
	 * empty list throws IndexOutOfBoundsException before anything is logged.
	 */
	public static SJcAuditLogSubApplyElemCon makeAccAdtLogElemCon(SJctrLogUty logUty, List<SJctrAccAdtLogData> adtLogDataList) {
		final String strLogSubTitle = "makeAccAdtLogElemCon";
		
		//アカウント処理用の監査ログ構成要素クラス生成
		SJcAuditLogSubApplyElemCon elemCon = new SJcAuditLogSubApplyElemCon();
		
		//先に親情報である最初の要素1つを取得
		SJctrAccAdtLogData adtLogData = adtLogDataList.get(0);
		
		// A null first element leaves the parent fields unset but still lets the sub information
		// from index 1 be applied below.
		if(adtLogData != null) {
			//取得した各種情報を監査ログ構成要素クラスに設定
			//機能名
			elemCon.setFunctionName(adtLogData.getStrFuncName());
			
			//操作名
			elemCon.setOperationName(adtLogData.getStrOpeName());
			
			//操作パラメタ
			elemCon.setOperationParameter(adtLogData.getStrOpeParam());
			
			//補足情報
			elemCon.setAdditionalInfo(adtLogData.getAddInfo());
			
			//詳細情報
			elemCon.setAdtDetailList(adtLogData.getDetailList());
			
			//フッター
			elemCon.setFooter(adtLogData.getStrFooter());
			
			//以下の2つの項目はダミーを設定しておく
			//操作結果
			elemCon.setOperationResult("Success");
			
			//操作結果エラーコード
			elemCon.setOperationErrorCode(null);
			
			//監査ログ構成情報から取得・設定を最後に実施
			//正常終了
			elemCon.setStrNormalEnd(adtLogData.getStrNormalEnd());
			
			//異常終了
			elemCon.setStrError(adtLogData.getStrError());
		}
		else {
			//ログ出力
			if(logUty != null) {
				logUty.putlog(strLogSubTitle, "[Logic Error]Parameter is null.", null, 40000);
			}
		}
		
		//続いて、監査ログのサブ情報が入っている
		//"2つ目"の要素を取得(0,1の順番なので2つ目は要素番号1)
		if(adtLogDataList.size() > 1) {
			// A one-element list skips this block, so the sub detail list and sub footer keep
			// their defaults.
			adtLogData = adtLogDataList.get(1);
			
			if(adtLogData != null) {
				//取得した監査ログの実データとフッターをサブ情報としてセット
				elemCon.setAdtDetailListSub(adtLogData.getDetailList());
				// Only the detail list and footer of the second record are used; its operation
				// name, supplementary info and end texts are not read.
				elemCon.setFooterSub(adtLogData.getStrFooter());
			}
			else {
				//ログ出力
				if(logUty != null) {
					logUty.putlog(strLogSubTitle, "[Logic Error]Parameter is null.", null, 40000);
				}
			}
		}
		
		// Always non-null, with parent and sub parts each filled independently depending on which
		// elements were present.
		return elemCon;
	}
	
	/**
	 * Pairs detail entry i with error i by position, so both lists must follow the same order as
	 * the operations. If either list is null or their sizes differ, the container is left
	 * unchanged and every entry keeps the result from setResult.
	 */
	public static void setAdtDetailRslt(SJcAuditLogApplyElemCon elemCon, List<SJctrError> errList) {
		if(elemCon != null) {
			//監査ログの実データのリストを取得
			List<SJctrAuditLogData> adtDtlList = elemCon.getAdtDetailList();
			
			//要素数が一致するか判定して一致すれば新しいListを生成後に各詳細情報と戻り値の情報を詰めるための下地生成
			if(adtDtlList != null && errList != null && adtDtlList.size() == errList.size()) {
				// The entries placed in the new list are the same objects as in the old one, so
				// their ADT_RESULT values are changed in place as well. Each entry must be an
				// SJctrDefaultAuditLogData, or the cast throws ClassCastException.
				List<SJctrAuditLogData> newAdtDtlList = new ArrayList<SJctrAuditLogData>();

				//実処理部詳細情報と戻り値の情報の対応箇所の判定と情報格納ループ
				for(int i = 0; i < adtDtlList.size(); i++) {
					// Error 0 yields the container's normal-end text. Otherwise func and module
					// are printed back to back, so with error text E, func 3, module 1 and error
					// 25 the result reads "E(31-25)". A null element in errList throws
					// NullPointerException.
					String strRslt = "";
					
					//戻り値取得
					SJctrError err = errList.get(i);
					
					//詳細情報のキャスト
					SJctrDefaultAuditLogData adtDtl = (SJctrDefaultAuditLogData)adtDtlList.get(i);
					
					//戻り値からエラーコード値か否かを判定
					if(err.getError() == 0) {
						//エラーコード値でないので、正常終了メッセージ設定
						strRslt = elemCon.getStrNormalEnd();
					}
					else {
						//エラーコード値が存在するので、操作に失敗したことが確定
						//エラーコード情報をセット
						strRslt = String.format("%s(%d%d-%d)", elemCon.getStrError(),
								err.getFunc(), err.getModule(), err.getError());
					}
					
					//監査ログの情報をセット
					adtDtl.setValue("ADT_RESULT", strRslt);
					// Order is preserved, so entry i of the new list still matches error i.
					newAdtDtlList.add(adtDtl);
				}
				
				//先頭で実施した操作結果の格納処理を詰めるループで出力した結果のデータセットを関数経由で実行
				//ここで設定しないとエラーコード出力項目に情報セットされない
				elemCon.setAdtDetailList(newAdtDtlList);
			}
		}
	}
	
	/**
	 * Same pairing as the single-record form, but only the parent detail list is updated. The sub
	 * detail list set from the second record keeps the ADT_RESULT values it was built with.
	 */
	public static void setAdtDetailRslt(SJcAuditLogSubApplyElemCon elemCon, List<SJctrError> errList) {
		if(elemCon != null) {
			//監査ログの実データのリストを取得
			List<SJctrAuditLogData> adtDtlList = elemCon.getAdtDetailList();
			
			//要素数が一致するか判定して一致すれば新しいListを生成後に各詳細情報と戻り値の情報を詰めるための下地生成
			if(adtDtlList != null && errList != null && adtDtlList.size() == errList.size()) {
				// As above, the entries are reused rather than copied, so their result values
				// change in place.
				List<SJctrAuditLogData> newAdtDtlList = new ArrayList<SJctrAuditLogData>();

				//実処理部詳細情報と戻り値の情報の対応箇所の判定と情報格納ループ
				for(int i = 0; i < adtDtlList.size(); i++) {
					// Error 0 yields the normal-end text; any other code yields the error text
					// followed by func, module and code, for example "E(31-25)" for 3, 1 and 25.
					String strRslt = "";
					
					//戻り値取得
					SJctrError err = errList.get(i);
					
					//詳細情報のキャスト
					SJctrDefaultAuditLogData adtDtl = (SJctrDefaultAuditLogData)adtDtlList.get(i);
					
					//戻り値からエラーコード値か否かを判定
					if(err.getError() == 0) {
						//エラーコード値でないので、正常終了メッセージ設定
						strRslt = elemCon.getStrNormalEnd();
					}
					else {
						//エラーコード値が存在するので、操作に失敗したことが確定
						//エラーコード情報をセット
						strRslt = String.format("%s(%d%d-%d)", elemCon.getStrError(),
								err.getFunc(), err.getModule(), err.getError());
					}
					
					//監査ログの情報をセット
					adtDtl.setValue("ADT_RESULT", strRslt);
					// Order is kept so each entry still lines up with the error list.
					newAdtDtlList.add(adtDtl);
				}
				
				//先頭で実施した操作結果の格納処理を詰めるループで出力した結果のデータセットを関数経由で実行
				//ここで設定しないとエラーコード出力項目に情報セットされない
				elemCon.setAdtDetailList(newAdtDtlList);
			}
		}
	}
	
	/**
	 * Produces exactly one entry with the group name, the all-resource-groups flag and a
	 * provisional result. Only nameData and roleData are read.
	 */
	public static List<SJctrAuditLogData> makeAdtDetailList(SJctrComUtility util, SJctrCreateUserGrpData nameData, SJctrAddRolesData roleData, SJctrAddResourceGrpsData rsgData) {
		//監査ログの実データをセットする型に準拠したリストを生成
		//このリストの中身は固定で1つしか生成しない
		List<SJctrAuditLogData> detailList = new ArrayList<SJctrAuditLogData>();

		//ユーザグループ情報表示用ユーティリティ準備
		SJctrUserGrpInfoDetailUtility userGrpInfoDetailUty = util.getUserGrpInfoDetailUtility();
		
		//詳細情報のキー生成準備
		List<String> partsIDList = new ArrayList<String>();
		// The three IDs are the keys under which setUserGroupName, setAllResourceGroupsAssigned
		// and setResult store their title and value, so any key added here needs a matching setter
		// call below.
		partsIDList.add("ADT_GRP_NAME");
		partsIDList.add("ADT_ALL_RSG");
		partsIDList.add("ADT_RESULT");

		//各種画面から必要な情報を取得処理
		SJctrUserGrpInfoDetail name = nameData.getUserGrpInfoDetail();
		// The flag is passed as a primitive boolean and is converted to display text by
		// toALLRSGDisplayAdt.
		boolean allrsg = roleData.getAllResourceGrp();
		
		//作成した監査ログの詳細を詰めるようのデータクラスを生成
		SJctrDefaultAuditLogData adtData = new SJctrDefaultAuditLogData();
		
		//キーのセット
		adtData.setKeys(partsIDList);

		//スクロール表示項目の設定
		adtData.setScrID(new ArrayList<>(0));

		//取得したユーザグループ名を監査ログ用の詳細情報として設定
		setUserGroupName(adtData, util, userGrpInfoDetailUty, name);
		
		//ユーザグループに対する全リソースグループの割り当て設定の有効・無効を設定
		setAllResourceGroupsAssigned(adtData, util, userGrpInfoDetailUty, allrsg);
		
		//操作の結果設定
		setResult(adtData, util);
		
		//作成した監査ログの詳細情報をListの中に詰める
		detailList.add(adtData);

		// A one-element list, so setAdtDetailRslt needs an error list of size 1 to overwrite the
		// result.
		return detailList;
	}
	
	/**
	 * Stores the title from the ACCOUNT guidance under ADT_GRP_NAME and a value produced by
	 * toUserGrpNameDisplay. The entry's other keys are left untouched.
	 */
	private static void setUserGroupName(SJctrDefaultAuditLogData adtData, SJctrComUtility util, SJctrUserGrpInfoDetailUtility userGrpInfoDetailUty, SJctrUserGrpInfoDetail name) {
		//表示名の設定
		String id = "ADT_GRP_NAME";
		// The title and the value share the same key, so a misspelled ID would pair a title with
		// nothing.
		adtData.setTitle(id, util.getGuidance("ACCOUNT", id));
		
		//取得したユーザグループ名を監査ログ用の詳細情報として設定
		adtData.setValue(id, userGrpInfoDetailUty.toUserGrpNameDisplay(name));
	}
	
	/**
	 * Writes ADT_ALL_RSG as an ACCOUNT guidance title plus the audit-log display text for the
	 * flag.
	 */
	private static void setAllResourceGroupsAssigned(SJctrDefaultAuditLogData adtData, SJctrComUtility util, SJctrUserGrpInfoDetailUtility userGrpInfoDetailUty, boolean allrsg) {
		//表示名の設定
		String id = "ADT_ALL_RSG";
		adtData.setTitle(id, util.getGuidance("ACCOUNT", id));
		
		//取得したユーザグループに対する全リソースグループの割り当て状況設定の有効・無効を設定
		//監査ログ形式の表示名に変換
		adtData.setValue(id, userGrpInfoDetailUty.toALLRSGDisplayAdt(allrsg));
	}
	
	/**
	 * The initial result is always the ADT_NORMAL_END guidance text. setAdtDetailRslt replaces it
	 * per entry after the operation outcome is known.
	 */
	private static void setResult(SJctrDefaultAuditLogData adtData, SJctrComUtility util) {
		//表示名の設定
		String id = "ADT_RESULT";
		// Unlike the other titles, this one uses the single-argument getGuidance, without the
		// ACCOUNT category.
		adtData.setTitle(id, util.getGuidance(id));
		
		//操作の結果設定(正常終了)
		adtData.setValue(id, util.getGuidance("ADT_NORMAL_END"));
	}
	
	/**
	 * Creates one entry per user being added. Each entry carries that user's ID, the same target
	 * group name and a provisional result. An empty user list returns an empty list.
	 */
	public static List<SJctrAuditLogData> makeAdtDetailList(SJctrComUtility util, SJctrCreateUserGrpData nameData, SJctrAddUsersData addUsersData) {
		//監査ログの実データをセットする型に準拠したリストを生成
		//このリストの中身は登録するユーザ数分生成する
		List<SJctrAuditLogData> detailList = new ArrayList<SJctrAuditLogData>();

		//ユーザ情報表示用ユーティリティ準備
		SJctrUserInfoDetailUtility userInfoDetailUty = util.getUserInfoDetailUtility();
		// Both utilities are fetched once and reused for every entry in the loop.
		SJctrUserGrpInfoDetailUtility userGrpInfoDetailUty = util.getUserGrpInfoDetailUtility();
		
		//詳細情報のキー生成準備
		List<String> partsIDList = new ArrayList<String>();
		// The same key list instance is passed to every entry created in the loop.
		partsIDList.add("ADT_USER_ID");
		partsIDList.add("ADT_GRP_NAME");
		partsIDList.add("ADT_RESULT");
		
		//各種画面から必要な情報を取得処理
		List<SJctrUserInfoDetail> userInfoDetailList = addUsersData.getUserInfoDetailList();
		// The group is read once, so every entry shows the same group name.
		SJctrUserGrpInfoDetail userGrpInfoDetail = nameData.getUserGrpInfoDetail();

		//for文で登録したユーザ数分対応させる
		for(int i = 0; i < addUsersData.getUserInfoDetailList().size(); i++) {
			//作成した監査ログの詳細を詰めるようのデータクラスを生成
			SJctrDefaultAuditLogData adtData = new SJctrDefaultAuditLogData();
			
			//キーのセット
			adtData.setKeys(partsIDList);

			//スクロール表示項目の設定
			adtData.setScrID(new ArrayList<>(0));

			//取得したユーザIDを監査ログ用の詳細情報として設定
			setUserID(adtData, util, userInfoDetailUty, userInfoDetailList.get(i));
			
			//取得したユーザグループ名を監査ログ用の詳細情報として設定
			setUserGroupName(adtData, util, userGrpInfoDetailUty, userGrpInfoDetail);
			
			//操作の結果設定
			setResult(adtData, util);

			//作成した監査ログの詳細情報をListの中に詰める
			detailList.add(adtData);
		}
		
		// Entry i corresponds to user i, which is the order setAdtDetailRslt relies on.
		return detailList;
	}
	
	/**
	 * Stores ADT_USER_ID with an ACCOUNT guidance title and the display form from toUserIDDisplay.
	 */
	private static void setUserID(SJctrDefaultAuditLogData adtData, SJctrComUtility util, SJctrUserInfoDetailUtility userInfoDetailUty, SJctrUserInfoDetail userInfoDetail) {
		//表示名の設定
		adtData.setTitle("ADT_USER_ID", util.getGuidance("ACCOUNT", "ADT_USER_ID"));
		
		//取得したユーザIDを監査ログ用の詳細情報として設定
		adtData.setValue("ADT_USER_ID", userInfoDetailUty.toUserIDDisplay(userInfoDetail));
	}
	
	/**
	 * Creates one entry per selected user group, each holding only the group name and a
	 * provisional result.
	 */
	public static List<SJctrAuditLogData> makeAdtDetailList(SJctrComUtility util, SJctrUserGrpsSelectData userGrpsSelectData) {
		//監査ログの実データをセットする型に準拠したリストを生成
		//このリストの中身は選択したユーザグループ数分生成する
		List<SJctrAuditLogData> detailList = new ArrayList<SJctrAuditLogData>();

		//ユーザグループ情報表示用ユーティリティ準備
		SJctrUserGrpInfoDetailUtility userGrpInfoDetailUty = util.getUserGrpInfoDetailUtility();
		
		//詳細情報のキー生成準備
		List<String> partsIDList = new ArrayList<String>();
		// Two keys only; no flag or user column is written for this operation.
		partsIDList.add("ADT_GRP_NAME");
		partsIDList.add("ADT_RESULT");
		
		//各種画面から必要な情報を取得処理
		List<SJctrUserGrpInfoDetail> userGrpInfoDetailList = userGrpsSelectData.getUserGrpInfoDetailList();

		//for文で選択したユーザグループ数分対応させる
		for(int i = 0; i < userGrpsSelectData.getUserGrpInfoDetailList().size(); i++) {
			//作成した監査ログの詳細を詰めるようのデータクラスを生成
			SJctrDefaultAuditLogData adtData = new SJctrDefaultAuditLogData();
			
			//キーのセット
			adtData.setKeys(partsIDList);

			//スクロール表示項目の設定
			adtData.setScrID(new ArrayList<>(0));

			//取得したユーザグループ名を監査ログ用の詳細情報として設定
			setUserGroupName(adtData, util, userGrpInfoDetailUty, userGrpInfoDetailList.get(i));
			
			//操作の結果設定
			setResult(adtData, util);

			//作成した監査ログの詳細情報をListの中に詰める
			detailList.add(adtData);
		}
		
		// Entry count equals the number of selected groups, so the matching error list must be the
		// same size.
		return detailList;
	}
	
	/**
	 * Same output as the selection-based version, but it iterates a list given directly. A null
	 * list throws NullPointerException and an empty list gives an empty result.
	 */
	public static List<SJctrAuditLogData> makeAdtDetailList(SJctrComUtility util, List<SJctrUserGrpInfoDetail> data) {
		//監査ログの実データをセットする型に準拠したリストを生成
		//このリストの中身はユーザグループ数分生成する
		List<SJctrAuditLogData> detailList = new ArrayList<SJctrAuditLogData>();

		//ユーザグループ情報表示用ユーティリティ準備
		SJctrUserGrpInfoDetailUtility userGrpInfoDetailUty = util.getUserGrpInfoDetailUtility();
		
		//詳細情報のキー生成準備
		List<String> partsIDList = new ArrayList<String>();
		// Same two keys as the selection-based group list, so both overloads produce identically
		// shaped entries.
		partsIDList.add("ADT_GRP_NAME");
		partsIDList.add("ADT_RESULT");

		//for文でユーザグループ数分対応させる
		for(SJctrUserGrpInfoDetail userGrpInfoDetail : data) {
			//作成した監査ログの詳細を詰めるようのデータクラスを生成
			SJctrDefaultAuditLogData adtData = new SJctrDefaultAuditLogData();
			
			//キーのセット
			adtData.setKeys(partsIDList);

			//スクロール表示項目の設定
			adtData.setScrID(new ArrayList<>(0));

			//取得したユーザグループ名を監査ログ用の詳細情報として設定
			setUserGroupName(adtData, util, userGrpInfoDetailUty, userGrpInfoDetail);
			
			//操作の結果設定
			setResult(adtData, util);

			//作成した監査ログの詳細情報をListの中に詰める
			detailList.add(adtData);
		}
		
		// Entries follow the iteration order of the given list.
		return detailList;
	}
	
	/**
	 * Produces one entry: the first selected group's name and the all-resource-groups flag from
	 * the roles data. Any other selected groups are not recorded, and an empty selection throws
	 * IndexOutOfBoundsException.
	 */
	public static List<SJctrAuditLogData> makeAdtDetailList(SJctrComUtility util, SJctrUserGrpsSelectData selectData, SJctrAddRolesData data) {
		//監査ログの実データをセットする型に準拠したリストを生成
		//このリストの中身は固定で1つしか生成しない
		List<SJctrAuditLogData> detailList = new ArrayList<SJctrAuditLogData>();

		//ユーザグループ情報表示用ユーティリティ準備
		SJctrUserGrpInfoDetailUtility userGrpInfoDetailUty = util.getUserGrpInfoDetailUtility();
		
		//詳細情報のキー生成準備
		List<String> partsIDList = new ArrayList<String>();
		// Same three keys as the group-creation overload, so both operations log the same columns.
		partsIDList.add("ADT_GRP_NAME");
		partsIDList.add("ADT_ALL_RSG");
		partsIDList.add("ADT_RESULT");

		//作成した監査ログの詳細を詰めるようのデータクラスを生成
		SJctrDefaultAuditLogData adtData = new SJctrDefaultAuditLogData();
		
		//キーのセット
		adtData.setKeys(partsIDList);

		//スクロール表示項目の設定
		adtData.setScrID(new ArrayList<>(0));

		//取得したユーザグループ名を監査ログ用の詳細情報として設定
		setUserGroupName(adtData, util, userGrpInfoDetailUty, selectData.getUserGrpInfoDetailList().get(0));
		
		//ユーザグループに対する全リソースグループの割り当て設定の有効・無効を設定
		setAllResourceGroupsAssigned(adtData, util, userGrpInfoDetailUty, data.getAllResourceGrp());
		
		//操作の結果設定
		setResult(adtData, util);

		//作成した監査ログの詳細情報をListの中に詰める
		detailList.add(adtData);
		
		// A single entry, so the paired error list must hold exactly one element.
		return detailList;
	}
	
	/**
	 * Creates one entry per role in the roles data, each holding the role name and a provisional
	 * result.
	 */
	public static List<SJctrAuditLogData> makeAdtDetailList(SJctrComUtility util, SJctrAddRolesData data) {
		//監査ログの実データをセットする型に準拠したリストを生成
		//このリストの中身はロール数分生成する
		List<SJctrAuditLogData> detailList = new ArrayList<SJctrAuditLogData>();

		//ロール情報表示用ユーティリティ準備
		SJctrRoleInfoDetailUtility roleInfoDetailUty = util.getRoleInfoDetailUtility();
		
		//詳細情報のキー生成準備
		List<String> partsIDList = new ArrayList<String>();
		// Role entries use ADT_ROLE_NAME in place of any group key.
		partsIDList.add("ADT_ROLE_NAME");
		partsIDList.add("ADT_RESULT");
		
		//各種画面から必要な情報を取得処理
		List<SJctrRoleInfoDetail> roleInfoDetailList = data.getRoleInfoDetailList();

		//for文でロール数分対応させる
		for(int i = 0; i < data.getRoleInfoDetailList().size(); i++) {
			//作成した監査ログの詳細を詰めるようのデータクラスを生成
			SJctrDefaultAuditLogData adtData = new SJctrDefaultAuditLogData();
			
			//キーのセット
			adtData.setKeys(partsIDList);

			//スクロール表示項目の設定
			adtData.setScrID(new ArrayList<>(0));

			//取得したロール名を監査ログ用の詳細情報として設定
			setRoleName(adtData, util, roleInfoDetailUty, roleInfoDetailList.get(i));
			
			//ロール割り当て操作の結果設定
			setResult(adtData, util);

			//作成した監査ログの詳細情報をListの中に詰める
			detailList.add(adtData);
		}
		
		// Entry i corresponds to role i, matching the order of the error list applied later.
		return detailList;
	}
	
	/**
	 * The value comes from toRoleNameDisplayAdt, and the title from the ACCOUNT guidance for the
	 * same key.
	 */
	private static void setRoleName(SJctrDefaultAuditLogData adtData, SJctrComUtility util, SJctrRoleInfoDetailUtility roleInfoDetailUty, SJctrRoleInfoDetail role) {
		//表示名の設定
		adtData.setTitle("ADT_ROLE_NAME", util.getGuidance("ACCOUNT", "ADT_ROLE_NAME"));
		
		//取得したロール名を監査ログ用の詳細情報として設定
		adtData.setValue("ADT_ROLE_NAME", roleInfoDetailUty.toRoleNameDisplayAdt(role));
	}
	
	/**
	 * Creates one entry per resource-group user info in the data, each holding the numeric group
	 * ID and a provisional result.
	 */
	public static List<SJctrAuditLogData> makeAdtDetailList(SJctrComUtility util, SJctrAddResourceGrpsData data) {
		//監査ログの実データをセットする型に準拠したリストを生成
		//このリストの中身はリソースグループ数分生成する
		List<SJctrAuditLogData> detailList = new ArrayList<SJctrAuditLogData>();

		//リソースグループ用ユーティリティ準備
		SJctrRsgUtility rsgUty = util.getRsgUtility();
		
		//詳細情報のキー生成準備
		List<String> partsIDList = new ArrayList<String>();
		// The ID column is stored as text built from an int in setResourceGroupID.
		partsIDList.add("ADT_RESGRP_ID");
		partsIDList.add("ADT_RESULT");
		
		//各種画面から必要な情報を取得処理
		List<SJctrRsgUserInfo> infoDetailList = data.getRsgUserInfoList();

		//for文でリソースグループ数分対応させる
		for(int i = 0; i < infoDetailList.size(); i++) {
			//作成した監査ログの詳細を詰めるようのデータクラスを生成
			SJctrDefaultAuditLogData adtData = new SJctrDefaultAuditLogData();
			
			//キーのセット
			adtData.setKeys(partsIDList);

			//スクロール表示項目の設定
			adtData.setScrID(new ArrayList<>(0));

			//取得したリソースグループIDを監査ログ用の詳細情報として設定
			setResourceGroupID(adtData, util, rsgUty, infoDetailList.get(i));
			
			//操作の結果設定
			setResult(adtData, util);

			//作成した監査ログの詳細情報をListの中に詰める
			detailList.add(adtData);
		}
		
		// The list size equals the number of resource-group records, which the error list must
		// match.
		return detailList;
	}
	
	/**
	 * Reads the ID through two nested getRsgInfo calls; a null at either level throws
	 * NullPointerException.
	 */
	private static void setResourceGroupID(SJctrDefaultAuditLogData adtData, SJctrComUtility util, SJctrRsgUtility rsgUty, SJctrRsgUserInfo rsgInfo) {
		//表示名の設定
		String id = "ADT_RESGRP_ID";
		adtData.setTitle(id, util.getGuidance("ACCOUNT", id));
		
		//取得したリソースグループIDを監査ログ用の詳細情報として設定
		adtData.setValue(id, Integer.toString(rsgInfo.getRsgInfo().getRsgInfo().getRsgId()));
	}
	
	/**
	 * Produces one entry holding the first selected group's current name, the new name from the
	 * creation data and a provisional result. An empty selection throws IndexOutOfBoundsException.
	 */
	public static List<SJctrAuditLogData> makeAdtDetailList(SJctrComUtility util, SJctrUserGrpsSelectData selectData, SJctrCreateUserGrpData data) {
		//監査ログの実データをセットする型に準拠したリストを生成
		//このリストの中身は固定で1つしか生成しない
		List<SJctrAuditLogData> detailList = new ArrayList<SJctrAuditLogData>();

		//ユーザグループ情報表示用ユーティリティ準備
		SJctrUserGrpInfoDetailUtility userGrpInfoDetailUty = util.getUserGrpInfoDetailUtility();
		
		//詳細情報のキー生成準備
		List<String> partsIDList = new ArrayList<String>();
		// ADT_GRP_NAME holds the existing name and ADT_NEW_USERGRP_NAME holds the replacement, so
		// the two values come from different inputs.
		partsIDList.add("ADT_GRP_NAME");
		partsIDList.add("ADT_NEW_USERGRP_NAME");
		partsIDList.add("ADT_RESULT");
		
		//各種画面から必要な情報を取得処理
		List<SJctrUserGrpInfoDetail> userGrpInfoDetailList = selectData.getUserGrpInfoDetailList();

		//作成した監査ログの詳細を詰めるようのデータクラスを生成
		SJctrDefaultAuditLogData adtData = new SJctrDefaultAuditLogData();
		
		//キーのセット
		adtData.setKeys(partsIDList);

		//スクロール表示項目の設定
		adtData.setScrID(new ArrayList<>(0));

		//取得した元のユーザグループ名を監査ログ用の詳細情報として設定
		setUserGroupName(adtData, util, userGrpInfoDetailUty, userGrpInfoDetailList.get(0));
		
		//新しいユーザグループ名を監査ログ用の詳細情報として設定
		setNewUserGroupName(adtData, util, userGrpInfoDetailUty, data.getUserGrpInfoDetail());
		
		//操作の結果設定
		setResult(adtData, util);

		//作成した監査ログの詳細情報をListの中に詰める
		detailList.add(adtData);
		
		// Single entry, so one error element is expected when results are applied.
		return detailList;
	}
	
	/**
	 * Writes ADT_NEW_USERGRP_NAME under an ACCOUNT guidance title; a null detail throws
	 * NullPointerException.
	 */
	private static void setNewUserGroupName(SJctrDefaultAuditLogData adtData, SJctrComUtility util, SJctrUserGrpInfoDetailUtility userGrpInfoDetailUty, SJctrUserGrpInfoDetail name) {
		//表示名の設定
		String id = "ADT_NEW_USERGRP_NAME";
		adtData.setTitle(id, util.getGuidance("ACCOUNT", id));
		
		//取得したユーザグループ名を監査ログ用の詳細情報として設定
		adtData.setValue(id, name.getGroupName());
	}
}
