/*
 * RAID level column for pool volume rows. It takes the SJmoLdevDetail straight from the row's
 * SJctrPoolLdevDetail, skipping the parent's HDP, snapshot and pool lookups. The parent's
 * toDispString therefore formats only the level that the detail already holds.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrRaidLevelColumnFromPoolLdevDetail extends SJctrRaidLevelFromLdevDetailColumn
{
    public SJctrRaidLevelColumnFromPoolLdevDetail(String sClumnName)
    {
        super(sClumnName);
    }

	@Override
	public void initGuidance(SJctrComUtility utility)
	{
		super.initGuidance(utility);
		setLabel(utility.getGuidance("RAID_LEVEL"));
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
	{
		// modelData is ignored here, even though the inherited getNeedModelKind still requests all
		// four kinds.
		ArrayList dataList = new ArrayList();
		SJctrPoolLdevDetail poolLdevDetail = (SJctrPoolLdevDetail) index;
		SJmoLdevDetail ldevDetail = poolLdevDetail.getLdevDetail();

		dataList.add(ldevDetail);

		return dataList;
	}

}
