package lanvivan.sn2.modelrc.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;

/********************************************************************************
 * Title       : SJmoRscUtil.java
 * Description :  コンフィグの上げ下げが出来た時に使うＲＳクラス
 *******************************************************************************/
public class SJmoRscUtil implements Serializable {
	
	/**
	 * Base class whose hooks do nothing; subclasses override the ones their resource needs.
	 */
	public SJmoRscUtil() {
	}
	
	/**
	 * モデルデータ設定(抽象)
	 * @param lsModelData モデルデータ
	 */
	public void setModelData( List lsModelData){

	}
	/**
	 * 予約データ設定(抽象)
	 * @param lsRsvData 予約データ
	 */
	public void setRsvData( List lsRsvData){

	}
	
	/**
	 * 予約データ削除(抽象)
	 * @param lsRsvData 予約データ
	 */
	public void delRsvData( List lsRsvData){
		
	}
	/**
	 * 予約データクリア
	 *
	 */
	public void clearRsvData(){
		
	}
	
	/**
	 * 予約データ取得(抽象)
	 * @param なし
	 */
	public List getRsvData(){
		// Returns a new empty list, never null, so callers can iterate without a check.
		List lstist = new ArrayList();
		return lstist;
	}
	/**
	 * 差分のデータ設定
	 * @param lsDiffData 差分データ
	 */
	public void setDiffData(List lsDiffData ){
		
	}

	/**
	 * モデルデータ取得(抽象)
	 * @param なし
	 * @return モデルデータ
	 */
	protected List getModelData(){

		// Base returns null, which renewModelData treats as nothing to copy.
		return null;
	}

	/**
	 * 必要なコネクタメソッド(抽象）
	 *	
	 * @param なし
	 * 
	 * @return List<IF>
	 */
	public List getNeccessityCls(){
		// No connectors are needed by default; subclasses return their own fetch directives.
		List lsGetDirect = new ArrayList();
		return lsGetDirect;
	}
	
	//取得の場合のアクセス時のセッションタイムベースのモデルデータ
	/**
	 * モデルの更新（取得向け）
	 * @param rscUtil　更新元のクラス
	 * @exception SJmoException
	 */
	public void renewModelData(SJmoRscUtil rscUtil) throws SJmoException{
		SJmoUtility.putLogDetail( "SJmoRscUtil", "renewModelData", "renewModelData Start");
		if( null != rscUtil ){
			// Copies the source's model into this one; a null source or null model leaves this
			// object unchanged.
			List lsModel = rscUtil.getModelData();
			if( null != lsModel){
				// Subclass setModelData may ignore the call when its model is already filled.
				setModelData( lsModel );
			}
		}
		SJmoUtility.putLogDetail( "SJmoRscUtil", "renewModelData", "renewModelData End");
	}
	/**
	 * モデルデータのクリア（取得向けのみ）
	 * @param なし
	 * @exception なし
	 */
	public void clearModelData(){
		
	}
}
