/*
 * Reserved-capacity column for rows keyed by an LDEV detail, backed only by HDP relation data.
 * getNeedModelData binary-searches the HDP relation list with the row key, and toDispString
 * formats the first match in the selected unit through the pool utility. The numeric values form a
 * chain: getPageNumber reads the reserved page count, getNumber turns it into a KB value, and
 * getCylinderNumber converts that KB value to cylinders. A result of -2 marks a missing row key or
 * relation, and negative values pass through unchanged.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * ボリューム画面 L階層方式用
 * 予約済み容量カラム
 */
public class SJctrVVolReservedCapacityColumnFromLdevDetailColumn extends SJctrCapacityColumn {
	public SJctrVVolReservedCapacityColumnFromLdevDetailColumn(String subject) {
		super(subject);
		setPartsId("RESERVED_CAP");
    }

	/*
	 * (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> alList
			= new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJmoGetHDPRelation.class);
		return alList;
	}

	/*
	 * (非 Javadoc)
	 * [説明]
	 * needed model data:SJmoHDPRelation
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// The list stays empty when no HDP relation matches the index.
		ArrayList<Object> dataList = new ArrayList<Object>();

		//HDPリレーション一覧取得
		List<SJmoHDPRelation> hdpRelList = new ArrayList(modelData.get(SJmoGetHDPRelation.class));
		//データを検索
		int iIndex = Collections.binarySearch(hdpRelList, index);
		// The index is compared directly against HDP relations. getPageNumber passes the row's
		// LDEV detail here, so the relation list must be ordered compatibly with that comparison.
		if(iIndex >= 0){
			//HDPリレーション取得
			SJmoHDPRelation hdpRelData = hdpRelList.get(iIndex);
			dataList.add(hdpRelData);
		}
		return dataList;
	}

	/*
	 * (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 */
	@Override
    public String toDispString(List<?> dataList) {
        String strRtn = "?";
        // dataList must not be null. Its first element is cast to an HDP relation without a type
        // check.
        if (dataList.size() != 0) {
            SJmoHDPRelation hdpRelData = (SJmoHDPRelation)dataList.get(0);
            String strCapaUnit = this.getUnitSelect();
            SJctrComUtility comUtil = getTable().getComUtility();
            strRtn = getTable().getComUtility().getPoolUtility().toVVollReservedCapacityDisplay(hdpRelData, strCapaUnit, comUtil);
        }
        return strRtn;
    }

	/*
	 * ソート種別を返却する
	 */
	@Override
	public int getSortType(){
		return 1;
	}

	/*
	 * フィルター種別を返却する
	 * (non-Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getFilterType()
	 */
	@Override
	public int getFilterType(){
		return 4;
	}// getFilterType

	/*
	 * 予約済み容量（KB単位）を返却する
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {

		// Conversion runs only for a non-negative page count. The -2 sentinel is returned as it
		// is.
		long ret = getPageNumber(dat);
		// ret ≧ 0の場合以下を実行
		if(ret >= 0){
			SJctrComUtility comUtl = getTable().getComUtility();
			SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
			SJctrCapacityUtility capaUtil = comUtl.getCapacityUtility();
			
			SJmoLdevDetail ldevDetail = (SJmoLdevDetail)getPrimaryKeyObject(dat);
			// キーをLDEV詳細から取得
			Map<Class<?>, List<?>> basicMap = getTable().getBasicDataMap();
			List<?> dpVolList = getNeedModelData(ldevDetail, basicMap);
			// A non-negative page count means getPageNumber found a relation for this row, so
			// element 0 exists here.
			SJmoHDPRelation dpVolDetail = (SJmoHDPRelation)dpVolList.get(0);
	        	int emuType = dpVolDetail.getIEmulationType();
			// The relation's emulation type is mapped through the pool utility before the capacity
			// utility uses it.
			emuType = poolUtl.changeEmulationType(emuType);
	        	long dpVolPageSize =  dpVolDetail.getLPageCapa();
	        	// For example, 10 reserved pages with a page capacity of 42 give 420, which
	        	// valueOf then normalizes to KB for the mapped emulation type.
	        	long lDpVolCapa = ret*dpVolPageSize;
			//V-Vol容量（KB単位）
			//normarize original value to "kb" unit.
	        	ret = capaUtil.valueOf(lDpVolCapa, SJctrCapacityUtility.UNIT.KB, emuType);
		}
		return ret;

	}

	/*
	 * 予約済みページ数を返却する
	 */
	@Override
	protected long getPageNumber(Map<String, Object> dat) {
		// -2 is returned when the row has no LDEV key, no matching relation, or a null relation.
		long retValue = -2L;

		// テーブルの行(Key)のデータ取得
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail)getPrimaryKeyObject(dat);
		if(ldevDetail == null){
			return retValue;
		}
		// キーをLDEV詳細から取得
		Map<Class<?>, List<?>> basicMap = getTable().getBasicDataMap();
		List<?> dpVolList = getNeedModelData(ldevDetail, basicMap);
		// An empty search result leaves retValue at -2.
		if(!dpVolList.isEmpty()){
			SJmoHDPRelation dpVolDetail = (SJmoHDPRelation)dpVolList.get(0);
			if(dpVolDetail == null){
				return retValue;
			}
	        retValue = dpVolDetail.getLReservedPage();
		}
		return retValue;
	}

	@Override
	protected long getCylinderNumber(Map<String, Object> dat) {
		// getNumber already yields KB, and this step converts that value to cylinders. The lookup
		// is repeated only to read the emulation type, and negative values skip conversion.
		long ret = getNumber(dat);
		if (ret >= 0){
			SJctrComUtility comUtl = getTable().getComUtility();
			SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
			SJctrCapacityUtility capaUtil = comUtl.getCapacityUtility();
			
			SJmoLdevDetail ldevDetail = (SJmoLdevDetail)getPrimaryKeyObject(dat);
			Map<Class<?>, List<?>> basicMap = getTable().getBasicDataMap();
			List<?> dpVolList = getNeedModelData(ldevDetail, basicMap);
			SJmoHDPRelation dpVolDetail = (SJmoHDPRelation)dpVolList.get(0);
            int emuType = dpVolDetail.getIEmulationType();
            emuType = poolUtl.changeEmulationType(emuType);
            //V-Vol容量（KB単位）をシリンダー単位に変換
            ret = capaUtil.toCylValue(ret, emuType);
		}
		return ret;
	}
}
