/*
 * Builds the apply request for the external path disconnect wizard. constructConfirmData finds the
 * confirm data that the selection screen cached on the wizard window's data controller. It wraps
 * every selected physical path into one disconnect request and passes it, with the confirm
 * screen's related display data, to a new apply controller. getClassList and getConfirmClass name
 * the screens, so a subclass can swap screens and still reuse this request building.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextpaths;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDsetDisconnectPath_IN;
import lanvivan.serverux.dataimpl.EXDsetPhysicalPath;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

/**
 * 外部接続パス切り離しウィザードのサブウィザード
 */
public class SJctrDiscnctExtPathsSubWizard extends SJctrSubWizard {

    /**
     * Used as the guidance key under the "COMMON" group in getTaskNameGuidance.
     */
    public static final String TITLE = "DISCONNECTEXTPATH";												// タイトル
    private final Class<?> CONFIRM_DC = SJctrDiscnctExtPathsConfirmDC.class;							// 確認画面
    public static String DISCNCT_EXT_PATHS_DATA = "DISCNCT_EXT_PATHS_DATA";
    
    /**
     * パラメータ検証
     * 
     * @param param パラメータ
     * @return 検証結果
     */
    public SJctrError checkInitParam(Object param) {
    	
        // Returns null for any param, so no parameter is rejected here.
        return null;
    }

    /**
     * 確認画面データ生成
     */
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        SJctrUserController uc = wizard.getOwner();
        // 関連表示データ生成(確認単位)
        Class<?> confirmDc = getConfirmClass();
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(confirmDc);
        // 適用情報生成
        SJctrMainteExtPathsAC ac = new SJctrMainteExtPathsAC();

        //ウィザード内から確認画面の表示に必要なデータを取得する
        SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
        List confirmDataList = dc.getProxy().getCache(SJctrMainteExtPathsConfirmData.class);
        // Only the first cached entry is read.
        SJctrMainteExtPathsConfirmData confirmData = (SJctrMainteExtPathsConfirmData)confirmDataList.get(0);
        List<SJmoExdPhysicalPathInfo> physicalPathInfoList = confirmData.getExdPhysicalPathInfo();

        List<EXDsetDisconnectPath_IN> setPathOperationList = new ArrayList<EXDsetDisconnectPath_IN>(1);
            // One request object receives setPathOperation for every selected path, and the list
            // passed to the apply controller holds just this request.
            EXDsetDisconnectPath_IN setPathOperation = new EXDsetDisconnectPath_IN();
            
            for (SJmoExdPhysicalPathInfo physicalPathInfo : physicalPathInfoList) {
                EXDsetPhysicalPath setPhysicalPath = new EXDsetPhysicalPath(physicalPathInfo.getRmiExdPhysicalPathInfo());
                setPathOperation.setPathOperation(setPhysicalPath);
            }
            
        setPathOperationList.add(setPathOperation);
        // The apply controller copies this list out in getSetList when the change is applied.
        ac.setApplyList(setPathOperationList);

        // ウィザードに設定
        wizard.addConfirmData(ac, related);
    }

    /**
     * ウィザードに属するDCのリストを返す
     * @return ウィザードに属するDCのリスト
     */
    public Class<?> [] getClassList() {
    	Class<?> [] clsList = {SJctrDiscnctExtPathsDC.class};
		return clsList;
    }

    /**
     * 確認画面に属するDCを返す
     */
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }

    /**
     * 要求ロールを返す(指定なし)
     */
    public short[] getRequireRoll() {
		// Null means no role is required for this wizard.
		return null;
 	}

    /**
     * タイトル取得
     * 
     * @return タイトルガイダンス
     */
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", TITLE);
    }
}
