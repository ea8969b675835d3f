/*
 * Builds the confirmation step of a wizard that removes resources from one resource group (RSG).
 * getModelDirect declares the model data fetches the wizard needs. constructConfirmData reads the
 * removal list cached on the wizard window's proxy and checks that the target group still exists
 * and may be changed. Unless the group has the default virtual DKC number, it also checks the
 * selected LDEVs, host groups and iSCSI targets against existing LUN paths. It then caches the
 * confirmation data and hands it to an apply controller. getPassId depends on passCheckFlag, which
 * only constructConfirmData sets, so it should be read after that method has run.
 */
package lanvivan.sn2.controller.wizard.account.rsg.removeresources;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgIscsiTargetInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevJnlGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * リソースグループ情報からリソースを除去する。
 */
public class SJctrRemoveResourcesSubWizard extends SJctrSubWizard {

    /**
     * Public title key for this sub-wizard; nothing in this class reads it.
     */
    public static final String TITLE = "REMOVE_RESOURCES";
    /**
     * Confirmation data-controller class. It is used both to look up the related display data
     * handed to wizard.addConfirmData and as the value of getConfirmClass, so the two always
     * agree.
     */
    private static final Class<?> CONFIRM_DC = SJctrRemoveResourcesConfirmDC.class;
    /**
     * Set to true by constructConfirmData when the target is a system RSG and SJcEnvUty.isMPC() is
     * true; getPassId turns it into the pass ID.
     */
    private boolean passCheckFlag = false;

