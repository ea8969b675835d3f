/*
 * Tracks SSID allocation for a storage model from a base/control SSID detail list and summary, a
 * sorted reservation list and a diff list. Every change to these sources rebuilds two lookup
 * tables: one maps each LDEV boundary group to its SSID, the other maps each SSID number to its
 * detail. setModelData must supply a summary before any other update, because each rebuild reads
 * the boundary size from it. chkSsid and getBoundarySsid answer queries from the rebuilt tables,
 * and most methods log failures and rethrow them as a code 107021 exception.
 */
package lanvivan.sn2.modelrc.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidSummary;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;
import lanvivan.sn2.model.data.volume.SJmoSsidSummary;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.sn2.modelrc.inf.SJmoRscMacro_IF;

/**
 * SJmoRscUtilSsidの説明 SSID資源管理クラス
 * 
 * 構成：
 * Model:SSID詳細,SSIDサマリ RSV model :SSID詳細 diff
 * model :SSID詳細 EMU:emulation for resource
 */
public class SJmoRscUtilSsid extends SJmoRscUtil {

	/**
	 * Base SSID details; setModelData points this and the control list at the same list object,
	 * and clearModelData re-points control back to it.
	 */
	private ArrayList m_alSsidDetail_MBase = new ArrayList();

	/**
	 * Control list read by the rebuild; while empty it also lets setModelData accept a detail
	 * list.
	 */
	private ArrayList m_alSsidDetail_MCtrl = new ArrayList();

	/**
	 * Reserved SSID details, kept in compareTo order so delupdateRsvData can binary-search it.
	 */
	private ArrayList m_alSsidDetail_Rsv = new ArrayList();

	/**
	 * Diff details; setDiffData replaces the whole list rather than merging into it.
	 */
	private ArrayList m_alSsidDetail_Diff = new ArrayList();

	private SJmoSsidSummary m_SsidSummary_MBase;

	private SJmoSsidSummary m_SsidSummary_MCtrl;
	

	/**
	 * Indexed directly by SSID number, sized NUM_MAX_SSID + 1 so the highest SSID has a slot; a
	 * non-null entry means that SSID is in use.
	 */
	private SJmoSsidDetail[] m_SsidDetail_Emu;
	
	/**
	 * One slot per boundary group of LDEVs, holding the SSID assigned to that group, or 0 when
	 * none is.
	 */
	private int[] m_ldevSsid_Emu;

	/**
	 * モデルデータ(SSID詳細・SSIDサマリ)を設定するメソッド
	 * 
	 * 
	 * @param lsModelData
	 *            List        
	 */
	@Override
	public void setModelData(List lsModelData) {

		try {
			SJmoUtility.putLogDetail("SJmoRscUtilSsid", "setModelData",
					"start");
			
			
			// Each non-null element must be an ArrayList; any other type fails the cast and is
			// rethrown as code 107021.
			for (int iListCnt = 0; iListCnt < lsModelData.size(); iListCnt++) {
	            if(lsModelData.get(iListCnt) != null){
	            	
	            	ArrayList arylstModel = new ArrayList(); 
					arylstModel = (ArrayList) lsModelData.get(iListCnt);
	            	
	            	for (int iAryListCnt = 0; iAryListCnt < arylstModel.size(); iAryListCnt++) {
	            		
	            		if(arylstModel.get(iAryListCnt) != null){

	            			// A list is taken when its first matching element is found, and break
	            			// ends the scan of that list; a second detail list or summary is
	            			// ignored once control data is set, and an empty list never matches.
	            			if (arylstModel.get(iAryListCnt) instanceof SJmoSsidDetail
	            					&& m_alSsidDetail_MCtrl.size() == 0) {
	            				// Both fields share the list object, so base and control start
	            				// identical.
	            				m_alSsidDetail_MBase = arylstModel;
								m_alSsidDetail_MCtrl = arylstModel;
	            				break;
	            			}
	            			else if (arylstModel.get(iAryListCnt) instanceof SJmoSsidSummary 
	            					&& m_SsidSummary_MCtrl == null) {
	            				m_SsidSummary_MBase = (SJmoSsidSummary) arylstModel.get(iAryListCnt);
								m_SsidSummary_MCtrl = (SJmoSsidSummary) arylstModel.get(iAryListCnt);
	            				break;
	            			}
	            		}	            		
		            }
				}	            	
			}
									
			// Throws if no summary was supplied, since the rebuild reads the boundary from it.
			setRenewEmuData();

			SJmoUtility.putLogDetail("SJmoRscUtilSsid", "setModelData", "end");

		} catch (Exception e) {
			SJmoUtility.putLogDetail("SJmoRscUtilSsid", "setModelData", "err:"+ e.toString());
			throw SJmoUtility.getException(201,
					23,107021,
					" SJmoRscUtilSsid", "setModelData");
		}
	
	}

