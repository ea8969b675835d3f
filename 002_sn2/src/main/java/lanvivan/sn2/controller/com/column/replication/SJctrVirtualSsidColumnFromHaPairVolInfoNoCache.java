/*
 * Requests no model kinds while keeping the inherited SSID lookup, so the virtual LDEV data it
 * reads must already be in the modelData map the caller passes.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrVirtualSsidColumnFromHaPairVolInfoNoCache extends SJctrVirtualSsidColumnFromHaPairVolInfo {

	public SJctrVirtualSsidColumnFromHaPairVolInfoNoCache(String key) {
		super(key);
	}

	@Override
	public ArrayList<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;

	}
}
