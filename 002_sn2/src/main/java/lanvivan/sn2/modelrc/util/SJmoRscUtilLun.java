/*
 * Keeps four maps of port, host group and LUN details, each keyed by the detail's makeIndexKey():
 * a base model and a control model filled together from connector data, a reserved set, and a set
 * posted by an analysis action. setModelData fills the base and control maps only while the base
 * map is empty. setRsvData, delRsvData and clearRsvData edit the reserved map, and setDiffData
 * adds to the diff map. chkLunID range-checks a port, host group and LUN number, then reports it
 * free only when its key is in none of the control, reserved and diff maps. getModelData regroups
 * the base map by port, and failures are logged through SJmoUtility and rethrown as the exception
 * it builds.
 */
package lanvivan.sn2.modelrc.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.sn2.modelrc.inf.SJmoRscMacro_IF;

public class SJmoRscUtilLun extends SJmoRscUtil {
    /**
     * Base model: every detail from the first connector load that put anything, keyed by
     * makeIndexKey(); getModelData reads only this map.
     */
    private HashMap m_hLunInfo_MBase = new HashMap();
    /**
     * Control model that chkLunID consults; setModelData fills it alongside the base map, and
     * clearModelData replaces it.
     */
    private HashMap m_hLunInfo_MCtrl = new HashMap();
    /**
     * Reserved details keyed by makeIndexKey(); setRsvData adds them, delRsvData removes them one
     * by one, and clearRsvData empties the map.
     */
    private HashMap m_hLunInfo_Rsv = new HashMap();
    /**
     * Details posted by setDiffData; entries are only ever added here, and chkLunID treats any key
     * found here as in use.
     */
    private HashMap m_hLunInfo_Diff = new HashMap();
    
    
    /**
     * 物理CAコネクタが取得したデータをセットします。
     * @param lsModelData セットするデータ(ArrayList(Index 0:SJmoPortLunInfo(SJmoPortLunDetail))
     */
    @Override
    public void setModelData(List lsModelData) {
    	
    	SJmoUtility.putLogDetail("SJmoRscUtilLun", "setModelData", "start");
    	int iLoopt2 =0;
        
        // A null list is refused through the else branch below; an empty list passes and changes
        // nothing.
        if(null != lsModelData){
            try {
                //取得した物理リソースの読み込み
            	for(int iLoopt = 0;iLoopt < lsModelData.size();iLoopt++){
            		// Null inner lists are skipped, so one missing entry does not abort the rest
            		// of the load.
            		if(null == lsModelData.get(iLoopt)){
            			continue;
            		}
            		ArrayList alModelList = (ArrayList)lsModelData.get(iLoopt);
            		if(alModelList.size() > 0){
            			Object getobj = alModelList.get(0);
            			// Only the first element decides whether an inner list holds
            			// SJmoPortLunInfo; a later element of another type fails the cast and is
            			// reported through the catch below.
            			if(null != getobj && getobj instanceof SJmoPortLunInfo){
        					// The emptiness test runs for each inner list, so once any list has
        					// put a detail, later lists in the same call and all later calls are
        					// ignored. Example: call one loads details A and B, and call two
        					// carrying C adds nothing.
        					if(true ==m_hLunInfo_MBase.isEmpty() ){
            				for(iLoopt2 =0;iLoopt2 < alModelList.size();iLoopt2++){
            					SJmoPortLunInfo portlun = (SJmoPortLunInfo)alModelList.get(iLoopt2);
            					// Null port entries are skipped; each remaining entry's
            					// getAlPortLun() list is walked in full.
            					if(null != portlun){
				           			ArrayList<SJmoPortLunDetail> getlunditil = portlun.getAlPortLun();
				           			for(int ilunditiloopt = 0;ilunditiloopt < getlunditil.size();ilunditiloopt++){
				           				SJmoPortLunDetail Portditil = getlunditil.get(ilunditiloopt);
				           				// The same detail object goes into both maps under one
				           				// key; a repeated key keeps the detail seen last.
				           				m_hLunInfo_MBase.put(Portditil.makeIndexKey(), Portditil);
				           				m_hLunInfo_MCtrl.put(Portditil.makeIndexKey(), Portditil);
				           				
				           				
				           			}
            					}
            				}
        					}
        					           			
            			}
            			
            		}
            	}
            }
            catch(Exception exp){
                // Any runtime failure, such as a ClassCastException, is logged with its text and
                // replaced by the SJmoUtility exception; entries put before the failure stay in
                // the maps.
                SJmoUtility.putLogDetail("SJmoRscUtilLun", "setModelData", "internal err:" + exp.toString());
                throw SJmoUtility.getException(201, 23, 107021, " " + "SJmoRscUtilLun", "setModelData");
            }
        }
        else{
            SJmoUtility.putLogDetail("SJmoRscUtilLun", "setModelData", "List is null");
            throw SJmoUtility.getException(201, 23, 107021, " " + "SJmoRscUtilLun", "setModelData");
        }
    }

