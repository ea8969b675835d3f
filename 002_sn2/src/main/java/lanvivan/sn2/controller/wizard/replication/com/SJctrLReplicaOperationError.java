package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Local Replicaコマンド実行時のエラークラス。<br>
 */
public class SJctrLReplicaOperationError extends SJctrError {
    
    private static final long serialVersionUID = 6285947110820013560L;
    
    /**
     * プライマリーボリューム
     */
    private SJmoLdevIndex pvolindex = new SJmoLdevIndex();
    
    /**
     * Mirror Unit 番号
     */
    private short muNum = -1;
    
    /**
     * セカンダリーボリューム
     */
    private SJmoLdevIndex svolindex = new SJmoLdevIndex();
    
    
    /**
     * インスタンスの生成
     * @param func 標準機能
     * @param module 機能区分
     * @param error エラーコード
     * @param pvol プライマリーボリューム
     * @param muNum Mirror Unit 番号
     * @param svol セカンダリーボリューム
     */
    public SJctrLReplicaOperationError(int func, int module, int error,
            SJmoLdevIndex pvol, Short muNum, SJmoLdevIndex svol){

        super(func, module, error);
        
        // The fields are copied one by one into objects this error owns, so later changes to the
        // caller's index do not alter the reported volumes.
        this.pvolindex.setSLdkc(pvol.getSLdkc());
        this.pvolindex.setSCu(pvol.getSCu());
        this.pvolindex.setSLdev(pvol.getSLdev());
        
        // A null muNum throws NullPointerException during unboxing.
        this.muNum = muNum;
        
        this.svolindex.setSLdkc(svol.getSLdkc());
        this.svolindex.setSCu(svol.getSCu());
        this.svolindex.setSLdev(svol.getSLdev());
    }
    
    /**
     * インスタンスの生成
     * @param func 標準機能
     * @param module 機能区分
     * @param error エラーコード
     * @param svol セカンダリーボリューム
     */
    public SJctrLReplicaOperationError(int func, int module, int error,
            SJmoLdevIndex svol){
        
        // This overload leaves pvolindex at its default index and muNum at -1 to show they are not
        // set.
        super(func, module, error);
        
        this.svolindex.setSLdkc(svol.getSLdkc());
        this.svolindex.setSCu(svol.getSCu());
        this.svolindex.setSLdev(svol.getSLdev());
    }
    
    //
    /* ************************************************* */
    // Get & Set
    /* ************************************************* */
    //
    /**
     * プライマリーボリュームを取得する。<br>
     * @return SJmoLdevIndex プライマリーボリューム
     */
    public SJmoLdevIndex getPvolIndex() {
        return pvolindex;
    }
    
    
    /**
     * Mirror Unit 番号を取得する。<br>
     * @return short Mirror Unit 番号
     */
    public short getMuNum() {
        return muNum;
    }
    
    /**
     * セカンダリーボリュームを取得する。<br>
     * @return SJmoLdevIndex セカンダリーボリューム
     */
    public SJmoLdevIndex getSvolIndex() {
        return svolindex;
    }
}
