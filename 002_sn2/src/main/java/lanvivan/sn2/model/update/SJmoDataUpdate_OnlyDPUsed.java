/*
 * Runs the inherited update and turns one specific business error from it into success. An
 * SJmoException whose function, module and message IDs equal the three constants below is logged,
 * and update returns true. Every other SJmoException is logged and rethrown.
 */
package lanvivan.sn2.model.update;

import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**************************************************************************
 * 機能概要       ：DPプール使用の情報のみ取得するためのクラス
 * 機能説明       ：SN2からDPVOLを使用していない場合、本クラスのサブクラスにて処理を行う
 * 注意事項       ：なし
 * 備考           ：なし
 **************************************************************************/
public abstract class SJmoDataUpdate_OnlyDPUsed extends SJmoDataUpdate {

	
	/**
	 * Together these three codes identify the single error that update ignores; all three must
	 * match.
	 */
	static final String strFunc = "030";
	static final String strPart = "05";
	static final String strCode = "58573";
	
	/***************************************************************************
	 * 関数名       ：update
	 * 機能概要     ：モデルデータを取り込みます.
	 *                リモートマネージャーメソッドの告示結果が
	 *                仕様を満たさなかった場合、
	 *                業務例外が上がります
	 * 注意事項     ：なし
	 * 備考         ：なし
	 * @param      ：dataMgr SJmoModelDataMgr  モデルデータ管理マネージャ
	 * @return     ：boolean true  正常終了
	 *                       false 異常終了
	 * @see
	 **************************************************************************/
	@Override
	public boolean update(SJmoModelDataMgr dataMgr) throws SJmoException {
		
		boolean bRet = false;
		
		try{
			SJmoUtility.putLogDetail("SJmoDataUpdate_OnlyDPUsed", "update", "Update start");
			
			/*スーパークラス呼び出し*/
			bRet = super.update(dataMgr);
			
		} catch(SJmoException mdExp){
			
			if((strFunc.equals(mdExp.getMsg().getFunctionID())
					&& strPart.equals(mdExp.getMsg().getModuleID())
					&& strCode.equals(mdExp.getMsg().getMsgID()))){
				
				// The logged code is the function ID, the module ID, a dash, then the message ID,
				// for example 03005-58573.
				String strLog = mdExp.getMsg().getFunctionID()
				+ mdExp.getMsg().getModuleID() + "-"
				+ mdExp.getMsg().getMsgID();
				
				/*業務エラーの場合はエラー無視*/
				SJmoUtility.putLogDetail("SJmoDataUpdate_OnlyDPUsed", "update", "renew function skip Code=" + strLog);
				// The skipped error counts as a successful update.
				bRet = true;
				
			} else {
				
				SJmoUtility.putLogDetail("SJmoDataUpdate_OnlyDPUsed", "update", "Exception occured");
				throw mdExp;
			}
		}
		return bRet;
	}
}
