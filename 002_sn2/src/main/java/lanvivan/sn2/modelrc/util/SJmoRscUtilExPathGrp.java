/*
 * Keeps external path group entries in four arrays indexed by path group ID, where the ID is each
 * entry's toString() parsed as hex: the loaded base, the applied (Ctrl) copy, the reservations and
 * the ModifyDiff entries. setModelData fills Base and Ctrl once from a SJmoExdPathGroupInfoMgr,
 * while setRsvData, delRsvData and setDiffData write or clear single slots by ID. chkExPathGrpID
 * answers 0 when an ID is unused in Ctrl, Rsv and Diff, and 3 otherwise. getModelData packs Base
 * back into a manager so the base class's renewModelData can load it into another instance.
 * Failures are logged and rethrown with code 107021, and an out-of-range ID with 107022.
 */
package lanvivan.sn2.modelrc.util;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDPathGroup;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/********************************************************************************
 * Title       : SJmoRscUtilExPathGrp.java
 * Description : 外部ストレージのパスグループユーティリティークラス
 *******************************************************************************/
public class SJmoRscUtilExPathGrp extends SJmoRscUtil {
	
	//現在の確定構成リスト
	private SJmoExdPathGroupInfo[] m_ExPathGrp_MBase = new SJmoExdPathGroupInfo[SJmoDataMacro_IF.MAX_PATHGROUP];
	// 適用した確定構成リスト
	private SJmoExdPathGroupInfo[] m_ExPathGrp_MCtrl  = new SJmoExdPathGroupInfo[SJmoDataMacro_IF.MAX_PATHGROUP];
	// 予約したの確定構成リスト
	private SJmoExdPathGroupInfo[] m_ExPathGrp_Rsv    = new SJmoExdPathGroupInfo[SJmoDataMacro_IF.MAX_PATHGROUP];
	//ModifyDiffの確定構成リスト
	private SJmoExdPathGroupInfo[] m_ExPathGrp_Diff   = new SJmoExdPathGroupInfo[SJmoDataMacro_IF.MAX_PATHGROUP];
	
	/**コンストラクタ
	* 
	 */
	public SJmoRscUtilExPathGrp(){
	}

