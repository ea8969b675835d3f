/*
 * Drives the MPPKG selection area of the change-LDEV-settings dialog, which holds a checkbox and
 * an MPPKG combo model registered in the constructor. makeDataObject fills the area only for
 * transition 2. It loads the CHANGE_LDEVID cache, fills the combo from the selected DKC info and
 * preselects an entry from the selected LDEVs' current MP blade IDs. It disables both controls
 * when authority 41 is missing. For any other transition it only stores 2 as COM_DISPSTATE.
 */
package lanvivan.sn2.controller.wizard.cvs.comdialog.changeldevsetting;

import java.util.List;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrMPPKGDataModel;

/**
 * LDEV属性情報変更用 MPPKG選択エリア用コントロール
 */
public class SJctrChangeLDEVSettingMPPKGDataModel extends SJctrSimpleDataModel implements SJctrCVSMacro{

	/**
	 * コントロールの初期化
	 */
    public SJctrChangeLDEVSettingMPPKGDataModel() {
        super();
        initDataModel();
    }

    /**
     * 必要なデータモデルの生成・登録
     */
    public void initDataModel(){
        addDataModel("COM_CHECKBOX", new SJctrCheckBoxDataModel());
        addDataModel("COM_MPPKG", new SJctrMPPKGDataModel());
    }

    /**
     * 画面・非画面 表示状態の設定
     */
    public void setVisible(Integer value){
		SJctrDataObject dispstate = getManageData();
		dispstate.setData("COM_DISPSTATE", value);
    }

    /**
     * チェックボックス: チェック状態の判定
     */
    public boolean checkBoxMPPKG(){
    	SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) getDataModel("COM_CHECKBOX");
		return checkBox.isSelect();
    }

    /**
     * MPPKG選択コンボデータモデルのゲット
     */
    public SJctrMPPKGDataModel getMPPKGDataModel(){
    	SJctrMPPKGDataModel mppkg = (SJctrMPPKGDataModel)getDataModel("COM_MPPKG");
    	return mppkg;
    }

    /**
     * オーナ画面からデータオブジェクトをセット
     */
    @Override
	protected void makeDataObject(){
        SJctrChangeLDEVSettingDC changeLdevDC = (SJctrChangeLDEVSettingDC)getDataController();
        int iTransition = changeLdevDC.getTransition();
        if( iTransition == 2 ){
            setVisible(0);

            setMPPKGData();
        }else{
            setVisible(2);
        }
    }

    /**
     * LDEV-IDキャッシュからデータをセット
     */
    private void setMPPKGData(){
        SJctrChangeLDEVSettingDC changeLdevDC = (SJctrChangeLDEVSettingDC)getDataController();

        // Only the first cache element is read; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        List<?> changeLDEVIDDataList = changeLdevDC.getCache("CHANGE_LDEVID");
        SJctrChangeLDEVIDData changeLDEVIDData = (SJctrChangeLDEVIDData)changeLDEVIDDataList.get(0);

        List<?> allDKCInfoList = changeLDEVIDData.getSelectAllDKCInfoList();
        List<?> ldevDetailList = changeLDEVIDData.getSelectLdevDetailList();

    	SJctrMPPKGDataModel mppkg = getMPPKGDataModel();
    	// The combo must be filled before setMPPKGInitialDisp runs, since that method selects and
    	// removes items by their text.
    	mppkg.refDataChangeLDEV(allDKCInfoList);

    	setMPPKGInitialDisp(ldevDetailList);

		//権限がない場合は変更不可にする
    	if(!getDataController().getOwner().getAuthorizeContainer().getRoleResourceContainer().checkAuthority(41)){
    		//チェックボックスを無効
    		SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) getDataModel("COM_CHECKBOX");
    		checkBox.setEnable(false);
    		//MPPKGコンボを無効
    		mppkg.setEnable(false);
    	}
    }

    /**
     * MPPKG選択の初期表示設定
     */
    private void setMPPKGInitialDisp(List<?> ldevDetailList){
    	// Both IDs start at 0, so an empty LDEV list falls through to removing Space and selecting
    	// "0".
    	byte byMPBladeID = 0;
    	byte byMPBladeID2 = 0;
    	boolean bSpace = false;
    	SJctrMPPKGDataModel mppkg = getMPPKGDataModel();

    	for( int i = 0 ; i < ldevDetailList.size() ; i ++ ){
    		SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail)ldevDetailList.get(i);

    		if( i == 0 ){
    			byMPBladeID = ldevDetail.getByCurrentMPBladeID();
    		}

			byMPBladeID2 = ldevDetail.getByCurrentMPBladeID();
    		//MPBladeIDが異なる場合、「Space」を選択
    		if( byMPBladeID != byMPBladeID2 ){
    			mppkg.setSelection("Space");
    			bSpace = true;
    			return;
    		}
    	}

    	//すべてのLDEVのBLADE-IDが一致した場合
    	if( ! bSpace ){
    		// Reached only when all IDs agree: -1 selects AUTO and any other value selects its
    		// decimal text, so IDs 3, 3 select "3".
    		mppkg.removeItem("Space");

    		if( byMPBladeID == -1 ){
    			mppkg.setSelection("AUTO");
    		}else{
    			mppkg.setSelection(byMPBladeID + "");
    		}
    	}
    }

}
