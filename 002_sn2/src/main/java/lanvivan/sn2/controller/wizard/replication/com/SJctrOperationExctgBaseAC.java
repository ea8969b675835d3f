/*
 * Abstract action base for External Consistency Group operations. It adds a list of EXCTG entries
 * that need apply processing, two operation modes (Add = 1, Del = 2) and a fixed lead time of 10.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTG;

/**
 * External Consistency Group共通のアクション実行基底クラス。<br>
 */
abstract public class SJctrOperationExctgBaseAC extends
        SJctrOperationUrPairBaseAC {

    /**
     * 選択Pairに対するApply処理が必要な情報
     */
    protected List<SJmoUniversalReplicatorEXCTG> applyInfo =
            new ArrayList<SJmoUniversalReplicatorEXCTG>();

    /**
     * 操作モード：Add<br>
     * <ul>
     * <li>ADD
     * </ul>
     */
    protected final static int OPERATION_ADD =
            1;

    /**
     * 操作モード：Del<br>
     * <ul>
     * <li>DEL
     * </ul>
     */
    protected final static int OPERATION_DEL =
            2;

    /**
     * 本クラスのリードタイムを取得する<br>
     * @return int リードタイム[10]
     */
    @Override
    public int getLeadTime() {
        // The lead time is constant and does not depend on how many entries applyInfo holds.
        return (10);
    }
}