    /**
     * Each block below builds one SJmoGetDirect from a get kind, a null range and an empty filter
     * list, wraps it, and adds it to the set. To request another kind of data, add a block of the
     * same shape.
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
        {
            // The full RSG list requested here is what SJctrRsgUtility.getRsgListInfo later
            // searches to confirm that the target group still exists.
            SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs(); // 全RSG取得
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {
            SJmoGetKind_IF kind = new SJmoGetPgDetail();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {
            SJmoGetKind_IF kind = new SJmoGetVdevDetail();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {
            SJmoGetKind_IF kind = new SJmoGetPdevDetail();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {
            SJmoGetKind_IF kind = new SJmoGetPgScatteredInfo();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {
            SJmoGetKind_IF kind = new SJmoGetPgEncryptionInfo();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {
            SJmoGetKind_IF kind = new SJmoGetLdevDetail();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {
            SJmoGetKind_IF kind = new SJmoGetLdevStatusInfo();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {
            SJmoGetKind_IF kind = new SJmoGetLdevLuseInfo();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {
            SJmoGetKind_IF kind = new SJmoGetPortDetail();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {
            SJmoGetKind_IF kind = new SJmoGetPortHostGroupInfo();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {
            SJmoGetKind_IF kind = new SJmoGetLdevNicknameInfo();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {
            SJmoGetKind_IF kind = new SJmoGetHDPRelation();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {
            SJmoGetKind_IF kind = new SJmoGetPoolDetail();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {
            SJmoGetKind_IF kind = new SJmoGetPoolNameInfo();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {
            SJmoGetKind_IF kind = new SJmoGetPortAttributeInfo();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {
            SJmoGetKind_IF kind = new SJmoGetLdevJnlGroupInfo();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {
            SJmoGetKind_IF kind = new SJmoGetSnapshotVvolRelation();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {
            SJmoGetKind_IF kind = new SJmoGetPortIscsiTargetInfo();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {
            SJmoGetKind_IF kind = new SJmoGetPortLunInfo();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {
            SJmoGetKind_IF kind = new SJmoGetHUVMVirtualLdev();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {
            SJmoGetKind_IF kind = new SJmoGetHUVMVirtualDkc();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        // The result is a HashSet, so the order of the blocks above has no effect on the returned
        // collection.
        return set;
    }

    /**
     * Each failed check throws an SJcException. The catch block converts it, so the confirmation
     * data is cached and registered only when every check passes.
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        // 確認画面データの作成
        {
            // Every SJcException raised in this block, including the validation errors thrown
            // below, leaves the method only after conversion by convRsgLogicalErr.
            try {
                // Get data controller.
                SJctrUserController uc = wizard.getOwner();
                // Related display data for the confirmation controller; it is passed to
                // wizard.addConfirmData at the end together with the apply controller.
                SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
                SJctrRemoveResourcesAC ac = new SJctrRemoveResourcesAC();
                SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
                // The wizard window's data controller supplies both the proxy cache that holds the
                // removal list and the fetched model data that the SJctrRsgUtility getters read.
                SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);

                // リソースグループ情報削除用のリストを取得する。
                List<SJctrRsgInfo> removeInfo = new ArrayList<SJctrRsgInfo>();
                // Reads the removal list cached under the class name string, whereas the
                // confirmation data is later stored under a Class key. A cache entry of another
                // type fails the unchecked cast with a ClassCastException, which the SJcException
                // catch does not handle.
                removeInfo = (List<SJctrRsgInfo>) dc.getProxy().getCache(SJctrRsgInfo.class.getName());

                SJctrRemoveResourcesConfirmData confirmData = new SJctrRemoveResourcesConfirmData();
                // 整合性チェック
                if (null == removeInfo) {
                    // A missing list and an empty list (checked next) raise the same error triple,
                    // so callers cannot tell the two cases apart by the error alone.
                    uc.getLogUty().putlog("constructConfirmData", "Information of SJctrRsgInfo is null.");
                    SJctrError err = new SJctrError(
                        207,
                        22,
                        107002);
                    SJcException exp = err.createException();
                    throw exp;
                }
                if (removeInfo.size() == 0) {
                    uc.getLogUty().putlog("constructConfirmData", "Size of SJctrRsgInfo data list is zero.");
                    SJctrError err = new SJctrError(
                        207,
                        22,
                        107002);
                    SJcException exp = err.createException();
                    throw exp;
                }

                // RSGが削除されていないかの確認のため、RSGリスト情報より、
                // RSG IDが一致するRSGを取得する。
                SJmoRSGgetRsg rsgInfo = removeInfo.get(0).getRsgInfo();
                @SuppressWarnings("unchecked")
                List<SJmoRSGgetRsg> rsgInfoList = (ArrayList<SJmoRSGgetRsg>) SJctrRsgUtility.getRsgListInfo(dc);
                // Looks the group ID up in the freshly fetched RSG list. A null result means the
                // group is no longer present, and the method stops with error 105303.
                SJmoRSGgetRsg removeRsgInfo = SJctrRsgUtility.getRsgInfoByRsgId(rsgInfo.getRsgInfo().getRsgId(), rsgInfoList);
                // RSGが見つからない場合は、エラーとする
                if (null == removeRsgInfo){
                    uc.getLogUty().putlog("checkConstructData", "The resource group to edit does not exist.");
                    SJctrError err = new SJctrError(
                        207,
                        22,
                        105303);
                    SJcException exp = err.createException();
                    throw exp;
                }
                // システムRSGからは削除ができない。
                // ただし、MPC環境の場合のみ許可する。
                if(SJctrRsgUtility.isSysRsg(removeRsgInfo.getRsgInfo())) {
                    if(!SJcEnvUty.isMPC()) {
                        uc.getLogUty().putlog("checkConstructData", "Cannnot remove resource from System RSG.");
                        throw SJctrRsgUtility.makeException(205174);
                    }
                    passCheckFlag = true;
                }

                // デフォルトの仮想DKC番号でない場合のみチェックを行う。
                boolean vdkcResult = SJctrRsgUtility.isDefaultVdkcNumber(rsgInfo.getRsgInfo());
                if(!vdkcResult) {
                    // Ldevが存在する場合のみチェック実施
                    List<SJmoLdevIndex> checkLdevList = rsgInfo.getLdevs();
                    // An empty LDEV list skips the LDEV detail and virtual LDEV lookups entirely.
                    if(checkLdevList.size() > 0) {
                        // Ldevリストを取得する
                        List<SJmoLdevDetail> ldevDetailList = SJctrRsgUtility.getSJmoLdevDetail(dc);
                        // 仮想Ldevリストを取得する
                        List<SJmoHUVMVirtualLdev> vLdevList = SJctrRsgUtility.getSJmoHUVMVirtualLdev(dc);
                        // 除去対象RSGのリソース情報作成
                        List<SJctrRsgLdevInfo> exLdevInfoList = SJctrRsgUtility.createRsgLdevInfoList(checkLdevList, ldevDetailList, vLdevList);

                        // 仮想LDEV IDが予約済みのLDEVが選択されていないかチェックする。
                        boolean reserveResult = SJctrRsgUtility.isVirtualLdevIdListReserve(exLdevInfoList);
                        // The reservation check runs before the LUN-path check. An LDEV that fails
                        // both is therefore reported with 205063, not 205064.
                        if(reserveResult) {
                            uc.getLogUty().putlog("constructConfirmData", "Selected vertualldev is reserved.");
                            SJctrError err = new SJctrError(
                                207,
                                22,
                                205063);
                            SJcException exp = err.createException();
                            throw exp;
                        }
                        // LunPathが既に存在するLDEVが選択されていないかチェックを行う。
                        boolean lunPathResult = SJctrRsgUtility.isMappingLuPath(exLdevInfoList);
                        // Rejects the removal if any selected LDEV is already mapped to a LUN
                        // path.
                        if(lunPathResult) {
                            uc.getLogUty().putlog("constructConfirmData", "Selected ldev is mapping volume.");
                            SJctrError err = new SJctrError(
                                207,
                                22,
                                205064);
                            SJcException exp = err.createException();
                            throw exp;
                        }
                    }


                    // HostGroupのチェックを行う。
                    List<SJmoHostGroupIndex> checkHgList = rsgInfo.getHostGrps();
                    // Host-group checks run only when the first entry lists at least one host
                    // group. They run whether or not LDEVs were selected.
                    if(checkHgList.size() > 0) {
                        // HostGroupが存在する場合のみチェックを行う。

                        // LunPath情報リスト
                        List<SJmoPortLunInfo> portLunList = SJctrRsgUtility.getSJmoPortLunDetail(dc);
                        // Port情報リスト
                        List<SJmoPortDetail> portDetails = SJctrRsgUtility.getSJmoPortDetail(dc);
                        // Hostグループ情報
                        List<SJmoPortHostGroupInfo> hgInfoList = SJctrRsgUtility.getSJmoPortHostGroupInfo(dc);
                        // 除去対象RSGのリソース情報作成
                        List<SJctrRsgHostGroupInfo> exHgInfoList = SJctrRsgUtility.createRsgHgInfoList(rsgInfo.getHostGrps(), portDetails, hgInfoList);

                        // 除外対象のHostGroupが既存のLunPathに紐づいていないかチェックする。
                        boolean lunPathHgResult = SJctrRsgUtility.isMappingHGLuPath(exHgInfoList, portLunList);
                        // A host group that is still referenced by an existing LUN path blocks the
                        // removal with 205061.
                        if(lunPathHgResult) {
                            uc.getLogUty().putlog("constructConfirmData", "Selected HostGroup is used LunPath.");
                            SJctrError err = new SJctrError(
                                    207,
                                    22,
                                    205061);
                            SJcException exp = err.createException();
                            throw exp;
                        }

                        // iSCSI Target情報
                        List<SJmoPortIscsiTargetInfo> iscsiInfoList = SJctrRsgUtility.getSJmoPortIscsiTargetInfo(dc);
                        // 除去対象RSGのリソース情報作成
                        List<SJctrRsgIscsiTargetInfo> exIscsiInfoList = SJctrRsgUtility.createRsgIscsiInfoList(checkHgList, portDetails, iscsiInfoList);
                        // 除外対象に登録されたiSCSI TargetがLunPathに存在しないかチェックする。
                        if (SJctrRsgUtility.isMappingIscsiLuPath(exIscsiInfoList, portLunList)) {
                            uc.getLogUty().putlog("constructConfirmData", "Selected iSCSI Target is used LunPath.");
                            throw SJctrRsgUtility.createRsgException(205061);
                        }
                    }
                }

                // リソースグループ情報削除用のリストを確認画面データに設定する。
                confirmData.setRemoveRscsInfo(removeInfo);

                // 確認画面データのセット処理
                List<SJctrRemoveResourcesConfirmData> confirmDataList = new ArrayList<SJctrRemoveResourcesConfirmData>();

                // The list holds the same object that setNeedData fills afterwards, so the cached
                // list sees the filled data.
                confirmDataList.add(confirmData);
                confirmData.setNeedData(dc);

                // 確認画面データをwizard内でキャッシュする
                dc.getProxy().putCache(SJctrRemoveResourcesConfirmData.class, confirmDataList);

                // The apply controller and the cache share the same confirmData instance, so the
                // apply step works on exactly what was checked here.
                ac.setApplyData(confirmData);
                wizard.addConfirmData(ac, related);

            } catch (SJcException e) {
                // Every SJcException is rethrown through convRsgLogicalErr with 107002 as the
                // fallback code; the specific codes thrown above are passed to it along with the
                // exception.
                throw SJctrRsgUtility.convRsgLogicalErr(e, 107002);
            }
        }
    }

    @Override
    public SJctrGuidance getTaskNameGuidance() {
        // Guidance key pair used for the task name; the second key matches TITLE.
        return new SJctrGuidance("COMMON", "REMOVE_RESOURCES");
    }

    @Override
    public Class<?>[] getClassList() {
        // An empty array: this sub-wizard declares no classes of its own beyond the confirmation
        // class.
        return new Class[]{};
    }

    @Override
    public Class<?> getConfirmClass() {
        // Returns CONFIRM_DC, the same class used to look up the related display data in
        // constructConfirmData.
        return CONFIRM_DC;
    }

    @Override
    public String getPassId() {
        // The default is "DISABLE". The method returns "USER_PASS" only when passCheckFlag was
        // raised by the system-group case in constructConfirmData.
        String passId = "DISABLE";
        if(passCheckFlag) {
            passId = "USER_PASS";
        }
        return passId;
    }
}
