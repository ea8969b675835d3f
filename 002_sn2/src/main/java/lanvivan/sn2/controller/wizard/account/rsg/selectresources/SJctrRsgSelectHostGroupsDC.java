package lanvivan.sn2.controller.wizard.account.rsg.selectresources;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupsTableModel;

/**
 * @class SJctrRsgSelectHostGroupsDC
 * 
 */
public class SJctrRsgSelectHostGroupsDC extends SJctrDialogDataController {
	
	// Register to controller object by entry of a wizard definition.
	private static final int DISP_ID = 33595464;
	private static final String DISP_TITLE = "DISP_SELECT_HG";
	
	// # The following are configured in the viewData.
	private static final String KEY_TABLE_AVAIL_HGS = "COM_TABLE_AVAIL_HGS";
	private static final String KEY_TABLE_SEL_HGS = "COM_TABLE_SEL_HGS";
	private static final String KEY_ADD = "COM_ADD";
	private static final String KEY_REMOVE = "COM_REMOVE";
	// #Note, "KEY_OK" and "KEY_CANCEL" are omitted
	
	// # The following are configured in the cache.
	private static final String KEY_HG_SELECTION_INF = "COM_HG_SELECTION_INF";
	private static final String KEY_SEL_RESOURCE_EXIT_DISP_ID = "COM_SEL_RESOURCE_EXIT_DISP_ID";
	
	/**
	 * @enum SELECT_HGS_MSG
	 */
	public enum SELECT_HGS_MSG implements SJctrNotifyState {  
		SELECT_ADD,  
		SELECT_REMOVE;
	}

	
	/**
	 * @constructor SJctrRsgSelectHostGroupsDC
	 * @throws SJcException
	 */
	public SJctrRsgSelectHostGroupsDC() throws SJcException {
		// DISP_ID is passed to the superclass before any model is built, so the controller is
		// registered under the ID the wizard definition uses.
		super(DISP_ID);
		// Models must exist before the listeners are wired, since the button listeners only fire
		// message events that initListener maps to actions.
		initDataModel();
		initListener();
	}
	
	
	/**
	 * @method getDispName
	 * Dynamically get title.
	 * @return String
	 */
	@Override
	public String getDispName() {
		String dispName = getComUtility().getGuidance(DISP_TITLE);	
		return dispName;
	}
	
	
	
	/**
	 * @method initDataModel
	 */
	private void initDataModel()
	{
		SJctrRsgHostGroupsTableModel srcTable = new SJctrRsgHostGroupsTableModel();
		addDataObjectModel(KEY_TABLE_AVAIL_HGS, srcTable);

		SJctrRsgHostGroupsTableModel dstTable = new SJctrRsgHostGroupsTableModel();
		dstTable.setPaging(false);	// no paging
		addDataObjectModel(KEY_TABLE_SEL_HGS, dstTable);

		SJctrButtonDataModel addbtn = new SJctrButtonDataModel();
		addDataObjectModel(KEY_ADD, addbtn);
		addbtn.addItemSelectListener(new SJctrItemSelectListener() {	
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> e) {
				fireMessageEvent(SELECT_HGS_MSG.SELECT_ADD);
			}});
		
