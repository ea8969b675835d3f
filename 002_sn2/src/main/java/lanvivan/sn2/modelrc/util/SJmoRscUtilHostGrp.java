/*
 * Keeps host group records in four HashMaps keyed by each record's makeIndexKey(): a base model
 * map and a control map, both loaded from physical resource data, plus a user reservation map and
 * a difference map. setModelData loads the base and control maps, but only while the base map is
 * empty. setRsvData, delRsvData and clearRsvData maintain the reservations, and setDiffData adds
 * difference entries. chkHostGrpID checks the number ranges, then reports 0 when a key is absent
 * from the control, reservation and difference maps, and 3 otherwise. getModelData regroups the
 * base map by port, and clearModelData points the control field back at the base map object.
 */
package lanvivan.sn2.modelrc.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.sn2.modelrc.inf.SJmoRscMacro_IF;

/***
 * ホストグループリソースクラス
 *
 */
public class SJmoRscUtilHostGrp extends SJmoRscUtil{

    /**　ホストグループ情報　**/
    private HashMap m_hHostGrpInfo_MBase = new HashMap();
    /**　ホストグループ情報Ctrl用ホストグループ情報　**/
    private HashMap m_hHostGrpInfo_MCtrl = new HashMap();
    
    /**　ユーザ予約用ホストグループ情報　**/
    private HashMap m_hHostGrpInfo_Rsv = new HashMap();
    
    /**　差分情報用ホストグループ情報　**/
    private HashMap m_hExdPgInfo_Diff = new HashMap();

    /**
     * モデルデータを格納する
     *
     * @param lsModelData 物理リソースからのデータ。
     *                    実情報が登録されたSJmoPortHostGroupInfoがリソースの数分存在。
     * @return なし
     */
    @Override
    public void setModelData(List lsModelData) {
    	
    	int iLoopt = 0;
    	int iLoopPort = 0;
    	int iLooptHostgr = 0;
        //グループ情報
        SJmoHostGroupInfo getHost;
        //ポート毎ホストグループ
        SJmoPortHostGroupInfo setHostgr;
        
        SJmoUtility.putLogDetail("SJmoRscUtilHostGrp", "setModelData", "start");

        // A null list raises parameter error 107021 before any map is touched.
        if (null == lsModelData) {
        	SJmoUtility.putLogDetail("SJmoRscUtilHostGrp", "setModelData", "List is null");
        	//パラメータエラー 「setModelData引数Listエラー」発生
			throw SJmoUtility.getException(
					201,
					23,
					107021,
					" SJmoRscUtilHostGrp",
					"setModelData");
		}
        try{
        	// Each element is cast to ArrayList, and null elements are skipped; the first item of
        	// an element decides whether the whole element is read as SJmoPortHostGroupInfo
        	// records, so an element whose first item is another type is skipped entirely.
        	for (iLoopt = 0; iLoopt < lsModelData.size(); iLoopt++){
        		// iLoopt番めの要素がnullでない場合
        		if (null != lsModelData.get(iLoopt)){
        			ArrayList	alModelList;
        			alModelList = (ArrayList) lsModelData.get(iLoopt);
        			if(alModelList.size()>0){
        				//SJmoPortHostGroupInfo型を格納
        				Object	getobj;
        				getobj = (Object)alModelList.get(0);
        				if(null != getobj){
		        			if (getobj instanceof SJmoPortHostGroupInfo) {
		        				//ホストグループ情報が空っぽだったら、取得分すべてセット
		        				if(true == m_hHostGrpInfo_MBase.isEmpty()){
		        					// The empty-base-map test is made per element, so once one
		        					// element has stored at least one host group, later elements
		        					// in this call and in later calls add nothing; with port lists
		        					// A (2 groups) and B (3 groups), only A's 2 are loaded.
		        					for (iLoopPort = 0; iLoopPort < alModelList.size(); iLoopPort++ ){
		        						setHostgr = (SJmoPortHostGroupInfo) alModelList.get(iLoopPort);
		        						if(null != setHostgr){
		        							ArrayList getHostGroupInfo;
		        							getHostGroupInfo = setHostgr.getAlPortHostGroup();
		        							// A null host group list from getAlPortHostGroup()
		        							// throws a NullPointerException here, which the catch
		        							// below turns into 107021.
		        							for (iLooptHostgr = 0; iLooptHostgr < getHostGroupInfo.size(); iLooptHostgr++){
		        								getHost = (SJmoHostGroupInfo) getHostGroupInfo.get(iLooptHostgr);
		        								// The same object goes into both maps under the same
		        								// key, and a duplicate key keeps the last record
		        								// read.
		        								m_hHostGrpInfo_MBase.put(getHost.makeIndexKey(), getHost);
		        								m_hHostGrpInfo_MCtrl.put(getHost.makeIndexKey(), getHost);
		        							}
		        						}
		        					}
		        				}
		        			}
        				}
        			}
        		}
        	}
        }catch (Exception exp) {
            // Any failure inside the loop, such as a ClassCastException from a wrongly typed item,
            // is logged and rethrown as 107021, and entries stored before the failure stay in both
            // maps.
            SJmoUtility.putLogDetail("SJmoRscUtilExPathGrp", "setModelData", "internal err:" + exp.toString());
            throw SJmoUtility.getException(201 , 23, 107021,
					 " SJmoRscUtilHostGrp",
					"setModelData");
        }
    }

