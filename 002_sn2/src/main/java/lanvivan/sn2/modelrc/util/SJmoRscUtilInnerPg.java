/*
 * Keeps secondary PG detail records keyed by their index key in four maps: a base map from the
 * first model load, a controller copy used for checks, reservations, and entries sent back as
 * diffs. All list inputs are two-level lists; an inner list is read only when it is non-empty and
 * starts with an SJmoPgDetail. setModelData fills the base map once, copies it, and sends later
 * loads into the copy; clearModelData rebuilds the copy from the base. chkPgID range-checks FB4
 * and PG, then reports 0 only when the key is absent from the copy, reservations and diffs.
 * Failures are logged and rethrown as SJmoException.
 */
package lanvivan.sn2.modelrc.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

public class SJmoRscUtilInnerPg extends SJmoRscUtil {
	
//	db層から取得した設定値格納オブジェクト
	private HashMap m_hPgInfoDetail_MBase = new HashMap();
//	Model層に設定されるオブジェクト
	private HashMap m_hPgInfoDetail_MCtrl = new HashMap();
//	サスペンド中のサービスがリソース予約情報に設定するオブジェクト
	private HashMap m_hPgInfoDetail_Rsv = new HashMap(); // 副FB予約情報管理オブジェクト
//	サスペンド中のサービスから差し戻されてきた副FB予約情報
	private HashMap m_hPgInfoDetail_Diff= new HashMap(); // 副FB予約情報作業用オブジェクト
	
	
	/**
	 * モデル層に対してデータをセットするという意味ではreloadと同じ処理
	 * 副PG設定情報を設定する
	 * 
	 * @param lsModelData - モデル層データ(2階リスト)
	 * 
	 * @return void
	 * 
	 * @see lanvivan.sn2.modelrc.util.SJmoRscUtil#setModelData(java.util.List)
	 * @exception SJmoException
	 */
	@Override
	public void setModelData(List lsModelData) throws SJmoException {
		int iLpCnt = 0;
		int iLpCnt2 = 0;
		SJmoPgDetail pgInfo = null;
		ArrayList alModelList = null;
		boolean bSet = false;
		String strInfo = "";
		
		SJmoUtility.putLogDetail("SJmoRscUtilInnerPg", "setModelData", "Start");
		// A non-empty base map means a first load already happened, so records go to the
		// controller copy instead. Example: a first call with keys A,B fills the base with {A,B}
		// and copies it; a second call with key C leaves the base as {A,B} and makes the copy
		// {A,B,C}.
		if (false == m_hPgInfoDetail_MBase.isEmpty()) {
			//初回ロード済みなのでコントローラ管理のdeviceInfoへ格納する
			bSet = true;
		}
		
		// A non-null but empty outer list is accepted and leaves the base map empty, so the next
		// call is again handled as the first load.
		if (null != lsModelData) {
			try {
				for (iLpCnt = 0; iLpCnt < lsModelData.size(); iLpCnt++) {
					if(null != lsModelData.get(iLpCnt)) {
						alModelList = (ArrayList)lsModelData.get(iLpCnt);
						// Only the first element's type is tested; each later element is cast
						// directly, so an element of another type raises ClassCastException, which
						// the catch below turns into code 107021.
						if (alModelList.size() > 0 && null != alModelList.get(0) && alModelList.get(0) instanceof SJmoPgDetail) {
							for (iLpCnt2 = 0; iLpCnt2 < alModelList.size(); iLpCnt2++) {
								pgInfo = (SJmoPgDetail)alModelList.get(iLpCnt2);
								if (true == bSet) {
									// A duplicate index key replaces the earlier entry, so the
									// last record with a given key wins.
									m_hPgInfoDetail_MCtrl.put(pgInfo.getIndexKey(), pgInfo);
								} else {
									m_hPgInfoDetail_MBase.put(pgInfo.getIndexKey(), pgInfo);
								}
							}
						}
					}
				}
			} catch (Exception exp) {
				// Any runtime failure, such as a non-list outer element, is logged and rethrown
				// with code 107021; entries put before the failure stay in the map.
				strInfo = "internal err:" + exp.toString();
				SJmoUtility.putLogDetail("SJmoRscUtilInnerPg","setModelData",strInfo);
				throw SJmoUtility.getException(
							201,
							23,
							107021,
							" SJmoRscUtilInnerPg",
							"setModelData");
			}
			// After the first load the model copy is a copy of the base map, so a put into the model
			// copy on a later load leaves the base map as it was.
			if (false == bSet) {
				//データ格納用オブジェクトにインスタンスを格納しなおす
				m_hPgInfoDetail_MCtrl = new HashMap(m_hPgInfoDetail_MBase);
			}
		} else {
			// A null list is not treated as empty input; it is reported as a system failure with
			// the same code 107021.
			String strErrog = "List is null";
			SJmoUtility.putLogDetail("SJmoRscUtilInnerPg","setModelData",strErrog);
			//Modelをシステム障害とするコード
			throw SJmoUtility.getException(
							201,
							23,
							107021,
							" SJmoRscUtilInnerPg",
							"setModelData");
		}
		SJmoUtility.putLogDetail("SJmoRscUtilInnerPg", "setModelData", "End");
	}
	