	/**
	 * 
	 * SSIDを予約に追加・更新するメソッド
	 * 
	 * 
	 * @param lsRsvData
	 *            List
	 */
	@Override
	public void setRsvData(List lsRsvData) {

		try {

			// Flag 1 means add or replace; the helper either returns true or throws.
			if (!delupdateRsvData(lsRsvData, 1)) {

				throw SJmoUtility.getException(
						201,
						23,
						107021, " SJmoRscUtilSsid",
						"setRsvData");

			}

		} catch (Exception e) {
			// Exceptions from the helper are logged again here and replaced by a fresh one with
			// the same code.
			SJmoUtility.putLogDetail("SJmoRscUtilSsid", "setRsvData", "err:"+ e.toString());
			throw SJmoUtility.getException(201,
					23,
					107021, " SJmoRscUtilSsid",
					"setRsvData");
		}

	}

	/**
	 * 
	 * 予約からSSIDを削除するメソッド
	 * 
	 * 
	 * @param lsRsvData
	 *            List
	 */
	@Override
	public void delRsvData(List lsRsvData) {

		try {

			// Flag 2 means remove; details not present in the reservations are ignored.
			if (!delupdateRsvData(lsRsvData, 2)) {

				throw SJmoUtility.getException(
						201,
						23,
						107021, " SJmoRscUtilSsid",
						"delRsvData");
			}

		} catch (Exception e) {
			SJmoUtility.putLogDetail("SJmoRscUtilSsid", "delRsvData", "err:"+ e.toString());
			throw SJmoUtility.getException(201,
					23,
					107021, " SJmoRscUtilSsid",
					"delRsvData");
		}

	}

	/**
	 * 
	 * 
	 * SSID予約の更新・追加及び削除。
	 * 
	 * 
	 * @param lsRsvData
	 *            List
	 * @param iexecflag
	 *            int (1:追加更新 2:削除)
	 * @return 処理完了時true
	 */
	private boolean delupdateRsvData(List lsRsvData, int iexecflag) {

		boolean bRet = false;

		int iAddIndex = 0;

		try {

			boolean bdatachange = false;

			
			
			// binarySearch below requires a sorted list, and SJmoSsidDetail must be Comparable.
			// Items added in this pass are inserted at their sorted position, so later searches
			// in the same pass still find them.
			Collections.sort(m_alSsidDetail_Rsv);

			// Elements are scanned as in setModelData, but every SSID detail in every inner list
			// is applied, not just the first list.
			for (int iListCnt = 0; iListCnt < lsRsvData.size(); iListCnt++) {
	            if(lsRsvData.get(iListCnt) != null){
	            	
	            	ArrayList arylstRsv = new ArrayList(); 
					arylstRsv = (ArrayList) lsRsvData.get(iListCnt);
	            	
	            	for (int iAryListCnt = 0; iAryListCnt < arylstRsv.size(); iAryListCnt++) {

	            		if(arylstRsv.get(iAryListCnt) != null && arylstRsv.get(iAryListCnt) instanceof SJmoSsidDetail){	            		

	            			// A negative result encodes the insertion point as -(point) - 1.
	            			int iAryListIndex = Collections.binarySearch(m_alSsidDetail_Rsv,arylstRsv.get(iAryListCnt));
	            			
	            			if (iAryListIndex >= 0) {
	            				if (iexecflag == 1) {
	            					// An entry that compares equal is replaced by the incoming
	            					// one, so reservations never hold duplicates.
	            					m_alSsidDetail_Rsv.set(iAryListIndex,arylstRsv.get(iAryListCnt));
	            					bdatachange = true;
	            				} else {
	            					m_alSsidDetail_Rsv.remove(iAryListIndex);
	            					bdatachange = true;
	            				}
	            			} else {
	            				if (iexecflag == 1) {
	            					// Example: a result of -3 means insertion point 2, so the item
	            					// goes at index 2 and the list stays sorted.
	            					m_alSsidDetail_Rsv.add(-iAryListIndex - 1, arylstRsv.get(iAryListCnt));
	            					bdatachange = true;
	            				}
	            			}

	            		}
		            }
				}
        	}
	        
    		// The tables are rebuilt only when at least one entry was added, replaced or removed.
    		if (bdatachange) {
    			setRenewEmuData();
    		}

		} catch (Exception e) {
			SJmoUtility.putLogDetail("SJmoRscUtilSsid", "delupdateRsvData", "err:"+ e.toString());
			throw SJmoUtility.getException(201,23,
					107021, " SJmoRscUtilSsid","delupdateRsvData");
		}

		// Reached only when no exception was thrown.
		bRet = true;

		return bRet;

	}