    /**
     * 予約リソースの情報を設定する予約リソース情報を格納する
     *
     * @param lsRsvData　予約情報が格納されたhostgrpリストを格納したArrayList。
     * @return なし
     */
    @Override
    public void setRsvData(List lsRsvData){
    	int iLoopt = 0;
    	int iLoopt2 = 0;
    	if (null == lsRsvData) {
        	SJmoUtility.putLogDetail("SJmoRscUtilHostGrp", "setModelData", "List is null");
        	//パラメータエラー 「setRsvData引数Listエラー」発生
			throw SJmoUtility.getException(201 , 23, 107021,
					 " SJmoRscUtilHostGrp",
					"setRsvData");
		}
    	
        try{
        	ArrayList	algetrsvList;
        	// Elements here are not checked for null, so a null element fails at size() and
        	// surfaces as 107021.
        	for (iLoopt = 0; iLoopt < lsRsvData.size(); iLoopt++){
        		algetrsvList = (ArrayList) lsRsvData.get(iLoopt);
        		if(algetrsvList.size()>0){
    				Object	getobj;
    				getobj = (Object)algetrsvList.get(0);
    				if(null != getobj){
	        			if (getobj instanceof SJmoHostGroupInfo) {
	        				//ホストグループ情報取得分すべてセット
	        				SJmoHostGroupInfo getHost;
	        				// Reservations accumulate across calls, and a record with a key
	        				// already present replaces the stored one.
	        				for (iLoopt2 = 0; iLoopt2 < algetrsvList.size(); iLoopt2++ ){
	        					getHost = (SJmoHostGroupInfo) algetrsvList.get(iLoopt2);
	        					m_hHostGrpInfo_Rsv.put(getHost.makeIndexKey(),getHost);
	        				}
	        			}
    				}
        		}
        	}
        }catch (Exception exp) {
            // Entries stored before a failure remain reserved.
            SJmoUtility.putLogDetail("SJmoRscUtilExPathGrp", "setModelData", "internal err:" + exp.toString());
            throw SJmoUtility.getException(201 , 23, 107021,
					 " SJmoRscUtilHostGrp",
					"setRsvData");
        }
    }
    
