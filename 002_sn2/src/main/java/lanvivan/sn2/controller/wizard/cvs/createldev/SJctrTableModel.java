/*
 * Table model that lists the LDEVs queued for creation in the wizard, one row per
 * SJctrCreateLdevData. Each ADD event appends its data object to createLdevList and refreshes the
 * table. setControllerData then hands the whole list to the base model as the basic data for
 * SJctrCreateLdevData, which initTable sets as the primary class. No filter or range is built for
 * any kind.
 */
package lanvivan.sn2.controller.wizard.cvs.createldev;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.cvs.SJctrArrayGroup;
import lanvivan.sn2.controller.com.column.cvs.SJctrCapacity;
import lanvivan.sn2.controller.com.column.cvs.SJctrEmulationType;
import lanvivan.sn2.controller.com.column.cvs.SJctrFormatType;
import lanvivan.sn2.controller.com.column.cvs.SJctrLdevId;
import lanvivan.sn2.controller.com.column.cvs.SJctrLdevName;
import lanvivan.sn2.controller.com.column.cvs.SJctrRaidLevel;
import lanvivan.sn2.controller.com.column.cvs.SJctrSsid;
import lanvivan.sn2.controller.com.column.cvs.SJctrSystemDisk;
import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.data.SJctrTblDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrTableModel extends SJctrTableDataModel {

	
	public static final String	COM_DATA_1		= "COM_DATA_1";
	public static final String	COM_DATA_2		= "COM_DATA_2";
	public static final String	COM_DATA_3		= "COM_DATA_3";
	public static final String	COM_DATA_4		= "COM_DATA_4";
	public static final String	COM_DATA_5		= "COM_DATA_5";
	public static final String	COM_DATA_6		= "COM_DATA_6";
	public static final String	COM_DATA_7		= "COM_DATA_7";
	public static final String	COM_DATA_8		= "COM_DATA_8";

	public static final String	COM_DATA_9		= "COM_DATA_9";
	
	public static final String	COM_CAP_CMB		= "COM_CAP_CMB";
	public static final String	COM_CHG_BTN		= "COM_CHG_BTN";
	public static final String	COM_SEL_BTN		= "COM_SEL_BTN";
	/**
	 * Rows accumulate here in ADD order; nothing removes them, and adding the same object twice
	 * gives two rows.
	 */
	private final ArrayList<SJctrCreateLdevData> createLdevList = new ArrayList<SJctrCreateLdevData>();
	

	public SJctrTableModel()
	{
		SJctrTblDataObject tableData = getManageData();
		// The change button starts visible and active, and the select button visible but inactive.
		tableData.setData(COM_CHG_BTN, SJctrSelectableDataObject.VISIBLE_ACTIVE);
		tableData.setData(COM_SEL_BTN, SJctrSelectableDataObject.VISIBLE_INACTIVE);
	}
	
	public void addCreateLdevData(SJctrCreateLdevData data)
	{
		// Stores the object itself, so later changes to it show up on the next refresh.
		createLdevList.add(data);
	}
	
	public void addCreateLdevData(List<SJctrCreateLdevData> dataList)
	{
		createLdevList.addAll(dataList);
	}

	
	@Override
	protected void setControllerData() {
		
        // The base data is set up first, then this class adds its own list of rows as the
        // SJctrCreateLdevData data.
        super.setControllerData();
        
		setBasicData(SJctrCreateLdevData.class, createLdevList);
	}
	
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {

		// No search terms are built for any kind, whichever kind class is passed.
		return null;
	}

	
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		
		// No range is built either.
		return null;
	}
	@Override
	protected void initTable() {
		

		// Nine columns in fixed order, each bound to a COM_DATA_n key, with LDEV ID first and
		// system disk last.
		addColumn(new SJctrLdevId(COM_DATA_1));
		addColumn(new SJctrLdevName(COM_DATA_2));
		addColumn(new SJctrArrayGroup(COM_DATA_3));
		addColumn(new SJctrRaidLevel(COM_DATA_4));
		addColumn(new SJctrEmulationType(COM_DATA_5));
		addColumn(new SJctrCapacity(COM_DATA_6));
		addColumn(new SJctrFormatType(COM_DATA_7));
		addColumn(new SJctrSsid(COM_DATA_8));
		addColumn(new SJctrSystemDisk(COM_DATA_9));
		// Rows are keyed on SJctrCreateLdevData, the same class setControllerData supplies the
		// list for.
		setPrimaryClass(SJctrCreateLdevData.class);
		addMessageEventListener(SJctrCreateLdevDC.NOTIFY_CREATE_LDEV.ADD, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				
				// The event carries the data object that the wizard's other models fill on ADD; it
				// is appended as a new row.
				SJctrCreateLdevData createLdevData = (SJctrCreateLdevData)event.getNofifyObject();
				addCreateLdevData(createLdevData);
				
				// Refreshes right away so the new row appears without another load.
				doRefresh();
			}
		});
	}
}
