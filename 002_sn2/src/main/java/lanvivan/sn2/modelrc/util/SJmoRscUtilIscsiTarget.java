/*
 * Keeps iSCSI target records keyed by their toString() in three maps: a base map from the model
 * load, reservations, and entries sent back as diffs. Each list method reads only element 0 of the
 * outer list, and any failure inside it is logged and rethrown with code 107021. chkIscsiTargetID
 * returns 0 when an index's key is in none of the three maps and 3 otherwise, and throws 107022
 * for an invalid index. getModelData regroups the base records by port, in ascending port order,
 * into the same shape setModelData reads.
 */
package lanvivan.sn2.modelrc.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

public class SJmoRscUtilIscsiTarget extends SJmoRscUtil {
	
	//db層から取得した設定値格納オブジェクト
	private HashMap<String, SJmoIscsiTargetInfo> m_iscsiTgInfo_MBase = new HashMap<String, SJmoIscsiTargetInfo>();
	//サスペンド中のサービスがリソース予約情報に設定するオブジェクト
	private HashMap<String, SJmoIscsiTargetInfo> m_iscsiTgInfo_Rsv = new HashMap<String, SJmoIscsiTargetInfo>(); 
	//サスペンド中のサービスから差し戻されてきた予約情報
	private HashMap<String, SJmoIscsiTargetInfo> m_iscsiTgInfo_Diff = new HashMap<String, SJmoIscsiTargetInfo>();

	/**
	 * モデル層に対してデータをセットするという意味ではreloadと同じ処理
	 * Portに対するiSCSIターゲット情報が内包されたModelデータをm_iscsiTgInfo_MBaseに設定する。
	 * ターゲット情報 == Path.indexKey (toString())のKeyとして格納していく。
	 * 
	 * @param lsModelData - モデル層データ(2階リスト)
	 * 
	 * @return void
	 * 
	 * @see lanvivan.sn2.modelrc.util.SJmoRscUtil#setModelData(java.util.List)
	 * @exception SJmoException
	 */
	@Override
	public void setModelData(List lsModelData) {
		SJmoUtility.putLogDetail("SJmoRscUtilIscsiTarget","setModelData", "start");
		
		// 設定されていればすぐ戻す。
		if (!m_iscsiTgInfo_MBase.isEmpty()) {
			return;
		}
		
		try {
			// Other elements of the outer list are ignored. A null or empty list, or an element of
			// the wrong type, fails inside the try and is rethrown as 107021.
			List<SJmoPortIscsiTargetInfo> ptIscsiTgList = (List<SJmoPortIscsiTargetInfo>) lsModelData.get(0);
			for (SJmoPortIscsiTargetInfo ptIscsiTg : ptIscsiTgList) {
				List<SJmoIscsiTargetInfo> iscsiTgList = ptIscsiTg.getAlPortIscsiTarget();
				for (SJmoIscsiTargetInfo iscsiTg : iscsiTgList) {
					// chkIscsiTargetID looks keys up by the index's toString(), so both strings
					// must match for a check to find a target; a duplicate key keeps the last
					// record.
					m_iscsiTgInfo_MBase.put(iscsiTg.toString(), iscsiTg);
				}
			}
		} catch(Exception ex) {
			SJmoUtility.putLogDetail("SJmoRscUtilIscsiTarget","setModelData", "internal err:"+ ex.toString());
			throw SJmoUtility.getException(
					201,23,107021,
					"SJmoRscUtilIscsiTarget",
					"setModelData");
		}
	}
	
	/**
	 * SJmoRscUtilに対してTarget情報(SJmoIscsiTargetInfo)のListをセットする。
	 * Target情報を引数のListから取り出し、予約されている情報として保持する。
	 * @param lsRsvData - 予約情報(2階リスト アイテムはSJmoIscsiTargetInfo)
	 * @see lanvivan.sn2.modelrc.util.SJmoRscUtil#setRsvData(java.util.List)
	 * @throws SJmoException
	 */
	@Override
	public void setRsvData(List lsRsvData) {
		try {
			// Targets from the first inner list are added to the reservations without clearing
			// earlier ones.
			List<SJmoIscsiTargetInfo> iscsiTgList = (List<SJmoIscsiTargetInfo>)lsRsvData.get(0);
			for (SJmoIscsiTargetInfo iscsiTg : iscsiTgList) {
				m_iscsiTgInfo_Rsv.put(iscsiTg.toString(), iscsiTg);
			}
		} catch(Exception ex) {
			SJmoUtility.putLogDetail("SJmoRscUtilIscsiTarget", "setRsvData", "internal err:"+ ex.toString());
			throw SJmoUtility.getException(
					201,23,107021,
					"SJmoRscUtilIscsiTarget",
					"setRsvData");
		}
	}

