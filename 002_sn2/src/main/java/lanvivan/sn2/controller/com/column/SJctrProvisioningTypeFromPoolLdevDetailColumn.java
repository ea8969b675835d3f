/*
 * Shows the LDEV type of a pool volume row. getNeedModelData unwraps the row's SJctrPoolLdevDetail
 * into its SJmoLdevDetail, and toDispString hands that detail to the LDEV utility's
 * toVolumeTypeDisplay. The requested kind is the pool utility's KEY_CLASS_LDEV_DETAIL.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolLdevDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrProvisioningTypeFromPoolLdevDetailColumn extends SJctrColumn
{
    public SJctrProvisioningTypeFromPoolLdevDetailColumn(String sClumnName){
        super(sClumnName);
    }

	@Override
	public void initGuidance(SJctrComUtility utility){
		super.initGuidance(utility);
		setLabel(utility.getGuidance("LDEV_TYPE"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		//必要なkindを設定
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();

		alList.add(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);

		return alList;
	}

	@Override
	public String toDispString(List<?> dataList)
	{
		String strRtn = "";

		SJmoLdevDetail ldevDetail = (SJmoLdevDetail)dataList.get(0);
		strRtn = getTable().getComUtility().getLdevUtility().toVolumeTypeDisplay(ldevDetail);

		return strRtn;
	}
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData){
			// The row key already carries the detail, so modelData is not read; this one-element
			// list becomes the dataList that toDispString receives.
			ArrayList alList = new ArrayList();
			SJctrPoolLdevDetail poolLdevDetail = (SJctrPoolLdevDetail) index;
			SJmoLdevDetail ldevDetail = poolLdevDetail.getLdevDetail();
			alList.add(ldevDetail);
			return alList;
	}

	@Override
	public int getFilterType()
	{
		return 3;
	}

}
