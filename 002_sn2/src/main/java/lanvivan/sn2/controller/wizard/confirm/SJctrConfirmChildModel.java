/*
 * Keeps the related-display entries of the child confirm controllers, with at most one entry per
 * display ID, and hands that list out as its data object. The owning confirm controller adds
 * entries as children register. On rollback it calls rollbackAllConfirmDataController first,
 * because removeAllConfirmDataController clears the list that the rollback walks.
 */
package lanvivan.sn2.controller.wizard.confirm;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 *  確認コントローラーの子DCのモデルクラスです.
 *
 */
public class SJctrConfirmChildModel extends SJctrSimpleDataModel {
    /** 子ID情報のリストです. */
    private List<SJctrRelatedDispDataObject> childList = new ArrayList<SJctrRelatedDispDataObject>();

    /**
     *  確認ウィザード内のウィザードDCを追加します.
     *
     * @param related 子RelatedDisp情報
     */
    public void addConfirmDataController(final SJctrRelatedDispDataObject related) {
        // A null entry is ignored, so callers can pass a lookup result without checking it.
        if (related == null) {
            return;
        }
        // Duplicates are matched by dispId, so the first entry registered for a display wins and
        // later ones are dropped.
        for (final SJctrRelatedDispDataObject child : childList) {
            if (child.dispId().equals(related.dispId())) {
                return;
            }
        }

        childList.add(related);
    }

    /**
     *  子DCのロールバック処理を呼び出します.
     */
    public void rollbackAllConfirmDataController() {
        final SJctrUserController uc = getDataController().getOwner();

        for (final SJctrRelatedDispDataObject related : childList) {
            final SJctrDataController confirm = uc.getDataController(related);
            // Entries that no longer resolve to a confirm controller are skipped rather than cast.
            if (!(confirm instanceof SJctrConfirmDataController)) {
                continue;
            }
            ((SJctrConfirmDataController) confirm).rollback();
        }
    }

    /**
     *  子DCをユーザコントローラから削除します.
     */
    public void removeAllConfirmDataController() {
        final SJctrUserController uc = getDataController().getOwner();

        for (final SJctrRelatedDispDataObject related : childList) {
            // Removal is keyed by uId, not by the dispId used for de-duplication.
            uc.removeRelatedDispData(related.uId());
        }

        childList.clear();
    }

    @Override
    public Object getDataObject(final SJctrDataObject inputObject) {
        // The input is ignored and the live list itself is returned, so callers that iterate it
        // see later additions and the clear.
        return childList;
    }
}
