/*
 * A combo box model that lists the CU numbers and tells the dialog controller when the user picks
 * a different CU. makeDataObject fills one item per entry of the "CU_LDEVID_INFO_DATA" cache, then
 * preselects the CU held first in "KEY_CU_DATA". Items are added before the index is set, so that
 * index points at a filled entry. The listener is registered in the constructor. On a selection it
 * raises CHANGE_CU_NUMBER, which SJctrViewLDEVIDDC handles by reading getSelection and rebuilding
 * the LDEV map for that CU.
 */
package lanvivan.sn2.controller.wizard.cvs.comdialog.viewldevid;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;

/*****************************************************************************
 * CUコンボ表示
 ***************************************************************************/
public class SJctrViewLDEVIDCuComboBoxModel extends SJctrComboBoxDataModel
                                     implements SJctrCVSMacro, SJctrCreateLDEVsDef {

    /*************************************************************************
     * コンストラクタです。
     *<pre>
     * リスナーを初期化します。
     *</pre>
     ***********************************************************************/
    public SJctrViewLDEVIDCuComboBoxModel() {

        // Listener初期化
        initListener();
    }

    /*************************************************************************
     * DataObject作成
     ***********************************************************************/
    public void makeDataObject() {

        // コンボBoxを作成
        addComboBox();

        // 選択値を設定
        // 表示対象CU番号格納
        List targetCuNumberList = 
                                  (List)getDataController().getProxy().getCache("KEY_CU_DATA");
        // Only the first element is used, so the list must hold at least one string.
        // checkStartData in SJctrViewLDEVIDDC reports a missing or empty list.
        String targetCuNumber = (String)targetCuNumberList.get(0);
        // The string is parsed as base 16, for example "1A" gives 26. This works as the combo
        // index because addComboBox labels item i from i itself, so the value must be below the
        // number of CU entries.
        int iCuNumber = Integer.valueOf(targetCuNumber,16).intValue();

        // 選択値を設定
        setSelectedIndex(iCuNumber);
    }
    
    /*************************************************************************
     * 子コンボ内アイテムを追加します。
     ***********************************************************************/
    private void addComboBox() {
        // 表示対象CULDEVID情報格納
        List targetCuLdevIDList = 
                (List)getDataController().getProxy().getCache("CU_LDEVID_INFO_DATA");
        // 親コンボにアイテムを追加
        for (int i = 0; i < targetCuLdevIDList.size(); i++) {
            // The label comes from the loop index and not from the entry. The position of an entry
            // in the cached list is therefore its CU number.
            addItem(SJctrComUtility.toHexString(i, 2, true));
        }
    }

    /*************************************************************************
     * Listener初期化していします。
     ***********************************************************************/
    private void initListener() {
        // コンボ選択イベント追加
        addItemSelectListener(new SJctrItemSelectListener(){
            // This is called for both select and deselect events, and isSelect tells them apart.
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                // 選択されたときしか処理しない
                if (event.isSelect()) {
                  // The event carries no CU value, so the controller's handler reads the current
                  // selection back from this model.
                  fireMessageEvent(SJctrViewLDEVIDDC.NOTIFY_VIEW_LDEVID.CHANGE_CU_NUMBER);
                }
            }
        });
    }
}
