/*
 * Shows a journal volume type for an LDEV row. It reads only the row's own detail object, converts
 * its journal volume value to text through the remote replication utility, and shows "?" when the
 * row carries no journal info.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLDEVDetailWithJnlInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrJnlVolTypeColumnFromLdevDetail extends SJctrColumn {

	public SJctrJnlVolTypeColumnFromLdevDetail(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("TYPE"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// The list is empty because the column reads only the row object itself.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		String ret = "?";
		SJmoLdevDetail obj = (SJmoLdevDetail)dataList.get(0);

		// Only rows built as SJctrLDEVDetailWithJnlInfo carry a journal volume value; a plain
		// SJmoLdevDetail row keeps "?".
		if(obj instanceof SJctrLDEVDetailWithJnlInfo){
			SJctrLDEVDetailWithJnlInfo ldevDetail = (SJctrLDEVDetailWithJnlInfo)obj;
			ret = replicaUty.getTypeString(ldevDetail.getJnlVol());
		}
		return ret;
	}

	/**
	 * フィルターで使用されるタイプ
	 */
	@Override
	public int getFilterType(){
		return 3;
	}

}