	/**
	 * モデルデータ設定(抽象TEMPLATE)
	 * @param lsModelData  List<List<SJmoExdPathGroupInfoMgr>>
	 * @return なし
	 */
	public void setModelData( List lsModelData){
		// Scans every inner list, but only one whose first element is a SJmoExdPathGroupInfoMgr is
		// loaded, and only while Base is still empty, so a second call after data is present
		// changes nothing.
		ArrayList alModelList = null;
		Object  getobj = null;
		SJmoExdPathGroupInfo expathditil = null;
		SJmoExdPathGroupInfoMgr expPath = null;
		int iLoopt=0;
		int iexpLoopt = 0;
		int iPathindex=0;
		ArrayList ExdPathGr = null;
		String s_GetID = "";
		// Declared outside the loop, so once set true it stays true for every later inner list in
		// the same call.
		boolean bFind = false;

		SJmoUtility.putLogDetail( "SJmoRscUtilExPathGrp", "setModelData", "start");
		if ( null != lsModelData ){
			
			try{
				for(iLoopt = 0;iLoopt < lsModelData.size();iLoopt++){
					// Listのポイントがnullか確認
					if( null != lsModelData.get(iLoopt)){
						// Listよりalmodelｎ取得
						alModelList=(ArrayList)lsModelData.get(iLoopt);
						// Null or empty inner lists are skipped without error; only a null outer
						// list is rejected, at the else branch below.
						if(alModelList.size() > 0){
							// alModelListよりobjectを取得する
							getobj = alModelList.get(0);
							// ExistPathgroupmanager
							if(null != getobj && getobj instanceof SJmoExdPathGroupInfoMgr){
								// モデルデータの以前顔確認
								// m_ExPathGrp_MBaseにデータが設定したかを確認する
								// 設定したな場合は抜けるー
								for(iexpLoopt=0;iexpLoopt < m_ExPathGrp_MBase.length;iexpLoopt++){
									// Any filled slot means the model was already loaded, so this
									// manager is ignored.
									if ( null != m_ExPathGrp_MBase[iexpLoopt]){
										bFind = true;
										break;
									}
								}
								// 設定についていない
								if( false == bFind){
									// Pathinfomanagerよりpathgroupinfoを取得
									// 他にはない場合取得するExistPathgroupManager
									expPath = (SJmoExdPathGroupInfoMgr)alModelList.get(0);
									// ExistPathgroupAL取得
									ExdPathGr = expPath.getAlExdPathGroupInfo();
									// Pathgroupinfoのポイント取得
									// ExistPahtgroupを割り当て
									for(iexpLoopt =0; iexpLoopt < ExdPathGr.size();iexpLoopt++){
										// A toString() of "1F" parses to 31 and fills slot 31; a
										// non-hex string or an index past the array end throws,
										// and the catch below rethrows it as 107021.
										expathditil = (SJmoExdPathGroupInfo)ExdPathGr.get(iexpLoopt);
										// ExistPathgroupより取得する
										// HEX 文字名得られる
										s_GetID = expathditil.toString();
										// 文字ら数字KO取得の
										iPathindex = Integer.parseInt(s_GetID, 16);
										// モデル割り当て
										m_ExPathGrp_MBase[iPathindex] = expathditil;
										// Base and Ctrl get the same object references, so a
										// change made to an element through either array is seen
										// through the other.
										m_ExPathGrp_MCtrl[iPathindex] = expathditil;
									}
								}
							}

						}

					}

				}
			}catch( Exception exp ){
				// The cause is only logged; the rethrown exception carries code 107021 and the
				// method name, not the original exception.
				SJmoUtility.putLogDetail("SJmoRscUtilExPathGrp","setModelData","internal err:" + exp.toString() );
				throw SJmoUtility.getException( 201, 23, 107021, " SJmoRscUtilExPathGrp", "setModelData" );
			}
			
		}else{
			SJmoUtility.putLogDetail( "SJmoRscUtilExPathGrp", "setModelData", "List is null");
			throw SJmoUtility.getException( 201, 23, 107021, " SJmoRscUtilExPathGrp", "setModelData" );
		}

	}
	/**
	 * 予約データ設定
	 * @param lsRsvData List<List<SJmoExdPathGroupInfo>>
	 */
	public void setRsvData( List lsRsvData){
		// Each inner list whose first element is a SJmoExdPathGroupInfo is stored slot by slot in
		// Rsv, replacing any earlier reservation with the same ID; lists headed by another type
		// are skipped.
		ArrayList AlRcvDat = null;
		Object  getobj = null;
		int iLoopt=0;
		int iLoopt2=0;
		SJmoExdPathGroupInfo expathditil =null;
		String sGetID = "";
		int iPathindex = 0;

		if ( null != lsRsvData ){
			
			try{
				for(iLoopt = 0;iLoopt < lsRsvData.size();iLoopt++){
					// Listのポイントがnullか確認
					if( null != lsRsvData.get(iLoopt)){
						// Listよりalmodelｎ取得
						AlRcvDat= (ArrayList)lsRsvData.get(iLoopt);
						if(AlRcvDat.size() > 0){
							// alModelListよりobjectを取得する
							getobj = AlRcvDat.get(0);
							// ExistPathgroupmanager
							if(null != getobj && getobj instanceof SJmoExdPathGroupInfo){
								
								// Only the first element is type-checked; a later element of
								// another type fails the cast and is rethrown as 107021 by the
								// catch.
								for(iLoopt2 = 0;iLoopt2 < AlRcvDat.size();iLoopt2++){
									// pathgroupinfoより取得
									expathditil = (SJmoExdPathGroupInfo)AlRcvDat.get(iLoopt2);
									// pathgroupid取得
									sGetID = expathditil.toString();
									// 数字に変更
									iPathindex =  Integer.parseInt(sGetID, 16);
									// m_ExPathGrp_Rsvにpathgroupinfo設定
									m_ExPathGrp_Rsv[iPathindex] = expathditil;
								}
							}

						}

					}

				}
			}catch( Exception exp ){
				SJmoUtility.putLogDetail("SJmoRscUtilExPathGrp","setModelData","internal err:" + exp.toString() );
				throw SJmoUtility.getException( 201, 23, 107021, " SJmoRscUtilExPathGrp", "lsRsvData" );
			}
			
		}else{
			SJmoUtility.putLogDetail( "SJmoRscUtilExPathGrp", "setModelData", "List is null");
			throw SJmoUtility.getException( 201, 23, 107021, " SJmoRscUtilExPathGrp", "lsRsvData" );
		}
	}
	