	/**
	 * すでに管理下に設定されている予約情報を解除する.
	 * @param lsRsvData - 予約情報(2階リスト アイテムはSJmoIscsiTargetInfo)
	 * @see lanvivan.sn2.modelrc.util.SJmoRscUtil#delRsvData(java.util.List)
	 * @throws SJmoException
	 */
	@Override
	public void delRsvData(List lsRsvData){
		StringBuffer logBuff = new StringBuffer();
		try {
			List<SJmoIscsiTargetInfo> iscsiTgList = (List<SJmoIscsiTargetInfo>)lsRsvData.get(0);
			
			for (SJmoIscsiTargetInfo iscsiTg : iscsiTgList) {
				// remove returns null for a key that was not reserved. Such keys are collected and
				// logged once after the loop instead of failing the call; for example, removing T1
				// and T9 when only T1 is reserved logs "Search is failure:T9,".
				if (null == m_iscsiTgInfo_Rsv.remove(iscsiTg.toString())) {
					logBuff.append(iscsiTg.toString()).append(",");
				}
			}
		} catch(Exception ex) {
			// resultCode:発生しないが、（引数異常）システム障害で対処.
			SJmoUtility.putLogDetail("SJmoRscUtilIscsiTarget", "delRsvData", "internal err:"+ ex.toString());
			throw SJmoUtility.getException(
					201, 23, 107021,
					"SJmoRscUtilIscsiTarget",
					"delRsvData");
		}
		
		if (logBuff.length() > 0) {
			SJmoUtility.putLogDetail("SJmoRscUtilIscsiTarget", "delRsvData", "Search is failure:" + logBuff.toString());
		}
	}
	
	/**
	 * clearRsvData.
	 * @throws SJmoException
	 */ 
	@Override
	public void clearRsvData() {
		SJmoUtility.putLogDetail("SJmoRscUtilIscsiTarget", "clearRsvData", "start");
		try {
			m_iscsiTgInfo_Rsv.clear();
		} catch (Exception exp) {
			SJmoUtility.putLogDetail("SJmoRscUtilIscsiTarget", "clearRsvData", "internal err:" + exp.toString());
			// resultCode:発生しないが（引数異常）、システム障害で対処.
			throw SJmoUtility.getException(
						201, 23, 107021,
						"SJmoRscUtilIscsiTarget",
						"clearRsvData");
		}
		SJmoUtility.putLogDetail("SJmoRscUtilIscsiTarget", "clearRsvData", "end");
	}
	
	/**
	 * 管理情報として保有している予約情報をソートして返す
	 * 本メソッドはSJmoRscUtil#getNeccessityCls()とセットで利用され、
	 * 個別にiSCSIターゲット情報を取り出す場合のメソッド。<br>
	 * その他の目的で使わないように
	 * @see lanvivan.sn2.modelrc.util.SJmoRscUtil#getRsvData()
	 * @return List
	 */
	@Override
	public List<List<SJmoIscsiTargetInfo>> getRsvData() {
		List<List<SJmoIscsiTargetInfo>> retList = new ArrayList<List<SJmoIscsiTargetInfo>>(1);
		List<SJmoIscsiTargetInfo> rsvList = new ArrayList<SJmoIscsiTargetInfo>(m_iscsiTgInfo_Rsv.values().size());
		rsvList.addAll(m_iscsiTgInfo_Rsv.values());
		// The records' natural ordering gives a fixed order that HashMap iteration does not. The
		// list is a new one, but its records are the same objects held in the map.
		Collections.sort(rsvList);
		retList.add(rsvList);
		return retList;
	}
	
	/**
	 * 管理情報として保有している予約情報を設定する.
	 * @see lanvivan.sn2.modelrc.util.SJmoRscUtil#setDiffData(java.util.List)
	 * @return void
	 */
	@Override
	public void setDiffData(List lsDiffData){
		try {
			List<SJmoIscsiTargetInfo> iscsiTgList = (List<SJmoIscsiTargetInfo>) lsDiffData.get(0);
			for (SJmoIscsiTargetInfo iscsiTg : iscsiTgList) {
				// Diff entries accumulate; no method in this class clears them, so any key stored
				// here makes chkIscsiTargetID report 3.
				m_iscsiTgInfo_Diff.put(iscsiTg.toString(), iscsiTg);
			}
		} catch(Exception ex) {
			SJmoUtility.putLogDetail("SJmoRscUtilIscsiTarget", "setDiffData", "internal err:"+ ex.toString());
			throw SJmoUtility.getException(
					201, 23, 107021,
					"SJmoRscUtilIscsiTarget",
					"setDiffData");
		}
	}
	
	/**
	 * iSCSIターゲット情報取得用SJmoGetDirectを生成しリストにadd.
	 * @return list
	 * @see lanvivan.sn2.modelrc.util.SJmoRscUtil#getNeccessityCls()
	 */
	@Override
	public List<SJmoGetDirect> getNeccessityCls() {
		List<SJmoGetDirect> lsGetDirect = new ArrayList<SJmoGetDirect>(1);
		SJmoGetDirect getDirect = new SJmoGetDirect();
		SJmoGetPortIscsiTargetInfo getKind = new SJmoGetPortIscsiTargetInfo();
		// A single SJmoGetDirect is returned, with SJmoGetPortIscsiTargetInfo as its get kind.
		getDirect.setGetKind(getKind);
		lsGetDirect.add(getDirect);
		return lsGetDirect;
	}
	
