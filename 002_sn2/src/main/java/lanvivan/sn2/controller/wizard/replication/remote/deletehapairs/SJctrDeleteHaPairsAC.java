/*
 * Builds the device request that deletes the HA pairs chosen in the wizard. setApplyData must be
 * called first: it copies the target pairs into the inherited applyInfo and caches the delete
 * mode, volume access choice, LU path map, subsystem list and SSID list from the confirm data, and
 * getSetList reads all of these. getSetList turns each pair into one RJiHAsetDeletePair. When the
 * local volume is an S-VOL, local storage values go on the P-VOL side; otherwise they go on the
 * S-VOL side. The chosen delete mode is sent as the force value only for suspended pairs, and 1 is
 * sent for all others.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletehapairs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.common.Robj_interface_RJiHAsetDeletePair;
import lanvivan.serverux.dataimpl.RJiHAsetDeletePair;
import lanvivan.serverux.dataimpl.RJiHAsetDeletePair_IN;
import lanvivan.serverux.dataimpl.RJiHAsetDeletePairsList;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationHaPairBaseAC;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;

/**
*ウィザードの「HAペア削除」用Applyクラスです。<BR>
*<BR>
*<BR>
*
*/
public class SJctrDeleteHaPairsAC extends SJctrOperationHaPairBaseAC {

	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value
	 * unreadable.
	 */
	private static final long serialVersionUID = 4307290939774047015L;

	/** 削除方法 */
	private int deleteMode = -1;

	/** 仮想ボリュームのアクセス */
	private int volumeAccess = -1;

	/** LU情報マップ */
	private Map<Integer, List<SJmoPortLunDetail>> portLunMap = null;

	/** ストレージシステム情報 */
	private List<SJmoSubsystemInfo> subsystemInfoList = null;

	/** SSID一覧 */
	private List<SJmoSsidDetail> ssidList = null;

	/** 仮想ボリュームのアクセス:無効にする */
	private static final int VOLUME_ACCESS_DISABLE = 1;

	/**
	 *ウィザード確認用データのセットします。<BR>
	 * @param confirmData ウィザード確認用データ
	 */
	public void setApplyData( SJctrDeleteHaPairsConfirmData confirmData ) {

		// 適用対象のHAペア
		applyInfo = confirmData.getPairsInfo();

		// 削除方式
		deleteMode = confirmData.getDeleteMode();

		// 仮想ボリュームのアクセス
		volumeAccess = confirmData.getVolumeAccess();

		// LDEVのLU情報一覧
		portLunMap = confirmData.getLUPathMap();

		// ストレージシステム情報
		subsystemInfoList = (List<SJmoSubsystemInfo>) confirmData.getNeedDataMap().get(SJmoGetSubsystemInfo.class.getName());

		// SSID詳細情報
		ssidList = (List<SJmoSsidDetail>) confirmData.getNeedDataMap().get(SJmoGetSsidDetail.class.getName());


	}

