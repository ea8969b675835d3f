/*
 * Drives the T10PI radio area of the change-LDEV-settings dialog, which holds a checkbox and a
 * T10PI radio model registered in the constructor. Only for transition 2 does makeDataObject set
 * COM_DISPSTATE to 0 and load the selected LDEV details from the CHANGE_LDEVID cache into the
 * radio model. Other transitions store 2 instead and leave both models as constructed.
 */
package lanvivan.sn2.controller.wizard.cvs.comdialog.changeldevsetting;

import java.util.List;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrT10PIRadioDataModel;

public class SJctrChangeLDEVSettingT10PIRadioDataModel extends
		SJctrSimpleDataModel implements SJctrCVSMacro {


	/**
	 * コントロールの初期化
	 */
    public SJctrChangeLDEVSettingT10PIRadioDataModel() {
        super();
        initDataModel();
    }

    /**
     * 必要なデータモデルの生成・登録
     */
    public void initDataModel(){
        addDataModel("COM_CHECKBOX", new SJctrCheckBoxDataModel());
        addDataModel("COM_T10PI", new SJctrT10PIRadioDataModel());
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
    public boolean checkBox(){
    	SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) getDataModel("COM_CHECKBOX");
		return checkBox.isSelect();
    }

    /**
     * T10PI選択データモデルのゲット
     */
    public SJctrT10PIRadioDataModel getT10PIDataModel(){
    	SJctrT10PIRadioDataModel rtn = (SJctrT10PIRadioDataModel)getDataModel("COM_T10PI");
    	return rtn;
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

            setT10PIData();
        }else{
            setVisible(2);
        }
    }

    /**
     * LDEV-IDキャッシュからデータをセット
     */
    private void setT10PIData(){
    	SJctrChangeLDEVSettingDC changeLdevDC = (SJctrChangeLDEVSettingDC)getDataController();

        // Only the first element of the cache list is read; an empty list throws
        // IndexOutOfBoundsException.
        List<?> changeLDEVIDDataList = changeLdevDC.getCache("CHANGE_LDEVID");
        SJctrChangeLDEVIDData changeLDEVIDData = (SJctrChangeLDEVIDData)changeLDEVIDDataList.get(0);

        List<?> ldevDetailList = changeLDEVIDData.getSelectLdevDetailList();

    	SJctrT10PIRadioDataModel t10pi = getT10PIDataModel();

    	// refData receives the raw detail list and returns an attribute value. A result of 0
    	// disables only the checkbox; this code leaves the enable state of the radio model
    	// untouched.
    	int iAttri = t10pi.refData((List) ldevDetailList);

    	// 属性が0の場合は変更不可
    	if(iAttri == 0){
        	SJctrCheckBoxDataModel chk = (SJctrCheckBoxDataModel) getDataModel("COM_CHECKBOX");
        	// チェックボックスを無効
        	chk.setEnable(false);
    	}
    }

}
