/*
 * Carries the confirmed state of the Edit CHAP User wizard: the edited CHAP user records and a map
 * of extra data the run needs. setNeedData asks SJctrIscsiUtility to fill that map from a data
 * controller, for the port detail and port iSCSI target info classes. The confirmation controller
 * later copies the map into its proxy cache and gives the user list to its table. The apply action
 * reads the same list in setApplyData.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.editchapuser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;

/**
 * Edit CHAP Userの確定情報クラスです。
 */
public class SJctrEditChapUserConfirmData implements Serializable{
	/** Serial version UID */
	private static final long serialVersionUID = 619193423171679662L;

	/** 選択したCHAPユーザーリスト */
	private List<SJctrEditChapUserApplyInfo> editNewChapUserInfoList = new ArrayList<SJctrEditChapUserApplyInfo>();

	/** 編集データ以外の必要データMap */
	private Map<String,List<?>> needDataMap = new HashMap<String, List<?>>();


	/**
	 * 編集するCHAPユーザー情報リストを返却します。
	 *
	 * @return 編集するCHAPユーザー情報リスト
	 */
	public List<SJctrEditChapUserApplyInfo> getEditNewChapUserInfoList() {
		return editNewChapUserInfoList;
	}


	/**
	 * 編集するCHAPユーザー情報リストをセットします。
	 *
	 * @param editNewChapUserInfoList <br>
	 *            編集するCHAPユーザー情報リスト
	 */
	public void setEditNewChapUserInfoList(
							List<SJctrEditChapUserApplyInfo> editNewChapUserInfoList) {
		// The caller's list itself is stored, not a copy, so the table and the apply action later
		// work on that same object.
		this.editNewChapUserInfoList = editNewChapUserInfoList;
	}


	/**
	 * ウィザード実行に必要な情報をキャッシュからクラス内部へ格納します。
	 * @param dc DataController
	 */
	public void setNeedData(SJctrDataController dc){

		// Only these two classes are collected into the map, and they are the same two lists that
		// makeDetailAction passes to the properties dialog.
		List<Class<?>> clazzList
			= Arrays.asList(new Class<?>[]{SJmoGetPortDetail.class
											,SJmoGetPortIscsiTargetInfo.class});
		SJctrIscsiUtility.setNeedDataMap(dc, clazzList, needDataMap);
	}

	/**
	 * ウィザード実行に必要な情報を取得します。
	 * @return ウィザード実行に必要な情報
	 */
	public Map<String, List<?>> getNeedDataMap(){
		// This returns the live map, whose entries the confirmation controller copies with putAll.
		return needDataMap;
	}
}