	/**
	 * 
	 * SSID予約をリセットするメソッド。
	 */
	@Override
	public void clearRsvData() {

		try {

			SJmoUtility.putLogDetail("SJmoRscUtilSsid", "clearRsvData", "start");

			m_alSsidDetail_Rsv.clear();
			// Rebuilding drops the reserved SSIDs from both lookup tables.
			setRenewEmuData();

			SJmoUtility.putLogDetail("SJmoRscUtilSsid", "clearRsvData", "end");

		} catch (Exception e) {
			SJmoUtility.putLogDetail("SJmoRscUtilSsid", "clearRsvData", "err:"+ e.toString());
			throw SJmoUtility.getException(201,
					23,
					107021, " SJmoRscUtilSsid",
					"clearRsvData");
		}

	}

	/**
	 * 
	 * SSID予約の資源を返すメソッド
	 */
	@Override
	public List getRsvData() {

		List lstlist = new ArrayList();

		// The live reservation list is returned inside a one-element list; changes made through it
		// skip the table rebuild.
		lstlist.add(m_alSsidDetail_Rsv);

		return lstlist;
	}

	/**
	 * 結果比較差分資源
	 * 
	 * @param lsDiffData
	 *            List
	 */
	@Override
	public void setDiffData(List lsDiffData) {

		try {

			SJmoUtility.putLogDetail("SJmoRscUtilSsid", "setDiffData", "start");

			boolean bdatachange = false;

			
			
			for (int iListCnt = 0; iListCnt < lsDiffData.size(); iListCnt++) {
	            if(lsDiffData.get(iListCnt) != null){
	            	
	            	ArrayList arylstDiff = new ArrayList(); 
					arylstDiff = (ArrayList) lsDiffData.get(iListCnt);
	            	
	            	for (int iAryListCnt = 0; iAryListCnt < arylstDiff.size(); iAryListCnt++) {
	        	    	
	        	    	if(arylstDiff.get(iAryListCnt) != null && arylstDiff.get(iAryListCnt) instanceof SJmoSsidDetail){
	        	    		
	        	    		// Later inner lists overwrite earlier ones, so the last list holding
	        	    		// an SSID detail becomes the diff.
	        	    		m_alSsidDetail_Diff = arylstDiff;
							bdatachange = true;
	        	    		break;
	        	    	}
		            }
				}
        	}
	    	
	    	if (bdatachange) {
	    		setRenewEmuData();
	    	}
			SJmoUtility.putLogDetail("SJmoRscUtilSsid", "setDiffData", "end");

		} catch (Exception e) {
			SJmoUtility.putLogDetail("SJmoRscUtilSsid", "setDiffData", "err:"+ e.toString());
			throw SJmoUtility.getException(201,
					23,
					107021, " SJmoRscUtilSsid",
					"setDiffData");
		}

	}

