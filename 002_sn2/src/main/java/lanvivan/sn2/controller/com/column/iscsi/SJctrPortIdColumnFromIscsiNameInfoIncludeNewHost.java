/*
 * Port id column for iSCSI name rows that may include a host not yet created. For a new-host row
 * it skips the port lookup and stores a single null placeholder, which toDispString shows as an
 * empty cell. Other rows use the normal port detail search.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiNameInfoIncludeNewHost;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

@SuppressWarnings("serial")
public class SJctrPortIdColumnFromIscsiNameInfoIncludeNewHost extends
		SJctrPortIdColumnFromIscsiNameInfo {

	/**
	 * コンストラクタ
	 * @param primaryKey プライマリキー
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#SJctrColumn(String)
	 */
	public SJctrPortIdColumnFromIscsiNameInfoIncludeNewHost(String primaryKey) {
		super(primaryKey);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromIscsiNameInfo#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<SJmoPortDetail> retList = new ArrayList<SJmoPortDetail>();
		
		SJctrIscsiNameInfoIncludeNewHost newHostInfo = (SJctrIscsiNameInfoIncludeNewHost)index;
		if (newHostInfo.isNewHostNameInfo()) {
			// The null entry keeps the list non-empty, so toDispString can tell a new host (blank)
			// from a failed lookup ("?").
			retList.add(null);	// ダミーで追加
		} else {
			retList = (List<SJmoPortDetail>)super.getNeedModelData(index, modelData);
		}

		return retList;
	}


	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromIscsiNameInfo#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// Size is checked before get(0), so an empty search result shows "?" instead of throwing.
		if (dataList.size() > 0) {
			if (null == dataList.get(0)) {
				ret = "";
			} else {
				ret = super.toDispString(dataList);
			}
		}

		return ret;
	}


}
