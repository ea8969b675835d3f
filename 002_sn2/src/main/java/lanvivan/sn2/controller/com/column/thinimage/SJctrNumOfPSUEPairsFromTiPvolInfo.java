/*
 * Shows, for each TI primary volume row, the number of PSUE pairs taken from a count map in the
 * basic data. getNeedModelData stores that map and passes the row object through unchanged.
 * toDispString and getNumber then look the row up in the stored map, so they need it filled first
 * and need an entry for each row.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetPvolPSUECountInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;

public class SJctrNumOfPSUEPairsFromTiPvolInfo extends SJctrColumn
{
	/**
	 * Replaced on every getNeedModelData call with the map found under the PSUE count info key.
	 */
	private Map<SJmoTiPvolInfo, SJctrTiReplicationUtility.SJctrPvolPairCounts> pvolPsueCount = null;

	public SJctrNumOfPSUEPairsFromTiPvolInfo(String key)
	{
		super(key);
		setPartsId("NUM_OF_S_VOL");
	}

	@Override
	public void initGuidance( SJctrComUtility util )
	{
		super.initGuidance(util);
		setLabel( util.getGuidance( "NUM_OF_PSUE_PAIRS" ) );
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		return new ArrayList<>();
	}

	@Override
	public int getSortType()
	{
		return 1;
	}

	@Override
	public int getFilterType()
	{
		return 0;
	}

	@Override
	public List<?> getNeedModelData( Object index,
			Map<Class<?>, List<?>> basicData )
	{
		pvolPsueCount = (Map<SJmoTiPvolInfo, SJctrTiReplicationUtility.SJctrPvolPairCounts>)basicData.get(SJctrGetPvolPSUECountInfo.class).get(0);

		ArrayList<Object> list = new ArrayList<>();
		// The row's primary volume info itself becomes the single data element used for the map
		// lookup.
		list.add(index);
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public String toDispString( List<?> dataList )
	{
		String ret = "-";
		if(dataList != null && !dataList.isEmpty())
		{
			SJmoTiPvolInfo pairInfo = (SJmoTiPvolInfo)dataList.get(0);

			long psueCount = pvolPsueCount.get(pairInfo).getPsuePairCount();
			// A count of -1 means the count is unknown, so the cell keeps "-".
			if( psueCount != -1 )
			{
				ret = SJctrComUtility.toDecString(psueCount );
			}
		}
		return ret;
	}

	@SuppressWarnings("unchecked")
	@Override
	public long getNumber( Map<String, Object> dat )
	{
		SJmoTiPvolInfo tblData = (SJmoTiPvolInfo)getPrimaryKeyObject(dat);
		long number = -1;
		if(tblData != null)
		{
			// The same lookup as the display, so a missing entry fails here too; -1 stays the sort
			// value for unknown counts.
			long psueCount = pvolPsueCount.get(tblData).getPsuePairCount();
			if( psueCount != -1 )
			{
				number = psueCount;
			}
		}
		
		return number;
	}

}
