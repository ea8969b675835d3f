/*
 * Runs a dialog in which the user moves iSCSI target rows between an available table and a
 * selected table. The constructor registers both table models, Add and Remove buttons and an
 * OK/Cancel footer, then routes each button click through an enum message to addAction or
 * removeAction. checkConstructData fills both tables from a cached two-element list (index 0
 * available, index 1 selected). checkEndData writes the tables back in that same order and records
 * this dialog's id under the exit-id cache key.
 */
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
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgIscsiTargetInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgIscsiTargetsTableModel;

/**
 * @class SJctrRsgSelectIscsiTargetsDC
 * 
 */
public class SJctrRsgSelectIscsiTargetsDC extends SJctrDialogDataController {
	
	// Register to controller object by entry of a wizard definition.
	private static final int DISP_ID = 33595528;
	private static final String DISP_TITLE = "DISP_SELECT_ISCSI";
	
	// # The following are configured in the viewData.
	private static final String KEY_TABLE_AVAIL_ISCSIS = "COM_TABLE_AVAIL_ISCSIS";
	private static final String KEY_TABLE_SEL_ISCSIS = "COM_TABLE_SEL_ISCSIS";
	private static final String KEY_ADD = "COM_ADD";
	private static final String KEY_REMOVE = "COM_REMOVE";
	// #Note, "KEY_OK" and "KEY_CANCEL" are omitted
	
	// # The following are configured in the cache.
	private static final String KEY_ISCSI_SELECTION_INF = "COM_ISCSI_SELECTION_INF";
	/**
	 * checkEndData stores a one-element list holding DISP_ID under this key; the host-group dialog
	 * above writes the same key string, so whichever dialog ends last sets its value.
	 */
	private static final String KEY_SEL_RESOURCE_EXIT_DISP_ID = "COM_SEL_RESOURCE_EXIT_DISP_ID";
	
	/**
	 * @enum SELECT_ISCSIS_MSG
	 */
	public enum SELECT_ISCSIS_MSG implements SJctrNotifyState {  
		SELECT_ADD,  
		SELECT_REMOVE;
	}

	
	/**
	 * @constructor SJctrRsgSelectIscsiTargetsDC
	 * @throws SJcException
	 */
	public SJctrRsgSelectIscsiTargetsDC() throws SJcException {
		// The models must be registered here because checkConstructData and both actions look them
		// up by key rather than holding fields.
		super(DISP_ID);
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
		SJctrRsgIscsiTargetsTableModel srcTable = new SJctrRsgIscsiTargetsTableModel();
		addDataObjectModel(KEY_TABLE_AVAIL_ISCSIS, srcTable);

		SJctrRsgIscsiTargetsTableModel dstTable = new SJctrRsgIscsiTargetsTableModel();
		// With paging off, every selected row stays on one page, so rows moved in are visible
		// without changing pages.
		dstTable.setPaging(false);	// no paging
		addDataObjectModel(KEY_TABLE_SEL_ISCSIS, dstTable);

		SJctrButtonDataModel addbtn = new SJctrButtonDataModel();
		addDataObjectModel(KEY_ADD, addbtn);
		addbtn.addItemSelectListener(new SJctrItemSelectListener() {	
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> e) {
				// The click does not move rows itself; it fires SELECT_ADD, which the listener
				// registered in initListener passes to addAction.
				fireMessageEvent(SELECT_ISCSIS_MSG.SELECT_ADD);
			}});
		
