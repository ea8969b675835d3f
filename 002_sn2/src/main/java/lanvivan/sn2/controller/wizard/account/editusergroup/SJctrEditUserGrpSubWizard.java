/*
 * Builds the confirmation step for renaming a user group in an account wizard. It reads the
 * selected group and the typed new name from the proxy cache of the wizard window's data
 * controller. It then packs a reflective call description (method name, parameter types, target
 * class, arguments) into an SJctrEditUserGrpAC, attaches audit-log data and registers the action
 * with the wizard against the confirm screen's related display data. A missing, empty or null
 * cache entry is logged and turned into an SJcException with one shared error code.
 */
package lanvivan.sn2.controller.wizard.account.editusergroup;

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
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpsSelectData;
import lanvivan.sn2.controller.wizard.account.createusergroup.SJctrCreateUserGrpData;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

public class SJctrEditUserGrpSubWizard extends SJctrSubWizard {

	public final static String TITLE = "EDIT_UG";

	private final static Class<?> CONFIRM_DC = SJctrAccountDataMacro.WIZARD_EDITUSERGRP_CONFIRM_DC;

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		// The log title is the runtime class's simple name, so a subclass logs under its own name.
		String strLogTitle = this.getClass().getSimpleName();
		String strLogSubTitle = "constructConfirmData";

		SJctrLogUty logUty = wizard.getLogUty();
		logUty.setTitle(strLogTitle);
		logUty.putlog(strLogSubTitle, "start");

		SJctrUserController uc = wizard.getOwner();

		// Looked up here and passed to addConfirmData at the end, which ties the action to the
		// confirm screen.
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrEditUserGrpAC ac = new SJctrEditUserGrpAC();

		{
			// ウィザード画面のDataControllerのプロキシを取得し、ユーザグループ情報を取得
			SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(wizard.getClass());
			// The cast expects the data controller registered for the wizard's class to be an
			// SJctrWizardWindowDC.
			SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);

			SJctrUserGrpsSelectData userGrpsSelectData = null;

			// The cache returns a list, and only its first element is read.
			List<?> param = dc.getProxy().getCache(SJctrAccountDataMacro.WIZARD_EDITUSERGRP_SELECT_DATA);

			// A null or empty list goes to the outer else branch, which logs and throws.
			if (null != param && !param.isEmpty()) {
				Object obj = param.get(0);

				if (null == obj) {
					logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data ("
							+ SJctrAccountDataMacro.WIZARD_EDITUSERGRP_SELECT_DATA.getSimpleName() + ") is Empty", null,
							40000);

					SJctrError err = new SJctrError(2, 22, 107010);
					SJcException exception = err.createException();

					throw exception;
				}

				userGrpsSelectData = (SJctrUserGrpsSelectData) obj;
				if (false == obj instanceof SJctrUserGrpsSelectData) {
					// [Logic Error]Contact Data is illegal Class
					logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class", null,
							40000);

					SJctrError err = new SJctrError(2, 22, 107010);
					SJcException exception = err.createException();

					throw exception;
				}

				SJctrCreateUserGrpData nameData = null;

				// The param variable is reused for the second lookup, which holds the entered new
				// name.
				param = dc.getProxy().getCache(SJctrAccountDataMacro.WIZARD_EDITUSERGRP_DATA);

				if (null != param && !param.isEmpty()) {
					Object obj1 = param.get(0);

					if (null == obj1) {
						logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data ("
								+ SJctrAccountDataMacro.WIZARD_EDITUSERGRP_DATA.getSimpleName() + ") is Empty", null,
								40000);

						SJctrError err = new SJctrError(2, 22, 107010);
						SJcException exception = err.createException();

						throw exception;
					}

					nameData = (SJctrCreateUserGrpData) obj1;
					if (false == obj1 instanceof SJctrCreateUserGrpData) {
						// [Logic Error]Contact Data is illegal Class
						logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class", null,
								40000);

						SJctrError err = new SJctrError(2, 22, 107010);
						SJcException exception = err.createException();

						throw exception;
					}

