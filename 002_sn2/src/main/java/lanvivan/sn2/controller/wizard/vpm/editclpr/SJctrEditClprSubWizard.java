package lanvivan.sn2.controller.wizard.vpm.editclpr;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.column.vpm.SJctrClprColumDiffInterface;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.vpm.com.SJctrSetClprAC;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

/**
 * Edit CLPR wizard: one input page (SJctrEditClprDC) and the confirm page. The apply sends every
 * CLPR; only the edited CLPR and the default CLPR (which gives or takes the cache difference)
 * carry new values.
 */
public class SJctrEditClprSubWizard extends SJctrSubWizard {

    // タイトル文字定義
    public static final String TITLE = "EDIT_CLPR";

    /**
     * The confirm page class, also used to look up the page's related display data when the
     * confirm data is added.
     */
    private static final Class<?> CONFIRM_DC = SJctrEditClprConfirmDC.class;

    public static final String KEY_GET_SELECTED_CLPRINFO = "KEY_GET_SELECTED_CLPRINFO";
    public static final String KEY_GET_BASE_CLPRINFO = "KEY_GET_BASE_CLPRINFO";

    @Override
    public Class<?>[] getClassList() {
        Class<?>[] clsList = {
                SJctrEditClprDC.class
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

    /**
     * Builds the apply list from the edit page caches: the base CLPRs with the edited CLPR and the
     * default CLPR (as recalculated in checkEndData) put in their places.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        SJctrUserController uc = wizard.getOwner();
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(SJctrEditClprDC.class);
        SJctrEditClprDC dc = (SJctrEditClprDC) uc.getDataController(related);
        // No edit page controller means nothing can be built: an error dialog is shown and no
        // confirm data is added.
        if (dc == null) {
            SJctrLogUty.warn("SJctrEditClprSubWizard", "constructConfirmData", "Contradiction extraction");
            SJctrVpmUtility.makeErrorDialog(107002);
            return;
        }
        List<SJmoClprInfo> baseClprList = (List<SJmoClprInfo>) dc.getCache(KEY_GET_BASE_CLPRINFO);
        List<SJmoClprInfo> defaultClprList =
                (List<SJmoClprInfo>) dc.getCache(SJctrClprColumDiffInterface.KEY_CLASS_DIFF_CLPR_INFO_LIST);
        // The binarySearch calls below need this list already sorted in SJmoClprInfo's natural
        // order; it is not sorted here.
        List<SJmoClprInfo> editClprList = (List<SJmoClprInfo>) dc.getCache(KEY_GET_SELECTED_CLPRINFO);

        // 変更対象: 編集したCLPRとデフォルトCLPR
        List<SJmoClprInfo> targetList = new ArrayList<SJmoClprInfo>();
        targetList.addAll(defaultClprList);
        targetList.addAll(editClprList);
        // Sorted so the binarySearch on targetList below works. A CLPR in both the default and the
        // edited list appears twice, and either copy may be found.
        Collections.sort(targetList);

        // 適用リスト: 全CLPRのうち変更対象を変更後の値に差し替える
        // (the edited CLPR first: editing the default CLPR itself, only its name changes)
        List<SJmoClprInfo> applyList = new ArrayList<SJmoClprInfo>(baseClprList.size());
        // Walks the base list, so the apply list has exactly one entry per base CLPR. A changed
        // CLPR missing from the base list is not applied.
        for (SJmoClprInfo base : baseClprList) {
            int edit = Collections.binarySearch(editClprList, base);
            int pos = Collections.binarySearch(targetList, base);
            applyList.add(edit >= 0 ? editClprList.get(edit) : pos >= 0 ? targetList.get(pos) : base);
        }
        // The apply list keeps the base order only until this sort.
        Collections.sort(applyList);

        SJctrSetClprAC ac = new SJctrSetClprAC();
        // The AC gets the full apply list, the changed CLPRs and the unchanged base list.
        ac.setApplyList(applyList, targetList, baseClprList);

        SJctrRelatedDispDataObject confirmRelated = uc.getRelatedDispData(CONFIRM_DC);
        wizard.addConfirmData(ac, confirmRelated);
    }
}