		SJctrButtonDataModel rembtn = new SJctrButtonDataModel();
		addDataObjectModel(KEY_REMOVE, rembtn);
		rembtn.addItemSelectListener(new SJctrItemSelectListener() {
			
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> e) {
				fireMessageEvent(SELECT_ISCSIS_MSG.SELECT_REMOVE);
			}});

		SJctrFooterDataModel footer = new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL);
		addDataObjectModel("COM_FOOTER", footer);
	}
	
	/**
	 * @method initListener
	 */
	private void initListener()
	{
		// Each message constant is bound to exactly one handler here; the dstModel argument is
		// passed on but neither action uses it.
		addMessageEventListener(SELECT_ISCSIS_MSG.SELECT_ADD, new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dstModel) {
				addAction(e,dstModel);
			}});
		
		addMessageEventListener(SELECT_ISCSIS_MSG.SELECT_REMOVE, new SJctrMessageEventListener(){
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
		// The cache must already hold a list with at least two entries under this key; a null
		// value or a shorter list makes the calls below throw.
		List<List<SJctrRsgIscsiTargetInfo>> cacheData 
		= (List<List<SJctrRsgIscsiTargetInfo>>) getCache(KEY_ISCSI_SELECTION_INF);
		
		// Index 0 is the available list and index 1 the selected list, the same order checkEndData
		// writes.
		List<SJctrRsgIscsiTargetInfo> srcData = cacheData.get(0);
		SJctrRsgIscsiTargetsTableModel srcTable 
		= (SJctrRsgIscsiTargetsTableModel)getDataObjectModel(KEY_TABLE_AVAIL_ISCSIS);
		srcTable.setBasicDataList(srcData);
		
		List<SJctrRsgIscsiTargetInfo> dstData = cacheData.get(1);
		SJctrRsgIscsiTargetsTableModel dstTable 
			= (SJctrRsgIscsiTargetsTableModel)getDataObjectModel(KEY_TABLE_SEL_ISCSIS);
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
		SJctrRsgIscsiTargetsTableModel srcTable 
		= (SJctrRsgIscsiTargetsTableModel)getDataObjectModel(KEY_TABLE_AVAIL_ISCSIS);
		// The rows are taken out of the available table first and the returned list is what gets
		// inserted into the other table, so each row lives in only one table.
		List<Object> items = srcTable.removeSelectedRowData();

		SJctrRsgIscsiTargetsTableModel dstTable 
		= (SJctrRsgIscsiTargetsTableModel)getDataObjectModel(KEY_TABLE_SEL_ISCSIS);
		// Moved rows go to the top of the selected table, so the most recently added targets
		// appear first.
		dstTable.addRowDataTop(items);
		
		// modify header info in footer
		updateFooter();
		
		// Both tables and the footer have changed, so all models are marked dirty rather than just
		// one.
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
		SJctrRsgIscsiTargetsTableModel dstTable 
		= (SJctrRsgIscsiTargetsTableModel)getDataObjectModel(KEY_TABLE_SEL_ISCSIS);
		List<Object> items = dstTable.removeSelectedRowData();

		SJctrRsgIscsiTargetsTableModel srcTable 
		= (SJctrRsgIscsiTargetsTableModel)getDataObjectModel(KEY_TABLE_AVAIL_ISCSIS);
		// Mirrors addAction in the opposite direction: removed selected rows are put back at the
		// top of the available table.
		srcTable.addRowDataTop(items);
		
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
		exitIds.add(DISP_ID);
		// A new single-element list is stored on each call, replacing any earlier value under this
		// key.
		putCache(KEY_SEL_RESOURCE_EXIT_DISP_ID, exitIds);
		
		// Set iSCSi List data. List generation 2-object
		List<List<SJctrRsgIscsiTargetInfo>> cacheData = new ArrayList<List<SJctrRsgIscsiTargetInfo>>();
		// The contents of the available list
		SJctrRsgIscsiTargetsTableModel srcTable 
		= (SJctrRsgIscsiTargetsTableModel)getDataObjectModel(KEY_TABLE_AVAIL_ISCSIS);
		// The cast assumes every row in the table is an SJctrRsgIscsiTargetInfo, as loaded by
		// checkConstructData or moved between the two tables.
		@SuppressWarnings("unchecked")
		List<SJctrRsgIscsiTargetInfo> srcData = (List<SJctrRsgIscsiTargetInfo>) srcTable.getAllRowData();
		cacheData.add(srcData);
		
		// list data of selected
		SJctrRsgIscsiTargetsTableModel dstTable 
		= (SJctrRsgIscsiTargetsTableModel)getDataObjectModel(KEY_TABLE_SEL_ISCSIS);
		@SuppressWarnings("unchecked")
		List<SJctrRsgIscsiTargetInfo> dstData = (List<SJctrRsgIscsiTargetInfo>) dstTable.getAllRowData();
		cacheData.add(dstData);
		
		// Writing back under the same key lets checkConstructData restore both tables with their
		// current contents when the dialog is built again.
		putCache(KEY_ISCSI_SELECTION_INF, cacheData);
		
		// The method has no failing path, so ending the dialog is never refused by this check.
		return true;
	}
	
}
