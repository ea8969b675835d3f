package lanvivan.sn2.modelrc.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.data.system.SJmoClprIndex;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

/********************************************************************************
 * Title       : SJmoRscUtilClpr.java
 * Description : クロスCLPRのリソースユーティリティ
 *******************************************************************************/
public class SJmoRscUtilClpr extends SJmoRscUtil {
	//現在の確定構成リスト
	private List clprBase = new ArrayList(32);

	/*予約したCLPRリスト  各処理毎(処理単位毎)*/
	private List clprRsv = new ArrayList(32);
	
	//ModifyDiff用
	private List clprDiff = new ArrayList(32);
	
	public SJmoRscUtilClpr() {
		
	}

	/**
	 * モデルデータ設定(設定済みの場合は処理させない)
	 * 
	 * @param lsModelData List<List<SJmoClprInfo>>
	 * 
	 * @return なし
	 */
	public void setModelData( List lsModelData){
		// The confirmed model is set only once; later calls are ignored while clprBase holds
		// entries.
		if( !clprBase.isEmpty() ){
			return ;
		}
		try{
			// Expects the CLPR list as element 0 of the outer list; the list is kept by reference,
			// not copied.
			clprBase = (ArrayList)lsModelData.get( 0 );
		}catch( Exception exp ){
			SJmoUtility.putLogDetail("SJmoRscUtilClpr","setModelData","err: Parameter is invalid.");
			// A null or empty outer list, or a non-ArrayList element, ends up here as error
			// 107021.
			throw SJmoUtility.getException( 201, 23, 107021, "SJmoRscUtilClpr", "setModelData" );
		}
		
	}
	/**
	 * 予約データ設定
	 * 
	 * @param lsRsvData List<List<SJmoClprInfo>>
	 * 
	 * @return なし
	 */
	public void setRsvData( List lsRsvData){
		editRsvData( lsRsvData, 1 );
	}
	
	/**
	 * 予約データ削除
	 * 
	 * @param lsRsvData List<List<SJmoClprInfo>>
	 * 
	 * @return なし
	 */
	public void delRsvData( List lsRsvData){
		editRsvData( lsRsvData, 2 );
	}

	/**
	 * 予約データの設定・削除
	 * 
	 * @param lsRsvData List<List<SJmoClprInfo>>
	 * @param iexecflag int
	 * 
	 * @return なし
	 */
	private void editRsvData( List lsRsvData, int iexecflag ) {
		ArrayList lsClpr = null;
		SJmoClprInfo clpr = null;
		int index = 0;
		
		try{
			// Element 0 must be an ArrayList; flag 1 adds or replaces, flag 2 removes.
			lsClpr = (ArrayList)lsRsvData.get( 0 );
		}catch( Exception exp ){
			SJmoUtility.putLogDetail("SJmoRscUtilClpr","editRsvData","err: Parameter is invalid.");
			throw SJmoUtility.getException( 201, 23, 107021, "SJmoRscUtilClpr", "editRsvData" );
		}
		//予約リストを個数分設定・削除
		//CLPRをキーにバイナリサーチ
		Collections.sort( lsClpr );
		// The caller's list is sorted in place here.
		lsClpr.trimToSize();
		Iterator ite = lsClpr.iterator();
		StringBuffer logMsg = new StringBuffer();
		while( ite.hasNext() ){
			clpr = (SJmoClprInfo)ite.next();
			// clprRsv stays sorted because inserts go to the position binarySearch reports, so the
			// search stays valid.
			index = Collections.binarySearch( clprRsv, clpr );
			if( index < 0 ){
				if( iexecflag == 1 ){		// 設定（ソート順を保つ位置に挿入）
					// For a miss binarySearch returns -(insertion point) - 1; a result of -3
					// inserts at index 2.
					clprRsv.add( -( index + 1 ), clpr );
				}else{				// 削除対象が見つからない場合はログに残す
					logMsg.append( clpr.getSClpr() );
					logMsg.append( "," );
				}
			}else{
				if( iexecflag == 1 ){
					// An entry that compares equal is replaced by the new object, so duplicates
					// never build up.
					clprRsv.set( index, clpr );
				}else{
					clprRsv.remove( index );
				}
			}
		}
		// Entries asked for removal but not found are logged together, not thrown.
		if( logMsg.length() > 0 ){
			SJmoUtility.putLogDetail("SJmoRscUtilClpr","editRsvData","Search is failure:" + logMsg.toString() );
		}
	}

