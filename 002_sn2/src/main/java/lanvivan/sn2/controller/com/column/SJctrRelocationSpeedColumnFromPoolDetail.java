/*
 * Shows a pool's relocation speed. The column requests pool detail data, and toDispString passes
 * the first element of the row data to the pool utility, which builds the text.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * プール詳細から取得可能な再配置Speedを変換するクラス。<br>
 */
public class SJctrRelocationSpeedColumnFromPoolDetail extends SJctrColumn {

	public SJctrRelocationSpeedColumnFromPoolDetail(String key) {
		super(key);
		setPartsId("RELOCA_SPEED"); // 再配置Speed
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Only pool detail is requested, because the speed needs no monitor information, unlike
		// the relocation-result column.
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJmoGetPoolDetail.class);
		return alList;
	}

	/**
	 * {@inheritDoc}
	 * dataListよりプール詳細を取り出し、ユーティリティの対応するメソッドに引き渡す<br>
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// "?" is returned, with a warning, when the list is null or empty or its first element is
		// not a pool detail; otherwise the utility's string replaces it.
		String strRtn = "?";
		if (null != dataList && !dataList.isEmpty()) {
			Object objPoolDTL = dataList.get(0);
			if (null != objPoolDTL && objPoolDTL instanceof SJmoPoolDetail) {
				SJmoPoolDetail poolDTL = (SJmoPoolDetail) objPoolDTL;
				SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
				strRtn = poolUtl.toRelocationSpeedDisplay(poolDTL);
			} else {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "objPoolDTL is null or class error");
			}
		} else {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is null or size 0");
		}
		return strRtn;
	}

	@Override
	public int getFilterType() {
		return 1;
	}
}
