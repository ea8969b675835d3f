/*
 * Sub-wizard for editing the subsystem name; its one step uses SJctrEditSubsystemDC, and its task
 * title comes from guidance under WINDOW_KEY and TITLE_EDITSUBSYSTEM. When the confirm step is
 * built, constructConfirmData reads the first cached entry from that data controller's proxy. It
 * copies the entry's name, contact and location into a new SJctrEditSubsystemAC. The AC is then
 * registered with the wizard together with the related-display data of
 * SJctrConfirmEditSubsystemDC, which links the edited values to the confirm screen.
 */
package lanvivan.sn2.controller.wizard.information;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * <p>タイトル : {@link lanvivan.sn2.controller.wizard.information.SJctrEditSubsystemSubWizard SJctrEditSubsystemSubWizard} 画面C/O</p>
 * <p>説明   : SubsystemName設定のための{@link lanvivan.sn2.controller.wizard.SJctrSubWizard SJctrSubWizard} クラスを継承した画面C/O</p>
 */
public class SJctrEditSubsystemSubWizard extends SJctrSubWizard {
    /**
     * Guidance display ID and key used by getTaskNameGuidance for the task name.
     */
    public static final String WINDOW_KEY               = "COMMON";
    public static final String TITLE_EDITSUBSYSTEM   = "EDIT_SUBSYSTEM";

    // Confirm画面のクラス名
    private static final Class<?> CONFIRM_DC = SJctrConfirmEditSubsystemDC.class;

    /**
     * Returns null for every param without inspecting it.
     */
    @Override
    public SJctrError checkInitParam(Object param) {
        return null;
    }

    @Override
    public Class<?>[] getClassList()
    {
        // A single step, and constructConfirmData later looks up the data controller of this same
        // class.
        Class<?>[] clsList = {
                SJctrEditSubsystemDC.class,
        };

        return clsList;
    }

    @Override
    public short[] getRequireRoll() {
        // Returns null for all callers; no role array is supplied.
        return null;
    }

    /**
     * {@link lanvivan.sn2.controller.wizard.SJctrSubWizard SJctrSubWizard} クラスのgetTaskNameGuidanceをOVERRIDEします。
     * @return SJctrGuidance
     * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getTaskNameGuidance()
     */
    @Override
    public SJctrGuidance getTaskNameGuidance()
    {
        return new SJctrGuidance(WINDOW_KEY, TITLE_EDITSUBSYSTEM);
    }

    /**
     * {@link lanvivan.sn2.controller.wizard.SJctrSubWizard SJctrSubWizard} クラスの
     * constructConfirmDataをOVERRIDEします。
     * <p>Confirm データを設定する</p>
     * @param wizard SJctrWizardWindowDC 画面C/O
     * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#constructConfirmData(lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC)
     */
    @Override
    public void constructConfirmData( SJctrWizardWindowDC wizard ){
        // The owning user controller supplies both related-display lookups and the data
        // controller.
        SJctrUserController uc = wizard.getOwner();

        //  1. Confirm画面の情報を取得
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

        //  2. Confirm画面にセットするＡＣ作成
        SJctrEditSubsystemAC ac = new SJctrEditSubsystemAC();

        //  3. edit画面OJと、confirm画面OJとを変換

        // dataControllerをリストで取得する
        getDataControllerList();
        // dataControllerをリストで取得するときには画面飛び先はとり
        // 出せないので再度取得
        SJctrRelatedDispDataObject wizardWindowRelateDisp
                   = uc.getRelatedDispData(SJctrEditSubsystemDC.class);
        // DCを取得する
        SJctrEditSubsystemDC dc = (SJctrEditSubsystemDC)uc.getDataController(wizardWindowRelateDisp);

        List<SJctrEditSubsystemCache> editlist = new ArrayList<SJctrEditSubsystemCache>();
        SJctrEditSubsystemCache sEditList = new SJctrEditSubsystemCache();

        // テーブルデータを取得する
        editlist = (List<SJctrEditSubsystemCache>) dc.getProxy().getCache(SJctrEditSubsystemCache.class);
        // Only the first cache entry is used, and the list must hold at least one, or get(0)
        // throws IndexOutOfBoundsException.
        sEditList = editlist.get(0);

        // Name, contact and location are passed in that order from the cached entry's public
        // fields.
        ac.setApplyList(sEditList.Name,sEditList.Contact,sEditList.Location);

        // 4. AC，Cacheの受け渡し設定
        wizard.addConfirmData(ac,related);
    }
}
