/*
 * Describes the T10PI mode sub-wizard to the wizard framework: one input-screen controller, one
 * confirmation controller and a task title. makeEditT10PIModeWizard starts the flow by passing the
 * selected ports to createWizard under KEY_SELECT_PORTS and queuing the returned display for
 * update. Later, constructConfirmData reads the list that the input controller cached under
 * KEY_CONFIRM_DATA and turns its first entry into an apply controller bound to the confirmation
 * display.
 */
package lanvivan.sn2.controller.wizard.lunm.editt10pimode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * T10PIモード設定を構成するサブウィザードのウィザード情報を管理するクラスです。
 *
 */
public class SJctrEditT10PIModeSubWizard extends SJctrSubWizard {
    
    private static final Class<?> EDIT_T10PIMODE_DC = SJctrEditT10PIModeDC.class;
    private static final Class<?> CONFIRM_DC = SJctrEditT10PIModeConfirmDC.class;
    
    /** ウィザードが実行するコマンドのタイトル */
    public static final String TITLE = "EDIT_T10PI_MODE";
    /** 作成済みウィザードに登録する選択したポートのデータ格納キー */
    public static final String KEY_SELECT_PORTS = "COM_SELECT_PORTS";
    /** 作成済みウィザードに登録する確認画面に表示するデータ格納キー */
    public static final String KEY_CONFIRM_DATA = "CONFIRM_DATA";
    

    /**
     * ウィザードが使用するクラスを返す
     * @return ウィザードが使用するコントローラクラスの配列
     */    
    @Override
    public Class<?>[] getClassList() {
        // Only the input screen is listed here; the confirmation screen is reported separately
        // through getConfirmClass.
        Class<?>[] clsList = {EDIT_T10PIMODE_DC};
        return clsList;
    }
    
    /**
     * 確認画面の処理を記述したコントローラクラスを返します。
     * @return コントローラクラス
     */
    @Override
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }

    /**
     * タスク名のタイトルを取得します。
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", SJctrEditT10PIModeSubWizard.TITLE);
    }    

    /**
     * 確認ウィザードを作成します
     * @param wizard 確認ウィザードを追加する対象のウィザード管理クラスです。
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        SJctrUserController uc = wizard.getOwner();
        
        //選択画面を実行したコントローラからデータを取得
        SJctrRelatedDispDataObject relatedDc = uc.getRelatedDispData(EDIT_T10PIMODE_DC); 
        // The cast assumes the controller found for EDIT_T10PIMODE_DC is an SJctrEditT10PIModeDC;
        // any other type throws ClassCastException.
        SJctrEditT10PIModeDC dc = (SJctrEditT10PIModeDC) uc.getDataController(relatedDc);

        List<SJctrEditT10PIModeConfirmData> confirmDataList = (List<SJctrEditT10PIModeConfirmData>) dc.getProxy().getCache(KEY_CONFIRM_DATA);
        // A missing or empty cache adds no confirmation data, so no apply controller is registered
        // for this wizard.
        if ((confirmDataList == null) || confirmDataList.isEmpty()) {
            return; // 画面DCからはデータが無い場合、終了
        }

        // Only the first cached entry is used; any further entries are ignored.
        SJctrEditT10PIModeConfirmData confirmData = confirmDataList.get(0);
        List<SJmoPortDetail> portDtlList = confirmData.getPortDtlList();
        List<SJctrPortGroupInfo> portGrpList = confirmData.getPortGrpList();
        
        //現在のポートから取得した情報をapplyデータに登録
        SJctrEditT10PIModeAC ac = new SJctrEditT10PIModeAC(portDtlList, portGrpList);
        
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

        // The apply controller is tied to the confirmation screen's display data, not to the input
        // screen's.
        wizard.addConfirmData(ac, related);
    }       

    /**
     * ウィザードを作成します。
     * @param dc ウィザードを作成させるコントローラクラス
     * @param portList 画面に表示するポートリスト
     */
    public static void makeEditT10PIModeWizard(SJctrDataController dc, List<SJmoPortIndex> portList) {        
        
        //ウィザードを実行させるためのパラメータ設定
        Map<String, List<?>> param = new HashMap<>();
        // The port list goes into the map as given; createWizard receives it under
        // KEY_SELECT_PORTS.
        param.put(KEY_SELECT_PORTS, portList);

        //サブウィザードを作成
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrEditT10PIModeSubWizard.class, param);
        
        //サブウィザードの実行
        dc.addUpdateDisp(wizardRelated);
    }
}
