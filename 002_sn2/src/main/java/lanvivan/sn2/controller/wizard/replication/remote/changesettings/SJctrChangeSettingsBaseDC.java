package lanvivan.sn2.controller.wizard.replication.remote.changesettings;

import java.util.BitSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateRemotePairUtility;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrBaseSecondaryVolumeDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTrueCopyPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;

/**
 * The base class of the Change Settings dialog data controllers.
 *
 */
public abstract class SJctrChangeSettingsBaseDC extends SJctrDialogDataController {

	/**
	 * Dispatcher ID of Change Settings Dialog.
	 */
	protected static final int DISP_ID =  33595490;

	/**
	 * Dispatcher Title of Change Settings Dialog.
	 */
	protected static final String DISP_TITLE = "CHANGE_SETTING";


	protected boolean isLunDec = false;

	/** select top index number */
	protected static final int SELECT_TOP_INDEX = 0;

	protected static final short FENCE_LEVEL_BIT_SET_SIZE = 3;

	/** Index of Pair Info List. LDKC */
	protected static final int PAIR_INFO_INDEX_LDKC = 0;
	/** Index of Pair Info List. CU */
	protected static final int PAIR_INFO_INDEX_CU = 1;

	/** Index of Pair Info List. LDEV */
	protected static final int PAIR_INFO_INDEX_LDEV = 2;

	/** Index of Pair Info List. Port ID */
	protected static final int PAIR_INFO_INDEX_PORT_ID = 3;

	/** Index of Pair Info List. Host Group ID */
	protected static final int PAIR_INFO_INDEX_HG_ID = 4;

	/** Index of Pair Info List. LUN ID */
	protected static final int PAIR_INFO_INDEX_LUN_ID = 5;


	/** Index of Pair Info List. PVOL Fence Level */
	protected static final int PAIR_INFO_INDEX_PVOL_FENCE_LEVEL = 6;
	/** Index of Pair Info List. Initial Copy Type */
	protected static final int PAIR_INFO_INDEX_INIT_COPY_TYPE = 7;
	/** Index of Pair Info List. Copy Pace(Grouped copy pace) */
	protected static final int PAIR_INFO_INDEX_COPY_PACE    = 8;
	/** Index of Pair Info List. Initial Copy Priority (Pair)*/
	protected static final int PAIR_INFO_INDEX_INIT_COPY_PRIORITY    = 9;
	/** Index of Pair Info List. CFW Data. */
	protected static final int PAIR_INFO_INDEX_CFW_DATA     = 11;
	/** Index of Pair Info List. DFW to SVOL.*/
	protected static final int PAIR_INFO_INDEX_DFW_TO_SVOL = 12;
	/** Index of Pair Info List. HIO Time Stamp Trans.*/
	protected static final int PAIR_INFO_INDEX_HIO_TIME_STAMP_TRANS = 13;
	/** Index of Pair Info List. Error Level.*/
	protected static final int PAIR_INFO_INDEX_ERROR_LEVEL = 14;
	/** Index of Pair Info List. CFW. */
	protected static final int PAIR_INFO_INDEX_CFW     = 15;
	/** Index of Pair Info List. P-VOL ALUA Mode. */
	protected static final int PAIR_INFO_INDEX_ALUA_MODE = 17;

	/** Max Set Number to Pair Info List */
	protected static final int PAIR_INFO_MAX_SET_NUM = 1;

	/**
	 * Constructor.
	 *
	 * @param copyType
	 *            Copy type of the selected pairs.
	 * @exception SJcException
	 *                Notify failure of creating instance.
	 */
	public SJctrChangeSettingsBaseDC(final int copyType) throws SJcException {
		super(DISP_ID);

		// Set copyType before initDataModel(), which writes it into COM_VIEW_INFO. The field
		// initializer to -1 has already run by this point, so this value is the one that stays.
		this.copyType = copyType;

		this.initDataModel();
	}

