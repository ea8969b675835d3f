/*
 * Supplies a capacity column showing a pool's reserved capacity, built on the capacity-column base
 * class. toDispString formats the row's pool detail in the unit the column has selected.
 * getPageNumber, getNumber and getCylinderNumber give numeric values in a chain: the reserved page
 * count, then capacity from pages times page size, then cylinders from that capacity. Negative
 * results are sentinels that each later step passes through without conversion.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

public class SJctrPoolReservedCapacityColumnFromPoolDetail extends SJctrCapacityColumn {

	public SJctrPoolReservedCapacityColumnFromPoolDetail(String key) {
		super(key);
		
		setPartsId("RESERVED_CAP");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJmoGetPoolDetail.class);
		return alList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// 出力文字列初期化
		String strRtn = "?";
		
		if( dataList != null
		&&  !dataList.isEmpty() ) {
			
			Object objPoolDTL = dataList.get(0);
			if( objPoolDTL != null
			&&  objPoolDTL instanceof SJmoPoolDetail ) {
				SJmoPoolDetail poolDTL = ( SJmoPoolDetail ) objPoolDTL;
				
				// 単位取得
				String strClmUnit = this.getUnitSelect();
				// ユーティリティを取得
				SJctrComUtility comUtl = getTable().getComUtility();
				SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
				// The unit string from getUnitSelect and the common utility are both handed on, so
				// the pool utility does the unit conversion; the default '?' remains when the list
				// is empty or element 0 is not a pool detail.
				strRtn = poolUtl.toPoolReservedCapacityDisplay( poolDTL, strClmUnit, comUtl );
			}
			else {
				SJctrLogUty.warn(getClass().getSimpleName(), "toDispString",
						"objPoolDTL = "+ objPoolDTL);
			}
			
		}
		else {
			SJctrLogUty.warn(getClass().getSimpleName(), "toDispString",
					"dataList = "+ dataList);
		}
		
		return strRtn;
	}

	@Override
	public int getSortType() {
		return 1;
	}
	
	@Override
	public int getFilterType() {
		return 4;
	}

	@Override
	protected long getNumber(Map<String,Object> dat) {
		
		long ret = getPageNumber(dat);
		if( ret >= 0 ) {
			// ページ数×ページサイズ(KB)から容量を算出
			SJmoPoolDetail poolDetail = (SJmoPoolDetail) this.getPrimaryKeyObject(dat);
			SJctrComUtility comUtl = this.getTable().getComUtility();
			SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
			SJctrCapacityUtility capaUtil = comUtl.getCapacityUtility();
			
			int iEmulation = poolDetail.getEmulationType();
			iEmulation = poolUtl.changeEmulationType(iEmulation);
			long lPoolPageSize = (long)poolDetail.getPageSize();
			// Page size is taken as KB: for example, 100 pages of 1024 KB give 102400 KB, which
			// valueOf converts using the emulation type as mapped by changeEmulationType.
			long lPoolCapa = ret * lPoolPageSize;
			ret = capaUtil.valueOf(lPoolCapa, SJctrCapacityUtility.UNIT.KB, iEmulation );
			
		}
		
		return ret;
	}
	

	@Override
	protected long getPageNumber(Map<String,Object> dat) {
		
		SJmoPoolDetail poolDetail = (SJmoPoolDetail) this.getPrimaryKeyObject(dat);
		if( poolDetail == null ) {
			// A missing pool detail yields -2, which getNumber and getCylinderNumber return
			// unchanged because they only convert values of 0 or more.
			return -2;
		}
		int iEmulation = poolDetail.getEmulationType();
		
		// 単位取得
		String strClmUnit = this.getUnitSelect();
		SJctrCapacityUtility.UNIT clmUnit = SJctrCapacityUtility.UNIT.valueOf(strClmUnit);
		
		if( iEmulation == 0
		&&	clmUnit.equals( SJctrCapacityUtility.UNIT.CYL ) ) {
			// エミュレーション種別0でCYL単位の場合はハイフン扱い
			return SJctrPoolUtility.HAIFUN_NUM;
		}
		// The raw emulation type is tested above, before changeEmulationType is applied in
		// getNumber.
		return poolDetail.getLPoolReservedPages();
	}

	@Override
	protected long getCylinderNumber(Map<String,Object> dat) {
		long ret = getNumber(dat);
		if( ret >= 0 ) {
			SJctrComUtility comUtl = this.getTable().getComUtility();
			SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
			SJctrCapacityUtility capaUtil = comUtl.getCapacityUtility();
			
			SJmoPoolDetail poolDetail = (SJmoPoolDetail) this.getPrimaryKeyObject(dat);
			int iEmulation = poolDetail.getEmulationType();
			iEmulation = poolUtl.changeEmulationType(iEmulation);
			// getNumber has already applied the page-size step and the CYL check, so only a
			// non-negative capacity reaches toCylValue.
			ret = capaUtil.toCylValue(ret, iEmulation);
		}
		return ret;
	}
	
}