	/**
	 * 適用対象のHAペア情報リストを基にペアの削除を行うためのSetListを作成して返す。<BR>
	 * 各ペアの削除パラメータをまとめたRJiHAsetDeletePair_INを1件作成する。<BR>
	 * <BR>
	 * @return ArrayList RJiHAsetDeletePair_INを1件格納したリスト<BR>
	 */
	@Override
	public ArrayList<?> getSetList(){

		// 複製ペア毎の設定用を用意
		RJiHAsetDeletePair[] deletePairList = new RJiHAsetDeletePair[applyInfo.size()];

		// 適用対象のHAペアを順番にセットする
		for ( int i = 0; i < applyInfo.size(); i++ ) {

			// 1ペア分の情報を準備
			SJmoHAPairVolInfo pairInfo = applyInfo.get(i);

			// 個別設定フィールド
			RJiHAsetDeletePair rJiHAsetDeletePair = new RJiHAsetDeletePair();

			// 操作の際のローカル側の情報を設定
			SJmoReplicationPairVolInfo localVol = SJctrHaUtility.getLocalVolume(pairInfo);

			// ローカル側のLDEV: ローカル側のSSIDの取得
			int localSsid = SJctrHaUtility.getLocalExistenceSsid(localVol, ssidList);

			// S-VOLならP-VOL/S-VOLをひっくり返す
			if ( SJctrHaUtility.isSvol(pairInfo) ) {

				// P-VOL:ローカル側に対象情報
				rJiHAsetDeletePair.setSN_P(SJctrComUtility.toPaddingZeroString(Integer.parseInt(subsystemInfoList.get(0).getDKCSNString()), 5));
				// The local serial set just above comes from the first subsystem entry only,
				// parsed with Integer.parseInt and passed through toPaddingZeroString with width
				// 5, so an empty subsystem list or a non-numeric serial throws. When the local
				// SSID lookup returns -1 the P-side SSID is simply not set.
				if ( localSsid != -1 ) {

					rJiHAsetDeletePair.setSSID_P(localSsid);

				}
				// The local LU is resolved from the LU path map taken from the confirm data in
				// setApplyData.
				rJiHAsetDeletePair.setLU_P(SJctrHaUtility.getLocalRJiHAsetLU(localVol, portLunMap));

				// S-VOL:リモート側に対象情報
				rJiHAsetDeletePair.setSN_S(pairInfo.getStrPairSN());
				// Remote SSID and LU come straight from the pair record, with no -1 check like the
				// one on the local side.
				rJiHAsetDeletePair.setSSID_S(pairInfo.getIPairSSID());
				rJiHAsetDeletePair.setLU_S(SJctrHaUtility.getRemoteRJiHAsetLU(pairInfo));

			} else {

				// P-VOL:リモート側に対象情報
				rJiHAsetDeletePair.setSN_P(pairInfo.getStrPairSN());
				// The local volume is a P-VOL in this branch, so the remote pair values fill the P
				// side.
				rJiHAsetDeletePair.setSSID_P(pairInfo.getIPairSSID());
				rJiHAsetDeletePair.setLU_P(SJctrHaUtility.getRemoteRJiHAsetLU(pairInfo));

				// S-VOL:ローカル側に対象情報
				rJiHAsetDeletePair.setSN_S(SJctrComUtility.toPaddingZeroString(Integer.parseInt(subsystemInfoList.get(0).getDKCSNString()), 5));
				// Same -1 rule as the S-VOL branch: the S-side SSID is left unset when the lookup
				// returned -1.
				if ( localSsid != -1 ) {

					rJiHAsetDeletePair.setSSID_S(localSsid);

				}
				rJiHAsetDeletePair.setLU_S(SJctrHaUtility.getLocalRJiHAsetLU(localVol, portLunMap));

			}

			// 属性
			rJiHAsetDeletePair.setAttr(pairInfo.getIAttribute());

			// ミラーＩＤ
			rJiHAsetDeletePair.setMirror(pairInfo.getIMuNo());

			// 強制解除ペア情報
			if ( SJctrHaUtility.isSuspend(pairInfo) ) {

				// 中断状態の場合、指定された削除方式をセット
				rJiHAsetDeletePair.setForce(deleteMode);

			} else {

				// 中断状態以外の場合は1をセット
				rJiHAsetDeletePair.setForce(1);

			}

			// 不可視モード
			int volumeAccessFromHaPairVolInfo = SJctrHaUtility.getVolumeAccessFromHaPairVolInfo(pairInfo, deleteMode, volumeAccess);
			// Invisible is true only when the helper returns VOLUME_ACCESS_DISABLE (1); any other
			// result, including the initial -1, gives false.
			rJiHAsetDeletePair.setInvisible(volumeAccessFromHaPairVolInfo == VOLUME_ACCESS_DISABLE);

			// 範囲(0固定)
			rJiHAsetDeletePair.setRange(0);


			// 管理グループ番号
			rJiHAsetDeletePair.setGroup(pairInfo.getIGroup());

			// 複製ペア削除処理の設定用ペアインスタンスに設定した複製ペア毎の設定する
			deletePairList[i] = rJiHAsetDeletePair;

		}

		// 複製ペア削除処理の設定を作成
		RJiHAsetDeletePairsList rJiHAsetDeletePairsList = new RJiHAsetDeletePairsList();

		// 設定用複製ペア情報を設定
		rJiHAsetDeletePairsList.setPairParam((Robj_interface_RJiHAsetDeletePair[]) deletePairList);

		// 複製ペア削除処理の設定用データを作成
		RJiHAsetDeletePair_IN inputIF = new RJiHAsetDeletePair_IN();

		// 設定内容を設定
		inputIF.setPairParam(rJiHAsetDeletePairsList);


		// リストにして返す
        ArrayList<RJiHAsetDeletePair_IN> applyList = new ArrayList<RJiHAsetDeletePair_IN>(1);
        // All pairs travel in one RJiHAsetDeletePair_IN, so the list holds exactly one element;
        // with no target pairs it still holds one request with an empty pair array.
        applyList.add(inputIF);
        return applyList;
	}


}
