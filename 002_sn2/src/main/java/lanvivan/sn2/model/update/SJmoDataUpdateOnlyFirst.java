package lanvivan.sn2.model.update;

import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**************************************************************************
 * 機能概要	：初回のみリモートマネージャメソッドを告示するクラスです
 * 機能説明	：本クラスのイベント処理では,初回のみリモートマネージャメソッド
 *          	を告示することで、モデルデータを更新します
 * 注意事項	：なし 
 * 備考		：なし
 **************************************************************************/
public abstract class SJmoDataUpdateOnlyFirst extends SJmoDataUpdate {
	
	
	/***************************************************************************
	 * 関数名       ：SJmoDataUpdateOnlyFirst
	 * 機能概要     ：コンストラクタ
	 * 注意事項     ：なし
	 * 備考         ：なし
	 * @param      ：なし
	 * @see
	 **************************************************************************/
	public SJmoDataUpdateOnlyFirst(){
		//エージェントのセット
		SJdsSupplierMgr supMgr = SJdsSupplierMgr.getSupplierMgr();
		// The agent is taken once when the object is constructed.
		m_supAgnt = supMgr.getAgent();
	}
	
	/***************************************************************************
	 * 関数名       ：isEnable
	 * 機能概要     ：初回の告示かどうかを判別します。
	 * 注意事項     ：なし
	 * 備考         ：なし
	 * @param      ：SJmoModelDataMgr:モデルデータMGR
	 * @return	   ：  boolean型 true：既に告示済み
	 *                        false：未告示
	 * @see
	 **************************************************************************/
	protected abstract boolean isEnable(SJmoModelDataMgr dataMgr);
	
	/***************************************************************************
	 * 関数名       ：update
	 * 機能概要     ：モデルデータ更新処理（初回のみ）
	 * 注意事項     ：なし
	 * 備考         ：なし
	 * @param      ：SJmoModelDataMgr:モデルデータ管理用MGRクラス
	 * @return     ：boolean型 true:モデルデータ更新成功
	 *                         false:モデルデータ更新失敗   
	 * @throws SJmoException  
	 * @see
	 **************************************************************************/
	@Override
	public boolean update(SJmoModelDataMgr dataMgr) throws SJmoException {
		
		boolean bRet = true;
		Object objRmi = null;
		
		if(null != dataMgr){
			
			// isEnable true means already issued; then nothing is fetched and true is returned.
			if(!isEnable(dataMgr)){
				try{
					/** Rmiオブジェクト取得 **/
					objRmi = getRmiData();
					/** リターンチェック **/
					if(null != objRmi){
				
						/** 告示結果を基にモデルデータに反映 **/
						bRet = setModelData(dataMgr, objRmi);
					}else{
						m_strLog = "update:getRmiData return is null";
						putLog(m_strLog);
						// A null remote result returns false and leaves model data unchanged.
						bRet = false;
					}
					
				}catch(SJmoException moExp){
					throw moExp;
				}	
			}
		}else{
			m_strLog = "update:dataMgr is null";
			putLog(m_strLog);
			bRet = false;
		}
		return bRet;
	}
}
