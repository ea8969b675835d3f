/*
 * Combines the statuses of several physical paths into one principal status. Each path's status is
 * fed into one reusable EXDExternalStatus, which is then asked for the overall result.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.List;

import lanvivan.serverux.dataimpl.EXDExternalStatus;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathStatusInfo;

/**
 * 個別の物理パス状態から、統合した状態を求める.
 * 
 */
public class SJctrPathStatus {

    /**
     * Created once per instance and reused, and cleared at the start of every getPrincipalStatus
     * call, so earlier lists leave nothing behind.
     */
    EXDExternalStatus mStatusMgr = null;

    public SJctrPathStatus() {
        mStatusMgr = new EXDExternalStatus();
    }

    /**
     * 物理パス状態リストから、一番影響を及ぼす状態を返す.
     */
    public int getPrincipalStatus(List<SJmoExdPathStatusInfo> pathInfoList) {

        // The initial 4 is always overwritten by the manager's result before return.
        int ret = 4;

        // マネージャをきれいにする
        mStatusMgr.clearStatus();

        // Only the physical path status of each entry is registered, and every entry must have
        // non-null info along that chain of getters.
        for (SJmoExdPathStatusInfo path : pathInfoList) {
            // 各物理パスの状態をマネージャへ登録する
            int status = path.getRmiExdPathStatusInfo().getPhysicalPathStatus().getStatus();
            mStatusMgr.setStatus(status);
        }

        // とりまとめして、最も影響の大きい状態を求める
        ret = mStatusMgr.getPrincipalStatus();

        return ret;
    }
}
