/*
 * Prepares the release of mainframe command devices. constructConfirmData reads all cached LDEV
 * details through the wizard window data controller and keeps only those flagged as both mainframe
 * volume and LU path command device. It stores them in the cache as a one-element confirm data
 * list. The same confirm data feeds a new apply controller, which is registered with the wizard
 * together with the confirmation dialog's related-display data. getModelDirect asks for LDEV
 * details with no range or filter, and getClassList lists no classes.
 */
package lanvivan.sn2.controller.wizard.replication.remote.releasemfcmddevs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * メインフレームコマンドデバイス解放を行うサブWizardのモデル.<br>
 * 
 */
public class SJctrReleaseMfCmdDevsSubWizard extends SJctrSubWizard {

    /**
     * SubWizardのタイトルをリソースから探す時のキー.<br>
     */
    public static final String TITLE = "RELEASE_MF_COM_DEVS"; //$NON-NLS-1$

    /**
     * 確認ダイアログのDataControllerクラス.<br>
     */
    private static final Class<?> CONFIRM_DC = SJctrReleaseMfCmdDevsConfirmDC.class;

    /*
     * (非 Javadoc)<br>
     * メインフレームコマンドデバイス解放の対象を特定してDataControllerのキャッシュに格納する.<br>
     * 
     * @see
     * lanvivan.sn2.controller.wizard.SJctrSubWizard#constructConfirmData(lanvivan.sn2.controller
     * .wizard.base.SJctrWizardWindowDC)
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {

        // Every SJcException raised in this block, including the one for no command devices, is
        // converted by the replication utility with code 107002 before it leaves the method.
        try {

            SJctrUserController uc = wizard.getOwner();
            // ReleaseMfCmdDevsConfirm DialogのDCクラス
            SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

            // メインフレームコマンドデバイス解放コントローラ・インスタンス
            SJctrReleaseMfCmdDevsAC applyCntl = new SJctrReleaseMfCmdDevsAC();

            // メインフレームコマンドデバイス解放コントローラ・インスタンスにApplyData作成の元になるデータを設定する
            /**
             * 1.ウィザードのデータコントローラを取得<br>
             */
            SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
            // The wizard window controller is looked up through the owner instead of using the
            // wizard argument directly. Its cache supplies the LDEV list and receives the confirm
            // data.
            SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);

            /**
             * 2.全LDEV情報の取得<br>
             * ・"SJmoLdevDetail"をキャッシュから取得(List形式で取得する)<br>
             */
            List<SJmoLdevDetail> allLdevInfo = SJctrReplicationUtility.getSJmoLdevDetail(dc);

            // メインフレームコマンドデバイスのみにリスト化する
            List<SJmoLdevDetail> cmddevlist = getMfComDevsList(allLdevInfo);

            // Having no matching device is an error (code 206042), so the confirm dialog is never
            // built for an empty selection.
            if (0 == cmddevlist.size()) {
                dc.getLogUty().putlog("constructConfirmData", "Mainframe command devices is none.");
                SJctrError err = new SJctrError(210, 22,
                        206042);
                SJcException exp = err.createException();
                throw exp;

            }

            SJctrLogUty.info(SJctrReleaseMfCmdDevsSubWizard.class.getSimpleName(),
                             "constructConfirmData",
                             "Size of Mainframe command device list is " + cmddevlist.size());

            /**
             * 3.確認ダイアログのキャッシュ<br>
             * ・確認ダイアログ画面表示処理で使用するキャッシュを作成する<br>
             * (1)ConfirmData用のキャッシュ作成<br>
             */
            SJctrReleaseMfCmdDevsConfirmData confirmData = new SJctrReleaseMfCmdDevsConfirmData();
            // The confirm data object is wrapped in a one-element list before it is cached, and
            // the confirm data controller later reads element 0.
            List<SJctrReleaseMfCmdDevsConfirmData> confirmDataList = new ArrayList<SJctrReleaseMfCmdDevsConfirmData>();
            confirmData.setMfCmdDevInfo(cmddevlist);
            confirmDataList.add(confirmData);
            dc.getProxy().putCache(SJctrReleaseMfCmdDevsConfirmData.class, confirmDataList);

            // メインフレームコマンドデバイス解放コントローラ・インスタンスにデータを設定する
            applyCntl.setApplyData(confirmData);

            // 確認ダイアログの DCクラスIDを設定
            wizard.addConfirmData(applyCntl, related);

        } catch (SJcException e) {

            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
        }

    }

    /**
     * 取得対象のクラス一覧を返す(対象なし).<br>
     * 
     * @return 空のクラス配列
     */
    @Override
    public Class<?>[] getClassList() {
        // Returns an empty array, so no model classes are listed for fetching.
        Class<?>[] classList = {};
        return classList;
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * lanvivan.sn2.controller.wizard.SJctrSubWizard#getTaskNameGuidance()
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        // The title is looked up in the COMMON resource group under the TITLE key.
        SJctrGuidance guidance = new SJctrGuidance("COMMON", TITLE); //$NON-NLS-1$
        return guidance;
    }

    /**
     * LDEV詳細情報を取得するための指定を返す.<br>
     * 
     * @return 取得指定のSet
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();

        // Makes one request for LDEV details over all devices; the null range and the empty filter
        // list restrict nothing.
        SJmoGetKind_IF kind = new SJmoGetLdevDetail();
        // 範囲指定なし
        SJmoGetRange_IF range = null;

        // 検索条件なし
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        return set;
    }

    /**
     * LDEV情報リストからメインフレームコマンドデバイスのLDEV情報だけをリストアップする.<br>
     * 
     * @param ldevDetailList LDEV情報リスト
     * @return メインフレームコマンドデバイスのLDEV情報リスト
     */
    @SuppressWarnings({
            "rawtypes",
            "unchecked" })
    private ArrayList<SJmoLdevDetail> getMfComDevsList(List<SJmoLdevDetail> ldevDetailList) {

        ArrayList<SJmoLdevDetail> retList = new ArrayList<SJmoLdevDetail>();

        // A null or empty input yields an empty list rather than an exception, which
        // constructConfirmData then reports as having no command devices.
        if (null == ldevDetailList || 0 == ldevDetailList.size()) {
            return retList;
        }

        Iterator ite = ldevDetailList.iterator();
        while (ite.hasNext()) {
            SJmoLdevDetail ldevDetail = (SJmoLdevDetail) ite.next();
            // Null entries are skipped instead of stopping the filter.
            if (null == ldevDetail) {
                continue;
            }
            // A device is kept only if both flags are true. For example, a mainframe volume that
            // is not an LU path command device is dropped.
            if (ldevDetail.getbMfVolume() && ldevDetail.getbLUPathCmdDev()) {
                retList.add(ldevDetail);
            }
        }

        return retList;
    }

}
