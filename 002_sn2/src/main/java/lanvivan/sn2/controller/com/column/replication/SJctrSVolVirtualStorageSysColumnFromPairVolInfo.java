/*
 * Shows the virtual storage system that a secondary volume belongs to, labelled with
 * "V_STORAGE_SYSTEM". The shared utility finds the virtual LDEVs for the row, and the first one's
 * vbox index is looked up in the virtual DKC list. The matching DKC becomes the single data
 * element used by the inherited display logic. This needs both virtual-LDEV and virtual-DKC model
 * kinds.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMvboxIndex;

/**
 * セカンダリVolの "Virtual Storage System" 列ヘッダー。<br>
 *
 */
public class SJctrSVolVirtualStorageSysColumnFromPairVolInfo extends SJctrVssModelSNoLdevColumnFromVirtualDKC {

    public SJctrSVolVirtualStorageSysColumnFromPairVolInfo(String key) {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("V_STORAGE_SYSTEM"));
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> rtn = new ArrayList<Object>();
        // Only the first virtual LDEV returned is used. A null or empty result leaves the data
        // list empty.
        List<SJmoHUVMVirtualLdev> virtualLdevList = SJctrRsgUtility.getTargetVssLdevList(index, modelData);
        if (virtualLdevList != null && virtualLdevList.size() > 0) {
            SJmoHUVMVirtualLdev virtualLdev = virtualLdevList.get(0);
            SJmoHUVMvboxIndex targetIndex = virtualLdev.getVBoxIndex();
            @SuppressWarnings("unchecked")
            List<SJmoHUVMVirtualDkc> vboxList = (List<SJmoHUVMVirtualDkc>) modelData
                    .get(SJmoGetHUVMVirtualDkc.class);
            // A missing DKC list also leaves the result empty instead of failing.
            if (vboxList != null) {
                // Collections.binarySearch needs vboxList sorted in the same order that
                // SJmoHUVMvboxIndex compares. A negative result means no match, and nothing is
                // added.
                int vBoxIndex = Collections.binarySearch(vboxList, targetIndex);
                if (vBoxIndex >= 0) {
                    SJmoHUVMVirtualDkc vssDkc = vboxList.get(vBoxIndex);
                    rtn.add(vssDkc);
                }
            }
        }
        return rtn;
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        // Both kinds must be fetched for getNeedModelData to find anything: the virtual LDEVs to
        // get the vbox index, and the DKCs to resolve it.
        list.add(SJmoGetHUVMVirtualLdev.class);
        list.add(SJmoGetHUVMVirtualDkc.class);
        return list;
    }
}