	/**
	 * 必要クラスを返す
	 * 
	 * 
	 * @return SJmoGetDirectのList
	 */
	@Override
	public List getNeccessityCls() {

		List lsGetDirect = new ArrayList();

		// Requests both the detail and summary fetches; setModelData tells the results apart by
		// type, so their order does not matter.
		SJmoGetDirect apiSsid = new SJmoGetDirect();

		apiSsid.setGetKind(new SJmoGetSsidDetail());

		lsGetDirect.add(apiSsid);

		SJmoGetDirect apiSsidSamr = new SJmoGetDirect();

		apiSsidSamr.setGetKind(new SJmoGetSsidSummary());

		lsGetDirect.add(apiSsidSamr);

		return lsGetDirect;

	}

	/**
	 * 資源シュミレータを再構築させる
	 */
	private void setRenewEmuData() {

		try {
						
			// A boundary of 0 makes the division below throw; values other than 64 and 256 are
			// only logged and still used.
			short iSSIDBoundary = m_SsidSummary_MCtrl.getSSIDBoundary();

			if (iSSIDBoundary != 64
					&& iSSIDBoundary != 256) {
				
				SJmoUtility.putLogDetail("SJmoRscUtilSsid", "setRenewEmuData","iSSIDBoundary = " + iSSIDBoundary);
			}

			// Example: an LDEV at flat index 300 falls in group 1 with boundary 256 and in group 4
			// with boundary 64.
			int iSSIDBoundArray = SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC
					/ iSSIDBoundary;

			// Fresh arrays each time, so entries from removed reservations or an old diff do not
			// survive.
			m_ldevSsid_Emu = new int[iSSIDBoundArray];

			// Sources are applied as control, then reservations, then diff; a later source
			// overwrites an earlier one in the same slot.
			m_SsidDetail_Emu = new SJmoSsidDetail[SJmoDataMacro_IF.NUM_MAX_SSID + 1];

			// Ctrlから
			CreateBound(m_alSsidDetail_MCtrl);

			// Rsvから
			CreateBound(m_alSsidDetail_Rsv);

			// Diffから
			CreateBound(m_alSsidDetail_Diff);
			

		} catch (Exception e) {
			SJmoUtility.putLogDetail("SJmoRscUtilSsid", "setRenewEmuData", "err:"+ e.toString());
			throw SJmoUtility.getException(201,
					23,
					107021, " SJmoRscUtilSsid",
					"setRenewEmuData");
		}
	}

	/**
	 * 資源シュミレータを作る
	 * 
	 * @param lsListData
	 *            SJmoSsidDetailのList
	 */
	private void CreateBound(List lsListData) {

		try {

			short sSSIDBoundary = m_SsidSummary_MCtrl.getSSIDBoundary();

			if (sSSIDBoundary != 64
					&& sSSIDBoundary != 256) {
				SJmoUtility.putLogDetail("SJmoRscUtilSsid", "CreateBound","sSSIDBoundary = " + sSSIDBoundary);
			}

			// Every element must be an SJmoSsidDetail, or the cast fails and is rethrown.
			Iterator lstList = lsListData.iterator();		

			while (lstList.hasNext()) {
				
				SJmoSsidDetail ssiddetail = new SJmoSsidDetail();

				ssiddetail = (SJmoSsidDetail) lstList.next();

				int iLDEVstartNo = ssiddetail.getStartLDEV();
				
				int iCu = ssiddetail.getCU();
				
				// Flattens CU and start LDEV into one index, e.g. CU 2 and start LDEV 5 give 2 *
				// MAX_LDEV_CU + 5.
				iLDEVstartNo = (iCu*SJmoDataMacro_IF.MAX_LDEV_CU) + iLDEVstartNo;

				// An out-of-range value is only logged; if its group then falls outside the array,
				// the store below throws.
				if (iLDEVstartNo < 0
						|| iLDEVstartNo > SJmoRscMacro_IF.RSC_LDEVID_MAX) {

					SJmoUtility.putLogDetail("SJmoRscUtilSsid", "CreateBound",
							"iLDEVstartNo = " + iLDEVstartNo);
				}

				// Only the start LDEV decides the group; the detail is not spread over later
				// groups.
				int iIndexBound = iLDEVstartNo / sSSIDBoundary;
				
				m_ldevSsid_Emu[iIndexBound] = ssiddetail.getSSID();
								
				//SSID単体簡易変換
				int iIndex = ssiddetail.getSSID();
				// The SSID value is the array index, so a value above NUM_MAX_SSID or below 0
				// throws.
				m_SsidDetail_Emu[iIndex] = ssiddetail;

			}

		} catch (Exception e) {
			SJmoUtility.putLogDetail("SJmoRscUtilSsid", "CreateBound","err:" + e.toString());
			throw SJmoUtility.getException(
					201,
					23,
					107021, " SJmoRscUtilSsid",
					"CreateBound");
		}
	}

