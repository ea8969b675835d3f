/*
 * Builds the LDEV name part of the dialog: a checkbox, a fixed-text field and a Start At number
 * field. makeDataObject fills the fixed field with the name that all input LDEVs share, or an
 * empty string if they differ. It disables all three fields when authority check 92 fails.
 * margeLdevName later writes the entered name into each entry of a volume list that the caller
 * supplies.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.changefptvolumeoptions;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrLDEVNameDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrLDEVNameStartatDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsLDEVNameFixedDataModel;

/**
 * [SJctrChgFPTVolLDEVNameDataModel] 各種設定のLDEV名(詳細)入力する部品のデータモデルクラス
 *  
 *  (1)【概要】
 *		 データクラス
 *
 *
 */
public class SJctrChgFPTVolLDEVNameDataModel extends SJctrLDEVNameDataModel 
implements SJctrCVSMacro{

	public SJctrChgFPTVolLDEVNameDataModel()
	{
		super(null);				//親クラスのコンストラクタを呼び出す
	}
	 
	@Override
	public void initDataModel() {
	    // Does not call the parent's initDataModel, so only these three keys are registered here.
	    addDataModel( "COM_CHECKBOX",    new SJctrCheckBoxDataModel() );
	    // LDEV名(共通フィールド)
	    addDataModel( "COM_FIX",    new SJctrCreateLDEVsLDEVNameFixedDataModel() );
	    // LDEV名(自動採番フィールド)
	    addDataModel( "COM_START",  new SJctrLDEVNameStartatDataModel() );
	    
	    
	}
	// 表示類/状態のMODELデータ更新
	public void setVisible( Integer value ){
		SJctrDataObject dispstate = getManageData();
		dispstate.setData( "COM_DISPSTATE", value );
	}
	// チェックボックスの状態取得
	public boolean checkBoxLdevName(){
	    SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel("COM_CHECKBOX");	
		return checkBox.isSelect();
	}
	// 入力されたLDEV名をボリュームリストに設定する
	public boolean margeLdevName(List<SJctrLDEVDetail> newLdevDetailList)
	{
		boolean bRet = true;
		// LDEV名は"Fixed/StartAt"に入力された値
		
		// [Fixed]フィールド
		SJctrCreateLDEVsLDEVNameFixedDataModel ldevFixed = (SJctrCreateLDEVsLDEVNameFixedDataModel)getDataModel( "COM_FIX" );
		// [Start At]フィールド
		SJctrLDEVNameStartatDataModel ldevStartat = (SJctrLDEVNameStartatDataModel)getDataModel( "COM_START" );
		// "Start At"に入力された文字列桁数, 最初に入力された"Start At"の値
		int iLength = ldevStartat.getValue().length();
		int istart  = 0;

		// An empty Start At means no counter: istart stays 0 and each name is the fixed text
		// alone. Otherwise the text must be decimal digits, or parseInt throws.
		if(iLength != 0)
		{
			// "Start At"の値(数値)
			istart = Integer.parseInt(ldevStartat.getValue());
		}
				
		for(int i=0; i< newLdevDetailList.size(); i++)
		{
			String sStartat = "";
			String sChangeLDEVName = "";
			if(iLength != 0)
			{
				// The width is the typed length, so leading zeros are kept as entered. With Fixed
				// "VOL" and Start At "007", the counter runs 7, 8, 9 for three entries, each
				// passed with width 3.
				sStartat = SJctrComUtility.toPaddingZeroString( istart, iLength );
				istart++;
			}
			//新しく入力したLDEV名
			sChangeLDEVName = ldevFixed.getValue() + sStartat;
			//新しいボリュームリストにLDEV名をセットする
			SJctrLDEVDetail ldevDetail = newLdevDetailList.get( i );
			// Entries are updated in place in the caller's list, and the method returns true in
			// every case.
			ldevDetail.setStrLdevName(sChangeLDEVName);
		}
		return bRet;
	}
	// モデル初期化
	@Override						//オーバライド
	protected void makeDataObject()
	{
		String sLdevName = "";
		setVisible( 0 );
		
		sLdevName = makeLDEVName_ALL();
		
		//[FIX]フィールドの値を変更
		SJctrCreateLDEVsLDEVNameFixedDataModel ldevNameDataModel = 
			(SJctrCreateLDEVsLDEVNameFixedDataModel)getDataModel( "COM_FIX" );
		ldevNameDataModel.setValue( sLdevName );
		
		//権限が無い場合は編集不可にする
		if(! getDataController().getOwner().getAuthorizeContainer().getRoleResourceContainer().checkAuthority(92) )
		{
			// Without the authority, the prefilled name stays visible but none of the three fields
			// can be edited.
			SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel( "COM_CHECKBOX" );
			checkBox.setEnable( false );
			ldevNameDataModel.setEnable( false );
			SJctrLDEVNameStartatDataModel ldevStartat = (SJctrLDEVNameStartatDataModel)getDataModel( "COM_START" );
			ldevStartat.setEnable( false );
		}
	}
	// 全LDEVのLDEV名が同じ場合はその名前を、異なる場合は空文字を返す
	private String makeLDEVName_ALL()
	{
		String sLdevName = "";
		
		//プロキシより取得
		List<?> changeLdevIdDataList = 
			(List<?>)getDataController().getProxy().getCache( SJctrChgFPTVolLDEVIDData.KEY_DD103_DIALOG_IN );
		SJctrChgFPTVolLDEVIDData changeLdevIdData = (SJctrChgFPTVolLDEVIDData)changeLdevIdDataList.get( 0 );
		
		// LDEV情報取得
		List<?> ldevDetailList = changeLdevIdData.getInLdevList();
		for(int i = 0; i < ldevDetailList.size(); i++)
		{
			SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail)ldevDetailList.get( i );
			
			
			if(0 == i)
			{
				sLdevName = ldevDetail.getStrLdevName();
			}
			// Entry 0 sets the reference name and is then compared with itself. The first mismatch
			// clears the result and stops the loop, and an empty list also yields an empty string.
			if(! sLdevName.equals(ldevDetail.getStrLdevName()))
			{
				sLdevName = "";
				break;
			}
		}
		return sLdevName;
	}
}
