/*
 * Reduces the statuses of many external volumes to one representative status by feeding each
 * status code into a reusable EXDExternalStatus and asking it for the principal status.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.List;

import lanvivan.serverux.dataimpl.EXDExternalStatus;
import lanvivan.sn2.model.data.exdevice.SJmoExdStatusInfo;

/***
 * 外部ボリューム・ステータスクラス
 *
 * このクラスは、外部ボリューム・ステータスを管理するクラスです。
 */
public class SJctrVolumeStatus {
	
	// 外部装置状態マネージャー
	EXDExternalStatus mStatusMgr = null;
	
	/***
	 * コンストラクター
	 * 
	 * 外部装置状態マネージャーを生成します。
	 */
	public SJctrVolumeStatus() {
		mStatusMgr = new EXDExternalStatus();
	}
	
	/***
	 * Principal Status（代表状態）取得
	 * 
	 * VOLUME状態リストを基に、各VOLUMEの状態から代表状態を算出します。
	 * 
	 * @param volumeInfoList VOLUME状態リスト
	 * @return Principal Status
	 */
	public int getPrincipalStatus(List<SJmoExdStatusInfo> volumeInfoList) {
		
		int ret = 4; 
				
		// The accumulator is an instance field, so it is cleared first to drop statuses left over
		// from an earlier call.
		mStatusMgr.clearStatus();
		
		for (SJmoExdStatusInfo volume : volumeInfoList) {
			
			int status = volume.getRmiExdStatusInfo().getVolumeStatus().getStatus();
			
			mStatusMgr.setStatus(status);
		}
		ret = mStatusMgr.getPrincipalStatus();
		return ret;	
	}
}