	/**
	 * SSID単体提供
	 * 
	 * @param iSsid
	 *            SSID ID
	 * @param ldevIndex
	 *            LDEVインデックス
	 * @return 0:使用可能 1:未割り当てだがSSIDは使用済み 2:別SSIDが割り当て済み(ldevIndexがnullの場合も2)
	 */
	public int chkSsid(int iSsid, SJmoLdevIndex ldevIndex) {
		
		// Stays 2 when ldevIndex is null, since no check runs then.
		int iRet = 2;

		try {

			if (ldevIndex != null) {
				
				int iLdevIndex = ldevIndex.getIndex();
				
				if (iLdevIndex < 0
						|| iLdevIndex > SJmoRscMacro_IF.RSC_LDEVID_MAX) {

					throw SJmoUtility.getException(
							201,
							23,
							107022,
							"SJmoRscUtilSsid", "chkSsid:ldevIndex");
				}

				// SSIDs below 4 or above RSC_SSID_MAX are rejected with code 107022.
				if (iSsid < 4
						|| iSsid > SJmoRscMacro_IF.RSC_SSID_MAX) {
					throw SJmoUtility.getException(
							201,
							23,
							107022,
							"SJmoRscUtilSsid", "chkSsid: iSsid ");
				}
				

				int iSSIDBoundary = m_SsidSummary_MCtrl.getSSIDBoundary();

				if (iSSIDBoundary != 64
						&& iSSIDBoundary != 256) {
					SJmoUtility.putLogDetail("SJmoRscUtilSsid","setRenewEmuData", "iSSIDBoundary = " + iSSIDBoundary);
				}

				// Same grouping as the rebuild, so results match what CreateBound stored.
				int iIndex = iLdevIndex / iSSIDBoundary;
				
				// Null until a rebuild has run, for example before setModelData.
				if(m_ldevSsid_Emu == null)
				{
					SJmoUtility.putLogDetail("SJmoRscUtilSsid", "chkSsid no1", "chkSsid: m_ldevSsid_Emu null");

					throw SJmoUtility.getException(
							201,
							23,
							107022,
							"SJmoRscUtilSsid", "chkSsid: m_ldevSsid_Emu null ");
				}
								
				// 0 means the group has no SSID: the result is 1 if the SSID is already used
				// elsewhere, else 0; if the group already holds iSsid the result is 0, otherwise
				// 2. Example: group holds 5, asking 5 gives 0, asking 6 gives 2.
				int ichkSSID = m_ldevSsid_Emu[iIndex];

				//割り当て可能か
				if (ichkSSID == 0) {

					//まだ割り当てしていない
					if (m_SsidDetail_Emu[iSsid] != null) {
						//ID確保済み
						iRet = 1;
					} else {
						iRet = 0;

					}

				} else if (ichkSSID == iSsid) {
					//割り当て可能
					iRet = 0;
				} else {
					//割り当て不可能
					iRet = 2;
				}
			}

		} catch (Exception e) {
			// Range errors thrown above with 107022 are caught here and rethrown as 107021.
			SJmoUtility.putLogDetail("SJmoRscUtilSsid", "chkSsid no1", "err:"+ e.toString());
			throw SJmoUtility.getException(201,
					23,
					107021, " SJmoRscUtilSsid",
					"chkSsid no1");

		}
	
		return iRet;
	}

