/*
 * Collects the pair settings for a local replication "create pairs" wizard and works out which
 * primary volumes can take the requested number of new pairs. checkConstructData fills the copy
 * type and emulation type models from the licences, the volume details and any volume chosen on
 * the parent screen. It then cascades into the S-VOL number, start MU, split type, copy pace and
 * topology models. Message listeners rerun the part of that cascade below the model that changed.
 * checkEndData checks the choices, stores them as one config record and filters the cached
 * per-copy-type P-VOL candidates down to the usable ones.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairPVOLInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairsBaseDC;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairsSubWizard;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairConfigInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * First page of the local replication "Create Pairs" wizard: the pair configuration.
 * <p>
 * The user chooses the copy type (ShadowImage, ShadowImage MF, Snapshot, Thin Image; only the
 * licensed ones are offered), the emulation type, the number of S-VOLs per P-VOL (or, for
 * ShadowImage, the pair topology), the first mirror unit, the split type and the copy pace. On
 * Next the choices are stored as {@link SJctrPairConfigInfo} under
 * {@link SJctrCreatePairsSubWizard#KEY_CREATEPAIR_CONFINFO}, and the P-VOLs that can take the
 * chosen number of new pairs under {@link SJctrCreatePairsSubWizard#KEY_PVOL_CZNDIDATE}.
 */
public class SJctrSelectPairConfigDC extends SJctrCreatePairsBaseDC {

	/** Messages sent by the page's models. */
	public enum CREATEPAIR_MSG implements SJctrNotifyState {
		/**
		 * Each constant is handled by a listener from initListener: the copy type, emulation type,
		 * S-VOL number and topology messages rebuild the models below them, while the start MU,
		 * split type and copy pace messages only mark the page as changed.
		 */
		CHG_EMUTYPE,
		CHG_SVOLNUM,
		CHG_STARTMU,
		CHG_SPLITTYPE,
		CHG_COPYPACE,
		CHG_CPTYPE,
		CHG_SITOPOLOGY,
	}

	private static final int DISP_ID = 17830660;

	/**
	 * Keys under which initDataModel registers each model; the private getters and the refresh
	 * methods look the models up again by these keys.
	 */
	public static final String KEY_COPYTYPE = "COM_COPYTYPE";
	public static final String KEY_EMUTYPE = "COM_EMUTYPE";
	public static final String KEY_SVOLNUM = "COM_NUMOFSECVOL";
	public static final String KEY_STARTMU = "COM_STARTMU";
	public static final String KEY_SPLITTYPE = "COM_SPLITTYPE";
	public static final String KEY_COPYPACE = "COM_COPYPACE";
	public static final String KEY_SITOPOLOGY = "COM_SIPAIRTOPOLOGY";

	/** Split type codes sent to the device. */
	public static final short SPLIT_QUICK = 240;
	public static final short SPLIT_STEADY = 0;
	/**
	 * Returned by toSplitType for any key other than the quick and normal split keys, including
	 * null; checkEndData then records the pair as not split.
	 */
	public static final short SPLIT_NONE = -1;

	/** L1 and both L2 bits of one mirror unit group. */
	private static final byte ALL_MU_BITS = (byte) (0x80 | 2 | 4);

	/** P-VOL candidates per copy type, built on first use. */
	private final Map<Integer, List<SJctrCreatePairPVOLInfo>> candidates = new HashMap<Integer, List<SJctrCreatePairPVOLInfo>>();

