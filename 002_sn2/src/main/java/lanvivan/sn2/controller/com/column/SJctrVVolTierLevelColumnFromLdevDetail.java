/*
 * Shows the tiering policy level of an LDEV by pairing its LDEV detail with its pool relation and
 * handing both, plus the pool tiering policies, to the CVS utility. getNeedModelData must run
 * before toDispString, since it refreshes the policyList field that toDispString passes on. The
 * list it returns also carries the objects that toDispString looks for.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolTieringPolicy;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrVVolTierLevelColumnFromLdevDetail extends SJctrColumn {

    /**
     * Shared between getNeedModelData and toDispString, and stays null until getNeedModelData has
     * handled a valid LDEV detail.
     */
    private ArrayList<SJmoPoolTieringPolicy> policyList = null;

    public SJctrVVolTierLevelColumnFromLdevDetail(String key) {
        super(key);
        this.setPartsId("TIERPOLICY");
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();

        alList.add(SJctrPoolUtility.KEY_CLASS_HDP_RELATION);
        alList.add(SJmoGetPoolTieringPolicy.class);

        return alList;
    }

    @Override
    public List<?> getNeedModelData(Object index,
            Map<Class<?>, List<?>> modelData) {
        ArrayList retList = new ArrayList();
        // A null or non-LDEV index only logs a warning, so the caller gets an empty list and
        // policyList keeps its previous value.
        if (null == index || !(index instanceof SJmoLdevDetail)) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "getNeedModelData", "index is null or Class Error");
        } else {
            SJmoLdevDetail ldevDtl = (SJmoLdevDetail)index;
            retList.add(ldevDtl);

            List<SJmoHDPRelation> hdpRelList
                    = new ArrayList((List)modelData.get(SJctrPoolUtility.KEY_CLASS_HDP_RELATION));

            // Binary search needs the relation list sorted in the ordering its elements use to
            // compare against an LDEV detail. A negative result means no relation was found, and
            // the returned list then holds only the LDEV detail.
            int iHdpRelIdx = Collections.binarySearch(hdpRelList, ldevDtl);
            if (0 <= iHdpRelIdx) {
                SJmoHDPRelation hdpRel = (SJmoHDPRelation)hdpRelList.get(iHdpRelIdx);
                retList.add(hdpRel);
            }

            // The policy list is copied again on every valid call, so the policies of refreshed
            // model data are seen.
            policyList = new ArrayList(modelData.get(SJmoGetPoolTieringPolicy.class));
        }

        return retList;
    }

    @Override
    public String toDispString(List<?> dataList) {
        String strRtn = "?";
        SJmoLdevDetail ldevDtl = null;
        SJmoHDPRelation hdpRel = null;
        if (null == dataList || 0 == dataList.size()) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is null or size 0");
        } else {
            // Order in the list does not matter: if several objects of one type appear, the last
            // one wins, and nulls or other types are skipped.
            for (int iListCnt = 0; iListCnt < dataList.size(); iListCnt++) {
                Object obj = dataList.get(iListCnt);
                if (null == obj) {
                    // NOP
                } else if (obj instanceof SJmoLdevDetail) {
                    ldevDtl = (SJmoLdevDetail)obj;
                } else if (obj instanceof SJmoHDPRelation) {
                    hdpRel = (SJmoHDPRelation)obj;
                } else {
                    // NOP
                }
            }
            // Both objects are required, so a list holding only the LDEV detail, as
            // getNeedModelData returns when no relation matched, ends in "?".
            if (null == ldevDtl || null == hdpRel) {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "Paramater Error");
            } else {
                SJctrComCVSUtility cvsUtl = this.getTable().getComUtility().getCVSUtility();
                strRtn = cvsUtl.getTierLevelDisplay(ldevDtl, hdpRel, policyList);
            }
        }
        return strRtn;
    }

    /**
     * @return フィルタリングのタイプ
     */
    @Override
    public int getFilterType() {
        return 3;
    }

}
