/*
 * Column showing the FCV2 copy type text for a local replication pair, flagged unsupported when
 * isHM() is true. initGuidance sets the FCV2_COPY label. toDispString passes the first object in
 * the row's data list to the replication utility's getCopyTypeFcv2String. The column requests no
 * model kinds.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrFcv2ColumnFromPairVolInfo extends SJctrColumn {

	public SJctrFcv2ColumnFromPairVolInfo(String key) {
		super(key);
		setSupportColumn(!SJctrDataController.isHM());//ＨＭではすべて非表示
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("FCV2_COPY"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public int getFilterType() {
		return 3;
	}

	@Override
	public String toDispString(List<?> dataList){
		// A non-empty list is required; the first element is cast without a null check and handed
		// to the utility as it is.
		SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo)dataList.get(0);
		SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
		return replicaUty.getCopyTypeFcv2String(pairInfo);
	}

}
