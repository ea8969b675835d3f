/*
 * Responds to a click on a LUN path cell by returning the parameters that open the LUN information
 * dialog. From the clicked row's primary key it reads the port LUN detail and copies port, host
 * group, LUN, LDKC, CU and LDEV into an SJctrLuPathLdevIndex. SJctrLunInfoPropertyDC.getSelectData
 * later returns an index of this same type.
 */
package lanvivan.sn2.controller.topwindow.comdialog.lundetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLuPathLdevIndex;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * LUNパス情報用テーブルノード用コラムセルリンクアクションクラス。<br>
 *
 */
public class SJctrLunInfomationLinkAction extends SJctrColumnLinkAction {

    /**
     * リンクアクション実行によるLunパス情報ダイアログを開くためのメソッド。<br>
     *
     * @return Lunパス情報ダイアログパラメータ取得情報
     */
    @Override
    public List<Object> doLinkAction(Map<String, Object> rowData) {
        ArrayList<Object> param = new ArrayList<Object>();
        // The column's primary key object for the row is cast to SJctrPortLunTableKey, so this
        // action only fits columns whose rows carry port LUN keys.
        SJctrPortLunTableKey portLun = (SJctrPortLunTableKey)
                getColumn().getPrimaryKeyObject(rowData);
        SJmoPortLunDetail portLunDetail = portLun.getPortLunDetail();
        // Six values taken from the LUN detail identify the path; SJctrLunInfoPropertyTableModel
        // later uses only the port and host group from them.
        SJctrLuPathLdevIndex pathLdevIndex = new SJctrLuPathLdevIndex(
                portLunDetail.getSPort(), portLunDetail.getSHostGroup(),
                portLunDetail.getSLUN(), portLunDetail.getSLDKC(),
                portLunDetail.getSCU(), portLunDetail.getSLDEV());
        // The list is positional: notification state, then the dialog controller class, then its
        // selection.
        param.add(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG);
        param.add(SJctrLunInfoPropertyDC.class);
        param.add(pathLdevIndex);
        return param;
    }
}