    /**
     * 予約リソースをセットします。
     * @param lsRsvData セットする予約リソースデータ(ArrayList(Index 0:SJmoPortLunDetail))
     */
    @Override
    public void setRsvData(List lsRsvData){
        int iLoopt2 = 0;
        if(null != lsRsvData){
            try {
            	//予約データのロード
            	for(int iLoopt = 0;iLoopt < lsRsvData.size();iLoopt++){
            		// There is no null skip here, so a null inner list fails at size() and is
            		// reported through the catch.
            		ArrayList alRsvData = (ArrayList)lsRsvData.get(iLoopt);
            		if(alRsvData.size() > 0){
	            		Object getobj = alRsvData.get(0);
	            		// An inner list is taken only when its first element is an
	            		// SJmoPortLunDetail; other lists are passed over whole.
	            		if(null != getobj && getobj instanceof SJmoPortLunDetail){
	            			for(iLoopt2 = 0;iLoopt2 < alRsvData.size();iLoopt2++){
	            				SJmoPortLunDetail Portditil = (SJmoPortLunDetail)alRsvData.get(iLoopt2);
			        			// Reserving a key that is already present replaces the stored
			        			// detail.
			        			m_hLunInfo_Rsv.put(Portditil.makeIndexKey(), Portditil);
	        				}
		        		}
            		}
            	}
            }
            catch(Exception exp){
                SJmoUtility.putLogDetail("SJmoRscUtilLun", "setRsvData", "internal err:" + exp.toString());
                throw SJmoUtility.getException(201, 23, 107021, " " + "SJmoRscUtilLun", "setRsvData");
            }
        }
        else{
            SJmoUtility.putLogDetail("SJmoRscUtilLun", "setRsvData", "List is null");
            throw SJmoUtility.getException(201, 23, 107021, " " + "SJmoRscUtilLun", "setRsvData");
        }
        
    }

    /**
     * 予約リソースを削除します。
     * @param lsRsvData 削除する予約リソースデータ(ArrayList(Index 0:SJmoPortLunDetail))
     */
    @Override
    public void delRsvData(List lsRsvData){
    	int iLoopt = 0;
        int iLoopt2 = 0;
        if(null != lsRsvData){
            try {
            	for(iLoopt = 0;iLoopt < lsRsvData.size();iLoopt++){
            		ArrayList algetrsvList = (ArrayList)lsRsvData.get(iLoopt);
            		if(algetrsvList.size() > 0){
	            		Object getobj = algetrsvList.get(0);
	            		if(null != getobj && getobj instanceof SJmoPortLunDetail){
	            			for(iLoopt2 = 0;iLoopt2 < algetrsvList.size();iLoopt2++){
	            				SJmoPortLunDetail Portditil = (SJmoPortLunDetail)algetrsvList.get(iLoopt2);
	            				// Keys that are not reserved are ignored, so deleting the same
	            				// detail twice has no further effect.
	            				if(true == m_hLunInfo_Rsv.containsKey(Portditil.makeIndexKey())){
	            					m_hLunInfo_Rsv.remove(Portditil.makeIndexKey());
	            				}
	            			}
	            		}
            		}
            	}
            }
            catch(Exception exp){
                SJmoUtility.putLogDetail("SJmoRscUtilLun", "delRsvData", "internal err:" + exp.toString());
                throw SJmoUtility.getException(201, 23, 107021, " " + "SJmoRscUtilLun", "delRsvData");
            }
        }
        else{
            SJmoUtility.putLogDetail("SJmoRscUtilLun", "delRsvData", "List is null");
            throw SJmoUtility.getException(201, 23, 107021, " " + "SJmoRscUtilLun", "delRsvData");
        }
        
    }

    /**
     * 予約データをクリアします。
     *
     */
    @Override
    public void clearRsvData(){
        SJmoUtility.putLogDetail("SJmoRscUtilHostGrp", "clearRsvData", "Start");

        try{
            // Only the reserved map is emptied; the base, control and diff maps keep their
            // entries.
            m_hLunInfo_Rsv.clear();
        }
        catch(Exception exp){
            SJmoUtility.putLogDetail("SJmoRscUtilLun", "clearRsvData", "internal err:" + exp.toString());
            throw SJmoUtility.getException(201, 23, 107021, " " + "SJmoRscUtilLun", "clearRsvData");
        }
        SJmoUtility.putLogDetail("SJmoRscUtilLun", "clearRsvData", "End");
    }