	/**
	 * 予約リストをクリア
	 * 
	 * @param なし
	 * 
	 * @return なし
	 */
	public void clearRsvData(){
		clprRsv = new ArrayList(32);
	}
	
	/**
	 * 予約リストを取得
	 * 
	 * @param なし
	 * 
	 * @return List<List<SJmoClprInfo>>
	 */
	public List getRsvData(){
		List retList = new ArrayList();
		// Returns the live reservation list wrapped at index 0, not a copy.
		retList.add( clprRsv );
		return retList;
	}
	
	/**
	 * DiffModelの設定
	 * 
	 * @param lsDiffData List<List<SJmoClprInfo>>
	 * 
	 * @return なし
	 */
	public void setDiffData(List lsDiffData ){
		try{
			// Unlike setModelData this replaces the diff list on every call.
			clprDiff = (ArrayList)lsDiffData.get( 0 );
		}catch( Exception exp ){
			SJmoUtility.putLogDetail("SJmoRscUtilClpr","setModelData","err: Parameter is invalid.");
			throw SJmoUtility.getException( 201, 23, 107021, "SJmoRscUtilClpr", "setDiffData" );
		}
	}
	
	/**
	 * コネクタメソッドの設定(抽象）
	 * 
	 * @param なし
	 * 
	 * @return 必要なコネクタのリスト
	 */
	public List getNeccessityCls(){
		List lsGetDirect = new ArrayList();
		SJmoGetDirect direct = new SJmoGetDirect();
		direct.setGetKind( new SJmoGetClprInfo() );
		// A null range fetches every CLPR.
		direct.setGetRange( null );
		
		lsGetDirect.add( direct );
		
		return lsGetDirect;
	}
	
	/**
	 * ＣＬＰＲ指定内の場合０のみ
	 * 
	 * @param clprId SJmoClprIndex
	 * 
	 * @return int 0：ＣＬＰＲＩＤなし
	 * 			   1：ＣＬＰＲＩＤあり
	 */
	public int chkClprID( SJmoClprIndex clprId){
		int iRet = 1;
		
		// Only IDs 0 to 31 are accepted; anything else, or null, throws error 107022.
		if(clprId == null || clprId.getSClpr() < 0 || clprId.getSClpr() > 31){
			throw SJmoUtility.getException( 201, 23, 107022, "SJmoRscUtilClpr", "chkClprID(SJmoClprIndex)" );
		}
		
		// All three lists are sorted first because binarySearch needs sorted input.
		Collections.sort( clprBase );
		Collections.sort( clprRsv );
		Collections.sort( clprDiff );
		
		// Returns 0 only when the ID is in none of base, reservation or diff; otherwise 1.
		if( 0 > Collections.binarySearch( clprBase, clprId ) &&
			0 > Collections.binarySearch( clprRsv, clprId ) &&
			0 > Collections.binarySearch( clprDiff, clprId ) 
		){
			//登録されていない
			iRet = 0;
		}
		return iRet;
	}
	
	/**
	 * ＣＬＰＲ指定内の場合０のみ
	 * 
	 * @param sClpr short
	 * 
	 * @return int 0：ＣＬＰＲＩＤなし
	 * 			   1：ＣＬＰＲＩＤあり
	 */
	public int chkClprID( short sClpr ){
		// Wraps the short in an index object so the same search and range check apply.
		SJmoClprIndex clprId = new SJmoClprIndex();
		clprId.setSClpr( sClpr);
		return chkClprID( clprId );
	}
	
	/**
	 * モデルデータ取得
	 * 
	 * @param なし
	 * @exception なし
	 * @return List<List<SJmoClprInfo>>
	 */
	protected List getModelData(){
		// Returns the live base list wrapped at index 0; renewModelData hands it to another instance as its own.
		List retList = new ArrayList();
		retList.add( clprBase );
		return retList;
	}	
}
