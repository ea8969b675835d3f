package lanvivan.sn2.controller.com;
import java.util.ArrayList;
import java.util.List;
import lanvivan.serverux.dataimpl.MRCFsetDelPair;
import lanvivan.serverux.dataimpl.MRCFsetDelPairMain;
import lanvivan.serverux.dataimpl.MRCFsetResPairMain;
import lanvivan.serverux.dataimpl.MRCFsetResyncPair;
import lanvivan.serverux.dataimpl.MRCFsetSplitPair;
import lanvivan.serverux.dataimpl.MRCFsetSptPairMain;
import lanvivan.serverux.dataimpl.MRCFsetSusPairMain;
import lanvivan.serverux.dataimpl.MRCFsetSuspendPair;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrReplicationUtility extends SJctrStringUtility implements
        SJctrGuidIdDefinition {

    /**
     * getPairPositionString
     * <p>
     * get pair position in String
     * </p>
     * 
     * @param pairVolInfo
     * @return String position for PVOL / SVOL etc.
     */
    public String getPairPositionString(SJmoLocalReplicationPairVolInfo pairVolInfo) {

        // "?" is kept only when no pair info is given; pair info without either flag shows "-".
        String ret = "?";

        if (pairVolInfo != null) {

            /*
             * get PAIR POSITION
             */
            if(pairVolInfo.isVolPos(8388608) && pairVolInfo.isVolPos(4194304)){
                ret = guidanceHandle.getGuidance("PRIMARY")+" "+"/"+" "+guidanceHandle.getGuidance("SECONDARY");
            } else if (pairVolInfo.isVolPos(4194304)) {
                ret = guidanceHandle.getGuidance("PRIMARY");
            } else if (pairVolInfo.isVolPos(8388608)) {
                ret = guidanceHandle.getGuidance("SECONDARY");
            } else {
                ret = "-";
            }

        }

        /*
         * return 
         */
        return ret;
    }

    /**
     * Collects the pair of pvol and then the pairs above it up to, but not including, rootLdev's
     * own pair; the result is ordered leaf first.
     */
    public List<SJmoLocalReplicationPairVolInfo> getCascadeTiPairListFromLeafVol(
            SJmoLdevIndex rootLdev,
            SJmoLdevIndex pvol,
            SJmoLocalReplicationPairVolInfoMgr pairMgr
            ) {
        List<SJmoLocalReplicationPairVolInfo> pairList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
        
        
        // A volume with no pair info ends the chain and yields an empty list.
        SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo(pvol);
        
        if(null != pairInfo){
            
            pairList.add(pairInfo);
            
            SJmoLdevIndex highPvol = pairInfo.getPVolIndex();
            
            // Recursion stops once the parent P-VOL is the root; if a pair is missing on the way
            // up the list ends early. Volumes are compared by their index key, not by object
            // identity.
            if(getLdevIndexKey( rootLdev ) != getLdevIndexKey( highPvol )){
                pairList.addAll(getCascadeTiPairListFromLeafVol(rootLdev,highPvol,pairMgr));
            }
            
        }
        
        return pairList;
    }

    public String getPairPositionPrimaryString() {
        return guidanceHandle.getGuidance("PRIMARY");
    }

    public String getPairPositionPrimarySecondayString() {
        return guidanceHandle.getGuidance("PRIMARY")+" "+"/"+" "+guidanceHandle.getGuidance("SECONDARY");
    }

    public String getPairTopologyIdStringForPairVolInfo(
        SJmoLocalReplicationPairVolInfo pairInfo,
        SJmoLocalReplicationPairVolInfoMgr pairMgr,
        SJctrLdevUtility ldevUtil) {
        
        String ret =  "?:?:?(?)";
        
        final int maxDepth = SJctrReplicationDataMacro.MAX_NUM_TI_CASCADE_PAIR_DEPTH;
        List<String> muNumList = new ArrayList<String>(maxDepth);
        
        if((null == pairInfo) || (null == pairMgr) || (null == ldevUtil)){
            return ret;
        }
        
        // An S-VOL position means the volume is itself in a TI cascade, so the ID is built by
        // walking up to the root; otherwise the ID comes from getTopologyId with the P-VOL's pair
        // info.
        if(pairInfo.isVolPos(8388608)){
            ret = getTiTopologyIDStringForPairInfo(pairInfo, muNumList,pairMgr, ldevUtil);
        }else{
            SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();
            SJmoLocalReplicationPairVolInfo pVolInfo = pairMgr.getLocalReplicationPairVolInfo(pVolIndex);
            ret = getTopologyId(pairInfo, pVolInfo, ldevUtil);
        }
        
        return ret;
    }

    public String getPairTopologyIdStringForPairInfo(
            SJmoLocalReplicationPairVolInfo pairInfo,
            SJmoLocalReplicationPairVolInfoMgr pairMgr,
            SJctrLdevUtility ldevUtil) {
    
        String ret =  "?:?:?(?)";
        
        final int maxDepth = SJctrReplicationDataMacro.MAX_NUM_TI_CASCADE_PAIR_DEPTH;
        List<String> muNumList = new ArrayList<String>(maxDepth);
        
        if((null == pairInfo) || (null == pairMgr) || (null == ldevUtil)){
            return ret;
        }
        
        ret = getTiTopologyIDStringForPairInfo(pairInfo, muNumList,pairMgr, ldevUtil);
        
        return ret;

    }

    public String getPairTopologyIdStringForCreateTiPairInfo(
            SJctrCreateTIPairInfo createTiPairInfo,
            SJmoLocalReplicationPairVolInfoMgr pairMgr,
            SJctrLdevUtility ldevUtil) {
        
        String ret =  "?:?:?(?)";
        
        final int maxDepth = SJctrReplicationDataMacro.MAX_NUM_TI_CASCADE_PAIR_DEPTH;
        List<String> muNumList = new ArrayList<String>(maxDepth);
        
        if((null == createTiPairInfo) || (null == pairMgr) || (null == ldevUtil)){
            return ret;
        }
        
        SJmoLdevIndex createPVolIndex = createTiPairInfo.getPVolIndex();
        
        SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo(createPVolIndex);
        
        /*
         *  The new pair's MU is not yet assigned and is shown as AUTO.
         *  If the new pair's P-VOL is already a TI S-VOL (and not a clone),
         *  the topology ID extends the topology ID of that existing pair.
         */
        muNumList.add(guidanceHandle.getGuidance("AUTO"));
        
        // The P-VOL's own MU is only taken into the chain when it is a TI S-VOL and not a clone; a
        // clone or a P-VOL-only volume starts a new chain rooted at the new pair's P-VOL.
        if(pairInfo != null) {
            
            if(pairInfo.isVolPos(8388608) && !pairInfo.isBClone()){
                ret = getTiTopologyIDStringForPairInfo(pairInfo, muNumList, pairMgr, ldevUtil);
            }else {
                SJmoLdevIndex rootLdev = createTiPairInfo.getPVolIndex();
                ret = makeTiTopologyIDString(rootLdev, muNumList, ldevUtil);
            }
        }else {
            // The P-VOL has no pair yet, so it becomes the root and the ID holds only the AUTO
            // entry.
            ret = "";
            
            SJmoLdevIndex pVolIndex = createTiPairInfo.getPVolIndex();
            
            ret = makeTiTopologyIDString(pVolIndex, muNumList, ldevUtil);
        }
        
        return ret;
    }

    public String getPairTopologyIdStringForTiAssignSvol(
        SJctrCreateTIPairInfo createTiPairInfo, 
        SJmoLocalReplicationPairVolInfoMgr pairMgr,
        SJctrLdevUtility ldevUtil) {

        String ret =  "?:?:?(?)";
        
        final int maxDepth = SJctrReplicationDataMacro.MAX_NUM_TI_CASCADE_PAIR_DEPTH;
        List<String> muNumList = new ArrayList<String>(maxDepth);
        
        if((null == createTiPairInfo) || (null == pairMgr) || (null == ldevUtil)){
            return ret;
        }
        
        // Unlike the create case, the MU is already chosen here and is shown as a number rather
        // than AUTO.
        ret = "";
        
        Short sMuNum = createTiPairInfo.getMuNum();
        // getMuNum is unboxed through toString, so a null MU throws here.
        muNumList.add(sMuNum.toString());
        
        SJmoLdevIndex pVolIndex = createTiPairInfo.getPVolIndex();
        SJmoLocalReplicationPairVolInfo pvolPairInfo = pairMgr.getLocalReplicationPairVolInfo(pVolIndex);
        
        // Same rule as for a new pair: only a non-clone TI S-VOL P-VOL extends an existing chain.
        if(null != pvolPairInfo
                && pvolPairInfo.isVolPos(8388608)
                && !pvolPairInfo.isBClone() ) {
            ret = getTiTopologyIDStringForPairInfo(pvolPairInfo, muNumList,pairMgr, ldevUtil);
        }else{
            ret = makeTiTopologyIDString(pVolIndex, muNumList, ldevUtil);
        }
        
        return ret;
   }

    public String getPairTopologyIdStringForTiPairInfo(
            SJmoLocalReplicationTiPairVolInfo tiPairInfo,
            SJmoLocalReplicationPairVolInfoMgr pairMgr,
            SJctrLdevUtility ldevUtil) {
        
        String ret =  "?:?:?(?)";
        
        final int maxDepth = SJctrReplicationDataMacro.MAX_NUM_TI_CASCADE_PAIR_DEPTH;
        List<String> muNumList = new ArrayList<String>(maxDepth);
        
        if((null == tiPairInfo) || (null == pairMgr) || (null == ldevUtil)){
            return ret;
        }
        
        // The TI pair supplies its root directly, so no pair-manager lookup is needed before the
        // walk starts.
        SJmoLdevIndex rootLdev = tiPairInfo.getRootLdev();
        Short sMuNum = tiPairInfo.getMu();
        muNumList.add(sMuNum.toString());
        SJmoLdevIndex pairVolIndex = tiPairInfo.getPVolIndex();
        
        ret = getTiTopologyIDStringForPairInfo(pairVolIndex,rootLdev,muNumList,pairMgr, ldevUtil);
        
        return ret;
   }
    
    
    /**
     * Get Topology ID for TI Local Replication pair
     * 
     * @param pairInfo
     * @return String format of TOPOLOGY ID for TI
     */
    private String getTiTopologyIDStringForPairInfo(
            SJmoLocalReplicationPairVolInfo pairInfo,
            List<String> muNumList,
            SJmoLocalReplicationPairVolInfoMgr pairMgr,
            SJctrLdevUtility ldevUtil
            ) {
        
        String ret =  "?:?:?(?)";
        
        SJmoLdevIndex rootLdev = pairInfo.getRootLdev();
  
        // The pair's own S-VOL MU is added first, so it ends up last in the printed ID; the walk
        // then continues from its P-VOL.
        Short sMuNum = pairInfo.getSMuNum();
        muNumList.add(sMuNum.toString());
        
        SJmoLdevIndex pairVolIndex = pairInfo.getPVolIndex();
        
        ret = getTiTopologyIDStringForPairInfo(pairVolIndex,rootLdev,muNumList,pairMgr, ldevUtil);
        
        return ret;
    }
    
    /**
     * Get Topology ID for TI Local Replication pair
     * 
     * @param pairVolIndex
     * @param rootLdev
     * @param muNumList
     * @param pairMgr
     * @param ldevUtil
     * @return String format of TOPOLOGY ID for TI
     */
    private String getTiTopologyIDStringForPairInfo(
            SJmoLdevIndex pairVolIndex,
            SJmoLdevIndex rootLdev,
            List<String> muNumList,
            SJmoLocalReplicationPairVolInfoMgr pairMgr,
            SJctrLdevUtility ldevUtil
    ){
        
        String ret =  "?:?:?(?)";
        final int maxDepth = SJctrReplicationDataMacro.MAX_NUM_TI_CASCADE_PAIR_DEPTH;
        
        // With no root known, the given volume is treated as the root and the ID is built only
        // from the MUs already in the list.
        if(rootLdev == null) {
            ret = makeTiTopologyIDString(pairVolIndex, muNumList, ldevUtil);
            return ret;
        }
        
        /*
         * Calculate MU number through PAIR MANAGER
         */
        for(int depth = 0; depth < maxDepth; depth++){
            
            // The walk climbs from the given P-VOL toward rootLdev, adding one MU per cascade
            // level; reaching the root ends it, and at most MAX_NUM_TI_CASCADE_PAIR_DEPTH levels
            // are visited, so a chain that never reaches the root still stops and is rendered from
            // the MUs gathered so far.
            if(getLdevIndexKey(pairVolIndex) == getLdevIndexKey(rootLdev)){
                break;
            }
            
            SJmoLocalReplicationPairVolInfo pVolInfo = pairMgr.getLocalReplicationPairVolInfo(pairVolIndex);
            
            /*
             * Check if TI S-VOL
             */
            if((null == pVolInfo) || !pVolInfo.isVolPos(8388608)){
                SJctrLogUty.warn("SJctrReplicationUtility","getTiTopologyIDStringForPairInfo", "PairVolInfo is not TI S-VOL");
                return ret;
            }
            
            Short pairMuNum = pVolInfo.getSMuNum();

            /*
             * Add MU Number to topology ID 
             */
            muNumList.add(pairMuNum.toString());
            
            pairVolIndex = pVolInfo.getPVolIndex();
            
        }
        
        ret = makeTiTopologyIDString(rootLdev, muNumList, ldevUtil);
        
        return ret;
    }

    /**
     * Make TI topologyID String from Root Ldev & MUNumlist
     * 
     * @param rootLdev
     * @param muNumList
     * @param ldevUtil
     * @return
     */
    private String makeTiTopologyIDString(
            SJmoLdevIndex rootLdev,
            List<String> muNumList,
            SJctrLdevUtility ldevUtil) {
        
        StringBuffer retBuf = new StringBuffer();
        String ret =  "?:?:?(?)";
        
        retBuf.append(ldevUtil.toLdevDisplay(rootLdev));
        retBuf.append("(");
        
        // muNumList is filled leaf first, so it is read back to front to print root-side MUs
        // first; for a root display of 00:01:02 and a list ["3","1"] the result is
        // "00:01:02(MU1-MU3)", assuming the MU guidance text is "MU".
        for(int muNum = 0; muNum <  muNumList.size(); muNum++){
            
            String strMuNum = muNumList.get(muNumList.size()-1-muNum);
            
            // The AUTO placeholder is printed bare, without the MU prefix, so a pending pair shows
            // as "...(MU1-AUTO)".
            if(!strMuNum.equals(guidanceHandle.getGuidance("AUTO"))){
                
                retBuf.append(guidanceHandle.getGuidance("MU"));
                
            }
            
            retBuf.append(strMuNum);
            
            // The dash is placed between entries only, never after the last one; an empty list
            // yields just the root followed by "()".
            if((muNumList.size() - 1) != muNum){
                retBuf.append("-");
            }
        }
        
        retBuf.append(")");
        
        ret = retBuf.toString();
        
        return ret;
    }

    /**
     * getPairStatusIconId
     * <p>
     * get pair status icon ID
     * </p>
     * 
     * @param pairInfo
     * @return id
     */
    public static int getPairStatusIconId(SJmoLocalReplicationPairVolInfo pairInfo) {
        
        // 16431 is the icon used when pairInfo is null or the status or position is not matched.
        int icon = 16431;
        int status = -1;
        
        if (pairInfo == null) {
            return icon;
        }
        
        status = pairInfo.getSPairStatus();
        
        /*
         * Volume position 8 or 256
         */
        if ((pairInfo.isVolPos(8)) || (pairInfo.isVolPos(256))) {
            
            switch (status) {
                
            case 0:
            case 1:
                icon = 16409;
                break;
                
            case 16:
            case 64:
            case 72:
            case 96:
                icon = 16406;
                break;
            case 32:
                icon = 16403;
                break;
                
            case 48:
            case 104:
                icon = 16404;
                break;
            case 80:
                icon = 16405;
                break;
            default:
                break;
            }
        }
        /*
         * TI
         */
        else if (pairInfo.isVolPos(8388608)) {
            
            switch (status) {
            case 0:
            case 513:
                icon = 16409;
                break;

            case 528:
            case 584:
                icon = 16406;
                break;
            case 544:
                icon = 16403;
                break;

            case 560:
                icon = 16404;
                break;
            case 592:
                icon = 16405;
                break;
            
            default:
                break;
            }
        }
        
        return icon;
        
    }
    
    /**
     * Make MRCFsetSplitPair[] for SI
     * 
     * @param pairInfoList
     * @param copytype
     * @return
     */
    public static MRCFsetSplitPair[] createSplitPairApplyDataForSI(
            List<SJmoLocalReplicationPairVolInfo> pairInfoList,
            int copytype) {
        
        // Callers must not pass null here; an empty list gives an empty array.
        MRCFsetSplitPair[] applyParamArr = new MRCFsetSplitPair[pairInfoList.size()];
        
        for (int i = 0; i < pairInfoList.size(); i++) {
            
            SJmoLocalReplicationPairVolInfo rowInfo = pairInfoList.get(i);
            
            MRCFsetSplitPair applyParam = new MRCFsetSplitPair();
            
            /*
             * PVOL
             */
            SJmoLdevIndex pldev = rowInfo.getPVolIndex();
            applyParam.setPvolLdkc(pldev.getSLdkc());
            applyParam.setPvolCu(pldev.getSCu());
            applyParam.setPvolLdev(pldev.getSLdev());
            /*
             * SVOL
             */
            SJmoLdevIndex sldev = rowInfo;
            applyParam.setSvolLdkc(sldev.getSLdkc());
            applyParam.setSvolCu(sldev.getSCu());
            applyParam.setSvolLdev(sldev.getSLdev());

            /*
             * Mu
             */
            if (1 == copytype) {
                applyParam.setMu(rowInfo.getSMuNum());
            }

            applyParamArr[i] = applyParam;
        }
        
        return applyParamArr;
    }
    
    /**
     * Make MRCFsetSptPairMain for SI
     *
     * @param pairInfoList
     * @param copytype
     * @return MRCFsetSptPairMain
     */
    public static MRCFsetSptPairMain createSplitPairApplyDataMainForSI(
            List<SJmoLocalReplicationPairVolInfo> pairInfoList,
            short copytype, short splittype, short copypace) {

        MRCFsetSplitPair[] applyage = null;

        // For a null or empty list the returned object is a new MRCFsetSptPairMain with no fields
        // set, so callers get an object rather than null.
        if (null != pairInfoList && 0 < pairInfoList.size()) {
            applyage = createSplitPairApplyDataForSI(pairInfoList, copytype);
        }

        MRCFsetSptPairMain applyParam = new MRCFsetSptPairMain();

        if (null != applyage && 0 < applyage.length) {

            applyParam.setKind(copytype);
            applyParam.setSplitPair(applyage);
            applyParam.setCopyPace(copypace);
            applyParam.setSplitType(splittype);
            // Function code 1 is set on every populated request built in this class.
            applyParam.setSFunc((short) 1);

            SJctrLogUty.info("SJctrReplicationUtility",
                    "createSplitPairApplyDataMainForSI","Copy Type = "
                            + copytype + ", " + "Number of Pair = "
                            + applyage.length + ", " + "Copy Pace = "
                            + copypace + ", " + "Split Type = "
                            + splittype + ", "
                            + "Function Code = "
                            + 1);
        }

        return applyParam;
    }
    
    /**
     * Make MRCFsetResyncPair for SI
     *
     * @param pairInfoList
     * @return
     */
    public static MRCFsetResyncPair[] createResyncPairApplyDataForSI(
            List<SJmoLocalReplicationPairVolInfo> pairInfoList) {
        
        MRCFsetResyncPair[] applyParamArr = new MRCFsetResyncPair[pairInfoList.size()];
        
        for (int i = 0; i < pairInfoList.size(); i++) {
            
            SJmoLocalReplicationPairVolInfo rowInfo = pairInfoList.get(i);
            
            MRCFsetResyncPair applyParam = new MRCFsetResyncPair();
            
            /*
             * PVOL
             */
            SJmoLdevIndex pldev = rowInfo.getPVolIndex();
            applyParam.setPvolLdkc(pldev.getSLdkc());
            applyParam.setPvolCu(pldev.getSCu());
            applyParam.setPvolLdev(pldev.getSLdev());
            /*
             * SVOL
             */
            SJmoLdevIndex sldev = rowInfo;
            applyParam.setSvolLdkc(sldev.getSLdkc());
            applyParam.setSvolCu(sldev.getSCu());
            applyParam.setSvolLdev(sldev.getSLdev());

            applyParamArr[i] = applyParam;
        }
        
        return applyParamArr;
    }
    
    /**
     * Make MRCFsetResPairMain for SI
     * 
     * @param pairInfoList
     * @param copytype
     * @return MRCFsetResPairMain
     */
    public static MRCFsetResPairMain createResyncPairApplyDataMainForSI(
        List<SJmoLocalReplicationPairVolInfo> pairInfoList, short copytype, short resynctype, short copypace) {
        
        MRCFsetResyncPair[] applyage = null;
        
        // For a null or empty list an unset MRCFsetResPairMain is returned, never null.
        if (null != pairInfoList && 0 < pairInfoList.size()) {
            applyage = createResyncPairApplyDataForSI(pairInfoList);
        }
        
        MRCFsetResPairMain applyParam = new MRCFsetResPairMain();
        
        if (null != applyage && 0 < applyage.length) {
            
            applyParam.setKind(copytype);
            applyParam.setResyncPair(applyage);
            applyParam.setCopyPace(copypace);
            applyParam.setResyncType(resynctype);
            applyParam.setSFunc((short) 1);
            
            SJctrLogUty.info("SJctrReplicationUtility",
                    "createResyncPairApplyDataMainForSI","Copy Type = "
                            + copytype + ", " + "Number of Pair = "
                            + applyage.length + ", " + "Copy Pace = "
                            + copypace + ", " + "Resync Type = "
                            + resynctype + ", "
                            + "Function Code = "
                            + 1);
        }
        
        return applyParam;
    }
    
    /**
     * Make MRCFsetDelPairMain for SI
     * 
     * @param delPairInfo
     * @param copyType
     * @return MRCFsetDelPairMain
     */
    public static MRCFsetDelPairMain createDelPairApplyDataMainForSI(List<SJmoLocalReplicationPairVolInfo> delPairInfo, short copyType){
        
        MRCFsetDelPair[] delPair = null;
        
        // For a null or empty list an unset MRCFsetDelPairMain is returned, never null.
        if(null != delPairInfo && 0 < delPairInfo.size()){
            delPair = createDelPairApplyDataForSI(delPairInfo); 
        }
        
        MRCFsetDelPairMain rtn = new MRCFsetDelPairMain();
        
        if(null != delPair && 0 < delPair.length){
            
            rtn.setKind(copyType);
            rtn.setDeletePair(delPair);
            rtn.setSFunc((short) 1);
            
            SJctrLogUty.info("SJctrReplicationUtility","createDelPairApplyDataMainForSI",
                    "Copy Type = " + copyType +", "
                  + "Number of Pair = " + delPair.length + ", "
                  + "Function Code = " + 1 );
        }
        
        return rtn;
    }

    /**
     * Make MRCFsetDelPair[] for SI
     * 
     * @param delPairInfo
     * @return MRCFsetDelPair[]
     */
    public static MRCFsetDelPair[] createDelPairApplyDataForSI(List<SJmoLocalReplicationPairVolInfo> delPairInfo) {
        
        MRCFsetDelPair[] rtn = new MRCFsetDelPair[delPairInfo.size()];
        
        for(int i = 0; i < delPairInfo.size(); i ++ ){
            
            SJmoLocalReplicationPairVolInfo pairInfo = delPairInfo.get(i);
            
            MRCFsetDelPair applyParam = new MRCFsetDelPair();
            
            /*
             * PVOL
             */
            SJmoLdevIndex pLdev = pairInfo.getPVolIndex();
            applyParam.setPvolLdkc(pLdev.getSLdkc());
            applyParam.setPvolCu(pLdev.getSCu());
            applyParam.setPvolLdev(pLdev.getSLdev());
            /*
             * SVOL
             */
            SJmoLdevIndex sldev = pairInfo;
            applyParam.setSvolLdkc(sldev.getSLdkc());
            applyParam.setSvolCu(sldev.getSCu());
            applyParam.setSvolLdev(sldev.getSLdev());
            
            rtn[i] = applyParam;
            
        }
        return rtn;
    }
    

    /**
     * Make MRCFsetSuspendPair for SI
     * 
     * @param pairInfoList
     * @return MRCFsetSuspendPair[]
     */
    public static MRCFsetSuspendPair[] createSuspendPairApplyDataForSI(List<SJmoLocalReplicationPairVolInfo> pairInfoList) {
        
        MRCFsetSuspendPair[] applyParamArr = new MRCFsetSuspendPair[pairInfoList.size()];
        
        for (int i = 0; i < pairInfoList.size(); i++) {
            
            SJmoLocalReplicationPairVolInfo rowInfo = pairInfoList.get(i);
            
            MRCFsetSuspendPair applyParam = new MRCFsetSuspendPair();
            
            /*
             * PVOL
             */
            SJmoLdevIndex pldev = rowInfo.getPVolIndex();
            applyParam.setPvolLdkc(pldev.getSLdkc());
            applyParam.setPvolCu(pldev.getSCu());
            applyParam.setPvolLdev(pldev.getSLdev());
            /*
             * SVOL
             */
            SJmoLdevIndex sldev = rowInfo;
            applyParam.setSvolLdkc(sldev.getSLdkc());
            applyParam.setSvolCu(sldev.getSCu());
            applyParam.setSvolLdev(sldev.getSLdev());
            
            applyParamArr[i] = applyParam;
        }
        
        return applyParamArr;
    }    
    
    /**
     * Make MRCFsetSusPairMain for SI
     * 
     * @param pairInfoList
     * @param copytype
     * @return MRCFsetSusPairMain
     */
    public static MRCFsetSusPairMain createSuspendPairApplyDataMainForSI(
            List<SJmoLocalReplicationPairVolInfo> pairInfoList,
            short copytype) {
        
        MRCFsetSuspendPair[] applyage = null;
        
        // For a null or empty list an unset MRCFsetSusPairMain is returned, never null.
        if (null != pairInfoList && 0 < pairInfoList.size()) {
            applyage = createSuspendPairApplyDataForSI(pairInfoList);
        }
        
        MRCFsetSusPairMain applyParam = new MRCFsetSusPairMain();
        
        if (null != applyage && 0 < applyage.length) {
            
            applyParam.setKind(copytype);
            applyParam.setSuspendPair(applyage);
            applyParam.setSFunc((short) 1);
            
            SJctrLogUty.info("SJctrReplicationUtility",
                    "createSuspendPairApplyDataMainForSI","Copy Type = "
                            + copytype + ", " + "Number of Pair = "
                            + applyage.length + ", "
                            + "Function Code = "
                            + 1);
        }
        
        return applyParam;
    }


}

/* end SJctrReplicationUtility.java */
