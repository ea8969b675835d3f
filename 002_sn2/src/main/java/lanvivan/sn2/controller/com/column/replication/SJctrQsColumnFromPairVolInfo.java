package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * This class is QS column class when replication. 
 * This class is not need operation.
 */
public class SJctrQsColumnFromPairVolInfo extends SJctrColumn {

	/**
	 * Constructor.
	 * @param key    key of setting.xml.
	 */
	public SJctrQsColumnFromPairVolInfo(String key) {
        super(key);
    	// The column is shown only when isHM() is false.
    	setSupportColumn(!SJctrDataController.isHM());
    }


	/**
	 * Guidance initialize.
	 * @param util	Instance of SJctrComUtility.
	 */
    @Override
	public void initGuidance(SJctrComUtility util) {
    	super.initGuidance(util);

    	setLabel(util.getGuidance("SS_COPY"));
    }


	/**
	 * Get Model class.
	 * @return  List of model class.
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF>> list =
			new ArrayList<Class<? extends SJmoGetKind_IF>>();

		return list;
	}


	/**
	 * If this column can use filtering, return filter type that is defined in SJctrColumn.
	 * @return Filter type.
	 */
	@Override
	public int getFilterType(){
		return 3;
	}


	/**
	 * Convert Data to String for screen display.
	 * @param  dataList Data to use for display. 
	 * (Same contents as argument of getNeedModelData method)
	 * @return Disp String.
	 */
	@Override
	public String toDispString(List<?> dataList){


		// Get the SS copy type string.
		SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo)dataList.get(0);
		SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
		return replicaUty.getCopyTypeSsString(pairInfo);
	}

}
