/*
 * Reacts to a selection in the port list by checking the chosen rows and asking the framework to
 * open the CHAP user removal sub-wizard. The selected rows come from the COM_TABLE model of the
 * source's data controller. Each row must be an iSCSI port with a CHAP user name. The whole list
 * is then passed on under KEY_SELECTED_PORT_ID, the key SJctrRemovePortChapUsersSubWizard reads
 * its selection from.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.removeportchapusers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * iSCSI Target CHAP ユーザ削除からの選択イベント検知クラス。<br>
 *
 */
public class SJctrItemSelectListenerRemovePortChapUsers implements SJctrItemSelectListener{

    /**
     * 選択イベント通知処理。<br>
     * <p>選択状態の変化を検知したときにコールされるメソッド。
     * 引数の#SJctrItemSelectEventから選択状態を
     * 得て、選択状態の変化時の処理を行う。</p>
     *
     * <ol>
     * <li>選択イベントの状態が選択以外の場合無視
     * <li>イベント発生元の取得と元のテーブルの取得
     * <li>テーブルから選択Objectを取得
     * <li>選択されたportのiSCSIチェック
     * <li>選択されたportのCHAPUserNameチェック
     * <li>引数値を設定
     * <li>SubWizardの呼び出しを通知
     * </ol>
     *
     * @param event 選択イベント
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        // A false select state falls through with no effect; only a true select starts the checks
        // below.
        boolean bSelect = event.isSelect();

        // 選択イベント
        if (bSelect){
            List<Object> transInfoList = new ArrayList<Object>();

            SJctrDataController dc = event.getSource().getDataController();
            //ポート一覧画面から選択された情報を取得する
            SJctrTableDataModel table = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
            if (null == table) {
                dc.getLogUty().putlog("selectChanged", "SJctrTableDataModel is null.");
                throw SJctrIscsiUtility.makeException(107001);
            }
            // Each element is cast to SJmoPortDetail below, so the table must hold port detail
            // rows. An empty selection skips the loop and still fires the wizard request, where
            // the sub-wizard rejects the zero-size list.
            transInfoList = table.getSelectedRowData();

            // The first row that fails either check throws, so one bad port blocks the whole
            // selection and no wizard is opened.
            for (Object objInfo : transInfoList) {
                SJmoPortDetail portInfo = (SJmoPortDetail) objInfo;
                if (!SJctrIscsiUtility.isIscsiPort(portInfo)){
                    dc.getLogUty().putlog("selectChanged", "Inherited port kind is not iSCSI.");
                    throw SJctrIscsiUtility.makeException(206271);
                }

                // Only an empty string is rejected here; because "".equals(null) is false, a null
                // user name passes this check.
                if ("".equals(portInfo.getStrUserName())) {
                    dc.getLogUty().putlog("selectChanged", "Inherited port detail is not set CHAPuser.");
                    throw SJctrIscsiUtility.makeException(206268);
                }
            }
            // 引数値を作成
            Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
            paramMap.put("KEY_SELECTED_PORT_ID", transInfoList);

            // SubWizardを呼び出す。
            SJctrDataObjectModel<?> dataModel = event.getSource();
            ArrayList<Object> param = new ArrayList<Object>();
            param.add(SJctrRemovePortChapUsersSubWizard.class);	// SubWizardクラス
            param.add(paramMap);
            // The payload is a two-element list: first the sub-wizard class to build, then the map
            // carrying the selected ports.
            dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
        }
    }
}