    /**
     * 予約データを取得します。
     * @return 予約データ(ArrayList(Index 0:SJmoPortLunDetail))
     */
    @Override
    public List getRsvData() {
    	// Always returns a one-element outer list whose inner list holds every reserved detail; it
    	// is empty when nothing is reserved, and its order follows HashMap iteration.
    	List lsRsv = new ArrayList();
    	ArrayList lLun= new ArrayList();
    	
      	Set keySet = m_hLunInfo_Rsv.keySet();
        Iterator iterator = keySet.iterator();
        while(iterator.hasNext()){
            String strKey = (String)iterator.next();
            lLun.add(m_hLunInfo_Rsv.get(strKey));
        }
        
    	lsRsv.add(lLun);
        return lsRsv;
    }
    
    
    /**
     * アクションが解析したデータをセットします。
     * @param lsDiffData セットするデータ(ArrayList(Index 0:SJmoPortLunDetail))
     */
    @Override
    public void setDiffData(List lsDiffData) {
    	int iLoopt = 0;
        int iLoopt2 = 0;
        
        
        if(null != lsDiffData){
            try {
                for(iLoopt = 0;iLoopt < lsDiffData.size();iLoopt++){
                 	ArrayList algetDiffList = (ArrayList)lsDiffData.get(iLoopt);
            		if(algetDiffList.size() > 0){
	              		Object getobj = algetDiffList.get(0);
	            		if(null != getobj && getobj instanceof SJmoPortLunDetail){
	        				
	        				for(iLoopt2 = 0;iLoopt2 < algetDiffList.size();iLoopt2++){
	        					SJmoPortLunDetail gePortditil = (SJmoPortLunDetail)algetDiffList.get(iLoopt2);
	        					// Diff entries build up across calls; a key seen again replaces
	        					// the earlier detail.
	        					m_hLunInfo_Diff.put(gePortditil.makeIndexKey(), gePortditil);
	        				}
	            			
	                    }
            		}
            	}
            }
            catch(Exception exp){
                SJmoUtility.putLogDetail("SJmoRscUtilLun", "setDiffData", "internal err:" + exp.toString());
                throw SJmoUtility.getException(201, 23, 
                		107021, " " + "SJmoRscUtilLun", "lsDiffData");
            }
        }
        else{
            SJmoUtility.putLogDetail("SJmoRscUtilLun", "setDiffData", "List is null");
            throw SJmoUtility.getException(201, 23, 
            		107021, " " + "SJmoRscUtilLun", "lsDiffData");
        }
    	
    }
       
  
    
    
    /**
     * 解析アクションが必要とするリソースを要求します。
     * @return 解析アクションが必要とするリソース(Arraylist(Index 0:SJmoGetDirect(SJmoGetPortLunInfo)))
     */
    @Override
    public List getNeccessityCls() {
    	// Returns a single request: an SJmoGetDirect whose get kind is a new SJmoGetPortLunInfo.
    	List lsGetDirect = new ArrayList();
    	SJmoGetDirect portDirect = new SJmoGetDirect();
    	SJmoGetPortLunInfo geportDitailt = new SJmoGetPortLunInfo();
    	portDirect.setGetKind(geportDitailt);
    	lsGetDirect.add(portDirect);
        return lsGetDirect;
    }
    
    /**
     * LUN番号チェック
     * @param portditil ポート－ホストグループ－ＬＵＮカプセル化クラス
     * @return 判定結果
     * 			0：使用可能
     * 			3：登録済みまたは予約済み
     * @throws SJmoException 入力ＩＤ異常、RM内部エラー
     */
    public int chkLunID(SJmoPortLunDetail portditil){
    	
    	// Starts at 3, so a key found in any map leaves the answer at "in use"; only the path
    	// where the key is absent from all three maps sets 0.
    	int iResult = 3; //使用不可
    	boolean bChk = true;
    	
    	short sPort = portditil.getSPort();
    	short sHostgrp = portditil.getSHostGroup();
    	short sLUN = portditil.getSLUN();
    	String strErrLog = "";
    	
    	
    	/*入力ＩＤチェック*/
    	if( 0 <= sPort && sPort <= SJmoRscMacro_IF.RSC_PORT_MAX  ){
    		if(0 <= sHostgrp && sHostgrp <= SJmoRscMacro_IF.RSC_HOSTGR_MAX ){
    			if(0 <= sLUN && sLUN <= SJmoRscMacro_IF.RSC_LUN_MAX){
    				bChk =true;
    				
    			}else{
    				bChk =false;
    				strErrLog += "LUN #:" + portditil.getSLUN();
    			}

    			
    		}else{
    			bChk =false;
    			strErrLog += "HOSTGRP #:" + portditil.getSHostGroup();
    		}
    			
    	}
    	else{
			bChk =false;
			strErrLog += "PORT #:" + portditil.getSPort();
		}
    	
    	if(bChk){
    		try {
            	// Lookups run control, then reserved, then diff. Example: a key absent from
            	// control and reserved but present in diff leaves the result at 3.
            	if( null == m_hLunInfo_MCtrl.get(portditil.makeIndexKey())){
            		//ＬＵＮキーID登録なし
            		if( null == m_hLunInfo_Rsv.get(portditil.makeIndexKey())){
            			//未予約
            			if( null == m_hLunInfo_Diff.get(portditil.makeIndexKey())){
            				//未使用
            				iResult = 0;
            			}
            		}
    			}
            	
    		}
            catch(Exception exp){
                SJmoUtility.putLogDetail("SJmoRscUtilExPathGrp", "setModelData", "internal err:" + exp.toString());
                
                throw SJmoUtility.getException(201, 23, 
                		107021, " " + "SJmoRscUtilLun", "chkLunID");
            }
    	}
    	else{
    		// Out-of-range input never returns a value; it is logged and thrown with a different
    		// code from the internal-error path above.
    		SJmoUtility.putLogDetail("SJmoRscUtilPg", "chkPgID", "Paramater Error " + strErrLog);
    		
			throw SJmoUtility.getException(201, 23, 
            		107022, "SJmoRscUtilLun", "chkLunID");
    	}
    	
    	return iResult;
    }