	private void initDataModel() {
		SJctrSimpleDataModel viewInfo = new SJctrSimpleDataModel();
		this.addDataObjectModel("COM_VIEW_INFO", viewInfo);
		viewInfo.getManageData().setData(
				"COM_COPY_TYPE", String.valueOf(this.copyType));

		// The subclass's setDataModel() runs after COM_VIEW_INFO exists and before the footer is
		// added.
		setDataModel();
		this.addDataObjectModel(
				"COM_FOOTER",
				new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}
	
	/**
	 * Runs only the parent's makeDataModel(), skipping the defaults this class loads from the pair
	 * info.
	 */
	public void makeDataModelSuperClass() {
		super.makeDataModel();
	}	

	@Override
	public void makeDataModel() {
		super.makeDataModel();

		try {
			SJbaseUserSessionInterface us = (SJbaseUserSessionInterface) this
					.getOwner().getUserSession();
			// The LUN ID display mode comes from the user session and is published to the view as
			// COM_LUN_ID_DEC.
			this.isLunDec = SJctrRemoteReplicationUtility.isLunDec(us);

			SJctrSimpleDataModel viewInfo = (SJctrSimpleDataModel) this
					.getDataObjectModel("COM_VIEW_INFO");
			viewInfo.getManageData().setData(
					"COM_LUN_ID_DEC",
					this.isLunDec);

			Map<Integer, Object> pairInfo = getDelegatePairInfo();

			int controllerId = -1;

			switch (this.copyType) {
			case 0:
			case 1: {
				List<SJctrCreateTrueCopyPairVolInfo> tcPairList = this
						.getTcPairInfo();
				// get(0) relies on checkStartData() having rejected a null or empty
				// KEY_SELECTED_PAIRS list. Copy types 0 and 1 read the cache as TrueCopy pair
				// entries, and the first pair supplies the controller ID.
				controllerId = tcPairList.get(0).getIPairControllerID();

				break;
			}
			case 2:
			case 3: {
				List<SJctrCreateUniversalReplicatorPairVolInfo> urPairList = this
						.getUrPairInfo();
				// Copy types 2 and 3 read the same cache key as Universal Replicator entries, and
				// the first pair's model ID is the controller ID. Any other copy type leaves
				// controllerId at -1.
				controllerId = urPairList.get(0).getModelId();

				break;
			}

			default: {

				break;
			}
			} // switch (this.copyType)

			/* S-VOL Section Info.*/

			// Initialize CU List Model/Text Box Model.
			SJctrBaseSecondaryVolumeDataModel baseSvolModel = (SJctrBaseSecondaryVolumeDataModel) this
					.getDataObjectModel("COM_SVOL_SELECTION");
			Short cuNum = (Short) pairInfo.get(PAIR_INFO_INDEX_CU);
			switch (this.copyType) {
			case 1: {
				SJctrTextBoxDataModel cuTextModel = baseSvolModel
						.getCuTextModel();
				if (null != cuNum) {
					// The CU number is shown as a two-digit hex string, for example 10 becomes
					// "0A" or "0a". For copy type 1 the box is then fixed, so the CU cannot be
					// edited even when no value is set.
					String cuStr = SJctrComUtility.toHexString(cuNum.shortValue(), 2, true);
					cuTextModel.setValue(cuStr);
				}
				cuTextModel.setFixed(true);

				break;
			}
			case 3: {
				SJctrComboBoxDataModel cuListModel = baseSvolModel
						.getCuListModel();
				// The remote CU pull-down must be filled for this controller before a selection is
				// made, or the selection has nothing to match.
				baseSvolModel.updateRemoteCuPulldownModel(controllerId);
				if (null != cuNum) {
					cuListModel.setSelection(String.valueOf(cuNum)); 
				} else {
					cuListModel.clearSelection();
				}
				break;
			}
			default: {

				break;
			}
			} // switch (this.copyType)

			SJctrComboBoxDataModel ldevListModel = baseSvolModel.getLdevModel();
			if (null != pairInfo.get(PAIR_INFO_INDEX_LDEV)) {
				ldevListModel.setSelection(String.valueOf(pairInfo
						.get(PAIR_INFO_INDEX_LDEV)));
			} else {
				ldevListModel.clearSelection();
			}

			// Initialize PortId List Model.
			baseSvolModel.makeRemotePortIdModel(controllerId);    
			SJctrComboBoxDataModel portIdModel = baseSvolModel.getPortIdModel();
			if (null == pairInfo.get(PAIR_INFO_INDEX_PORT_ID)) {
				portIdModel.clearSelection();
			} else {
				portIdModel.setSelection(String.valueOf(pairInfo
						.get(PAIR_INFO_INDEX_PORT_ID)));
			}

			// Initialize HG ID List Model.
			SJctrComboBoxDataModel remoteHgIdModel = baseSvolModel
					.getHgIdModel();
			if (null == pairInfo.get(PAIR_INFO_INDEX_HG_ID)) {
				remoteHgIdModel.clearSelection();
			} else {
				remoteHgIdModel.setSelection(String.valueOf(pairInfo
						.get(PAIR_INFO_INDEX_HG_ID)));
			}

			// Initialize LUN ID List Model.
			SJctrComboBoxDataModel remoteLunIdModel = baseSvolModel
					.getLunIdModel();
			if (null == pairInfo.get(PAIR_INFO_INDEX_LUN_ID)) {
				remoteLunIdModel.clearSelection();
			} else {
				remoteLunIdModel.setSelection(String.valueOf(pairInfo
						.get(PAIR_INFO_INDEX_LUN_ID)));
			}

			/* Initial Copy setting */
			// Initialize Interval Value List Model.
			SJctrComboBoxDataModel intervalModel = (SJctrComboBoxDataModel) this
					.getDataObjectModel("COM_INTERVAL_VALUE");
			SJctrCreateRemotePairUtility.initIntervalValueModel(intervalModel, this.copyType);

			// Initialize Pvol Fence Level Model.
			SJctrCreateRemotePairUtility.initPvolFenceLevelModel(this, this.copyType);    
			SJctrComboBoxDataModel pvolFenceLevelModel = (SJctrComboBoxDataModel) this
					.getDataObjectModel("COM_PVOL_FENCE_LEVEL");
			// This model may be absent for some copy types, so a missing model skips fence level
			// handling.
			if (null != pvolFenceLevelModel) {
				BitSet fence = (BitSet) pairInfo
						.get(PAIR_INFO_INDEX_PVOL_FENCE_LEVEL);
				// BitSet.equals compares only the set bits, so the size hint does not matter. No
				// bits set selects key 0, bit 0 alone selects 1, and bit 1 alone selects 2. Any
				// other combination, such as bits 0 and 1 together, clears the selection.
				BitSet levelNever = new BitSet(FENCE_LEVEL_BIT_SET_SIZE);
				BitSet levelData = new BitSet(FENCE_LEVEL_BIT_SET_SIZE);
				levelData.set(0);
				BitSet levelStatus = new BitSet(FENCE_LEVEL_BIT_SET_SIZE);
				levelStatus.set(1);

				if (null != fence) {
					if (fence.equals(levelNever)) {
						pvolFenceLevelModel.setSelection(String
								.valueOf(0));
					} else if (fence.equals(levelData)) {
						pvolFenceLevelModel.setSelection(String
								.valueOf(1));
					} else if (fence.equals(levelStatus)) {
						pvolFenceLevelModel.setSelection(String
								.valueOf(2));
					} else {
						pvolFenceLevelModel.clearSelection();
					}
				} else {
					pvolFenceLevelModel.clearSelection();
				}
			}//if (null != pvolFenceLevelModel)

			// Initialize Initial Copy Type List Model.
			SJctrCreateRemotePairUtility.initInitCopyTypeModel(this, this.copyType, controllerId);
			SJctrComboBoxDataModel initCopyTypeModel = (SJctrComboBoxDataModel) this
					.getDataObjectModel("COM_INITIAL_COPY_TYPE");
			// As with the fence level, the initial copy type model may not exist, so a null model
			// is skipped.
			if (null != initCopyTypeModel) {
				if (null != pairInfo.get(PAIR_INFO_INDEX_INIT_COPY_TYPE)) {
				initCopyTypeModel.setSelection(String.valueOf(pairInfo
						.get(PAIR_INFO_INDEX_INIT_COPY_TYPE)));
				} else {
					initCopyTypeModel.clearSelection();
				}
			}

			// Initialize Copy Pace Text Box Model.
			Integer copyPaceValue = 
					(Integer) pairInfo.get(PAIR_INFO_INDEX_COPY_PACE );
			SJctrCreateRemotePairUtility.initCopyPaceTextBoxDataModel(this);
			if (null != copyPaceValue) {
			    this.setTextBoxDefaultValue(
				    "COM_COPY_PACE_TXT",
				    (copyPaceValue.intValue() & ~0x80));
			} else {
				this.setTextBoxDefaultValue(
					    "COM_COPY_PACE_TXT",
					    "");
			}

			// Initialize Copy Pace List Model.
			SJctrCreateRemotePairUtility.initCopyPacePllDownListDataModel(this); 
			// A null pace clears the list selection. A non-null pace is matched as its decimal
			// string, including the 0x80 bit.
			this.setPullDownListDefaultSelection(
			        "COM_COPY_PACE_LIST",
			        copyPaceValue);

			// Initialize Initial Copy Priority Text Box Model.
			SJctrCreateRemotePairUtility.initInitCopyPriorityModel(this);
			// A null priority becomes an empty text box.
			this.setTextBoxDefaultValue(
			        "COM_INITIAL_COPY_PRIORITY",
			        pairInfo.get(PAIR_INFO_INDEX_INIT_COPY_PRIORITY));

	        /* Advanced setting */
	        // Initialize CFW Data List Model.
            SJctrCreateRemotePairUtility.initCfwDataModel(this);
            Boolean cfwDataSetting =
                    (Boolean) pairInfo.get(PAIR_INFO_INDEX_CFW_DATA);
            Integer cfwDataKeyValue = null;
            if (null != cfwDataSetting) {
                // The Boolean is unboxed only after the null check. true maps to key 1, false to
                // key 0, and null clears the selection.
                if (cfwDataSetting) {
                    cfwDataKeyValue = 
                            1;
                } else {
                    cfwDataKeyValue = 
                            0;
                }
            }
            this.setPullDownListDefaultSelection(
                    "COM_CFW_DATA",
                    cfwDataKeyValue);

            // Initialize DFW to SVOL List Model.
            SJctrCreateRemotePairUtility.initDfwToSvol(this);
            Boolean dfwToSvolSetting =
                    (Boolean) pairInfo.get(PAIR_INFO_INDEX_DFW_TO_SVOL);
            Integer dfwToSvolKeyValue = null;
            if (null != dfwToSvolSetting) {
                // This follows the same mapping as CFW Data: true maps to 1, false to 0, and null
                // clears the selection.
                if (dfwToSvolSetting) {
                    dfwToSvolKeyValue = 
                            1;
                } else {
                    dfwToSvolKeyValue = 
                            0;
                }
            }
            this.setPullDownListDefaultSelection(
                    "COM_DFW_TO_SVOL",
                    dfwToSvolKeyValue);

            // Initialize HIO Time Stamp Transfer Model.
            SJctrCreateRemotePairUtility.initHioTimeStampTransferModel(this);
            SJctrRadioButtonGroupDataModel hioTsModel = 
                    (SJctrRadioButtonGroupDataModel) this
                            .getDataObjectModel("COM_HIO_TIME_STAMP_TRANS");
            Boolean hioTsSetting = 
                    (Boolean) pairInfo.get(PAIR_INFO_INDEX_HIO_TIME_STAMP_TRANS);
            String hioTsKeyValue = null;
            if (null != hioTsSetting) {
                if (hioTsSetting) {
                    hioTsKeyValue =
                            "COM_ENABLE";
                } else {
                    hioTsKeyValue =
                            "COM_DISABLE";
                }
                // When the pair has no HIO time stamp setting, the radio group keeps whatever
                // selection its init call gave it.
                hioTsModel.setSelect(hioTsKeyValue);
            }

            // Initialize Error Level List Model.
            SJctrCreateRemotePairUtility.initErrorLevelModel(this, this.copyType);
            SJctrComboBoxDataModel errorLevelModel = 
                    (SJctrComboBoxDataModel) this
                            .getDataObjectModel("COM_ERROR_LEVEL");
            // A null error level model is skipped. A null stored value clears the selection.
            if (null != errorLevelModel) {
                if (null != pairInfo.get(PAIR_INFO_INDEX_ERROR_LEVEL)) {
                errorLevelModel.setSelection(String.valueOf(pairInfo
                        .get(PAIR_INFO_INDEX_ERROR_LEVEL)));
                } else {
                    errorLevelModel.clearSelection();
                }
            }

            // Initialize CFW List Model.
            SJctrCreateRemotePairUtility.initCfwModel(this);
            this.setPullDownListDefaultSelection(
                    "COM_CFW",
                    pairInfo.get(PAIR_INFO_INDEX_CFW));
		}
		catch (SJcException e) {
			// Any SJcException raised while building the defaults is replaced by a new exception
			// with message code 107002. The caught exception is not passed on.
			throw SJctrCreateRemotePairUtility
					.createRemoteReplicationException(
							107002);

		}
	}

	/**
	 * Check the selected value of the pull down list and set it as a default selection.
	 * @param  dataModelKey Key of Data Model.
	 * @param  defaultSettingKey Default selection key value.
	 */
    private void setPullDownListDefaultSelection(
            String dataModelKey, Object defaultSettingKey) {
        Object dataModel = this.getDataObjectModel(dataModelKey);
        // A key that is missing or is not a combo box is ignored without error.
        if (dataModel instanceof SJctrComboBoxDataModel) {
            SJctrComboBoxDataModel pullDown =
                    (SJctrComboBoxDataModel) dataModel;
            if (null == defaultSettingKey) {
                pullDown.clearSelection();
            } else {
                pullDown.setSelection(defaultSettingKey.toString());
            }
        }
    } //setPullDownListDefaultSelection

    /**
     * Set the default value of the text box.
     * @param  dataModelKey Key of Data Model.
     * @param  value Default value.
     */
    private void setTextBoxDefaultValue(
            String dataModelKey, Object value) {
        Object dataModel = this.getDataObjectModel(dataModelKey);
        // A key that is missing or is not a text box is ignored without error. A null value is
        // shown as an empty string.
        if (dataModel instanceof SJctrTextBoxDataModel) {
            SJctrTextBoxDataModel textBox =
                    (SJctrTextBoxDataModel) dataModel;
            if (null == value) {
                textBox.setValue("");
            } else {
                textBox.setValue(value.toString());
            }
        }
    } //setTextBoxDefaultValue

	/**
	 * Check the cached data needed to start the dialog.
	 *
	 * @return check result.<br>
	 * true: the cached data is available.<br>
	 * An exception is thrown when the data is missing.<br>
	 */
	@Override
	public boolean checkStartData() {
		// This never returns false. Each failed check throws an exception with error 210/22/107001
		// instead.
		boolean ret = true;

		// Check Selected Pairs List Data.
		List<Object> selectedPairsList = (List<Object>) this
				.getProxy().getCache(
						"KEY_SELECTED_PAIRS");
		if (null == selectedPairsList) {
			logUty.putlog("checkStartData", "Selected Pairs list data is null.");
			SJctrError err = new SJctrError(210,
					22,
					107001);
			SJcException exp = err.createException();

			throw exp;
		} else {
			// An empty selection list is rejected the same way as a null one, because
			// makeDataModel reads element 0.
			if (0 == selectedPairsList.size()) {
				logUty.putlog("checkStartData", "Size of Selected Pairs list data is zero.");
				SJctrError err = new SJctrError(210,
						22,
						107001);
				SJcException exp = err.createException();

				throw exp;
			}
		}

		// Check S-VOL Index List Data.
		List<Object> usedSvolIndexList = (List<Object>) this
				.getProxy().getCache(
						"KEY_USED_SVOL_INDEX_LIST");
		// Only a null list is rejected here. An empty S-VOL index list is accepted.
		if (null == usedSvolIndexList) {
			logUty.putlog("checkStartData", "Used S-VOL Index List list data is null.");
			SJctrError err = new SJctrError(210,
					22,
					107001);
			SJcException exp = err.createException();

			throw exp;
		}
		return ret;
	}// checkStartData

	/**
	 * Check the entered data and store the modified pairs in the cache.
	 *
	 * @return check result.<br>
	 * true: end checking data.<br>
	 */
	@Override
	public boolean checkEndData() {
		boolean ret = true;

		// The subclass builds the changed pair list before the journal check runs, so an exception
		// from either step leaves the cache untouched.
		List<? extends SJmoReplicationPairVolInfo> pairList =
		        getModifiedPairInfoList();

        switch (this.copyType) {
            case 2:
            case 3: {
                // The journal status check applies only to Universal Replicator copy types 2 and
                // 3.
                this.checkInitCopyType();
                break;
            }
            default: {
                break;
            }
        }

		// This replaces the selected pairs in the cache with the modified ones.
		this.putCache("KEY_SELECTED_PAIRS", pairList);

		return ret;
	}// checkEndData

	/**
	 * Check the journal status of each UR pair against the selected
	 * initial copy type.
	 */
	private void checkInitCopyType() {
        SJmoUniversalReplicatorJnlGrpMgr jnlMgr =
            SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(this);
        // The initial copy type used for the check is the number of the key currently selected in
        // the combo box.
        int initCopyType =
            SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(
              (SJctrComboBoxDataModel) this.getDataObjectModel(
                      "COM_INITIAL_COPY_TYPE"));
        List<SJctrCreateUniversalReplicatorPairVolInfo> urPairList =
                this.getUrPairInfo();
        Iterator<SJctrCreateUniversalReplicatorPairVolInfo> itr =
                urPairList.iterator();
        while (itr.hasNext()) {
            SJctrCreateUniversalReplicatorPairVolInfo urPair = itr.next();
            // Every UR pair is checked against its own master journal group and mirror ID, so a
            // failure stops at the first pair that does not pass.
            SJctrCreateRemotePairUtility.checkJnlStatus(
                    jnlMgr, initCopyType, urPair.getMJnlGrpId(),
                    urPair.getMirrorId());
        }
	}// checkInitCopyType

	/**
	 * Get TCPair List Data.
	 *
	 * @return tcPairList.Selected TCPair Data List.
	 */
	protected List<SJctrCreateTrueCopyPairVolInfo> getTcPairInfo() {

		// The cache entry is cast without checking. The caller's copy type must match the type of
		// the entries that were stored.
		List<SJctrCreateTrueCopyPairVolInfo> inheritedList = (List<SJctrCreateTrueCopyPairVolInfo>) this
				.getProxy().getCache(
						"KEY_SELECTED_PAIRS");
		return inheritedList;
	}// getTcPairInfo

	/**
	 * Get URPair List Data.
	 *
	 * @return URPairList.selected URPair Data List.
	 */
	protected List<SJctrCreateUniversalReplicatorPairVolInfo> getUrPairInfo() {
		List<SJctrCreateUniversalReplicatorPairVolInfo> inheritedList = (List<SJctrCreateUniversalReplicatorPairVolInfo>) this
				.getProxy().getCache(
						"KEY_SELECTED_PAIRS");
		return inheritedList;
	}// getUrPairInfo

	/**
	 * Initializes a data model.
	 */
	protected abstract void setDataModel();
	
	/**
	 * Gets the pair info used as the default settings.
	 * @return Map <Integer, Object> Pair info (key: pair info index, value: pair info object).
	 */
	protected abstract Map<Integer, Object> getDelegatePairInfo();

    /**
     * Changes and validates the information on pairs, and
     * returns the list of Replication Pair Vol Info objects.
     * @return List<SJmoReplicationPairVolInfo> List of changed pairs.
     */
    protected abstract List<? extends SJmoReplicationPairVolInfo> getModifiedPairInfoList();

    /**
     * The copy type of the selected pairs.
     */
	protected int copyType = -1;

} // SJctrChangeSettingsBaseDC