	/**
	 * 予約データ削除
	 * @param lsRsvData List<List<SJmoExdPathGroupInfo>>
	 */
	public void delRsvData( List lsRsvData){
		
		// Each entry only supplies an ID whose Rsv slot is emptied; its other contents are not
		// compared, and IDs with no reservation are passed over silently.
		ArrayList AlRcvDat = null;
		Object  getobj = null;
		int iLoopt=0;
		int iLoopt2=0;
		SJmoExdPathGroupInfo expathditil =null;
		String sGetID = "";
		int iPathindex = 0;

		if ( null != lsRsvData ){
			
			try{
				for(iLoopt = 0;iLoopt < lsRsvData.size();iLoopt++){
					// Listのポイントがnullか確認
					if( null != lsRsvData.get(iLoopt)){
						// Listよりalmodelｎ取得
						AlRcvDat= (ArrayList)lsRsvData.get(iLoopt);
						if(AlRcvDat.size() > 0){
							// alModelListよりobjectを取得する
							// pathgroupinfoより取得
							getobj = AlRcvDat.get(0);
							// ExistPathgroupmanager
							if(null != getobj && getobj instanceof SJmoExdPathGroupInfo){
								
								for(iLoopt2 = 0;iLoopt2 < AlRcvDat.size();iLoopt2++){
									// pathgroupinfoより取得
									expathditil = (SJmoExdPathGroupInfo)AlRcvDat.get(iLoopt2);
									// pathgroupid取得
									sGetID = expathditil.toString();
									// 数字に変更
									iPathindex =  Integer.parseInt(sGetID, 16);

									// RsvにDataがあるか確認
									if(null != m_ExPathGrp_Rsv[iPathindex]){
										// 予約データを削除
										m_ExPathGrp_Rsv[iPathindex] = null;
									}
								}
							}

						}

					}

				}
			}catch( Exception exp ){
				SJmoUtility.putLogDetail("SJmoRscUtilExPathGrp","delRsvData","internal err:" + exp.toString() );
				throw SJmoUtility.getException( 201, 23, 107021, " SJmoRscUtilExPathGrp", "delRsvData" );
			}
			
		}else{
			SJmoUtility.putLogDetail( "SJmoRscUtilExPathGrp", "delRsvData", "List is null");
			throw SJmoUtility.getException( 201, 23, 107021, " SJmoRscUtilExPathGrp", "delRsvData" );
		}		}

	/**
	 * 予約c領域をクリア
	 * @param なし
	 */
	public void clearRsvData(){

		try{
			SJmoUtility.putLogDetail( "SJmoRscUtilExPathGrp", "clearRsvData", "start");
			// A fresh array drops all reservations at once; lists returned earlier by getRsvData
			// keep their elements, since they were built from the array's references.
			m_ExPathGrp_Rsv = null;
			m_ExPathGrp_Rsv  = new SJmoExdPathGroupInfo[SJmoDataMacro_IF.MAX_PATHGROUP];
			SJmoUtility.putLogDetail( "SJmoRscUtilExPathGrp", "clearRsvData", "end");
		}catch(Exception e){
			// 予約denレクリアエラー
			SJmoUtility.putLogDetail("SJmoRscUtilExPathGrp", "clearRsvData","err:"+ e.toString() );
			throw SJmoUtility.getException( 201, 23, 107021, " SJmoRscUtilExPathGrp", "clearRsvData" );
		}
	}
	