	/**
	 * SSID単体提供
	 * 
	 * @param iSsid
	 *            SSID ID
	 * @return chkSsid(int, SJmoLdevIndex)と同じ
	 */
	public int chkSsid(int iSsid, short sLdkc, short sCu, short sLdev) {

		int iRet = 2;

		try {
			SJmoLdevIndex idxTmp = new SJmoLdevIndex();

			// The LDKC, CU and LDEV values are combined by SJmoLdevIndex, and the result is
			// checked by the overload above.
			idxTmp.setLdevIndex(sLdkc, sCu, sLdev);

			iRet = chkSsid(iSsid, idxTmp);

			return iRet;

		} catch (Exception e) {
			SJmoUtility.putLogDetail("SJmoRscUtilSsid", "chkSsid no2", "err:"+ e.toString());
			throw SJmoUtility.getException(201,
					23,
					107021, " SJmoRscUtilSsid",
					"chkSsid no2 ");
		}

	}

	
	
	/**
	 * モデルデータを取得する
	 * 戻り値：
	 * List lsModel :
	 *     lsModel[0]:SSID詳細のList
	 *     lsModel[1]:SSIDサマリのList
	 */
	@Override
	protected List getModelData() {

		List lsModel = new ArrayList();
		
		ArrayList lsSumry = new ArrayList();

		SJmoUtility.putLogDetail("SJmoRscUtilSsid",
				"getModelData", "getModelData Start");
		try {

			// Returns the base list, not the control list, as element 0.
			lsModel.add(m_alSsidDetail_MBase);			

			// The summary is wrapped in its own one-element list, giving the shape [details,
			// [summary]].
			lsSumry.add(m_SsidSummary_MBase);

			lsModel.add(lsSumry);

		} catch (Exception moExp) {
			SJmoUtility.putLogDetail("SJmoRscUtilSsid",
					"getModelData", "err:" + moExp.toString());
			throw SJmoUtility.getException(
					201,
					23,
					107021, " SJmoRscUtilSsid",
					"getModelData");
		}
		
		
		SJmoUtility.putLogDetail("SJmoRscUtilSsid",	"getModelData", "getModelData End");	
		return lsModel;
	}
	

	/**
	 *  制御用SSIDデータをベースデータに戻す
	 */
	@Override
	public void clearModelData(){

		SJmoUtility.putLogDetail("SJmoRscUtilSsid",	"clearModelData", "clearModelData Start");
		
		// Only references are swapped; the lookup tables are not rebuilt here.
		m_alSsidDetail_MCtrl = m_alSsidDetail_MBase;
		m_SsidSummary_MCtrl = m_SsidSummary_MBase;
		
		SJmoUtility.putLogDetail("SJmoRscUtilSsid",	"clearModelData", "clearModelData End");
		
	}
	
	
	
	/**
	 * 指定LDEVが属する境界に割り当てられたSSIDを返す
	 * 
	 * @param ldevId
	 *            調べたいLDEVのインデックス
	 * @return SSID(未割り当ての場合0)
	 */
	public int getBoundarySsid(SJmoLdevIndex ldevId){
		
		int iSsid = 0;
		
		try
		{
		
			// A null ldevId throws here and is rethrown as code 107021.
			int iLdevID = ldevId.getIndex();
						
			int iSsidBound = iLdevID / m_SsidSummary_MCtrl.getSSIDBoundary();
			
			// Rejects groups outside the table built by the last rebuild.
			if (iSsidBound < 0
					|| iSsidBound > m_ldevSsid_Emu.length - 1) {
				 							
				SJmoUtility.putLogDetail("SJmoRscUtilSsid",
						"getBoundarySsid", "iSsidBound = " + iSsidBound);
				
				throw SJmoUtility.getException(
						201,
						23,
						107022,
						"SJmoRscUtilSsid", "getBoundarySsid:iSsidBound");
			}
					
			// Returns 0 when no source assigned an SSID to this group.
			iSsid = m_ldevSsid_Emu[iSsidBound];
						
		} catch (Exception e) {
			SJmoUtility.putLogDetail("SJmoRscUtilSsid",
					"getBoundarySsid", "err:" + e.toString());
			throw SJmoUtility.getException(
					201,
					23,
					107021, " SJmoRscUtilSsid",
					"getBoundarySsid");
		}
		
		return iSsid;

	}

}
