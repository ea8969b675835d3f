/*
 * Builds the LU path deletion apply data and estimates its duration. getSetList turns each
 * SJctrPortLunTableKey given to the constructor into a DelLUPath, and getLeadTime sizes the
 * estimate from that list.
 */
package lanvivan.sn2.controller.wizard.lunm.unmapluns;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.DelLUPath;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;

/**
 * SJctrUnmapLUNsAC<br>
 * <p>
 * Applydataの生成を行うクラス<br>
 * </p>
 * 
 */
public class SJctrUnmapLUNsAC extends SJctrApplyController {

    /** LUN Path削除の基準作業時間（sec） */
    private static final int LUNM_BASE_TIME = 30;
    /** 結果確認処理時間（sec） */
    private static final int CHECK_TIME = 5;
    /** 係数 */
    private static final double COEFFICIENT = 0.003;

    /**
     * 設定値リスト
     */
    private final List<SJctrPortLunTableKey> wizardSetData;

    /**
     * SJctrUnmapLUNsACコンストラクタ
     * 
     * @param path
     *            設定値
     */
    SJctrUnmapLUNsAC(List<SJctrPortLunTableKey> path) {
        // Keeps the caller's list, so later changes to it appear in the apply data.
        this.wizardSetData = path;
    }

    /**
     * 所要時間を返す
     * 
     * @return 所要時間を返す
     */
    @Override
    public int getLeadTime() {
        // getSetList rebuilds and logs the whole list on each call, here only so the entries can
        // be counted.
        ArrayList<?> applylist = getSetList();
        // The estimate is 30 + 0.003 × n + 5 seconds, rounded up. For example, 1000 paths give 38,
        // 100 paths give 35.3 and return 36, and no paths give 35.
        double leadtime = LUNM_BASE_TIME + COEFFICIENT * (double) applylist.size() + CHECK_TIME;
        leadtime = Math.ceil(leadtime);
        return (int) leadtime;
    }

    /**
     * <p>
     * Applydataの生成を行う。<br>
     * </p>
     * 
     * @return applydataの生成
     */
    @Override
    public ArrayList<?> getSetList() {

        ArrayList<DelLUPath> setList = new ArrayList<DelLUPath>();

        for (SJctrPortLunTableKey setOneData : wizardSetData) {
            DelLUPath input = new DelLUPath();
            // The port comes from the port-LUN info, while the host group and LUN come from the
            // port-LUN detail of the same key.
            input.setSPort(setOneData.getPortLunInfo().getSPort());
            input.setSHostGroup(setOneData.getPortLunDetail().getSHostGroup());
            input.setSLUN(setOneData.getPortLunDetail().getSLUN());
            setList.add(input);
        }

        SJctrLogUty.info(this.getClass().getSimpleName(), "getSetList", "apply data amount = " + setList.size());

        return setList;
    }

}
