/*
 * Backs the LDEV name area of the change-LDEV-settings dialog with three sub-models: a checkbox, a
 * fixed-name text and a start-at number. makeDataObject reads the transition from
 * SJctrChangeLDEVSettingDC to pick the CHANGE_LDEVID or the CHANGE_LDEVNAME cache. It seeds the
 * fixed name with the name the selected entries share, and it disables all three inputs when
 * authority 92 is missing. The two marge methods later read the fixed and start-at values back and
 * overwrite the name of each item in the list they are given.
 */
package lanvivan.sn2.controller.wizard.cvs.comdialog.changeldevsetting;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrLDEVNameDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrLDEVNameStartatDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsLDEVNameFixedDataModel;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * LDEV情報変更 LDEV名選択コントロール
 */
public class SJctrChangeLDEVSettingLDEVNameDataModel extends SJctrLDEVNameDataModel implements SJctrCVSMacro{

	/**
	 * コントロールの初期化
	 */
	public SJctrChangeLDEVSettingLDEVNameDataModel() {
		super(null);
	}

	/**
	 * データモデルを生成して登録
	 */
	@Override
	public void initDataModel(){
		// These keys must match the ones that every getDataModel cast below looks up.
		addDataModel("COM_CHECKBOX", new SJctrCheckBoxDataModel());
		addDataModel("COM_FIX", new SJctrCreateLDEVsLDEVNameFixedDataModel());
		addDataModel("COM_START",new SJctrLDEVNameStartatDataModel());
	}

	/**
	 * 表示状態の設定.
	 */
	public void setVisible(Integer value){
		SJctrDataObject dispstate = getManageData();
		dispstate.setData("COM_DISPSTATE", value);
	}

