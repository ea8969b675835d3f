/*
 * Shows a TI pair's mirror unit number as the column text and uses the same value as the sort
 * number, both read from the row's pair info.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;

public class SJctrMirrorUnitColumnFromTiPairInfo extends SJctrColumn
{
	public SJctrMirrorUnitColumnFromTiPairInfo(String key)
	{
		super(key);
	}

	@Override
	public void initGuidance( SJctrComUtility util )
	{
		super.initGuidance(util);
		// The column label comes from the "MIRROR_UNIT" guidance text.
		setLabel( util.getGuidance( "MIRROR_UNIT" ) );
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
	public String toDispString( List<?> dataList )
	{
		String ret = "?";
		
		// dataList must hold at least one element, which is the pair info; a null element shows
		// "?".
		SJmoLocalReplicationTiPairVolInfo pairInfo = (SJmoLocalReplicationTiPairVolInfo)dataList.get(0);
		if(pairInfo != null)
			ret = Long.toString( pairInfo.getMu() );

		return ret;
	}

	@Override
	public long getNumber( Map<String, Object> dat )
	{
		SJmoLocalReplicationTiPairVolInfo tblData = (SJmoLocalReplicationTiPairVolInfo)getPrimaryKeyObject(dat);
		// Stays -1 when the row has no key object, so such rows sort below every real mirror unit.
		long number = -1;
		if(tblData != null)
		{
			number = tblData.getMu();
		}
		
		return number;
	}
}