	/**
	 * 副PG予約情報をリソース管理クラスに登録する
	 * @param lsRsvData - 予約情報(2階リスト)
	 * @see lanvivan.sn2.modelrc.util.SJmoRscUtil#setRsvData(java.util.List)
	 * @throws SJmoException
	 */
	@Override
	public void setRsvData(List lsRsvData) throws SJmoException {
		int iLpCnt = 0;
		int iLpCnt2 = 0;
		SJmoPgDetail pgInfo = null;
		ArrayList alRsvData = null;
		// Reservations accumulate across calls without clearing; a record whose key is already
		// reserved replaces the earlier one. Null input throws 107021.
		if (null != lsRsvData) {
			try {
				for (iLpCnt = 0; iLpCnt < lsRsvData.size(); iLpCnt++) {
					if (null != lsRsvData.get(iLpCnt))
					{
						alRsvData = (ArrayList)lsRsvData.get(iLpCnt);
						if (alRsvData.size() > 0 && null != alRsvData.get(0) && alRsvData.get(0) instanceof SJmoPgDetail) {
							for (iLpCnt2 = 0; iLpCnt2 < alRsvData.size(); iLpCnt2++) {
								pgInfo = (SJmoPgDetail)alRsvData.get(iLpCnt2);
								m_hPgInfoDetail_Rsv.put(pgInfo.getIndexKey(), pgInfo);
							}
						}
					}
				}
			} catch (Exception exp) {
				String strInfo = "internal err:" + exp.toString();
				SJmoUtility.putLogDetail("SJmoRscUtilInnerPg","setRsvData",strInfo);
				throw SJmoUtility.getException(
							201,
							23,
							107021,
							" SJmoRscUtilInnerPg",
							"setRsvData");
			}
		}
		else
		{
			String strErrog = "List is null";
			SJmoUtility.putLogDetail("SJmoRscUtilInnerPg","setRsvData",strErrog);
			//Modelをシステム障害とするコード
			throw SJmoUtility.getException(
							201,
							23,
							107021,
							" SJmoRscUtilInnerPg",
							"setRsvData");
		}
	}
	
