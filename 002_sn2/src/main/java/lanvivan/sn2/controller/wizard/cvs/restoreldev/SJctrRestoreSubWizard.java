/*
 * Drives a one-screen wizard whose only screen is the confirmation view, handled by
 * SJctrRestoreConfirmDC. getModelDirect names ten data kinds to fetch, and createModelDirect wraps
 * each one with no range and an empty filter list. constructConfirmData then asks the confirmation
 * controller for a pre-start check. It takes the first SJctrRestoreConfirmData held in the wizard
 * window controller's proxy cache, builds an SJctrRestoreAC from it, registers that object as the
 * confirmation data and triggers the warning messages. The user controller's related-display
 * registry connects the wizard, the confirmation controller and the window controller.
 */
package lanvivan.sn2.controller.wizard.cvs.restoreldev;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.forcibly.restoreldev.SJctrForciblyRestoreSubWizard;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * 仮想ボリュームの復旧ウィザードサブクラスです。<br>
 */
public class SJctrRestoreSubWizard extends SJctrSubWizard
{
    
    /** ウィザード名のリソースキー。 */
    public static final String TITLE = "RESTORETITLE";
    
    /** ウィザードが属する機能種別名のリソースキー。 */
    public static final String CVS_ID = "CVS";
    
    /** 確認画面に対応するContollerClass。 */
    private static final Class<?> CONFIRM_DC = SJctrRestoreConfirmDC.class;
    
    
    /**
     * ウィザードを開始する際、ウィザード起動時に引数でウィザードのパラメータが渡された場合、その妥当性をチェックします。<br>
     * 本クラスでは実装されません。<br>
     * 
     * @param param
     *            ウィザードのパラメータ<br>
     * @return チェックし不正な場合エラーを返却し、問題ない場合nullを返します。
     */
    @Override
    public SJctrError checkInitParam(final Object param)
    {
        // Always returns null, so any start parameter, including null, is accepted without checks.
        return null;
    }
    
    
    /**
     * ウィザード確認画面作成を行うメソッド。<br>
     * 
     * @param wizard
     *            ウィザード<br>
     * 
     */
    @Override
    public void constructConfirmData(final SJctrWizardWindowDC wizard)
    {
        SJctrUserController uc = wizard.getOwner();
        // Finds the confirmation screen's registration through getConfirmClass, then resolves its
        // data controller from it.
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(getConfirmClass());
        SJctrRestoreConfirmDC confirm = (SJctrRestoreConfirmDC) uc.getDataController(related);
        // The true default only matters as a declaration. Either the call below overwrites it, or
        // the exception leaves the method.
        boolean preChk = true;
        try
        {
            preChk = confirm.checkPreStartData();
        }
        catch (SJcException e)
        {
            // On a failed pre-start check, the confirmation screen's registration is removed by
            // its uId before the exception is thrown again.
            uc.removeRelatedDispData(confirm.getuId());
            throw e;
        }
        // When the pre-start check returns false, no confirmation data is added and no warnings
        // are shown.
        if (preChk)
        {
            SJctrRestoreAC ac = new SJctrRestoreAC();
            // Gives the AC this wizard and the forcibly-restore sub-wizard class. getBForcibly
            // later decides whether chkForciblyMsg runs.
            ac.setBForcibly(this, SJctrForciblyRestoreSubWizard.class);
            // リストを設定
            SJctrRelatedDispDataObject wizardWindowRelateDisp = uc
                    .getRelatedDispData(SJctrWizardWindowDC.class);
            SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc
                    .getDataController(wizardWindowRelateDisp);
            // The confirmation data lives in the wizard window controller's proxy cache and is
            // looked up by class.
            List<?> confirmDataList = dc.getProxy().getCache(SJctrRestoreConfirmData.class);
            // With no cached confirmation data, the method returns before adding the AC, so the
            // warning steps below are skipped too.
            if ((confirmDataList == null) || (confirmDataList.size() == 0))
            {
                return;
            }
            // Only the first cached entry is used; any others are ignored.
            SJctrRestoreConfirmData confirmData = (SJctrRestoreConfirmData) confirmDataList.get(0);
            
            // 一覧のLDEV情報を設定
            if (null != confirmData.getLdevDetailList())
            {
                List<SJmoLdevDetail> LDEVList = confirmData.getLdevDetailList();
                // When the LDEV detail list is null, the AC's apply list is left as it was when
                // the AC was created.
                ac.setApplyList(LDEVList);
            }
            // Must come before the warning steps, which act on the controller bound to the same
            // related object.
            wizard.addConfirmData(ac, related);
            
            // 警告を表示させる
            SJctrDataController dataCtrl = wizard.getOwner().getDataController(related);
            // The instanceof guard means warnings are shown only when the controller really is the
            // restore confirmation controller.
            if (dataCtrl instanceof SJctrRestoreConfirmDC)
            {
                ((SJctrRestoreConfirmDC) dataCtrl).showWarningMsg();
            }
            if (ac.getBForcibly())
            {
                ((SJctrRestoreConfirmDC) dataCtrl).chkForciblyMsg();
            }
        }
    }
    
    
    /**
     * ウィザード内画面を保持するデータコントローラをCreateするためのClass配列を返却します。<br>
     * 本ウィザードは、DC1つ(確認画面)のみなので、空(0)のClass配列を返却します。<br>
     * 
     * @return ウィザード内画面を保持するデータコントローラをCreateするためのClass配列を返却します。
     */
    @Override
    public Class<?>[] getClassList()
    {
        // Returns an empty array because the confirmation screen is the only screen, and
        // getConfirmClass supplies it instead.
        Class<?>[] clsList = new Class[0];
        return (clsList);
    }
    
    
    /**
     * {@inheritDoc}
     * @return {@inheritDoc}
     */
    @Override
    public short[] getRequireRoll()
    {
        // Supplies no role list, returning null rather than an empty array.
        return null;
    }
    
    
    /**
     * ウィザード画面タイトルのリソースのキー及び機能リソースIdを返却します。<br>
     * 
     * @return 画面名のリソースのキー及び機能リソースIdをセットしたSJctrGuidanceを返却します。
     * <ul>
     * <li>1番目は機能リソースを指定します。</li>
     * <li>2番目は、タイトルのリソースのキーを指定します。</li>
     * </ul>
     */
    @Override
    public SJctrGuidance getTaskNameGuidance()
    {
        // The feature resource key comes first and the title key second, in the order the Javadoc
        // requires.
        return new SJctrGuidance(CVS_ID, TITLE);
    }
    
    
    /**
     * ウィザード専用のGetKindクラスを指定します。<br>
     * 指定したKindのみ取得対象となります。
     * 
     * @return ウィザード専用のGetKindクラスを指定します。
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect()
    {
        
        // Each add wraps a fresh instance of one of the ten kinds; only these kinds are fetched
        // for the wizard.
        Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
        set.add(createModelDirect(new SJmoGetLdevDetail())); // LDEV一覧情報
        set.add(createModelDirect(new SJmoGetLdevStatusInfo())); // LDEVのSTATUS情報
        set.add(createModelDirect(new SJmoGetHDPRelation())); // LDEVとHDPの関係情報
        set.add(createModelDirect(new SJmoGetPoolDetail())); // プール詳細情報
        set.add(createModelDirect(new SJmoGetLdevNicknameInfo())); // LDEVのニックネーム
        set.add(createModelDirect(new SJmoGetPoolNameInfo())); // プールのプール名
        set.add(createModelDirect(new SJmoGetLdevLuseInfo())); // LDEVのLUSE情報
        set.add(createModelDirect(new SJmoGetRSGgetAllRsgs())); // RSGの情報
        set.add(createModelDirect(new SJmoGetSnapshotVvolRelation())); // スナップショットリレーション情報
        set.add(createModelDirect(new SJmoGetPgScatteredInfo())); //RG内分散情報
        
        return set;
    }
    
    
    /**
     * Fwに取得要求するGetDirectKindWrapperを生成します。
     * 
     * @param kind
     *            SJmoGetKind_IF
     * @return SJctrGetDirectWrapper
     */
    private SJctrGetDirectWrapper createModelDirect(final SJmoGetKind_IF kind)
    {
        // Uses a null range and a new empty filter list, so no range or search term is attached to
        // the request for this kind.
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        SJctrGetDirectWrapper retDirect = new SJctrGetDirectWrapper(direct);
        return retDirect;
    }
    
    
    /**
     * ウィザード内画面を保持するデータコントローラのClassを返却します。<br>
     * 
     * @return ウィザード内画面を保持するデータコントローラのClass
     */
    @Override
    public Class<?> getConfirmClass()
    {
        // The same class is used to find the confirmation controller in constructConfirmData.
        return (CONFIRM_DC);
    }
}
