/*
 * Prepares the delete-login-WWN wizard. getModelDirect lists the three engine models to preload:
 * port detail, host group info and port WWN info. constructConfirmData turns the selected port/WWN
 * keys cached by the wizard window into confirm data. It copies and sorts the selection and throws
 * if it is empty. It then passes each preloaded list, with the selected ports, to
 * SJctrReplaceDataForConfirm, caches the result under KEY_CLASS_CONFIRM_DATA for the confirm
 * controller and table model, and registers an apply controller holding the same sorted list.
 * getClassList, getRequireRoll and checkInitParam impose nothing: they return empty arrays or
 * null.
 */
package lanvivan.sn2.controller.wizard.lunm.delloginwwns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrModelDataProxy;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortWwnTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrReplaceDataForConfirm;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortWwnInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortWwnInfo;

/**
 * Port-WWN減
 */
public class SJctrDelLoginWWNsSubWizard extends SJctrSubWizard {

    /** CONFIRM画面 */
    private static final Class<?> CONFIRM_DC = SJctrDelLoginWWNsConfirmDC.class;

    /** 登録先ポートの詳細情報 */
    public static final Class KEY_CLASS_MPORTDETAIL = SJmoGetPortDetail.class;

    /** ホストグループ情報（登録先ポート以外の情報が必要な場合に使用する。） */
    public static final Class KEY_CLASS_MPORTHGINFO = SJmoGetPortHostGroupInfo.class;

    /** ポートWWN情報  */
    public static final Class KEY_CLASS_MPORTWWN = SJmoGetPortWwnInfo.class;

    /** 減対象のPort-WWN */
    public static final Class<?> KEY_CLASS_PORTWWN_INDEX = SJctrPortWwnTableKey.class;

    /** 減対象のPort-WWN */
    public static final Class<?> KEY_CLASS_PORTWWN_TABLEKEY = SJctrPortWwnTableKey.class;

    /** 確認データ */
    public static final String KEY_CLASS_CONFIRM_DATA = "SJctrDelLoginWWNsConfirmData";

    public static final String TITLE = "DELETE_LOGIN_WWN";

    @Override
    public Class<?>[] getClassList() {
        return new Class[0];
    }

    @Override
    public SJctrGuidance getTaskNameGuidance() {
        // The task name guidance is the COMMON group paired with TITLE.
        return new SJctrGuidance("COMMON",
                                 TITLE);
    }

    @Override
    public SJctrError checkInitParam(Object param) {
        // No parameter check is made; null is always returned.
        SJctrError error = null;
        return error;
    }

    @Override
    public short[] getRequireRoll() {
        return new short[0];
    }

