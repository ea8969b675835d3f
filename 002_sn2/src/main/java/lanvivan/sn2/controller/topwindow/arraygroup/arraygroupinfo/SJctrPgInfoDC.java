/*
 * Controller for a PG information screen. It registers a summary model and a table model, then
 * binds each notify state to a handler that packs the current table selection into a parameter map
 * and opens a sub-wizard. The selection reaches the wizards in one of two forms: as copies of the
 * selected PG indexes, or as the volume LDEV indexes found inside the selected rows. The folder
 * string set through setParameter is shared state. It picks the display type for the create-LDEV
 * wizard, sets the mode of the action menu model, and, through isDisplay, decides which groups
 * SJctrPgInfoSummaryModel keeps.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.arraygroupinfo;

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
import lanvivan.sn2.controller.topwindow.arraygroup.com.SJctrArrayGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.SJctrCreatePGsSubWizard;
import lanvivan.sn2.controller.wizard.arraygroup.deletepgs.SJctrDeletePGsSubWizard;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.SJctrEditCBMSubWizard;
import lanvivan.sn2.controller.wizard.cvs.blockead.SJctrBlockeadSubWizard;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrDispID;
import lanvivan.sn2.controller.wizard.cvs.createldevs.SJctrCreateLDEVsSubWizard;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPhysicalLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.forcerestoreldev.SJctrForceRestoreSubWizard;
import lanvivan.sn2.controller.wizard.cvs.formatldev.SJctrFormatLDEVSubWizard;
import lanvivan.sn2.controller.wizard.cvs.formatpg.SJctrFormatPGSubWizard;
import lanvivan.sn2.controller.wizard.cvs.restoreldev.SJctrRestoreSubWizard;
import lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrShredLDEVSubWizard;
import lanvivan.sn2.controller.wizard.encryption.editencryption.SJctrEditEncryptionSubWizard;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

public class SJctrPgInfoDC extends SJctrDataController {
	/**
	 * Screen id passed to the superclass and put into the SJctrDispID objects handed to the create
	 * wizards.
	 */
	public static final int DISP_ID = 1283;
	public static final String COM_TABLE = "COM_TABLE";
	public static final String COM_SUMMARY	= "COM_SUMMARY";
	public static final String COM_ACTION_MENU = "COM_ACTION_MENU";


	/**
	 * Folder chosen by the caller, replaced only when setParameter receives a String first
	 * argument. It is compared with "INTERNAL" and with the folder names built from FB4 values.
	 */
	private String selFolder = "";

	public SJctrPgInfoDC() throws SJcException {
		super(DISP_ID);
		// The action menu model is not created here; setParameter adds it, because the model
		// depends on the folder.
		initDataModel();
		initListener();
	}

	private void initDataModel() {
		addDataObjectModel(COM_SUMMARY, new SJctrPgInfoSummaryModel());
		SJctrPgInfoTableModel tableModel = new SJctrPgInfoTableModel();
		// The table model supplies the selected rows that most handlers below read through
		// getTableSelData or getTableselDataLDEV.
		addDataObjectModel(COM_TABLE, tableModel);
	}

	public enum LDEV_NOTIFY_STATE implements SJctrNotifyState{
		MAKE_CREATEPG,
		MAKE_CREATELDEV,
		MAKE_FORMATPG,
		MAKE_FORMATLDEV,
		MAKE_EDITENC,
		MAKE_SHREDLDEV,
		MAKE_EDITCBM,
		MAKE_DELETEPG,
		MAKE_BLOCKLDEV,
		MAKE_RESTORELDEV,
		MAKE_VERIFYLDEV,
		MAKE_FORCERESTORELDEV
	}

	/**
	 * Each handler receives the event and the destination model, but none of the handlers reads
	 * either; they work from the table selection and selFolder.
	 */
	private void initListener() {
		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_CREATEPG, new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent pEvent, SJctrDataObjectModel<?> pDstModel) {
				makeCreatePG(pEvent,  pDstModel);
			}
		});
		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_CREATELDEV, new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent pEvent, SJctrDataObjectModel<?> pDstModel) {
				makeCV(pEvent, pDstModel);
			}
		});
		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_FORMATPG, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent pEvent, SJctrDataObjectModel<?> pDstModel) {
				makeFormatPg(pEvent,pDstModel);
			}
		});
		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_FORMATLDEV, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent pEvent, SJctrDataObjectModel<?> pDstModel) {
				makeFormat(pEvent,pDstModel);
			}
		});
		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_EDITENC, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent pEvent, SJctrDataObjectModel<?> pDstModel) {
				makeEnc(pEvent,pDstModel);
			}
		});
		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_SHREDLDEV, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent pEvent, SJctrDataObjectModel<?> pDstModel) {
				makeShred(pEvent,pDstModel);
			}
		});
		// This handler alone is keyed by this class's own LDEV_NOTIFY_STATE instead of
		// COMMON_NOTIFY_STATE, so a message must use that enum to reach it.
		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_EDITCBM, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent pEvent, SJctrDataObjectModel<?> pDstModel) {
				makeEditCBM(pEvent,  pDstModel);
			}
		});
		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_DELETEPG, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent pEvent, SJctrDataObjectModel<?> pDstModel) {
				makeDeletePG(pEvent, pDstModel);
			}
		});
		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_BLOCKLDEV, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent pEvent, SJctrDataObjectModel<?> pDstModel) {
				makeBlock(pEvent, pDstModel);
			}
		});
		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_RESTORELDEV, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent pEvent, SJctrDataObjectModel<?> pDstModel) {
				makeRestore(pEvent, pDstModel);
			}
		});
		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_VERIFYLDEV, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent pEvent, SJctrDataObjectModel<?> pDataModel) {
				makeVerifyLDEVs(pEvent, pDataModel);
			}
		});

		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_FORCERESTORELDEV, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent pEvent, SJctrDataObjectModel<?> pDstModel) {
				makeForceRestore(pEvent, pDstModel);
			}
		});
	}
	/**
	 * Opens the create-LDEV wizard with a display id whose type follows the folder: "INTERNAL"
	 * gives TYPE_BASIC, and any other value gives TYPE_EXTERNAL. The selected PG index copies go
	 * under KEY_SELECT_ARRAYGROUP_ID.
	 */
	private void makeCV(SJctrMessageEvent pEvent, SJctrDataObjectModel<?> pDstModel) {
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		ArrayList dispList = new ArrayList();

		SJctrDispID disp = new SJctrDispID(DISP_ID);
		if(selFolder.equals("INTERNAL")) {
			disp.setIType(SJctrDispID.TYPE_BASIC);
		}else {
			disp.setIType(SJctrDispID.TYPE_EXTERNAL);
		}
		dispList.add(disp);
		param.put("KEY_SELECT_DISPID", dispList);
		param.put("KEY_SELECT_ARRAYGROUP_ID", getTableSelData());

		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrCreateLDEVsSubWizard.class, param);
		// Handing the wizard's related-display object to addUpdateDisp is the final step every
		// handler takes.
		addUpdateDisp(wizardRelated);
	}

	/**
	 * Needs no selection: it passes only a display id for this screen and leaves its type unset.
	 */
	private void makeCreatePG(SJctrMessageEvent pEvent, SJctrDataObjectModel<?> pDstModel) {
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		ArrayList dispList = new ArrayList();
		dispList.add(new SJctrDispID(DISP_ID));
		param.put("KEY_SELECT_DISPID", dispList);
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrCreatePGsSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}
	/**
	 * The PG-level wizards (format PG, SJctrEditCBMSubWizard, edit encryption, delete PGs) receive
	 * the selection under KEY_SELECT_PG_INDEX as fresh SJmoPgIndex copies.
	 */
	private void makeFormatPg(SJctrMessageEvent pEvent, SJctrDataObjectModel<?> pDstModel) {
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		param.put("KEY_SELECT_PG_INDEX", getTableSelData());

		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrFormatPGSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}

	/**
	 * The LDEV-level wizards receive every volume LDEV found in the selected rows under
	 * KEY_SELECT_LDEV_INDEX, not LDEVs picked one by one.
	 */
	private void makeFormat(SJctrMessageEvent pEvent, SJctrDataObjectModel<?> pDstModel) {
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		param.put("KEY_SELECT_LDEV_INDEX", getTableselDataLDEV());
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrFormatLDEVSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}

	private void makeShred(SJctrMessageEvent pEvent, SJctrDataObjectModel<?> pDstModel) {
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		param.put("KEY_SELECT_LDEV_INDEX", getTableselDataLDEV());
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrShredLDEVSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}

	private void makeEditCBM(SJctrMessageEvent pEvent, SJctrDataObjectModel<?> pDstModel) {
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		param.put("KEY_SELECT_PG_INDEX", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrEditCBMSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}

	private void makeBlock(SJctrMessageEvent pEvent, SJctrDataObjectModel<?> pDstModel) {
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		param.put("KEY_SELECT_LDEV_INDEX", getTableselDataLDEV());
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrBlockeadSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}
	private void makeRestore(SJctrMessageEvent pEvent, SJctrDataObjectModel<?> pDstModel) {
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		param.put("KEY_SELECT_LDEV_INDEX", getTableselDataLDEV());
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrRestoreSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}

	private void makeEnc(SJctrMessageEvent pEvent, SJctrDataObjectModel<?> pDstModel) {
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		param.put("KEY_SELECT_PG_INDEX", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrEditEncryptionSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}

	private void makeDeletePG(SJctrMessageEvent pEvent, SJctrDataObjectModel<?> pDstModel) {
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		param.put("KEY_SELECT_PG_INDEX", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrDeletePGsSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}
	/**
	 * Verify passes both the PG list and the LDEV list, and names its wizard by the SJctrCVSMacro
	 * key instead of a class literal.
	 */
	private void makeVerifyLDEVs(SJctrMessageEvent pEvent, SJctrDataObjectModel<?> pDstModel) {
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		param.put("KEY_SELECT_PG_INDEX", getTableSelData());
		param.put("KEY_SELECT_LDEV_INDEX", getTableselDataLDEV());
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrCVSMacro.KEY_CLASS_VERIFY_LDEVS_SUBWIZARD, param);
		addUpdateDisp(wizardRelated);
	}
	private void makeForceRestore(SJctrMessageEvent pEvent, SJctrDataObjectModel<?> pDstModel) {
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		param.put("KEY_SELECT_LDEV_INDEX", getTableselDataLDEV());
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrForceRestoreSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}
	/**
	 * Builds new SJmoPgIndex objects that hold only the FB4 and PG of each selected row, so the
	 * wizard gets no table row objects. Each row must be a SJmoPgIndex, or the cast throws
	 * ClassCastException. An empty selection is only logged: the result is an empty list, and the
	 * handler still calls createWizard.
	 */
	private ArrayList getTableSelData(){
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(COM_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();

		if(selectedRowList.size() == 0) {
			getLogUty().putlog("getTableSelData", "not selected");
		}

		ArrayList selectData = new ArrayList();
		for(int i = 0; i < selectedRowList.size(); i++) {
			SJmoPgIndex pg = (SJmoPgIndex)selectedRowList.get(i);
			SJmoPgIndex wkPg = new SJmoPgIndex();
			wkPg.setFB4(pg.getFB4());
			wkPg.setPG(pg.getPG());
			selectData.add(wkPg);
		}
		return selectData;
	}

	/**
	 * Flattens the selection into LDEV indexes. Each selected row is cast to SJctrPGDetail, its
	 * getAllPhysicalLocation list is walked, and only entries whose isVolume is true are kept,
	 * each built from getSLdkc, getSCu and getSLdev. For example, two rows with three locations
	 * each, four of them volumes, give a list of four. An empty selection is logged and yields an
	 * empty list.
	 */
	private ArrayList getTableselDataLDEV(){
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(COM_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();

		if(selectedRowList.size() == 0) {
			getLogUty().putlog("getTableSelData", "not selected");
		}

		ArrayList selectData = new ArrayList();
		for(int i = 0; i < selectedRowList.size(); i++) {
			SJctrPGDetail pg = (SJctrPGDetail)selectedRowList.get(i);
			ArrayList ldevList = pg.getAllPhysicalLocation();
			for(int j = 0; j < ldevList.size(); j++) {
				SJctrPhysicalLdevDetail ldev = (SJctrPhysicalLdevDetail)ldevList.get(j);
				if(ldev.isVolume()) {
					SJmoLdevIndex wkLdev = new SJmoLdevIndex();
					wkLdev.setLdevIndex(ldev.getSLdkc(),ldev.getSCu(),ldev.getSLdev());
					selectData.add(wkLdev);
				}
			}
		}

		return selectData;
	}
	@Override
	public void setParameter(Object...args) {
		if(args.length >= 1) {
			if(args[0] instanceof String) {
				selFolder = (String)args[0];
			}
		}
		addDataObjectModel(COM_ACTION_MENU, new SJctrPgInfoActionMenuModel(selFolder.equals("INTERNAL")));
	}
	/**
	 * SJctrPgInfoSummaryModel calls this to keep a PG only when the folder name that
	 * createFolderName builds from its FB4 equals selFolder exactly, using case-sensitive
	 * String.equals.
	 */
	public boolean isDisplay(int iFB4) {
		boolean rtn = false;
		String wkFolder = SJctrArrayGroupUtility.createFolderName(iFB4);

		if(selFolder.equals(wkFolder)) {
			rtn = true;
		}
		return rtn;
	}

}
