/*
 * Provides the Deduplication Data column for LDEV rows. It requests both LDEV detail and DP volume
 * status data under the pool utility's key classes. For each row it builds an SJctrLDEVDetail from
 * the row's SJmoLdevDetail, attaches the matching DP volume status when one is found, and returns
 * it as a one-element list. toDispString then hands that object to the CVS utility, or shows a
 * question mark if the list is empty.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoThinProvisioningVolumesStatus;

/**
 * Deduplication Dataカラム
 */
public class SJctrDeduplicationDataDetailColumn extends SJctrColumn implements SJctrGuidIdDefinition {

    /**
     * コンストラクタ
     *
     * @param key プライマリキー
     */
    public SJctrDeduplicationDataDetailColumn(String key) {
        super(key);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn# initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
     */
    public void initGuidance(SJctrComUtility com) {
        setLabel(com.getGuidance("DEDUPLICATION_DATA"));

        super.initGuidance(com);
    }

    /* (non Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrAbstractColumn#getNeedModelKind()
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		List<Class<? extends SJmoGetKind_IF>> retList =
        	new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// Both keys are needed: the LDEV detail supplies the row, and the DP volume status list is
		// read later in makeSJctrLDEVDetail.
		retList.add(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
		retList.add(SJctrPoolUtility.KEY_CLASS_DPVOL_STATUS);

		return retList;
    }

	/**
	 * The index must be an SJmoLdevDetail. The result always holds exactly one wrapper built from
	 * it.
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		SJmoLdevDetail moLdevDtl = (SJmoLdevDetail)index;
		List<Object> retList = new ArrayList<Object>();

		retList.add(makeSJctrLDEVDetail(moLdevDtl, basicData));

		return retList;
	}

    // ソート
    public int getSortType() {
        return 0;
    }

    /**
     * カラム種別
     *
     * @see lanvivan.sn2.controller.com.column.SJctrAbstractColumn#getFilterType()
     */
    public int getFilterType() {
        return 3;
    }

    /**
     * @return Deduplication Dataのカラムテキスト
     */
    @Override
    public String toDispString(List<?> dataList) {
        // The question mark remains only when no row data was produced.
        String strDeduplicationData = "?";

        if (0 < dataList.size()) {
            SJctrLDEVDetail ldev = (SJctrLDEVDetail) dataList.get(0);
            strDeduplicationData = getTable().getComUtility().getCVSUtility().toDeduplicationDataDisplay(ldev);

        }

        return strDeduplicationData;
    }
    /**
     * SJctrLDEVDetailを作成して返す
     * @param moLdevDtl LDEV詳細情報(SJmoLdevDetail)クラスオブジェクト
     * @param basicData 基本情報群
     * @return SJctrLDEVDetailクラスオブジェクト
     */
    protected SJctrLDEVDetail makeSJctrLDEVDetail( SJmoLdevDetail moLdevDtl, Map<Class<?>, List<?>> basicData ){
            // The unchecked cast assumes the status list is stored under KEY_CLASS_DPVOL_STATUS in
            // the same map that was passed to getNeedModelData.
            @SuppressWarnings("unchecked")
			List<SJmoThinProvisioningVolumesStatus> dpStatusInfoList =
                (List<SJmoThinProvisioningVolumesStatus>)basicData.get(SJctrPoolUtility.KEY_CLASS_DPVOL_STATUS);
        	SJctrLDEVDetail ctrLdevDtl			= new SJctrLDEVDetail();

        	ctrLdevDtl.setDetailData(moLdevDtl);
        	getTable().getComUtility().getPoolUtility();

			// The status is looked up from the detail already set on the wrapper, so setDetailData
			// must run first. When no status matches, the wrapper is returned without a DP volume
			// status.
			SJmoThinProvisioningVolumesStatus tpVolSt =
				SJctrPoolUtility.getDPVolumesStatusInfo(ctrLdevDtl, dpStatusInfoList);
    		if(tpVolSt != null){
    	    	ctrLdevDtl.setDPVolStatus(tpVolSt);
			}

			return ctrLdevDtl;
    }
}
