/*
 * Describes the add SSID sub wizard: its single data page, its confirm page class, its task name,
 * and how its confirm data becomes an action. constructConfirmData finds the wizard window
 * controller and reads the confirm data that the data page cached under the confirm data class
 * key. It then gives the first entry to a new action, which it registers together with the confirm
 * page's related display data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addssids;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**************************************************************************/
/**
 * ssid追加用ウィザードのサブウィザード情報クラス
 *
 */
/**************************************************************************/
public class SJctrAddSsidsSubWizard extends SJctrSubWizard {

    /** サブウィザードタイトル:ADD_SSID */
    public static final String TITLE = "ADD_SSIDS";

    /** 確認画面データコントローラクラス */
    private static final Class<?> CONFIRM_DC =
    		SJctrAddSsidsConfirmDC.class;

    /**
     * 確認データを設定する
     * @param wizard ウィザード
     */
    @Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
    	SJctrUserController uc = wizard.getOwner();

    	SJctrRelatedDispDataObject related = uc.getRelatedDispData( CONFIRM_DC );

    	SJctrAddSsidsAC ac = new SJctrAddSsidsAC();
        SJctrRelatedDispDataObject wizardWindowRelateDisp =
				uc.getRelatedDispData(SJctrWizardWindowDC.class);
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC)
				uc.getDataController( wizardWindowRelateDisp );
		List<?> confirmDataList =
				dc.getProxy().getCache( SJctrAddSsidsConfirmData.class );
        // With no cached list, or an empty one, no confirm data is added and the method just
        // returns.
        if( null == confirmDataList )
        	return;
        if( 0 == confirmDataList.size() )
        	return;
        SJctrAddSsidsConfirmData confirmData = (SJctrAddSsidsConfirmData)confirmDataList.get(0);

        ac.setApplyData( confirmData );

        wizard.addConfirmData(ac, related);
    }

    /**
     * サブウィザードで構成するコントローラクラスのリストを提供する
     * @return SJctrWizardDataController継承データコントローラクラスリスト
     */
    @Override
	public Class<?>[] getClassList() {

    	// The wizard has one page, the add SSIDs data controller, which produces the confirm data
    	// read above.
    	Class<?>[] clsList = { SJctrAddSsidsDC.class };

    	return clsList;
    }

    /**
     * タスク名のGuidanceクラスを提供する
     * @return タスク名のGuidance
     */
    @Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance( "COMMON", TITLE );
	}

    /**
     * 確認画面データコントローラクラスを提供する
     * @return 確認画面データコントローラクラス
     */
    @Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

}
