/*
 * Extends the asymmetric-access-state column for rows keyed by port-host-group keys and picks one
 * representative port-LUN detail for the host group. It binary-searches the port-LUN info list for
 * the host group's port and takes the first LUN that port info reports for the host group id. The
 * parent's toDispString then formats it.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;

/**
 * ALUAのAsymmetric Access Stateの情報を取得する。
 */
public class SJctrAluaAsymmetricAccessStateColumnFromPortHostGroupTableKey extends SJctrAluaAsymmetricAccessStateColumnFromPortLunDetail {

	/**
	 * コンストラクタ。
	 * 
	 * @param key カラム名
	 */
	public SJctrAluaAsymmetricAccessStateColumnFromPortHostGroupTableKey(String key) {
		super(key);	
	}
	
	
	/**
	 * 利用するモデルのデータの取得。
	 * ホストグループの先頭のポート-LUNがあればそのデータ自体を返す。
	 * 
	 * @param index インデックス
	 * @param modelData 全ての種類のビジネスモデルのデータ
	 * @return 必要なモデルのデータ
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<SJmoPortLunDetail> lunDetailList = new ArrayList<SJmoPortLunDetail>();
		
		SJmoPortHostGroupInfo hostGroupInfo = null;
		int portIndex = 0;
		
		List portLunInfoList = modelData.get(SJmoGetPortLunInfo.class);
		
		// Missing port-LUN data, a missing host group and an unfound port all return an empty
		// list, which the parent's toDispString turns into a null detail.
		if(portLunInfoList == null){
				return(lunDetailList);
		}
		
		SJctrPortHostGroupTableKey portHostGroupTableKey = (SJctrPortHostGroupTableKey)index;
		
		hostGroupInfo = portHostGroupTableKey.getPortHostGroupInfo();
		
		// Hostgroupがなければ終了
		if(hostGroupInfo == null){
			return lunDetailList;
		}
		
		// ホストグループのポートに該当するポート-LUN情報を探す。
		portIndex = Collections.binarySearch(portLunInfoList,hostGroupInfo);
		
		// ポートが見つからない場合
		if(portIndex < 0){
			return lunDetailList;
		}
		
		SJmoPortLunInfo portLunInfo = (SJmoPortLunInfo)portLunInfoList.get(portIndex);
		// getAlHostGroupLun selects the port's LUNs by host group id; only element 0 is kept, and
		// only when the result is non-empty.
		ArrayList<Object> portLunList = portLunInfo.getAlHostGroupLun(portHostGroupTableKey.getHostGroupInfo().getSHostGroup());	
		
		// 先頭の情報を返す。
		if(portLunList.size()>0){
			SJmoPortLunDetail portLunDetail = (SJmoPortLunDetail)portLunList.get(0);
			lunDetailList.add(portLunDetail);
		}	
		return (lunDetailList);
	}
	

	
}
