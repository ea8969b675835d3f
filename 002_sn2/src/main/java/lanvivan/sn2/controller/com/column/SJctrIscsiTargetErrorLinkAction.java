/*
 * Handles a click on the error link of an iSCSI target row in the error-detail table. It finds the
 * target's error entry by binary search and splits that error into per-iSCSI-name and
 * per-CHAP-user errors. It then returns a request to open the iSCSI target properties dialog with
 * the target and both error lists. When no entry is found, or the entry has no detailed errors, it
 * throws an exception built from an error object instead of returning.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationErrorForInitiatorChap;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationErrorForIscsiName;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationErrorForIscsiTarget;
import lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets.SJctrCreateIscsiTargetsSelectedTableModelErrorDetail;
import lanvivan.sn2.controller.wizard.lunm.iscsi.iscsitargetproperties.SJctrIscsiTargetPropertiesDC;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * iscsiターゲットのエラーリンクアクションクラス
 */
public class SJctrIscsiTargetErrorLinkAction extends SJctrColumnLinkAction {

	/**
	 * リンクアクションを実行。データコントローラーに渡すDCクラスとパラメーターを無名配列でリターンする
	 * @param rowData 押されたセルの行データ。ない場合はnull
	 * @return リターン配列
	 */
	public List<Object> doLinkAction(Map<String,Object> rowData) {
		
		List<Object> rstList = new ArrayList<Object>();
		
		// ===============================================
		// プライマリキー
		SJmoIscsiTargetInfo selIscsiTarget = (SJmoIscsiTargetInfo) getColumn().getPrimaryKeyObject(rowData);
		
		// ================================================
		// iscsiターゲットエラーリスト
		List<SJctrErrorColumnData> errorList = ((SJctrCreateIscsiTargetsSelectedTableModelErrorDetail)
			getColumn().getTable()).getErrorList();
		
		// エラーリストから選択されたiscsiターゲットのエラーを検索
		int index = Collections.binarySearch(errorList, selIscsiTarget, new SJctrErrorColumnDataComparator());
		// The error list must be sorted with SJctrErrorColumnDataComparator, which the search uses
		// to compare entries against the target. A negative index or a null entry both lead to the
		// else branch.
		if (index >= 0 && errorList.get(index) != null) {

			SJctrErrorColumnData iscsiErrorColumnData = errorList.get(index);
			// The entry's error must be a target-level iSCSI error; otherwise ClassCastException
			// is thrown.
			SJctrIscsiOperationErrorForIscsiTarget iscsiErrorDetail = 
				(SJctrIscsiOperationErrorForIscsiTarget) 
					iscsiErrorColumnData.getError();
			
			List<SJctrIscsiOperationErrorForIscsiName> iscsiNameErrorList = 
				iscsiErrorDetail.getErrorIscsiNameList();
	
			List<SJctrIscsiOperationErrorForInitiatorChap> chapUserErrorList = 
				iscsiErrorDetail.getErrorInitiatorChapList();
			
			//使用するのは、iscsiNameErrors と chapUserErrors
			List<SJctrErrorColumnData> iscsiNameErrors = new ArrayList<SJctrErrorColumnData>();
			
			List<SJctrErrorColumnData> chapUserErrors = new ArrayList<SJctrErrorColumnData>();
			
			//iscsiネームのエラーを収集
			if (iscsiNameErrorList.size() > 0) {
				for (SJctrIscsiOperationErrorForIscsiName iscsiNameError : iscsiNameErrorList) {
					SJmoIscsiName iscsiNameInfo = iscsiNameError.getIscsiNameInfo(); 
					// Each error is wrapped together with the model object it concerns, its iSCSI
					// name or its CHAP user.
					SJctrErrorColumnData errClm = 
						new SJctrErrorColumnData(iscsiNameInfo,iscsiNameError);
					iscsiNameErrors.add(errClm);
				}
			}
			
			//CHAPユーザーのエラーを収集
			if (chapUserErrorList.size() > 0) {
				for (SJctrIscsiOperationErrorForInitiatorChap chapUserError : chapUserErrorList) {
					SJmoChapUserInfo chapUserInfo = chapUserError.getChapUserInfo(); 
					SJctrErrorColumnData errClm = 
						new SJctrErrorColumnData(chapUserInfo,chapUserError);
					chapUserErrors.add(errClm);
				}
			}
			
			// With no detailed errors, no dialog request is built, and the target's own error is
			// raised instead.
			if (iscsiNameErrors.size() == 0 && chapUserErrors.size() == 0) {
				// 詳細エラーがない場合はiscsiターゲット自体のエラーを投げる
				SJctrError error = iscsiErrorColumnData.getError();
				SJcException exception = error.createException();
				throw exception;
			}
			
			//DC に渡す Map
			Map<String,List<?>> paramMap = new HashMap<String,List<?>>();
			// A one-element list is used because the map holds only List values.
			List<SJmoIscsiTargetInfo> selIscsiTargetList = new ArrayList<SJmoIscsiTargetInfo>(1);
			selIscsiTargetList.add(selIscsiTarget);
			
			//key=iscsiTargetInfo , iscsiNameErrors , chapUserErrors
			paramMap.put("KEY_SELECTED_ISCSI_TARGETS", selIscsiTargetList);
			paramMap.put("COM_ISCSI_NAME_APPLY_ERROR", iscsiNameErrors);
			paramMap.put("COM_CHAP_USER_APPLY_ERROR", chapUserErrors);
			
			// The result is ordered: the notify state first, then the DC class to open, then its
			// parameter map.
			rstList.add(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);
			rstList.add(SJctrIscsiTargetPropertiesDC.class);
			rstList.add(paramMap);

		}
		else {
			// 選択されたiscsiターゲットのエラーが見つからない
			SJctrLogUty.warn(getClass().getSimpleName(), "doLinkAction", "Selected error is not exist.");
			
			// Fixed error codes for a missing entry; the exception propagates to the caller.
			SJctrError error = new SJctrError(12, 22, 107001);
			SJcException exception = error.createException();
			throw exception;
		}
		
		return rstList;
	}

}
