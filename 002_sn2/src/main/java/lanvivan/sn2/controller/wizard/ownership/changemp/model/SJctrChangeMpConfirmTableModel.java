/*
 * Backs a table whose rows come from confirmation data held in the proxy cache under
 * KEY_CLASS_CHANGEMPCONFIRMDATA. Both getBasicDataList and setModelData read that cache entry and
 * use only its first element; when the entry is absent or empty they log and fall back to no data.
 * The filter and range hooks supply no search terms and no range.
 */
package lanvivan.sn2.controller.wizard.ownership.changemp.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrMPPKGColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrPoolNameFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.ownership.changemp.com.SJctrChangeMpConfirmData;
import lanvivan.sn2.controller.wizard.ownership.changemp.com.SJctrChangeMpDef;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrChangeMpConfirmTableModel extends SJctrTableDataModel implements SJctrChangeMpDef
{
    public SJctrChangeMpConfirmTableModel()
    {
        super(false);
    }

    /**
     * Returns the LDEV detail list of the first cached confirmation object, or a new empty list
     * when nothing is cached, so the missing-cache path never returns null.
     */
    public List<?> getBasicDataList(Class<?> cls)
	{
		List<?> confirmDataList = null;

		confirmDataList = getDataController().getProxy().getCache(KEY_CLASS_CHANGEMPCONFIRMDATA);

		if (confirmDataList == null || confirmDataList.size() == 0)
		{
			getLogUty().putlog("setModelData", "confirmData not found");

			return new ArrayList<SJctrChangeMpConfirmData>();
		}

		SJctrChangeMpConfirmData confirmData = (SJctrChangeMpConfirmData)confirmDataList.get(0);
		return (List<?>)confirmData.getLdevDetailList();
	}

	/**
	 * The incoming models map is ignored; the superclass gets an empty map, and the basic data is
	 * then taken from the cached confirmation object.
	 */
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models)
	{
        Map<SJctrGetDirectWrapper, List<?>> map
        = new HashMap<SJctrGetDirectWrapper, List<?>>();

        super.setModelData(map);

		List<SJctrChangeMpConfirmData> confirmDataList =
			(List<SJctrChangeMpConfirmData>)getDataController().getProxy().getCache(KEY_CLASS_CHANGEMPCONFIRMDATA);

		if (confirmDataList == null || confirmDataList.size() == 0)
		{
			getLogUty().putlog("setModelData", "confirmData not found");

			return;
		}

		SJctrChangeMpConfirmData data = confirmDataList.get(0);

		// The rows come from getLdevDetailList, but here the getAllLdevDetailList and LUSE lists
		// of the same first cache entry are registered under their own keys.
		setBasicData(KEY_CLASS_GETLDEVDETAIL, data.getAllLdevDetailList());
		setBasicData(KEY_CLASS_GETLDEVLUSE, data.getLdevLuseList());
	}

	/**
	 * Nine columns in display order, each built from a column class that reads an LDEV detail; the
	 * last one is titled with the blade ID key.
	 */
	protected void initTable()
	{
		addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
		addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
		addColumn(new SJctrArrayGroupFromLdevDetailColumn("COM_COL_ARYGRP"));
		addColumn(new SJctrPoolNameFromLDEVDetailColumn("COM_COL_POOLNAME"));
		addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));
		addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
		addColumn(new SJctrVolumeTypeFromLdevDetailColumn("COM_COL_VOLTYPE"));
		addColumn(new SJctrLdevAttributeFromLdevDetailColumn("COM_COL_LDEVATTR"));
		addColumn(new SJctrMPPKGColumnFromLdevDetail("COM_COL_MPBLADEID"));
	}

	/**
	 * Returns an empty, non-null list of search terms for every kind.
	 */
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass)
	{
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	/**
	 * No range is supplied for any kind; callers receive null.
	 */
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass)
	{
		SJmoGetRange_IF ret = null;
		return ret;
	}
}
