/*
 * Renames one or more CLPR entries. checkStartData reads the target list and the full list from
 * the cache, keeps clones of the targets and builds a sorted comparison list without them.
 * makeDataModel prefills the prefix when there is a single target. checkEndData builds each name
 * as prefix plus an optional running number, checks it against the comparison list, sets it on the
 * clone and writes the clones back to the cache under the key they were read from.
 */
package lanvivan.sn2.controller.wizard.vpm.comdialog.changesetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

/**
 * 仮想ボリューム設定 CLPR名称変更 DataController
 *
 */
public class SJctrChangeSettingDialogDC extends SJctrDialogDataController {

	/** ID */
	public static final int DISP_ID = 33595495;

	/** CLPR名変更CLPR情報キー */
	public static final String KEY_CNG_NAME_CLPR_INFO = "COM_CNG_NAME_CLPR_INFO";

	/** CLPR名変更確認用CLPR情報キー */
	public static final String KEY_ALL_DETAIL_CLPR_INFO = "COM_ALL_DETAIL_CLPR_INFO";

	/** CLPR名 */
	public static final String KEY_CLPR_NAME = "COM_CLPR_NAME";

	/** CLPR設定Model */
	private SJctrCangeSettingClprNameArea clprNameArea = null;

	/** 名称変更対象CLPR情報 */
	private List<SJmoClprInfo> selectClprInfo = Collections.EMPTY_LIST;

	/** 名称変更チェック用CLPRリスト */
	private List<SJmoClprInfo> defaltClprinfo = Collections.EMPTY_LIST;

	/**
	 * コンストラクタ
	 * @throws SJcException
	 */
	public SJctrChangeSettingDialogDC() throws SJcException {
		super(DISP_ID);

		initDataModel();

	}

	/**
	 * init Model
	 */
	private void initDataModel() {

		// CLPR名称エリア
		clprNameArea = new SJctrCangeSettingClprNameArea();
		addDataObjectModel(KEY_CLPR_NAME, clprNameArea);

		//フッタ
		SJctrFooterDataModel	footerDataModel = new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL);
		addDataObjectModel("COM_FOOTER", footerDataModel);
	}


	// モデルへのデータセット
	@Override
	public void makeDataModel() {
		super.makeDataModel();

		// 1件の場合プレフィックスをセット
		if(selectClprInfo.size() == 1){
			clprNameArea.setStrFixTextBox(selectClprInfo.get(0).getStrClprName());
		}
	}

	@Override
	public boolean checkStartData() {

		// キャッシュから情報を受け取る
		List<SJmoClprInfo> orgClprInfoList = (List<SJmoClprInfo>) getCache(KEY_CNG_NAME_CLPR_INFO);
		List<SJmoClprInfo> orgChkClprList = (List<SJmoClprInfo>) getCache(KEY_ALL_DETAIL_CLPR_INFO);

		// An error dialog is raised when either cached list is null or empty.
		if(orgClprInfoList == null || orgClprInfoList.isEmpty()
			|| orgChkClprList == null || orgChkClprList.isEmpty()
			) {
			SJctrLogUty.warn("SJctrChangeSettingDialogDC", "checkStartData", "Data Illegal");
			SJctrVpmUtility.makeErrorDialog(107002);
		}


		selectClprInfo = new ArrayList<SJmoClprInfo>(orgClprInfoList.size());
		// The comparison list is sorted here because Collections.binarySearch below needs natural
		// ordering to find entries.
		defaltClprinfo = new ArrayList<SJmoClprInfo>(orgChkClprList);
		Collections.sort(defaltClprinfo);
		for(SJmoClprInfo orgClprInfo : orgClprInfoList){
			try {
				// Names are later set on the objects that clone() returned and collected here, not
				// on the elements of the cached list.
				selectClprInfo.add((SJmoClprInfo)orgClprInfo.clone());
			} catch (CloneNotSupportedException e) {
				SJctrLogUty.warn("SJctrChangeSettingDialogDC", "checkStartData", "SJmoClprInfo clone Error");
				SJctrVpmUtility.makeErrorDialog(107002);
			}

			// 対象CLPRを比較用から除外
			int index = Collections.binarySearch(defaltClprinfo, orgClprInfo);
			if(0 <= index){
				defaltClprinfo.remove(index);
			}
		}

		return true;
	}

	@Override
	public boolean checkEndData() {
		// テキストボックスの名前取得
		String strInintNum = clprNameArea.getStrStartNumTextBox();
		int iNumLen = strInintNum.length();


		// With more than one target and no start number, every name would equal the prefix, so an
		// error dialog is raised.
		if(selectClprInfo.size() > 1 && iNumLen == 0){

			SJctrLogUty.warn("SJctrChangeSettingDialogDC", "checkEndData", "InitialNumber Non-input");
			SJctrVpmUtility.makeErrorDialog(105011);
		}

		// 開始の数字が入っているかをチェックして使うか決める
		int iInitNumCnt = 0;
		boolean bInitFlg = false;
		// An empty start number means the prefix is used as the name as it stands; any text that
		// is not a valid int raises an error dialog.
		if(!strInintNum.isEmpty()){
			try {
				iInitNumCnt = Integer.parseInt(strInintNum);
				bInitFlg = true;
			} catch (NumberFormatException e) {
				SJctrLogUty.warn("SJctrChangeSettingDialogDC", "checkEndData", "InitialNumber Illegal");
				SJctrVpmUtility.makeErrorDialog(205187);
			}
		}

		// CLPR名生成ユーティリティ
		getComUtility().getVPMUtility();
		String strPrefix = clprNameArea.getStrFixTextBox();
		for(SJmoClprInfo clpr : selectClprInfo){
			String strClprName = strPrefix;

			// 開始番号を指定された場合のみ連番を付与
			if(bInitFlg){
				String str = SJctrComUtility.toDecString(iInitNumCnt);
				// A counter whose decimal form is longer than 9 characters raises an error dialog.
				if(9 < str.length()){
					SJctrVpmUtility.makeErrorDialog(205187);
				}
				// The number is formatted using the typed length iNumLen. For example, prefix
				// "CLPRTEST_NAME_" (14 characters) with a 3-digit number gives 17 characters,
				// which exceeds 16 and raises the error below.
				String strNumber = SJctrComUtility.toPaddingZeroString(iInitNumCnt, iNumLen);
				strClprName += strNumber;

				if(16 < strClprName.length()){
					SJctrVpmUtility.makeErrorDialog(205187);
				}

				// Each target in list order takes the next number. For example, start "5" with
				// three targets gives prefix5, prefix6 and prefix7.
				iInitNumCnt++;

			}

			// The name is checked against the other CLPRs before it is set on the clone.
			SJctrVpmUtility.chkClprName(strClprName, clpr, defaltClprinfo);
			clpr.setStrClprName(strClprName);
		}

		// 変更情報をセット
		putCache(KEY_CNG_NAME_CLPR_INFO, selectClprInfo);

		return true;
	}

}
