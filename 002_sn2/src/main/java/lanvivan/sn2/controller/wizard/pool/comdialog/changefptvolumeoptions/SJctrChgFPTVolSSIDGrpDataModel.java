/*
 * Builds the SSID part of the dialog: a checkbox and an SSID text field, both registered by the
 * constructor. makeDataObject shows the SSID in hexadecimal only when every cached input LDEV has
 * the same nonzero SSID. It sets the display state to 2 when SSID setting is off in the input or
 * SJctrControllerManager.isHM() is true. getIStartSsid turns the field text back into an int for
 * callers.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.changefptvolumeoptions;

import java.util.List;

import lanvivan.sn2.controller.SJctrControllerManager;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

/**
 * <BR>[機能説明]ＳＳＩＤグループＮｏ指定画面 MODELクラス(SJctrChgFPTVolSSIDGrop)
 * 　<BR>コンポーネントとmodelControllerのデータを連携する(入出力)
 * <BR>
 *
 */

public class SJctrChgFPTVolSSIDGrpDataModel extends SJctrSimpleDataModel
    implements SJctrCVSMacro {										// static コマンド共通定義


	/**
     * [SJctrChgFPTVolSSIDGrpDataModel] コンストラクタ
     */
	public SJctrChgFPTVolSSIDGrpDataModel() {
		initDataModel();
    }

	/**
     * [initDataModel 初期化(コンポーネントのデータモデルを構築
     */
    public void initDataModel() {
        addDataModel( "COM_CHECKBOX",    new SJctrCheckBoxDataModel() );
        addDataModel( "COM_SSID",  new SJctrChgFPTVolSSIDDataModel() );
    }
    
	// 表示類/状態のMODELデータ更新
	public void setVisible( Integer value ){
		SJctrDataObject dispstate = getManageData();
		dispstate.setData( "COM_DISPSTATE", value );
	}
	// チェックボックスの状態取得
	public boolean checkBoxSSID(){
	    SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel("COM_CHECKBOX");	
		return checkBox.isSelect();
	}
	
	// モデル初期化
@Override
	protected void makeDataObject() {										
		// SSIDフィールドに値を生成する
		int iSsid = 0;
		// [SSID]
		SJctrChgFPTVolSSIDDataModel textBox = 
			(SJctrChgFPTVolSSIDDataModel)getDataModel( "COM_SSID" );
		// setValue runs after this call, so the field ends up holding the text computed below.
		textBox.setSSID();
		
		//プロキシより取得
		List<?> changeLdevIdDataList = 
			(List<?>)getDataController().getProxy().getCache( SJctrChgFPTVolLDEVIDData.KEY_DD103_DIALOG_IN );
		SJctrChgFPTVolLDEVIDData changeLdevIdData = (SJctrChgFPTVolLDEVIDData)changeLdevIdDataList.get( 0 );
		
		// LDEV情報取得
		// 全LDEVのＳＳＩＤを比較し、同じ場合のみ表示する。
		List<?> ldevDetailList = changeLdevIdData.getInLdevList();
		
		for(int i = 0; i < ldevDetailList.size(); i++)
		{
			SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail)ldevDetailList.get( i );
			
			if(0 == i)
			{
				iSsid = ldevDetail.getISSID();
			}
			
			// A shared SSID of 0 shows as blank, the same as mixed SSIDs, because 0 is also the
			// mismatch marker.
			if(iSsid != ldevDetail.getISSID())
			{
				// ＳＳＩＤ指定が複数存在する場合は空白表示
				iSsid = 0;
				break;
			}
		}
		String strSsid = "";
		if(0 != iSsid){
			strSsid = SJctrComUtility.toHexString( iSsid, 4, true );
		}
		textBox.setValue( strSsid );
        // This runs after the value is set, so the SSID text is filled even when the display state
        // changes.
        if ( !changeLdevIdData.isBSetSsid() ||  SJctrControllerManager.isHM())
        {
            setVisible( 2 );
        }
	}
	
	/**
	 * <BR>[機能説明]ＳＳＩＤフィールドの値を取得する
	 * <BR>
     * @return ＳＳＩＤフィールドの値
	 */
	public String getStrStartSsid()
	{

		
		SJctrChgFPTVolSSIDDataModel textBox = 
			(SJctrChgFPTVolSSIDDataModel)getDataModel( "COM_SSID" );		// [SSID]フィールド
		//SSIDフィールドの値取得
		String strStartSsid = textBox.getValue();
		return strStartSsid;
	}
    
    /**
     * <BR>[機能説明]チェックボックスが選択されている場合の開始SSID値を戻す
     * <BR>選択されていない場合は4を戻す
     * <BR>コンポーネントの値から直接取得する
     * @return 開始SSID値
     */
    public int getIStartSsid(){
        // 4 is returned whenever the checkbox is clear, whatever the field text is.
        int inSsid = 4;// 未選択時の返り値
        
        boolean bChkSSID = this.checkBoxSSID();
        if ( bChkSSID ) {
            // The field is read as hexadecimal, so "1A2B" gives 6699; empty or non-hex text throws
            // NumberFormatException.
            inSsid = Integer.parseInt( this.getStrStartSsid(), 16 );
        }
        return inSsid;
    } 
	
	
};
