/*
 * Provides a column that tells whether a host group uses ALUA by finding an LDEV mapped to the
 * host group whose ALUA mode is on. getNeedModelData looks up the host group's port in the
 * port-LUN info list, walks that port's LUNs that belong to the host group, resolves each one to
 * its LDEV detail and stops at the first with ALUA mode set. toDispString hands the resulting LDEV
 * detail, or null, to the port utility's ALUA-used display.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ホストグループ指定でALUAをセットしているかの情報を取得する。
 * ホストグループに接続されるLDEVの中で一つでもALUAモードのものがあれば、そのLDEVを返す。
 */
public class SJctrALUAUsedColumnFromPortHostGroupTableKey extends SJctrColumn {

	/**
	 * コンストラクタ。
	 * 
	 * @param key カラム名
	 */
	public SJctrALUAUsedColumnFromPortHostGroupTableKey(String key) {
		super(key);	
		setPartsId("ALUA_USED");
	}
	
	/**
	 * フィルター種別の取得。
	 * 
	 * @return フィルター種別
	 */
	public int getFilterType() {
		return 3;
	}
	
	/**
	 * 利用するモデルの取得。
	 * 
	 * @return 利用するモデルのリスト
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list 
			= new ArrayList<Class<? extends SJmoGetKind_IF>>();
		
		// Only LDEV detail is requested, although getNeedModelData also reads the port-LUN info
		// entry of the model map.
		list.add(SJmoGetLdevDetail.class);
		
		return list;
	}
	
	/**
	 * 利用するモデルのデータの取得。
	 * 
	 * @param index インデックス
	 * @param modelData 全ての種類のビジネスモデルのデータ
	 * @return 必要なモデルのデータ
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> lunDetailList = new ArrayList<Object>();
		
		SJmoPortHostGroupInfo hostGroupInfo = null;
		int portIndex = 0;
		
		// Both lists are binary-searched below, so each must be sorted in the order its comparison
		// uses.
		List ldevDetailList = modelData.get(SJmoGetLdevDetail.class);
		List portLunInfoList = modelData.get(SJmoGetPortLunInfo.class);
		
		SJctrPortHostGroupTableKey portHostGroupTableKey = (SJctrPortHostGroupTableKey)index;
		
		hostGroupInfo = portHostGroupTableKey.getPortHostGroupInfo();
		
		// Hostgroupがなければ終了
		if(hostGroupInfo == null){
			// An empty list makes toDispString pass null to the display.
			return lunDetailList;
		}
		
		// ホストグループのポートに該当するポート-LUN情報を探す。
		portIndex = Collections.binarySearch(portLunInfoList,hostGroupInfo);
		
		// ポートが見つからない場合
		if(portIndex < 0){
			return lunDetailList;
		}
		
		SJmoPortLunInfo portLunInfo = (SJmoPortLunInfo)portLunInfoList.get(portIndex);
		ArrayList<Object> portLunList = portLunInfo.getAlPortLun();
		int i = 0;	
		// Not reset for each LUN, so after the loop it holds the first ALUA LDEV found, or else
		// the last LDEV detail that was found, or null if none matched; for LUNs A (found, ALUA
		// off) then B (not in the list), the result is A.
		SJmoLdevDetail ldevDetail = null;
		// Host group ids are compared with ==, and LUNs of other host groups on the same port are
		// skipped.
		for(i=0;i<portLunList.size();i++){
			SJmoPortLunDetail portLunDetail = (SJmoPortLunDetail)portLunList.get(i);
			// 比較、ホストグループid
			if(portLunDetail.getSHostGroup() == portHostGroupTableKey.getHostGroupInfo().getSHostGroup()){
				SJmoLdevIndex ldev = new SJmoLdevDetail();
				ldev.setLdevIndex(portLunDetail.getSLDKC(), portLunDetail.getSCU(), portLunDetail.getSLDEV());
				// LDEV詳細リストから該当LDEVを探す
				int ldevIndex = Collections.binarySearch(ldevDetailList, ldev);
				if(ldevIndex >= 0){
					ldevDetail = (SJmoLdevDetail)ldevDetailList.get(ldevIndex);
					// LDEV情報を見つけて,Alua Modeが有効なら終了
					if(ldevDetail.getBAluaMode()){
						break;
					}
				}	
			
			}
		}
		
		// 見つからなければnullを格納する
		lunDetailList.add(ldevDetail);
		return (lunDetailList);
	}
	
	/**
	 * ハッシュの内容からデータを解決し、表示する文字列を返す。
	 * データリストにはLDEV詳細が直接渡される。
	 * 
	 * @param dataList モデルデータのリスト
	 * @return 文字列
	 */
	public String toDispString(List<?> dataList) {
		SJmoLdevDetail ldevDetail = null;
	
		// A null or empty list passes null to the display.
		if(dataList != null && dataList.size() > 0){
			ldevDetail = (SJmoLdevDetail)dataList.get(0);
		}
		SJctrPortUtility util = getTable().getComUtility().getPortUtility(); 
		return util.toAluaUsedDisplay(ldevDetail);
	}
	
}
