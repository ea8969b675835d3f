/*
 * Builds a LUN ID column for a volume table from a volume index that subclasses take out of each
 * row, showing the first LU path's LUN. initGuidance must run first to pick decimal or hexadecimal
 * display. getNeedModelData fills the path map that getNumber later reads for sorting. A volume
 * with no path is carried as a placeholder LUN of -2, which prints as a blank cell.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public abstract class SJctrLUNIDColumnFromLdevIndex extends SJctrColumn
{
	protected Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap = null;
	private boolean bDecDisplay = false;
	/**
	 * Marks "no LUN path"; kept apart from the -1 that getNumber returns when the row has no
	 * volume index.
	 */
	private final short LUNPATH_NOTHING = -2;

	public SJctrLUNIDColumnFromLdevIndex(String key)
	{
		super(key);
		
		setPartsId("LUN_ID");
	}

	@Override
	public void initGuidance(SJctrComUtility util)
	{
		super.initGuidance(util);

		SJctrUserController uc = getTable().getDataController().getOwner();

		// Chosen once per session; both the display text and the input pattern follow it.
		bDecDisplay = SJctrPortUtility.isLunIdDecimal(uc.getUserSession());
	}

	@Override
	public List<Class<? extends lanvivan.sn2.model.connector.inf.SJmoGetKind_IF>> getNeedModelKind()
	{
		return new ArrayList<>();
	}

	@Override
	public List<?> getNeedModelData( Object index, Map<Class<?>, List<?>> modelData )
	{
		List<SJmoPortLunDetail> retList = new ArrayList<>();
		
		// Refreshed on every call, and getNumber relies on this having happened before any sort.
		ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail>>)modelData.get(SJctrGetLDEVLUPathInfo.class).get(0);
		SJmoLdevIndex pVolIndex = getLdevIndex(index);
		if(pVolIndex != null)
		{
			List<SJmoPortLunDetail> portLunDtlList = ldevLUPathInfoMap.get(SJctrReplicationUtility.getLdevIndexKey( pVolIndex ));

			if(portLunDtlList != null)
			{
				// Only the first path of the volume is shown.
				SJmoPortLunDetail portLunDtl = portLunDtlList.get(0);
				retList.add(portLunDtl);
			}
			else
			{
				// LUN パスがない場合はテーブル上ブランク表示とするため
				// NULL でなくここで nothing を突っ込んでおく
				SJmoPortLunDetail portLunDtl = new SJmoPortLunDetail();
				portLunDtl.setSLUN(LUNPATH_NOTHING);
				retList.add(portLunDtl);
			}
		}
		return retList;
	}
	protected abstract SJmoLdevIndex getLdevIndex(Object keyData);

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
	public String getInputFormat() {
		// 10 進表示時は数字のみ、16 進表示時は 4 桁までの 16 進数
		String ret = "^([0-9A-Fa-f]{1,4})$";
		// For example "00FF" passes the hex pattern, while decimal mode accepts from 1 to 19
		// digits.
		if(bDecDisplay) {
			ret = "^\\d{1,19}$";
		}
		return ret;
	}

	//
	// see getNeedModelData
	//
	@Override
	public String toDispString( List<?> dataList )
	{
		String ret = "-";

		if(!dataList.isEmpty())
		{
			SJmoPortLunDetail portLunDtl = (SJmoPortLunDetail)dataList.get(0);
			if(portLunDtl != null)
			{
				// The placeholder from getNeedModelData gives a blank cell rather than a number.
				if(portLunDtl.getSLUN() == LUNPATH_NOTHING) 
				{
					ret = "";
				}
				else 
				{
					if(bDecDisplay) ret = SJctrComUtility.toDecString(portLunDtl.getSLUN());
					else ret = SJctrComUtility.toHexString(portLunDtl.getSLUN(), 4, true );
				}
			}
			else
			{
				// A null first element shows "?"; an empty list keeps "-".
				ret = "?";
			}
		}
		
		return ret;
	}


	@SuppressWarnings("unchecked")
	@Override
	protected long getNumber( Map<String, Object> dat )
	{
		// Row without a volume index sorts as -1, one without a path as -2, so rows with no path
		// come before rows with no index.
		int lun = -1;
		Object primaryKeyObj = getPrimaryKeyObject(dat);
		SJmoLdevIndex ldevIndex = getLdevIndex(primaryKeyObj);
		if(ldevIndex != null)
		{
			List<SJmoPortLunDetail> portLunDtlList = ldevLUPathInfoMap.get(SJctrReplicationUtility.getLdevIndexKey( ldevIndex ));
			if((portLunDtlList == null) || portLunDtlList.isEmpty())
			{
				// nothing would set on column, so setting minus value
				lun = LUNPATH_NOTHING;
			}
			else
			{
				SJmoPortLunDetail luPathInfo = portLunDtlList.get(0);

				lun = luPathInfo.getSLUN();
			}
		}

		return lun;
	}
}
