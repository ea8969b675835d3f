/*
 * Drives a display that lists table rows of logical-device indexes and opens a sub-wizard for each
 * action the user picks on them. The constructor registers summary, table and action-menu models
 * under string keys, then binds one message listener per notify state to a private builder method.
 * Most builders read the current table selection through the COM_TABLE model and pass it to
 * createWizard under a fixed key. The create action instead uses the selectFB4 and selectPG
 * values, which only setParameter fills. Each builder hands the wizard's related display object to
 * addUpdateDisp.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.ldev;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrMsgDialogExpandListener;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.cvs.blockead.SJctrBlockeadSubWizard;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrDispID;
import lanvivan.sn2.controller.wizard.cvs.createldevs.SJctrCreateLDEVsSubWizard;
import lanvivan.sn2.controller.wizard.cvs.deletelogicaldevices.SJctrDeleteLogicalDevicesSubWizard;
import lanvivan.sn2.controller.wizard.cvs.editldevs.SJctrEditLDEVsSubWizard;
import lanvivan.sn2.controller.wizard.cvs.forcerestoreldev.SJctrForceRestoreSubWizard;
import lanvivan.sn2.controller.wizard.cvs.formatldev.SJctrFormatLDEVSubWizard;
import lanvivan.sn2.controller.wizard.cvs.restoreldev.SJctrRestoreSubWizard;
import lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrShredLDEVSubWizard;
import lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrMapLUNsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.unmapluns.SJctrUnmapLUNsSubWizard;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

public class SJctrPgLdevDC extends SJctrDataController {
	/**
	 * Passed to the superclass and also wrapped in an SJctrDispID by makeCV, so the create wizard
	 * receives this display's identifier under KEY_SELECT_DISPID.
	 */
	public static final int DISP_ID = 1282;

	/**
	 * Keys under which initDataModel registers the models; getTableSelData and
	 * getTableSelData_Detail look the table up by COM_TABLE, so that key must match the one used
	 * at registration.
	 */
	public static final String COM_TABLE = "COM_TABLE";
	public static final String COM_SUMMARY = "COM_SUMMARY";
	public static final String COM_ACTION_MENU = "COM_ACTION_MENU";

	/**
	 * Written only by setParameter and read only by makeCV; both stay at the int default of 0
	 * until setParameter supplies Integer arguments.
	 */
	public int selectFB4;
	public int selectPG;

	/**
	 * Models are registered before listeners, so any listener that later reads the COM_TABLE model
	 * finds it present.
	 */
	public SJctrPgLdevDC() throws SJcException {
		super(DISP_ID);

		initDataModel();
		initListener();

	}

	/**
	 * Creates one model per key; a second addDataObjectModel call with the same key would go
	 * through the superclass's own handling, which is not shown here.
	 */
	private void initDataModel() {
		addDataObjectModel(COM_SUMMARY, new SJctrPgLdevSummaryModel());
		SJctrPgLdevTableModel tableModel = new SJctrPgLdevTableModel();

		addDataObjectModel(COM_TABLE, tableModel);

		addDataObjectModel(COM_ACTION_MENU, new SJctrPgLdevActionMenuModel());

	}

	/**
	 * Notify states used as listener keys. initListener keys only the delete, map, unmap and edit
	 * actions on this enum; the other actions are keyed on
	 * SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE values of the same names.
	 */
	public enum LDEV_NOTIFY_STATE implements SJctrNotifyState {
		MAKE_CREATELDEV, MAKE_FORMATLDEV, MAKE_DELETELDEV, MAKE_SHREDLDEV,

		MAKE_MAPLUNS, MAKE_UNMAPLUNS,

		MAKE_BLOCKLDEV, MAKE_RESTORELDEV,

		MAKE_EDITLDEVS, MAKE_VERIFYLDEV,

		MAKE_FORCERESTORELDEV
	}

	/**
	 * Each listener forwards its event and destination model to a builder. None of the builders
	 * reads either argument, so the registered notify state alone chooses which wizard opens.
	 */
	private void initListener() {

		this.addMessageEventListener(
				SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_CREATELDEV, new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeCV(event, dstModel);

					}

				});

		this.addMessageEventListener(
				SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_FORMATLDEV, new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeFormat(event, dstModel);
					}

				});

		// Keyed on this class's own enum rather than the common one, so a message must carry
		// LDEV_NOTIFY_STATE.MAKE_DELETELDEV to reach makeDel.
		this.addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_DELETELDEV, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeDel(event, dstModel);
			}

		});

		this.addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_SHREDLDEV,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeShredd(event, dstModel);
					}

				});

		this.addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_MAPLUNS, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeMap(event, dstModel);
			}

		});

		this.addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_UNMAPLUNS, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeUnMap(event, dstModel);
			}

		});

		this.addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_BLOCKLDEV,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeBlock(event, dstModel);
					}

				});

		this.addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_RESTORELDEV,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeRestore(event, dstModel);
					}

				});

		this.addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_EDITLDEVS, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeEdit(event, dstModel);
			}

		});

		this.addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_VERIFYLDEV,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dataModel) {
						makeVerifyLDEVs(event, dataModel);
					}
				});

		this.addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_FORCERESTORELDEV,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeForceRestore(event, dstModel);
					}

				});
	}

	@SuppressWarnings("unchecked")
	private void makeLDEVProperties(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

		Object obj = event.getNofifyObject();
		if (obj instanceof List) {
			List<Object> list = (List<Object>) obj;

			HashMap<String, ArrayList> map = new HashMap<String, ArrayList>();

			SJmoLdevIndex ldev = (SJmoLdevIndex) list.get(1);
			ArrayList ldevList = new ArrayList();
			ldevList.add(ldev);
		}
	}

	/**
	 * Does not read the table selection. It builds two one-element lists: one holds this display's
	 * ID, and the other holds a fresh SJmoPgIndex from the stored values. For example, after
	 * setParameter(1, 3) the index gets FB4 1 and PG 3.
	 */
	private void makeCV(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		Map<String, List<?>> param = new HashMap<String, List<?>>();

		ArrayList dispList = new ArrayList();
		dispList.add(new SJctrDispID(DISP_ID));
		param.put("KEY_SELECT_DISPID", dispList);

		ArrayList selAG = new ArrayList();
		SJmoPgIndex wkPg = new SJmoPgIndex();
		wkPg.setFB4(selectFB4);
		wkPg.setPG(selectPG);
		selAG.add(wkPg);
		param.put("KEY_SELECT_ARRAYGROUP_ID", selAG);

		// The wizard class is passed as a class literal together with the parameter map, and the
		// returned related-display object is registered through addUpdateDisp.
		SJctrRelatedDispDataObject wizardRelated = this.createWizard(SJctrCreateLDEVsSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}

	@SuppressWarnings("unchecked")
	private void makeFormat(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		Map<String, List<?>> param = new HashMap<String, List<?>>();

		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());

		SJctrRelatedDispDataObject wizardRelated = this.createWizard(SJctrFormatLDEVSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}

	@SuppressWarnings("unchecked")
	private void makeDel(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		Map<String, List<?>> param = new HashMap<String, List<?>>();

		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated = this.createWizard(SJctrDeleteLogicalDevicesSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}

	@SuppressWarnings("unchecked")
	private void makeShredd(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		Map<String, List<?>> param = new HashMap<String, List<?>>();

		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated = this.createWizard(SJctrShredLDEVSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}

	@SuppressWarnings("unchecked")
	private void makeMap(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		Map<String, List<?>> param = new HashMap<String, List<?>>();

		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated = this.createWizard(SJctrMapLUNsSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}

	@SuppressWarnings("unchecked")
	private void makeUnMap(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		Map<String, List<?>> param = new HashMap<String, List<?>>();

		param.put("KEY_LDEVDTL_TO_DELLUN", getTableSelData_Detail());
		SJctrRelatedDispDataObject wizardRelated = this.createWizard(SJctrUnmapLUNsSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}

	@SuppressWarnings("unchecked")
	private void makeBlock(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		Map<String, List<?>> param = new HashMap<String, List<?>>();

		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated = this.createWizard(SJctrBlockeadSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}

	@SuppressWarnings("unchecked")
	private void makeRestore(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		Map<String, List<?>> param = new HashMap<String, List<?>>();

		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated = this.createWizard(SJctrRestoreSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}

	@SuppressWarnings("unchecked")
	private void makeEdit(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		Map<String, List<?>> param = new HashMap<String, List<?>>();

		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated = this.createWizard(SJctrEditLDEVsSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}

	private void makeChangeMP(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

	}

	@SuppressWarnings("unchecked")
	private void makeVerifyLDEVs(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		Map<String, List<?>> param = new HashMap<String, List<?>>();

		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated = this
				.createWizard(SJctrCVSMacro.KEY_CLASS_VERIFY_LDEVS_SUBWIZARD, param);
		addUpdateDisp(wizardRelated);
	}

	@SuppressWarnings("unchecked")
	private void makeForceRestore(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		Map<String, List<?>> param = new HashMap<String, List<?>>();

		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated = this.createWizard(SJctrForceRestoreSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}

	/**
	 * Reads the selected rows in selection order and rebuilds each one as a new SJmoLdevIndex from
	 * its three components, so the wizard receives objects separate from the table's rows. For
	 * example, two selected rows give a two-element list in the same order. Every selected row
	 * must be an SJmoLdevIndex, or the cast throws ClassCastException.
	 */
	private ArrayList getTableSelData() {
		SJctrTableDataModel table = (SJctrTableDataModel) this.getDataObjectModel(COM_TABLE);
		List<Object> selectedRowList = table.getSelectedRowDataOrder();

		// An empty selection is only logged. The method goes on and returns an empty list, so the
		// wizard still opens with no devices.
		if (selectedRowList.size() == 0) {
			this.getLogUty().putlog("getTableSelData", "not selected");
		}
		ArrayList selectData = new ArrayList();

		for (int i = 0; i < selectedRowList.size(); i++) {
			SJmoLdevIndex ldev = (SJmoLdevIndex) selectedRowList.get(i);

			// setLdevIndex takes the LDKC, CU and LDEV parts read from the source row, so only
			// those three values carry over into the copy.
			SJmoLdevIndex wkldev = new SJmoLdevIndex();
			wkldev.setLdevIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
			selectData.add(wkldev);
		}

		return selectData;
	}

	/**
	 * Same selection walk as getTableSelData, but each row must be an SJmoLdevDetail and is added
	 * as-is. Changes the wizard makes to these objects therefore reach the table's row data.
	 */
	private ArrayList getTableSelData_Detail() {
		SJctrTableDataModel table = (SJctrTableDataModel) this.getDataObjectModel(COM_TABLE);
		List<Object> selectedRowList = table.getSelectedRowDataOrder();

		// As in getTableSelData, no selection gives an empty list after a log entry that reuses
		// the tag getTableSelData.
		if (selectedRowList.size() == 0) {
			this.getLogUty().putlog("getTableSelData", "not selected");
		}
		ArrayList selectData = new ArrayList();

		for (int i = 0; i < selectedRowList.size(); i++) {
			SJmoLdevDetail ldev = (SJmoLdevDetail) selectedRowList.get(i);
			selectData.add(ldev);
		}

		return selectData;
	}

	/**
	 * Fills the group values that makeCV reads. Each argument is taken only when it is an Integer,
	 * and any other type or a missing position leaves the earlier value in place. For example,
	 * setParameter(2, 5) sets 2 and 5, while setParameter("x", 5) changes only selectPG, and
	 * calling with no arguments changes nothing.
	 */
	@Override
	public void setParameter(Object... args) {
		if (args.length >= 1) {
			if (args[0] instanceof Integer) {
				// The instanceof check above ensures the cast unboxes an Integer, so it cannot
				// throw here.
				this.selectFB4 = (int) args[0];
			}
			if (args.length >= 2 && args[1] instanceof Integer) {
				this.selectPG = (int) args[1];
			}
		}

	}

}
