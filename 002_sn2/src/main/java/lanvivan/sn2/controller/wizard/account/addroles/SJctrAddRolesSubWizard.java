/*
 * Builds the confirm data for the role-assignment wizard step and attaches it to the wizard before
 * anything is applied. constructConfirmData reads two cached lists from the wizard window's data
 * controller: the selected user group data and the role data. From the first group and the roles
 * it builds an ordered list of reflective call descriptors on SJcUserGroupInfoUty, which the apply
 * controller stores for later execution. It also stores two audit-log entries built by
 * makeAdtLogData, one for the group and one for the roles. Missing, null or wrongly typed cache
 * entries are logged and thrown as an SJcException.
 */
package lanvivan.sn2.controller.wizard.account.addroles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcUserGroupInfoUty;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogData;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrRoleInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpsSelectData;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * @class SJctrAddRolesSubWizard
 *
 *        The class of AddRoles Sub Wizard.
 *
 */
public class SJctrAddRolesSubWizard extends SJctrSubWizard {

	/**
	 * Used as the message key, under the "COMMON" category, for the task name that
	 * getTaskNameGuidance returns.
	 */
	public static final String TITLE = "ROLE_ASSIGN";

	/**
	 * The related display data for this class marks where the confirm apply controller is attached
	 * in constructConfirmData.
	 */
	private static final Class<?> CONFIRM_DC = SJctrAccountDataMacro.WIZARD_ADDROLES_CONFIRM_DC;

