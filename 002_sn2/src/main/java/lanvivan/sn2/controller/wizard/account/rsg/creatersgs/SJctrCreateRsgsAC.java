/*
 * State flows through three calls. setApplyData stores the confirm data's group infos and the PG
 * scattered and LUSE lists. setApplyResult records, by name, the ID of each group the device
 * created with result 0. applyStart runs the superclass apply, then uses those IDs through
 * getMigrateInfo to pick created groups that have resources, and sends one migrate request. If
 * createdIds is empty, no migration is sent and the create result stands.
 */
package lanvivan.sn2.controller.wizard.account.rsg.creatersgs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.HUVM_VDKC_Operation_IN;
import lanvivan.serverux.dataimpl.HUVM_VDKC_Operation_OUT;
import lanvivan.serverux.dataimpl.RSGsetMigrateRsc_IN;
import lanvivan.serverux.dataimpl.RSGsetMigrateRsc_OUT;
import lanvivan.serverux.dataimpl.RSGsetRSG;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

/**
 * Apply controller for creating resource groups. It first creates the groups (one create
 * operation with every group name); when that succeeds it moves the resources chosen for each new
 * group out of resource group 0 (one migrate request, the same as Add Resources), using the IDs the
 * device gave the new groups.
 */
public class SJctrCreateRsgsAC extends SJctrApplyController {
    private static final long serialVersionUID = 1L;

    /**RSG作成情報**/
    protected List<SJctrRsgInfo> applyInfo = new ArrayList<SJctrRsgInfo>();
    /** PG収集型リスト */
    protected List<SJmoPgScatteredInfo> pgScList = new ArrayList<SJmoPgScatteredInfo>();
    /** LDEVのLUSE情報 */
    protected List<SJmoLdevLuseInfo> luseList = new ArrayList<SJmoLdevLuseInfo>();
    /** 作成したリソースグループのID(名前ごと) */
    protected Map<String, Integer> createdIds = new HashMap<String, Integer>();

    /**
     * SJctrCreateRsgsConfirmData を設定する。
     * @param confirmData
     */
    @SuppressWarnings("unchecked")
    public void setApplyData(SJctrCreateRsgsConfirmData confirmData) {
        // applyInfo is always replaced. The two need-data lists are replaced only when present
        // under their kind class names; otherwise the empty defaults stay.
        this.applyInfo = confirmData.getCreateRsgsInfo();
        List<?> pgSc = confirmData.getNeedDataMap().get(SJmoGetPgScatteredInfo.class.getName());
        if (pgSc != null) {
            this.pgScList = (List<SJmoPgScatteredInfo>) pgSc;
        }
        List<?> luse = confirmData.getNeedDataMap().get(SJmoGetLdevLuseInfo.class.getName());
        if (luse != null) {
            this.luseList = (List<SJmoLdevLuseInfo>) luse;
        }
    }

    @Override
    public ArrayList<HUVM_VDKC_Operation_IN> getSetList() {
        ArrayList<HUVM_VDKC_Operation_IN> applyList = new ArrayList<HUVM_VDKC_Operation_IN>();
        // All created groups go into one operation parameter.
        applyList.add(SJctrRsgUtility.createCreateRsgsApplyData(applyInfo));
        return applyList;
    }