     /**
     * LUN番号チェック
     * @param sPort ポート番号
     * @param sHostgr ホストグループ番号
     * @param sLUN ＬＵＮ番号
     * @return 判定結果
     * 			0：使用可能
     * 			3：登録済みまたは予約済み
     * @throws SJmoException 入力ＩＤ異常、RM内部エラー
     */
    
    public int chkLunID(short sPort,short sHostgr,short sLUN){
    	
    	int iRet = 1;
    	// Wraps the three numbers in a new detail so that makeIndexKey() builds the same kind of
    	// key the stored entries use.
    	SJmoPortLunDetail portLUN = new SJmoPortLunDetail();
    	
    	portLUN.setSPort(sPort);
    	portLUN.setSHostGroup(sHostgr);
    	portLUN.setSLUN(sLUN);
    	
    	iRet = chkLunID(portLUN);
    	
    	return iRet;
    }
    
    
    /**
     * リソースモデルのデータを取得します。
     * @return リソースモデルのデータ(アクションの種類によって型が変わる)
     */
    @Override
    protected List getModelData() {
        List lsModel = new ArrayList();
        ArrayList alModel = new ArrayList();
        
        // One slot per port number, with MAX_PORT_LDKC slots in all. A detail whose port is
        // negative or not below that size throws and is reported through the catch. Ports with no
        // details stay null.
        SJmoPortLunInfo[] portLun = new SJmoPortLunInfo[SJmoDataMacro_IF.MAX_PORT_LDKC];
        
        SJmoUtility.putLogDetail("SJmoRscUtilLun", "getModelData", "getModelData Start");
        
        try{
            Set keySet = m_hLunInfo_MBase.keySet();
            Iterator iterator = keySet.iterator();
            while(iterator.hasNext()){
                String strKey = (String)iterator.next();
                SJmoPortLunDetail lun = (SJmoPortLunDetail)m_hLunInfo_MBase.get(strKey);
                
                // Each port's group is created on its first detail. Example: details for port 2,
                // LUN 0 and port 2, LUN 1 both end in portLun[2], in HashMap order.
                if( null == portLun[lun.getSPort()]){
                	portLun[lun.getSPort()] = new SJmoPortLunInfo();
                }
                
                portLun[lun.getSPort()].getAlPortLun().add(lun);
                
            }            
            // The whole array is the only element of alModel, which is the only element of the
            // result, so callers unwrap List, then ArrayList, then SJmoPortLunInfo[].
            alModel.add(portLun);
            lsModel.add(alModel);
            
            
        }catch(Exception moExp){
            SJmoUtility.putLogDetail("SJmoRscUtilLun", "getModelData", "err:" + moExp.toString());
            throw SJmoUtility.getException(201, 23, 107021, " " + "SJmoRscUtilLun", "getModelData");
        }
        
        SJmoUtility.putLogDetail("SJmoRscUtilLun", "getModelData", "getModelData End");
        return lsModel;
    }

    /** 
     * リソースモデルのコントロールモデルデータを更新します。
     * @see lanvivan.sn2.modelrc.util.SJmoRscUtil#clearModelData()
     */
    @Override
    public void clearModelData() {
        SJmoUtility.putLogDetail("SJmoRscUtilLun", "clearModelData", "clearModelData Start");
        
        // Copies the reference, not the contents, so afterwards both fields name one map and a
        // later put through either is seen by both.
        m_hLunInfo_MCtrl = m_hLunInfo_MBase;
        
        SJmoUtility.putLogDetail("SJmoRscUtilLun", "clearModelData", "clearModelData End");

    }

}