	/**
	 * @brief 確認データの生成
	 * @override
	 * @param MustUse@wizard
	 *            : SJctrWizardWindowDC
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		String strLogTitle = this.getClass().getSimpleName();
		String strLogSubTitle = "constructConfirmData";
		// The log utility belongs to the wizard, so setting the title here changes the title for
		// later log lines written through the same wizard.
		SJctrLogUty logUty = wizard.getLogUty();
		logUty.setTitle(strLogTitle);
		logUty.putlog(strLogSubTitle, "start");

		// (1)親UserControllerの取得
		SJctrUserController uc = wizard.getOwner();

		// (3-1)AC生成
		// (3)AddRolesCC、AddRolesACオブジェクトの生成
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrAddRolesAC ac = new SJctrAddRolesAC();

		// (4)SJctrUserGrpsSelectDataの取得
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(wizard.getClass());
		// The wizard window's own data controller holds the proxy whose cache carries the
		// selections made on earlier pages.
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
		SJctrUserGrpsSelectData userGrpsSelectData = null;
		//UserGrpデータのリストを取得
		List<?> param = dc.getProxy().getCache(SJctrAccountDataMacro.WIZARD_ADDROLES_SELECT_DATA);
		// Only the first element of each cached list is used, so a null or empty list ends the
		// confirm step with an exception.
		if (null == param || true == param.isEmpty()) {
			logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000);

			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}

		Object obj = param.get(0);
		if (null == obj) {
			logUty.putlog(strLogSubTitle,
					"[Logic Error]Contact Data ("+SJctrAccountDataMacro.WIZARD_CREATEUSERGRP_NAME_DATA.getSimpleName()+") is Empty",
					null, 40000);
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}

		userGrpsSelectData = (SJctrUserGrpsSelectData) obj;
		if (!(obj instanceof SJctrUserGrpsSelectData)) {
			logUty.putlog(strLogSubTitle,
					"[Logic Error]Contact Data is illegal Class", null, 40000);
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}
		SJctrAddRolesData roleData = null;

		// The role data comes from a second cache entry and gets the same checks as the group
		// selection: list not empty, first element not null.
		List<?> param1 = dc.getProxy().getCache(SJctrAccountDataMacro.WIZARD_ADDROLES_DATA);
		if (null == param1 || true == param1.isEmpty()) {
			logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000);
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}

		Object obj1 = param1.get(0);
		if (null == obj1) {
			logUty.putlog(strLogSubTitle,
					"[Logic Error]Contact Data ("+SJctrAccountDataMacro.WIZARD_ADDROLES_DATA.getSimpleName()+") is Empty",
					null, 40000);
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}

		roleData = (SJctrAddRolesData) obj1;
		if (!(obj1 instanceof SJctrAddRolesData)) {
			logUty.putlog(strLogSubTitle,
					"[Logic Error]Contact Data is illegal Class", null, 40000);
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}

		//applyObjを作成
		List<Map<String, Object>> applyData = new ArrayList<Map<String, Object>>();
		Map<String, Object> map = new HashMap<String, Object>();

		//①全リソースグループとの一致確認
		map.put("KEY_METHOD_NAME", "isMatchedAllRsrcGroup");
		// The types must match the argument array in count and order. A boolean is autoboxed into
		// the Object array, and reflection unboxes it for the primitive boolean parameter.
		Class<?>[] paramClass = { String.class, boolean.class };
		map.put("KEY_PARAM_CLASS", paramClass);
		Class<?> cls = SJcUserGroupInfoUty.class;
		map.put("KEY_OBJECT", cls);
		// Only the first selected group is used, even if the selection list holds more.
		String groupName = ((SJctrUserGrpInfoDetail) userGrpsSelectData.getUserGrpInfoDetailList().get(0)).getGroupName();
		// The match check receives the role data's earlier all-resource-group flag, not the flag
		// stored in the group selection.
		boolean allRsg = roleData.getAllResourceGrpBefore();
		List<Object> paramList = new ArrayList<Object>();
		Object[] params = null;
		paramList.add(groupName);
		paramList.add(allRsg);
		params = paramList.toArray(new Object[0]);
		map.put("KEY_PARAM", params);
		applyData.add(map);

		//②ロールの割り当て
		Map<String, Object> map1 = new HashMap<String, Object>();
		map1.put("KEY_METHOD_NAME", "setUserGroupRole");
		Class<?>[] paramClass1 = { String.class, String[].class };
		map1.put("KEY_PARAM_CLASS", paramClass1);
		Class<?> cls1 = SJcUserGroupInfoUty.class;
		map1.put("KEY_OBJECT", cls1);
		String groupName1 = ((SJctrUserGrpInfoDetail) userGrpsSelectData.getUserGrpInfoDetailList().get(0)).getGroupName();
		// The array has one slot per role detail, in list order. An empty role list gives a
		// zero-length array.
		String[] roleNames = new String[roleData.getRoleInfoDetailList().size()];
		for(int i = 0;i < roleData.getRoleInfoDetailList().size();i++){
			roleNames[i] = ((SJctrRoleInfoDetail) roleData.getRoleInfoDetailList().get(i)).getRoleName();
		}
		List<Object> paramList1 = new ArrayList<Object>();
		Object[] params1 = null;
		paramList1.add(groupName1);
		paramList1.add(roleNames);
		params1 = paramList1.toArray(new Object[0]);
		map1.put("KEY_PARAM", params1);
		applyData.add(map1);

		//③ALL割り当て
		boolean allRsgBefore = ((SJctrUserGrpInfoDetail) userGrpsSelectData.getUserGrpInfoDetailList().get(0)).getAllRsrcGroup();
		boolean allRsgAffter = roleData.getAllResourceGrp();
		if(allRsgBefore || allRsgAffter){
			Map<String, Object> map2 = new HashMap<String, Object>();
			map2.put("KEY_METHOD_NAME", "setUserGroupAllResourceGrp");
			Class<?>[] paramClass2 = { String.class, boolean.class };
			map2.put("KEY_PARAM_CLASS", paramClass2);
			Class<?> cls2 = SJcUserGroupInfoUty.class;
			map2.put("KEY_OBJECT", cls2);
			String groupName2 = ((SJctrUserGrpInfoDetail) userGrpsSelectData.getUserGrpInfoDetailList().get(0)).getGroupName();
			boolean allResourceGrp = roleData.getAllResourceGrp();
			List<Object> paramList2 = new ArrayList<Object>();
			Object[] params2 = null;
			paramList2.add(groupName2);
			paramList2.add(allResourceGrp);
			params2 = paramList2.toArray(new Object[0]);
			map2.put("KEY_PARAM", params2);
			applyData.add(map2);
		}

		ac.setApplyList(applyData);

		//ログの設定
		List<SJctrAccAdtLogData> adtLogDataList = makeAdtLogData(logUty,
				(SJbaseUserSession) wizard.getOwner().getUserSession(),
				wizard.getOwner().getComUtility(), userGrpsSelectData, roleData);
		ac.setAdtLogDataList(adtLogDataList);

		// (3-4)ACをCCに設定
		wizard.addConfirmData(ac, related);

		logUty.putlog(strLogSubTitle, "end");
	}

	/**
	 * @brief このウィザードが保持するDC(SJctrDataController)のクラスを返却するインタフェース
	 * @override
	 * @return MustUse@clsList
	 :Array(ClassType)<br>
	 */
	@Override
	public Class<?>[] getClassList() {
		// The one entry returned is the data controller class this step holds.
		Class<?>[] clsList ={
				SJctrAccountDataMacro.WIZARD_ADDROLES_DC
		};

		return clsList;
	}

