/*
 * Table column that shows a port's attribute, where each row index is an SJmoPortDetail.
 * getNeedModelData finds the matching SJmoPortAttributeInfo by binary searching the fetched
 * attribute list with the port detail as key, and toDispString formats it through the port
 * utility.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

public class SJctrAttributeColumnFromPortDetail extends SJctrColumn {

	public SJctrAttributeColumnFromPortDetail(String name) {
		super(name);
		// The constructor fixes the parts id and turns the support flag off for every instance.
		this.setPartsId("PORT_ATTRIBUTE");
		this.setSupportColumn(false);
	}
	@Override
	public int getFilterType() {
		return 3;
	}
	@Override
	public List<?> getNeedModelData(final Object index,
			final Map<Class<?>, List<?>> modelData) {
		final SJmoPortDetail portDetail = (SJmoPortDetail)index;

        List<SJmoPortAttributeInfo> portAttributeList = null;
		portAttributeList = (List<SJmoPortAttributeInfo>)modelData.get(SJmoGetPortAttributeInfo.class);
		SJmoPortAttributeInfo  portAttribute = null;
		// The attribute list must be sorted in the order the port detail compares with it; when
		// nothing matches, null becomes the single data item and reaches the formatter unchanged.
		int idx = Collections.binarySearch(portAttributeList, portDetail);
		if(0 <= idx) {
		    portAttribute = portAttributeList.get(idx);
		}
		final ArrayList<Object> list = new ArrayList<Object>();
		list.add(portAttribute);
		return list;
	}
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		final ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortAttributeInfo.class);

		return list;
	}
	@Override
	public String toDispString(final List<?> dataList) {
		final SJmoPortAttributeInfo portAttribute = (SJmoPortAttributeInfo)dataList.get(0);
	    final SJctrPortUtility util = this.getTable().getComUtility().getPortUtility();
		return util.toPortAttributeDisplay(portAttribute);
	}
}