    /**
     * 予約リソース情報からhostgrpを削除する。
     *
     * @param lsRsvData 削除情報が格納されたhostgrpリストを格納したArrayList。
     * @return なし
     */
    @Override
    public void delRsvData(List lsRsvData){
    	int iLoopt = 0;
    	int iLoopt2 = 0;
    	if (null == lsRsvData) {
        	SJmoUtility.putLogDetail("SJmoRscUtilHostGrp", "delRsvData", "List is null");
        	//パラメータエラー 「delRsvData引数Listエラー」発生
			throw SJmoUtility.getException(201 , 23, 107021,
					 " SJmoRscUtilHostGrp",
					"delRsvData");
		}
    	
        try{
        	ArrayList algetrsvList = null;
        	for (iLoopt = 0; iLoopt < lsRsvData.size(); iLoopt++){
        		algetrsvList = (ArrayList) lsRsvData.get(iLoopt);
        		if(algetrsvList.size()>0){
    				Object	getobj;
    				getobj = (Object)algetrsvList.get(0);
    				if(null != getobj){
	        			if (getobj instanceof SJmoHostGroupInfo) {
	        				//ホストグループ情報取得分すべて削除
    	        			SJmoHostGroupInfo getHost;
	        				for (iLoopt2 = 0; iLoopt2 < algetrsvList.size(); iLoopt2++ ){
	        					getHost = (SJmoHostGroupInfo) algetrsvList.get(iLoopt2);
	        					//もし予約リストにあったら削除
	        					if(true == m_hHostGrpInfo_Rsv.containsKey(getHost.makeIndexKey())){
	        						m_hHostGrpInfo_Rsv.remove(getHost.makeIndexKey());
	        					}
	        				}
	        			}
    				}
        		}
        	}
        }catch (Exception exp) {
            SJmoUtility.putLogDetail("SJmoRscUtilExPathGrp", "delRsvData", "internal err:" + exp.toString());
            throw SJmoUtility.getException(201 , 23, 107021,
					 " SJmoRscUtilHostGrp",
					"delRsvData");
        }
    }
    
    /**
     * 予約リソースの情報をクリアする
     *
     * @return なし
     */
    @Override
    public void clearRsvData(){
    	SJmoUtility.putLogDetail("SJmoRscUtilHostGrp", "clearRsvData", "Start");
        try{
        	// Only the reservation map is emptied; the model and difference maps keep their
        	// entries.
        	m_hHostGrpInfo_Rsv.clear();
        }catch (Exception exp){
        	SJmoUtility.putLogDetail("SJmoRscUtilHostGrp", "clearRsvData", "internal err:" + exp.toString());
			//内部エラー発生
			throw SJmoUtility.getException(201 , 23, 107021,
					" SJmoRscUtilPg",
					"clearRsvData");
        }
        SJmoUtility.putLogDetail("SJmoRscUtilHostGrp", "clearRsvData", "End");
    }

    /**
    * 予約リソースの情報を取得する
    *
    * @return 予約対象のリソース情報
    */
   @Override
   public List getRsvData(){
   	List lsRsv;
   	lsRsv = new ArrayList();
   	ArrayList lHostgr;
   	lHostgr = new ArrayList();
   	
    // All reserved records are gathered into one inner list in HashMap iteration order, which is
    // unspecified.
    Set keySet = m_hHostGrpInfo_Rsv.keySet();
    for (Iterator iterator = keySet.iterator(); iterator.hasNext();) {
        String strKey = (String) iterator.next();
    	lHostgr.add(m_hHostGrpInfo_Rsv.get((Object)strKey));
    }
   
   	// The result always has exactly one inner list, matching the nested shape setRsvData and
   	// delRsvData accept; with no reservations it is a list holding one empty list.
   	lsRsv.add(lHostgr);
   	return lsRsv;
   }
   