	/**
	 * チェックボックス:チェック状態の判定.
	 */
	public boolean checkBoxLdevName(){
		SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) getDataModel("COM_CHECKBOX");
		return checkBox.isSelect();
	}

	/**
	 * LDEV名のマージ(LDEV-ID Cache)
	 */
	public boolean margeLdevName(List<SJctrLDEVDetail> newLdevDetailList){
		boolean bRet = true;

		SJctrCreateLDEVsLDEVNameFixedDataModel ldevFixed = (SJctrCreateLDEVsLDEVNameFixedDataModel)getDataModel("COM_FIX");
		SJctrLDEVNameStartatDataModel ldevStartat = (SJctrLDEVNameStartatDataModel)getDataModel("COM_START");

		// The length of the start-at text decides whether a counter is used and how wide it is.
		// Empty text gives each item only the fixed name. "007" gives width 3 and a counter
		// starting at 7, so three items get suffixes built from 7, 8 and 9 at width 3. Text that
		// is not numeric makes parseInt throw NumberFormatException.
		int iLength = ldevStartat.getValue().length();
		int istart = 0;
		if( iLength != 0 ){
			istart = Integer.parseInt(ldevStartat.getValue());
		}

		// Names are assigned in list order, so the counter follows the caller's ordering; the
		// method always returns true.
		for( int i = 0 ; i < newLdevDetailList.size() ; i ++ ){
			String sStartat = "";
			String sChangeLDEVName = "";
			if( iLength != 0 ){
				sStartat = SJctrComUtility.toPaddingZeroString(istart, iLength);
				istart++;
			}

			sChangeLDEVName = ldevFixed.getValue() + sStartat;

			SJctrLDEVDetail ldevDetail = newLdevDetailList.get(i);
			ldevDetail.setStrLdevName(sChangeLDEVName);
		}

		return bRet;
	}

	/**
	 * LDEV名のマージ(CHANGE_LDEVNAME Cache)
	 */
	public boolean margeLdevName_LdevName(List<SJmoLdevNicknameInfo> ldevNameList){
		// Uses the same naming rule as margeLdevName, but writes nicknames of CHANGE_LDEVNAME
		// cache entries instead of LDEV details.
		boolean bRet = true;

		SJctrCreateLDEVsLDEVNameFixedDataModel ldevFixed = (SJctrCreateLDEVsLDEVNameFixedDataModel)getDataModel("COM_FIX");
		SJctrLDEVNameStartatDataModel ldevStartat = (SJctrLDEVNameStartatDataModel)getDataModel("COM_START");

		int iLength = ldevStartat.getValue().length();
		int istart = 0;
		if( iLength != 0 ){
			istart = Integer.parseInt(ldevStartat.getValue());
		}

		for( int i = 0 ; i < ldevNameList.size() ; i ++ ){
			String sStartat = "";
			String sChangeLDEVName = "";
			if( iLength != 0 ){
				sStartat = SJctrComUtility.toPaddingZeroString(istart, iLength);
				istart++;
			}

			sChangeLDEVName = ldevFixed.getValue() + sStartat;

			SJmoLdevNicknameInfo ldevName = ldevNameList.get(i);
			ldevName.setStrNickname(sChangeLDEVName);
		}

		return bRet;
	}

	/**
	 * オーナ画面からデータオブジェクトをセット
	 */
	@Override
	protected void makeDataObject(){
		String sLdevName = "";

		// COM_DISPSTATE is set to 0 whatever the transition, whereas the MPPKG and T10PI areas
		// store 2 outside transition 2.
		setVisible(0);
		SJctrChangeLDEVSettingDC changeLdevDC = (SJctrChangeLDEVSettingDC)getDataController();

		int iTransition = changeLdevDC.getTransition();
		// Transition 2 reads the CHANGE_LDEVID cache and any other value reads CHANGE_LDEVNAME, so
		// the matching cache must be filled before this runs.
		if( iTransition == 2 ){
			sLdevName = makeLDEVName_ALL();
		}else{
			sLdevName = makeLDEVName_LDEVName();
		}

		SJctrCreateLDEVsLDEVNameFixedDataModel ldevNameDataModel = (SJctrCreateLDEVsLDEVNameFixedDataModel)getDataModel("COM_FIX");
		ldevNameDataModel.setValue(sLdevName);

		//権限がない場合は変更不可にする
		if(!getDataController().getOwner().getAuthorizeContainer().getRoleResourceContainer().checkAuthority(92)){
			//チェックボックスを無効
			SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) getDataModel("COM_CHECKBOX");
			checkBox.setEnable(false);
			//修正名のコンボを無効
			ldevNameDataModel.setEnable(false);
			//開始位置のコンボを無効
			SJctrLDEVNameStartatDataModel ldevStartat = (SJctrLDEVNameStartatDataModel)getDataModel("COM_START");
			ldevStartat.setEnable(false);
		}
	}

	/**
	 * 初期選択LDEV名の作成(LDEV-ID Cache読み込みの場合)
	 */
	private String makeLDEVName_ALL(){
		String sLdevName = "";
		// Only the first cache element is used; an empty cache list makes get(0) throw
		// IndexOutOfBoundsException.
		List<?> changeLdevIdDataList = getDataController().getProxy().getCache("CHANGE_LDEVID");
		SJctrChangeLDEVIDData changeLdevIdData = (SJctrChangeLDEVIDData)changeLdevIdDataList.get(0);

		List<?> ldevDetailList = changeLdevIdData.getSelectLdevDetailList();
		//同一LDEV名の場合は、そのLDEV名を表示
		for( int i = 0 ; i < ldevDetailList.size() ; i ++ ){
			SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail)ldevDetailList.get(i);
			if( i == 0 ){
				sLdevName = ldevDetail.getStrLdevName();
			}
			if( ! sLdevName.equals(ldevDetail.getStrLdevName()) ){
				sLdevName = "";
				break;
			}
		}

		return sLdevName;
	}

	/**
	 * 初期選択LDEV名の作成(LDEV名 Cache読み込みの場合)
	 */
	private String makeLDEVName_LDEVName(){
		String sLdevName = "";
		List<?> changeLdevNameDataList = getDataController().getProxy().getCache("CHANGE_LDEVNAME");
		SJctrChangeLDEVNameData changeLdevNameData = (SJctrChangeLDEVNameData)changeLdevNameDataList.get(0);

		List<?> ldevNameList = changeLdevNameData.getLdevNameList();

		//同一LDEV名の場合は、そのLDEV名を表示
		for( int i = 0 ; i < ldevNameList.size() ; i ++ ){
			SJmoLdevNicknameInfo ldevName = (SJmoLdevNicknameInfo)ldevNameList.get(i);
			if( i == 0 ){
				sLdevName = ldevName.getStrNickname();
			}
			if( ! sLdevName.equals(ldevName.getStrNickname()) ){
				sLdevName = "";
				break;
			}
		}

		return sLdevName;
	}

}