	/**
	 * Every model must be registered before the message listeners can reach it through
	 * getDataObjectModel.
	 */
	public SJctrSelectPairConfigDC() {
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	/**
	 * Each model gets its own listener set up before it is registered, so it can send the
	 * CREATEPAIR_MSG messages handled in initListener.
	 */
	private void initDataModel() {
		SJctrCopyTypeDataModel copyType = new SJctrCopyTypeDataModel();
		copyType.initListener();
		addDataObjectModel(KEY_COPYTYPE, copyType);
		SJctrEmulationTypeDataModel emuType = new SJctrEmulationTypeDataModel();
		emuType.initListener();
		addDataObjectModel(KEY_EMUTYPE, emuType);
		SJctrSVOLNumDataModel svolNum = new SJctrSVOLNumDataModel();
		svolNum.initListener();
		addDataObjectModel(KEY_SVOLNUM, svolNum);
		SJctrStartMuNumDataModel startMu = new SJctrStartMuNumDataModel();
		startMu.initListener();
		addDataObjectModel(KEY_STARTMU, startMu);
		SJctrSplitTypeDataModel splitType = new SJctrSplitTypeDataModel();
		splitType.initListener();
		addDataObjectModel(KEY_SPLITTYPE, splitType);
		SJctrCopyPaceDataModel copyPace = new SJctrCopyPaceDataModel();
		copyPace.initListener();
		addDataObjectModel(KEY_COPYPACE, copyPace);
		SJctrSIPairTopologyDataModel topology = new SJctrSIPairTopologyDataModel();
		topology.initListener();
		addDataObjectModel(KEY_SITOPOLOGY, topology);
	}

	private void initListener() {
		addMessageEventListener(CREATEPAIR_MSG.CHG_CPTYPE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// The emulation type list is rebuilt first because refreshBySVolNumSource reads
				// the selected emulation type when it refreshes the S-VOL number list.
				getEmuTypeModel().refEmulationType(getSelectedCopyType());
				refreshBySVolNumSource();
				setDirtyAll();
			}
		});
		addMessageEventListener(CREATEPAIR_MSG.CHG_EMUTYPE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// A new emulation type keeps the copy type, so only the S-VOL number list and its
				// dependents are rebuilt.
				refreshBySVolNumSource();
				setDirtyAll();
			}
		});
		// Shared by the S-VOL number and topology messages because both change the result of
		// getSVolNum, which the start MU model is given.
		SJctrMessageEventListener svolChanged = new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				refreshByStartMu();
				setDirtyAll();
			}
		};
		addMessageEventListener(CREATEPAIR_MSG.CHG_SVOLNUM, svolChanged);
		addMessageEventListener(CREATEPAIR_MSG.CHG_SITOPOLOGY, svolChanged);
		// These settings feed no other model, so the listener only flags the page as changed.
		SJctrMessageEventListener plain = new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				setFinishChangeCheck(true);
			}
		};
		addMessageEventListener(CREATEPAIR_MSG.CHG_STARTMU, plain);
		addMessageEventListener(CREATEPAIR_MSG.CHG_SPLITTYPE, plain);
		addMessageEventListener(CREATEPAIR_MSG.CHG_COPYPACE, plain);
	}

	private SJctrCopyTypeDataModel getCopyTypeModel() {
		return (SJctrCopyTypeDataModel) getDataObjectModel(KEY_COPYTYPE);
	}

	private SJctrEmulationTypeDataModel getEmuTypeModel() {
		return (SJctrEmulationTypeDataModel) getDataObjectModel(KEY_EMUTYPE);
	}

	private SJctrSVOLNumDataModel getSVolNumModel() {
		return (SJctrSVOLNumDataModel) getDataObjectModel(KEY_SVOLNUM);
	}

	private SJctrSIPairTopologyDataModel getTopologyModel() {
		return (SJctrSIPairTopologyDataModel) getDataObjectModel(KEY_SITOPOLOGY);
	}

	private short getSelectedCopyType() {
		return getCopyTypeModel().getSelectCopyType();
	}

	/**
	 * Lazy per-copy-type cache. findPVolCandidates runs once for each copy type, and later calls
	 * return the stored list, because nothing in this class removes entries from the map.
	 */
	private List<SJctrCreatePairPVOLInfo> getCandidates(int cpType) {
		List<SJctrCreatePairPVOLInfo> list = candidates.get(cpType);
		if (list == null) {
			list = findPVolCandidates(cpType);
			candidates.put(cpType, list);
		}
		return list;
	}

	@Override
	public boolean checkConstructData() {
		// Four licence flags, one per copy type; the page cannot be built when none of them is
		// set.
		boolean[] lic = getLicensedCopyTypes();
		if (!lic[0] && !lic[1] && !lic[2] && !lic[3]) {
			throw new SJctrError(209, 22, SJctrCreatePairsSubWizard.EC_PPNOTINST_SI).createException();
		}

		// A selection made on the parent screen decides the first copy type shown.
		int selectType = -1;
		// Volumes chosen on the parent screen. When the list is empty, selectType stays -1 and the
		// copy type model is given no preferred type.
		List<SJmoLocalReplicationPairVolInfo> selected = cacheList("KEY_SELECTED_SVOL", SJmoLocalReplicationPairVolInfo.class);
		if (!selected.isEmpty()) {
			selectType = SJctrReplicationUtility.checkCopyTypeForLocalPairVolList(selected);
		}
		// Emulation types usable by each copy type.
		List<SJmoLdevDetail> ldevs = getLdevDetails();
		SJctrResourceGroupUtility rsgUtil = getRsgUtil();
		List<List<Integer>> emu = new ArrayList<List<Integer>>(4);
		// For each of the four copy types, the distinct emulation types of the volumes usable by
		// that type, ascending because of the TreeSet: usable volumes of types 5, 3 and 5 give [3,
		// 5].
		for (int cp = 0; cp < 4; cp++) {
			TreeSet<Integer> ids = new TreeSet<Integer>();
			for (SJmoLdevDetail ldev : ldevs) {
				if (isUsableVolume(cp, ldev, rsgUtil)) {
					ids.add(ldev.getIEmulationType());
				}
			}
			emu.add(new ArrayList<Integer>(ids));
		}
		int selectEmu = -1;
		if (!selected.isEmpty()) {
			// The first chosen volume's emulation type becomes the preselected one; it stays -1
			// when no LDEV detail has that index.
			for (SJmoLdevDetail ldev : ldevs) {
				if (ldev.getIndex() == selected.get(0).getIndex()) {
					selectEmu = ldev.getIEmulationType();
					break;
				}
			}
		}
		// the emulation types are known before a copy type is chosen (choosing one shows its emulation types)
		getEmuTypeModel().initEmulationType(emu.get(1), emu.get(0), new ArrayList<Integer>(), emu.get(2), emu.get(3), -1, -1);
		SJctrCopyTypeDataModel copyType = getCopyTypeModel();
		copyType.removeAllItems();
		copyType.initCopyType(lic[1], lic[0], lic[2], lic[3], selectType);
		int cpType = copyType.getSelectCopyType();
		// Second pass, now with the copy type that initCopyType selected and the emulation type
		// found above.
		getEmuTypeModel().initEmulationType(emu.get(1), emu.get(0), new ArrayList<Integer>(), emu.get(2), emu.get(3),
				cpType, selectEmu);
		// The topology starts with nothing checked, so getSVolNum falls back to the S-VOL number
		// combo box until mirror units are checked.
		getTopologyModel().initTopology(null, null, new HashSet<Short>());
		refreshBySVolNumSource();
		return true;
	}

	/** Refreshes the S-VOL number list and everything that depends on it. */
	private void refreshBySVolNumSource() {
		int cpType = getSelectedCopyType();
		int emuType = getEmuTypeModel().getSelectEmulationType();
		// The S-VOL number list is derived from the lazily cached candidates of the selected copy
		// type, together with an empty list.
		getSVolNumModel().refSVOLNum(getCandidates(cpType), new ArrayList<SJctrCreatePairPVOLInfo>(), cpType, emuType);
		refreshByStartMu();
	}

	private void refreshByStartMu() {
		// A negative S-VOL count is passed to the start MU model as 0. The split type model gets
		// the normal-volume flag when either model sets it, and the other flag only when both
		// models set it.
		int cpType = getSelectedCopyType();
		((SJctrStartMuNumDataModel) getDataObjectModel(KEY_STARTMU)).refStartMU(cpType, Math.max(0, getSVolNum()));
		((SJctrSplitTypeDataModel) getDataObjectModel(KEY_SPLITTYPE)).refSpritType(cpType,
				getEmuTypeModel().isUseNormalVol() || getSVolNumModel().isUseNormalVol(),
				getEmuTypeModel().isUseFiconUVMVol() && getSVolNumModel().isUseFiconUVMVol());
		((SJctrCopyPaceDataModel) getDataObjectModel(KEY_COPYPACE)).refCopyPace(cpType);
		// ALL_MU_BITS is 0x80 | 0x02 | 0x04 = 0x86, which needs the byte cast because it is above
		// 127. All three groups get every bit, and the topology is enabled only for copy type 1.
		getTopologyModel().setEnable(new byte[] { ALL_MU_BITS, ALL_MU_BITS, ALL_MU_BITS }, cpType == 1);
		setFinishChangeCheck(true);
	}

	/**
	 * Number of S-VOLs per P-VOL: for ShadowImage with a topology chosen, the number of checked
	 * mirror units; otherwise the S-VOL number combo box.
	 */
	private int getSVolNum() {
		// A checked topology overrides the combo box only for copy type 1 and only when at least
		// one mirror unit is checked; otherwise the combo value is used, even when it is zero or
		// negative.
		if (getSelectedCopyType() == 1 && getTopologyModel().getSelectChkNum() > 0) {
			return getTopologyModel().getSelectChkNum();
		}
		return getSVolNumModel().getSelectSVOLNum();
	}

	/** Maps a split type key to the device code. */
	public static short toSplitType(String key) {
		// A null key matches neither constant, because equals is called on the constant, so it
		// maps to SPLIT_NONE.
		if (SJctrCreatePairUtility.QUICK_SPLIT.equals(key)) {
			return SPLIT_QUICK;
		} else if (SJctrCreatePairUtility.NORMAL_SPLIT.equals(key)) {
			return SPLIT_STEADY;
		}
		return SPLIT_NONE;
	}

	@Override
	public boolean checkEndData() {
		short cpType = getSelectedCopyType();
		// A negative copy type means that no copy type is selected.
		if (cpType < 0) {
			throw new SJctrError(209, 22, SJctrCreatePairsSubWizard.EC_CREATE_NO_PAIR).createException();
		}
		int svolNum = getSVolNum();
		// Also catches the case where neither the combo box nor the topology gives a positive
		// count.
		if (svolNum <= 0) {
			throw new SJctrError(209, 22, SJctrCreatePairsSubWizard.EC_NOTENOUGH_SVOLNUM).createException();
		}
		int emuType = getEmuTypeModel().getSelectEmulationType();

		SJctrPairConfigInfo conf = new SJctrPairConfigInfo();
		conf.setCopyType(cpType);
		conf.setEmulationType(emuType);
		conf.setSVOLNum(svolNum);
		String split = ((SJctrSplitTypeDataModel) getDataObjectModel(KEY_SPLITTYPE)).getSelection();
		// With no split selection, the string form is set to NON_SPLIT while toSplitType(null)
		// gives SPLIT_NONE, so both forms agree.
		conf.setStrSplitType(split == null ? SJctrCreatePairUtility.NON_SPLIT : split);
		short splitType = toSplitType(split);
		conf.setSplit(splitType != SPLIT_NONE);
		conf.setSplitType(splitType);
		conf.setCopyPace(((SJctrCopyPaceDataModel) getDataObjectModel(KEY_COPYPACE)).getCopyPace());
		conf.setStartMU_L1(((SJctrStartMuNumDataModel) getDataObjectModel(KEY_STARTMU)).getStartMU_L1());
		if (cpType == 1) {
			SJctrSIPairTopologyDataModel topology = getTopologyModel();
			short l1 = topology.getSelectL1ChkNum();
			conf.setSIPairTopology(topology.getTopology());
			conf.setTopologyType_L1(l1);
			// L2 count is the total checked minus the L1 count: 3 checked mirror units with 1 in
			// L1 give an L2 count of 2.
			conf.setTopologyType_L2((short) (topology.getSelectChkNum() - l1));
		}
		// The config travels as a one-element list, which is what the next page reads through
		// cacheFirst.
		List<SJctrPairConfigInfo> confList = new ArrayList<SJctrPairConfigInfo>(1);
		confList.add(conf);
		putCache(SJctrCreatePairsSubWizard.KEY_CREATEPAIR_CONFINFO, confList);

		// P-VOLs of the chosen emulation type that can take svolNum more pairs.
		List<SJctrCreatePairPVOLInfo> usable = new ArrayList<SJctrCreatePairPVOLInfo>();
		int max = SJctrCreatePairUtility.getMaxPairNum(cpType, false);
		for (SJctrCreatePairPVOLInfo info : getCandidates(cpType)) {
			// A P-VOL qualifies only with the chosen emulation type, room for svolNum more pairs
			// under the maximum and at least svolNum S-VOL candidates. With a maximum of 3, a
			// P-VOL holding 1 pair passes for svolNum 2 (1 + 2 = 3) but not for svolNum 3.
			if (info.getPVol().getIEmulationType() == emuType && info.getPairNum() + svolNum <= max
					&& info.getSVOLNum() >= svolNum) {
				usable.add(info);
			}
		}
		if (usable.isEmpty()) {
			throw new SJctrError(209, 22, SJctrCreatePairsSubWizard.EC_NOT_FIND_PVOL).createException();
		}
		putCache(SJctrCreatePairsSubWizard.KEY_PVOL_CZNDIDATE, usable);
		// The choices are stored, so the page no longer counts as changed.
		setFinishChangeCheck(false);
		return true;
	}
}
