/*
 * Edit step of the user group wizard, display ID 17830241, reusing the create wizard's data
 * controller. checkStartData fills the COM_USER_GRP text box with the name of the first selected
 * group. checkEndData trims the entered name and, if checkBeforeContactData accepts it, caches it
 * as create-style name data for the confirmation step, together with the task combination.
 */
package lanvivan.sn2.controller.wizard.account.editusergroup;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpsSelectData;
import lanvivan.sn2.controller.wizard.account.createusergroup.SJctrCreateUserGrpDC;
import lanvivan.sn2.controller.wizard.account.createusergroup.SJctrCreateUserGrpData;

/**
 * ユーザグループ編集のデータコントローラ。
 * <pre>
 * 　ユーザグループ編集のデータコントローラ。
 * </pre>
 *
 */
public class SJctrEditUserGrpDC extends SJctrCreateUserGrpDC {

	// 画面ID
	private static final int DISP_ID   = 17830241;

	/**ユーザグループ名変更*/
	public static final String TITLE   = "EDIT_UG";
	
	/**
	 *コントラクタ<br>
	 */
  	public SJctrEditUserGrpDC()
  	throws SJcException {
		super( DISP_ID );
	}

	/**
	 * 画面タイトルを取得。
	 * @return 表示するダイアログのタイトル
	 */
	@Override
	public String getDispName() {
		// The title is the guidance text looked up by the key EDIT_UG.
		return getComUtility().getGuidance(TITLE);
	}
	
	/**
	 * 開始時の確認処理<br>
	 *  @return true:Pass false:Error
	 */
	@Override
	public boolean checkStartData() {
		
		String strLogSubTitle = "checkStartData";
		getLogUty().putlog(strLogSubTitle,"start");
		
		// ****************************************
		// Cacheデータからユーザグループ選択データ抽出
		// ****************************************
		List<?> dat = null;
		dat = getCache(SJctrAccountDataMacro.WIZARD_EDITUSERGRP_SELECT_DATA);
		// A missing or wrong-typed selection throws the generic error 2/22/107010.
		if( ! checkContactData(dat, SJctrAccountDataMacro.WIZARD_EDITUSERGRP_SELECT_DATA) ) {

			// 汎用エラー
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}
		SJctrUserGrpsSelectData userGrpsSelectData = (SJctrUserGrpsSelectData) dat.get(0);

		List<SJctrUserGrpInfoDetail> userGrpInfoDetailList = userGrpsSelectData.getUserGrpInfoDetailList();
		// The list must hold at least one group, because only element 0 is shown and reading it
		// from an empty array throws ArrayIndexOutOfBoundsException.
		int iListSize = userGrpInfoDetailList.size();

		String[] userGrpNames = new String[iListSize];

		for (int i = 0; i < iListSize; i++) {
			userGrpNames[i] = userGrpInfoDetailList.get(i).getGroupName();
		}

		SJctrTextBoxDataModel userGrpNameTextBox = (SJctrTextBoxDataModel)getDataObjectModel("COM_USER_GRP");
		userGrpNameTextBox.setValue(userGrpNames[0]);
		getLogUty().putlog(strLogSubTitle, "end");

		return true;
	}
	
	/**
	 * 終了時の確認処理<br>
	 * @return true:Pass false:Error
	 */
	@Override
	public boolean checkEndData() {

		String strLogSubTitle = "checkEndData";
		getLogUty().putlog(strLogSubTitle,"start");

		// ****************************************
		// ユーザグループ名のチェックと情報の格納
		// ****************************************
		SJctrTextBoxDataModel userGrpNameTextBox = (SJctrTextBoxDataModel) getDataObjectModel("COM_USER_GRP");
		String userGrpNametmp = userGrpNameTextBox.getValue();
		String userGrpName = userGrpNametmp.replaceAll("^[\\s　]*", "").replaceAll("[\\s　]*$", "");
		SJctrUserGrpInfoDetail userGrpInfoDetail = new SJctrUserGrpInfoDetail();
		userGrpInfoDetail.setGroupName(userGrpName);
		
		SJctrCreateUserGrpData createUserGrpNameData = new SJctrCreateUserGrpData();
		createUserGrpNameData.setUserGrpInfoDetail(userGrpInfoDetail);

		// Both cache entries are written only when checkBeforeContactData passes; the method
		// returns true either way.
		if (checkBeforeContactData(createUserGrpNameData)) {

			List<Object> list = new ArrayList<Object>();
			list.add(createUserGrpNameData);
			putCache(SJctrAccountDataMacro.WIZARD_CREATEUSERGRP_NAME_DATA, list);

			// ユーザグループ編集確認画面で使うPダイアログのタスク組み合わせを設定
			List<Object> listdisp = new ArrayList<Object>();
			// DISP_ID is cached under KEY_CREATEUG_TASKCOMBINATION as the dialog task combination
			// for the confirmation screen.
			listdisp.add(DISP_ID);
			putCache("KEY_CREATEUG_TASKCOMBINATION", listdisp);
		}
		getLogUty().putlog(strLogSubTitle, "end");
		return true;
	}
}
