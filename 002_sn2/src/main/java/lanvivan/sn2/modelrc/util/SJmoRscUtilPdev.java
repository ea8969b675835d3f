/*
 * Tracks physical device details, keyed by getKey(), in four maps: a base model, a control model,
 * reserved details, and details posted by an analysis action. setModelData loads the base map on
 * the first call and then copies it into the control map; every later call writes into the control
 * map. The reservation methods add, remove or clear keys, and setDiffData adds keys. chkCRID
 * reports a CDEV/RDEV pair as free only when its key is neither reserved nor in the diff map.
 * getModelData returns the base-map details as one flat list, and errors are logged through
 * SJmoUtility and rethrown as the exception it builds.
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
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;

public class SJmoRscUtilPdev extends SJmoRscUtil {

    /** SJmoPdevDetailデータマップ */
    private HashMap                 m_hPdevDetail_MBase       = new HashMap();
    /**
     * Control model: a copy of MBase taken after the first load. Later loads add or overwrite keys
     * here and leave MBase as it was after the first load.
     */
    private HashMap                 m_hPdevDetail_MCtrl       = new HashMap();
    /**
     * Reserved details keyed by getKey(); chkCRID treats any key present here as taken.
     */
    private HashMap                 m_hPdevDetail_Rsv         = new HashMap();
    /**
     * Details posted by setDiffData; entries are only ever added here, and chkCRID treats any key
     * present here as taken.
     */
    private HashMap                 m_hPdevDetail_Diff        = new HashMap();

    /**
     * 物理CAコネクタが取得したデータをセットします。
     * @param lsModelData セットするデータ(ArrayList(Index 0:SJmoPdevDetail))
     * @throws SJmoException
     */
    @Override
    public void setModelData(List lsModelData) throws SJmoException{
    	
        int iLpCnt = 0;
        int iLpCnt2 = 0;
        SJmoPdevDetail pdev = null;
        String strKey = null;
        boolean bSet = false;
        
        SJmoUtility.putLogDetail("SJmoRscUtilPdev", "setModelData", "Start");
        
        // Only the first call with an empty MBase fills MBase. Every later call writes into MCtrl
        // instead, a copy of MBase, so MBase keeps the first-load contents.
        if ( false == m_hPdevDetail_MBase.isEmpty() ) {
        	// bSet is fixed once, before the loop, so entries a first call adds do not switch it
        	// partway; that whole call goes to MBase.
        	bSet = true;
        }

        if ( null != lsModelData ) {
            try {
                for ( iLpCnt = 0; iLpCnt < lsModelData.size(); iLpCnt++) {
                    // Null inner lists, and empty ones just below, are skipped rather than
                    // aborting the load.
                    if ( null == lsModelData.get(iLpCnt)) {
                        continue;
                    }
                    ArrayList alModelList = (ArrayList)lsModelData.get(iLpCnt);
                    if ( 0 >= alModelList.size() ) {
                        continue;
                    }
                    // Only the first element decides the type; a later element of another type
                    // fails the cast and is reported through the catch.
                    if ( null != alModelList.get(0) && ( alModelList.get(0) instanceof SJmoPdevDetail)) {
                        for ( iLpCnt2 = 0; iLpCnt2 < alModelList.size(); iLpCnt2++) {
                            pdev = (SJmoPdevDetail)alModelList.get(iLpCnt2);
                            strKey = pdev.getKey();
                            //モデルデータ設定済みの場合
                            if ( bSet ) {
                                // Loads after the first merge into MCtrl: matching keys are
                                // replaced, and keys missing from the new data stay.
                                m_hPdevDetail_MCtrl.put( strKey, pdev);
                            }
                            //初回設定の場合
                            else
                            {
                            	// On the first load MBase alone is filled, and MCtrl is set to a copy
                            	// of it only after the whole loop has succeeded.
                            	m_hPdevDetail_MBase.put( strKey, pdev);
                            }
                        }
                    }
                }
            }catch (Exception exp) {
                // If the first load fails partway, MBase keeps what was loaded and MCtrl is not
                // copied from it, yet the next call still writes to MCtrl because MBase is no
                // longer empty.
                SJmoUtility.putLogDetail("SJmoRscUtilPdev", "setModelData", "internal err:" + exp.toString());
                throw SJmoUtility.getException(201, 23, 107021, " " + "SJmoRscUtilPdev", "setModelData");
            }
            //初回設定時
            if ( !bSet ) 
            {
                //モデルデータの写しを制御情報とする
            	m_hPdevDetail_MCtrl = new HashMap(m_hPdevDetail_MBase);
            }
        }else{
            // A null list is rejected before any map changes.
            SJmoUtility.putLogDetail("SJmoRscUtilPdev", "setModelData", "List is null");
            throw SJmoUtility.getException(201, 23, 107021, " " + "SJmoRscUtilPdev", "setModelData");
        }
        
        SJmoUtility.putLogDetail("SJmoRscUtilPdev", "setModelData", "End");
    }
    /**
     * 予約リソースをセットします。
     * @param lsRsvData セットする予約リソースデータ(ArrayList(Index 0:SJmoPdevDetail))
     * @throws SJmoException
     */
    @Override
    public void setRsvData(List lsRsvData) throws SJmoException{
        
        int iLpCnt = 0;
        int iLpCnt2 = 0;
        
        SJmoPdevDetail pdev = null;
        String strKey = null;
        
        if ( null != lsRsvData ) {
            try {
            	for ( iLpCnt = 0; iLpCnt < lsRsvData.size(); iLpCnt++) {
                    // Null and empty inner lists are skipped, and a list whose first element is
                    // not an SJmoPdevDetail is passed over whole.
                    if ( null == lsRsvData.get(iLpCnt)) {
                        continue;
                    }
                    ArrayList alRsvData = (ArrayList)lsRsvData.get(iLpCnt);
            		if ( 0 >= alRsvData.size() ) {
                        continue;
                    } 
                    if ( null != alRsvData.get(0) && ( alRsvData.get(0) instanceof SJmoPdevDetail) ) {
                		for ( iLpCnt2 = 0; iLpCnt2 < alRsvData.size(); iLpCnt2++) {
                            pdev = (SJmoPdevDetail)alRsvData.get(iLpCnt2);
                            strKey = pdev.getKey();
                        	// Reserving a key that is already present replaces the stored detail.
                        	m_hPdevDetail_Rsv.put( strKey, pdev);
                    	}
                	}
            	}
            }catch (Exception exp) {
                SJmoUtility.putLogDetail("SJmoRscUtilPdev", "setRsvData", "internal err:" + exp.toString());
                throw SJmoUtility.getException(201, 23, 107021, " " + "SJmoRscUtilPdev", "setRsvData");
            }
        }else{
            SJmoUtility.putLogDetail("SJmoRscUtilPdev", "setRsvData", "List is null");
            throw SJmoUtility.getException(201, 23, 107021, " " + "SJmoRscUtilPdev", "setRsvData");
        }
    }
    /**
     * 予約リソースを削除します。
     * @param lsRsvData 削除する予約リソースデータ(ArrayList(Index 0:SJmoPdevDetail))
     * @throws SJmoException
     */
    @Override
    public void delRsvData(List lsRsvData) throws SJmoException{
        
        int iLpCnt = 0;
        int iLpCnt2 = 0;
        
        SJmoPdevDetail pdev = null;
        String strKey = null;
        
        if ( null != lsRsvData ) {
            try {
            	for ( iLpCnt = 0; iLpCnt < lsRsvData.size(); iLpCnt++) {
                    if ( null == lsRsvData.get(iLpCnt)) {
                        continue;
                    }
                    ArrayList alRsvData = (ArrayList)lsRsvData.get(iLpCnt);
            		if ( 0 >= alRsvData.size() ) {
                        continue;
                    } 
                    if ( null != alRsvData.get(0) && ( alRsvData.get(0) instanceof SJmoPdevDetail) ) {
                		for ( iLpCnt2 = 0; iLpCnt2 < alRsvData.size(); iLpCnt2++) {
                            pdev = (SJmoPdevDetail)alRsvData.get(iLpCnt2);
                            strKey = pdev.getKey();
                			// Keys that are not reserved are ignored, so deleting the same detail
                			// twice has no further effect.
                			if ( true == m_hPdevDetail_Rsv.containsKey(strKey) ){
                				m_hPdevDetail_Rsv.remove(strKey);
                			}
                    	}
                	}
            	}
            }catch (Exception exp) {
                SJmoUtility.putLogDetail("SJmoRscUtilPdev", "delRsvData", "internal err:" + exp.toString());
                throw SJmoUtility.getException(201, 23, 107021, " " + "SJmoRscUtilPdev", "delRsvData");
            }            
        }else{
            SJmoUtility.putLogDetail("SJmoRscUtilPdev", "delRsvData", "List is null");
            throw SJmoUtility.getException(201, 23, 107021, " " + "SJmoRscUtilPdev", "delRsvData");
        }        
    }
    /**
     * 予約データをクリアします。
     * @throws SJmoException
     */
    @Override
    public void clearRsvData() throws SJmoException{
    	SJmoUtility.putLogDetail("SJmoRscUtilPdev", "clearRsvData", "Start");

        try{
            // Only the reserved map is emptied; the base, control and diff maps are untouched.
            m_hPdevDetail_Rsv.clear();
        }catch(Exception exp){
            SJmoUtility.putLogDetail("SJmoRscUtilPdev", "clearRsvData", "internal err:" + exp.toString());
            throw SJmoUtility.getException(201, 23, 107021, " " + "SJmoRscUtilPdev", "clearRsvData");
        }
        
        SJmoUtility.putLogDetail("SJmoRscUtilPdev", "clearRsvData", "End");
    }
    /**
     * 予約データを取得します。
     * @return 予約データ(ArrayList(Index 0:SJmoPdevDetail))
     */
    @Override
    public List getRsvData() {
    	
    	// Always returns a one-element outer list; the inner list is empty when nothing is
    	// reserved, and its order follows HashMap iteration.
    	List lsRet = new ArrayList();
    	ArrayList alPgInfo = new ArrayList();
    	
        Set keySet = m_hPdevDetail_Rsv.keySet();
        Iterator iterator = keySet.iterator();
        while(iterator.hasNext()){
            String strKey = (String)iterator.next();
            alPgInfo.add(m_hPdevDetail_Rsv.get(strKey));
        }
        lsRet.add(alPgInfo);
        return lsRet;
    }
    
    /**
     * アクションが解析したデータをセットします。
     * @param lsDiffData セットするデータ(ArrayList(Index 0:SJmoPdevDetail))
     */
    @Override
    public void setDiffData(List lsDiffData) {
    	 
        int iLpCnt = 0;
        int iLpCnt2 = 0;
        
        SJmoPdevDetail pdev = null;
        String strKey = null;
        
        if ( null != lsDiffData ) {
            try {
            	for ( iLpCnt = 0; iLpCnt < lsDiffData.size(); iLpCnt++) {
                    if ( null == lsDiffData.get(iLpCnt)) {
                        continue;
                    }
                    ArrayList alRsvData = (ArrayList)lsDiffData.get(iLpCnt);
                    if ( 0 >= alRsvData.size() ) {
                        continue;
                    } 
                    if ( null != alRsvData.get(0) && ( alRsvData.get(0) instanceof SJmoPdevDetail) ) {
                		for ( iLpCnt2 = 0; iLpCnt2 < alRsvData.size(); iLpCnt2++) {
                            pdev = (SJmoPdevDetail)alRsvData.get(iLpCnt2);
                            strKey = pdev.getKey();
                        	// Diff entries build up across calls; a key seen again replaces the
                        	// earlier detail.
                        	m_hPdevDetail_Diff.put( strKey, pdev);
                    	}
                	}
            	}
            }catch (Exception exp) {
                SJmoUtility.putLogDetail("SJmoRscUtilPdev", "setDiffData", "internal err:" + exp.toString());
                throw SJmoUtility.getException(201, 23, 107021, " " + "SJmoRscUtilPdev", "setDiffData");
            }
            
        }else{
            SJmoUtility.putLogDetail("SJmoRscUtilPdev", "setDiffData", "List is null");
            throw SJmoUtility.getException(201, 23, 107021, " " + "SJmoRscUtilPdev", "setDiffData");
        }
    }
    /**
     * 解析アクションが必要とするリソースを要求します。
     * @return 解析アクションが必要とするリソース(Arraylist(Index 0:SJmoGetDirect(SJmoGetPdevDetail)))
     * @throws SJmoException
     */
    @Override
    public List getNeccessityCls() throws SJmoException{
    	List lsGetDirect = new ArrayList();
        // Returns a single request: an SJmoGetDirect whose get kind is a new SJmoGetPdevDetail.
        SJmoGetDirect pgDirect = new SJmoGetDirect();
        
        SJmoGetPdevDetail getPdev = new SJmoGetPdevDetail();
        pgDirect.setGetKind(getPdev);
        lsGetDirect.add(pgDirect);
        return lsGetDirect;
    }
    
    
  
    
    
    // ================================================================================================================ 
    //  パラメータチェックメソットたち
    // ================================================================================================================ 

    /**
     * CDEV/RDEV番号チェック
     * @param iCdev CDEV番号
     * @param iRdev RDEV番号
     * @return 判定結果
     */
    public int chkCRID(int iCdev,int iRdev) {
    	int iRet = 1;
    	// Only CDEV and RDEV are set on this new detail, and its lookup key then comes from
    	// getKey() on it.
    	SJmoPdevDetail pdev = new SJmoPdevDetail(); 
    	
        pdev.setCDEV( iCdev );
        pdev.setRDEV( iRdev );
    	
    	iRet = chkCRID( pdev );
    	
    	return iRet;
    }
    /**
     * CDEV/RDEV番号チェック
     * @param pdevDetail SJmoPdevDetail
     * @return 判定結果(0：使用可能、1：使用済みまたは予約済み)
     */
    public int chkCRID( SJmoPdevDetail pdevDetail ) {
    	int iRet = 1;
    	// bChk is never changed, so the lookup below always runs.
    	boolean bChk = true;
    	if ( true == bChk ){
        	String strKey = pdevDetail.getKey();
        	// Only the diff and reserved maps decide the result. Example: a key held in Rsv gives
        	// 1, while a key found only in MBase or MCtrl gives 0.
        	if ( ( null == m_hPdevDetail_Diff.get( strKey ) ) && ( null == m_hPdevDetail_Rsv.get( strKey ) ) ) {
        		iRet = 0;
        	}
        }
    	
    	return iRet;
    }
    
    
    // ================================================================================================================ 
    //  以下、共通メソット群
    // ================================================================================================================ 

    /**
     * リソースモデルのデータを取得します。
     * @return リソースモデルのデータ
     */
    @Override
    protected List getModelData() {
        List lsRet = new ArrayList();
    	ArrayList alPgInfo = new ArrayList();
    	
        SJmoUtility.putLogDetail("SJmoRscUtilPdev", "getModelData", "getModelData Start");

        try{
            // Flattens the base map alone into one inner list, so changes made to MCtrl by later
            // loads do not appear here; the order follows HashMap iteration.
            Set keySet = m_hPdevDetail_MBase.keySet();
            Iterator iterator = keySet.iterator();
            while(iterator.hasNext()){
                String strKey = (String)iterator.next();
                alPgInfo.add(m_hPdevDetail_MBase.get(strKey));
            }
            lsRet.add(alPgInfo);
            
        }catch(Exception exp){
            SJmoUtility.putLogDetail("SJmoRscUtilPdev", "getModelData", "err:" + exp.toString());
            // Any failure while reading is logged and rethrown as the SJmoUtility exception, so
            // callers never receive a partly built list.
            throw SJmoUtility.getException(201, 23, 107021, " " + "SJmoRscUtilInnerPg", "getModelData");
        }
        
        SJmoUtility.putLogDetail("SJmoRscUtilPdev", "getModelData", "getModelData End");
        
        return lsRet;
    }

    /** 
     * リソースモデルのコントロールモデルデータを更新します。
     * @see lanvivan.sn2.modelrc.util.SJmoRscUtil#clearModelData()
     */
    @Override
    public void clearModelData() {
        SJmoUtility.putLogDetail("SJmoRscUtilInnerPg", "clearModelData", "clearModelData Start");
        
   	    // Sets MCtrl to a fresh copy of MBase, so later writes to MCtrl in setModelData do not
   	    // reach MBase.
   	    m_hPdevDetail_MCtrl = new HashMap(m_hPdevDetail_MBase);
                
        SJmoUtility.putLogDetail("SJmoRscUtilInnerPg", "clearModelData", "clearModelData End");

    }
}