	/**
	 * すでに管理下に設定されている予約情報を解除する（resumeする場合）
	 * @param lsRsvData - 予約情報(2階リスト)
	 * @see lanvivan.sn2.modelrc.util.SJmoRscUtil#delRsvData(java.util.List)
	 * @throws SJmoException
	 */
	@Override
	public void delRsvData(List lsRsvData) throws SJmoException {
		int iLpCnt = 0;
		int iLpCnt2 = 0;
		SJmoPgDetail pgInfo = null;
		ArrayList alRsvData = null;
		if (null != lsRsvData) {
			try {
				for (iLpCnt = 0; iLpCnt < lsRsvData.size(); iLpCnt++) {
					if (null != lsRsvData.get(iLpCnt))
					{
						alRsvData = (ArrayList)lsRsvData.get(iLpCnt);
						if (alRsvData.size() > 0 && null != alRsvData.get(0) && alRsvData.get(0) instanceof SJmoPgDetail) {
							for (iLpCnt2 = 0; iLpCnt2 < alRsvData.size(); iLpCnt2++) {
								pgInfo = (SJmoPgDetail)alRsvData.get(iLpCnt2);
								// Removal is by index key, so any record with the same key cancels
								// the reservation; keys that are not reserved are skipped without
								// a log or an error.
								if (true == m_hPgInfoDetail_Rsv.containsKey(pgInfo.getIndexKey())) {
									m_hPgInfoDetail_Rsv.remove(pgInfo.getIndexKey());
								}
							}
						}
					}
				}
			} catch (Exception exp) {
				String strInfo = "internal err:" + exp.toString();
				SJmoUtility.putLogDetail("SJmoRscUtilInnerPg","delRsvData",strInfo);
				throw SJmoUtility.getException(
							201,
							23,
							107021,
							" SJmoRscUtilInnerPg",
							"delRsvData");
			}
		}
		else
		{
			String strErrog = "List is null";
			SJmoUtility.putLogDetail("SJmoRscUtilInnerPg","delRsvData",strErrog);
			//Modelをシステム障害とするコード
			throw SJmoUtility.getException(
							201,
							23,
							107021,
							" SJmoRscUtilInnerPg",
							"delRsvData");
		}
	}
	
	/**
	 * 本メソッドを実行することで稼動サービス、サスペンド中サービスの情報が同期される
	 * @see lanvivan.sn2.modelrc.util.SJmoRscUtil#clearRsvData()
	 * @throws SJmoException
	 */ 
	@Override
	public void clearRsvData() throws SJmoException {
		String strInfo = "";
	    
		SJmoUtility.putLogDetail("SJmoRscUtilInnerPg","clearRsvData","Start");
		try
		{
			// Only reservations are emptied; the diff map and both model maps keep their entries.
			m_hPgInfoDetail_Rsv.clear();
		} catch (Exception exp) {
			strInfo = "internal err:" + exp.toString();
			SJmoUtility.putLogDetail("SJmoRscUtilPg","clearRsvData",strInfo);
			throw SJmoUtility.getException(
						201,
						23,
						107021,
						" SJmoRscUtilInnerPg",
						"clearRsvData");
		}
		SJmoUtility.putLogDetail("SJmoRscUtilInnerPg","clearRsvData","End");
	}
	
	/**
	 * 管理情報として保有している予約情報を返す
	 * @see lanvivan.sn2.modelrc.util.SJmoRscUtil#getRsvData()
	 * @return List
	 */
	@Override
	public List getRsvData() {
		List lsRsv = new ArrayList();
		ArrayList alPgInfo = new ArrayList();
		
		Set keySet = null;
		Iterator iterator = null;
		String strKey = "";

		// ハッシュマップからリストに変換処理
		keySet = m_hPgInfoDetail_Rsv.keySet();
		// Keys are cast to String, so index keys must be Strings here. Records come out in HashMap
		// order, and the result is always a one-element outer list, [[]] when nothing is reserved.
		iterator = keySet.iterator();
		while(iterator.hasNext()) {
			strKey = (String) iterator.next();
			alPgInfo.add(m_hPgInfoDetail_Rsv.get(strKey));
		}
		lsRsv.add(alPgInfo);
		
		return lsRsv;
	}
	