	/**
	 * @brief 画面左Navigationバーに表示するTask Name(SJctrGuidance)を返却する
	 * @override
	 * @return SJctrGuidance
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", SJctrAddRolesSubWizard.TITLE);
	}

	/**
	 * @brief ログデータの生成
	 * @param logUty
	 :SJctrLogUty ログユーティリティ<br>
	 * @param userSession
	 :SJbaseUserSession ユーザーセッション<br>
	 * @param comUty
	 :SJctrComUtility ユーティリティクラス<br>
	 * @param selectData
	 :SJctrUserGrpsSelectData 選択されたユーザーグループ<br>
	 * @param data
	 :SJctrAddRolesData 割り当てるロール<br>
	 * @return adtLogDataList
	 :List<SJctrAccAdtLogData> 操作ログデータ<br>
	 */
	private List<SJctrAccAdtLogData> makeAdtLogData(SJctrLogUty logUty, SJbaseUserSession userSession, SJctrComUtility comUty, SJctrUserGrpsSelectData selectData, SJctrAddRolesData data){
		// Builds the audit-log entries in a fixed order: first the group entry, then the role
		// entry. The group entry gets its header, normal-end and error texts from guidance. Each
		// entry gets a count footer only when its detail list is not empty. Any exception along
		// the way is logged, if a log utility was given, and rethrown as an SJcException.
		String strLogSubTitle = "makeAdtLogData";

		List<SJctrAccAdtLogData> adtLogDataList = new ArrayList<SJctrAccAdtLogData>();

		try{
			SJctrAccAdtLogData adtLogData = new SJctrAccAdtLogData();

			adtLogData = SJctrAccAdtLogUty.makeAccAdtLogData(logUty, userSession,comUty.getGuidance("ACCOUNT", "ADT_ROLE_ASSIGN"));
			//グループ件数
			adtLogData.setDetailList(SJctrAccAdtLogUty.makeAdtDetailList(comUty,selectData, data));
			if(adtLogData.getDetailList().isEmpty() == false){
				adtLogData.setStrFooter(comUty.getGuidance("ACCOUNT", "ADT_USERGRP_NUM"));
			}
			adtLogData.setStrNormalEnd(comUty.getGuidance("ADT_NORMAL_END"));
			adtLogData.setStrError(comUty.getGuidance("ADT_ERROR"));

			adtLogDataList.add(adtLogData);

			// The second entry has only a detail list and an optional footer; it gets no header,
			// normal-end or error text.
			SJctrAccAdtLogData adtLogData1 = new SJctrAccAdtLogData();
			//ロールの情報
			adtLogData1.setDetailList(SJctrAccAdtLogUty.makeAdtDetailList(comUty, data));
			if(adtLogData1.getDetailList().isEmpty() == false){
				adtLogData1.setStrFooter(comUty.getGuidance("ACCOUNT", "ADT_ROLE_NUM"));
			}

			adtLogDataList.add(adtLogData1);
		} catch (Exception e) {
			if(logUty != null){
				logUty.putlog(strLogSubTitle, "[Logic Error]makeAdtLogData() is failed.", e, 40000);
			}
			// Every failure here, whatever its cause, becomes the same error code.
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;

		}



		return adtLogDataList;

	}
}
