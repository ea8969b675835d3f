/*
 * Shows and sorts the pool id of the row's pool detail. The display turns the id of the first
 * pool-detail entry into text, while the sort key reads the id straight from the row's primary-key
 * object.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

public class SJctrPoolIDColumnFromPoolDetail extends SJctrColumn {

	public SJctrPoolIDColumnFromPoolDetail(String key) {
		super(key);
		setPartsId("PLID");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJmoGetPoolDetail.class);
		return alList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String strRtn = "?";
		// A null or empty list, or a first entry that is null or not a pool detail, leaves "?" and
		// writes a warning.
		if(null != dataList && !dataList.isEmpty()) {
			Object objPoolDTL = dataList.get(0);

			// Pool Detail is null or class error.
			if(null == objPoolDTL || !(objPoolDTL instanceof SJmoPoolDetail)) {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "objPoolDTL is null or class error");

			}else{
				SJmoPoolDetail poolDTL = (SJmoPoolDetail)objPoolDTL;

				// update strRtn by Pool Detail.
				strRtn = String.valueOf(poolDTL.getPoolId());
			}
		} else {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is null or size 0");
		}

		return strRtn;
	}

	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	// sort methods when sort type is SORT_NUMBER.
	@Override
	protected long getNumber(Map<String,Object> dat) {
		// The primary-key object is cast to a pool detail with no type check, so the row's key
		// must be one.
		SJmoPoolDetail poolDtl = (SJmoPoolDetail)getPrimaryKeyObject(dat);
		long lPoolID = poolDtl.getPoolId();
		return lPoolID;
	}
}
