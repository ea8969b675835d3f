/*
 * Encryption column for thin image pair rows, offered only when SJctrReplicationUtility reports
 * encryption support. It requests LDEV detail model data. For each row it binary-searches that
 * list for the primary volume's detail, and toDispString formats the match through the table's
 * LDEV utility. Rows with no primary volume index or no matching detail show "?".
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Show encryption information in thin image pair table.
 */
public class SJctrPVolEncryptionColumnFromTiPairInfo extends SJctrColumn {

    public SJctrPVolEncryptionColumnFromTiPairInfo(String key) {
        super(key);
        // Support is fixed once, at construction, from the global encryption flag.
        setSupportColumn(SJctrReplicationUtility.isSupportedEncryption());
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("ENCRYPTION"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list
            = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        // Requesting LDEV details is what makes modelData hold a list under
        // SJmoGetLdevDetail.class when getNeedModelData runs.
        list.add(SJmoGetLdevDetail.class);
        return list;
    }

    @Override
    public int getFilterType() {
        return 3;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        SJmoLocalReplicationTiPairVolInfo info = (SJmoLocalReplicationTiPairVolInfo) index;
        SJmoLdevIndex pvolIndex = info.getPVolIndex();

        List<Object> needList = new ArrayList<Object>();
        if (pvolIndex != null) {
            // 暗号化関連情報を取り出す.
            List<SJmoLdevDetail> ldevDetailList
                = (List<SJmoLdevDetail>) modelData.get(SJmoGetLdevDetail.class);
            // binarySearch needs the detail list sorted in the order that compares details with an
            // LDEV index; a negative result means no match.
            int ldevDetailTargetIndex
                = Collections.binarySearch(ldevDetailList, pvolIndex);
            // On a miss the list stays empty, which toDispString renders as "?".
            if (0 <= ldevDetailTargetIndex) {
                SJmoLdevDetail ldevDetail
                    = ldevDetailList.get(ldevDetailTargetIndex);
                needList.add(ldevDetail);
            }
        }

        return needList;
    }

    @Override
    public String toDispString(List<?> dataList) {
        String ret = "?";
        // Only the first element is used; getNeedModelData adds at most one detail.
        if (!dataList.isEmpty()) {
            Object object = dataList.get(0);
            SJmoLdevDetail info = (SJmoLdevDetail) object;

            SJctrComUtility utility = getTable().getComUtility();
            SJctrLdevUtility util = utility.getLdevUtility();
            ret = util.toEncryptionDisplay(info);
        }

        return ret;
    }

}