					// Each map describes one call. For example, renaming "A" to "B" gives
					// KEY_METHOD_NAME setUserGroupName, KEY_PARAM_CLASS {String, String},
					// KEY_OBJECT SJcUserGroupInfoUty.class and KEY_PARAM {"A", "B"}.
					List<Map<String, Object>> applyData = new ArrayList<Map<String, Object>>();

					Map<String, Object> map = new HashMap<String, Object>();
					map.put("KEY_METHOD_NAME", "setUserGroupName");
					Class<?> paramClass[] = { String.class, String.class };
					map.put("KEY_PARAM_CLASS", paramClass);
					Class<?> cls = SJcUserGroupInfoUty.class;
					map.put("KEY_OBJECT", cls);

					// Only the first selected group is renamed; further entries in the detail list
					// are ignored.
					String groupName = ((SJctrUserGrpInfoDetail) userGrpsSelectData.getUserGrpInfoDetailList().get(0))
							.getGroupName();
					String newGroupName = nameData.getUserGrpInfoDetail().getGroupName();
					List<Object> paramList = new ArrayList<Object>();
					Object[] params = null;
					paramList.add(groupName);
					paramList.add(newGroupName);
					// The argument order must match paramClass: the current name first, then the
					// new name.
					params = paramList.toArray(new Object[0]);
					map.put("KEY_PARAM", params);

					applyData.add(map);

					ac.setApplyList(applyData);

					// Audit data is built before addConfirmData, so if makeAdtLogData throws, no
					// confirm data is registered.
					SJctrAccAdtLogData adtLogData = makeAdtLogData(logUty, (SJbaseUserSession) wizard.getOwner().getUserSession(),
							wizard.getOwner().getComUtility(), userGrpsSelectData, nameData);
					ac.setAdtLogData(adtLogData);

					wizard.addConfirmData(ac, related);

					logUty.putlog(strLogSubTitle, "end");
					// This return is the only exit that does not throw.
					return;

				} else {
					logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null,
							40000);

					SJctrError err = new SJctrError(2, 22, 107010);
					SJcException exception = err.createException();

					throw exception;
				}

			} else {
				logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000);

				SJctrError err = new SJctrError(2, 22, 107010);
				SJcException exception = err.createException();

				throw exception;
			}
		}

	}

	@Override
	public Class<?>[] getClassList() {
		// The sub-wizard uses a single data controller class.
		Class<?> clsList[] = { SJctrAccountDataMacro.WIZARD_EDITUSERGRP_DC };
		return clsList;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "EDIT_UG");
	}

	/**
	 * Assembles the audit record from four parts: a header from the ADT_EDIT_UG guidance, detail
	 * rows from the selection and the new data, a footer, and the normal-end and error texts. Any
	 * exception is logged (when logUty is not null) and rethrown as an SJcException with the
	 * shared error code, so callers see one exception type.
	 */
	private SJctrAccAdtLogData makeAdtLogData(SJctrLogUty logUty, SJbaseUserSession userSession,
			SJctrComUtility comUty, SJctrUserGrpsSelectData selectData, SJctrCreateUserGrpData data) {
		String strLogSubTitle = "makeAdtLogData";

		SJctrAccAdtLogData adtLogData = new SJctrAccAdtLogData();

		try {
			adtLogData = SJctrAccAdtLogUty.makeAccAdtLogData(logUty, userSession,
					comUty.getGuidance("ACCOUNT", "ADT_EDIT_UG"));

			adtLogData.setDetailList(SJctrAccAdtLogUty.makeAdtDetailList(comUty, selectData, data));

			// The footer is added only when there is at least one detail row.
			if (false == adtLogData.getDetailList().isEmpty()) {
				adtLogData.setStrFooter(comUty.getGuidance("ACCOUNT", "ADT_USERGRP_NUM"));
			}

			adtLogData.setStrNormalEnd(comUty.getGuidance("ADT_NORMAL_END"));
			adtLogData.setStrError(comUty.getGuidance("ADT_ERROR"));

			return adtLogData;

		} catch (Exception e) {
			if (null != logUty) {
				logUty.putlog(strLogSubTitle, "[Logic Error]makeAdtLogData() is failed.", e,
						40000);
			}

			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;

		}

	}

}