	/**
	 * 予約データ取得
	 * @param なし
	 * @return List<List<SJmoExdPathGroupInfo>>
	 */
	public List getRsvData(){
		// Collects the non-null reservations in ascending ID order into one list, returned as the
		// single element at index 0, the same List<List> shape setRsvData accepts.
		List lsRet = new ArrayList();
		ArrayList alExd = new ArrayList();
		// 該当算段ｎみのみ設定RSVの設定いみ
		// ALでの取得いみ
		for(int iPath = 0; iPath < m_ExPathGrp_Rsv.length;iPath++){
			// データあるかぢうかのかくに名
			if(null !=m_ExPathGrp_Rsv[iPath]){
				// RCVのデータあり場合設定
				alExd.add(m_ExPathGrp_Rsv[iPath]);
			}
		}
		// Alにできたo
		lsRet.add(alExd);		
		// Editing the returned lists does not change Rsv, but the info objects are the ones held
		// in Rsv.
		return lsRet;
		
	}

	/**
	 * 差分モデルを設定
	 * @param lsDiffData SJmoExdPathGroupInfo  List<List<SJmoExdPathGroupInfo>>
	 */
	public void setDiffData(List lsDiffData){
		// Merges entries into Diff by ID; earlier Diff entries are never cleared, so an ID stays
		// marked until another entry replaces it.
		ArrayList AlRcvDat = null;
		Object  getobj = null;
		int iLoopt=0;
		int iLoopt2=0;
		SJmoExdPathGroupInfo expathditil =null;
		String sGetID = "";
		int iPathindex = 0;

		if ( null != lsDiffData ){
			
			try{
				for(iLoopt = 0;iLoopt < lsDiffData.size();iLoopt++){
					// Listのポイントがnullか確認
					if( null != lsDiffData.get(iLoopt)){
						// Listよりalmodelｎ取得
						AlRcvDat= (ArrayList)lsDiffData.get(iLoopt);
						if(AlRcvDat.size() > 0){
							// alModelListよりobjectを取得する
							// pathgroupinfoより取得
							getobj = AlRcvDat.get(0);
							// ExistPathgroupmanager
							if(null != getobj && getobj instanceof SJmoExdPathGroupInfo){
								
								for(iLoopt2 = 0;iLoopt2 < AlRcvDat.size();iLoopt2++){
									// pathgroupinfoより取得
									expathditil = (SJmoExdPathGroupInfo)AlRcvDat.get(iLoopt2);
									// pathgroupid取得
									sGetID = expathditil.toString();
									// 数字に変更
									iPathindex =  Integer.parseInt(sGetID, 16);
									// m_ExPathGrp_Diffにpathgroupinfo設定
									m_ExPathGrp_Diff[iPathindex] = expathditil;
								}
							}

						}

					}

				}
			}catch( Exception exp ){
				SJmoUtility.putLogDetail("SJmoRscUtilExPathGrp","setModelData","internal err:" + exp.toString() );
				throw SJmoUtility.getException( 201, 23, 107021, " SJmoRscUtilExPathGrp", "delRsvData" );
			}
			
		}else{
			SJmoUtility.putLogDetail( "SJmoRscUtilPg", "setModelData", "List is null");
			throw SJmoUtility.getException( 201, 23, 107021, " SJmoRscUtilExPathGrp", "delRsvData" );
		}		
	}
	
	/**
	 * コネクタメソッドの設定(抽象）
	 * @param なし
	 */
	public List getNeccessityCls(){
		// Requests path group manager data through one SJmoGetDirect; no get range is set on it.
		List lsGetDirect = new ArrayList();
		SJmoGetDirect ExpgDirect = new SJmoGetDirect();
		SJmoGetExdPathGroupInfoMgr geExdpPath = new SJmoGetExdPathGroupInfoMgr();
		
		ExpgDirect.setGetKind(geExdpPath);
		lsGetDirect.add(ExpgDirect);
		
		return lsGetDirect;
		
	}

