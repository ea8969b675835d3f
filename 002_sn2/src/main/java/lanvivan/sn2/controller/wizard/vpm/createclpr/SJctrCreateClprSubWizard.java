/*
 * Defines the CLPR creation sub-wizard: its title, its single input data controller
 * SJctrCreateClprDC and its confirmation controller. It also defines the cache keys those
 * controllers share. constructConfirmData reads the base, default and selected CLPR lists from the
 * input controller's cache and merges them into two sorted lists. It passes them with the base
 * list to a set-CLPR adapter command, which it registers as confirmation data.
 */
package lanvivan.sn2.controller.wizard.vpm.createclpr;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.vpm.com.SJctrSetClprAC;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

public class SJctrCreateClprSubWizard extends SJctrSubWizard {

    // タイトル文字定義
    public static final String TITLE =  "CREATE_CLPRS";

    /**
     * Used both as the confirmation class and as the key for looking up the confirmation screen's
     * related display data.
     */
    private static final Class<?> CONFIRM_DC = SJctrCreateClprConfirmDC.class;

    /**
     * These three keys are shared by the input controller, the confirmation controller and its
     * tables for storing and reading the CLPR lists.
     */
    public static final String KEY_GET_SELECTED_CLPRINFO = "KEY_GET_SELECTED_CLPRINFO";
    public static final String KEY_GET_DEFAULT_CLPRINFO = "KEY_GET_DEFAULT_CLPRINFO";
    public static final String KEY_GET_BASE_CLPRINFO = "KEY_GET_BASE_CLPRINFO";


    /**
     * データコントローラリスト
     */
    @Override
    public Class<?>[] getClassList() {
        // The wizard has exactly one input step.
        Class<?>[] clsList = {
                SJctrCreateClprDC.class
        };
        return clsList;
    }

    @Override
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }

    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", TITLE);
    }

    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        SJctrUserController uc = wizard.getOwner();
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(SJctrCreateClprDC.class);
        SJctrCreateClprDC dc = (SJctrCreateClprDC)uc.getDataController(related);
        // With no input controller found, the method logs a warning, shows error dialog 107002 and
        // returns without adding confirmation data.
        if( dc == null ){
            SJctrLogUty.warn("SJctrEditClprSubWizard", "constructConfirmData", "Contradiction extraction");
            SJctrVpmUtility.makeErrorDialog(107002);
            return;
        }
        List<SJmoClprInfo> baseClprList = (List<SJmoClprInfo>)dc.getCache(KEY_GET_BASE_CLPRINFO);
        List<SJmoClprInfo> defaultClprList = (List<SJmoClprInfo>)dc.getCache(KEY_GET_DEFAULT_CLPRINFO);
        List<SJmoClprInfo> createClprList = (List<SJmoClprInfo>)dc.getCache(KEY_GET_SELECTED_CLPRINFO);
        // 結合
        List<SJmoClprInfo> applyList = new ArrayList<SJmoClprInfo>(createClprList.size()+baseClprList.size());
        applyList.addAll(baseClprList);
        // Overwrites the first base entry with the first default entry, so the base list and the
        // default list must each hold at least one element. For example, base [C0, C1], default
        // [C0'] and selected [C2] give [C0', C1, C2] before sorting.
        applyList.set(0, defaultClprList.get(0));
        applyList.addAll(createClprList);
        // The backport Collections.sort uses the natural ordering, so SJmoClprInfo must be
        // mutually comparable.
        Collections.sort(applyList);
        List<SJmoClprInfo> targetList = new ArrayList<SJmoClprInfo>(baseClprList.size()+createClprList.size());
        // The target list holds only the changed entries: every default entry followed by the new
        // ones, for example [C0', C2].
        targetList.addAll(defaultClprList);
        targetList.addAll(createClprList);
        Collections.sort(targetList);

        SJctrSetClprAC ac = new SJctrSetClprAC();
        ac.setApplyList(applyList, targetList, baseClprList);

        // アダプタコマンドの追加
        SJctrRelatedDispDataObject confirmRelated = uc.getRelatedDispData(CONFIRM_DC);
        // The command is bound to the confirmation screen's related display data so that it can be
        // applied from that step.
        wizard.addConfirmData(ac, confirmRelated);
    }
}
