package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * This class is QS Date column class when replication. 
 * This class is not need operation.
 */
public class SJctrQsDateColumnFromPairVolInfo extends SJctrColumn {

	/**
	 * Constructor.
	 * @param key    key of setting.xml.
	 */
	public SJctrQsDateColumnFromPairVolInfo(String key) {
        super(key);
    }


	/**
	 * Guidance initialize.
	 * @param util	Instance of SJctrComUtility.
	 */
    @Override
	public void initGuidance(SJctrComUtility util) {
    	super.initGuidance(util);

        setLabel(util.getGuidance("QS_DATE"));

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
		return 8;
	}


	/**
	 * Convert Data to String for screen display.
	 * @param  dataList Data to use for display. 
	 * (Same contents as argument of getNeedModelData method)
	 * @return Disp String.
	 */
	@Override
	public String toDispString(List<?> dataList){


		// Get the snapshot date string.
		SJmoLocalReplicationPairVolInfo  pairInfo = (SJmoLocalReplicationPairVolInfo)dataList.get(0);
		SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
		return replicaUty.getSnapshotDateString(pairInfo);
	}

	/**
	 * Get Number.
	 * @param dat  data.
	 * @return Number of column.
	 */
    @Override
	protected long getNumber(Map<String, Object> dat) {
		long retValue = 0;

		SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo)getPrimaryKeyObject(dat);
		// Only pairs passing the 8388608 position test with a snapshot date get a sort value; all
		// others sort as 0.
		if (pairVolInfo.isVolPos(8388608)) {
			Date date = pairVolInfo.getSnapShotDate();
			if (null != date){
				retValue = date.getTime();
			}
		}

		return retValue;
	}
}
