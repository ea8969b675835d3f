/*
 * Fills the data models that a SJctrDataController holds under fixed keys (text boxes, combo
 * boxes, radio groups) with default items, ranges and selections. It also computes where a batch
 * of secondary volumes should be placed, checks journal mirror state and collects Universal
 * Replicator pair records. Placement works on single integers: getPtHgLun packs port index, host
 * group and LUN, and getCuLdev packs CU and LDEV. This lets getNextInterval and getNextIndex step
 * around a ring of positions that wraps at a maximum and skips taken values, after which each
 * result is split back into its parts. A null controller and invalid arguments raise the exception
 * built by createRemoteReplicationException, and the only shared state is the constant
 * PT_SFT_CONST.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrBaseSecondaryVolumeDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrGetUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import lanvivan.sn2.model.data.replication.SJmoMirrorIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

public class SJctrCreateRemotePairUtility {
    //Port & HGroup & LUN
    private static final int PT_SFT_CONST =
        (SJmoDataMacro_IF.NUM_MAX_HTG + 1) * (SJmoDataMacro_IF.NUM_MAX_LUN + 1);

    /**
     * Wraps the given code in a SJctrError with fixed first two arguments and returns the
     * resulting exception; callers throw it themselves.
     */
    public static SJcException createRemoteReplicationException(int errorCode){
        return new SJctrError(210, 22, errorCode).createException();
    }
    
    /**
     * Guard at the top of each init method that takes a controller: a null controller is logged
     * under the caller's method name and turned into error 107004, so the later getDataObjectModel
     * and getOwner calls never see null.
     */
    private static void checkDataController(SJctrDataController dc, String methodName){
        if(null == dc){
            SJctrLogUty.error(SJctrCreateRemotePairUtility.class.getSimpleName(),
                              methodName, "DataController is null.");
            throw createRemoteReplicationException(107004);
        }
    }
    
    public static void initCopyPaceTextBoxDataModel(SJctrDataController dc) {
        checkDataController(dc, "initCopyPaceTextBoxDataModel");
        
        // A missing or differently typed model fails the instanceof test and the method returns
        // without change, so no value or range is set.
        Object dataModel = dc.getDataObjectModel("COM_COPY_PACE_TXT");
        
        if (dataModel instanceof SJctrTextBoxDataModel) {
            SJctrTextBoxDataModel copyPaceTextBoxModel =
                (SJctrTextBoxDataModel) dataModel;
            
            // The default equals the maximum, 15, within the allowed range 1 to 15, all stored as
            // strings.
            copyPaceTextBoxModel.setValue(String.valueOf(15));
            copyPaceTextBoxModel.setMin(String.valueOf(1));
            copyPaceTextBoxModel.setMax(String.valueOf(15));
        }
    }
    
    public static void initCopyPacePllDownListDataModel(SJctrDataController dc) {
        checkDataController(dc, "initCopyPacePllDownListDataModel");
        
        Object dataModel = dc.getDataObjectModel("COM_COPY_PACE_LIST");
        
        if(dataModel instanceof SJctrComboBoxDataModel) {
            SJctrComboBoxDataModel copyPacePulldownList =
                (SJctrComboBoxDataModel) dataModel;
            
            // Items are added as key/label pairs and selection is made by key, so key "2" (label
            // "15") is the default.
            copyPacePulldownList.addItem(String.valueOf(1), "3");
            copyPacePulldownList.addItem(String.valueOf(2), "15");
            
            copyPacePulldownList.setSelection(String.valueOf(2));
        }
    }
    
    public static void initInitCopyPriorityModel(SJctrDataController dc) {
        checkDataController(dc, "initInitCopyPriorityModel");
        
        Object dataModel = dc.getDataObjectModel("COM_INITIAL_COPY_PRIORITY");

        if(dataModel instanceof SJctrTextBoxDataModel) {
            SJctrTextBoxDataModel initCopyPriorityTextBoxModel =
                (SJctrTextBoxDataModel) dataModel;
            
            // Default priority 32, inside the range 1 to 256.
            initCopyPriorityTextBoxModel.setValue(String.valueOf(32));
            initCopyPriorityTextBoxModel.setMin(String.valueOf(1));
            initCopyPriorityTextBoxModel.setMax(String.valueOf(256));
        }
    }
    
    public static void initCfwDataModel(SJctrDataController dc){
        checkDataController(dc, "initCfwDataModel");
        Object dataModel = dc.getDataObjectModel("COM_CFW_DATA");
        // The owner's utility is fetched before the type check, so the controller must have an
        // owner even when the model is absent.
        SJctrComUtility comUty = dc.getOwner().getComUtility();
        if(dataModel instanceof SJctrComboBoxDataModel) {
            SJctrComboBoxDataModel cfwDataModel =
                (SJctrComboBoxDataModel) dataModel;
            
            // Here key 1 carries the P-VOL-only guidance and is selected; initCfwModel maps the
            // same two labels to the opposite keys, so a key read from one model cannot be read
            // with the other's mapping.
            cfwDataModel.addItem(String.valueOf(1),
                comUty.getGuidance("CFW_PVOL_ONLY"));
            cfwDataModel.addItem(String.valueOf(0),
                comUty.getGuidance("CFW_SVOL_COPY"));
            
            cfwDataModel.setSelection(String.valueOf(1));
        }
    }
    
    public static void initDfwToSvol(SJctrDataController dc){
        checkDataController(dc, "initDfwToSvol");
        Object dataModel = dc.getDataObjectModel("COM_DFW_TO_SVOL");
        SJctrComUtility comUty = dc.getOwner().getComUtility();
        if(dataModel instanceof SJctrComboBoxDataModel) {
            SJctrComboBoxDataModel dfwToSvolModel =
                (SJctrComboBoxDataModel) dataModel;
            
            // Key 0, the not-required guidance, is listed first and becomes the default selection.
            dfwToSvolModel.addItem(String.valueOf(0),
                                  comUty.getGuidance("DFW_NOT_REQUIRE"));
            dfwToSvolModel.addItem(String.valueOf(1),
                                  comUty.getGuidance("DFW_REQUIRE"));
            
            dfwToSvolModel.setSelection(String.valueOf(0));
        }
    }
    
    public static void initHioTimeStampTransferModel(SJctrDataController dc) {
        checkDataController(dc, "initHioTimeStampTransferModel");
        Object dataModel = dc.getDataObjectModel("COM_HIO_TIME_STAMP_TRANS");
        
        if(dataModel instanceof SJctrRadioButtonGroupDataModel) {
            SJctrRadioButtonGroupDataModel hioTimeStampTransferModel =
                (SJctrRadioButtonGroupDataModel) dataModel;
            
            // Only the two option keys are added; no option is selected here.
            hioTimeStampTransferModel.add("COM_ENABLE");
            hioTimeStampTransferModel.add("COM_DISABLE");
        }
    }
    
    public static void initCfwModel(SJctrDataController dc) {
        checkDataController(dc, "initCfwModel");
        Object dataModel = dc.getDataObjectModel("COM_CFW");
        
        if(dataModel instanceof SJctrComboBoxDataModel) {
            SJctrComboBoxDataModel cfwModel =
                (SJctrComboBoxDataModel) dataModel;
            
            SJctrComUtility comUty = dc.getOwner().getComUtility();
            // Key 0 is the P-VOL-only entry and the default.
            cfwModel.addItem(String.valueOf(0),
                             comUty.getGuidance("CFW_PVOL_ONLY"));
            cfwModel.addItem(String.valueOf(1),
                             comUty.getGuidance("CFW_SVOL_COPY"));
            
            cfwModel.setSelection(String.valueOf(0));
        }
    }
    
    /**
     * The caller passes the combo model directly instead of a controller, and a null model is
     * rejected with 107004.
     */
    public static void initIntervalValueModel(SJctrComboBoxDataModel intervalPullDownModel,
                                              int copyType){
        if (null == intervalPullDownModel) {
            throw createRemoteReplicationException(107004);
        }
        
        // Stays -1 for any copy type other than 0 to 3, which makes the loop add nothing and skips
        // the selection.
        int maxIntervalValue = -1;
        switch (copyType) {
            case 0:
            case 2:
                // Copy types 0 and 2 offer 0..NUM_MAX_LUN, type 1 offers 0..NUM_MAX_LDEV_CU-1 and
                // type 3 offers 0..NUM_MAX_LDEV_CU; the bound is inclusive, so type 0 gets
                // NUM_MAX_LUN+1 items.
                maxIntervalValue = SJmoDataMacro_IF.NUM_MAX_LUN;
                
                break;
            case 1:
                maxIntervalValue = SJmoDataMacro_IF.NUM_MAX_LDEV_CU - 1;
                
                break;
            case 3:
                maxIntervalValue = SJmoDataMacro_IF.NUM_MAX_LDEV_CU;
                break;
            default:
        }
        
        for (int i = 0; i <= maxIntervalValue; i++) {
            // The single-argument addItem is used, so each item is just its number as text.
            intervalPullDownModel.addItem(String.valueOf(i));
        }
        
        if (maxIntervalValue != -1) {
            // Selects the first item, "0".
            intervalPullDownModel.setSelectedIndex(0);
        }
    }

    public static void initPvolFenceLevelModel(SJctrDataController dc, int copyType){
        checkDataController(dc, "initPvolFenceLevelModel");
        Object dataModel = dc.getDataObjectModel("COM_PVOL_FENCE_LEVEL");
        if(dataModel instanceof SJctrComboBoxDataModel) {
            SJctrComboBoxDataModel pvolFenceLevelModel =
                (SJctrComboBoxDataModel) dataModel;
            SJctrComUtility comUty = dc.getOwner().getComUtility();
            // Only copy types 0 and 1 get fence-level items (keys 0 to 2, default 0); any other
            // type leaves the model empty.
            switch(copyType) {
                case 0:
                case 1:
                    pvolFenceLevelModel.addItem(String.valueOf(0),
                                                comUty.getGuidance("FENCE_LV_NEVER"));
                    pvolFenceLevelModel.addItem(String.valueOf(1),
                                                comUty.getGuidance("FENCE_LV_DATA"));
                    pvolFenceLevelModel.addItem(String.valueOf(2),
                                                comUty.getGuidance("FENCE_LV_STATUS"));
                    pvolFenceLevelModel.setSelection(String.valueOf(0));
                    break;
                default:
            }
        }
    }
    
    public static void initErrorLevelModel(SJctrDataController dc, int copyType){
        checkDataController(dc, "initErrorLevelModel");
        Object dataModel = dc.getDataObjectModel("COM_ERROR_LEVEL");
        
        SJctrComUtility comUty = dc.getOwner().getComUtility();

        if(dataModel instanceof SJctrComboBoxDataModel) {
            SJctrComboBoxDataModel errorLevelModel =
                (SJctrComboBoxDataModel) dataModel;
            // The label of key 1 depends on copy type: the LU wording for 2, the volume wording
            // for 3 and a literal "?" otherwise; key 0 always gets the mirror wording and is
            // selected.
            String dispErrorLevelLu  = null;
            switch(copyType) {
                case 2: {
                    dispErrorLevelLu = comUty.getGuidance("ERROR_LEVEL_LU");
                    break;
                }
                case 3: {
                    dispErrorLevelLu = comUty.getGuidance("ERROR_LEVEL_VOLUME");
                    break;
                }
                default:
                    dispErrorLevelLu = "?";
                    break;
            }
            errorLevelModel.addItem(String.valueOf(1),
                                    dispErrorLevelLu);
            errorLevelModel.addItem(String.valueOf(0),
                                    comUty.getGuidance("ERROR_LEVEL_MIRROR"));
            errorLevelModel.setSelection(String.valueOf(0));
        }
    }
    
    public static void initInitCopyTypeModel(SJctrDataController dc, int copyType,
                                             int controllerId){
        checkDataController(dc, "initInitCopyTypeModel");
        Object dataModel = dc.getDataObjectModel("COM_INITIAL_COPY_TYPE");
        SJctrComUtility comUty = dc.getOwner().getComUtility();

        if(dataModel instanceof SJctrComboBoxDataModel) {
            SJctrComboBoxDataModel initCopyTypeModel =
                (SJctrComboBoxDataModel) dataModel;

            // Key meanings differ by copy type: for 0 and 1 key 1 is the entire-volume copy and
            // key 0 is none, while for 2 and 3 key 0 is the entire copy, key 1 none and key 2
            // delta; the entire-copy key is the default in both cases, and other types get no
            // items.
            switch(copyType) {
                case 0:
                case 1:
                    initCopyTypeModel.addItem(
                        String.valueOf(1),
                        comUty.getGuidance("INIT_CP_TYPE_ENTIRE_VOL"));
                    initCopyTypeModel.addItem(
                        String.valueOf(0),
                        comUty.getGuidance("NONE"));
                    initCopyTypeModel.setSelection(String.valueOf(1));
                    break;
                case 2:
                    initCopyTypeModel.addItem(
                        String.valueOf(0),
                        comUty.getGuidance("INIT_CP_TYPE_ENTIRE"));
                    initCopyTypeModel.addItem(
                        String.valueOf(1),
                        comUty.getGuidance("NONE"));
                    initCopyTypeModel.addItem(
                        String.valueOf(2),
                        comUty.getGuidance("INIT_CP_TYPE_DELTA"));
                    initCopyTypeModel.setSelection(String.valueOf(0));
                    break;
                case 3:
                    initCopyTypeModel.addItem(
                        String.valueOf(0),
                        comUty.getGuidance("INIT_CP_TYPE_ENTIRE"));
                    initCopyTypeModel.addItem(
                        String.valueOf(1),
                        comUty.getGuidance("NONE"));
                    initCopyTypeModel.addItem(
                        String.valueOf(2),
                        comUty.getGuidance("INIT_CP_TYPE_DELTA"));
                    initCopyTypeModel.setSelection(String.valueOf(0));
                    break;
                default:
                    break;
            }
        }
    }
    
    /**
     * Computes one secondary LU index per primary volume, starting from the port, host-group and
     * LUN selections in svolModel. In fixed mode each result lies selectedInterval+1 positions
     * after the previous one. In relative mode the gaps between successive primary host-group/LUN
     * positions are copied instead. Every position wraps past the last port and skips values in
     * usedSvolIndexList or already chosen in this call.
     */
    public static List<SJmoLuIndex> getSvolLunList(List<SJctrPortLunTableKey> pvolList,
                                                   List<Integer> usedSvolIndexList,
                                                   int pvolSize, int modelId,
                                                   SJctrBaseSecondaryVolumeDataModel svolModel,
                                                   boolean isRelative, int selectedInterval){

        // pvolList may be null only in fixed mode; when given it needs at least pvolSize entries,
        // and pvolSize must be positive.
        if (null == svolModel
            || null == usedSvolIndexList
            || (isRelative && null == pvolList)
            || (null != pvolList && pvolList.size() < pvolSize)
            || pvolSize <= 0) {
            throw createRemoteReplicationException(107004);
        }

        List<SJmoLuIndex> luIndexList = new ArrayList<SJmoLuIndex>(pvolSize);

        // getNextIndex appends every chosen position to this list, so copying it leaves the
        // caller's list unchanged while still stopping this call from handing out the same
        // position twice.
        usedSvolIndexList = new ArrayList<Integer>(usedSvolIndexList);

        //Starting position selected for the secondary volumes
        int selectPtIndex =
            svolModel.getPortIdModel().getSelectedIndex();
        // The port part is the combo's selected index, not a port number; it is turned back into a
        // port through remotePtList after placement.
        int hgId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(
                        svolModel.getHgIdModel());
        int lun = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(
                          svolModel.getLunIdModel());
        int basePtHgLun = SJctrCreateRemotePairUtility.getPtHgLun(selectPtIndex, hgId, lun);

        // The decoded port index is looked up in this list, so the result relies on the map's keys
        // and the port combo items being in the same order.
        List<Short> remotePtList = new ArrayList<Short>(SJctrRemoteReplicationUtility.
                             getPortNameMap(modelId).keySet());

        // Upper end of the ring: the last port index with the highest host group and LUN, so a
        // position past it wraps to port index 0, host group 0, LUN 0.
        int maxPortIndex = svolModel.getPortIdModel().getItemMap().size() - 1;
        int maxPtHgLun = SJctrCreateRemotePairUtility.getPtHgLun(maxPortIndex,
                                           SJmoDataMacro_IF.NUM_MAX_HTG,
                                           SJmoDataMacro_IF.NUM_MAX_LUN);

        int interval = 0;
        int beforePtHgLun = 0;
        if (isRelative) {
            //Relative placement follows the spacing of the primary volumes
            int selectPvolHg = pvolList.get(0).getPortLunDetail().getSHostGroup();
            int selectPvolLun = pvolList.get(0).getPortLunDetail().getSLUN();

            // The first primary sets beforePtHgLun, so the first interval is 0 and the first
            // result is the base itself or the next free position after it; all primaries use the
            // selected port index, so only host-group and LUN gaps count.
            beforePtHgLun = SJctrCreateRemotePairUtility.getPtHgLun(
                selectPtIndex, selectPvolHg, selectPvolLun);
        } else {
            //Fixed interval; step back once so the first entry lands on the base
            interval = selectedInterval + 1;
            // Example: base 40 with selectedInterval 0 gives step 1 and a starting value of 39, so
            // the results are 40, 41, 42 when those are free.
            basePtHgLun -= interval;
        }

        for (int i = 0; i < pvolSize; ++i) {
            if (isRelative) {
                int pvolHg = pvolList.get(i).getPortLunDetail().getSHostGroup();
                int pvolLun = pvolList.get(i).getPortLunDetail().getSLUN();

                int currentPtHgLun = SJctrCreateRemotePairUtility.
                    getPtHgLun(selectPtIndex, pvolHg, pvolLun);

                // Example on a ring of 100 positions: primaries at 5 then 8 give an interval of 3,
                // and a drop from 8 to 2 gives (2-8) mod 100 = 94, a forward step that wraps
                // around.
                interval = getNextInterval(currentPtHgLun, beforePtHgLun,
                                           maxPtHgLun);
                beforePtHgLun = currentPtHgLun;
            }

            basePtHgLun = getNextIndex(basePtHgLun, maxPtHgLun,
                                       interval, usedSvolIndexList);

            SJmoLuIndex luIndex = new SJmoLuIndex();

            //Split the combined value back into port, host group and LUN
            int pt = basePtHgLun / PT_SFT_CONST;
            // Decode example with L = NUM_MAX_LUN+1 and H = NUM_MAX_HTG+1: the value 2*H*L + 3*L +
            // 7 gives port index 2, host group 3 and LUN 7.
            luIndex.setSPort(remotePtList.get(pt));

            int ptHg = basePtHgLun / (SJmoDataMacro_IF.NUM_MAX_LUN + 1);
            luIndex.setSHostGroup((short)(ptHg % (SJmoDataMacro_IF.NUM_MAX_HTG + 1)));

            luIndex.setILUN(basePtHgLun % (SJmoDataMacro_IF.NUM_MAX_LUN + 1));

            luIndexList.add(luIndex);
        }

        return luIndexList;
    }
    
    /**
     * Same placement as getSvolLunList but on combined CU/LDEV numbers. Copy type 1 keeps the CU
     * typed into the text model fixed and moves only the LDEV within 0..NUM_MAX_LDEV_CU. Copy type
     * 3 moves over all CUs up to getMaxCuNum(controllerId), starting from the selected CU and
     * LDEV. Any other copy type is rejected with 107004, as are the same invalid arguments as in
     * getSvolLunList.
     */
    public static List<SJmoLdevIndex> getSvolLdevList(List<SJmoLdevIndex> pvolList,
                                                      List<Integer> usedLdevIndexList,
                                                      int pvolSize, int copyType,
                                                      int controllerId,
                                                      SJctrBaseSecondaryVolumeDataModel svolDataModel,
                                                      boolean isRelative,
                                                      int selectedInterval){

        if (null == svolDataModel
            || null == usedLdevIndexList
            || (isRelative && null == pvolList)
            || (null != pvolList && pvolList.size() < pvolSize)
            || pvolSize <= 0) {

            SJctrLogUty.error(SJctrCreateRemotePairUtility.class.getSimpleName(),
                              "getSvolLdevList", "Invalit arguments.");
            throw createRemoteReplicationException(107004);
        }

        int maxCuLdev = -1;
        int baseCuLdev = -1;

        int ldev = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(
                   svolDataModel.getLdevModel());

        int cu = -1;
        if (1 == copyType) {
            //CU is fixed; only the LDEV number within it varies
            maxCuLdev = SJmoDataMacro_IF.NUM_MAX_LDEV_CU;

            //CU is entered as hexadecimal text
            String cuStr = svolDataModel.getCuTextModel().getValue();
            try{
                // Parsed in base 16, so the text "1A" gives CU 26.
                cu = Integer.parseInt(cuStr, 16);
            } catch (NumberFormatException e) {
                SJctrLogUty.error(SJctrCreateRemotePairUtility.class.getSimpleName(),
                    "getSvolLdevList", "Failed to CU number format. CU :" + cuStr);
            }

            // With CU 0 the combined value equals the LDEV number, so for type 1 the ring is just
            // 0..NUM_MAX_LDEV_CU and usedLdevIndexList is compared against plain LDEV numbers.
            baseCuLdev = getCuLdev(0, ldev);
            
        } else if (3 == copyType) {
            int cuMax = SJctrRemoteReplicationUtility.getMaxCuNum(controllerId);
            // The ring ends at the last LDEV of the highest CU, so stepping past it wraps to CU 0,
            // LDEV 0.
            maxCuLdev = getCuLdev(cuMax, SJmoDataMacro_IF.NUM_MAX_LDEV_CU);
            
            cu = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(
                    svolDataModel.getCuListModel());

            baseCuLdev = getCuLdev(cu, ldev);

        } else {
            throw createRemoteReplicationException(107004);
        }

        List<SJmoLdevIndex> ldevIndexList = new ArrayList<SJmoLdevIndex>(pvolSize);

        usedLdevIndexList = new ArrayList<Integer>(usedLdevIndexList);
        int ldkc = 0;       //LDKC is always 0

        int interval = 0;

        int beforeCuLdev = 0;
        if (isRelative) {
            int selectPvolCu = pvolList.get(0).getSCu();
            int selectPvolLdev = pvolList.get(0).getSLdev();

            // As in the LU case, the first primary gives interval 0, so the first result is the
            // start point or the next free value after it.
            beforeCuLdev = getCuLdev(selectPvolCu, selectPvolLdev);
        } else {
            interval = selectedInterval + 1;
            baseCuLdev -= interval;
        }

        for (int i = 0; i < pvolSize; ++i) {
            if (isRelative) {
                int pvolCu = pvolList.get(i).getSCu();
                int pvolLdev = pvolList.get(i).getSLdev();

                int currentCuLdev = SJctrCreateRemotePairUtility.getCuLdev(pvolCu, pvolLdev);

                // For type 1 the ring size is NUM_MAX_LDEV_CU+1, so a primary that changes CU adds
                // a multiple of that size, which the modulo cancels; only the LDEV gap is copied.
                interval = getNextInterval(currentCuLdev, beforeCuLdev, maxCuLdev);
                beforeCuLdev = currentCuLdev;
            }

            baseCuLdev = getNextIndex(baseCuLdev, maxCuLdev, interval, usedLdevIndexList);

            SJmoLdevIndex ldevIndex = new SJmoLdevIndex();

            ldevIndex.setSLdkc((short)ldkc);

            // For copyType 1 the fixed CU is applied only to the result, so baseCuLdev stays in
            // the single-CU ring and remains the base for the next step.
            ldev = baseCuLdev % (SJmoDataMacro_IF.NUM_MAX_LDEV_CU + 1);
            int resultCuLdev = baseCuLdev;
            if (copyType == 1) {
                //Put the fixed CU back in front of the LDEV number
                resultCuLdev = SJctrCreateRemotePairUtility.getCuLdev(cu, ldev);
            }
            // Example with N = NUM_MAX_LDEV_CU+1: for type 3 the value 2N+5 gives CU 2 and LDEV 5;
            // for type 1 a ring value of 5 with typed CU 2 yields the same pair.
            ldevIndex.setSCu((short)(resultCuLdev / (SJmoDataMacro_IF.NUM_MAX_LDEV_CU + 1)));
            ldevIndex.setSLdev((short)ldev);

            ldevIndexList.add(ldevIndex);
        }
        
        return ldevIndexList;
    }
    /**
     * Returns the forward step from before to current on a ring of max+1 positions, always within
     * the range 0..max.
     */
    private static int getNextInterval(int current, int before, int max) {
        // Example on a ring of 10 (max 9): current 2 and before 7 give -5, because Java's % keeps
        // the sign of the dividend, and adding 10 gives 5.
        int interval = (current - before) % (max + 1);
        if (interval < 0) {
            //Wrap a negative distance into the range 0..max
            interval += (max + 1);
        }

        return interval;
    }
    /**
     * Adds the interval, then probes forward one position at a time for at most maxIndex tries,
     * wrapping a value above maxIndex back by maxIndex+1, until it finds a value absent from the
     * list; the chosen value is appended to the list, which must therefore be mutable. Example:
     * base 8, max 9, interval 3 gives 11, which wraps to 1; if 1 is taken, 2 is returned.
     */
    private static int getNextIndex(int baseIndex, int maxIndex, int interval, List<Integer> usedSvolIndexList) {
        //Advance by the interval, wrapping past maxIndex and skipping used indexes
        baseIndex += interval;

        for (int i = 0; i < maxIndex; ++i) {
            if (baseIndex > maxIndex) {
                baseIndex -= (maxIndex + 1);
            }

            if (!usedSvolIndexList.contains(baseIndex)) {
                break;
            }
            ++baseIndex;
        }
        usedSvolIndexList.add(baseIndex);

        return baseIndex;
    }
    
    /**
     * Packs CU and LDEV as cu*N+ldev with N = NUM_MAX_LDEV_CU+1, so CU 2 and LDEV 5 give 2N+5;
     * ldev must stay within 0..NUM_MAX_LDEV_CU for division and remainder by N to recover both
     * parts.
     */
    public static int getCuLdev(int cu, int ldev) {
        return cu * (SJmoDataMacro_IF.NUM_MAX_LDEV_CU + 1) + ldev;
    }
    
    /**
     * hg must lie within 0..NUM_MAX_HTG and lun within 0..NUM_MAX_LUN; otherwise the value spills
     * into the next field and decodes as a different port or host group.
     */
    public static int getPtHgLun(int port, int hg, int lun){
        return port * PT_SFT_CONST
               + hg * (SJmoDataMacro_IF.NUM_MAX_LUN + 1)
               + lun;
    }
    
    /**
     * Throws when the given mirror of journal group mjnl has a delta or status value that is
     * listed as rejected for the initial copy type; a missing journal group or mirror passes
     * without error.
     */
    public static void checkJnlStatus(SJmoUniversalReplicatorJnlGrpMgr jnlMgr,
                                      int initCopyType, int mjnl, int mirror){
        SJmoUniversalReplicatorJnlGrp jnlInfo = jnlMgr.getJnlGroup(mjnl);
        if (null == jnlInfo) {
            return;
        }
        List<SJmoUniversalReplicatorJnlGrpMirror> jnlMirrorList = jnlInfo.getMirrors();
        SJmoMirrorIndex mirrorIndex = new SJmoMirrorIndex();
        mirrorIndex.setIJnlGroupId(mjnl);
        mirrorIndex.setIMirrorId(mirror);
        // binarySearch needs the mirror list sorted in the order by which its elements compare
        // with this journal-group/mirror key; a negative result means no match, and then no check
        // is made.
        int index = Collections.binarySearch(jnlMirrorList, mirrorIndex);
        if (index >= 0) {
            int deltaState = jnlMirrorList.get(index).getDelta();
            // Types 0 and 1 fail with 206034 when delta is 1, 2 or 3; type 2 fails with 206033
            // when status is non-zero and delta is neither 1 nor 3; any other initial copy type is
            // not checked.
            switch(initCopyType) {
                case 0:
                case 1:
                    if (   deltaState == 1
                        || deltaState == 2
                        || deltaState == 3) {
                        throw createRemoteReplicationException(206034);
                    }
                    break;
                case 2:
                    if (  jnlMirrorList.get(index).getStatus() != 0
                        && deltaState != 1
                        && deltaState != 3) {
                        throw createRemoteReplicationException(206033);
                    }
                    break;
                default:
            }

        }
        
    }

	/**
	 * Flattens the primary indexes, then the secondary ones, into one list by casting each to
	 * SJmoUniversalReplicatorPairVolInfo; an element of any other type raises ClassCastException.
	 */
	public static List<SJmoUniversalReplicatorPairVolInfo> getUrPairVolInfoList(SJmoReplicationPairVolInfo pairArg){
        List<SJmoUniversalReplicatorPairVolInfo> retList = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();

        ArrayList<? extends SJmoLdevIndex> pRemotePairInfoList = pairArg.getAlPVolIndex();
        for(SJmoLdevIndex pRemotePairInfo : pRemotePairInfoList ){
            retList.add((SJmoUniversalReplicatorPairVolInfo)pRemotePairInfo);
        }
        
        ArrayList<? extends SJmoLdevIndex> sRemotePairInfoList = pairArg.getAlSVolIndex();
        for(SJmoLdevIndex sRemotePairInfo :  sRemotePairInfoList){
            retList.add((SJmoUniversalReplicatorPairVolInfo)sRemotePairInfo);
        }
        
        return retList;
    }
	
	/**
	 * Maps each LDEV's index to its Universal Replicator record, keeping only LDEVs whose pair
	 * record flattens to exactly one entry; LDEVs with no record or several entries are left out,
	 * and a repeated index keeps the later LDEV's record.
	 */
	public static Map<Integer,SJmoUniversalReplicatorPairVolInfo> getSingleUrPairMapFromLdevIndex
		(SJmoUniversalReplicatorPairVolInfoMgr urPairVolInfoMgr, List<SJmoLdevDetail> ldevList){
		Map<Integer,SJmoUniversalReplicatorPairVolInfo> basicDataForMultiPair = new HashMap<Integer,SJmoUniversalReplicatorPairVolInfo>();
    	for(SJmoLdevDetail ldevDetail : ldevList){
    		SJmoReplicationPairVolInfo pairVolInfo = 
                  urPairVolInfoMgr.getPairVolInfo(ldevDetail);
    		if(null != pairVolInfo){
    			List<SJmoUniversalReplicatorPairVolInfo> urPair =
    				getUrPairVolInfoList(pairVolInfo);
    			if(urPair.size() == 1){
    				basicDataForMultiPair.put(ldevDetail.getIndex(), urPair.get(0));
    			}
    		}
    	}
    	return basicDataForMultiPair;
	}
	
	/**
	 * Returns an empty list when no map is registered or the index has no entry, otherwise a
	 * one-element list, so callers can handle both cases as a list.
	 */
	public static List<SJmoUniversalReplicatorPairVolInfo> getUrPairListFromUrPairMap(
			SJmoLdevIndex index, Map<Class<?>,List<?>> basicData){
		List<SJmoUniversalReplicatorPairVolInfo> urPairList 
			= new ArrayList<SJmoUniversalReplicatorPairVolInfo>();
		// The map is expected as the first element of a list stored under
		// SJctrGetUniversalReplicatorPairVolInfo.class; the cast is unchecked, so a list holding
		// something else fails only when its element is used.
		List<Map<Integer,SJmoUniversalReplicatorPairVolInfo>> urPairMapList =
			(List<Map<Integer,SJmoUniversalReplicatorPairVolInfo>>)(basicData.get(SJctrGetUniversalReplicatorPairVolInfo.class));
		
		if((null != urPairMapList)
			&& (urPairMapList.size() > 0)){
			Map<Integer,SJmoUniversalReplicatorPairVolInfo>
				urPairMap = urPairMapList.get(0);
			SJmoUniversalReplicatorPairVolInfo urPair = urPairMap.get(index.getIndex());
			if(null != urPair){
				urPairList.add(urPair);
			}
		}
		return urPairList;
	}
}
