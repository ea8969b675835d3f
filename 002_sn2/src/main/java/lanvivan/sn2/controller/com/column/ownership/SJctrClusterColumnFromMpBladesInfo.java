/*
 * Shows an MP blade's cluster ID as a decimal string and supplies the same ID as a number for
 * sorting and comparison. Ordering uses the cluster comparator with sort type 3, and unlike the
 * other blade columns here that set a filter type, this one returns filter type 0.
 */
package lanvivan.sn2.controller.com.column.ownership;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.ownership.SJctrClusterComparator;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.ownership.SJmoMPBladeInfo;

public class SJctrClusterColumnFromMpBladesInfo extends SJctrColumn{

	public SJctrClusterColumnFromMpBladesInfo(String key) {
		super(key);
	}


	@Override
	public void initGuidance(SJctrComUtility util){
		this.setLabel(SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(util, SJctrOwnerShipGuidance.CLUSTER));
		super.initGuidance(util);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}


	@Override
	public String toDispString(List<?> dataList){

		SJmoMPBladeInfo mpBladeInfo = (SJmoMPBladeInfo) dataList.get(0);

		return Integer.toString(mpBladeInfo.getClusterId());
	}

	@Override
	protected Comparator<Object> createObjectComparator(){
		return new SJctrClusterComparator();
	}

	@Override
	public int getSortType(){
		return 3;
	}

	@Override
	public int getFilterType(){
		return 0;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {

		// Rows with no MP blade key object yield 0, so they count as cluster 0 in numeric
		// comparisons; the int ID widens to long without loss.
		long no = 0L;
		SJmoMPBladeInfo mpBladeInfo = (SJmoMPBladeInfo) this.getPrimaryKeyObject(dat);
		if(mpBladeInfo != null){
			no = mpBladeInfo.getClusterId();
		}
		return no;
	}
}