   /**
    * 差分情報のリソースの情報を設定する
    *
    * @param lsDiffData 差分情報が格納されたhostgrpリストを格納したArrayList。
    * @return なし
    */
    @Override
    public void setDiffData(List lsDiffData){
    	int iLoopt = 0;
    	int iLoopt2 = 0;
    	if (null == lsDiffData) {
        	SJmoUtility.putLogDetail("SJmoRscUtilHostGrp", "setModelData", "List is null");
        	//パラメータエラー 「setDiffData引数Listエラー」発生
			throw SJmoUtility.getException(201 , 23, 107021,
					 " SJmoRscUtilHostGrp",
					"lsDiffData");
		}
    	
        try{
        	ArrayList	algetrsvList;
        	// The input has the same nested shape as setRsvData, and a null element fails the same
        	// way.
        	for (iLoopt = 0; iLoopt < lsDiffData.size(); iLoopt++){
        		algetrsvList = (ArrayList) lsDiffData.get(iLoopt);
        		if(algetrsvList.size()>0){
    				Object	getobj;
    				getobj = (Object)algetrsvList.get(0);
    				if(null != getobj){
	        			if (getobj instanceof SJmoHostGroupInfo) {
	        				//ホストグループ情報取得分すべてセット
	        				SJmoHostGroupInfo getHost;
	        				for (iLoopt2 = 0; iLoopt2 < algetrsvList.size(); iLoopt2++ ){
	        					getHost = (SJmoHostGroupInfo) algetrsvList.get(iLoopt2);
	        					// Difference entries only accumulate or replace by key, since no
	        					// method in this class removes or clears them.
	        					m_hExdPgInfo_Diff.put(getHost.makeIndexKey(),getHost);
	        				}
	        			}
    				}
        		}
        	}
        }catch (Exception exp) {
            SJmoUtility.putLogDetail("SJmoRscUtilExPathGrp", "setDiffData", "internal err:" + exp.toString());
            // Entries stored before a failure remain in the difference map.
            throw SJmoUtility.getException(201 , 23, 107021,
					 " SJmoRscUtilHostGrp",
					"lsDiffData");
        }
    }
    
    /**
     * モデルデータ収集コネクタのリストを取得する
     *
     * @return モデルデータ収集コネクタのリスト
     */
    @Override
    public List getNeccessityCls() {

    	List lsGetDirect;
    	lsGetDirect = new ArrayList();
    	
    	SJmoGetPortHostGroupInfo getHost;
    	SJmoGetDirect HostGRDirect;
    	
    	// The single connector returned is an SJmoGetDirect whose kind is an
    	// SJmoGetPortHostGroupInfo.
    	HostGRDirect = new SJmoGetDirect();
    	getHost = new SJmoGetPortHostGroupInfo();
    	
    	HostGRDirect.setGetKind(getHost);
    	
    	lsGetDirect.add(HostGRDirect);

        return lsGetDirect;
    }
    
    
    /**
     * 存在チェック
     *
     * 一致したホストグループIDを持つホストグループがモデル、予約、差分の
     * いずれにも存在しない場合は未使用コードを返却する。
     * ポートまたはホストグループ番号が範囲外の場合はパラメータエラーをスローする。
     *
     * @param Hostgr　検索対象ポート、ホストグループID
     * @return 存在チェック結果(未使用：0、使用中：3)
     */
    public int chkHostGrpID(SJmoHostGroupInfo  Hostgr) {
        // The default is "in use" (3), and it only changes to 0 when every lookup misses.
        int iResult = 3; //使用中
        boolean bChk = true;
        short sPort = Hostgr.getSPort();
        short sHostgrp = Hostgr.getSHostGroup();
        String strErrLog = "";
        
        // Both ranges are inclusive from 0. The host group number is only checked when the port is
        // valid, so port -1 with host group 9999 logs just "PORT #:-1".
        if(0<=sPort && sPort<=SJmoRscMacro_IF.RSC_PORT_MAX){
            if(0>sHostgrp || sHostgrp>SJmoRscMacro_IF.RSC_HOSTGR_MAX){
                bChk=false;
                strErrLog += "HOSTGRP #:"+Hostgr.getSHostGroup();
            }
        }
        else{
			bChk=false;
			strErrLog += "PORT #:"+Hostgr.getSPort();
        }

        // ポート，ホストグループが範囲に収まっている場合
        if (true == bChk) {
        	// The control map is consulted rather than the base map, and a key mapped to a null
        	// value counts as absent. After clearModelData the two fields name the same map.
        	try{
	            // モデル情報
	            if(null == m_hHostGrpInfo_MCtrl.get(Hostgr.makeIndexKey())
	            	//ユーザ予約リスト
	            	&&null == m_hHostGrpInfo_Rsv.get(Hostgr.makeIndexKey())
	            	//差分リスト
	            	&&null == m_hExdPgInfo_Diff.get(Hostgr.makeIndexKey())
	            ){
	                iResult = 0; //未使用
	            }       
        	}catch (Exception exp){
        		SJmoUtility.putLogDetail("SJmoRscUtilExPathGrp", "setModelData", "internal err:" + exp.toString());
                throw SJmoUtility.getException(201 , 23, 107021,
    					 " SJmoRscUtilHostGrp",
    					"chkHostGrpID");
        	}
        // ポート，ホストグループが範囲に収まっていない場合
        }else {
            // Out-of-range numbers raise 107022, which is kept separate from the internal error
            // 107021.
            SJmoUtility.putLogDetail("SJmoRscUtilPg", "chkPgID", "Paramater Error " + strErrLog);
			//パラメータエラー 「ポート、ホストグループ番号は範囲エラー」発生
			throw SJmoUtility.getException(
					201,
					23,
					107022,
					"SJmoRscUtilHostGrp",
					"chkHostGrpID");
        }

        return iResult;
    }
    