	/**
	 * パスグループidらシテ存在を確認する
	 * @param expathgr SJmoExdPathGroupInfo
	 */
	public int chkExPathGrpID(SJmoExdPathGroupInfo expathgr )
	{
		// 3 means the ID is in use. Base is not consulted, only Ctrl, Rsv and Diff; for example,
		// ID "0A" maps to slot 10, and if only Rsv[10] is set the result is 3.
		int iRet = 3;
		int iPathID = 0;
		boolean bChk = true;
		String strErrLog = "";
		String sGetID = "";
		sGetID= expathgr.toString();
		iPathID = Integer.parseInt(sGetID, 16);
		// A negative value or one above MAX_PATHGROUPID is reported as a parameter error with
		// 107022 instead of 107021.
		if(0 > iPathID || iPathID > SJmoDataMacro_IF.MAX_PATHGROUPID){
			bChk = false;
			strErrLog += "iExdPathId #:" + iPathID;
		}
		if(bChk){
			// An ID within MAX_PATHGROUPID but past the array end throws here and is rethrown as
			// 107021.
			try{
				if( null == m_ExPathGrp_MCtrl[iPathID]	&&
						null == m_ExPathGrp_Rsv[iPathID]	&&
						null == m_ExPathGrp_Diff[iPathID] 
					)		
				{
					iRet = 0;
				}
				return iRet;
			}catch(Exception exp){
				SJmoUtility.putLogDetail( "SJmoRscUtilExPathGrp", "setModelData", "internal err:" + exp.toString());
				throw SJmoUtility.getException( 201, 23, 107021, " SJmoRscUtilExPathGrp", "chkExPathGrpID" );
			}
		}else{
			//指定値エラー
			SJmoUtility.putLogDetail( "SJmoRscUtilPg", "chkPgID", "Paramater Error " + strErrLog );
			throw SJmoUtility.getException( 201, 23, 107022, "SJmoRscUtilExPathGrp", "chkExPathGrpID");
			
		}
	}
	/**
	 * パスグループidらシテ存在を確認する
	 * @param iexpath int
	 */
	public int chkExPathGrpID(int iexpath )
	{
		int iRet = 3;
		String spath = "";
		// The int overload wraps the ID in a temporary EXDPathGroup with an empty name and zero
		// values. Its result matches the ID only if the wrapper's toString() gives that ID in hex,
		// as the other methods here assume.
		EXDPathGroup epdpgr = new EXDPathGroup(iexpath,spath,0,(byte)0x00);
		SJmoExdPathGroupInfo exdPathgr = new SJmoExdPathGroupInfo(epdpgr);
		
		iRet = chkExPathGrpID(exdPathgr);
		return iRet;
	}

	/**
	 * m_ExPathGrp_M設定して設定
	 * @param なし
	 */
	protected List getModelData(){
		// Packs the non-null Base entries, in ID order, into a new manager nested as
		// List<List<Mgr>>, the shape setModelData reads, so renewModelData can pass it straight to
		// another instance.
		List lsModel = new ArrayList();
		ArrayList alExdPath =  new ArrayList();
		ArrayList alModel = new ArrayList();
		int iLpCnt = 0;
		SJmoUtility.putLogDetail( "SJmoRscUtilExdPathGrp", "getModelData", "getModelData Start");

		try{
			// クリアいカラMODLEのら設定		
			for(iLpCnt=0;iLpCnt < m_ExPathGrp_MBase.length;iLpCnt++){
				if(null != m_ExPathGrp_MBase[iLpCnt]){
					alExdPath.add(m_ExPathGrp_MBase[iLpCnt]);
				}
			}
			// Slots that are empty in Base are left out, so the manager's list holds only loaded
			// entries and not their slot positions.
			SJmoExdPathGroupInfoMgr exMgr = new SJmoExdPathGroupInfoMgr(alExdPath);
			alModel.add(exMgr);
			lsModel.add(alModel);
			
		}catch( Exception moExp ){
			SJmoUtility.putLogDetail( "SJmoRscUtilExPathGrp", "getModelData", "err:" + moExp.toString());
			throw SJmoUtility.getException(201, 23, 107021, " SJmoRscUtilExPathGrp", "getModelData"); 
		}
		SJmoUtility.putLogDetail( "SJmoRscUtilExdPathGrp", "getModelData", "getModelData End");
		return lsModel;
	}

	/**
	 * mdoledataのクリア
	 * @param なし
	 */
	public void clearModelData(){
		SJmoUtility.putLogDetail( "SJmoRscUtilExdPathGrp", "clearModelData", "clearModelData Start");		
		// Makes Ctrl the same array object as Base instead of copying it, so the separate Ctrl
		// array is discarded and later writes to either field's slots show in both.
		m_ExPathGrp_MCtrl = m_ExPathGrp_MBase;
		SJmoUtility.putLogDetail( "SJmoRscUtilExdPathGrp", "clearModelData", "clearModelData End");

	}

}
