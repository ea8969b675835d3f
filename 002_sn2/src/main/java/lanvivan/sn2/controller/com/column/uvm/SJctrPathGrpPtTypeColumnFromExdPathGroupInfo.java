/*
 * Column that shows which port types a path group's physical paths use. getNeedModelData walks the
 * group's physical path ID array up to the first -1. It resolves each ID to physical path info and
 * then to a port detail, keeping one port detail per distinct port kind number. toDispString shows
 * that kind's name when exactly one kind was found, the MIXED guidance text for two or more, and
 * "?" for none.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;

public class SJctrPathGrpPtTypeColumnFromExdPathGroupInfo extends SJctrColumn {

    public SJctrPathGrpPtTypeColumnFromExdPathGroupInfo(String key) {
        super(key);
        setPartsId("PORT_TYPE");
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();

        list.add(SJmoGetPortDetail.class); // ポート詳細
        list.add(SJmoGetExdPathGroupInfoMgr.class); // パスグループ情報マネージャ
        list.add(SJmoGetExdPhysicalPathInfoMgr.class); // 物理パス情報マネージャ
        return list;
    }

    @Override
    public int getFilterType() {
        // Filter type 3 is the same value as in the other status and mode columns.
        return 3;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {

        // Holds the first port detail seen for each port kind, in path order, and becomes the data
        // list that toDispString receives.
        List<SJmoPortDetail> list = new ArrayList<SJmoPortDetail>();

        // 引数は、単一データ（デフォルトの動作)
        SJmoExdPathGroupInfo pathGroup = (SJmoExdPathGroupInfo) index;

        // ポート詳細
        @SuppressWarnings("unchecked")
        List<SJmoPortDetail> portDtlList = (List<SJmoPortDetail>) basicData.get(SJmoGetPortDetail.class);

        // 物理パス情報マネージャ
        SJmoExdPhysicalPathInfoMgr physicalPathMgr =
                (SJmoExdPhysicalPathInfoMgr) basicData.get(SJmoGetExdPhysicalPathInfoMgr.class).get(0);

        // パスグループに含まれる物理パスID一覧
        int[] physicalPathList = pathGroup.getRmiExdPathGroupInfo().referAllPhysicalPathList();

        // Records port kind numbers already seen, and add returns false for a repeat, which keeps
        // duplicate kinds out of the list.
        Set<Byte> portKindSet = new HashSet<Byte>(physicalPathList.length);

        for (int pathNum = 0; pathNum < physicalPathList.length; pathNum++) {
            int physicalPathId = physicalPathList[pathNum];

            // -1 以降は未使用
            if (physicalPathId == -1) {
                // IDs after the first -1 are never examined, and a leading -1 leaves the list
                // empty, which displays "?".
                break;
            }

            // ２．物理パス情報から物理パス取得.
            SJmoExdPhysicalPathInfo physicalPathInfo = physicalPathMgr.getExdPhysicalPathInfo(physicalPathId);

            // ３．物理パス情報からポート詳細取得
            SJmoPortDetail portDtl = SJctrExtUtility.getPortDtlFromPhysicalPathInfo(physicalPathInfo, portDtlList);

            // ４．有効物理パスのポート種別番号を利用して、ポート種別を取得する（ループ内個別）
            byte portKind = portDtl.getByPortKindNo();

            // Example: paths whose port kinds are 1, 1 and 2 store two port details, the first
            // path's for kind 1 and the third path's for kind 2, so the cell shows the mixed text.
            if (portKindSet.add(portKind)) {
                // 新しい種別なら、ポート詳細を保管.
                list.add(portDtl);
            }
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {

        // Kept when the list is empty, such as a group whose first physical path ID is -1.
        String ret = "?";

        @SuppressWarnings("unchecked")
        List<SJmoPortDetail> portDtlList = (List<SJmoPortDetail>) dataList;

        // The list size equals the number of distinct port kinds, because getNeedModelData stores
        // one detail per kind.
        if (!portDtlList.isEmpty()) {

            if (portDtlList.size() == 1) {
                // 一種類なら、その名前を名称
                SJmoPortDetail portDtl = portDtlList.get(0);
                // With a single kind, the name comes from the stored port detail itself, not from
                // guidance text.
                ret = portDtl.getStrPortKindName();

            } else {
                // 複数種別なら混在
                SJctrComUtility comUtil = getTable().getComUtility();
                // Two or more kinds all collapse to one guidance string, so the individual kind
                // names are not shown.
                ret = comUtil.getGuidance("MIXED"); // ”混在”
            }
        }

        return ret;
    }
}
