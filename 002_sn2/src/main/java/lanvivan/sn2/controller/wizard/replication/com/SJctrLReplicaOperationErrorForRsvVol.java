package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Auto Pair Reserve実行時のエラークラス。<br>
 * Journal詳細でMirror追加時に利用
 */
public class SJctrLReplicaOperationErrorForRsvVol extends SJctrError{

    private static final long serialVersionUID = 2885443859324128659L;
    
    /**
     * セカンダリーボリューム
     */
    private SJmoLdevIndex svolindex = null;
    
    /**
     * インスタンスの生成
     * @param func
     * @param module
     * @param error
     * @param svol
     */
    public SJctrLReplicaOperationErrorForRsvVol(int func, int module, int error,
            SJmoLdevIndex svol){
        super(func, module, error);
        
        // The reference is kept as given, so later changes to svol show up in this error.
        svolindex = svol;
    }
    
    /**
     * Reserveエラー発生のセカンダリーボリュームを取得する。<br>
     * @return SJmoLdevIndex セカンダリーボリューム
     */
    public SJmoLdevIndex getSvolIndex() {
        return svolindex;
    }

}