		SJctrButtonDataModel rembtn = new SJctrButtonDataModel();
		addDataObjectModel(KEY_REMOVE, rembtn);
		rembtn.addItemSelectListener(new SJctrItemSelectListener() {
			
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> e) {
				fireMessageEvent(SELECT_HGS_MSG.SELECT_REMOVE);
			}});

		SJctrFooterDataModel footer = new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL);
		addDataObjectModel("COM_FOOTER", footer);
	}
	
	/**
	 * @method initListener
	 */
	private void initListener()
	{
		addMessageEventListener(SELECT_HGS_MSG.SELECT_ADD, new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dstModel) {
				addAction(e,dstModel);
			}});
		
		addMessageEventListener(SELECT_HGS_MSG.SELECT_REMOVE, new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dstModel) {
				removeAction(e,dstModel);
			}});

	}

	/* (non-Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrDataController#checkConstructData()
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean checkConstructData() {
		List<List<SJctrRsgHostGroupInfo>> cacheData 
		= (List<List<SJctrRsgHostGroupInfo>>) getCache(KEY_HG_SELECTION_INF);
		
		// The cache holds exactly two lists: index 0 is the available host groups and index 1 the
		// selected ones. A missing cache entry or a shorter list fails here.
		List<SJctrRsgHostGroupInfo> srcData = cacheData.get(0);
		SJctrRsgHostGroupsTableModel srcTable 
		= (SJctrRsgHostGroupsTableModel)getDataObjectModel(KEY_TABLE_AVAIL_HGS);
		srcTable.setBasicDataList(srcData);
		
		List<SJctrRsgHostGroupInfo> dstData = cacheData.get(1);
		SJctrRsgHostGroupsTableModel dstTable 
			= (SJctrRsgHostGroupsTableModel)getDataObjectModel(KEY_TABLE_SEL_HGS);
		dstTable.setBasicDataList(dstData);
		
		return true;
	}
	
	/**
	 * @method addAction
	 * @param e SJctrMessageEvent
	 * @param dstModel SJctrDataObjectModel<?>
	 */
	private void addAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dstModel)
	{
		// Delete from the source (available) Table, and add to the destination(target,selected) Table.
		SJctrRsgHostGroupsTableModel srcTable 
		= (SJctrRsgHostGroupsTableModel)getDataObjectModel(KEY_TABLE_AVAIL_HGS);
		// Only the rows selected in the available table move. If none are selected, an empty list
		// is passed on and both tables keep their contents.
		List<Object> items = srcTable.removeSelectedRowData();

		SJctrRsgHostGroupsTableModel dstTable 
		= (SJctrRsgHostGroupsTableModel)getDataObjectModel(KEY_TABLE_SEL_HGS);
		// Moved rows are inserted at index 0 so they appear first in the selected table.
		dstTable.addRowData(items, 0);	// At the top of the selected list
		
		// create selection List
		List<Object> ss = dstTable.getFilterData(items);
		dstTable.setRowSelectionList(ss); //already selected this boundary
		// Move to the top 
		dstTable.setCurrentPage(Integer.toString(1));
		dstTable.setVScrollReset(true);
		
		// A null sort column keeps the new rows at the top instead of re-sorting them into place.
		dstTable.setSortColumn(null, Boolean.TRUE); 	
		
		// modify header info in footer
		updateFooter();
		
		// Both tables and the footer have changed, so everything is marked dirty for redraw.
		setDirtyAll();
	}
	
	/**
	 * @method removeAction
	 * @param e SJctrMessageEvent
	 * @param dstModel SJctrDataObjectModel<?>
	 */
	private void removeAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dstModel)
	{
		// From target(destination) Table delete, and add to the source Table.
		SJctrRsgHostGroupsTableModel dstTable 
		= (SJctrRsgHostGroupsTableModel)getDataObjectModel(KEY_TABLE_SEL_HGS);
		// This mirrors addAction in the other direction: only the highlighted rows in the selected
		// table go back.
		List<Object> items = dstTable.removeSelectedRowData();

		SJctrRsgHostGroupsTableModel srcTable 
		= (SJctrRsgHostGroupsTableModel)getDataObjectModel(KEY_TABLE_AVAIL_HGS);
		srcTable.addRowData(items, 0);	// At the top of the source list
		
		// Select the moved rows and move to the top
		List<Object> ss = srcTable.getFilterData(items);
		srcTable.setRowSelectionList(ss);
		// The available table may be paged, so it returns to page 1, where the restored rows were
		// inserted.
		srcTable.setCurrentPage(Integer.toString(1));
		srcTable.setVScrollReset(true);
		srcTable.setSortColumn(null, Boolean.TRUE); 	
		
		// modify header info in footer
		updateFooter();
		
		setDirtyAll();
	}
	
	
	/* (non-Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrDataController#checkEndData()
	 */
	@Override
	public boolean checkEndData() {
		// Previous screen ID of the set. List generation 1 object
		List<Integer> exitIds = new ArrayList<Integer>();
		// The exit list holds this screen's ID as its only element, so the next step can tell
		// which selection dialog it came from.
		exitIds.add(DISP_ID);
		putCache(KEY_SEL_RESOURCE_EXIT_DISP_ID, exitIds);
		
		// Set HSG List data. List generation 2-object
		List<List<SJctrRsgHostGroupInfo>> cacheData = new ArrayList<List<SJctrRsgHostGroupInfo>>();
		// The contents of the available list
		SJctrRsgHostGroupsTableModel srcTable 
		= (SJctrRsgHostGroupsTableModel)getDataObjectModel(KEY_TABLE_AVAIL_HGS);
		@SuppressWarnings("unchecked")
		List<SJctrRsgHostGroupInfo> srcData = (List<SJctrRsgHostGroupInfo>) srcTable.getAllRowData();
		// The order must match checkConstructData: the available list at index 0, then the
		// selected list at index 1.
		cacheData.add(srcData);
		
		// list data of selected
		SJctrRsgHostGroupsTableModel dstTable 
		= (SJctrRsgHostGroupsTableModel)getDataObjectModel(KEY_TABLE_SEL_HGS);
		@SuppressWarnings("unchecked")
		List<SJctrRsgHostGroupInfo> dstData = (List<SJctrRsgHostGroupInfo>) dstTable.getAllRowData();
		cacheData.add(dstData);
		
		// This overwrites the cached selection that checkConstructData reads, so reopening the
		// dialog shows the last confirmed state.
		putCache(KEY_HG_SELECTION_INF, cacheData);
		
		return true;
	}
	
}