    /**
     * リソースグループを作成し、成功した場合は選んだリソースを新しいリソースグループに移します。
     */
    @Override
    protected void applyStart(SJdsSupplierAgent supplier) {
        super.applyStart(supplier);
        // Migration runs only when a create result with code 0 was recorded. A null error or a
        // nonzero code returns at once and keeps the create error.
        if (getError() == null || getError().getError() != 0) {
            return;
        }
        List<SJctrRsgInfo> migrateInfo = getMigrateInfo();
        // Nothing is sent when no group both got an ID and has resources; the create result then
        // remains the final status.
        if (migrateInfo.isEmpty()) {
            return;
        }
        RSGsetMigrateRsc_IN migrateParam = SJctrRsgUtility.createAddRscApplyData(migrateInfo, pgScList, luseList);
        ArrayList<RSGsetMigrateRsc_IN> migrateList = new ArrayList<RSGsetMigrateRsc_IN>();
        migrateList.add(migrateParam);
        Object result;
        try {
            // The migrate request reuses the create operation's lock ID.
            result = supplier.applyStart(getLockId(), migrateList);
        } catch (SJmoException e) {
            SJctrLogUty.warn(getClass().getSimpleName(), "applyStart", "migrate resources failed", e);
            // A thrown SJmoException is logged and reported as module 22, code 107001.
            setError(new SJctrError(207, 22, 107001));
            return;
        }
        int moduleErc = 22;
        int delegateErc = 0;
        // The mapping matches setApplyResult: rslt 0 gives (22, 0), a nonzero rslt r gives (5, r),
        // and any other result type gives (22, 107001).
        if (result instanceof RSGsetMigrateRsc_OUT) {
            delegateErc = ((RSGsetMigrateRsc_OUT) result).getRslt();
            if (delegateErc != 0) {
                moduleErc = 5;
            }
        } else {
            delegateErc = 107001;
        }
        // This overwrites the create result's error, so the final status reflects the migration.
        setError(new SJctrError(207, moduleErc, delegateErc));
    }

    /**
     * 作成したリソースグループのうち、リソースを選んだものを、作成されたIDで返します。
     */
    protected List<SJctrRsgInfo> getMigrateInfo() {
        List<SJctrRsgInfo> ret = new ArrayList<SJctrRsgInfo>();
        for (SJctrRsgInfo info : applyInfo) {
            SJmoRSGgetRsg rsg = info.getRsgInfo();
            // Group names are the lookup key. If two created groups share a name, the ID recorded
            // last is the one used.
            Integer id = createdIds.get(rsg.getRsgInfo().getRsgName());
            if (id == null || !hasResource(rsg)) {
                continue;
            }
            // Sets the device-assigned ID in place on the rsg info inside applyInfo.
            rsg.getRsgInfo().setRsgId(id.intValue());
            ret.add(info);
        }
        return ret;
    }

    private static boolean hasResource(SJmoRSGgetRsg rsg) {
        // A group counts if any of its vdev, LDEV, port or host group lists is non-empty; null
        // lists count as empty.
        return notEmpty(rsg.getVdevs()) || notEmpty(rsg.getLdevs()) || notEmpty(rsg.getPorts())
                || notEmpty(rsg.getHostGrps());
    }

    private static boolean notEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * 作成の結果からエラーコードと作成されたIDを設定する。
     */
    @Override
    protected void setApplyResult(Object resultObject) {
        super.setApplyResult(resultObject);
        int moduleErc = 22;
        int delegateErc = 0;
        // Cleared on every result, so a failed or unrecognised result leaves no IDs from an
        // earlier run.
        createdIds.clear();
        if (null == resultObject) {
            delegateErc = 107001;
        } else if (resultObject instanceof HUVM_VDKC_Operation_OUT) {
            HUVM_VDKC_Operation_OUT out = (HUVM_VDKC_Operation_OUT) resultObject;
            delegateErc = out.getRslt();
            if (delegateErc != 0) {
                moduleErc = 5;
            } else if (out.getVDKC() != null && out.getVDKC().getRsgs() != null) {
                for (RSGsetRSG rsg : out.getVDKC().getRsgs()) {
                    // Only groups whose own rslt is 0 are recorded. A group that failed on its own
                    // gets no entry and is skipped by getMigrateInfo.
                    if (rsg.getRslt() == 0) {
                        createdIds.put(rsg.getNickname(), Integer.valueOf(rsg.getRsgId()));
                    }
                }
            }
        } else {
            delegateErc = 107001;
        }
        setError(new SJctrError(207, moduleErc, delegateErc));
    }

    /**
     * @return 所要時間を返す(作成するリソースグループ1つあたり2秒)。
     */
    @Override
    public int getLeadTime() {
        // Two seconds per group with a 2-second floor. For example, 3 groups give 6, and 0 groups
        // still give 2.
        return Math.max(2, applyInfo.size() * 2);
    }
}
