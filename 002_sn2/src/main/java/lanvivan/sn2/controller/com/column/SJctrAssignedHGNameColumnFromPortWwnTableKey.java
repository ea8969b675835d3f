/*
 * Table column that shows the host group name for a port WWN row by finding which host group on
 * the port lists that WWN. getNeedModelData pairs each row key with the port's host group info,
 * found by binary search and cached in portHGInfoMap, and toDispString reads that pair back.
 * Non-fibre rows skip the lookup and display a hyphen.
 */
package lanvivan.sn2.controller.com.column;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.comparator.SJctrWwnComparator;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortWwnTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortWwnInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortWwnInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

public class SJctrAssignedHGNameColumnFromPortWwnTableKey extends
        SJctrAssignedHGNameColumnFromPortHGWwnTableKey {
    public SJctrAssignedHGNameColumnFromPortWwnTableKey(String name) {
        super(name);
    }


    @Override
    public List<?> getNeedModelData(final Object index,
            final Map<Class<?>, List<?>> modelData) {

        final ArrayList<Object> list = new ArrayList<Object>();
        final SJctrPortWwnTableKey ptWwnTblKey = (SJctrPortWwnTableKey) index;

        // Non-fibre rows get only the key, with no second element, so toDispString must check
        // isFibre before it reads index 1.
        if(!ptWwnTblKey.isFibre()) {
            list.add(ptWwnTblKey);
            return list;
        }

        final SJmoPortWwnInfo ptWwnInfo = ptWwnTblKey.getPortWwnInfo();

        final List<SJmoPortHostGroupInfo> ptHgList = (List<SJmoPortHostGroupInfo>) modelData
                .get(SJmoGetPortHostGroupInfo.class);

        // The cache is created on first use, sized to the number of port host group entries.
        if (this.portHGInfoMap == null) {
            this.portHGInfoMap = new HashMap<SJmoPortWwnInfo, SJmoPortHostGroupInfo>(
                    ptHgList.size());
        }

        SJmoPortHostGroupInfo ptHGInfo = this.portHGInfoMap.get(ptWwnInfo);
        if (ptHGInfo == null) {
            // The host group list must be sorted so that a binary search by SJmoPortWwnInfo works;
            // a miss is not cached, so the search runs again for that port on later calls.
            final int ptIndex = Collections.binarySearch(ptHgList, ptWwnInfo);
            if (ptIndex >= 0) {
                ptHGInfo = ptHgList.get(ptIndex);
                this.portHGInfoMap.put(ptWwnInfo, ptHGInfo);
            }
        }

        // The second element is null when no port entry matched, and toDispString then shows an
        // empty string.
        list.add(ptWwnTblKey);
        list.add(ptHGInfo);
        return list;
    }

    protected HashMap<SJmoPortWwnInfo, SJmoPortHostGroupInfo> portHGInfoMap = null;

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        final ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortHostGroupInfo.class);
        list.add(SJmoGetPortWwnInfo.class);
        return list;
    }

    /**
     * Shared static comparator used both to sort and to search each host group's WWN list.
     */
    static final SJctrWwnComparator WWN_COMP = new SJctrWwnComparator();

    @Override
    public String toDispString(final List<?> dataList) {

        String strHGName = "";

        final SJctrPortWwnTableKey ptWwnTblKey = (SJctrPortWwnTableKey) dataList
                .get(0);

        if(!ptWwnTblKey.isFibre()) {
            return SJctrPortUtility.STR_HYPHEN;
        }

        final SJmoWwn wwnInfo = ptWwnTblKey.getWwnInfo();
        final SJmoPortHostGroupInfo ptHgInfo = (SJmoPortHostGroupInfo) dataList
                .get(1);
        if (ptHgInfo != null) {
            final ArrayList<SJmoHostGroupInfo> hgList = ptHgInfo
                    .getAlPortHostGroup();
            // The name of the first host group containing the WWN is shown
            for (final SJmoHostGroupInfo hgInfo : hgList) {
                final List wwnList = hgInfo.getAlHostGroupWwn();
                // Each WWN list is sorted in place with the same comparator before its binary
                // search, since the search needs that order.
                Collections.sort(wwnList, WWN_COMP);
                final int wwnIndex = Collections.binarySearch(wwnList, wwnInfo,
                        WWN_COMP);
                if (wwnIndex >= 0) {
                    final SJctrPortUtility util = this.getTable()
                            .getComUtility().getPortUtility();
                    strHGName = util.toHostGroupNameDisplay(hgInfo);
                    break;
                }
            }
        }
        return strHGName;
    }
}
