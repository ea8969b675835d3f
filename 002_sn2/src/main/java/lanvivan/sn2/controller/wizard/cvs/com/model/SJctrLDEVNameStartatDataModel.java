package lanvivan.sn2.controller.wizard.cvs.com.model;

import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSCheck;

/**
 * <pre>
 * 処理内容				LDEVNAMEのSTART ATに関する処理。
 * </pre>
 */

public class SJctrLDEVNameStartatDataModel extends SJctrTextBoxDataModel
{
	
	/**
	 * ＬＤＥＶＮａｍｅの入力項目（　ＳｔａｒｔＡｔの数値　、　ＬＤＥＶＮａｍｅの桁数　）のチェック
	 * 
	 * @param iSize 全LDEV数
	 * @return true:成功、false：失敗
	 */
	public boolean checkLDEVNameNumber( int iSize )
	{
		boolean bRet = true;
		
		//表示されているＳＴＡＲＴＡＴの数字を取得。
		String sStartatString = this.getValue();
		
		// Uses the current text as shown, with no trimming here.
		bRet = SJctrCVSCheck.checkLdevNameNumber( sStartatString, iSize );
		
		return bRet;
	}
	
	
}
