/*
 * Keeps the HA local-volume lookup of its parent but overrides getNeedModelKind so that it returns
 * an empty list.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

//------------------------------------------------------------------------------
//◆キャッシュを参照しないバージョン
//------------------------------------------------------------------------------
public class SJctrLocalClprColumnFromHaPairVolInfoNoCache extends SJctrLocalClprColumnFromHaPairVolInfo{
	public SJctrLocalClprColumnFromHaPairVolInfoNoCache(String key) {super(key);}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
	    // A new empty list is built on every call, so a caller that adds to it does not affect
	    // later calls.
	    ArrayList<Class<? extends SJmoGetKind_IF>> list =  new ArrayList<Class<? extends  SJmoGetKind_IF>>()	;
		return list;
	}
}