	/**
	 * 管理情報として保有している予約情報を設定する
	 * @see lanvivan.sn2.modelrc.util.SJmoRscUtil#setDiffData(java.util.List)
	 * @return void
	 */
	@Override
	public void setDiffData(List lsDiffData) {
		int iLpCnt = 0;
		int iLpCnt2 = 0;
		SJmoPgDetail pgInfo = null;
		ArrayList alRsvData = null;
		if (null != lsDiffData) {
			try {
				for (iLpCnt = 0; iLpCnt < lsDiffData.size(); iLpCnt++) {
					if (null != lsDiffData.get(iLpCnt))
					{
						alRsvData = (ArrayList)lsDiffData.get(iLpCnt);
						if (alRsvData.size() > 0 && null != alRsvData.get(0) && alRsvData.get(0) instanceof SJmoPgDetail) {
							for (iLpCnt2 = 0; iLpCnt2 < alRsvData.size(); iLpCnt2++) {
								pgInfo = (SJmoPgDetail)alRsvData.get(iLpCnt2);
								// Diff entries accumulate; no method in this class removes or
								// clears them, so once a key is here, chkPgID reports it as taken.
								m_hPgInfoDetail_Diff.put(pgInfo.getIndexKey(), pgInfo);
							}
						}
					}
				}
			}
			catch (Exception exp) {
				String strInfo = "internal err:" + exp.toString();
				SJmoUtility.putLogDetail("SJmoRscUtilInnerPg","setDiffData",strInfo);
				throw SJmoUtility.getException(
							201,
							23,
							107021,
							" SJmoRscUtilInnerPg",
							"setDiffData");
			}
		}
		else
		{
			String strErrog = "List is null";
			SJmoUtility.putLogDetail("SJmoRscUtilInnerPg","setDiffData",strErrog);
			//Modelをシステム障害とするコード
			throw SJmoUtility.getException(
							201,
							23,
							107021,
							" SJmoRscUtilInnerPg",
							"setDiffData");
		}
	}
	
	/**
	 * 副PG関連の取得を行うSJmoGetDirectを生成しリストにadd
	 * 2階リストを返却
	 * @return list
	 * @see lanvivan.sn2.modelrc.util.SJmoRscUtil#getNeccessityCls()
	 */
	@Override
	public List getNeccessityCls() throws SJmoException {
		List lsGetDirect = new ArrayList();
		SJmoGetDirect pgDirect = new SJmoGetDirect();
		SJmoGetPgDetail getPg = new SJmoGetPgDetail();
		
		// The returned list holds a single SJmoGetDirect whose get kind is SJmoGetPgDetail.
		pgDirect.setGetKind(getPg);
		lsGetDirect.add(pgDirect);
		
		return lsGetDirect;
	}
	
	/**
	 * パラメータ値と設定済みデータのDBの内容に対して
	 * 排他チェックを行い、チェック結果を
	 * returnファイルのステータスコードに従って返却
	 * @param pgId - パラメータのFBnoとPGno
	 * @return int
	 * 0:登録可
	 * 1:登録済みまたは予約済み
	 */
	public int chkPgID(SJmoPgIndex pgId) {
		// Defaults to 1 so that a key found in any of the three maps leaves the result as taken.
		int iRet = 1;
		boolean bChk = true;
		String strErrLog = "";
		
		if (null != pgId) {
			//fb4が範囲外
			if (pgId.getFB4() < 1 || pgId.getFB4() > SJmoDataMacro_IF.END_FB_INTERNAL) {
				bChk = false;
				strErrLog = strErrLog + " FB4#:" + pgId.getFB4();
			}
			//pgが範囲外
			if (pgId.getPG() < 1 || pgId.getPG() > 4096) {
				bChk = false;
				strErrLog = strErrLog + " PG#:" + pgId.getPG();
			}
		} else {
			bChk = false;
			strErrLog = strErrLog + " input Param is null";
		}
		
		if (true ==  bChk) {
			try {
				// 設定済み・予約・差し戻しのいずれにも存在しない場合のみ登録可
				if (null == m_hPgInfoDetail_MCtrl.get(pgId.getIndexKey()) &&
					null == m_hPgInfoDetail_Rsv.get(pgId.getIndexKey()) &&
					null == m_hPgInfoDetail_Diff.get(pgId.getIndexKey())) {
					iRet = 0;
				}
			} catch (Exception exp) {
				String strInfo = "internal err:" + exp.toString();
				SJmoUtility.putLogDetail("SJmoRscUtilInnerPg","chkPgID",strInfo);
				throw SJmoUtility.getException(
							201,
							23,
							107021,
							" SJmoRscUtilPg",
							"chkPgID");
			}
		} else {
			// Bad or null input never returns a status; it throws with 107022, which is distinct
			// from the internal-error code 107021.
			String strErr = "Paramater Error " + strErrLog;
			SJmoUtility.putLogDetail("SJmoRscUtilInnerPg","chkPgID",strErr);
			//想定外のパラメータが渡ってきた場合
			throw SJmoUtility.getException(
							201,
							23,
							107022,
							"SJmoRscUtilPg",
							"chkPgID");
		}
		return iRet;
	}
	
