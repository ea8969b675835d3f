/*
 * Builds the LDEV ID step of the create-LDEV wizard: a CU combo box, an LDEV combo box and an
 * interval combo box, each registered under a COM_* key. makeModelDirect requests LDEV details,
 * and makeDataObject turns the result into one bit set of used LDEVs per CU. It then lists only
 * CUs with a free LDEV, and only the free LDEVs of the chosen CU. Setting a CU object fires
 * SELECT_CU; a listener on this model then rebuilds the LDEV list for that CU. On ADD, the CU and
 * LDEV listeners copy their hex selections into the shared SJctrCreateLdevData as integers.
 */
package lanvivan.sn2.controller.wizard.cvs.createldev;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.data.SJctrNestedListDataObject;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrLdevIdModel extends SJctrSimpleDataModel {
	
	public static final String	COM_NODE		= "COM_NODE";
	public static final String	COM_CU			= "COM_CU";
	public static final String	COM_LDEV		= "COM_LDEV";

	public static final String	COM_INT			= "COM_INT";
	
	private static final int	DEFAULT_NODE	= 0;
	/**
	 * CUs run from 0 to CU_MAX - 1 (0 to 254) and each CU holds LDEV_MAX LDEVs (0 to 255), so one
	 * bit set per CU covers it.
	 */
	private static final int	CU_MAX = 255;
	private static final int	LDEV_MAX = 256;
	
	/**
	 * The interval list reuses LDEV_MAX, so it offers 256 entries, for the values 0 to 255.
	 */
	private static final int MAX_INTERVAL	= LDEV_MAX;
	
	
	private int	nodeNum = DEFAULT_NODE;

	private SJctrComboBoxDataModel	cuCombo;
	private SJctrComboBoxDataModel	ldevCombo;
	
	private SJctrComboBoxDataModel	intervalCombo;
	
	/**
	 * Indexed by CU; bit n set means LDEV n of that CU is already in use. Stays null until
	 * makeUnusedSet runs, so makeLdevComboBox depends on makeDataObject having run first.
	 */
	private ArrayList<BitSet>	useLdevList;
	
	
	public SJctrLdevIdModel()
	{
		setNode(SJctrComUtility.toHexString(nodeNum, 2, true));
		// The combo models must exist before initMediatorListener, whose listener reads cuCombo.
		initCuComboBox();
		initLdevComboBox();

		initIntervalComboBox();

		initMediatorListener();
	}

	private void initCuComboBox() {
		cuCombo	= new SJctrComboBoxDataModel(CU_MAX);
		
		addDataModel(COM_CU, cuCombo);
		
		// SELECT_CU is fired only when the object set is an SJctrNestedListDataObject; other set
		// objects are ignored.
		cuCombo.addObjectSetListener(new SJctrObjectSetListener() {
			@Override
			public void doAction(Object setObject) {
				if (setObject instanceof SJctrNestedListDataObject) {
					fireMessageEvent(SJctrCreateLdevDC.NOTIFY_CREATE_LDEV.SELECT_CU);
				}
			}
		});

		cuCombo.addMessageEventListener(SJctrCreateLdevDC.NOTIFY_CREATE_LDEV.ADD, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// The selection is hex text, so "1A" parses to CU 26; a null or non-hex selection
				// makes parseInt throw NumberFormatException.
				String	selected = cuCombo.getSelection();				
				logUty.putlog("doMessageAction", "CU: " + selected);
				
				SJctrCreateLdevData	data = (SJctrCreateLdevData)event.getNofifyObject();
				data.setCu(Integer.parseInt(selected, 16));
				data.setNode(nodeNum);
				data.setFb4(1);
				data.setPg(1);
			}
		});
	}
	
	
	private void initLdevComboBox() {
		ldevCombo	= new SJctrComboBoxDataModel(LDEV_MAX);
		
		addDataModel(COM_LDEV, ldevCombo);

		
		// A CU change invalidates the LDEV list, so this model flags itself through setDirty.
		ldevCombo.addMessageEventListener(SJctrCreateLdevDC.NOTIFY_CREATE_LDEV.SELECT_CU, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				dstModel.setDirty();
			}
		});

		ldevCombo.addMessageEventListener(SJctrCreateLdevDC.NOTIFY_CREATE_LDEV.ADD, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				String	selected = ldevCombo.getSelection();				
				logUty.putlog("doMessageAction", "LDEV: " + selected);
				
				SJctrCreateLdevData	data = (SJctrCreateLdevData)event.getNofifyObject();
				// Parsed as base 16, matching the hex text built in makeLdevComboBox, so "0F"
				// becomes LDEV 15.
				data.setLdev(Integer.parseInt(selected, 16));
			}
		});
	}
	
	
	private void initIntervalComboBox() {
		
		intervalCombo	= new SJctrComboBoxDataModel(MAX_INTERVAL);
		
		// Fills entries 0 to 255 as hex text and selects the first, so a fresh model starts at
		// interval 0.
		for (int i = 0; i < MAX_INTERVAL; i++) {
			String	intervalText = SJctrComUtility.toHexString(i, 2, true);
			intervalCombo.addItem(intervalText);
		}
		
		intervalCombo.setSelectedIndex(0);
		
		addDataModel(COM_INT, intervalCombo);

		intervalCombo.addMessageEventListener(SJctrCreateLdevDC.NOTIFY_CREATE_LDEV.ADD, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				String	selected = intervalCombo.getSelection();				
				logUty.putlog("doMessageAction", "Interval: " + selected);
				
				SJctrCreateLdevData	data = (SJctrCreateLdevData)event.getNofifyObject();
			}
		});
	}

	private void initMediatorListener() {
		// Registered on this parent model rather than on a combo box, so it can read the CU
		// selection and rebuild the LDEV combo for the current node.
		addMessageEventListener(SJctrCreateLdevDC.NOTIFY_CREATE_LDEV.SELECT_CU, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				String	selectName = cuCombo.getSelection();
				
				int		cu = Integer.parseInt(selectName, 16);
				
				makeLdevComboBox(nodeNum, cu);
			}
		});
	}
	
	public void setNode(String node)
	{
		
	}
	
	
	@Override
	protected void makeModelDirect() {
		
		// Asks for every LDEV detail: the range is null and the filter list is empty.
		SJmoGetKind_IF kind = new SJmoGetLdevDetail();
		
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		
		directList.add(new SJctrGetDirectWrapper(direct));

	}
	

	@Override
	protected void makeDataObject() {
		// Reads the LDEV details fetched for the SJmoGetLdevDetail kind that makeModelDirect
		// requests.
		List<?> ldevIndexList = getBasicDataList(SJmoGetLdevDetail.class);
		
		makeUnusedSet(ldevIndexList);
		
		int	makeCu = -1;
		// A CU is listed only when fewer than LDEV_MAX of its bits are set, so a full CU never
		// appears.
		for (int cu = 0; cu < useLdevList.size(); cu++) {
			BitSet	set = useLdevList.get(cu);
			
			if (set.cardinality() != LDEV_MAX) {
				if (makeCu < 0) {
					// makeCu keeps the first CU with a free LDEV, which is also the first item
					// added. That matches the index 0 selected below.
					makeCu	= cu;
				}				
				String	cuText = SJctrComUtility.toHexString(cu, 2, true);
				cuCombo.addItem(cuText);
			}
		}
		cuCombo.setSelectedIndex(0);
		
		// When no CU has a free LDEV, makeCu stays -1 and the LDEV list is not built.
		if (makeCu >= 0) {
			makeLdevComboBox(nodeNum, makeCu);
		}
	}
	
	
	private void makeLdevComboBox(int node, int cu) {
		assert node >= 0;
		assert cu >= 0;
	
		// Old items are cleared first so that only the chosen CU's free LDEVs remain.
		ldevCombo.removeAllItems();
		
		BitSet	bs = useLdevList.get(cu);
		
		// nextClearBit walks only the free LDEVs. With bits 0, 1 and 3 set, the list gets 2, 4, 5
		// and so on up to 255. Bits past 255 are always clear, so the bound stops the loop.
		for (int ldev = bs.nextClearBit(0); ldev < LDEV_MAX; ldev = bs.nextClearBit(ldev + 1)) {
			String	ldevText = SJctrComUtility.toHexString(ldev, 2, true);
			ldevCombo.addItem(ldevText);
		}	
		ldevCombo.setSelectedIndex(0);
	}
	
	
	private void initUseLdevSet() {
		// Creates one empty set for each CU 0 to 254, so get(cu) is in range for any cu below
		// CU_MAX.
		useLdevList = new ArrayList<BitSet>(CU_MAX);
		for (int cu = 0; cu < CU_MAX; cu++) {
			useLdevList.add(new BitSet());
		}
	}
	
	
	/**
	 * Marks each reported LDEV as used under its CU. The set is looked up again only when the CU
	 * changes, so sorting by CU saves lookups but is not required for correctness. An LDEV under a
	 * CU at or above CU_MAX is skipped, as that CU is not offered.
	 */
	private void makeUnusedSet(List<?> ldevIndexList) {
		// The sets are rebuilt from scratch, so each reload starts with every LDEV marked free.
		initUseLdevSet();
		
		BitSet	ldevSet = null;
		int		nowCu	= -1;
		int		length	= ldevIndexList.size();
		for (int i = 0; i < length; i++) {
			SJmoLdevDetail	ldevDetail = (SJmoLdevDetail)ldevIndexList.get(i);
			
			int		cu = ldevDetail.getSCu();
			// Without this check, get(cu) would be out of range for CU 255 and above.
			if (cu >= CU_MAX) {
				continue;
			}
			// With input sorted by CU, e.g. CU 0, 0, 0 then 1, the set is fetched only twice.
			if (cu != nowCu) {
				nowCu		= cu;
				ldevSet		= useLdevList.get(cu);
			}
			ldevSet.set(ldevDetail.getSLdev());
		}
	}
}
