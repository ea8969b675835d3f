/*
 * Turns the confirmed RCU connections into a remote-connection delete request. setApplyData must
 * run first, because getSetList and getLeadTime both iterate applyInfo. getSetList makes one
 * RMCPDeleteRCU per SSID for a CU connection and one per CU-free connection. These entries are
 * wrapped in a single RMCPConnections of kind 3, and getLeadTime counts the same entries and
 * multiplies by 3.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removeremoteconn;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.RMCPConnections;
import lanvivan.serverux.dataimpl.RMCPDeleteRCU;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteConnectionApplyControllerBase;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

/**
 *
 * 機 能 概 要：遠隔レプリカ接続削除で使う適用のコントローラクラス
 *
 **/
public class SJctrRemoveRemoteConnectionAC extends SJctrRemoteConnectionApplyControllerBase {

	private static final long serialVersionUID = -7613145469405409876L;

	/**
	 * 適用する情報の設定。
	 * @param		SJctrRemoveRemoteConnectionConfirmData confirmData	確認情報
	 */
	public void setApplyData(SJctrRemoveRemoteConnectionConfirmData confirmData){

		this.applyInfo = confirmData.getRCUInfo();

	}

	/**
	 * 適用する接続削除情報のセットを取得します。
	 */
	public ArrayList<?> getSetList() {

		ArrayList<?> applyList = null;
		ArrayList<RMCPConnections> connList = new ArrayList<RMCPConnections>();
		RMCPConnections connInfo =  new RMCPConnections();
		ArrayList<RMCPDeleteRCU> delConnList = new ArrayList<RMCPDeleteRCU>();
		RMCPDeleteRCU applymain = null;
		int conType;	// 接続種別
		// 選択した接続単位に削除RCUを登録
		for(SJmoRemoteReplicationRCUInfo rcuInfo : this.applyInfo){

			// An ICUFree value of 0 marks a CU connection; any other value takes the CU-free
			// branch.
			conType = rcuInfo.getICUFree();
			if(conType == 0){
				// CUのとき：SSIDごとに登録
				int ssidCount = rcuInfo.getINumofSSID();
				// For example, a CU connection with 3 SSIDs yields 3 entries, each with NumofSSID
				// 1 and one SSID taken from getISSID in index order.
				for(int sid=0; sid < ssidCount; sid++){
					applymain = new RMCPDeleteRCU();
					applymain.CUNo = rcuInfo.getSCUNo();
					applymain.NumofSSID = 1;
					// This relies on a new RMCPDeleteRCU already having an SSID array with a slot
					// at index 0.
					applymain.SSID[0] = rcuInfo.getISSID()[sid];
					applymain.RCUID = 0;
					applymain.LDKC = 0;
					applymain.PairLDKC = rcuInfo.getSLdkc();
					applymain.SN = rcuInfo.getStrSN();
					applymain.CUFree = conType;
					applymain.ControllerID = rcuInfo.getIControllerID();
					delConnList.add(applymain);
				}
			} else {
				// CUフリーのとき
				applymain = new RMCPDeleteRCU();
				applymain.CUNo = 0;
				applymain.NumofSSID = 0;
				// CU-free entries carry no SSIDs, so a zeroed four-slot array is set and RCUID
				// identifies the connection instead.
				int[] ssids = { 0, 0, 0, 0 };
				applymain.SSID = ssids;
				applymain.RCUID = rcuInfo.getIRCUID();
				applymain.LDKC = 0;
				applymain.PairLDKC = rcuInfo.getSLdkc();
				applymain.SN = rcuInfo.getStrSN();
				applymain.CUFree = conType;
				applymain.ControllerID = rcuInfo.getIControllerID();
				delConnList.add(applymain);
			}
		}
		connInfo.kind = 3;	// 削除接続
		// numofSets counts the expanded entries, not the selected connections.
		connInfo.numofSets = delConnList.size();		// 削除RCUの件数を設定
		connInfo.contents = delConnList;

		connList.add(connInfo);
		applyList = connList;

		return applyList;
	}

	/**
	 * 適用する接続削除の完了予想時間を取得する。
	 */
	public int getLeadTime() {
		int ssidCount = 0;

		// 選択した接続単位に削除RCUの件数を集計
		for(SJmoRemoteReplicationRCUInfo rcuInfo : this.applyInfo){

			int conType = rcuInfo.getICUFree();
			if(conType == 0){
				// CUのとき
				ssidCount = ssidCount + rcuInfo.getINumofSSID();
			} else {
				// CUフリーのとき
				ssidCount++;
			}
		}
		// The count matches getSetList's entries: one CU connection with 2 SSIDs plus one CU-free
		// connection gives 3, so the result is 9. An empty selection is raised to 1, giving 3.
		if(ssidCount == 0){
			ssidCount = 1;
		}
		return ssidCount * 3;
	}
}