    /**
     ******************************************************************************************************
     * このWizardが使用される際に事前に読み込みが必要なエンジンモデルのリスト。<br>
     *
     * @return エンジンモデルのリスト。
     ******************************************************************************************************
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // The confirm data built later draws on these same three kinds from the proxy cache, so
        // this set must keep all three.
        Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
        // ポート詳細情報
        set.add(createModelDirect(KEY_CLASS_MPORTDETAIL));
        // ホストグループ情報
        set.add(createModelDirect(KEY_CLASS_MPORTHGINFO));
        // ポートWWN情報
        set.add(createModelDirect(KEY_CLASS_MPORTWWN));

        return set;
    }

    /**
     * 範囲・フィルタなしのモデル取得指定を作成する
     * @param kindClass 取得種別クラス
     * @return 取得指定。生成に失敗した場合はnull
     */
    private SJctrGetDirectWrapper createModelDirect(Class<? extends SJmoGetKind_IF> kindClass) {
        SJctrGetDirectWrapper retValue = null;
        try {
            // Reflection needs an accessible no-argument constructor. InstantiationException and
            // IllegalAccessException are only printed, leaving retValue null.
            SJmoGetKind_IF kind = kindClass.newInstance();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            retValue = new SJctrGetDirectWrapper(direct);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return retValue;
    }

    /**
     ******************************************************************************************************
     * Port-WWN減要求情報を指定します。<br>
     *
     * @param wizard
     ******************************************************************************************************
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {

        // The wizard window controller is reached through the owner's related-display entry. Its
        // proxy supplies both the selection and the preloaded model caches.
        SJctrUserController uc = wizard.getOwner();
        SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
        SJctrModelDataProxy proxy = dc.getProxy();

        // 別マネージャーで構築されたキャッシュなので変換する
        List<SJctrPortWwnTableKey> portWwnIndex =
            (List<SJctrPortWwnTableKey>) proxy.getCache(KEY_CLASS_PORTWWN_INDEX);
        // Copied into a new list before sorting, so the sort does not reorder the window's cached
        // list.
        ArrayList<SJctrPortWwnTableKey> wizardSet = new ArrayList<SJctrPortWwnTableKey>(portWwnIndex);
        // 整合性のあるソート順に変換
        Collections.sort(wizardSet);

        // Runs before any cache is written, so an empty selection throws without leaving confirm
        // data behind.
        checkConnectDataCheck(wizardSet);

        // 確認画面用キャッシュ設定
        putConfirmData(wizardSet, proxy);

        // The apply controller gets the same sorted list object that putConfirmData stored, so the
        // applied records follow the order shown on the confirm screen.
        SJctrDelLoginWWNsAC ac = new SJctrDelLoginWWNsAC();
        ac.setWizardSetData(wizardSet);
        // 確認画面設定
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
        // Pairs the apply controller with the confirm screen's related-display entry.
        wizard.addConfirmData(ac, related);
    }

    /**
     * キャッシュのデータ整合性
     * @param targetList
     */
    private void checkConnectDataCheck(List<SJctrPortWwnTableKey> targetList) {

        // データが無い場合致命的
        if(targetList != null && targetList.size() != 0) {
            // Returns early when at least one key exists; a null or empty list falls through to
            // the warning and the exception.
            return;
        }

        SJctrLogUty.warn(getClass().getSimpleName(), "checkConnectDataCheck" ,"Connect cache Data not found!! ");

        // エラー返す
        SJctrError err =
            new SJctrError(10,
                           22,
                           SJctrDelLoginWWNsConfirmDC.EC_MODEL_PORTWWN_NOT_FOUND);
        SJcException exp = err.createException();
        throw exp;
    }

    /**
     * 確認画面用キャッシュ設定
     */
    private void putConfirmData(List<SJctrPortWwnTableKey> targetList, SJctrModelDataProxy proxy) {

        // 対象ポートの整理
        TreeSet<SJmoPortIndex> portSet = new TreeSet<SJmoPortIndex>();
        // The TreeSet drops duplicate ports and keeps them ordered, so a port holding several
        // selected WWNs appears once. For example, keys on ports A, A and B give the port list [A,
        // B].
        for (SJctrPortWwnTableKey key :targetList) {
            portSet.add(key.getPortWwnInfo());
        }
        ArrayList<SJmoPortIndex> targetPortList = new ArrayList<SJmoPortIndex>(portSet);

        // 各情報をポート単位で変換
        // ポート詳細情報
        List portDetailList = proxy.getCache(KEY_CLASS_MPORTDETAIL);
        // Each preloaded model list is paired with the same deduplicated port list, so all three
        // confirm lists are built from one set of ports.
        List<SJmoPortDetail> confirmPortDetailList =
            SJctrReplaceDataForConfirm.getConfirmPortDetail(targetPortList, portDetailList);

        // ホストグループ情報
        List portHgList = proxy.getCache(KEY_CLASS_MPORTHGINFO);
        List<SJmoPortHostGroupInfo> confirmPortHgList =
            SJctrReplaceDataForConfirm.getConfirmPortHostGroupInfo(targetPortList, portHgList);

        // ポートWWN情報
        List portWwnList = proxy.getCache(KEY_CLASS_MPORTWWN);
        List<SJmoPortWwnInfo> confirmPortWwnList =
            SJctrReplaceDataForConfirm.getConfirmPortWwnInfo(targetPortList, portWwnList);

        // 確認画面用キャッシュ設定
        SJctrDelLoginWWNsConfirmData confirmData = new SJctrDelLoginWWNsConfirmData();
        // 減Port-WWN情報
        confirmData.setDelLoginWWNList(targetList);

        // 各情報設定
        confirmData.setPortDetail(confirmPortDetailList);
        confirmData.setPortHostGroupInfo(confirmPortHgList);
        confirmData.setPortWwnInfo(confirmPortWwnList);
        // Wrapped in a one-element list because checkStartData rejects any other size, and every
        // reader takes element 0.
        List<SJctrDelLoginWWNsConfirmData> confirmDataList = new ArrayList<SJctrDelLoginWWNsConfirmData>();
        confirmDataList.add(confirmData);
        proxy.putCache(KEY_CLASS_CONFIRM_DATA,confirmDataList);
    }
}
