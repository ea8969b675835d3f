/*
 * Radio button model choosing whether a new pool uses the Open or mainframe system type.
 * sysTypeRadioButtonDisp adds both choices, selects Open and disables both. It then enables
 * choices from the pool type shown in the combo, the license flags and whether candidate pool
 * volumes exist. Any other combination is logged and shown as error dialog 107007. initGuidance
 * must be called first, because the combo text is compared with guidance strings read through the
 * stored utility.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

public class SJctrCreatePoolsSystemType extends SJctrRadioButtonGroupDataModel
{
	 private SJctrComUtility comUtil = null;
	//-----------------------------------------------------------------------------------------
	 public void initGuidance(SJctrComUtility  util)
	 {
		 this.comUtil =util;
	 }
	//-----------------------------------------------------------------------------------------
//	 			概要：システム種別（Open/MF）ラジオボタンの選択・有効状態を設定する
//	 			引数：bOpenPoolVolCand      <I> Open系プールVOL候補があるか
//	               bMainframePoolVolCand <I> MF系プールVOL候補があるか
//	               bDpLisence            <I> DPのライセンスがあるか
//	               bMfDpLisence          <I> MF DPのライセンスがあるか
//	               bTiLisence            <I> TIのライセンスがあるか
//	               strSelPoolTypeCombo   <I> 選択中のプール種別
//     返値: 無し
//-----------------------------------------------------------------------------------------
	 public void sysTypeRadioButtonDisp (boolean bOpenPoolVolCand, boolean bMainframePoolVolCand,
			 							boolean bDpLisence,boolean bMfDpLisence,boolean bTiLisence,String strSelPoolTypeCombo){		 	 		

		 super.add("COM_OPEN");
		 super.add("COM_MF");
		 this.setSelect("COM_OPEN");
		 
		 this.setEnable("COM_OPEN",false);
		 this.setEnable("COM_MF",false);
		 // THP case: Open stays selected when bDpLisence and Open candidates both hold, and
		 // mainframe is also enabled only if its license and candidates hold. For example, a DP
		 // license with Open candidates but no mainframe license leaves only Open enabled.
		 if(strSelPoolTypeCombo.equals( this.comUtil.getGuidance("THP"))){   //Choice Pool TypeのSelectがDPの場合
			if( bDpLisence && bOpenPoolVolCand ){
			    this.setEnable("COM_OPEN",true);
			    if (bMfDpLisence && bMainframePoolVolCand ){
			        this.setEnable("COM_MF",true);
			    }
			}else if(bMfDpLisence && bMainframePoolVolCand){
				this.setSelect("COM_MF");
			    this.setEnable("COM_MF",true);
			}else{
	                		SJctrLogUty.warn(this.getClass().getSimpleName(), "sysTypeRadioButtonDisp", "poolTypeCombo or DP PoolVolCandError.");
	 		        		SJctrPoolUtility.SJctrErrorDialog(107007);                    
			}
		 }else if(strSelPoolTypeCombo.equals( this.comUtil.getGuidance("DYNAMIC_SNAPSHOT"))){   //Choice Pool TypeのSelectがTIの場合
		 	// The DYNAMIC_SNAPSHOT type can enable only Open; mainframe stays disabled whatever
		 	// its flags are.
		 	if( bTiLisence && bOpenPoolVolCand ){
		 	    this.setEnable("COM_OPEN",true);
		     }else{
		 	    SJctrLogUty.warn(this.getClass().getSimpleName(), "sysTypeRadioButtonDisp", "poolTypeCombo or TI PoolVolCand Error.");
		 	    SJctrPoolUtility.SJctrErrorDialog(107007);                    
		     }
		 }else{
             		SJctrLogUty.warn(this.getClass().getSimpleName(), "sysTypeRadioButtonDisp", "poolTypeCombo Error.");
 		        	SJctrPoolUtility.SJctrErrorDialog(107007);                    
		 }
	 }
}
