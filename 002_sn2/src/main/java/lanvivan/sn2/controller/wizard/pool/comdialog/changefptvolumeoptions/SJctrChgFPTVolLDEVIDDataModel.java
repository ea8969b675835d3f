/*
 * Builds the LDEV ID part of the dialog on top of SJctrLDEVIDDataModel: a checkbox plus node, CU,
 * LDEV and interval fields. makeDataObject reads the cached dialog input and fixes the node field.
 * It then either blanks and disables everything when the resource group ID is -1, or calls
 * setLDEVID with the first SSID summary. setLDEVID lets the parent fill the range, preselects the
 * CU and LDEV when there is only one volume, and calls the parent's clear routine when the volumes
 * disagree. Callers read the chosen start ID and interval back through getStartLDEVId and
 * getLDEVInterval.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.changefptvolumeoptions;

import java.util.List;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrLDEVIDDataModel;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoSsidSummary;

/**
 * [SJctrChgFPTVolLDEVIDDataModel] 各種設定のLDEV ID のデータモデル
 *  
 *  (1)【概要】
 *		 各種設定のLDEV ID のデータモデルクラス
 *
 *
 *
 */
public class SJctrChgFPTVolLDEVIDDataModel extends SJctrLDEVIDDataModel 
implements SJctrCVSMacro {

	//---------------------------------------------------------------------------
	// 初期化
	//---------------------------------------------------------------------------

	/**
	 *  データモデルの初期化
	 */
	
	@Override
	public void initDataModel() {
		
	    // The checkbox is registered before the parent's initialization runs; checkBoxLDEVID and
	    // NonEditData look it up by this key.
	    addDataModel( "COM_CHECKBOX", new SJctrCheckBoxDataModel() );
	    
	    super.initDataModel();
	}

	// 表示類/状態のMODELデータ更新
	public void setVisible( Integer value ){
		SJctrDataObject dispstate = getManageData();
		dispstate.setData( "COM_DISPSTATE", value );
	}
	// チェックボックスの状態取得
	public boolean checkBoxLDEVID(){
	    SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel("COM_CHECKBOX");	
		return checkBox.isSelect();
	}
	// モデル初期化
	@Override
	protected void makeDataObject()
	{
		// The display state is reset to 0 on every rebuild, and NonEditData may raise it to 3
		// afterwards.
		setVisible( 0 );
		
		//プロキシより取得
		List<?> LDEVIDDataList = (List<?>)getDataController().getProxy().getCache( SJctrChgFPTVolLDEVIDData.KEY_DD103_DIALOG_IN);
		// Assumes the cache holds a non-empty list whose first element is the dialog input;
		// otherwise the get or the cast throws.
		SJctrChgFPTVolLDEVIDData changeLDEVID = (SJctrChgFPTVolLDEVIDData)LDEVIDDataList.get( 0 );
		
		// SSID選択リスト取得
		List<?> ssidSummaryList = changeLDEVID.getSelectSsidSummaryList();
		SJmoSsidSummary ssidSummary = (SJmoSsidSummary)ssidSummaryList.get( 0 );
		
		// データモデル取得　[LDKC]
	    SJctrTextBoxDataModel ldkc = (SJctrTextBoxDataModel)getDataModel( "COM_NODE" );
	    // This is set before the resource group check, so the node field is fixed in both
	    // branches.
	    ldkc.setFixed( true );
		if( changeLDEVID.getIRsgID() == -1 ){				//リソースグループIDが無い場合
			// Returning here skips setLDEVID, so no range or selection is computed in this case.
			NonEditData();		// 編集不可な状態にする
			return;
		}
		
		setLDEVID( ssidSummary );						// LDEVID設定

	}
	// 全コンポーネントを編集不可にする
	protected void NonEditData()
	{
		// [チェックボックス] 修正不可
		SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel("COM_CHECKBOX");	
		checkBox.setEnable(false);
		
		// [LDKC] 空にする
		SJctrTextBoxDataModel ldkc = (SJctrTextBoxDataModel)getDataModel( "COM_NODE" );
		ldkc.setValue( "" );
		
		// [CU]　全て無し
		SJctrComboBoxDataModel cu = (SJctrComboBoxDataModel)getDataModel( "COM_CU" );
		cu.removeAllItems();
		cu.addItem( "" );
		// [LDEV]
		SJctrComboBoxDataModel ldev = (SJctrComboBoxDataModel)getDataModel( "COM_LDEV" );
		ldev.removeAllItems();
		ldev.addItem( "" );
		// [INTV]
		SJctrComboBoxDataModel intv = (SJctrComboBoxDataModel)getDataModel( "COM_INTV" );
		intv.removeAllItems();
		intv.addItem( "" );
			
		// [コンポーネントが編集不可] COM_DISPSTATE = 編集不可 (NonEdit)
		SJctrDataObject dispstate = getManageData();
		dispstate.setData( "COM_DISPSTATE", 3 );
	}
	// 事前配置情報設定(LDEV ID範囲)
	@Override
	public void setLDEVID( SJmoSsidSummary ssid )
	{
		super.setLDEVID(ssid);	//親クラスの表示メソッドを呼び出す
		
		//プロキシより取得
		//前画面からのデータ(LDEV IDリスト)を設定
		SJctrChgFPTVolSettingDC changeLdevDC = (SJctrChgFPTVolSettingDC)
										getDataController();	//各種設定共通のモデルコントローラ
		// Unlike makeDataObject, this method reaches the cache through the controller cast to
		// SJctrChgFPTVolSettingDC, so the controller must be of that type.
		List<?> changeLDEVIDDataList = (List<?>)changeLdevDC.getCache( SJctrChgFPTVolLDEVIDData.KEY_DD103_DIALOG_IN );
		SJctrChgFPTVolLDEVIDData changeLDEVIDData = (SJctrChgFPTVolLDEVIDData)changeLDEVIDDataList.get( 0 );
		
		// LDEV情報取得
		List<?> ldevDetailList = changeLDEVIDData.getInLdevList();
		//LDEVが1件の場合はそのCU/LDEVを選択状態にする
		if( ldevDetailList.size() == 1 )
		{
			SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail)ldevDetailList.get( 0 );
			
			SJctrComboBoxDataModel cu = (SJctrComboBoxDataModel)getDataModel("COM_CU");
			SJctrComboBoxDataModel ldev = (SJctrComboBoxDataModel)getDataModel("COM_LDEV");
			
			cu.setSelection(Short.toString(ldevDetail.getSCu()));
			ldev.setSelection(Short.toString(ldevDetail.getSLdev()));
		}
		
		
		int iStartCu = 0;
		int iStartLdev = 0;
		// Tracks whether every volume shares entry 0's CU and LDEV, setting each to -1 once a
		// mismatch appears. For example, (CU 1, LDEV 5) and (CU 1, LDEV 6) end with CU 1 and LDEV
		// -1. The loop stops early only when both values are -1.
		for(int i = 0; i < ldevDetailList.size(); i++)
		{
			SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail)ldevDetailList.get( i );
			
			if(0 == i)
			{
				iStartCu   = ldevDetail.getSCu();
				iStartLdev = ldevDetail.getSLdev();
			}
			else
			{
				if(iStartCu != ldevDetail.getSCu())
				{
					iStartCu = -1;
				}
				//LDEV部分の比較
				if(iStartLdev != ldevDetail.getSLdev())
				{
					iStartLdev = -1;
				}
			}
			if(iStartCu == -1 && iStartLdev == -1)
			{
				break;
			}
		}
		//複数のボリュームでCUまたはLDEVが異なる場合は選択をクリアする
		if(iStartCu == -1 || iStartLdev == -1)
		{
			// An empty or single-entry list never reaches this call; for each part, the surviving
			// common value or -1 is passed along.
			super.setLDEVID_Clear(ssid,iStartCu,iStartLdev);
		}
	}
	
   /**
	* <BR>[機能説明]開始LDEVID情報を取得
	*
	* @return 開始LDKC番号:開始CU番号:開始LDEV番号
	* </PRE>
	*/
	public SJmoLdevIndex getStartLDEVId()
	{	
		//ＬＤＥＶＩＤの値を取得しidxに設定
		SJctrTextBoxDataModel NODE = (SJctrTextBoxDataModel)getDataModel( "COM_NODE" );
        SJctrComboBoxDataModel CU = (SJctrComboBoxDataModel)getDataModel( "COM_CU" );
        SJctrComboBoxDataModel LDEV = (SJctrComboBoxDataModel)getDataModel( "COM_LDEV" );
        
		// The node text and both selections must parse as decimal shorts, or Short.valueOf throws
		// NumberFormatException; this includes the empty items that NonEditData leaves.
		short sLdkc = Short.valueOf(NODE.getValue());
		short sCu = Short.valueOf(CU.getSelection());
		short sLdev = Short.valueOf(LDEV.getSelection());
		
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		ldevIndex.setLdevIndex(sLdkc,sCu,sLdev);
		return ldevIndex;
	}
	
   /**
	* <BR>[機能説明]LDEVIDインターバルを取得
	*
	* @return インターバル
	* </PRE>
	*/
	public Short getLDEVInterval()
	{
	    // データモデル取得　[INTV]
	    SJctrComboBoxDataModel intv = (SJctrComboBoxDataModel)getDataModel( "COM_INTV" );
	    // インターバル
	    short sInterval = Short.valueOf(intv.getSelection());
		return sInterval;
	}

}
