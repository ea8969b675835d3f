/*
 * Error carrying the Consistency Group index tied to a failed reserve-CTG deletion, alongside the
 * function, module and error codes passed to SJctrError.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.model.data.replication.SJmoConsistencyGroupIndex;

/**
 * Reserve CTG削除実行時のエラークラス。<br>
 * Journal詳細でCTG削除時に利用
 */
public class SJctrLReplicaOperationErrorForRsvCtg extends SJctrError{

    private static final long serialVersionUID = -4463891186729153588L;
    
    /**
     * Holds the caller's index object by reference, and stays null if null is passed in.
     */
    private SJmoConsistencyGroupIndex ctgindex = null;
    
    /**
     * インスタンスの生成
     * @param func
     * @param module
     * @param error
     * @param ctg
     */
    public SJctrLReplicaOperationErrorForRsvCtg(int func, int module, int error,
            SJmoConsistencyGroupIndex ctg){
        super(func, module, error);
        
        ctgindex = ctg;
    }
    
    /**
     * Reserveエラー発生のCtgIndexを取得する。<br>
     * @return SJmoConsistencyGroupIndex エラー発生のConsistency Group
     */
    public SJmoConsistencyGroupIndex getCtgIndex() {
        return ctgindex;
    }

}