	/**
	 * パラメータ値と設定済みデータのDBの内容に対して
	 * 排他チェックを行い、チェック結果を
	 * returnファイルのステータスコードに従って返却
	 * chkPgID(SJmoPgIndex)へオブジェクトインスタンスへ変換して渡す
	 * @param iFb4 - 副FBno
	 * @param iPg  - 登録しようとしているPGno
	 * @return int
	 * 0:登録可
	 * 1:登録済みまたは予約済み
	 */
	public int chkPgID(int iFb4, int iPg) {
		int iRet = 1;
		// The two numbers are wrapped in an SJmoPgIndex so that the range checks and the index-key
		// lookup both go through the object overload.
		SJmoPgIndex pgIndex = new SJmoPgIndex();
		pgIndex.setFB4(iFb4);
		pgIndex.setPG(iPg);
		iRet = chkPgID(pgIndex);
		return iRet;
	}
	
	/**
	 * 取得データ管理ハッシュマップ(m_hPgInfoDetail_MBase)から
	 * Modelデータのリストを生成して返す
	 * (再ロード時の情報差し替え用クラスを呼び出す際に使用)
	 * @return 2階リスト
	 */
	@Override
	protected List getModelData() {
		List lsRet = new ArrayList();
		ArrayList alPgInfo = new ArrayList();
		
		Set keySet = null;
		Iterator iterator = null;
		String strKey = "";

		SJmoUtility.putLogDetail("SJmoRscUtilPg","getModelData","getModelData Start");
		//取得Modelデータをハッシュマップからリストに変換処理
		try {
			// Reads only the base map, so records added to the controller copy by later loads are
			// left out. The output shape is [[records...]] in HashMap order.
			keySet = m_hPgInfoDetail_MBase.keySet();
			iterator = keySet.iterator();
	
			while(iterator.hasNext()) {
				strKey = (String) iterator.next();
				alPgInfo.add(m_hPgInfoDetail_MBase.get(strKey));
			}
			
			lsRet.add(alPgInfo);
		} catch(Exception exp) {
			String strErr = "err:" + exp.toString();
			SJmoUtility.putLogDetail("SJmoRscUtilInnerPg","getModelData",strErr);
			//SJmoExceptionオブジェクトを生成しthrow
			throw SJmoUtility.getException(
							201,
							23,
							107021,
							" SJmoRscUtilInnerPg",
							"getModelData");
		}
		SJmoUtility.putLogDetail("SJmoRscUtilInnerPg","getModelData","getModelData End");
		return lsRet;
	}
	
	/**
	 * m_hPgInfoDetail_MCtrlをm_hPgInfoDetail_MBaseの内容に戻す
	 * @param なし
	 * @return なし
	 */
	@Override
	public void clearModelData() {
		// Entries put into the controller copy since the last copy are dropped, so chkPgID again
		// sees only the base keys plus reservations and diffs.
		SJmoUtility.putLogDetail("SJmoRscUtilInnerPg","clearModelData"
				 ,"clearModelData Start");
		// Makes the model copy a fresh copy of the base, so later puts into the model copy do not
		// reach the base.
		m_hPgInfoDetail_MCtrl = new HashMap(m_hPgInfoDetail_MBase);
		SJmoUtility.putLogDetail("SJmoRscUtilInnerPg","clearModelData"
				 ,"clearModelData End");
	}

}