    /**
     * 存在チェック
     *
     * 指定のポート、ホストグループ番号でホストグループ情報を作成し、
     * 存在チェックを行う。
     *
     * @param sPort　ポート
     * @param sHostgr  ホストグループ
     * @return 存在チェック結果(未使用：0、使用中：3)
     */
    public int chkHostGrpID(short sPort , short sHostgr ){
        // The temporary record carries only the port and host group number. The initial 1 is
        // always overwritten: the delegate returns 0 or 3 or throws.
        int iRet = 1;
        
        SJmoHostGroupInfo  Hostgr;
        Hostgr = new SJmoHostGroupInfo ();
        Hostgr.setSPort(sPort);
        Hostgr.setSHostGroup(sHostgr);
        iRet = chkHostGrpID(Hostgr);
        return iRet;
    }

	@Override
	protected List getModelData() {
    	List lsModel;
    	lsModel = new ArrayList();
    	ArrayList	alModel = new ArrayList();
    	// The port number is used directly as an array index, so a port at or beyond MAX_PORT_LDKC
    	// throws ArrayIndexOutOfBoundsException, which the catch turns into 107021.
    	SJmoPortHostGroupInfo[] portHost = new SJmoPortHostGroupInfo[SJmoDataMacro_IF.MAX_PORT_LDKC];
        SJmoUtility.putLogDetail("SJmoRscUtilHostGrp", "getModelData", "getModelData Start");
		try {
			//HashMap(HOSTGR)をポートHOSTGRに変換する
            Set keySet = m_hHostGrpInfo_MBase.keySet();
            for (Iterator iterator = keySet.iterator(); iterator.hasNext();) {
            	String strKey= (String)iterator.next();
            	SJmoHostGroupInfo host;
            	host = (SJmoHostGroupInfo)m_hHostGrpInfo_MBase.get(strKey);
            	// Each per-port holder is created the first time its port appears; with ports 0, 0
            	// and 3, slot 0 holds two groups, slot 3 holds one, and every other slot stays
            	// null.
            	if(null == portHost[host.getSPort()]){
            		portHost[host.getSPort()] = new SJmoPortHostGroupInfo(); 
            	}
            	portHost[host.getSPort()].getAlPortHostGroup().add(host);
			}
            // The result nests three levels: an outer list holding one ArrayList, which holds the
            // whole port array as a single element.
            alModel.add(portHost);
            lsModel.add(alModel);

		} catch (Exception moExp) {
			SJmoUtility.putLogDetail("SJmoRscUtilLun", "getModelData", "err:" + moExp.toString());
			//PORT配下のホストグループ情報を取得できませんでした。
			throw SJmoUtility.getException(201 , 23, 107021,
					" SJmoRscUtilLun",
					"getModelData");
		}
        SJmoUtility.putLogDetail("SJmoRscUtilHostGrp", "getModelData", "getModelData End");
		return lsModel;
	}

	@Override
	public void clearModelData() {
        SJmoUtility.putLogDetail("SJmoRscUtilHostGrp", "clearModelData", "clearModelData Start");

        // The assignment aliases rather than copies, so afterwards both fields refer to one
        // HashMap, and later puts into either field show through both.
        m_hHostGrpInfo_MCtrl = m_hHostGrpInfo_MBase;

        SJmoUtility.putLogDetail("SJmoRscUtilHostGrp", "clearModelData", "clearModelData End");
	}
}
