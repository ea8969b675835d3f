/*
 * Fills the Port Condition tab selector with a DKC0 tab, plus a DKC1 tab when DKC1 has ports, and
 * keeps the user's earlier tab selected where it still exists.
 */
package lanvivan.sn2.controller.topwindow.portcondition;

import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * [Port Condition]画面のタブ部分のデータモデル
 */
public class SJctrPortConditionTabModel extends SJctrComboBoxDataModel {
    //DKC
    public static final String TAB_DKC0 = "DKC0";
    public static final String TAB_DKC1 = "DKC1";

    public void initData(List<SJmoPortDetail> portDetailDKC1List) {
        // The current selection is read before the items are removed so it can be restored after
        // the list is rebuilt.
        String select = getSelection();

        removeAllItems();

        //GUI文言
        String tabDKC0Label = getComUtility().getGuidance("DKC_BAR") + "0" ;
        addItem(TAB_DKC0, tabDKC0Label);

        // DKC1 gets a tab only when at least one DKC1 port detail was passed in.
        if (portDetailDKC1List.isEmpty() == false) {
            String tabDKC1Label = getComUtility().getGuidance("DKC_BAR") + "1";
            addItem(TAB_DKC1, tabDKC1Label);
        }

        //選択していたタブを選択状態にする
        if (select == null) {
            setSelection(TAB_DKC0);
        } else {
            // If the earlier key can no longer be selected, for example DKC1 after its tab was
            // dropped, DKC0 becomes the selection.
            if (setSelection(select) == false) {
                setSelection(TAB_DKC0);

            }
        }
    }

    /**
     * Left empty because the items are built by initData instead.
     */
    @Override
    protected void makeModelDirect() {

    }
}
