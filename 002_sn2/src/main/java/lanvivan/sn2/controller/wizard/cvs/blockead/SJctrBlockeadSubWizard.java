/*
 * Builds the confirmation step of the LDEV blockade wizard. constructConfirmData first asks the
 * confirm data controller to check its data. It then builds an SJctrBlockeadAC from the first
 * cached SJctrBlockeadConfirmData and registers it with the wizard. getModelDirect declares the
 * model queries the wizard needs, each built by createModelDirect with no range and no filter
 * terms. constructConfirmData also stores the local-host flag that getPassId reads, so getPassId
 * returns the parent's value until constructConfirmData has run.
 */
package lanvivan.sn2.controller.wizard.cvs.blockead;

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
import lanvivan.sn2.controller.wizard.forcibly.blockead.SJctrForciblyBlockeadSubWizard;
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
 * LDEV閉塞ウィザードSub
 */
public class SJctrBlockeadSubWizard extends SJctrSubWizard {
    // 画面表記（名前）
    public static final String TITLE = "BLOCKEADTITLE";
    /**
     * Used as the first argument of the guidance built with TITLE in getTaskNameGuidance.
     */
    public static final String CVS_ID = "CVS";

    /**
     * Set in constructConfirmData from the system parameters and read only by getPassId, so it
     * stays false until confirm data has been built.
     */
    private boolean bLocalHost = false;
    /**
     * Returned by getConfirmClass; constructConfirmData looks up related display data with it and
     * casts the resulting controller to this type.
     */
    private static final Class<?> CONFIRM_DC = SJctrBlockeadConfirmDC.class;

    @Override
    public SJctrError checkInitParam(Object param) {
        // Never reports an error, whatever the parameter is, including null.
        return null;
    }

    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        SJctrUserController uc = wizard.getOwner();

        // Stored before the pre-start check, so the flag is set even when that check throws or
        // returns false.
        bLocalHost = uc.getAuthorizeContainer().getSystemParamContainer().isLocalHost();
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(getConfirmClass());

        // 確認DCの取得
        SJctrBlockeadConfirmDC confirm = (SJctrBlockeadConfirmDC) uc.getDataController(related);
        boolean rtn = true;
        try {
            // If the check throws, the related display data is removed and the exception is
            // rethrown, so no confirm entry stays registered. If the check returns false, no AC is
            // built or added.
            rtn = confirm.checkPreStartData();
        } catch (SJcException e) {
            uc.removeRelatedDispData(confirm.getuId());
            throw e;
        }

        if (rtn) {
            // 適用するＡＣ作成
            SJctrBlockeadAC ac = new SJctrBlockeadAC();

            // getBForcibly, read near the end of this method, depends on what this call sets from
            // this wizard and the forcible sub-wizard class.
            ac.setBForcibly(this, SJctrForciblyBlockeadSubWizard.class);

            // WizardWindowDataControllerより取得
            SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);

            SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
            List<?> confirmDataList = dc.getProxy()
                    .getCache(SJctrBlockeadConfirmData.class);
            // With no cached confirm data the method returns quietly and the wizard gets no
            // confirm AC.
            if ((confirmDataList == null) || confirmDataList.size() == 0) {
                return;
            }
            // Only the first cached entry is used; any further entries are ignored.
            SJctrBlockeadConfirmData confirmData = (SJctrBlockeadConfirmData) confirmDataList.get(0);

            // 適用するＡＣにLDEV情報を設定
            if (confirmData.getLdevDetailList() != null) {
                List<SJmoLdevDetail> LDEVList = confirmData.getLdevDetailList();
                // When the detail list is null, the AC keeps whatever apply list it had from
                // construction.
                ac.setApplyList(LDEVList);
            }

            wizard.addConfirmData(ac, related);

            // The same related object is looked up again after addConfirmData, and the controller
            // is cast back to the confirm type for the forcible-message check.
            SJctrDataController dataCtrl = wizard.getOwner().getDataController(related);

            if (ac.getBForcibly()) {
                ((SJctrBlockeadConfirmDC) dataCtrl).chkForciblyMsg();
            }
        }
    }

    @Override
    public Class<?>[] getClassList() {
        // Returns an empty array rather than null.
        Class<?>[] clsList = {};
        return clsList;
    }

    @Override
    public short[] getRequireRoll() {
        return null;
    }

    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance(SJctrBlockeadSubWizard.CVS_ID, TITLE);
    }

    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {

        // Ten query wrappers are added. Because this is a HashSet, how many remain depends on how
        // SJctrGetDirectWrapper defines equality.
        Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();

        // LDEV情報の取得
        // VolumeType
        // EmulationType
        // Nickname
        // Lu_se
        // Capacity(LDEV)
        // Array Name(LDEV)
        // Virtual Storage Device(LDEV)
        set.add(createModelDirect(new SJmoGetLdevDetail()));

        // Status
        set.add(createModelDirect(new SJmoGetLdevStatusInfo()));

        // 1つのLDEVに対して1つのHDPのみ情報を持っている場合
        set.add(createModelDirect(new SJmoGetHDPRelation()));

        // DP Pool情報の取得
        // Pool Type
        // 配置されているPG情報
        set.add(createModelDirect(new SJmoGetPoolDetail()));

        // LDEV Nickname 情報取得
        set.add(createModelDirect(new SJmoGetLdevNicknameInfo()));

        // LDEV usage 情報取得
        set.add(createModelDirect(new SJmoGetLdevLuseInfo()));

        // DP Pool Name情報取得
        set.add(createModelDirect(new SJmoGetPoolNameInfo()));

        // RSG情報取得
        set.add(createModelDirect(new SJmoGetRSGgetAllRsgs()));

        // SnapShotVVOLリレーション取得
        set.add(createModelDirect(new SJmoGetSnapshotVvolRelation()));

        // PGスキャ情報取得
        set.add(createModelDirect(new SJmoGetPgScatteredInfo()));

        return set;
    }

    /**
     * モデル情報の取得
     * 
     * @param kind
     *            SJmoGetKind_IF
     * @return SJctrGetDirectWrapper
     */
    private SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF kind) {

        // Each query gets a null range and a new, empty filter list, so no kind gets range or
        // filter terms from this class.
        SJmoGetRange_IF range = null;

        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

        SJctrGetDirectWrapper retDirect = new SJctrGetDirectWrapper(direct);

        return retDirect;
    }

    @Override
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }

    @Override
    public String getPassId() {
        String rtn = super.getPassId();
        if (bLocalHost) {
            // On the local host, the parent's pass ID is replaced by the fixed "USER_PASS" value.
            rtn = "USER_PASS";
        }
        return rtn;
    }
}
