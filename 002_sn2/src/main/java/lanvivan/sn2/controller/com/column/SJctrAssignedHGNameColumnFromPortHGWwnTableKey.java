/*
 * Table column that shows, under the HG_NAME label, the name of the host group held by a port host
 * group WWN row key. It requests port host group info, but the display reads only the first data
 * item, which must be the row key itself.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;

public class SJctrAssignedHGNameColumnFromPortHGWwnTableKey extends SJctrColumn {
	public SJctrAssignedHGNameColumnFromPortHGWwnTableKey(String name) {
		super(name);
	}
	@Override
	public void initGuidance(final SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("HG_NAME"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		final ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortHostGroupInfo.class);		
		return list;

	}

	@Override
	public String toDispString(final List<?> dataList) {
		String strHGName = "";
		final SJctrPortHostGroupWwnTableKey ptHgWwnInfo = (SJctrPortHostGroupWwnTableKey) dataList.get(0);
		final SJmoHostGroupInfo hgInfo = ptHgWwnInfo.getHostGroupInfo();
		// A missing host group info or a getSHostGroup value of -1 leaves the cell as an empty
		// string; otherwise the port utility formats the name.
		if(hgInfo != null && hgInfo.getSHostGroup() != -1) {
		    final SJctrPortUtility util = this.getTable().getComUtility().getPortUtility();
		    strHGName = util.toHostGroupNameDisplay(ptHgWwnInfo.getHostGroupInfo());
		}
		return strHGName;
	}
}