	/**
	 * パラメータ値と設定済みデータのDBの内容に対して
	 * 排他チェックを行い、チェック結果を
	 * returnファイルのステータスコードに従って返却.
	 * @param iscsiTgIndex - ポート番号とiSCSIターゲット番号
	 * @return resultCode：
	 * 0:登録可, 3:登録済みまたは予約済み
	 */
	public int chkIscsiTargetID(SJmoIscsiTargetIndex iscsiTgIndex) {
		// Starts at 3 so that a key found in any map leaves the result as taken; this class uses 3
		// for taken, whereas chkPgID uses 1.
		int iResult = 3;
		// Validity is decided by SJmoIscsiTargetIndex itself; an invalid index throws 107022
		// instead of returning a status.
		if (iscsiTgIndex.isValidIndex()) {
			String IscsiTgKey = iscsiTgIndex.toString();
			// The base map is checked directly, together with the reservations and diffs.
			if (!m_iscsiTgInfo_MBase.containsKey(IscsiTgKey) 
					&& !m_iscsiTgInfo_Rsv.containsKey(IscsiTgKey)
					&& !m_iscsiTgInfo_Diff.containsKey(IscsiTgKey)) {
				iResult = 0;
			}
		} else {
			SJmoUtility.putLogDetail("SJmoRscUtilIscsiTarget", "chkIscsiTargetID", 
					"Paramater Error. PortID : " + iscsiTgIndex.getSPort() + "iSCSITargetID : " + iscsiTgIndex.getSIscsiTarget());
			//想定外のパラメータが渡ってきた場合.
			throw SJmoUtility.getException(
					201,23,107022,
					"SJmoRscUtilIscsiTarget", 
					"chkIscsiTargetID");
		}
		return iResult;
	}
	
	/**
	 * @see SJmoRscUtilIscsiTarget#chkIscsiTargetID(SJmoIscsiTargetIndex)
	 * @param portId - ポート番号
	 * @param iscsiTargetId  - iSCSIターゲット番号
	 * @return resultCode：
	 * 0:登録可, 3:登録済みまたは予約済み
	 */
	public int chkIscsiTargetID(short portId, short iscsiTargetId) {
		SJmoIscsiTargetIndex iscsiTgIndex = new SJmoIscsiTargetIndex();
		iscsiTgIndex.setSPort(portId);
		iscsiTgIndex.setSIscsiTarget(iscsiTargetId);
		return chkIscsiTargetID(iscsiTgIndex);
	}
		
	/**
	 * getModelData.
	 * @see lanvivan.sn2.modelrc.util.SJmoRscUtil#getModelData()
	 */
	@Override
	protected List<List<SJmoPortIscsiTargetInfo>> getModelData() {
		SJmoUtility.putLogDetail("SJmoRscUtilIscsiTarget", "getModelData", "getModelData Start");

		// TreeMap keeps ports in ascending order. For example, targets on ports 2, 0, 2 become
		// [port 0:[one], port 2:[two]].
		Map<Short, List<SJmoIscsiTargetInfo>> correctMap = new TreeMap<Short, List<SJmoIscsiTargetInfo>>();
		
		// Within a port, targets keep HashMap iteration order and are not sorted.
		for (SJmoIscsiTargetInfo iscsiTgInfo : m_iscsiTgInfo_MBase.values()) {
			short portId = iscsiTgInfo.getSPort();
			List<SJmoIscsiTargetInfo> iscsiTgList = correctMap.get(portId);
			if (null == iscsiTgList) {
				iscsiTgList = new ArrayList<SJmoIscsiTargetInfo>(); 
				correctMap.put(portId, iscsiTgList);
			}
			iscsiTgList.add(iscsiTgInfo);
		}
		
		List<SJmoPortIscsiTargetInfo> ptIscsiTgList = new ArrayList<SJmoPortIscsiTargetInfo>();
		for (Short portId : correctMap.keySet()) {
			SJmoPortIscsiTargetInfo ptIscsiTg = new SJmoPortIscsiTargetInfo();
			ptIscsiTg.setSPort(portId);
			// Every list stored in the map by the loop above is an ArrayList, so this cast holds.
			ptIscsiTg.setAlPortIscsiTarget((ArrayList<SJmoIscsiTargetInfo>)correctMap.get(portId));
			
			ptIscsiTgList.add(ptIscsiTg);
		}
		
		// The per-port list is wrapped as element 0 of a one-element outer list, the position
		// setModelData reads.
		List<List<SJmoPortIscsiTargetInfo>> lsModel = new ArrayList<List<SJmoPortIscsiTargetInfo>>(1);
		lsModel.add(ptIscsiTgList);
		
		SJmoUtility.putLogDetail("SJmoRscUtilIscsiTarget", "getModelData", "getModelData End");
		return lsModel;
	}

}
